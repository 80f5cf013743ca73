/*
 * Event object carrying only its source, passed to ClientStopsMeasurementListener.dataChanged.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

public class ClientStopsMeasurementEvent extends java.util.EventObject {

    public ClientStopsMeasurementEvent(Object source) {
        super(source);
    }

}
