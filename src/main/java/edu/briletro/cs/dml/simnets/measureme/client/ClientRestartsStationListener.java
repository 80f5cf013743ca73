/*
 * Callback contract: dataChanged receives a ClientRestartsStationEvent whose only payload is its
 * source.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

public interface ClientRestartsStationListener
    extends java.util.EventListener {

    public void dataChanged(ClientRestartsStationEvent e);

}
