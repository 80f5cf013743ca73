/*
 * Builds a fixed 801 by 601 intro screen: a full-size image at the origin, with a borderless icon
 * button laid over it near the lower right. Both images load from absolute file paths. An
 * exception while loading is printed and construction goes on.
 */
package edu.briletro.cs.dml.simnets.measureme.analysis;

import com.borland.jbcl.control.TransparentImage;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.Color;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

public class TycoonIntroPanel extends JPanel {
    TransparentImage intro = new TransparentImage();
    XYLayout xYLayout1 = new XYLayout();
    JButton goBn = new JButton();
    ImageIcon goIcon = null;

    public TycoonIntroPanel() {
        xYLayout1.setHeight(601);
        xYLayout1.setWidth(801);
        setLayout(xYLayout1);
        try {
            intro.setImageName("c:\\analysisart\\BeATycoon.gif");
            goIcon = new ImageIcon("c:\\analysisart\\nexttycoon.gif");
        } catch (Exception e) {
            e.printStackTrace();
        }
        goBn.setIcon(goIcon);
        goBn.setBackground(new Color(204, 255, 204));
        // The button does not take keyboard focus when clicked.
        goBn.setRequestFocusEnabled(false);
        goBn.setBorderPainted(false);
        // The button is added before the image, so Swing paints it on top of the background.
        add(goBn, new XYConstraints(600, 435, -1, -1));

        add(intro, new XYConstraints(0, 0, -1, -1));
    }
}
