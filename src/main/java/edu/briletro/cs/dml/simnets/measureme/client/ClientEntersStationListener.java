package edu.briletro.cs.dml.simnets.measureme.client;

import java.util.EventListener;

/**
 * The ClientEntersStationListener defines the behaviour of a specific class
 * that is able to listen to ClientEntersStationEvents.
 *
 */
public interface ClientEntersStationListener extends EventListener
{
    /**
     * The event holds no data beyond its source object.
     */
    public void dataChanged(ClientEntersStationEvent e);
}
