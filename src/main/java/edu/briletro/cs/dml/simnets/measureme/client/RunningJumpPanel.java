/*
 * Shows a message that a running jump is not allowed, the learner's avatar in a bevelled label, an
 * image loaded relative to a base URL, and a Try Again button. Clicking the button passes a
 * ClientRestartsStationEvent to the owning MeasureMeFrame through fireDataChanged. The base URL
 * comes from the "baseURL" entry of GuiParameters and must be read before jbInit, which resolves
 * the image path against it.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

import com.borland.jbcl.control.TransparentImage;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel telling the learner that a running jump is not allowed, with a button to try again.
 *
 */
public class RunningJumpPanel extends JPanel {
  
  JLabel instr1 = new JLabel();
  JLabel instr2 = new JLabel();
  JButton tryAgain = new JButton("Try Again!");
  /**
   * The frame that receives the restart event; a click fails if it was null when the panel was
   * built.
   */
  MeasureMeFrame mainGui;
  XYLayout xYLayout1 = new XYLayout();
  ImageIcon avatarIcon = null;
  JLabel collectingAvatarAnimationLabel = new JLabel();
  TransparentImage transparentCurveImage = new TransparentImage();
  URL baseURL = null;
  
  public RunningJumpPanel(MeasureMeFrame parent, GuiParameters gp) {
    this.mainGui = parent;
    // If the entry is absent, new URL(null, "var/side_wave.gif") has no protocol and throws
    // MalformedURLException; the catch below prints it and leaves the panel partly built.
    baseURL = (URL)gp.getParameter("baseURL");
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    
  }
  
  public void jbInit() throws Exception {
    this.setLayout(xYLayout1);
    collectingAvatarAnimationLabel.setBorder(BorderFactory.createLoweredBevelBorder());
    collectingAvatarAnimationLabel.setRequestFocusEnabled(false);
    this.setRequestFocusEnabled(false);
    transparentCurveImage.setDrawEdge(false);
    transparentCurveImage.setImageURL(new URL(baseURL, "var/side_wave.gif"));
    this.add(collectingAvatarAnimationLabel, new XYConstraints(44, 116, -1, -1));
    instr1.setForeground(Color.black);
    instr1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 25));
    instr1.setText("You cannot make");
    instr2.setForeground(Color.black);
    instr2.setFont(new java.awt.Font("SansSerif", Font.BOLD, 25));
    instr2.setText("this a running jump!");
    tryAgain.setRequestFocusEnabled(false);
    tryAgain.setVisible(true);
    tryAgain.setFont(new java.awt.Font("SansSerif", Font.BOLD, 20));
    tryAgain.setBorder(BorderFactory.createRaisedBevelBorder());
    tryAgain.setPreferredSize(new Dimension(170, 50));
    tryAgain.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        tryAgain_actionPerformed(e);
      }
    });
    this.add(instr1, new XYConstraints(330, 83, -1, -1));
    this.add(instr2, new XYConstraints(330, 113, -1, -1));
    this.add(tryAgain, new XYConstraints(450, 400, -1, -1));
    // Added last at the origin, so it has the highest child index and Swing paints the earlier
    // components over it.
    this.add(transparentCurveImage, new XYConstraints(0, 0, -1, -1));
  }
  
  /**
   * This panel is the event's source; the frame decides how the station restarts.
   */
  void tryAgain_actionPerformed(ActionEvent e) {
    mainGui.fireDataChanged(new ClientRestartsStationEvent(this));
    System.out.println("Try again button clicked...");
  }
  
  /**
   * Passing null clears the avatar from the label.
   */
  public void setAvatarIcon(ImageIcon avatarImage) {
    avatarIcon = avatarImage;
    collectingAvatarAnimationLabel.setIcon(avatarIcon);
  }
}
