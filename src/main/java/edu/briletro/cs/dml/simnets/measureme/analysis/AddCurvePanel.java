/*
 * Draws a 512×450 chart panel with stacked 16×8 cells per size column, an optional comparison of
 * those counts against a target data set, and two smooth curves for a chosen event. The per-column
 * counts in buttonData come either from paintRows or from run(), which generates them frame by
 * frame on the thread start() creates. setDataSet picks the curve points and turns curve drawing
 * on. paintComponent reads bClear, bCalc and bCurve to decide which layers to draw, and every
 * layer shares the baseline of 380. Progress is reported through three copy-on-write listener
 * lists.
 */
package edu.briletro.cs.dml.simnets.measureme.analysis;

import com.borland.jbcl.control.TransparentImage;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Stroke;
import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;

public class AddCurvePanel extends JPanel implements Runnable{

	xAxisPanel xPanel1 = new xAxisPanel(11,45);
	yAxisPanel yPanel1 = new yAxisPanel(9,40,380);

	/**
	 * Index 0 is blank, so the first tick has no label; the other ten run 3 through 12.
	 */
	Object[] xLabels =
			{"", "3","4","5","6","7","8","9","10","11","12"};
	Object [] yLabels =
			{" 5","10","15","20","25","30","35","40","45"};

	boolean bCurve = false;
	boolean bCalc = false;
	protected int numpoints = 6;
	protected double t;
	protected double k = .05;

	TransparentImage caption1 = new TransparentImage();
	TransparentImage stick3 = new TransparentImage();
	JTextArea instr = new JTextArea();

	/**
	 * Each unit in a column is a 16×8 pixel cell, so 42 units rise 336 pixels, the tallest curve
	 * height used in computeNewDataSet.
	 */
	protected final int CELL_WIDTH = 16;
	protected final int CELL_HEIGHT = 8;
	protected final int PARTITION_COUNT = 32;

	/**
	 * Only the y of each entry is used, because paintComponent rebuilds x from the index. The
	 * lengths come from numpoints at construction, and the curve formulas below are written for
	 * exactly six points.
	 */
	protected Point[] malePoints = new Point[numpoints];
	protected Point[] fmlePoints = new Point[numpoints];
	protected Point[] control = new Point[numpoints];
	protected boolean bPainting = false;
	/**
	 * Shared baseline: the axes, the bottom of every cell column and the zero level of both curves
	 * sit on it.
	 */
	protected int CELL_BASE_LINE = 380;
	protected int y=0;
	/**
	 * Per-column target counts; the comparison layer indexes it at the same positions as
	 * buttonData, so it must be at least that long.
	 */
	protected Integer[] dataSet = null;
	boolean bClear = false;
	protected int x = 54;

	boolean introAnim = false;
	Vector buttonData = new Vector();
	boolean bAnim = false;
	Thread myRunThread = null;

	Image grnDollar = null;
	Image redDollar = null;

	/**
	 * Each list is replaced by the add and remove methods rather than changed in place, so a fire
	 * method can loop over the vector it read without locking.
	 */
	protected transient Vector curveDrawingCompletedListeners;
	protected transient Vector AnimCompletedListeners;
	protected transient Vector SleepCompletedListeners;

	XYLayout xYLayout1 = new XYLayout();
	TitledBorder titledBorder1;

	public AddCurvePanel() {
		jbInit();
	}

