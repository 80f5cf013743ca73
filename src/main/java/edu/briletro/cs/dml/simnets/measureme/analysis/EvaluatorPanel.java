/*
 * Shows how a visitor's score on one exhibit compares with others, as an animated bar chart of ten
 * cells followed by a star dropped onto the visitor's cell and a percentile message. startAnim
 * stores the score and label interval, calls setScores to load bar heights from the analysis
 * service, or fixed data when too few are stored, and then starts a thread running run. run grows
 * each bar one unit at a time in animData, which paintComponent draws, then moves the star through
 * xPos, yPos and bStar and finally enables the two buttons. resetAll stops further bars, hides
 * bars and star and disables the buttons.
 */
package edu.briletro.cs.dml.simnets.measureme.analysis;

import com.borland.jbcl.control.TransparentImage;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import edu.briletro.cs.dml.simnets.measureme.dbase.QueryReplyRequest;
import edu.briletro.cs.dml.simnets.measureme.dbase.QueryResults;
import edu.briletro.cs.dml.simnets.measureme.dbase.ResultHolder;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * <p>Title: AnalysisArt</p>
 * <p>Description: Class which animates score data in an xy graph for the individual exhibits.</p>
 */
public class EvaluatorPanel extends JPanel implements Runnable
{
  JButton tryAgain = new JButton();
  JButton backToMen = new JButton();
  XYLayout xYLayout1 = new XYLayout();
  Integer tNum = null;
  JTextArea eval = new JTextArea();
  TransparentImage caption = new TransparentImage();
  AnalysisServiceInterface asi=null;
  int lastScore;
  int intrval;

  boolean bAnim=false;
  xAxisPanel xPanel1 = new xAxisPanel(11, 45);
  yAxisPanel yPanel1 = new yAxisPanel(9, 40, 420);
  JTextArea yLabel = new JTextArea();
  Object xLabels[] = null;
  /**
   * Y-axis labels run 5 to 45, matching bar heights in units where 45 is the tallest bar, at 8
   * pixels per unit and 360 pixels in all.
   */
  Object yLabels[] = new Object[]{" 5", "10", "15", "20", "25", "30", "35", "40", "45"};
  /**
   * scores holds the target height of each bar; animData holds the height drawn so far and must
   * have a slot for every bar.
   */
  Vector scores = new Vector();
  Vector animData = new Vector();
  ImageIcon tryIcon=null;
  ImageIcon menuIcon=null;
  /**
   * Pixel y of the x axis; bars grow upward from it.
   */
  int CELL_BASE_LINE=450;
  int CELL_WIDTH=45;
  String unts=null;
  Image star=null;
  int xPos;
  int yPos;
  /**
   * bClear hides the bars (set by resetAll, cleared by setScores); bStar shows the star at xPos,
   * yPos.
   */
  boolean bClear=false;
  boolean bStar=false;
  Thread myRunThread;
  String scoreField = null;

  /**
   * Constructor
   * @param o
   * @param unts
   * @param scrFld
   * @param asi
   */

