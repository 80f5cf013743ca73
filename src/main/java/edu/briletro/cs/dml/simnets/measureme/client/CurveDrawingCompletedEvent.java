package edu.briletro.cs.dml.simnets.measureme.client;

/**
 * There are a list of CurveDrawingCompletedListeners that want to receive these events.
 */
public class CurveDrawingCompletedEvent extends java.util.EventObject{

    /**
     * The source must be non-null, or EventObject throws IllegalArgumentException.
     */
    public CurveDrawingCompletedEvent(Object source) {
        super(source);
    }

}
