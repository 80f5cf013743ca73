/*
 * Callback contract: curveDone receives an event whose source is the panel that finished drawing.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

import java.util.EventListener;

public interface CurveDrawingCompletedListener extends EventListener{

    public void curveDone(CurveDrawingCompletedEvent evt);

}
