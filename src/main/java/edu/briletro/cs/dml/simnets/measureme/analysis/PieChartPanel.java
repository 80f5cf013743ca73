package edu.briletro.cs.dml.simnets.measureme.analysis;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.text.NumberFormat;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * Draws a pie from slice values with a legend row for slice 0 only. There are three colors, so
 * more than three slices fail in drawSlice.
 */
public class PieChartPanel extends JPanel {
    boolean bIntro = false;
    int MARGIN = 25;                 // gap between edge of panel and circle
    int TOP_MARGIN = 7;
    int CIRCLE_DIAMETER = 110;
    int CIRCLE_LEGEND_GAP = 8;       // vertical gap between circle and legend area
    int LEGEND_OFFSET = TOP_MARGIN + CIRCLE_DIAMETER + CIRCLE_LEGEND_GAP;
    int LEGEND_BOX_SIZE = 10;       // height and width of the legend box
    int LEGEND_LABEL_GAP = 5;        // gap beyond the box and text

    private String[] mySliceLabel;   // array of slice labels
    private double[] mySliceValue;   // array of corresponding raw values
    private double[] mySlicePct;     // array of computed percentages

    // You can change the colors here or set them later with setSliceColor

    private Color[] mySliceColor = {Color.green, Color.blue, Color.red};
    private int mySlices;

    private NumberFormat myFormatter =
            NumberFormat.getPercentInstance();

    public PieChartPanel() {
        // 25+110+25 = 160 wide, and 7+110+8 = 125 plus two box rows of 10 = 145 high.
        setSize(MARGIN + CIRCLE_DIAMETER + MARGIN, LEGEND_OFFSET + (2 * LEGEND_BOX_SIZE));
        setBackground(Color.white);
    }

    /**
     * Labels must be Strings and values Floats, or the casts throw. The label Vector needs at
     * least as many elements as the value Vector.
     */
    public void drawThePie(Vector sliceLabels, Vector sliceValues) {
        mySlices = sliceValues.size();

        mySliceLabel = new String[mySlices];
        mySliceValue = new double[mySlices];
        for (int i = 0; i < mySlices; i++) {
            mySliceLabel[i] = (String) sliceLabels.elementAt(i);
            mySliceValue[i] = ((Float) sliceValues.elementAt(i)).doubleValue();
        }

        mySlicePct = new double[mySlices];
        computePercentages();
        repaint();
    }

    // Compute slice percentages; slice values are taken as parts of a
    // fixed total of 100. This method is called only when values change.
    private void computePercentages() {
        double valuesSum = 0;
        // Values are divided by 100, not by their own sum, so they must already be percents: 25
        // becomes 0.25.
        valuesSum = 100;
        for (int i = 0; i < mySlices; i++)
            mySlicePct[i] = mySliceValue[i] / valuesSum;
    }

    /**
     * Until drawThePie is called, mySlices is 0 and no slices are drawn.
     */
    public void paintComponent(Graphics g) {
        super.paintComponent(g);

        int startAngle = 0;
        int arcAngle = 0;

        for (int i = 0; i < mySlices; i++) {
            // Each slice starts where the previous one ended. fillArc counts degrees
            // counterclockwise from three o'clock.
            startAngle += arcAngle;
            // 0.25 * 360 = 90 degrees. Each slice is rounded on its own, so the slices may not add
            // up to exactly 360.
            arcAngle = (round(mySlicePct[i] * 360));
            System.out.println(arcAngle);
            drawSlice(i, startAngle, arcAngle, g);
        }
        g.setColor(Color.black);

        // The tick marks are fixed to the circle's current geometry, centered at (80, 62) with top
        // 7 and bottom 117. They must be moved if the margins or the diameter change.
        if (bIntro) {
            g.drawLine(80, 0, 80, 7);
            g.drawLine(80, 117, 80, 124);
            g.drawLine(18, 62, 25, 62);
            g.drawLine(135, 62, 142, 62);
            g.drawLine(33, 16, 40, 23);
            g.drawLine(115, 104, 122, 111);
            g.drawLine(120, 23, 127, 16);
            g.drawLine(42, 102, 35, 109);
        }
    }

    private void drawSlice(int sliceNumber, int startAngle, int arcAngle, Graphics g) {
        g.setColor(mySliceColor[sliceNumber]);         // Set color for slice
        g.fillArc(MARGIN, TOP_MARGIN, CIRCLE_DIAMETER, CIRCLE_DIAMETER,
                startAngle, arcAngle);          // Draw a slice
        if (sliceNumber == 0) {

            // The box sits at the top of its row, and the text baseline sits at the row below, so
            // their bottoms line up.
            g.fillRect(MARGIN, LEGEND_OFFSET + sliceNumber * LEGEND_BOX_SIZE,
                    LEGEND_BOX_SIZE, LEGEND_BOX_SIZE);
            g.setColor(Color.black);
            Stroke oldStroke = ((Graphics2D) g).getStroke();

            ((Graphics2D) g).setStroke
                    (new BasicStroke(8.0f, java.awt.BasicStroke.CAP_ROUND, java.awt.BasicStroke.JOIN_MITER));

            // Renders as "(25%)label", since the percent formatter shows 0.25 as 25%.
            g.drawString(String.valueOf(new StringBuffer("(").
                            append(myFormatter.format(mySlicePct[sliceNumber])).
                            append(")").append(mySliceLabel[sliceNumber])),

                    MARGIN + LEGEND_BOX_SIZE + LEGEND_LABEL_GAP,
                    LEGEND_OFFSET + (sliceNumber + 1) * LEGEND_BOX_SIZE);

            ((Graphics2D) g).setStroke(oldStroke);
        }
    }

    /**
     * sliceNumber must be 0 to 2.
     */
    public void setSliceColor(int sliceNumber, Color newColor) {
        mySliceColor[sliceNumber] = newColor;
        repaint();                // draw the pie with a new color
    }

    /**
     * Throws until drawThePie has created the arrays.
     */
    public void setSliceValue(int sliceNumber, double newValue) {
        mySliceValue[sliceNumber] = newValue;
        computePercentages();
        repaint();                // draw the pie with new values
    }

    /**
     * Rounds half up for non-negative values only: -0.7 gives 0.
     */
    private int round(double value) {
        return (int) (value + 0.5);
    }

    public void setPopColor(Color c) {
        mySliceColor[1] = c;
        repaint();
    }

    /**
     * Does not repaint, so the ticks appear on the next paint.
     */
    public void doIntro() {
        bIntro = true;
    }

    public void notIntro() {
        bIntro = false;
    }

}
