/*
 * Opens the window for the foot-length simulator and relabels its inherited input field so the
 * user enters inches.
 */
package edu.briletro.cs.dml.simnets.measureme.devices;

public class FootLengthSimulatorGUI extends DeviceSimulatorGUI {

	public FootLengthSimulatorGUI() {
	
		super("Foot Length Device Simulator");

		//Adjust labels
		fieldLabel.setText("Foot length in inches: ");

		//Pack
		pack();
	}
}
