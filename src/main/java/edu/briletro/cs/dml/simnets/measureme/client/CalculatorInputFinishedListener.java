package edu.briletro.cs.dml.simnets.measureme.client;

/**
 * A CalculatorInputFinishedListener is notified of a
 * CalculatorInputFinishedEvent.
 */
public interface CalculatorInputFinishedListener extends java.util.EventListener {
    /**
     * Shares the name dataChanged with AdminRequestListener. Only the parameter type tells them
     * apart.
     */
    void dataChanged(CalculatorInputFinishedEvent e);
}
