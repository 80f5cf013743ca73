/*
 * Draws a histogram of 256 score counts as 32 columns of stacked icon labels, scaled so the
 * tallest column holds 20 cells, and outlines the column where the current score falls. setDataSet
 * drives the flow: it picks real or substitute data, computeNewDataSet turns the data into
 * per-column cell positions in partitions, clearAllIcons removes the previous labels, new labels
 * are placed, and CurveDrawingCompletedListeners are notified. Painting reads the same partitions
 * and currentScore to draw the axes, the ruler labels from the ValueMap and the score box.
 * setAvatarImageIcon should be called before setDataSet so the cells show an icon, and setValueMap
 * before painting so axis labels appear.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.SystemColor;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class CurvePanel extends JPanel {

    /**
     * Cell icons are laid out as 16x16 squares; 32 columns of 16 pixels fill the 512-pixel width
     * set in jbInit.
     */
    protected final int CELL_WIDTH=16;
    protected final int CELL_HEIGHT=CELL_WIDTH;
    protected final int PARTITION_COUNT=32;

    /**
     * Each column sums 256/32 = 8 consecutive histogram entries, so entries 0-7 go to column 0,
     * entries 8-15 to column 1, and so on.
     */
    protected final int PARTITION_SIZE=256/PARTITION_COUNT;
    /**
     * One Vector of Points per column, holding the top-left corner of each cell; entries stay null
     * until the first computeNewDataSet call, and paintScoreCellBox relies on that.
     */
    protected Vector[] partitions=new Vector[PARTITION_COUNT];

    /**
     * Y coordinate of the x axis; cells stack upward from here, and the ruler panel sits just
     * below it at y 401.
     */
    protected int CELL_BASE_LINE = 400;
    /**
     * Height in cells of the tallest column; at 16 pixels per cell the tallest column reaches y =
     * 400 - 320 = 80.
     */
    protected int MAX_CELL_PER_COLUMN = 20;

    /**
     * I have 32 columns, add up the values under each one.
     */
    protected int[] partitionTotals=new int[PARTITION_COUNT];

    /**
     * Instead of a black image, or a radio box, just paint graph with fakeData.
     **/
    protected Short[] dataSet = null;

    /**
     * Substitute histogram used by setDataSet when the real counts total fewer than 50; like any
     * data set it needs at least 256 entries, because computeNewDataSet reads indices 0 to 255.
     */
    protected Short[] fakeData= new Short[]{
        new Short((short)1),new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),
        new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)2),new Short((short)0),
        new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),
        new Short((short)0),new Short((short)3),new Short((short)0),new Short((short)0),new Short((short)0),
        new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)4),
        new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),
        new Short((short)0),new Short((short)0),new Short((short)5),new Short((short)0),new Short((short)0),
        new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),
        new Short((short)6),new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),
        new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)7),new Short((short)0),
        new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),
        new Short((short)0),new Short((short)8),new Short((short)0),new Short((short)0),new Short((short)0),
        new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)9),
        new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),
        new Short((short)0),new Short((short)0),new Short((short)10),new Short((short)0),new Short((short)0),
        new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),
        new Short((short)11),new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),
        new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)12),new Short((short)0),
        new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),
        new Short((short)0),new Short((short)13),new Short((short)0),new Short((short)0),new Short((short)0),
        new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)14),
        new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),
        new Short((short)0),new Short((short)0),new Short((short)15),new Short((short)0),new Short((short)0),
        new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),
        new Short((short)16),new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),
        new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)16),new Short((short)0),
        new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),
        new Short((short)0),new Short((short)15),new Short((short)0),new Short((short)0),new Short((short)0),
        new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)14),
        new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),
        new Short((short)0),new Short((short)0),new Short((short)13),new Short((short)0),new Short((short)0),
        new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),
        new Short((short)12),new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),
        new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)11),new Short((short)0),
        new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),
        new Short((short)0),new Short((short)10),new Short((short)0),new Short((short)0),new Short((short)0),
        new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)9),
        new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),
        new Short((short)0),new Short((short)0),new Short((short)8),new Short((short)0),new Short((short)0),
        new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),
        new Short((short)7),new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),
        new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)6),new Short((short)0),
        new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),
        new Short((short)0),new Short((short)5),new Short((short)0),new Short((short)0),new Short((short)0),
        new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)4),
        new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),
        new Short((short)0),new Short((short)0),new Short((short)3),new Short((short)0),new Short((short)0),
        new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),
        new Short((short)2),new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),
        new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)1),new Short((short)0),
        new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),new Short((short)0),
        new Short((short)0) };

    /**
     * So where a new gaussian value lands and the old one land in the histogram (in terms of height)
     **/
    protected short currentScore=0;

    /**
     * People represented by one cell, highestValue / 20; stays 0 until a data set with a nonzero
     * column arrives.
     */
    protected float scaleFactor=0;
    /**
     * Largest column total and its column index from the last computeNewDataSet; ties keep the
     * lower index because only a strictly greater total replaces them.
     */
    protected int highestValue=0;
    protected int highestIndex=0;

    /**
     * Maps histogram indices to displayed values and units for the ruler; while it is null, no
     * x-axis labels are drawn.
     */
    protected ValueMap vMap = null;

    /**
     * Every cell label added by setDataSet, kept so clearAllIcons can remove exactly those before
     * the next drawing.
     */
    protected Vector imageLabels = new Vector();

    protected Thread myRunThread = null;
    /**
     * Copy-on-write listener list: add and remove replace the Vector instead of changing it, so
     * fireCurveDone can iterate without locking; transient keeps it out of serialization.
     */
    protected transient Vector curveDrawingCompletedListeners;

    protected int x1, y1, rectHeight;
    protected Graphics currentGraphics;
    protected javax.swing.Timer timer;
    protected boolean clearPass = true;

    Color boxColor = Color.red;
    XYLayout xYLayout1 = new XYLayout();
    Image image1 = null;
    ImageIcon imageIcon1 = null;
    JLabel scaleImgLabel = null;
    JLabel scaleLabel = new JLabel();
    TitledBorder titledBorder1;
    RulerPanel rulerPanel1 = new RulerPanel();


    /**
     * Any exception from jbInit is printed and swallowed, so the panel can come out partly built.
     */
    public CurvePanel() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fixes the panel at 512x450: the scale legend (icon at the left, text at x 21) sits at the
     * top, and the ruler fills y 401 to 450 under the baseline. The scale icon is still null here;
     * setAvatarImageIcon supplies it later.
     */
    void jbInit() throws Exception {
        titledBorder1 = new TitledBorder("");
        xYLayout1.setWidth(512);
        xYLayout1.setHeight(450);
        this.setBackground(SystemColor.info);
        this.setLayout(xYLayout1);
        scaleImgLabel = new JLabel(imageIcon1);
        scaleLabel.setFont(new Font("SansSerif", Font.BOLD, 16));
        this.add(scaleImgLabel,  new XYConstraints(0, 0, -1, -1));
        this.add(scaleLabel,  new XYConstraints(21, 0, -1, -1));
        this.add(rulerPanel1,  new XYConstraints(0, CELL_BASE_LINE+1, 512, 49));
        scaleLabel.setText("= " + (new Float(scaleFactor)).toString() + " people.");
    }

    /**
     * It is assumed the ValueMap has already been set!
     * dataSet is the actual Histogram, with each cell being a count
     * But it contains 256 elements, so we partition before we paint.
     */
    public void setDataSet(Short[] newDataSet, short score){
        // The score is only stored here; it takes effect in paintScoreCellBox on the next paint.
        currentScore=score;
        // Totals under 50 switch to fakeData, so a curve is always drawn; the scale label then
        // reflects the substitute data.
        if(isLargeEnough(newDataSet)){
            dataSet = newDataSet;
        }else{
            dataSet = fakeData;
        }
        computeNewDataSet(dataSet);
        // Old cells are removed only after the new positions are computed; computeNewDataSet
        // rebuilds partitions but never touches the labels.
        clearAllIcons();
        //now draw all the cells/circles.
        Point p=null;
        for(int i=0;i<PARTITION_COUNT;i++){
            for(int j=0;j<partitions[i].size();j++){
                p=(Point)partitions[i].get(j);
                // Each cell is its own label using the icon held at this moment; a later
                // setAvatarImageIcon call does not change cells already placed.
                JLabel tempLabel =new JLabel(imageIcon1);
                imageLabels.add(tempLabel);
                // Example: in column 3, the third cell from the bottom (j = 2) is placed at x =
                // 48, y = 400 - 3*16 = 352.
                this.add(tempLabel, new XYConstraints(p.x, p.y, CELL_WIDTH, CELL_HEIGHT));
                tempLabel.setVisible(true);
            }
        }
        System.out.println("firing curve done");
        // Listeners run synchronously on the calling thread before setDataSet returns.
        fireCurveDone(new CurveDrawingCompletedEvent(this));
    }

    /****************************** Protected Methods **********************************/

    /**
     * This just adds up the set; if there are fewer than 50 scores in total,
     * it is not deemed statistical enough to draw a histogram.
     * This returns true if you should draw the bell curve.
     */
    protected boolean isLargeEnough(Short[] dataSet){
        // Counts are summed into an int, so 256 short values cannot overflow; a null entry would
        // throw NullPointerException.
        int totalVisitors=0;
        for(int i=0;i<dataSet.length;i++){
            totalVisitors+=dataSet[i].shortValue();
        }
        System.out.println("data set has "+totalVisitors+" score");
        // Example: a total of 49 returns false and substitute data is drawn; a total of 50 returns
        // true.
        return(totalVisitors>=50);
    }

    /**
     * Sums the passed in dataSet into PARTITION_COUNT columns of PARTITION_SIZE
     * values each, scales them so the highest column has MAX_CELL_PER_COLUMN cells,
     * and computes the cell positions of every column from the bottom up.
     */
    protected void computeNewDataSet(Short[] newSet) {
        //clear em out
        for(int i=0;i<PARTITION_COUNT;i++){
            partitionTotals[i]=0;
        }
        System.out.println("PARTITION_COUNT="+PARTITION_COUNT);
        System.out.println("PARTITION_SIZE="+PARTITION_SIZE);
        //sum every PARTITION_SIZE element.
        highestValue=0;
        highestIndex=0;
        for(int i=0;i<PARTITION_COUNT;i++){
            //sum a column
            for(int j=i*PARTITION_SIZE;j<(i+1)*PARTITION_SIZE;j++){
                // Example: column 2 sums newSet[16] through newSet[23].
                partitionTotals[i]+=newSet[j].shortValue();
            }
            if(partitionTotals[i]>highestValue){
                highestValue=partitionTotals[i];
                highestIndex=i;
            }
        }
        System.out.println("highestValue="+highestValue);
        System.out.println("highestIndex="+highestIndex);
        //now compute a scale factor, so the highest column fits
        if(highestValue!=0){
            // Example: a tallest column of 60 gives 60/20 = 3.0 people per cell.
            scaleFactor = (float)highestValue/MAX_CELL_PER_COLUMN;
            System.out.println("scaleFactor="+scaleFactor);
        }
        //now plot all the cells.
        int cellCount=0;
        for(int i=0;i<PARTITION_COUNT;i++){
            partitions[i] = new Vector();
            // Cell counts are rounded to the nearest whole number: with scaleFactor 3.0, a total
            // of 10 gives round(3.33) = 3 cells, and the tallest column of 60 gives exactly 20.
            cellCount = (int)Math.round((float)partitionTotals[i]/(float)scaleFactor);
            for(int j=0;j<cellCount;j++){
                // Cell j's top edge is (j+1) cell heights above the baseline, so cell 0 occupies y
                // 384 to 400 and sits on the axis.
                partitions[i].add(j, new Point(i*CELL_WIDTH, CELL_BASE_LINE-(j+1)*CELL_HEIGHT));
            }
        }
        // Legend text beside the scale icon, e.g. "= 3.0 people." meaning one icon stands for
        // three people.
        scaleLabel.setText("= " + scaleFactor + " people.");
    }
    /**
     * Removes only the labels recorded in imageLabels, leaving the legend labels and the ruler in
     * place, then empties the record and calls updateUI.
     */
    protected void clearAllIcons(){
        System.out.println("removing old cells");
        //wipe out all old cells
        for(int i=0;i<imageLabels.size();i++){
            remove((JLabel)imageLabels.get(i));
        }
        imageLabels.removeAllElements();
        this.updateUI();
    }

    /**
     * Paints the panel, its axes and their labels, and then the box around the column of the current score.
     **/
    protected void paintComponent(Graphics g) {
        // The background is painted first so the axes and score box are drawn over it; the cell
        // labels are child components, which Swing paints after this method.
        super.paintComponent(g);
        paintXAxisLabels(g);
        paintScoreCellBox((Graphics2D)g);
    }

    /**
     * Convenience method for where current scorer falls in relation to histogram.
     * @param g graphics to draw the box with
     */
    protected void paintScoreCellBox(Graphics2D g){
        //draw a box around the column of the current score
        currentGraphics=(Graphics2D)g;
        // Integer division maps a score to its column: score 100 gives column 12. The score must
        // lie in 0..255, otherwise the array lookup below throws.
        int partitionNumber=currentScore/PARTITION_SIZE;
        System.out.println("column where "+currentScore+" lands: "+partitionNumber);
        Vector v = (Vector)partitions[partitionNumber];
        // partitions entries are null until setDataSet has run once, so no box is drawn before the
        // first data set.
        if(v == null) return; // no data set yet
        g.getColor();
        g.setColor(boxColor);
        g.setStroke(new BasicStroke(2));
        // Example: column 12 with 5 cells gives a box at x 192 running from y 320 down to the
        // baseline at 400, 80 pixels tall; a column with no cells yields a zero-height box on the
        // axis.
        x1 = partitionNumber*CELL_WIDTH;
        y1 = CELL_BASE_LINE-v.size()*CELL_HEIGHT;
        rectHeight = v.size()*CELL_HEIGHT;
        currentGraphics.drawRoundRect(
                x1,
                y1,
                CELL_WIDTH,
                rectHeight,
                8,
                8);
    }

    protected void paintXAxisLabels(Graphics g) {
        // The horizontal axis spans the full 512-pixel width at the baseline; the vertical axis
        // rises 20 cells, 320 pixels, to y 80.
        g.drawLine(0, CELL_BASE_LINE, 512, CELL_BASE_LINE);
        g.drawLine(0, CELL_BASE_LINE, 0, CELL_BASE_LINE-CELL_HEIGHT*MAX_CELL_PER_COLUMN);

        if (vMap != null) {
            // Draw the xaxis labels if the value map is set
            int labelScale = 32;
            Object[] valueLabels = new Object[8];
            int j=0;
            for (int i = 0; i < 256; i += labelScale) {
                System.out.println(" X:"+String.valueOf(vMap.getActualValue(new Short((short)i))));
                valueLabels[j] = vMap.getActualValue(new Short((short)i));
                j++;
            }
            // Recomputed on every repaint, so a newly set ValueMap shows up on the next paint
            // without further calls.
            rulerPanel1.setScoreLabels(valueLabels, vMap.getMetricUnits());
        }
        else {
            System.out.println("Valuemap is null");
        }
    }


    /** Mutators **/
    public void setValueMap(ValueMap vMap) {
        // Takes effect on the next repaint; this method does not request one.
        this.vMap = vMap;
    }

    /** Accessors **/
    public ValueMap getValueMap() {
        return vMap;
    }

    /********************************* Event Handling **********************************/

    public synchronized void removeCurveDrawingCompletedListener(CurveDrawingCompletedListener l) {
        // Removes by cloning, so a fireCurveDone loop already holding the old Vector finishes over
        // the old list.
        if (curveDrawingCompletedListeners != null && curveDrawingCompletedListeners.contains(l)) {
            Vector v = (Vector) curveDrawingCompletedListeners.clone();
            v.removeElement(l);
            curveDrawingCompletedListeners = v;
        }
    }

    public synchronized void addCurveDrawingCompletedListener(CurveDrawingCompletedListener l) {
        // Duplicates are ignored; the first add creates a Vector with initial capacity 2.
        Vector v = curveDrawingCompletedListeners == null ? new Vector(2) : (Vector) curveDrawingCompletedListeners.clone();
        if (!v.contains(l)) {
            v.addElement(l);
            curveDrawingCompletedListeners = v;
        }
    }

    protected void fireCurveDone(CurveDrawingCompletedEvent e) {
        if (curveDrawingCompletedListeners != null) {
            // The field is read once, so listeners added or removed during dispatch take effect
            // from the next event.
            Vector listeners = curveDrawingCompletedListeners;
            int count = listeners.size();
            for (int i = 0; i < count; i++) {
                ((CurveDrawingCompletedListener)listeners.elementAt(i)).curveDone(e);
            }
        }
    }

    /**
     * Updates the legend icon immediately and sets the icon for cells created by later setDataSet
     * calls; scaleImgLabel exists only once jbInit has run in the constructor.
     */
    public void setAvatarImageIcon(ImageIcon icon) {
        imageIcon1 = icon;
        scaleImgLabel.setIcon(imageIcon1);
    }
}
