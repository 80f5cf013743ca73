/*
 * Event object carrying only its source, passed to ClientRestartsStationListener.dataChanged.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

public class ClientRestartsStationEvent extends java.util.EventObject {

    public ClientRestartsStationEvent(Object source) {
        super(source);
    }

}
