/*
 * Shows a searching message with an animated progress bar and a button that ends the program. The
 * constructor builds the layout and starts a thread running run. That loop advances the bar until
 * stop clears the shared run flag. The animation does not depend on whether the dialog is visible.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * This class displays some information about connecting to java spaces.
 */
public class JavaSpacesStatus extends JDialog implements Runnable {
	JPanel panel1 = new JPanel();

	XYLayout xYLayout1 = new XYLayout();

	XYLayout xYLayout2 = new XYLayout();

	JLabel jLabel1 = new JLabel();

	JProgressBar jProgressBar1 = new JProgressBar();

	JButton shutdownBn = new JButton();

	/**
	 * Volatile so that the animation thread sees the false value written by stop on another
	 * thread.
	 */
	volatile boolean run = true;

	public JavaSpacesStatus(Frame frame, String title, boolean modal) {
		super(frame, title, modal);
		try {
			jbInit();
			pack();
			// Start this dialog in its own thread
			Thread T = new Thread(this);
			T.start();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}


	/**
	 * While a lookup is being performed run the progress bar.
	 */
	public void run() {
		int i = 0;
		while (run) {
			// The bar goes 0, 5, ... 100; the next value, 105, is reset to 0 before display, so
			// one sweep takes 21 steps of about 100 ms.
			if (i > 100) {
				i = 0;
			}
			jProgressBar1.setValue(i);
			i = i + 5;

			try {
				// Interrupts are ignored, and only the run flag ends the loop, within about one
				// sleep interval.
				Thread.sleep(100);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Stops this status panel's progress bar.
	 */
	public void stop() {
		run = false;
	}

	public JavaSpacesStatus() {
		this(null, "", false);
	}

	void jbInit() throws Exception {
		panel1.setLayout(xYLayout2);
		this.getContentPane().setLayout(xYLayout1);
		jLabel1.setFont(new java.awt.Font("SansSerif", 3, 20));
		jLabel1.setToolTipText("");
		jLabel1.setText("Searching For JavaSpaces..");
		jProgressBar1.setForeground(Color.red);
		jProgressBar1.setValue(100);
		shutdownBn.setText("Shut Down");
		shutdownBn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				shutdownBn_actionPerformed(e);
			}
		});
		// A fixed 400 by 317 content size, which pack uses to size the dialog.
		xYLayout1.setWidth(400);
		xYLayout1.setHeight(317);
		getContentPane().add(panel1, new XYConstraints(0, 0, -1, -1));
		panel1.add(jLabel1, new XYConstraints(58, 64, 285, 31));
		panel1.add(jProgressBar1, new XYConstraints(83, 133, 234, -1));
		panel1.add(shutdownBn, new XYConstraints(158, 218, -1, -1));

	}

	void shutdownBn_actionPerformed(ActionEvent e) {
		// Terminates the whole JVM, not just this dialog.
		System.exit(0);
	}

}
