package edu.briletro.cs.dml.simnets.measureme.client;

import java.util.EventObject;

/**
 * ClientEndsStationEvent is generated when the user ends the operations
 * they intend to be carried out on the current client station.
 */

public class ClientEndsStationEvent extends EventObject
{
    /**
     * Signals that the user has ended their work at this station.
     */
    public ClientEndsStationEvent(Object source)
    {
        // EventObject throws IllegalArgumentException when the source is null.
        super(source);
    }
}
