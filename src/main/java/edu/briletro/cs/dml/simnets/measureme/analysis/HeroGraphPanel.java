/*
 * Draws a chart of seven nested stepped outlines, one per category, and fills each with small
 * square cells that count a value per category, with an optional overlay of one plotted point per
 * data item. Callers feed it through setDataSet, which derives counts from expected sizes minus
 * item counts and turns on red cells with the point overlay, or through paintRows, which copies
 * counts in directly and keeps the current colour mode. clearAllIcons hides the cells and points
 * until one of those is called again. Each of these only updates fields and requests a repaint;
 * paintComponent reads the fields and redraws everything from scratch. The drawing code reuses the
 * cell-size and cursor fields as scratch state, so they hold no meaning between paints.
 */
package edu.briletro.cs.dml.simnets.measureme.analysis;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.JPanel;

public class HeroGraphPanel extends JPanel  implements Runnable {

    /**
     * The 48, 50 and 370 passed to the axis panels match the column width, row height and baseline
     * pixel that the drawing code below uses.
     */
    xAxisPanel xPanel1 = new xAxisPanel(8, 48);
    yAxisPanel yPanel1 = new yAxisPanel(7, 50, 370);
    /**
     * There are eight x labels and seven y labels; the plot spans seven 48-pixel columns and seven
     * 50-pixel rows above the baseline.
     */
    Object [] xLabels = {"0", "1", "2", "3", "4", "5", "6", ">6"};
    Object [] yLabels = {" 12", " 25", " 50", "100", "150", "200", ">250"};
    protected boolean bCurve = false;
    /**
     * Cell size in pixels. paintComponent overwrites it per category (6x4, 6x3, 5x2, 3x2, and 4x4
     * for plotted points), so at rest it holds whatever the last paint left.
     */
    protected int CELL_WIDTH = 6;
    protected int CELL_HEIGHT = 4;
    /**
     * One Vector per category, each holding Vectors whose elements 0 and 1 are Floats giving a
     * point's horizontal and vertical value.
     */
    protected Vector realData = new Vector();
    protected int CELL_BASE_LINE = 370;
    /**
     * Drawing cursor for the top-left corner of the next cell, advanced as each cell is drawn.
     */
    protected  int y = 0;
    protected Integer []dataSet = null;
    protected boolean bClear = false;
    /**
     * Expected item count per category. Items below this index are drawn green, and the shortfall
     * against it becomes the cell count.
     */
    protected int []sizesOrd = null;
    protected int x = 54;
    /**
     * Cell count per category, indexed 0 to 6. Each entry must be non-null because paintComponent
     * unboxes it.
     */
    protected Integer [] buttonData = {0, 0, 0, 0, 0, 0, 0};
    protected Thread myRunThread = null;
    XYLayout xYLayout1 = new XYLayout();

    public HeroGraphPanel() {
        xYLayout1.setWidth(400);
        xYLayout1.setHeight(420);
        this.setBackground(Color.white);
        this.setLayout(xYLayout1);
        this.add(xPanel1, new XYConstraints(40, 371, 500, 49));
        this.add(yPanel1, new XYConstraints(0, 0, 40, 370));
     }


    /**
     * Both arguments need at least seven entries, and each realData entry must be a Vector. The
     * cell count is the shortfall of items against sizesOrd, clamped at zero: expecting 10 with 7
     * present gives 3 cells, and with 12 present gives 0.
     */
    public void setDataSet(Vector newDataSet, int [] szOrd) {
        bCurve = true;
        bClear = false;
        realData  = newDataSet;
        sizesOrd = szOrd;
        for (int z=0; z<7; z++){
            int p = sizesOrd[z]-((Vector)realData.elementAt(z)).size();
            if (p < 0)
                p = 0;
            buttonData[z] = new Integer(p);
        }
        repaint();
    }


    protected void paintAxisLabels(Graphics g) {

        // The vertical axis runs from the baseline up to y=20, since 370-(370-20) is 20. The label
        // arrays are handed to the axis panels again on every paint.
        g.drawLine (40, CELL_BASE_LINE, 376, CELL_BASE_LINE);
        g.drawLine (40, CELL_BASE_LINE,40, CELL_BASE_LINE-(CELL_BASE_LINE-20));
        xPanel1.setScoreLabels(xLabels, "Height In Feet");
        yPanel1.setScoreLabels(yLabels);
     }

