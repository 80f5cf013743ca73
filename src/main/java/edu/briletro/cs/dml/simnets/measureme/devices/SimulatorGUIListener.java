/*
 * Callback contract for objects that receive SimulatorGUIEvent notifications through guiEvent.
 */
package edu.briletro.cs.dml.simnets.measureme.devices;

/**
 * 
 * @see SimulatorGUIEvent
 */
 public interface SimulatorGUIListener{
	
	public void guiEvent(SimulatorGUIEvent e);
}