	public void jbInit() {

		titledBorder1 = new TitledBorder("");

		xYLayout1.setWidth(512);
		xYLayout1.setHeight(450);

		setBackground(Color.white);
		setLayout(xYLayout1);

		caption1.setDrawEdge(false);
		instr.setLineWrap(true);
		// Disabled so the text can't be edited; the disabled text colour below keeps the words
		// white.
		instr.disable();
		instr.setDisabledTextColor(Color.white);
		instr.setWrapStyleWord(true);
		instr.setFont(new Font("SansSerif", 1, 20));
		instr.setForeground(Color.white);
		instr.setBackground(Color.blue);

		stick3.setDrawEdge(false);

		try
		{
			caption1.setImageName("c:\\analysisart\\Caption487x240.gif");
			stick3.setImageName("c:\\analysisart\\Stick240x240.gif");

			grnDollar = Toolkit.getDefaultToolkit().getImage("c:\\analysisart\\GreenMoney.gif");
			redDollar = Toolkit.getDefaultToolkit().getImage("c:\\analysisart\\RedMoney.gif");

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		caption1.setVisible(true);

		instr.setText("You own a roller skating rink that holds many different events.  "+
				"Your job is to order skates for your rental stock in preparation for these events.  "+
				"I will give you an example.");
		// This colour replaces the blue background set above.
		instr.setBackground(new Color(51,102,255));
		instr.setVisible(true);

		stick3.setVisible(false);


		// Positions are absolute pixels: the x-axis strip sits just under baseline 380, and the
		// y-axis strip fills the 25 pixels to the left of the plot.
		add(xPanel1, new XYConstraints(25,381,512,49));
		add(yPanel1, new XYConstraints(0,0,25,380));
		add(instr, new XYConstraints(75, 25, 387, 190));
		add(caption1, new XYConstraints(25,0,-1,-1));
		add(stick3, new XYConstraints(295,10,-1,-1));
	}

	/**
	 * The points are computed before repaint is requested. repaint only queues the paint, so curve
	 * listeners hear that the curve is done before it is actually drawn.
	 */
	public void setDataSet(Integer[] newDataSet,String evnt) {
		bCurve=true;
		dataSet = newDataSet;
		computeNewDataSet(evnt);
		this.repaint();
		fireCurveDone(new CurveDrawingCompletedEvent(this));
	}

	/**
	 * Heights are picked by exact, case-sensitive event name, and any other name falls to the last
	 * branch. A null name throws NullPointerException. Each height is subtracted from the
	 * baseline, so "gala" male point 2 lands at y = 380 - 152 = 228.
	 */
	protected void computeNewDataSet(String evnt) {

		if(evnt.equals("gala")){
			malePoints[0] = new Point(0,CELL_BASE_LINE-0);
			malePoints[1] = new Point(0,CELL_BASE_LINE-0);
			malePoints[2] = new Point(0,CELL_BASE_LINE-152);
			malePoints[3] = new Point(0,CELL_BASE_LINE-320);
			malePoints[4] = new Point(0,CELL_BASE_LINE-320);
			malePoints[5] = new Point(0,CELL_BASE_LINE-152);

			fmlePoints[0] = new Point(0,CELL_BASE_LINE-0);
			fmlePoints[1] = new Point(0,CELL_BASE_LINE-168);
			fmlePoints[2] = new Point(0,CELL_BASE_LINE-336);
			fmlePoints[3] = new Point(0,CELL_BASE_LINE-336);
			fmlePoints[4] = new Point(0,CELL_BASE_LINE-168);
			fmlePoints[5] = new Point(0,CELL_BASE_LINE-0);

		}
		else if(evnt.equals("prom"))
		{
			malePoints[0] = new Point(0,CELL_BASE_LINE-0);
			malePoints[1] = new Point(0,CELL_BASE_LINE-0);
			malePoints[2] = new Point(0,CELL_BASE_LINE-56);
			malePoints[3] = new Point(0,CELL_BASE_LINE-176);
			malePoints[4] = new Point(0,CELL_BASE_LINE-336);
			malePoints[5] = new Point(0,CELL_BASE_LINE-56);

			fmlePoints[0] = new Point(0,CELL_BASE_LINE-0);
			fmlePoints[1] = new Point(0,CELL_BASE_LINE-56);
			fmlePoints[2] = new Point(0,CELL_BASE_LINE-176);
			fmlePoints[3] = new Point(0,CELL_BASE_LINE-336);
			fmlePoints[4] = new Point(0,CELL_BASE_LINE-72);
			fmlePoints[5] = new Point(0,CELL_BASE_LINE-0);

		}
		else if(evnt.equals("NBA"))
		{
			malePoints[0] = new Point(0,CELL_BASE_LINE-0);
			malePoints[1] = new Point(0,CELL_BASE_LINE-0);
			malePoints[2] = new Point(0,CELL_BASE_LINE-0);
			malePoints[3] = new Point(0,CELL_BASE_LINE-0);
			malePoints[4] = new Point(0,CELL_BASE_LINE-72);
			malePoints[5] = new Point(0,CELL_BASE_LINE-336);

			fmlePoints[0] = new Point(0,CELL_BASE_LINE-0);
			fmlePoints[1] = new Point(0,CELL_BASE_LINE-0);
			fmlePoints[2] = new Point(0,CELL_BASE_LINE-0);
			fmlePoints[3] = new Point(0,CELL_BASE_LINE-0);
			fmlePoints[4] = new Point(0,CELL_BASE_LINE-0);
			fmlePoints[5] = new Point(0,CELL_BASE_LINE-0);

		}
		else
		{
			malePoints[0] = new Point(0,CELL_BASE_LINE-0);
			malePoints[1] = new Point(0,CELL_BASE_LINE-0);
			malePoints[2] = new Point(0,CELL_BASE_LINE-0);
			malePoints[3] = new Point(0,CELL_BASE_LINE-24);
			malePoints[4] = new Point(0,CELL_BASE_LINE-144);
			malePoints[5] = new Point(0,CELL_BASE_LINE-336);

			fmlePoints[0] = new Point(0,CELL_BASE_LINE-336);
			fmlePoints[1] = new Point(0,CELL_BASE_LINE-144);
			fmlePoints[2] = new Point(0,CELL_BASE_LINE-24);
			fmlePoints[3] = new Point(0,CELL_BASE_LINE-0);
			fmlePoints[4] = new Point(0,CELL_BASE_LINE-0);
			fmlePoints[5] = new Point(0,CELL_BASE_LINE-0);
		}
	}

	protected void paintAxisLabels(Graphics g) {
		// Paint Cartesian Axes...
		g.drawLine(25, CELL_BASE_LINE, 512, CELL_BASE_LINE);
	    // The vertical axis runs from the baseline up to y = 380 - 360 = 20.
	    g.drawLine(25, CELL_BASE_LINE, 25, CELL_BASE_LINE-(CELL_BASE_LINE-20));
		// Paint X & Y Scale Labels...
	    xPanel1.setScoreLabels(xLabels,"SIZES");
	    yPanel1.setScoreLabels(yLabels);
	} // paintAxisLabels method...

	protected void paintComponent(Graphics g) {
		bPainting = true;
	     super.paintComponent(g);
	    paintAxisLabels(g);

	    // Plain-count layer in two passes. The first covers indices 0 to size/2 - 1 from x 54; the
	    // second starts at index 10 from x 70. Both step 45 pixels, so each second-pass column
	    // sits 16 pixels right of its partner. With the 20 entries run() supplies, each pass draws
	    // ten columns.
	    if( (!bClear) && (!bCalc) )
	    {
	    	x = 54;
	    	y =(CELL_BASE_LINE - (CELL_HEIGHT) );

	    	System.out.println(buttonData.size());

	    	for(int i =0 ; i < (buttonData.size()/2) ; i++ )
			{

	    		// Each unit draws a 16×8 outline and a fill inset by one pixel, then moves up 8; a
	    		// count of 3 fills cells at y 372, 364 and 356.
	    		for(int p = 0; p <  ( (Integer)(buttonData.elementAt(i)) ).intValue(); p++)
	    		{
	    			g.setColor(Color.black);
	    			g.drawRect(x,y,CELL_WIDTH,CELL_HEIGHT);
	    			g.setColor(Color.blue);
	    			g.fillRect(x+1,y+1,CELL_WIDTH-1,CELL_HEIGHT-1);

	    			y-= (CELL_HEIGHT);


	    		}

	    		x+= 45;
	    		y=(CELL_BASE_LINE - (CELL_HEIGHT) );

			}



	    	x = 70;
	    	y =(CELL_BASE_LINE - (CELL_HEIGHT) );

	    	for(int i =10 ; i < buttonData.size() ; i++ )
			{

	    		for(int p = 0; p <  ( (Integer)(buttonData.elementAt(i)) ).intValue(); p++)
	    		{
	    			g.setColor(Color.black);
	    			g.drawRect(x,y,CELL_WIDTH,CELL_HEIGHT);
	    			g.setColor(Color.yellow);
	    			g.fillRect(x+1,y+1,CELL_WIDTH-1,CELL_HEIGHT-1);

	    			y-= (CELL_HEIGHT);


	    		}

	    		x+= 45;
	    		y=(CELL_BASE_LINE - (CELL_HEIGHT) );

			}

	    }


	// Comparison layer: units below dataSet[i] use grnDollar and the rest use redDollar, and empty
	// outlines fill any gap up to dataSet[i]. Count 5 with target 3 gives three grnDollar, two
	// redDollar and no outlines. Count 2 with target 4 gives two grnDollar, then outlines at units
	// 2 and 3.
	if( (bCalc) && (!bClear) )
	{
		x = 54;
		int p = 0;
		y = (CELL_BASE_LINE - (CELL_HEIGHT));


		for(int i =0 ; i < (buttonData.size()/2) ; i++ )
		{
			for( p = 0; p <  ( (Integer)(buttonData.elementAt(i)) ).intValue(); p++ )
			{
				if( p< dataSet[i] )
				{
					g.drawImage(grnDollar,x,y,this);
					y-= (CELL_HEIGHT);
				}//purchase was needed..

				else
				{
					g.drawImage(redDollar,x,y,this);
					y-= (CELL_HEIGHT);
				} // extra and wasted purchase... no need for..

			}

		 // Starts where the image loop stopped, so outlines appear only above the drawn units and
		 // only when the target is higher.
		 for( p = (((Integer)buttonData.elementAt(i)).intValue()); p < (dataSet[i]) ;p++)
			{
				g.setColor(Color.black);
				g.drawRect(x,y,CELL_WIDTH,CELL_HEIGHT);
				y-= (CELL_HEIGHT);
			}


			x+= 45;
			y=(CELL_BASE_LINE - (CELL_HEIGHT) );

		}



		x = 70;
		y =(CELL_BASE_LINE - (CELL_HEIGHT) );

		for(int i =10 ; i < buttonData.size() ; i++ )
		{

			for( p = 0; p <  ( (Integer)(buttonData.elementAt(i)) ).intValue(); p++)
			{
				if( p <dataSet[i] )
				{
					g.drawImage(grnDollar,x,y,this);
					y-= (CELL_HEIGHT);

				}// purchase was needed..

				else
				{
					g.drawImage(redDollar,x,y,this);
					y-= (CELL_HEIGHT);
				}// extra and wasted purchase... no need for..

			}

		for(p = (((Integer)buttonData.elementAt(i)).intValue()); p <( dataSet[i] );p++)
			{
				g.setColor(Color.black);
				g.drawRect(x,y,CELL_WIDTH,CELL_HEIGHT);
				y-= (CELL_HEIGHT);
			}


			x+= 45;
			y=(CELL_BASE_LINE - (CELL_HEIGHT) );

		}


	}

	    // Curve layer: the first pass draws the male points in blue, then swaps in the female
	    // points and draws them in yellow on the second pass.
	    if((bCurve) &&  (!bClear) )
	    {


	    	Point[] points = new Point[numpoints];
	    	// Saves the current stroke so it can be put back after the 8-pixel round stroke used
	    	// for the curves.
	    	Stroke oldStroke = ((Graphics2D)g).getStroke();
	    	((Graphics2D)g).setStroke(new BasicStroke(8f, BasicStroke.CAP_ROUND,
		    		BasicStroke.JOIN_MITER));
	    	// 487 / 5 = 97, so the six points sit at x 25, 122, 219, 316, 413 and 510.
	    	int increment = 487/(numpoints-1);

	    	for(int i = 0; i < numpoints; i++) {
	    		points[i] = new Point(i*increment+25,malePoints[i].y);
		    }

			g.setColor(Color.blue);

	    	for(int r=0; r < 2; r++ )
	    	{

				   // The end points act as their own control points, and the inner four are fixed
				   // weighted sums of all six points. control[1] keeps the plain y of points[1]
				   // instead of a weighted y.
				   control[0] = new Point(points[0].x,points[0].y);
				   control[numpoints-1] = new Point(points[numpoints-1].x,points[numpoints-1].y);

				   // Compute the control point positions
				   int x1 = (int)(1.6077*points[1].x -  .26794*points[0].x - .43062*points[2].x +
						   .11483*points[3].x - .028708*points[4].x + .004785*points[5].x);
				   int y1 = points[1].y;
				   control[1] = new Point(x1,y1);

				   x1 = (int)(-.43062*points[1].x + .07177*points[0].x + 1.7225*points[2].x -
						   .45933*points[3].x + .11483*points[4].x - .019139*points[5].x);
				   y1 = (int)(-.43062*points[1].y + .07177*points[0].y + 1.7225*points[2].y -
						   .45933*points[3].y + .11483*points[4].y - .019139*points[5].y);
				   control[2] = new Point(x1,y1);

				   x1 = (int)(.11483*points[1].x - .019139*points[0].x - .45933*points[2].x +
						   1.7225*points[3].x - .43062*points[4].x + .07177*points[5].x);
				   y1 = (int)(.11483*points[1].y - .019139*points[0].y - .45933*points[2].y +
						   1.7225*points[3].y - .43062*points[4].y + .07177*points[5].y);
				   control[3] = new Point(x1,y1);

				   x1 = (int)(-.028708*points[1].x + .004785*points[0].x + .114835*points[2].x -
						   .43062*points[3].x + 1.6077*points[4].x - .26794*points[5].x);
				   y1 = (int)(-.028708*points[1].y + .004785*points[0].y + .114835*points[2].y -
						   .43062*points[3].y + 1.6077*points[4].y - .26794*points[5].y);
				   control[4] = new Point(x1,y1);

				   // Draw the curve using the control points and the formula
				   //	P(t) = B0(1-t)^3 + 3*B1(1-t)^2*t + 3*B2(1-t)*t^2 + B3*t^3
				   x1 = points[0].x;
				   y1 = points[0].y;
				   // Each segment from i-1 to i is a cubic Bezier whose inner handles lie at the
				   // thirds between control[i-1] and control[i]. With u = t - (i-1) stepping by k
				   // = 0.05 from 0 toward 1, about 21 samples per segment are joined by short
				   // lines. x1 and y1 carry the last sample into the next segment.
				   for (int i = 1; i < numpoints; i++) {
					for (t = i-1; t <= i; t+=k) {

				 	  int x2 = (int)(points[i-1].x + (t-(i-1)) * ((-3*points[i-1].x+3*(.6667*control[i-1].x+.3333*control[i].x)) +
				 	                                             (t-(i-1)) * ((3*points[i-1].x-6*(.6667*control[i-1].x+.3333*control[i].x)+ 3*(.3333*control[i-1].x+.6667*control[i].x)) +
				 	                                            (-points[i-1].x + 3*(.6667*control[i-1].x + .3333*control[i].x) -
				  				                                     3*(.3333*control[i-1].x+.6667*control[i].x) + points[i].x) * (t-(i-1)))));

				      int y2 = (int)(points[i-1].y + (t-(i-1)) * ((-3*points[i-1].y+3*(.6667*control[i-1].y+.3333*control[i].y)) +
				                                                ( t-(i-1)) * ((3*points[i-1].y-6*(.6667*control[i-1].y+.3333*control[i].y)+ 3*(.3333*control[i-1].y+.6667*control[i].y)) +
				                                               (-points[i-1].y + 3*(.6667*control[i-1].y + .3333*control[i].y) -
				 				                                     3*(.3333*control[i-1].y+.6667*control[i].y) + points[i].y) * (t-(i-1)))));

				      g.drawLine(x1,y1,x2,y2);
				      x1 = x2;
				      y1 = y2;
					}
				   }

				   for(int i = 0; i < numpoints; i++) {
				 	  points[i] = new Point(i*increment+25,fmlePoints[i].y);
				   }

				  g.setColor(Color.yellow);
			}


	((Graphics2D)g).setStroke(oldStroke);
	bPainting=false;
	}

	}


	/**
	 * Only requests a repaint; what disappears depends on the flags and buttonData when the paint
	 * runs.
	 */
	public void clearAllIcons()
	{
			this.repaint();
	}

	/**
	 * Body of the thread start() creates. It clears buttonData, pauses 1.5 s and tells sleep
	 * listeners. Then, for heights 1 to 15, it fills 20 entries with that height, repaints, waits
	 * 0.6 s, clears the entries and tells anim listeners. Listeners are called on this background
	 * thread, not the Swing event thread.
	 */
	public void run()
	{
		buttonData.removeAllElements();
		try
		{ Thread.sleep(1500); }
		catch(Exception ex)
		{ ex.printStackTrace();	}

		fireSleepDone(new SleepCompletedEvent(this));

		for(int i = 1 ; i <= 15; i++)
		{
			// Checked once per frame: the loop ends when bAnim is false or stop() or a later
			// start() has replaced myRunThread, so a stop takes effect only after the current
			// frame's wait and notification.
			if(bAnim && myRunThread == Thread.currentThread())
			{
				// Twenty equal entries give ten columns of height i in each pass of the
				// plain-count layer.
				for(int p = 0; p < 20 ; p++)
					buttonData.addElement(new Integer(i));

				System.out.println(buttonData.elementAt(0));

				this.repaint();

				try
				{ Thread.sleep(600);}
				catch(Exception ex)
				{ ex.printStackTrace();}

				buttonData.removeAllElements();
				fireAnimDone(new AnimCompletedEvent(this));
			}
			else
			{
			break;
			}

		}

	}

	/**
	 * Stores the caller's vector itself, so changes the caller makes afterwards show on the next
	 * paint.
	 */
	public void paintRows(Vector v)
	{
		buttonData = v;
		System.out.println("Before repaint");
		this.repaint();
	}

	/**
	 * Copies the list, adds the listener only if it is absent, then swaps the reference.
	 * Duplicates are ignored, and a fire already looping keeps its old snapshot.
	 */
	public synchronized void addCurveDrawingCompletedListener(CurveDrawingCompletedListener l) {

		Vector v = curveDrawingCompletedListeners == null ? new Vector(2) : (Vector) curveDrawingCompletedListeners.clone();
		if(!v.contains(l)) {
			v.addElement(l);
			curveDrawingCompletedListeners = v;
		}
	}

	/**
	 * Not synchronized: it reads the current list once and calls the listeners in the order they
	 * were added, on the caller's thread.
	 */
	protected void fireCurveDone(CurveDrawingCompletedEvent e) {
		if (curveDrawingCompletedListeners != null) {
			Vector listeners = curveDrawingCompletedListeners;
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((CurveDrawingCompletedListener) listeners.elementAt(i)).curveDone(e);
			}
		}
	}

