/*
 * Adds a second input field to the simulator window and, on OK, sends the time and the pounds to
 * listeners as a two-element Number array. Parsing stops at the first bad field with a message
 * dialog, and in that case nothing is sent.
 */
package edu.briletro.cs.dml.simnets.measureme.devices;

import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * GUI for load cell simulators with a time and a pounds field.
 */
public abstract class LoadCellSimulatorGUI extends DeviceSimulatorGUI {

	/**
	 * Label for second user value field.
	 */
	protected JLabel field2Label = new JLabel();

	/**
	 * second field for user values.
	 */
	protected JTextField userValueField2 = new JTextField();

	void okButton_actionPerformed(ActionEvent e) {
		float time;
		try {
			time = Float.parseFloat(userValueField.getText());
		} catch (NumberFormatException ex) {
			JOptionPane.showMessageDialog(this,
					"Value in time is not a number.");
			return;
		}

		int pounds;
		try {
			// Pounds must be a whole number, so "150.5" is rejected.
			pounds = Integer.parseInt(userValueField2.getText());
		} catch (NumberFormatException ex) {
			JOptionPane.showMessageDialog(this,
					"Value in pounds is not a number.");
			return;
		}
		// Time goes first and pounds second, the order LoadCellSimulator.guiEvent reads them in.
		Number[] vals = new Number[2];
		vals[0] = new Float(time);
		vals[1] = new Integer(pounds);
		fireSimulatorGUIEvent(new SimulatorGUIEvent(this, vals));
	}

	public LoadCellSimulatorGUI(String title) {
		super(title);
		// Subclasses replace this label text.
		fieldLabel.setText("User Value2: ");
		userValueField2.setMinimumSize(new Dimension(100, 25));
		userValueField2.setPreferredSize(new Dimension(100, 25));
		getContentPane().add(field2Label);
		getContentPane().add(userValueField2);
		pack();
	}
}
