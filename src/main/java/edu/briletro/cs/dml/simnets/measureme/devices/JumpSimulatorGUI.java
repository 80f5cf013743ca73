package edu.briletro.cs.dml.simnets.measureme.devices;

/**
 * GUI for simulating the jump device.
 */
public class JumpSimulatorGUI extends DeviceSimulatorGUI {
	/**
	 * JumpSimulatorGUI Constructor.
	 */
	public JumpSimulatorGUI() {
		super("Jump Device Simulator");
		fieldLabel.setText("Jump distance in inches: ");
		pack();
	}

}
