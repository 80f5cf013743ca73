package edu.briletro.cs.dml.simnets.measureme.client;

import java.util.EventListener;

/**
 * The ClientEndsStationListener defines the behaviour of a class able to receive
 * ClientEndsStationEvents.
 */
public interface ClientEndsStationListener extends EventListener
{
    /**
     * The event holds no data beyond its source object.
     */
    public void dataChanged(ClientEndsStationEvent e);
}
