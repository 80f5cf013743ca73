package edu.briletro.cs.dml.simnets.measureme.client;

import java.util.EventListener;

/**
 * The ClientLeavesStationListener defines the listener interface to use when
 * using the ClientLeavesStationEvents.
 *
 */
public interface ClientLeavesStationListener extends EventListener
{
    /**
     * The event holds no data beyond its source object.
     */
    public void dataChanged(ClientLeavesStationEvent e);
}
