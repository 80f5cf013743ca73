package edu.briletro.cs.dml.simnets.measureme.devices;

/**
 * The Reaction Time yields a very simple value based on time information merely:
 * the time user took to respond in milliseconds.
 *
 */
public class ReactionTimeSimulatorGUI extends DeviceSimulatorGUI {

	/**
	 * Simplest type of device simulator: just a number entered on the JFrame.
	 */
	public ReactionTimeSimulatorGUI() {
		super("Reaction Time Device Simulator");
		fieldLabel.setText("Reaction time in milliseconds: ");
		pack();
	}
}
