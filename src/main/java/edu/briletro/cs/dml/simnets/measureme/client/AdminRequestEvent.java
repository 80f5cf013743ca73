package edu.briletro.cs.dml.simnets.measureme.client;

/**
 * Used to describe when an event which warrants the re-rendering of the
 * administration list occurs.
 */
public class AdminRequestEvent extends java.util.EventObject {
    /**
     * The source is whatever fired the event, and EventObject rejects a null source.
     */
    public AdminRequestEvent(Object source) {
        super(source);
    }
}
