/*
 * Window for the grip simulator; it relabels the two inherited fields to take seconds of activity
 * and pounds.
 */
package edu.briletro.cs.dml.simnets.measureme.devices;

public class GripSimulatorGUI extends LoadCellSimulatorGUI {

	public GripSimulatorGUI() {
	
		super("Grip Strength Device Simulator");

		//Adjust labels
		fieldLabel.setText("Time in seconds: ");
		field2Label.setText("Pounds: ");

		//Pack
		pack();
	}
}
