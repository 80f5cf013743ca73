/*
 * Opens the window for the flexibility simulator and relabels its inherited input field so the
 * user enters inches.
 */
package edu.briletro.cs.dml.simnets.measureme.devices;

public class FlexibilitySimulatorGUI extends DeviceSimulatorGUI {

	public FlexibilitySimulatorGUI() {
	
		super("Flexibility Device Simulator");

		//Adjust labels
		fieldLabel.setText("Flexibility in inches: ");

		//Pack
		pack();
	}
}