	/**
	 * Does nothing for a listener that was never added; otherwise it swaps in a copy without that
	 * listener.
	 */
	public synchronized void removeCurveDrawingCompletedListener(CurveDrawingCompletedListener l) {
		if (curveDrawingCompletedListeners != null && curveDrawingCompletedListeners.contains(l)) {
			Vector v = (Vector) curveDrawingCompletedListeners.clone();
			v.removeElement(l);
			curveDrawingCompletedListeners = v;
		}
	}



	/**
	 * Each call starts a new thread and makes it the current one, so any earlier animation thread
	 * stops at its next frame check.
	 */
	public void start() {

		myRunThread = new Thread(this);
		myRunThread.start();

	}


	/**
	 * The thread is not interrupted; clearing myRunThread only makes run() break at its next
	 * check.
	 */
	public void stop() {
		System.out.println("thread stopped");

		myRunThread = null;

	}


	/**
	 * Same copy-on-write rule as addCurveDrawingCompletedListener, which also applies to the sleep
	 * list below.
	 */
	public synchronized void addAnimCompletedListener(AnimCompletedListener l) {

		Vector v = AnimCompletedListeners == null ? new Vector(2) : (Vector) AnimCompletedListeners.clone();
		if(!v.contains(l)) {
			v.addElement(l);
			AnimCompletedListeners = v;
		}
	}

