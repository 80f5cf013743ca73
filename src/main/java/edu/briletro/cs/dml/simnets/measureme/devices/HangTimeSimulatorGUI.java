package edu.briletro.cs.dml.simnets.measureme.devices;

/** GUI for simulating hang time device **/
public class HangTimeSimulatorGUI extends LoadCellSimulatorGUI {
	public HangTimeSimulatorGUI() {
		super("Hang Time Device Simulator");
		// First field is the time and second the pounds, the order LoadCellSimulator.guiEvent
		// reads them.
		fieldLabel.setText("Time in seconds: ");
		field2Label.setText("Pounds: ");
		pack();
	}
}
