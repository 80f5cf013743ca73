package edu.briletro.cs.dml.simnets.measureme.client;

import java.util.EventObject;

/**
 * ClientEnteredDemographicsEvent is generated after the client has finished
 * entering their demographics data.
 */

public class ClientEnteredDemographicsEvent extends EventObject
{
    /**
     * Sent once the demographics entry has been completed.
     */
    public ClientEnteredDemographicsEvent(Object source)
    {
        // EventObject throws IllegalArgumentException when the source is null.
        super(source);
    }
}
