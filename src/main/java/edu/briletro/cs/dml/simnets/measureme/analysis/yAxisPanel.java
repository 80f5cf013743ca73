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
 * Vertical axis strip: ticks run along the right edge, counted upward from the bottom.
 */
public class yAxisPanel extends JPanel {

        int majorScoreLineCount;
        //number of height/width(dependent on rotation) of Y
        //axis score lines placed at major increments
        int scoreLineWidth;
        //pixles between score marks
        int majorLineHeight =7;
        //width of score lines at major increments
        int axisHeight;
        //height of axis
        protected Vector scoreLabels = new Vector();
        //labels for major score lines
        XYLayout xYLayout1 = new XYLayout();
        JLabel unitsLabel = new JLabel();
        Font labelFont = new Font("SansSerif", Font.BOLD, 16);

        /**
         * Setup errors are printed, not thrown, so the panel may be returned partly built.
         */
        public yAxisPanel(int count, int lineWidth, int hght) {
                //constructor
                //create axis panel, set score mark properties
                //create labels
                try {
                        //create axis panel
                        scoreLineWidth = lineWidth;
                        majorScoreLineCount = count;
                        axisHeight = hght;
                        jbInit();
                        setUpLabels();
                } catch (Exception e) {
                        e.printStackTrace();
                }
        }
        void jbInit() throws Exception {
                this.setBackground(Color.white);
                this.setLayout(xYLayout1);
        }
        public void paintComponent (Graphics g) {
                //draw axis score lines
                //called automatically by system
                super.paintComponent(g);
                Graphics2D g2 = (Graphics2D)g;
                paintScoreLines(g2);
        }

        protected void paintScoreLines(Graphics2D g2) {
                //draw Y axis score marks at regular intervals, marks are lines
                //majorLineHeight px legth
                g2.setColor(Color.black);
                for (int i =0;i < majorScoreLineCount ;i++) {
                        // Draws count ticks, one more than the x axis does, at getHeight() -
                        // (i+1)*width. With height 300 and width 50 the ticks fall at 250, 200 and
                        // so on.
                        g2.drawLine(getWidth() - majorLineHeight, getHeight() - ((i+1)*scoreLineWidth), getWidth(), getHeight() - ((i+1)*scoreLineWidth));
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
            // Label positions use axisHeight fixed at construction, while the ticks use the live
            // height, so the two match only when the panel is hght pixels tall. For axisHeight
            // 300, width 50 and i=0, the label's y is 243.
            add(tempLabel, new XYConstraints(0, axisHeight-((i+1)*scoreLineWidth)- 7, -1, -1));
                }
        }

        public void setScoreLabels(Object [] scoreSet) {
                //set labels for the scorelines
                JLabel tempLabel = null;
                // Labels were placed once in setUpLabels; this only changes text. It stops at the
                // shorter of count and array.
                for (int i = 0;i < majorScoreLineCount && i < scoreSet.length;i++) {
                        tempLabel = (JLabel)scoreLabels.elementAt(i);
                        String tempString = String.valueOf(scoreSet[i]);
                        // Strings longer than 5 characters keep their first 4.
                        if (tempString.length() > 5) {
                                tempString = tempString.substring(0, 4);
                                //if it's too long two places
                                //should not have time >= 10000
                        }
                        if (i < scoreSet.length)
                                tempLabel.setText(tempString);
                }
        }
}
