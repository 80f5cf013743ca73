package edu.briletro.cs.dml.simnets.measureme.devices;

/**
 * GUI for simulating the height device.
 * 
 */
public class HeightSimulatorGUI extends DeviceSimulatorGUI {
	public HeightSimulatorGUI() {
		// pack runs after relabeling so the frame fits the new label text.
		super("Height Device Simulator");
		fieldLabel.setText("Height in inches: ");
		pack();
	}
}
