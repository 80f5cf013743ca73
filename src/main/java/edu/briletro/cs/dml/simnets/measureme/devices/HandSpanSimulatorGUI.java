/*
 * Opens the window for the hand-span simulator and relabels its inherited input field so the user
 * enters inches.
 */
package edu.briletro.cs.dml.simnets.measureme.devices;

public class HandSpanSimulatorGUI extends DeviceSimulatorGUI {

	public HandSpanSimulatorGUI() {
	
		super("Hand Span Device Simulator");

		//Adjust labels
		fieldLabel.setText("Hand span in inches: ");

		//Pack
		pack();
	}
}
