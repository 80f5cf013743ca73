/*
 * Event object carrying only its source, passed to ClientStartsMeasurementListener.dataChanged.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

public class ClientStartsMeasurementEvent extends java.util.EventObject {

    public ClientStartsMeasurementEvent(Object source) {
        super(source);
    }

}
