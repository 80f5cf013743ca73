package edu.briletro.cs.dml.simnets.measureme.client;

import java.util.EventObject;

/**
 * ClientLeavesStationEvent is generated when the user has finished with their
 * use of the current client station.
 *
 */

public class ClientLeavesStationEvent extends EventObject
{
    /**
     * Signals that the user has finished with this station.
     */
    public ClientLeavesStationEvent(Object source)
    {
        // EventObject throws IllegalArgumentException when the source is null.
        super(source);
    }
}
