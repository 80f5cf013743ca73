package edu.briletro.cs.dml.simnets.measureme.analysis;

import java.util.EventListener;

/**
 * <p>Title: AnalysisArt</p>
 * <p>Description: Listener notified when a curve has been drawn</p>
 */


public interface CurveDrawingCompletedListener extends EventListener
{
  /**
   * The event's source is whatever object the drawer passed when building it.
   */
  public void curveDone(CurveDrawingCompletedEvent event);
}
