package edu.briletro.cs.dml.simnets.measureme.client;

/**
 * An AgeSelectedListener is notified of an AgeSelectedEvent.
 */
public interface AgeSelectedListener extends java.util.EventListener {
    /**
     * Receives the event when an age is selected. The age itself is not passed.
     */
    void ageSelected(AgeSelectedEvent e);
}
