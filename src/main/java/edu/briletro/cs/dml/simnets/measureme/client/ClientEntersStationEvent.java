package edu.briletro.cs.dml.simnets.measureme.client;

import java.util.EventObject;

/**
 * ClientEntersStationEvent is generated when a client enters the current
 * client station.
 */

public class ClientEntersStationEvent extends EventObject
{
    /**
     * Signals that a client has entered this station.
     */
    public ClientEntersStationEvent(Object source)
    {
        // EventObject throws IllegalArgumentException when the source is null.
        super(source);
    }
}
