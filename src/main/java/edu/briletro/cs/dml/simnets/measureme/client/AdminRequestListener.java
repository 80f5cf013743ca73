package edu.briletro.cs.dml.simnets.measureme.client;

/**
 * An AdminRequestListener is notified of an AdminRequestEvent.
 */
public interface AdminRequestListener extends java.util.EventListener {
    /**
     * Called when the administration list should be re-rendered. The event carries only its
     * source.
     */
    void dataChanged(AdminRequestEvent re);
}
