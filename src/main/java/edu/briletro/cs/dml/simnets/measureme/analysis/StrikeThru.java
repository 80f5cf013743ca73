/*
 * Draws a stored string as bold, antialiased text on an opaque orange-yellow label, optionally
 * struck through. The text and the strike flag are fields read on every paint. setString,
 * drawStrike and drawPlain change them and then request a repaint. The constructor keeps its
 * string in s instead of passing it to JLabel.
 */
package edu.briletro.cs.dml.simnets.measureme.analysis;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.text.AttributedString;

import javax.swing.JLabel;

public class StrikeThru extends JLabel {
    String s = null;
    boolean bStrike = false;

    public StrikeThru(String stng) {
        s = stng;
        setBackground(new Color(255, 204, 51));
        setOpaque(true);
    }

    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g;
        // A null or empty string skips the custom drawing, so only the background painted by the
        // superclass shows.
        if (s != null && !s.equals("")) {
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);

            java.awt.Font font = new java.awt.Font("Sans Serif", java.awt.Font.BOLD, 12);
            AttributedString as = new AttributedString(s);
            as.addAttribute(java.awt.font.TextAttribute.FONT, font);

            if (bStrike) {
                // The strikethrough covers the whole string, from index 0 to s.length().
                as.addAttribute(java.awt.font.TextAttribute.STRIKETHROUGH,
                        java.awt.font.TextAttribute.STRIKETHROUGH_ON, 0, s.length());
            }
            g2.setColor(new Color(46, 0, 92));
            g2.setStroke
                    (new BasicStroke(8.0f, java.awt.BasicStroke.CAP_ROUND, java.awt.BasicStroke.JOIN_MITER));

            // The baseline is fixed at x 20, y 30, whatever the label's size.
            g2.drawString(as.getIterator(), 20, 30);

        }
    }

    public void drawStrike() {
        bStrike = true;
        repaint();
    }

    public void drawPlain() {
        bStrike = false;
        repaint();
    }

    public void setString(String strng) {
        s = strng;
        repaint();
    }
}
