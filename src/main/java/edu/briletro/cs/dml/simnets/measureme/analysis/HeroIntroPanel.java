/*
 * Builds a fixed-size intro screen: a full-panel image with a borderless image button near its
 * lower right, both loaded from fixed files.
 */
package edu.briletro.cs.dml.simnets.measureme.analysis;

import com.borland.jbcl.control.TransparentImage;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.Color;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

public class HeroIntroPanel extends JPanel {
  TransparentImage intro = new TransparentImage();
  XYLayout xYLayout1 = new XYLayout();
  JButton goBn = new JButton();
  ImageIcon goIcon = null;

  public HeroIntroPanel() {
       xYLayout1.setHeight(601);
    xYLayout1.setWidth(801);
    this.setLayout(xYLayout1);
    // A failed load is only printed, so the panel is still built, possibly without the image or
    // icon.
    try{
      intro.setImageName("c:\\analysisart\\BeAHero.gif");

      goIcon = new ImageIcon("c:\\analysisart\\go.gif");

    }
    catch (Exception e)
      {
        e.printStackTrace();
      }

   goBn.setIcon(goIcon);
   goBn.setBackground(new Color(51,102,255));
    goBn.setRequestFocusEnabled(false);
    goBn.setBorderPainted(false);
    // The button is added before the image, giving it the lower z-order index, so it is painted on
    // top of the image.
    this.add(goBn, new XYConstraints(635, 478, -1, -1));
    this.add(intro, new XYConstraints(0, 0, -1, -1));

   }


}
