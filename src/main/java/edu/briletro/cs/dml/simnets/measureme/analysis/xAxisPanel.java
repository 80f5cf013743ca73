package edu.briletro.cs.dml.simnets.measureme.analysis;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Horizontal axis strip: tick marks hang from the top edge and labels sit below them, all placed
 * at absolute XY positions.
 */
public class xAxisPanel extends JPanel {

        int majorScoreLineCount;
        //number of height/width(dependent on rotation) of X
        //axis score lines placed at major increments
        int scoreLineWidth;
        //pixles between score marks
        int majorLineHeight = 7;
        //width of score lines at major increments
        protected Vector scoreLabels = new Vector();
        //labels for major score lines
        XYLayout xYLayout1 = new XYLayout();
        JLabel unitsLabel = new JLabel();
        Font labelFont = new Font("SansSerif", Font.BOLD, 16);

        /**
         * Exceptions from setup are printed, not thrown, so a failed build still returns a panel,
         * possibly without labels.
         */
        public xAxisPanel(int count, int lineWidth) { //constructor
                //create axis panel, set score mark properties
                //create labels
                try {
                        //create axis panel
                        scoreLineWidth = lineWidth;
                        majorScoreLineCount = count;
                        jbInit();
                        setUpLabels();

                } catch (Exception e) {
                        e.printStackTrace();
                }
        }
        void jbInit() throws Exception {
                this.setBackground(Color.white);
                this.setLayout(xYLayout1);
                unitsLabel.setFont(labelFont);
                // Centred on the tick span using the label's text at construction, before any
                // units are set, so later text does not re-centre it. With count 11 and width 50
                // it sits at x=250, y=23.
                this.add(unitsLabel, new XYConstraints((majorScoreLineCount -1)*scoreLineWidth/2 - unitsLabel.getText().length()/2, 23, -1, -1));
        }
        public void paintComponent (Graphics g) {
                //draw axis score lines
                //called automatically by system
                super.paintComponent(g);
                Graphics2D g2 = (Graphics2D)g;
                paintScoreLines(g2);
        }

        protected void paintScoreLines(Graphics2D g2) {
                //draw X axis score marks at regular intervals, marks are lines
                //majorLineHeight px legth
                g2.setColor(Color.black);
                // Draws count-1 ticks and none at x=0. With count 5 and width 40, ticks fall at
                // 40, 80, 120 and 160.
                for (int i =0;i < majorScoreLineCount - 1;i++) {
                        g2.drawLine((i+1)*scoreLineWidth, 0, (i+1)*scoreLineWidth, majorLineHeight);
                }
        }

        protected void setUpLabels() {
                //create JLabel components for scorelines labels and store them
                JLabel tempLabel = null;
                for (int i=0;i < majorScoreLineCount;i++) {
                        tempLabel = new JLabel();
                        tempLabel.setBackground(Color.white);
                        tempLabel.setFont(labelFont);
                        tempLabel.setForeground(Color.black);
                        scoreLabels.add(i, tempLabel);
                }
        }

        public void setScoreLabels(Object [] scoreSet) {
                //set labels for the scorelines
                JLabel tempLabel = null;
                int offst = 0;
                // Stops at the shorter of label count and array; labels past the array keep their
                // old text.
                for (int i = 0;i < majorScoreLineCount && i < scoreSet.length;i++) {
                        tempLabel = (JLabel)scoreLabels.elementAt(i);
                        // Each element is cast to String here, so non-String entries throw even
                        // though valueOf is used below.
                        if (((String)scoreSet[i]).length() > 2) {
                                offst = 5;
                        }else {
                                offst = 0;
                        }

                        // The first label sits 3 px right of its tick and the others 5 px left.
                        // For width 40, i=2 and "100" the x is 70.
                        if (i == 0) {
                        // Re-adding a child re-positions it, so repeat calls move labels instead
                        // of duplicating them.
                        add(tempLabel, new XYConstraints((i*scoreLineWidth) - offst+3, 10, -1, -1));
                        } else {
                        add(tempLabel, new XYConstraints((i*scoreLineWidth) - 5 - offst, 10, -1, -1));
                        }
                        String tempString = String.valueOf(scoreSet[i]);
                        // Strings longer than 5 characters keep only 4, so "12.345" becomes
                        // "12.3". Exactly 5 are kept whole.
                        if (tempString.length() > 5) {
                                tempString = tempString.substring(0, 4);
                                //if it's too long two places
                                //should not have time >= 10000
                        }
                        if (i < scoreSet.length)
                                tempLabel.setText(tempString);
                }
        }

        public void setScoreLabels(Object [] scoreSet, String units) {
                setScoreLabels(scoreSet);
                unitsLabel.setForeground(Color.black);
                // Other units switch to 14 pt, and nothing resets the font to 16 pt on a later
                // "s".
                if (units.equals("s"))
                        unitsLabel.setText("seconds");
                else {
                        unitsLabel.setText(units);
                        unitsLabel.setFont(new Font("SansSerif",  Font.BOLD, 14));
                }
        }
}
