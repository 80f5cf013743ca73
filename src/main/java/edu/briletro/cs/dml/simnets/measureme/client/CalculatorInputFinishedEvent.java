package edu.briletro.cs.dml.simnets.measureme.client;

/**
 * Used to describe when calculator input has been finished.
 */
public class CalculatorInputFinishedEvent extends java.util.EventObject {
    /**
     * Carries only its source. The finished input is not part of the event.
     */
    public CalculatorInputFinishedEvent(Object o) {
        super(o);
    }
}
