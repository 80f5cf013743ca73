/*
 * Callback contract: dataChanged receives a ClientStartsMeasurementEvent whose only payload is its
 * source.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

public interface ClientStartsMeasurementListener
    extends java.util.EventListener {

    public void dataChanged(ClientStartsMeasurementEvent e);

}