    protected void paintComponent(Graphics g) {
        System.out.println("Paint");
        super.paintComponent(g);
        // Outline i has its top at 370-(i+1)*50 and its right edge at 40+(i+1)*48, except outlines
        // 0 and 1, whose right edges are pushed out to 136 and 160. Each outline is a top edge
        // from the y axis plus a right edge down to the baseline, so together they form stepped
        // nested boxes.
        for (int i=0; i<7; i++){
             if (i==0){
                 g.drawLine (40, 370-(i+1)*50, 40+(i+2)*48, 370-(i+1)*50);
                 g.drawLine (40+(i+2)*48, 370-(i+1)*50, 40+(i+2)*48, CELL_BASE_LINE);
             }
             else if( i== 1){
                 g.drawLine (40, 370-(i+1)*50, 40+(i+1)*48+24, 370-(i+1)*50);
                 g.drawLine (40+(i+1)*48+24, 370-(i+1)*50, 40+(i+1)*48+24, CELL_BASE_LINE);
             }
             else{
                 g.drawLine (40, 370-(i+1)*50, 40+(i+1)*48, 370-(i+1)*50);
                 g.drawLine (40+(i+1)*48, 370-(i+1)*50, 40+(i+1)*48, CELL_BASE_LINE);
             }
        }
        paintAxisLabels(g);

       // After clearAllIcons, cells and points are skipped, but outlines and labels are still
       // drawn.
       if(bClear == false){
           Color boxColor;
           if (bCurve == true)
               boxColor = Color.red;
           else
               boxColor = Color.blue;

           int k =0;
           int p = 0;
           // Categories 0 to 3 fill outlines 6 to 3. Category i starts at the top-right corner of
           // the box with top 370-(7-i)*50 and right edge 40+(7-i)*48; category 0 starts at x=370,
           // y=20.
           for (int i=0; i<4; i++){//draw boxes
               CELL_HEIGHT = 4;
               CELL_WIDTH = 6;
               x = 40+(7-i)*48-CELL_WIDTH;
               y = 370-(7-i)*50;
               k = buttonData[i];
               // Cells are drawn in groups of five shaped like the five on a die: top corners at x
               // and x-2W, the centre at x-W one row down, and bottom corners two rows down. A
               // group is therefore 3W wide and 3H tall.
               int itr = k/5;
               // Groups are placed in pairs. Even groups go in the right column and odd groups 4W
               // further left on the same row. After each even group y returns to the row top;
               // after each odd group it moves 4H down to the next row.
               for(p=0; p<itr; p++){
                   if(p%2 == 0)
                       x = 40+(7-i)*48-CELL_WIDTH;
                   else
                       x = 40+(7-i)*48-CELL_WIDTH*5;
                   g.setColor(Color.black);
                   g.drawRect(x,y,CELL_WIDTH,CELL_HEIGHT);
                   g.setColor(boxColor);
                   g.fillRect(x+1,y+1,CELL_WIDTH-1,CELL_HEIGHT-1);
                   x = x-(CELL_WIDTH*2);
                   g.setColor(Color.black);
                   g.drawRect(x,y,CELL_WIDTH,CELL_HEIGHT);
                   g.setColor(boxColor);
                   g.fillRect(x+1,y+1,CELL_WIDTH-1,CELL_HEIGHT-1);
                   x = x+CELL_WIDTH;
                   y = y + (CELL_HEIGHT);
                   g.setColor(Color.black);
                   g.drawRect(x,y,CELL_WIDTH,CELL_HEIGHT);
                   g.setColor(boxColor);
                   g.fillRect(x+1,y+1,CELL_WIDTH-1,CELL_HEIGHT-1);
                   y = y + (CELL_HEIGHT);
                   x = x+(CELL_WIDTH);
                   g.setColor(Color.black);
                   g.drawRect(x,y,CELL_WIDTH,CELL_HEIGHT);
                   g.setColor(boxColor);
                   g.fillRect(x+1,y+1,CELL_WIDTH-1,CELL_HEIGHT-1);
                   x = x-CELL_WIDTH*2;
                   g.setColor(Color.black);
                   g.drawRect(x,y,CELL_WIDTH,CELL_HEIGHT);
                   g.setColor(boxColor);
                   g.fillRect(x+1,y+1,CELL_WIDTH-1,CELL_HEIGHT-1);
                   if(p%2 != 0)
                       y = y +(CELL_HEIGHT*2);
                   else
                       y = y - (CELL_HEIGHT*2);
               }//top-down draw done
               // The leftover k%5 cells take the next free slot: the left slot of the current row
               // after an odd number of full groups, otherwise the right slot of the next row.
               // With p=0, (p-1)%2 is -1 in Java, so zero groups use the right column. For
               // example, k=7 gives one group on the right and two cells to its left.
               itr = k%5;
               if ((p-1)%2 == 0)
                   x = 40+(7-i)*48-CELL_WIDTH*5;
               else
                   x = 40+(7-i)*48-CELL_WIDTH;

               // Leftover cells follow the same order as a full group, so 1 to 4 cells trace its
               // first positions.
               if ((itr != 0)){
                   g.setColor(Color.black);
                   g.drawRect(x,y,CELL_WIDTH,CELL_HEIGHT);
                   g.setColor(boxColor);
                   g.fillRect(x+1,y+1,CELL_WIDTH-1,CELL_HEIGHT-1);
                   x = x -(CELL_WIDTH*2); //to the left then
               }
               if (itr > 1){
                   g.setColor(Color.black);
                   g.drawRect(x,y,CELL_WIDTH,CELL_HEIGHT);
                   g.setColor(boxColor);
                   g.fillRect(x+1,y+1,CELL_WIDTH-1,CELL_HEIGHT-1);
                   x = x+CELL_WIDTH;
                   y = y+CELL_HEIGHT;
               }
               if (itr > 2 ){
                   g.setColor(Color.black);
                   g.drawRect(x,y,CELL_WIDTH,CELL_HEIGHT);
                   g.setColor(boxColor);
                   g.fillRect(x+1,y+1,CELL_WIDTH-1,CELL_HEIGHT-1);
                   y = y + CELL_HEIGHT;
                   x = x +CELL_WIDTH;
               }
               if (itr > 3){
                   g.setColor(Color.black);
                   g.drawRect(x,y,CELL_WIDTH,CELL_HEIGHT);
                   g.setColor(boxColor);
                   g.fillRect(x+1,y+1,CELL_WIDTH-1,CELL_HEIGHT-1);
                   x = x -CELL_WIDTH*2;
               }
           }//for
           // Categories 4 to 6 fill the three smallest outlines, whose right edges are 184, 160
           // and 136. The cells shrink to fit, and x starts at the right edge minus the cell width
           // (178, 155, 133).
           for (int i=4; i<7; i++){//draw boxes
               if (i==6){
                   CELL_WIDTH = 3;
                   CELL_HEIGHT = 2;
                   x = 40+(7-i+1)*48-CELL_WIDTH;
               }
               else if(i==5){
                   CELL_WIDTH = 5;
                   x = 40+(int)((7-i+.5)*48)-CELL_WIDTH;
                   CELL_HEIGHT = 2;
               }
               else{
                   CELL_HEIGHT = 3;
                   CELL_WIDTH = 6;
                   x = 40+(7-i)*48-CELL_WIDTH;
               }
               // numCols is how many groups fit stacked in one column of the box height: 150/15=10
               // for category 4, 100/10=10 for category 5, and 50/10=5 for category 6, which is
               // capped at 4.
               int numCols = (7-i)*50/(CELL_HEIGHT*5);
               if (i == 6 && numCols > 4)
                   numCols = 4;
               y = 370-(7-i)*50;
               k = buttonData[i];
               int itr = k/5;
               // Here each group sits alone on its row in the right column, and y steps down 4H
               // after each group.
               for(p=0; p<itr && p<numCols; p++){//only draw columns that fit box
                   if (i == 6)
                       x = 40+(7-i+1)*48-CELL_WIDTH;
                   else if(i == 5){
                       x = 40+(int)(((7-i+.5)*48))-CELL_WIDTH;
                   }else
                       x = 40+(7-i)*48-CELL_WIDTH;

                   g.setColor(Color.black);
                   g.drawRect(x,y,CELL_WIDTH,CELL_HEIGHT);
                   g.setColor(boxColor);
                   g.fillRect(x+1,y+1,CELL_WIDTH-1,CELL_HEIGHT-1);
                   x = x-(CELL_WIDTH*2);
                   g.setColor(Color.black);
                   g.drawRect(x,y,CELL_WIDTH,CELL_HEIGHT);
                   g.setColor(boxColor);
                   g.fillRect(x+1,y+1,CELL_WIDTH-1,CELL_HEIGHT-1);
                   x = x+CELL_WIDTH;
                   y = y + (CELL_HEIGHT);
                   g.setColor(Color.black);
                   g.drawRect(x,y,CELL_WIDTH,CELL_HEIGHT);
                   g.setColor(boxColor);
                   g.fillRect(x+1,y+1,CELL_WIDTH-1,CELL_HEIGHT-1);
                   y = y + (CELL_HEIGHT);
                   x = x+(CELL_WIDTH);
                   g.setColor(Color.black);
                   g.drawRect(x,y,CELL_WIDTH,CELL_HEIGHT);
                   g.setColor(boxColor);
                   g.fillRect(x+1,y+1,CELL_WIDTH-1,CELL_HEIGHT-1);
                   x = x-CELL_WIDTH*2;
                   g.setColor(Color.black);
                   g.drawRect(x,y,CELL_WIDTH,CELL_HEIGHT);
                   g.setColor(boxColor);
                   g.fillRect(x+1,y+1,CELL_WIDTH-1,CELL_HEIGHT-1);
                   y = y +(CELL_HEIGHT*2);
               }//top-down draw done
               if (p == numCols && p < itr){ //if we Couldnt draw them all we need to draw them  backwards up the side
                   y = 370-(7-i)*50;
               }
               // Extra groups go into columns further left, two groups per column. An even group
               // moves 2W left of where the previous group ended, which is 4W left of that group's
               // start; an odd group stacks below it. After the odd group, y jumps back up 6H to
               // the box top, so the next pair starts a new column.
               for(; p<itr; p++){//draw the remaining groups alongside
                   if(p%2 == 0)
                       x = x-(CELL_WIDTH*2);
                   else
                       x = x+(CELL_WIDTH*2);
                   g.setColor(Color.black);
                   g.drawRect(x,y,CELL_WIDTH,CELL_HEIGHT);
                   g.setColor(boxColor);
                   g.fillRect(x+1,y+1,CELL_WIDTH-1,CELL_HEIGHT-1);
                   x = x-(CELL_WIDTH*2);
                   g.setColor(Color.black);
                   g.drawRect(x,y,CELL_WIDTH,CELL_HEIGHT);
                   g.setColor(boxColor);
                   g.fillRect(x+1,y+1,CELL_WIDTH-1,CELL_HEIGHT-1);
                   x = x+CELL_WIDTH;
                   y = y + (CELL_HEIGHT);
                   g.setColor(Color.black);
                   g.drawRect(x,y,CELL_WIDTH,CELL_HEIGHT);
                   g.setColor(boxColor);
                   g.fillRect(x+1,y+1,CELL_WIDTH-1,CELL_HEIGHT-1);
                   y = y + (CELL_HEIGHT);
                   x = x+(CELL_WIDTH);
                   g.setColor(Color.black);
                   g.drawRect(x,y,CELL_WIDTH,CELL_HEIGHT);
                   g.setColor(boxColor);
                   g.fillRect(x+1,y+1,CELL_WIDTH-1,CELL_HEIGHT-1);
                   x = x-CELL_WIDTH*2;
                   g.setColor(Color.black);
                   g.drawRect(x,y,CELL_WIDTH,CELL_HEIGHT);
                   g.setColor(boxColor);
                   g.fillRect(x+1,y+1,CELL_WIDTH-1,CELL_HEIGHT-1);
                   if ((p%2) == 0)
                       y = y +(CELL_HEIGHT*2);
                   else
                       y = y -(CELL_HEIGHT*6);

               }
               // Sets the cursor for the leftover cells. After an odd number of extra groups (p
               // even and past numCols) it starts a new column at the top. With no groups it keeps
               // the starting corner. Otherwise it undoes the last group's 2W left shift, so the
               // cells land below that group in the same column.
               if((p%2 == 0) && p > numCols){
                       x = x-(CELL_WIDTH*2);
                   }
               else if(p == 0){

               }
               else{
                   x = x+(CELL_WIDTH*2);
               }

               itr = k%5;
               if (itr != 0){
                   g.setColor(Color.black);
                   g.drawRect(x,y,CELL_WIDTH,CELL_HEIGHT);
                   g.setColor(boxColor);
                   g.fillRect(x+1,y+1,CELL_WIDTH-1,CELL_HEIGHT-1);
                   x = x -(CELL_WIDTH*2); //to the left then
               }
               if (itr > 1 ){
                   g.setColor(Color.black);
                   g.drawRect(x,y,CELL_WIDTH,CELL_HEIGHT);
                   g.setColor(boxColor);
                   g.fillRect(x+1,y+1,CELL_WIDTH-1,CELL_HEIGHT-1);
                   x = x + CELL_WIDTH;
                   y = y + CELL_HEIGHT;
               }
               if (itr > 2 ){
                   g.setColor(Color.black);
                   g.drawRect(x,y,CELL_WIDTH,CELL_HEIGHT);
                   g.setColor(boxColor);
                   g.fillRect(x+1,y+1,CELL_WIDTH-1,CELL_HEIGHT-1);
                   y = y + CELL_HEIGHT;
                   x = x+ CELL_WIDTH;
               }
               if (itr > 3){
                   g.setColor(Color.black);
                   g.drawRect(x,y,CELL_WIDTH,CELL_HEIGHT);
                   g.setColor(boxColor);
                   g.fillRect(x+1,y+1,CELL_WIDTH-1,CELL_HEIGHT-1);
                   x = x -CELL_WIDTH*2;
               }
           }

           // The overlay is drawn after the cells so points sit on top; each data item becomes a
           // 4x4 square placed from its two Floats.
           if (bCurve == true){
               CELL_WIDTH = 4;
               CELL_HEIGHT = 4;
               if (((Vector)realData.elementAt(0)).size() > 0)
                   System.out.println( ((Float)((Vector)((Vector)realData.elementAt(0)).elementAt(0)).elementAt(0)).floatValue());
               for(int z=0; z<7; z++){
                   for (int i=0; i<((Vector)realData.elementAt(z)).size(); i++){
                       Float h = new Float((((Float)((Vector)((Vector)realData.elementAt(z)).elementAt(i)).elementAt(0)).floatValue())/12);
                       Float m = new Float((((Float)((Vector)((Vector)realData.elementAt(z)).elementAt(i)).elementAt(0)).floatValue()));
                       Float s = new Float((((Float)((Vector)((Vector)realData.elementAt(z)).elementAt(i)).elementAt(1)).floatValue()));
                       // Element 0, value m, is split into whole twelves at 48 px each and the
                       // remainder at 4 px each, minus 2 to centre the square. For m=30:
                       // 40+2*48+6*4-2=158.
                       x = 40+h.intValue()*48+(m.intValue()%12)*4-2;
                       // The y scale is piecewise on element 1, value s: 1 px per unit from 50 up,
                       // 2 px per unit from 25 to 50, and 4 px per unit below 25, matching the
                       // uneven y labels. For s=120, r is 2 and y=370-4*50-20-2=148.
                       if ((Float)((Vector)((Vector)realData.elementAt(z)).elementAt(i)).elementAt(1) >= 50){
                           Float r = new Float((((Float)((Vector)((Vector)realData.elementAt(z)).elementAt(i)).elementAt(1)).floatValue())/50);
                           y = (370-(((r.intValue() + 2))*50)) - (s.intValue()%50)-2;
                       }
                       else if((Float)((Vector)((Vector)realData.elementAt(z)).elementAt(i)).elementAt(1) < 50 && (Float)((Vector)((Vector)realData.elementAt(z)).elementAt(i)).elementAt(1) >= 25){
                           y = 270-(s.intValue()%25)*2-2;
                       }
                       else if((Float)((Vector)((Vector)realData.elementAt(z)).elementAt(i)).elementAt(1) < 25){
                           if ( (Float)((Vector)((Vector)realData.elementAt(z)).elementAt(i)).elementAt(1)< 12)
                           y = 370-(s.intValue()%12)*4-2;
                           else
                           y = 320-(s.intValue()%12)*4-2;
                       }
                       g.setColor(Color.black);
                       g.drawRect(x,y,CELL_WIDTH,CELL_HEIGHT);
                       // Items within the expected count are green; any beyond it are filled
                       // white.
                       if (i < sizesOrd[z]){
                           boxColor = Color.green;
                       }
                       else{
                           boxColor = new Color(255,255,255);
                       }
                       g.setColor(boxColor);
                       g.fillRect(x+1,y+1,CELL_WIDTH-1,CELL_HEIGHT-1);
                   }
               }
           }
       }
    }


    public void run(){
    }

    /**
     * Copies exactly seven counts, so v needs at least seven elements. bCurve is left unchanged,
     * so after a setDataSet the cells stay red and the overlay stays on.
     */
    public void paintRows(Integer [] v){
        bClear = false;
        System.arraycopy(v, 0, buttonData, 0, 7);
        repaint();
     }

    /**
     * Hides cells and points and switches to blue cells with no overlay, while leaving the stored
     * counts and data in place.
     */
    protected void clearAllIcons(){
        bClear = true;
        bCurve = false;
        repaint();
    }



}
