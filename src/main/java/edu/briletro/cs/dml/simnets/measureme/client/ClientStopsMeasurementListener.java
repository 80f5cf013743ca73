/*
 * Callback contract: dataChanged receives a ClientStopsMeasurementEvent whose only payload is its
 * source.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

public interface ClientStopsMeasurementListener
    extends java.util.EventListener {

    public void dataChanged(ClientStopsMeasurementEvent e);

}
