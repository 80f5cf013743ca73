/*
 * A non-modal status window with a text area, an animated progress bar and a Shut Down button.
 * start shows the dialog and launches a thread that executes run(), which steps the bar by 5 every
 * 100 ms until stop clears the volatile run flag. Closing the window or pressing Shut Down ends
 * the whole JVM. main shows the sequence: start, wait ten seconds, stop, dispose.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.swing.UIManager;

public class StatusDialog extends JDialog implements Runnable {
  JProgressBar jProgressBar1 = new JProgressBar();
  JButton shutdownBn = new JButton();
  XYLayout xYLayout1 = new XYLayout();
  /**
   * Written by start and stop and read by the animation thread; volatile makes the cleared flag
   * visible to that thread, so its loop ends after at most one more 100 ms sleep.
   */
  volatile boolean run = true;
  JTextArea statusText = new JTextArea();

  public StatusDialog() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

	public static void main(String[] args) throws Exception {

		//Set the look and feel.
		try {
		    // If the system look and feel cannot be set, main prints the error and returns without
		    // showing the dialog.
		    UIManager.setLookAndFeel(
		    			UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
		    e.printStackTrace();
		    return;
		}
		
		StatusDialog statusDialog = new StatusDialog();
		statusDialog.start();
		Thread.sleep(10000);
		statusDialog.stop();
		statusDialog.dispose();
	}

	private void jbInit() throws Exception {
    this.setTitle("Status");
    this.setModal(false);
    this.addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        System.exit(0);
      }
    });
    // The bar reads 100 until the animation thread first sets it to 0.
    jProgressBar1.setValue(100);
    jProgressBar1.setForeground(Color.blue);
    jProgressBar1.setRequestFocusEnabled(false);
    this.setResizable(false);
    this.getContentPane().setLayout(xYLayout1);
    shutdownBn.setText("Shut Down");
    shutdownBn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        shutdownBn_actionPerformed(e);
      }
    });
    // These fixed content dimensions determine the dialog size that pack() computes; the dialog
    // cannot be resized.
    xYLayout1.setWidth(358);
    xYLayout1.setHeight(209);
    statusText.setWrapStyleWord(true);
    statusText.setLineWrap(true);
    statusText.setRequestFocusEnabled(false);
    statusText.setBackground(SystemColor.control);
    statusText.setEditable(false);
    statusText.setFont(new java.awt.Font("Dialog", Font.BOLD, 22));
    getContentPane().add(shutdownBn, new XYConstraints(130, 164, -1, -1));
    getContentPane().add(jProgressBar1, new XYConstraints(40, 128, 278, -1));
    getContentPane().add(statusText, new XYConstraints(40, 27, 277, 90));
    pack();
  }
  
  /**
   * Trace: i runs 0, 5, ..., 95, then 100 % 100 wraps it to 0, so the bar never shows 100 while
   * animating. An interrupt during the sleep ends the loop at once.
   */
  public void run () {
    int i = 0;
    while (run) {
      i %= 100;
      jProgressBar1.setValue(i);
      i += 5;
      try {
        Thread.sleep(100);
      }
      catch (Exception e) {
      	return;
      }
    }
  }
  
  public void start() {
    this.setVisible(true);
    // run is set to true before the thread starts, so a start after stop loops again; each call to
    // start creates a new thread.
    run = true;
    new Thread(this).start();
  }
  
  /**
   * The thread sees the cleared flag only at its next check, up to 100 ms later, so it may set one
   * more value after the dialog is hidden.
   */
  public void stop() {
    run = false;
    this.setVisible(false);
  }
  
  void shutdownBn_actionPerformed(ActionEvent e) {
    System.exit(0);
  }

	/**
	 * Sets the text being viewed.
	 * @param text The text to be displayed.
	 */
	public void setText(String text) {
		statusText.setText(text);
	}
}