	public synchronized void addSleepCompletedListener(SleepCompletedListener l) {

		Vector v = SleepCompletedListeners == null ? new Vector(2) : (Vector) SleepCompletedListeners.clone();
		if(!v.contains(l)) {
			v.addElement(l);
			SleepCompletedListeners = v;
		}
	}


	/**
	 * Prints the listener count, then calls each listener; in run() this happens once per
	 * animation frame.
	 */
	protected void fireAnimDone(AnimCompletedEvent e) {
		if (AnimCompletedListeners != null) {
			Vector listeners = AnimCompletedListeners;

			int count = listeners.size();
			System.out.println(count);
			for (int i = 0; i < count; i++) {
				((AnimCompletedListener) listeners.elementAt(i)).animDone(e);
			}
		}
	}

	protected void fireSleepDone(SleepCompletedEvent e) {
		if (SleepCompletedListeners != null) {
			Vector listeners = SleepCompletedListeners;

			int count = listeners.size();
			System.out.println(count);
			for (int i = 0; i < count; i++) {
				((SleepCompletedListener) listeners.elementAt(i)).sleepDone(e);
			}
		}
	}

	public synchronized void removeAnimCompletedListener(AnimCompletedListener l) {
		if (AnimCompletedListeners != null && AnimCompletedListeners.contains(l)) {
			Vector v = (Vector) AnimCompletedListeners.clone();
			v.removeElement(l);
			AnimCompletedListeners = v;
		}
	}

	public synchronized void removeSleepCompletedListener(SleepCompletedListener l) {
		if (SleepCompletedListeners != null && SleepCompletedListeners.contains(l)) {
			Vector v = (Vector) SleepCompletedListeners.clone();
			v.removeElement(l);
			SleepCompletedListeners = v;
		}
	}

}
