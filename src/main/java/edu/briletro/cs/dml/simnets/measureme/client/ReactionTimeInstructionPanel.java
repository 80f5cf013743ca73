/*
 * Shows the reaction-time instructions with three radio buttons (Visual, Sound, Touch) and tells
 * the device proxy which stimulus mode to use. Each button handler swaps the instruction text and,
 * when a proxy is set, calls setMode on a new thread, so the event thread returns without waiting
 * for the device. redisplay returns the panel to the visual choice with mode "Sight", while
 * setDeviceProxy stores the proxy and sends mode "Chase". The proxy comes either from the
 * constructor or later from setDeviceProxy; until one is set, the handlers only print an error.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import edu.briletro.cs.dml.simnets.measureme.devices.DeviceProxy;
import edu.briletro.cs.dml.simnets.measureme.devices.ReactionTimeDeviceProxy;

import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;

public class ReactionTimeInstructionPanel extends JPanel {
	
	/**
	 * Set by the one-argument constructor or setDeviceProxy; while it is null, every mode change
	 * prints an error instead of reaching the device.
	 */
	ReactionTimeDeviceProxy dp = null;
	/**
	 * Groups the three radio buttons so that selecting one clears the others; the buttons are
	 * added at the end of jbInit.
	 */
	ButtonGroup bnGroup = new ButtonGroup();
  XYLayout xYLayout1 = new XYLayout();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JRadioButton visualRadioButton = new JRadioButton();
  JRadioButton auditoryRadioButton = new JRadioButton();
  JRadioButton tactileRadioButton = new JRadioButton();
  JTextArea jTextArea1 = new JTextArea();
  ImageIcon instructionsImageIcon = null;
  /**
   * Instruction texts shown in jTextArea1, one per stimulus; visString is also the starting text
   * and the text redisplay restores.
   */
  String visString = "You've chosen the visible test! Hold the black button down;  when the green lights start climbing, push the red button quickly!";
  String audString = "You've chosen the auditory test! Hold the black button down; when the tone sounds, push the red button quickly!";
  String tacString = "You've chosen the tactile test! Hold the black button down; when the button starts vibrating, push the red button quickly!";
  JLabel instructionsImageLabel = new JLabel();
  
  public ReactionTimeInstructionPanel() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * jbInit runs before the cast, so a proxy of another type throws ClassCastException after the
   * components are built; the catch prints it and dp stays null.
   */
  public ReactionTimeInstructionPanel(DeviceProxy dp) {
    try {
      jbInit();
      this.dp = (ReactionTimeDeviceProxy)dp;
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Places each component at a fixed XYLayout position; -1 width and height give a component its
   * preferred size, while the text area gets a fixed 618 by 133 box for its wrapped text.
   */
  void jbInit() throws Exception {
    jLabel1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 28));
    jLabel1.setText("What's your reaction time?");
    jLabel1.setRequestFocusEnabled(false);
    this.setLayout(xYLayout1);
    jLabel2.setText("Choose one of these three test environments:");
    jLabel2.setFont(new java.awt.Font("SansSerif", Font.BOLD, 28));
    jLabel2.setRequestFocusEnabled(false);
    // Visual starts selected to match the visString put into the text area below, and redisplay
    // restores the same pairing.
    visualRadioButton.setSelected(true);
    visualRadioButton.setText("Visual");
    visualRadioButton.setFont(new java.awt.Font("SansSerif", Font.BOLD, 28));
    visualRadioButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        visualRadioButton_actionPerformed(e);
      }
    });
    auditoryRadioButton.setFont(new java.awt.Font("SansSerif", Font.BOLD, 28));
    auditoryRadioButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        auditoryRadioButton_actionPerformed(e);
      }
    });
    auditoryRadioButton.setText("Sound");
    tactileRadioButton.setFont(new java.awt.Font("SansSerif", Font.BOLD, 28));
    tactileRadioButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        tactileRadioButton_actionPerformed(e);
      }
    });
    tactileRadioButton.setText("Touch");
    // This placeholder is overwritten with visString once the components are added.
    jTextArea1.setText("jTextArea1");
    jTextArea1.setWrapStyleWord(true);
    jTextArea1.setLineWrap(true);
    jTextArea1.setBackground(SystemColor.control);
    jTextArea1.setEditable(false);
    jTextArea1.setRequestFocusEnabled(false);
    jTextArea1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 20));
    setRequestFocusEnabled(false);
    this.add(jLabel1, new XYConstraints(223, 10, -1, -1));
    this.add(jLabel2, new XYConstraints(98, 86, -1, -1));
    this.add(visualRadioButton, new XYConstraints(133, 133, -1, -1));
    this.add(auditoryRadioButton, new XYConstraints(354, 133, -1, -1));
    this.add(tactileRadioButton, new XYConstraints(579, 133, -1, -1));
    // Stays empty until setInstructionsImage supplies an icon.
    this.add(instructionsImageLabel, new XYConstraints(391, 355, -1, -1));
    this.add(jTextArea1, new XYConstraints(98, 196, 618, 133));
    jTextArea1.setText(visString);
    bnGroup.add(visualRadioButton);
    bnGroup.add(auditoryRadioButton);
    bnGroup.add(tactileRadioButton);
  }
  /**
   * Shows the visual text and sends mode "Sight"; the mode names sent by the three handlers
   * ("Sight", "Sound", "Touch") are not all the same as the button labels.
   */
  void visualRadioButton_actionPerformed(ActionEvent e) {
    jTextArea1.setText(visString);
    if (dp != null) {
      new Thread (){
      	public void run() {
      		dp.setMode("Sight");
      	}
      }.start();
    }
    else {
    	System.err.println("Error: device proxy null in ReactionTimePanel");
    }
  }

  void auditoryRadioButton_actionPerformed(ActionEvent e) {
    jTextArea1.setText(audString);
    if (dp != null) {
      new Thread() {
        public void run() {
        	dp.setMode("Sound");
        }
      }.start();
    }
    else {
    	System.err.println("Error: device proxy null in ReactionTimePanel");
    }
  }

  void tactileRadioButton_actionPerformed(ActionEvent e) {
    jTextArea1.setText(tacString);
    if (dp != null) {
      new Thread() {
        public void run() {
        	dp.setMode("Touch");
        }
      }.start();
    }
    else {
    	System.err.println("Error: device proxy null in ReactionTimePanel");
    }
  }
  
  /**
   * setSelected does not fire the Visual button's action listener, so this method sets the text
   * and sends "Sight" itself rather than relying on the handler.
   */
  public void redisplay() {
    jTextArea1.setText(visString);
    visualRadioButton.setSelected(true);
    if (dp != null) {
      new Thread() {
        public void run() {
        	dp.setMode("Sight");
        }
      }.start();
    }
    else {
    	System.err.println("Error: device proxy null in ReactionTimePanel");
    }
  }
  
	/**
	 * Sends "Chase" rather than one of the three test modes. Unlike the handlers, a null proxy
	 * prints nothing here, and a proxy of another type throws ClassCastException to the caller.
	 */
	public void setDeviceProxy(DeviceProxy devProxy) {
		this.dp = (ReactionTimeDeviceProxy) devProxy;
		System.out.println("Setting device proxy");
		if (dp != null) {
			new Thread() {
				public void run() {
				  dp.setMode("Chase");
				}
			}.start();
		}
	}
	
	/**
	 * updateUI resets the panel's UI delegate from the current look and feel after the new icon is
	 * set.
	 */
	public void setInstructionsImage(ImageIcon imageI) {
		instructionsImageIcon = imageI;
		instructionsImageLabel.setIcon(instructionsImageIcon);
		this.updateUI();
	}
}
