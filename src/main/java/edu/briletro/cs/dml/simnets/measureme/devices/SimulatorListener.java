/*
 * Callback contract; SimulatorConnection implements it to pass simulator event data upward.
 */
package edu.briletro.cs.dml.simnets.measureme.devices;

/**
 * 
 * @see SimulatorEvent
 */
 public interface SimulatorListener{
	
	public void simulatorEvent(SimulatorEvent e);
}