  public EvaluatorPanel(Object o[],String unts,String scrFld,AnalysisServiceInterface asi)
  {
    this.asi = asi;
    xLabels = o;
    scoreField=scrFld;
    this.unts = unts;
    xYLayout1.setWidth(800);
    xYLayout1.setHeight(600);
    yLabel.setLineWrap(true);
    yLabel.disable();
    yLabel.setDisabledTextColor(Color.black);
    yLabel.setWrapStyleWord(true);
    yLabel.setFont(new Font("SansSerif", 1, 12));
    yLabel.setText("Number of People With This Score");

   star =   Toolkit.getDefaultToolkit().getImage("c:\\analysisart\\lrgstar.gif");
    this.setBackground(Color.white);
    this.setLayout(xYLayout1);
    eval.setBackground(Color.yellow);
    try
    {
      caption.setImageName("c:\\analysisart\\Hero6capt200x450yellow.gif");
    }
    catch(Exception ex)
    {
    }

    caption.setDrawEdge(false);
    this.add(backToMen, new XYConstraints(580, 500, 150, 50));
    this.add(tryAgain, new XYConstraints(410, 500, 150, 50));
    this.add(xPanel1, new XYConstraints(75, 451, 557, 49));
    this.add(yPanel1, new XYConstraints(50, 30, 25, 420));
    this.add(yLabel, new XYConstraints(5, 75, 45, 300));
    eval.setWrapStyleWord(true);
    eval.setFont(new Font("SansSerif", 1, 16));
    eval.setForeground(Color.black);

    eval.setLineWrap(true);
    eval.disable();
    eval.setDisabledTextColor(Color.black);
    tryIcon = new ImageIcon("C:\\analysisart\\tryagainorange.gif");
    menuIcon = new ImageIcon("C:\\analysisart\\backmenuorange.gif");
    tryAgain.setIcon(tryIcon);
    tryAgain.setDisabledIcon(tryIcon);
    tryAgain.setBackground(Color.white);
    tryAgain.setRequestFocusEnabled(false);
    tryAgain.setBorderPainted(false);
    backToMen.setIcon(menuIcon);
    backToMen.setDisabledIcon(menuIcon);
    backToMen.setBackground(Color.white);
    backToMen.setRequestFocusEnabled(false);
    backToMen.setBorderPainted(false);
    backToMen.setEnabled(false);
    tryAgain.setEnabled(false);
    this.add(eval, new XYConstraints(610, 60, 140, 350));
    this.add(caption, new XYConstraints(580, 10, -1, -1));
  }


  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    paintAxisLabels(g);
    if(!bClear)
    {
      for (int i = 0; i < animData.size(); ++i)
      {
        int x = 75 + i * CELL_WIDTH;
        g.setColor(Color.black);
        // Each unit of bar height is 8 pixels; the outline is drawn first and the fill inset by
        // one pixel, alternating red and orange by cell index.
        g.drawRect(x, CELL_BASE_LINE - (((Integer) animData.elementAt(i)).intValue()*8), CELL_WIDTH,
                   (((Integer) animData.elementAt(i)).intValue()*8));
        if(i % 2==0)
          g.setColor(Color.red);
        else
          g.setColor(new Color(255,127,0));
        g.fillRect( (x + 1),
                   CELL_BASE_LINE - ( ( ( (Integer) animData.elementAt(i)).intValue()*8) - 1),
                   CELL_WIDTH - 1,
                   ( ( (Integer) animData.elementAt(i)).intValue()*8) - 1);
      }
    }
    if(bStar)
    {

       g.drawImage(star,xPos,yPos,this);
    }
  }

  protected void paintAxisLabels(Graphics g)
  {
    g.setColor(Color.black);
    // The x axis spans 450 pixels, ten cells of CELL_WIDTH, and the y axis 360 pixels, the height
    // of a 45-unit bar.
    g.drawLine(75, CELL_BASE_LINE, 525, CELL_BASE_LINE);
    g.drawLine(75, CELL_BASE_LINE, 75, CELL_BASE_LINE - 360);
    xPanel1.setScoreLabels(xLabels, unts);
    yPanel1.setScoreLabels(yLabels);
  }

  /**
   * Animates the score bars, then moves the star to the position of the
   * user's last score and shows the evaluation text.
   *
   */

  public void run()
  {
    int x,y;


    // bAnim is checked only between bars, so clearing it stops the growth after the current bar is
    // complete; each bar rises one unit every 50 ms.
    for (int p = 0; p < scores.size() && bAnim; p++)
    {
      for (int m = 1; m <= ( (Integer) scores.elementAt(p)).intValue(); m++)
      {
        animData.setElementAt(new Integer(m), p);
        this.repaint();
        try
        {
          Thread.sleep(50);
        }
        catch (Exception ex)
        {
        }
      }
    }
     boolean bFound=false;
     int i;
     // Exits with i one past the first label greater than lastScore, so i-2 is the cell holding
     // the score; with labels 0, 10, 20 and a score of 15 the match is at index 2, i ends at 3 and
     // the cell is 1. xLabels needs at least eleven numeric strings.
     for(i=0;i<11 && (!bFound);i++)                  //Look for range of numbers student scored in
    {
      if(lastScore>=Integer.parseInt((String)xLabels[i]))  //condition tested at ea loop iteration for < 11 & until range found
        bFound = false;
      else
        bFound=true;
    }
    //Determine precise x value in cell for star

    if(intrval<=45)
    {
       // intrval is the points per cell; up to 45 it becomes pixels per point, e.g. an interval of
       // 10 gives 4 pixels per point, so a score of 15 in the cell starting at 10 lands at 75 + 45
       // + 5 * 4 = 140.
       intrval = 45/intrval;
     x = 75+((i-2)*CELL_WIDTH)+(lastScore-Integer.parseInt((String)xLabels[i-2]))*intrval;
    }
    else
    {
      // For wider intervals seg is points per pixel, and the offset into the cell is divided by it
      // instead.
      int seg = intrval/45;
      x=75+((i-2)*CELL_WIDTH)+((lastScore-Integer.parseInt((String)xLabels[i-2]))/seg);
    }

    if(x==75) x+=9;        // Keep the star off the y axis
   //y val also determined
    y=CELL_BASE_LINE-( ( ( (Integer) scores.elementAt(i-2)).intValue()*8));

     int g=0;
     int totalNum=0;
     // totalNum is the sum of the bar heights in scores, not raw visitor counts; with the fixed
     // data it is 200.
     for(g=0;g<scores.size();g++)
       totalNum = totalNum+((Integer) scores.elementAt(g)).intValue();
      int prcnt = 0;

      // Sums the bars from the visitor's cell down to the first, so the visitor's own cell counts
      // as lower; with the fixed data and cell 1 this gives 24 of 200, shown as 12.
      for(g=i-2;g>=0;g--)
       prcnt+=((Integer)scores.elementAt(g)).intValue();

      float q=(float)prcnt/totalNum;
      prcnt = (int)(q*100);


      eval.setText("Your score is represented by the star.\n\n"+
                   "Out of "+Integer.toString(totalNum)+
                   " people who have visited this exhibit, you are in the lower "+
                   Integer.toString(prcnt)+" percentile."+"\n\n"+
                   "This means that "+Integer.toString(prcnt)+
                   " out of 100 people scored lower than you on this activity.");
     bStar=true;

     // The star first slides right along the top edge from x 80 to x-20, then drops straight down;
     // each step is 2 pixels every 20 ms, drawn 20 pixels up and left of the target point.
     for(int t=80;t<=x-20;t+=2)
     {
       xPos=t;
       yPos=0;
       this.repaint();
        try
        {
          Thread.sleep(20);
        }
        catch(Exception ex)
        {}
     }
    int r;
    for(r=0;r<=y-20;r+=2)
    {
      xPos=x-20;
      yPos=r;
      this.repaint();
      try
       {
         Thread.sleep(20);
       }
       catch(Exception ex)
       {}
    }
   // The drop loop stops once r passes y-20, so this places the star exactly at its final point.
   if(r!=y-20)
   {
           xPos=x-20;
           yPos=y-20;
           this.repaint();
   }

    // The buttons are enabled only after the whole animation, so the visitor cannot leave or retry
    // mid-run.
    this.backToMen.setEnabled(true);
    this.tryAgain.setEnabled(true);

  }

  /**
   * Gets scores for a given exhibit &  matches up score to canvas cell pixel height
   */
  void setScores()
  {

    // This prompt stays until run replaces it with the percentile message.
    eval.setText("This graph shows the scores of other people who have visited this "+
                 "exhibit.\n\nHow does your score on this activity compare to others?");
    bClear=false;
    scores.removeAllElements();
    animData.removeAllElements();
    QueryResults qr = null;
    Integer tNum=null;
    float pcnt=0.0f;
   // The last column of the query result is read, and its first element is taken as an array of
   // per-cell counts.
   qr=asi.performQuery(new QueryReplyRequest("select * from "+(scoreField),"Sheeat",true));
   ResultHolder rh=qr.getResults();
    int columnCt = rh.getColumnCount();
     Vector v   = rh.getColumn(columnCt);
    System.out.println("Col count"+columnCt);

    Short s[] =(Short[])v.get(0);
    int ttal=0;
    for(int r =0;r<s.length;r++)
    {
      ttal=ttal+s[r].shortValue();
    }
    System.out.println("Number of people with score values for "+scoreField+" is "+ttal);
    Integer totNum = new Integer(ttal);
   // Below 200 stored scores the fixed ten-bar distribution is used, whose heights also sum to
   // 200.
   if(totNum.intValue()<200)    //Too few scores in db, use hard-coded data
   {
     scores.addElement(new Integer(10));
     scores.addElement(new Integer(14));
     scores.addElement(new Integer(23));
     scores.addElement(new Integer(33));
     scores.addElement(new Integer(45));
     scores.addElement(new Integer(31));
     scores.addElement(new Integer(20));
     scores.addElement(new Integer(16));
     scores.addElement(new Integer(6));
     scores.addElement(new Integer(2));

   }
   else
   {
    for(int p=0;p<s.length;p++)
    {

     tNum = new Integer(s[p].shortValue());
     // Each cell's share of all stored scores is scaled to 45 units, e.g. 50 of 250 becomes 0.2 *
     // 45 = 9 units, 72 pixels tall; fractions are truncated.
     pcnt=(float)tNum.intValue()/totNum.intValue();
     scores.addElement(new Integer((int)(pcnt*45)));
    }
   }
    // Ten zero heights, so run can replace each slot with setElementAt as its bar grows.
    animData.addElement(new Integer(0));
    animData.addElement(new Integer(0));
    animData.addElement(new Integer(0));
    animData.addElement(new Integer(0));
    animData.addElement(new Integer(0));
    animData.addElement(new Integer(0));
    animData.addElement(new Integer(0));
    animData.addElement(new Integer(0));
    animData.addElement(new Integer(0));
    animData.addElement(new Integer(0));
  }

  void resetAll()
  {
     myRunThread=null;
     while (myRunThread!=null){}
     // Clearing bAnim stops further bars from growing in run; bClear and bStar hide bars and star
     // on the next repaint.
     bAnim=false;
     bStar=false;
     this.backToMen.setEnabled(false);
    this.tryAgain.setEnabled(false);
    bClear=true;
    repaint();

  }

  public void start()
  {
     myRunThread = new Thread(this);
     myRunThread.start();
  }


 void startAnim(int lastScore,int intrval)
 {
     this.lastScore=lastScore;
     this.intrval=intrval;
     // bAnim must be set and setScores called before start, so the new thread sees filled vectors
     // and a running flag.
     bAnim=true;
     setScores();
     start();
 }
}
