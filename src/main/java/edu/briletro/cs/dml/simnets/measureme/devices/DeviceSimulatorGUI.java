/*
 * Window where an operator types a number and presses OK; the text is parsed as a Float and sent
 * as a SimulatorGUIEvent to every registered SimulatorGUIListener, such as the DeviceSimulator
 * that registers itself. Status lines go to a read-only text area through appendStatus. The
 * widgets are protected so subclasses can reach them.
 */
package edu.briletro.cs.dml.simnets.measureme.devices;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * The window of a device simulator: the operator enters a value and presses OK.
 */
public class DeviceSimulatorGUI extends JFrame {

    protected JLabel fieldLabel = new JLabel("User Value: ");
    protected JTextField userValueField = new JTextField();
    protected JButton okButton = new JButton("OK");
    protected JTextArea statusArea = new JTextArea(8, 30);

    /**
     * Guarded by this object's lock in addSimulatorGUIListener and fireSimulatorGUIEvent.
     */
    private Vector listeners = new Vector();

    public DeviceSimulatorGUI(String title) {
        super(title);
        getContentPane().setLayout(new FlowLayout());
        userValueField.setMinimumSize(new Dimension(100, 25));
        userValueField.setPreferredSize(new Dimension(100, 25));
        statusArea.setEditable(false);
        // OK presses reach okButton_actionPerformed on the Swing event dispatch thread.
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                okButton_actionPerformed(e);
            }
        });
        getContentPane().add(new JScrollPane(statusArea));
        getContentPane().add(fieldLabel);
        getContentPane().add(userValueField);
        getContentPane().add(okButton);
    }

    /** Sends the entered number to the simulator. */
    void okButton_actionPerformed(ActionEvent e) {
        Float value;
        try {
            // Empty or non-numeric text such as "abc" throws NumberFormatException; the dialog is
            // shown and no event fires.
            value = new Float(userValueField.getText());
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(this, "Value is not a number.");
            return;
        }
        fireSimulatorGUIEvent(new SimulatorGUIEvent(this, value));
    }

    public void appendStatus(String status) {
        statusArea.append(status + "\n");
    }

    public synchronized void addSimulatorGUIListener(SimulatorGUIListener l) {
        listeners.addElement(l);
    }

    protected void fireSimulatorGUIEvent(SimulatorGUIEvent e) {
        Vector targets;
        synchronized (this) {
            // Listeners are copied under the lock and called outside it, so a listener that adds
            // another does not change the current delivery.
            targets = (Vector) listeners.clone();
        }
        for (int i = 0; i < targets.size(); i++) {
            ((SimulatorGUIListener) targets.elementAt(i)).guiEvent(e);
        }
    }
}
