/*
 * Modal error dialog telling the user that a device failed to initialize, with an OK button that
 * hides it. Its components are placed at fixed pixel positions using XYLayout.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DeviceErrorFrame extends JDialog {
    JPanel panel1 = new JPanel();
    XYLayout xYLayout1 = new XYLayout();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JButton jButton1 = new JButton();

    /**
     * Creates a new <code>DeviceErrorFrame</code> instance.
     *
     */
    public DeviceErrorFrame() {
	// Has no parent frame. The dialog always ends up modal because jbInit calls setModal(true).
	this(null, "", false);
    }

    /**
     * Creates a new <code>DeviceErrorFrame</code> instance.
     *
     * @param parent a <code>Frame</code> value
     * @param title a <code>String</code> value
     * @param modal a <code>boolean</code> value
     */
    public DeviceErrorFrame(Frame parent, String title, boolean modal) {
	super(parent, title, modal);
	try {
	    // jbInit must run before pack so that pack sizes the dialog around the placed components.
	    // Any failure is only printed.
	    jbInit();
	    pack();
	} catch(Exception ex) {
	    ex.printStackTrace();
	}
    }

    void jbInit() throws Exception {
		panel1.setLayout(xYLayout1);
		jLabel1.setToolTipText("");
		jLabel1.setText("Error: Device failed to initialize");
		jLabel2.setText("Please fix the device, and restart.");
		jButton1.setText("OK");
		jButton1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton1_actionPerformed(e);
			}
	
		});
		// This overrides the modal argument given to the constructor, and the title replaces the
		// one passed in.
		this.setModal(true);
		this.setTitle("System Error");
		this.getContentPane().add(panel1);
		panel1.add(jLabel1, new XYConstraints(69, 23, 211, 28));
		panel1.add(jLabel2, new XYConstraints(69, 53, 184, -1));
		// A width or height of -1 leaves that dimension at the component's preferred size.
		panel1.add(jButton1, new XYConstraints(175, 221, -1, -1));
    }

    void jButton1_actionPerformed(ActionEvent e) {
	// The dialog is only hidden, not disposed, so it can be shown again.
	this.setVisible(false);
    }

}
