package edu.briletro.cs.dml.simnets.measureme.client;

import java.util.EventListener;

/**
 * The ClientEnteredDemographicsListener defines the behaviour of a class that
 * may listen to ClientEnteredDemographicsEvents.
 *
 */

public interface ClientEnteredDemographicsListener extends EventListener
{
    /**
     * Any demographics data must come from the event source; the event has no fields.
     */
    public void dataChanged(ClientEnteredDemographicsEvent e);
}
