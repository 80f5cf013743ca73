package edu.briletro.cs.dml.simnets.measureme.client;

/**
 * Fired when an age is selected.
 */
public class AgeSelectedEvent extends java.util.EventObject {
    /**
     * Carries only its source. No age value travels with the event.
     */
    public AgeSelectedEvent(Object source) {
        super(source);
    }
}
