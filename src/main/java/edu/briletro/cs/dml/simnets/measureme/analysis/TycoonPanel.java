/*
 * Runs a skate-ordering activity on an 800x600 absolute layout. The user sets per-size order
 * counts with forty arrow buttons, picks one of four events, and presses calculate to compare the
 * order with that event's per-size demand, which yields revenue, cost and profit. Counts flow from
 * the twenty count labels into graphData, which is repainted on curve1, and into the total labels;
 * curve1 reports back through animDone, sleepDone and curveDone to move the activity forward. The
 * go button walks through steps by goNumber (0, 1, 2). An event button must fill curveVector
 * before calculate reads it, and resetAll re-runs jbInit to return to the start; the best profit
 * is read from and written to an Exhibitor.
 */
package edu.briletro.cs.dml.simnets.measureme.analysis;

import com.borland.jbcl.control.TransparentImage;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import edu.briletro.cs.dml.simnets.measureme.server.Exhibitor;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

/**
 * Listens to its own curve1 for drawing, animation and sleep completion; the listeners are
 * registered in jbInit and removed in resetAll before jbInit runs again.
 */
public class TycoonPanel extends JPanel implements CurveDrawingCompletedListener, AnimCompletedListener, SleepCompletedListener{

  XYLayout xYLayout1 = new XYLayout();
  AddCurvePanel curvePanel1;
  JButton butn;
  /**
   * Profit of the most recent calculate, parsed back from the profit label text; negative for a
   * loss.
   */
  int lastScore=0;
  /**
   * Best lastScore seen; seeded from the exhibitor in setClientExhibitor and saved by setScore.
   */
  int highestScore=0;
  /**
   * Animation step counter advanced in animDone; resetAll sets it back to 1, the same value
   * sleepDone writes into every count label.
   */
  int aniNum=1;
  /**
   * Which step the go button performs next (0, 1 or 2); jbInit resets it to 0 and every press
   * increments it.
   */
  int goNumber;
  /**
   * Set by setClientExhibitor; setScore dereferences it, so it must be set first.
   */
  Exhibitor exhibitor = null;
  JButton fathBtn= new JButton();
  JButton NBABtn= new JButton();
  JButton promBtn= new JButton();
  JButton goBn2= new JButton();
  ImageIcon calcIcon = null;
  JLabel label1;
  JLabel times= new JLabel();
  JLabel rentalPrice= new JLabel("",SwingConstants.CENTER);
  /**
   * Graph panel that paints graphData and the event data, and fires the completion events this
   * panel handles.
   */
  AddCurvePanel curve1 = new AddCurvePanel();
  Font labelFont = new Font("SansSerif",Font.BOLD,16);
  /**
   * Forty arrow buttons: indices 0-19 are blue (male rows) and 20-39 yellow (female rows); within
   * each, an even index is an up arrow and the next odd index its down arrow, and both act on
   * count label index/2.
   */
  Vector butns=new Vector();
  /**
   * Twenty count labels holding the order per size as text: 0-9 are male sizes 3-12 and 10-19
   * female sizes 3-12. The handlers parse these texts, so each must always hold an integer.
   */
  Vector labels=new Vector();
  JLabel times2= new JLabel();
  TransparentImage stick1= new TransparentImage();
  TransparentImage capstick2 = new TransparentImage();
  TransparentImage caption3 = new TransparentImage();
  TransparentImage capstick4 = new TransparentImage();
  TransparentImage capstick5 = new TransparentImage();
  TransparentImage capstick6 = new TransparentImage();
  JLabel male =new JLabel("",SwingConstants.CENTER);
  JLabel femQuant= new JLabel("",SwingConstants.CENTER);
  JLabel unitStock = new JLabel("",SwingConstants.CENTER);
  JLabel unitRent= new JLabel("", SwingConstants.CENTER);
  JLabel maleQuant= new JLabel("",SwingConstants.CENTER);
  JLabel female= new JLabel();
  JLabel stockCost = new JLabel("",SwingConstants.CENTER);
  JButton galaBtn= new JButton();
  TransparentImage skate = new TransparentImage();
  JLabel totalStock= new JLabel();
  JLabel totalRent= new JLabel();
  JLabel plusLabel = new JLabel();
  JLabel equal1= new JLabel();
  JLabel equal2= new JLabel();
  JLabel equal3= new JLabel();
  JLabel equal4= new JLabel();
  JLabel rentDesc = new JLabel();
  JLabel costDesc = new JLabel();
  JLabel stockDesc= new JLabel("", SwingConstants.RIGHT);
  JLabel undLine1 = new JLabel();
  JLabel undLine2 = new JLabel();
  JLabel orderDesc= new JLabel("Order", SwingConstants.RIGHT);
  JLabel profitDesc= new JLabel();
  JLabel profit= new JLabel("",SwingConstants.CENTER);
  JLabel head1= new JLabel("",SwingConstants.CENTER);
  JLabel head2= new JLabel("",SwingConstants.CENTER);
  JLabel evntLbl= new JLabel("",SwingConstants.CENTER);
  /**
   * Event key passed together with curveVector to curve1.setDataSet.
   */
  String eName="";
  JTextArea instr= new JTextArea();
  JTextArea instr2= new JTextArea();
  ImageIcon goIcon = null;
  ImageIcon downBlIcon=null;
  ImageIcon downYlIcon=null;
  ImageIcon upBlIcon=null;
  ImageIcon upYlIcon=null;
  ImageIcon galaIcon=null;
  ImageIcon NBAIcon=null;
  ImageIcon promIcon=null;
  ImageIcon fathIcon=null;
  JButton goBn =new JButton();
  /**
   * Integer copy of the twenty label counts in the same order, handed to curve1.paintRows; jbInit
   * appends twenty zeros to it, so it must be emptied before jbInit runs again.
   */
  Vector graphData=new Vector();
  /**
   * Per-label demand for the chosen event, filled by eventBtn_actionPerformed; calculate caps each
   * ordered count at the matching entry.
   */
  Integer[] curveVector= new Integer[20];
  JButton calcButton= new JButton();


  /**
   * Creates all buttons and labels before jbInit, since jbInit styles and places them by index.
   */
  public TycoonPanel() {
    try{
      for(int k=0;k<40;k++){
        butn=new JButton();
        butns.addElement(butn);
      }
      for(int k=0;k<20;k++){
        label1= new JLabel("",SwingConstants.CENTER);
        labels.addElement(label1);
      }
      // Action adapters are attached here rather than in jbInit, so the extra jbInit call in
      // resetAll does not give any button a second listener.
      goBn.addActionListener(new TycoonPanel_goBn_actionAdapter(this));
      calcButton.addActionListener(new TycoonPanel_calcButton_actionAdapter(this));
      // Blue pairs (male rows): the even index gets the up handler and the odd index the down
      // handler.
      for(int k=0;k<20;k=k+2){
        ((JButton)butns.elementAt(k)).addActionListener(new TycoonPanel_upBl_actionAdapter(this));
        ((JButton)butns.elementAt(k+1)).addActionListener(new TycoonPanel_downBl_actionAdapter(this));
      }//end for
      // Yellow pairs (female rows) follow the same even/odd pattern.
      for(int k=20;k<40;k=k+2){
        ((JButton)butns.elementAt(k)).addActionListener(new TycoonPanel_upYl_actionAdapter(this));
        ((JButton)butns.elementAt(k+1)).addActionListener(new TycoonPanel_downYl_actionAdapter(this));
      }//end for
      galaBtn.addActionListener(new TycoonPanel_galaBtn_actionAdapter(this));
      promBtn.addActionListener(new TycoonPanel_promBtn_actionAdapter(this));
      NBABtn.addActionListener(new TycoonPanel_NBABtn_actionAdapter(this));
      fathBtn.addActionListener(new TycoonPanel_fathBtn_actionAdapter(this));
      jbInit();
    }
    catch(Exception e) {
      // A failure during setup is only printed; the panel is still constructed, possibly only
      // partly laid out.
      e.printStackTrace();
    }
  }//end constructor

  //Component initialization
  protected void jbInit() throws Exception {
    // Registers this panel for curve1's three completion events; resetAll removes them first, so
    // repeated jbInit calls do not register them twice.
    this.curve1.addCurveDrawingCompletedListener(this);
    this.curve1.addAnimCompletedListener(this);
    this.curve1.addSleepCompletedListener(this);
    // Restarts the go-button sequence at its first step.
    goNumber=0;
    // The go button stays hidden until the intro animation finishes, when animDone shows it.
    goBn.setEnabled(false);
    goBn.setVisible(false);
    instr2.setVisible(false);//don't display until after calculate pressed
    evntLbl.setVisible(false);
    evntLbl.setForeground(Color.blue);
    evntLbl.setFont(labelFont);
    stick1.setImageName("c:\\analysisart\\Stick275x419.gif");
   capstick2.setImageName("c:\\analysisart\\CaptionStick275x319.gif");
   caption3.setImageName("c:\\analysisart\\Caption115x384.gif");
   capstick4.setImageName("c:\\analysisart\\CapStick275x319.gif");
    capstick5.setImageName("c:\\analysisart\\CapStick275x300.gif");
    capstick6.setImageName("c:\\analysisart\\CapStick275x252.gif");
    skate.setImageName("c:\\analysisart\\Skate180x130.gif");
    goIcon=new ImageIcon("C:\\analysisart\\go.gif");
    downBlIcon=new ImageIcon("C:\\analysisart\\downBlue.gif");
    upBlIcon=new ImageIcon("C:\\analysisart\\upBlue.gif");
    downYlIcon=new ImageIcon("C:\\analysisart\\downYellow.gif");
    upYlIcon=new ImageIcon("C:\\analysisart\\upYellow.gif");
    calcIcon=new ImageIcon("C:\\analysisart\\calculate.gif");
    galaIcon=new ImageIcon("C:\\analysisart\\museum140x50.gif");
    promIcon=new ImageIcon("C:\\analysisart\\prom140x50blue.gif");
    NBAIcon=new ImageIcon("C:\\analysisart\\NBA140x50.gif");
    fathIcon=new ImageIcon("C:\\analysisart\\father140x50blue.gif");
    calcButton.setIcon(calcIcon);
    calcButton.setBackground(Color.white);
    calcButton.setRequestFocusEnabled(false);
    calcButton.setBorderPainted(false);
    goBn.setIcon(goIcon);
    // Same icon when disabled, so the button keeps its look while inactive.
    goBn.setDisabledIcon(goIcon);
    goBn.setBackground(Color.white);
    goBn.setRequestFocusEnabled(false);
    goBn.setBorderPainted(false);
    stick1.setVisible(true);
    capstick2.setVisible(false);
    capstick2.setDrawEdge(false);
    galaBtn.setIcon(galaIcon);
    galaBtn.setRequestFocusEnabled(false);
    galaBtn.setBorderPainted(false);
    galaBtn.setToolTipText("Have a museum gala at your skating rink");
    promBtn.setIcon(promIcon);
    capstick6.setVisible(false);
    capstick6.setDrawEdge(false);
    promBtn.setRequestFocusEnabled(false);
    promBtn.setBorderPainted(false);
    promBtn.setToolTipText("Have a prom party at your skating rink");
    curve1.jbInit();
    fathBtn.setIcon(fathIcon);
    fathBtn.setRequestFocusEnabled(false);
    fathBtn.setBorderPainted(false);
    fathBtn.setToolTipText("Have father & daughter night at your skating rink");
    NBABtn.setIcon(NBAIcon);
    NBABtn.setRequestFocusEnabled(false);
    NBABtn.setBorderPainted(false);
    NBABtn.setToolTipText("Have an NBA reunion at your skating rink");
    goBn2.setIcon(goIcon);
    goBn2.setBackground(Color.white);
    goBn2.setRequestFocusEnabled(false);
    goBn2.setBorderPainted(false);
    goBn2.setEnabled(false);
    goBn2.setVisible(false);
    capstick4.setVisible(false);
    capstick4.setDrawEdge(false);
    instr.setLineWrap(true);
    // A disabled text area serves as a non-editable instruction box; the disabled text colour
    // keeps its text white on the blue background.
    instr.disable();
    instr.setDisabledTextColor(Color.white);
    instr.setBackground(new Color(51,102,255));
    instr2.setLineWrap(true);
    instr2.disable();
    instr2.setDisabledTextColor(Color.white);
    instr2.setBackground(new Color(51,102,255));
    // Fixed 800x600 canvas; every child is positioned with absolute XYConstraints.
    xYLayout1.setWidth(800);
    xYLayout1.setHeight(600);
    this.setBackground(Color.white);
    this.setLayout(xYLayout1);
    // Blue arrows go in ten columns 45 pixels apart, from x=65 (65, 110, ..., 470). Up arrows sit
    // at y=36 and down arrows at y=72, around the male count row at y=54. All start disabled, with
    // the disabled icon equal to the normal one.
    int x =65;
    for(int k = 0;k<20;k=k+2){
      ((JButton)butns.elementAt(k)).setIcon(upBlIcon);
      ((JButton)butns.elementAt(k)).setBackground(Color.white);
      ((JButton)butns.elementAt(k)).setRequestFocusEnabled(false);
      ((JButton)butns.elementAt(k)).setBorderPainted(false);
      ((JButton)butns.elementAt(k)).setDisabledIcon(upBlIcon);
      ((JButton)butns.elementAt(k)).setEnabled(false);
      this.add(((JButton)butns.elementAt(k)),new XYConstraints(x, 36, 30, 18));
      ((JButton)butns.elementAt(k+1)).setIcon(downBlIcon);
      ((JButton)butns.elementAt(k+1)).setBackground(Color.white);
      ((JButton)butns.elementAt(k+1)).setRequestFocusEnabled(false);
      ((JButton)butns.elementAt(k+1)).setBorderPainted(false);
      ((JButton)butns.elementAt(k+1)).setDisabledIcon(downBlIcon);
      ((JButton)butns.elementAt(k+1)).setEnabled(false);
      this.add(((JButton)butns.elementAt(k+1)), new XYConstraints(x, 72, 30, 18));
      x=x+45;
    }//end for
    // Yellow arrows use the same columns, with up at y=95 and down at y=131 around the female
    // counts at y=113.
    x =65;
    for(int k = 20;k<40;k=k+2){
      ((JButton)butns.elementAt(k)).setEnabled(false);
      ((JButton)butns.elementAt(k)).setIcon(upYlIcon);
      ((JButton)butns.elementAt(k)).setBackground(Color.white);
      ((JButton)butns.elementAt(k)).setRequestFocusEnabled(false);
      ((JButton)butns.elementAt(k)).setBorderPainted(false);
      ((JButton)butns.elementAt(k)).setDisabledIcon(upYlIcon);
      this.add(((JButton)butns.elementAt(k)),new XYConstraints(x, 95, 30, 18));
      ((JButton)butns.elementAt(k+1)).setEnabled(false);
      ((JButton)butns.elementAt(k+1)).setIcon(downYlIcon);
      ((JButton)butns.elementAt(k+1)).setBackground(Color.white);
      ((JButton)butns.elementAt(k+1)).setRequestFocusEnabled(false);
      ((JButton)butns.elementAt(k+1)).setBorderPainted(false);
      ((JButton)butns.elementAt(k+1)).setDisabledIcon(downYlIcon);
      this.add(((JButton)butns.elementAt(k+1)), new XYConstraints(x, 131, 30, 18));
      x=x+45;
    }//end for
    // Male count labels start at "0". The tooltip size is k+3, so label 0 is size 3 and label 9 is
    // size 12. Each label adds a zero to graphData, which keeps both index-aligned.
    x = 65;
    for(int k = 0;k<10;k=k+1){
      ((JLabel)labels.elementAt(k)).setFont(labelFont);
      ((JLabel)labels.elementAt(k)).setBorder(BorderFactory.createLineBorder(new Color(33,0,144)));
      ((JLabel)labels.elementAt(k)).setText("0");
      ((JLabel)labels.elementAt(k)).setForeground(Color.blue);
      ((JLabel)labels.elementAt(k)).setToolTipText("Number of skates ordered: male size "+Integer.toString(k+3));
      graphData.addElement(new Integer(0));
      this.add(((JLabel)labels.elementAt(k)),new XYConstraints(x, 54, 30, 18));
      x=x+45;
    }//end for
    x = 65;
    // Female counts: k-7 maps labels 10-19 to sizes 3-12 again.
    for(int k = 10;k<20;k=k+1){
      ((JLabel)labels.elementAt(k)).setFont(labelFont);
      ((JLabel)labels.elementAt(k)).setBorder(BorderFactory.createLineBorder(new Color(33,0,144)));
      ((JLabel)labels.elementAt(k)).setText("0");
      ((JLabel)labels.elementAt(k)).setForeground(Color.blue);
      ((JLabel)labels.elementAt(k)).setToolTipText("Number of skates ordered: female size "+Integer.toString(k-7));
      graphData.addElement(new Integer(0));
      this.add(((JLabel)labels.elementAt(k)),new XYConstraints(x, 113, 30, 18));
      x=x+45;
    }//end for
    male.setForeground(Color.black);
    male.setFont(labelFont);
    male.setText("Male:");
    female.setForeground(Color.black);
    female.setFont(labelFont);
    female.setText("Female:");
    calcButton.setToolTipText("Press calculate when you are done placing your order");
    goBn.setToolTipText("Press next to continue");
    goBn2.setToolTipText("Press next to continue");
    caption3.setVisible(false);
    caption3.setDrawEdge(false);
    // The four event buttons stay hidden and disabled until the second go press.
    galaBtn.setEnabled(false);
    galaBtn.setVisible(false);
    promBtn.setEnabled(false);
    promBtn.setVisible(false);
    fathBtn.setEnabled(false);
    fathBtn.setVisible(false);
    NBABtn.setEnabled(false);
    NBABtn.setVisible(false);
    femQuant.setToolTipText("Total female skates ordered");
    femQuant.setBorder(BorderFactory.createLineBorder(new Color(33,0,144)));
    femQuant.setFont(new Font("SansSerif", Font.BOLD, 18));
    femQuant.setText("0");
    femQuant.setBackground(Color.yellow);
    femQuant.setForeground(Color.blue);
    femQuant.setOpaque(true);
    maleQuant.setToolTipText("Total male skates ordered");
    maleQuant.setBorder(BorderFactory.createLineBorder(new Color(33,0,144)));
    maleQuant.setBackground(Color.blue);
    maleQuant.setForeground(Color.green);
    maleQuant.setOpaque(true);
    maleQuant.setFont(new Font("SansSerif", Font.BOLD, 18));
    maleQuant.setText("0");
    stockCost.setBorder(BorderFactory.createLineBorder(new Color(33,0,144)));
    stockCost.setFont(new Font("SansSerif", Font.BOLD, 20));
    stockCost.setForeground(Color.blue);
    capstick5.setVisible(false);
    capstick5.setDrawEdge(false);
    stockCost.setText("0");
    stockCost.setToolTipText("Total skates ordered");
    rentalPrice.setBorder(BorderFactory.createLineBorder(new Color(33,0,144)));
    rentalPrice.setFont(new Font("SansSerif", Font.BOLD, 20));
    // The rented, revenue, unit-price and profit labels start hidden; calcBn_actionPerformed
    // overwrites their text before making them visible.
    rentalPrice.setText("150");
    rentalPrice.setVisible(false);
    rentalPrice.setForeground(Color.blue);
    rentalPrice.setToolTipText("Total Skates Rented");
    orderDesc.setFont(new Font("SansSerif", Font.BOLD, 12));
    orderDesc.setForeground(Color.black);
    stockDesc.setFont(new Font("SansSerif", Font.BOLD, 12));
    stockDesc.setForeground(Color.black);
    stockDesc.setText("Rented");
    stockDesc.setVisible(false);
    times.setFont(new Font("Sans Serif", Font.BOLD, 18));
    times.setText("*");
    times.setForeground(Color.black);
    times.setVisible(false);
    times2.setFont(new Font("Sans Serif", Font.BOLD, 18));
    times2.setText("*");
    times2.setForeground(Color.black);
    times2.setVisible(false);
    unitRent.setBorder(BorderFactory.createLineBorder(new Color(33,0,144)));
    unitRent.setFont(new Font("Sans Serif", Font.BOLD, 20));
    // Unit prices shown are $2 rent per pair and $1 stock cost per pair, the same factors
    // calcBn_actionPerformed and the arrow handlers use.
    unitRent.setText(" $2");
    unitRent.setToolTipText("Cost to rent one pair of skates");
    unitRent.setVisible(false);
    unitRent.setForeground(Color.blue);
    unitStock.setBorder(BorderFactory.createLineBorder(new Color(33,0,144)));
    unitStock.setFont(new Font("Sans Serif", Font.BOLD, 20));
    unitStock.setText("-$1");
    unitStock.setVisible(false);
    unitStock.setForeground(Color.red);
    unitStock.setToolTipText("Cost to stock one pair of skates");
    totalRent.setBorder(BorderFactory.createLineBorder(new Color(33,0,144)));
    totalRent.setFont(new Font("Sans Serif", Font.BOLD, 20));
    totalRent.setText("$1800");
    totalRent.setVisible(false);
    totalRent.setBackground(Color.green);
    totalRent.setForeground(Color.blue);
    totalRent.setOpaque(true);
    totalRent.setToolTipText("Total money you made on skate rental");
    totalStock.setFont(new Font("Sans Serif", Font.BOLD, 20));
    totalStock.setBorder(BorderFactory.createLineBorder(new Color(33,0,144)));
    totalStock.setBackground(Color.green);
    totalStock.setForeground(Color.red);
    totalStock.setOpaque(true);
    totalStock.setToolTipText("Your cost to stock the skates");
    totalStock.setText("-$300");
    totalStock.setVisible(false);
    profit.setBorder(BorderFactory.createLineBorder(Color.black));
    profit.setFont(new Font("Sans Serif", Font.BOLD, 20));
    profit.setText("$300");
    profit.setVisible(false);
    profit.setBackground(Color.green);
    profit.setForeground(Color.blue);
    profit.setOpaque(true);
    profit.setToolTipText("The money you had left over after paying to stock the skates");
    equal1.setFont(labelFont);
    equal1.setText("=");
    equal1.setForeground(Color.black);
    equal2.setFont(labelFont);
    equal2.setText("=");
    equal2.setForeground(Color.black);
    equal3.setFont(labelFont);
    equal3.setText("=");
    equal3.setForeground(Color.black);
    equal3.setVisible(false);
    equal4.setFont(labelFont);
    equal4.setText("=");
    equal4.setForeground(Color.black);
    equal4.setVisible(false);
    stick1.setDrawEdge(false);
    costDesc.setFont( new Font("SansSerif", Font.BOLD, 12));
    costDesc.setText("Cost");
    costDesc.setForeground(Color.black);
    costDesc.setVisible(false);
    rentDesc.setFont( new Font("SansSerif", Font.BOLD, 12));
    rentDesc.setText("Revenue");
    rentDesc.setForeground(Color.black);
    rentDesc.setVisible(false);
    profitDesc.setFont( new Font("SansSerif", Font.BOLD, 12));
    profitDesc.setText("Profit");
    profitDesc.setForeground(Color.black);
    profitDesc.setVisible(false);
    undLine1.setFont( new Font("SansSerif", Font.BOLD, 12));
    undLine1.setText("_____________");
    undLine1.setForeground(Color.black);
    skate.setDrawEdge(false);
    undLine2.setFont( new Font("SansSerif", Font.BOLD, 12));
    undLine2.setText("_________");
    undLine2.setForeground(Color.black);
    undLine2.setVisible(false);
    plusLabel.setFont( new Font("SansSerif", Font.BOLD, 18));
    plusLabel.setText("+");
    plusLabel.setForeground(Color.black);
    head1.setFont( new Font("SansSerif", Font.BOLD, 12));
    head1.setText("Skates");
    head1.setForeground(Color.black);
    head2.setFont( new Font("SansSerif", Font.BOLD, 12));
    head2.setText("Quantity");
    head2.setForeground(Color.black);
    instr.setWrapStyleWord(true);
    instr.setFont(new Font("SansSerif", Font.BOLD, 20));
    instr.setForeground(Color.white);
    instr2.setWrapStyleWord(true);
    instr2.setFont(new Font("SansSerif", Font.BOLD, 15));
    instr2.setForeground(Color.white);
    // The instruction box and the calculate button appear later: instr at go step 0 and calculate
    // in curveDone.
    instr.setVisible(false);
    calcButton.setVisible(false);
    calcButton.setEnabled(false);
    // Adding a component that already has a parent moves it, so later methods re-add instr, goBn,
    // capstick4 and others with new constraints to reposition them.
    this.add(instr, new XYConstraints(555, 205, 215, 175));
    this.add(curve1, new XYConstraints(10, 149, -1, -1));
    this.add(male, new XYConstraints(20, 54, 45, 16));
    this.add(female, new XYConstraints(0, 113, 65, 16));
    this.add(galaBtn, new XYConstraints(650, 200, 140, 50));
    this.add(promBtn, new XYConstraints(650, 270, 140, 50));
    this.add(fathBtn, new XYConstraints(650, 340, 140, 50));
    this.add(NBABtn, new XYConstraints(650, 410, 140, 50));
    this.add(femQuant, new XYConstraints(570, 111, 50, 22));
    this.add(maleQuant, new XYConstraints(570, 52, 50, 22));
    this.add(stockCost, new XYConstraints(570, 155, 50, 26));
    this.add(orderDesc, new XYConstraints(530, 155, 40, 26));
    this.add(stockDesc, new XYConstraints(530, 187, 40, 26));
    this.add(rentalPrice, new XYConstraints(570, 187, 50, 26));
    this.add(times, new XYConstraints(625, 157, 10, 26));
    this.add(times2, new XYConstraints(625, 188, 10, 26));
    this.add(unitStock, new XYConstraints(635, 155, 40, 26));
    this.add(unitRent, new XYConstraints(635, 187, 40, 26));
    this.add(totalStock, new XYConstraints(690, 155, 55, 26));
    this.add(totalRent, new XYConstraints(690, 187, 55, 26));
    this.add(equal1, new XYConstraints(523, 54, 10, 18));
    this.add(equal2, new XYConstraints(523, 113, 10, 18));
    this.add(equal3, new XYConstraints(680, 155, 10, 26));
    this.add(equal4, new XYConstraints(680, 187, 10, 26));
    this.add(costDesc, new XYConstraints(746, 155, 50, 26));
    this.add(rentDesc, new XYConstraints(746, 187, 50, 26));
    this.add(undLine1, new XYConstraints(545, 131, 95, 18));
    this.add(undLine2, new XYConstraints(687, 205, 75, 18));
    this.add(plusLabel, new XYConstraints(545, 113, 20, 18));
    this.add(profitDesc, new XYConstraints(746, 228, 50, 26));
    this.add(profit, new XYConstraints(690, 228, 55, 26));
    this.add(head1, new XYConstraints(570, 18, 50, 12));
    this.add(head2, new XYConstraints(570, 33, 50, 14));
    // goBn starts at x=720; go step 0 moves it to x=635.
    this.add(goBn, new XYConstraints(720, 510, -1, -1));
    this.add(evntLbl, new XYConstraints(200, 0, 200, 36));
    this.add(goBn2, new XYConstraints(635, 510, -1, -1));
    this.add(calcButton, new XYConstraints(580, 500, 150, 50));
    this.add(stick1, new XYConstraints(522, 166, -1, -1));
    this.add(capstick2, new XYConstraints(525, 180, -1, -1));
    this.add(caption3, new XYConstraints(525, 195, -1, -1));
    this.add(skate, new XYConstraints(620, 0, -1, -1));
    this.add(capstick4, new XYConstraints(525, 180, -1, -1));
   }//end jbInit

/**
 * Handles every up arrow. It finds the pressed even index k, increments label k/2 and graphData
 * entry k/2, repaints curve1, then recomputes the totals.
 */
void upBn_actionPerformed(ActionEvent e) {
    for(int k=0;k<butns.size();k=k+2){
        if(e.getSource()==butns.elementAt(k)){
          int n = Integer.parseInt(((JLabel)(labels.get(k/2))).getText());
          // The cap is checked before incrementing: a count of 44 becomes 45 and its up arrow
          // turns off, so 45 is the highest count reachable. The matching down arrow is always
          // enabled, since the count is now at least 1.
          if(n==44)
            ((JButton)butns.elementAt(k)).setEnabled(false);
          else
            ((JButton)butns.elementAt(k)).setEnabled(true);
          ((JButton)butns.elementAt(k+1)).setEnabled(true);
          Integer r = new Integer(n+1);
          ((JLabel)labels.elementAt(k/2)).setText(r.toString());
          graphData.setElementAt(r,k/2);
          this.curve1.paintRows(graphData);
        }
     }//end for
// Totals are rebuilt from the label text: male is the sum of labels 0-9, female the sum of labels
// 10-19, and the order total is their sum. At $1 per pair the stock cost equals the pair count,
// e.g. 12 pairs shows -$12, while zero shows $0 without a minus.
int n =0;
    for(int k=0;k<10;k++){
      n+=Integer.parseInt(((JLabel)(labels.elementAt(k))).getText());
    }
    maleQuant.setText(Integer.toString(n));
    n = 0;
    for(int k=10;k<20;k++){
      n+=Integer.parseInt(((JLabel)(labels.elementAt(k))).getText());
    }
    femQuant.setText(Integer.toString(n));
    n = Integer.parseInt(maleQuant.getText())+Integer.parseInt(femQuant.getText());
    stockCost.setText(Integer.toString(n));
    if(n!=0){
    totalStock.setText("-$"+Integer.toString(n));
    }//end if
    else{
      totalStock.setText("$0");
    }
  }//end upBn actionPerformed

  /** an up arrow (even index) is always on; a down arrow only above zero */
  boolean arrowEnabled(int j) {
    // For an odd j, j/2 is the label its down arrow controls, e.g. j=21 gives label 10.
    return j%2 == 0 || !((JLabel)labels.elementAt(j/2)).getText().equals("0");
  }

  /**
   * Handles every down arrow, mirroring upBn_actionPerformed: it decrements the matching label and
   * graphData entry, repaints curve1 and recomputes the totals.
   */
  void downBn_actionPerformed(ActionEvent e) {
  // p starts at 1 and grows by one for each odd k, so k-p equals (k-1)/2: k=1 maps to label 0, k=3
  // to label 1, and k=21 to label 10.
  int p = 1;
    for(int k=1;k<butns.size();k=k+2){
        if(e.getSource()==butns.elementAt(k)){
          int n = Integer.parseInt(((JLabel)(labels.get(k-p))).getText());
          // A count of 1 becomes 0 and its down arrow turns off, so counts never go below 0; the
          // paired up arrow is re-enabled.
          if(n==1)
            ((JButton)butns.elementAt(k)).setEnabled(false);
          else
              ((JButton)butns.elementAt(k)).setEnabled(true);
          ((JButton)butns.elementAt(k-1)).setEnabled(true);
          Integer r = new Integer(n-1);
          ((JLabel)labels.elementAt(k-p)).setText(r.toString());
          graphData.setElementAt(r,k-p);
          this.curve1.paintRows(graphData);
        }
        p++;
     }//end for
// Same total recomputation as in upBn_actionPerformed, keeping stockCost equal to the current
// order total.
int n =0;
    for(int k=0;k<10;k++){
      n+=Integer.parseInt(((JLabel)(labels.elementAt(k))).getText());
    }
    maleQuant.setText(Integer.toString(n));
    n = 0;
    for(int k=10;k<20;k++){
      n+=Integer.parseInt(((JLabel)(labels.elementAt(k))).getText());
    }
    femQuant.setText(Integer.toString(n));
    n = Integer.parseInt(maleQuant.getText())+Integer.parseInt(femQuant.getText());
    stockCost.setText(Integer.toString(n));
    if(n!=0){
    totalStock.setText("-$"+Integer.toString(n));
    }//end if
    else{
      totalStock.setText("$0");
    }//end else
  }//end downBn actionPerformed

  /**
   * Handles all four event buttons. It hides them, re-enables the arrows, shows the cost column
   * and fills all twenty curveVector entries with that event's demand. Any source other than
   * galaBtn, promBtn or NBABtn is treated as fathBtn.
   */
  void eventBtn_actionPerformed(ActionEvent e) {
    this.curve1.stick3.setVisible(false);
    caption3.setVisible(false);
    capstick4.setVisible(true);
    evntLbl.setVisible(true);
    // Re-adding moves instr and capstick4 back to the positions jbInit gave them, undoing the
    // layout from go step 1.
    this.add(instr, new XYConstraints(555, 205, 215, 175));
    this.add(capstick4, new XYConstraints(525, 180, -1, -1));
    instr.setText("This graph is an even distribution. To adjust your order, press the up and down arrows. Your cost to stock the skates is $1 per pair.");
    // Down arrows stay off for sizes still at 0.
    for(int j=0;j<this.butns.size();j++){
      ((JButton)(butns.elementAt(j))).setEnabled(arrowEnabled(j));
    }//end for
    galaBtn.setVisible(false);
    promBtn.setVisible(false);
    fathBtn.setVisible(false);
    NBABtn.setVisible(false);
    if(e.getSource()==galaBtn){
      eName="gala";
      evntLbl.setText("Museum Gala");
         // Indices 0-9 are male sizes 3-12 and 10-19 female sizes 3-12, matching the count labels.
         curveVector[0]=new Integer(0);
         curveVector[1]=new Integer(0);
         curveVector[2]=new Integer(5);
         curveVector[3]=new Integer(14);
         curveVector[4]=new Integer(24);
         curveVector[5]=new Integer(34);
         curveVector[6]=new Integer(41);
         curveVector[7]=new Integer(43);
         curveVector[8]=new Integer(38);
         curveVector[9]=new Integer(29);
         curveVector[10]=new Integer(11);
         curveVector[11]=new Integer(20);
         curveVector[12]=new Integer(31);
         curveVector[13]=new Integer(40);
         curveVector[14]=new Integer(44);
         curveVector[15]=new Integer(43);
         curveVector[16]=new Integer(36);
         curveVector[17]=new Integer(25);
         curveVector[18]=new Integer(14);
         curveVector[19]=new Integer(4);
       }
    else if(e.getSource()==promBtn){
      eName="prom";
      evntLbl.setText("High School Prom");
         curveVector[0]=new Integer(0);
         curveVector[1]=new Integer(0);
         curveVector[2]=new Integer(2);
         curveVector[3]=new Integer(5);
         curveVector[4]=new Integer(9);
         curveVector[5]=new Integer(15);
         curveVector[6]=new Integer(25);
         curveVector[7]=new Integer(37);
         curveVector[8]=new Integer(40);
         curveVector[9]=new Integer(25);
         curveVector[10]=new Integer(4);
         curveVector[11]=new Integer(7);
         curveVector[12]=new Integer(11);
         curveVector[13]=new Integer(18);
         curveVector[14]=new Integer(32);
         curveVector[15]=new Integer(42);
         curveVector[16]=new Integer(32);
         curveVector[17]=new Integer(14);
         curveVector[18]=new Integer(3);
         curveVector[19]=new Integer(0);
       }
    else if(e.getSource()==NBABtn){
      eName="NBA";
      evntLbl.setText("NBA Reunion");
         curveVector[0]=new Integer(0);
         curveVector[1]=new Integer(0);
         curveVector[2]=new Integer(0);
         curveVector[3]=new Integer(0);
         curveVector[4]=new Integer(0);
         curveVector[5]=new Integer(0);
         curveVector[6]=new Integer(0);
         curveVector[7]=new Integer(3);
         curveVector[8]=new Integer(11);
         curveVector[9]=new Integer(25);
         curveVector[10]=new Integer(0);
         curveVector[11]=new Integer(0);
         curveVector[12]=new Integer(0);
         curveVector[13]=new Integer(0);
         curveVector[14]=new Integer(0);
         curveVector[15]=new Integer(0);
         curveVector[16]=new Integer(0);
         curveVector[17]=new Integer(0);
         curveVector[18]=new Integer(0);
         curveVector[19]=new Integer(0);
       }
    else{
        eName="father";
      evntLbl.setText("Father & Daughter Night");
     curveVector[0]=new Integer(0);
     curveVector[1]=new Integer(0);
     curveVector[2]=new Integer(0);
     curveVector[3]=new Integer(0);
     curveVector[4]=new Integer(0);
     curveVector[5]=new Integer(1);
     curveVector[6]=new Integer(4);
     curveVector[7]=new Integer(10);
     curveVector[8]=new Integer(20);
     curveVector[9]=new Integer(30);
     curveVector[10]=new Integer(28);
     curveVector[11]=new Integer(17);
     curveVector[12]=new Integer(10);
     curveVector[13]=new Integer(3);
     curveVector[14]=new Integer(0);
     curveVector[15]=new Integer(0);
     curveVector[16]=new Integer(0);
     curveVector[17]=new Integer(0);
     curveVector[18]=new Integer(0);
     curveVector[19]=new Integer(0);
   }
    // After two go presses goNumber is 2, so the next go press passes curveVector and eName to
    // curve1.setDataSet.
    goBn.setEnabled(true);
    goBn.setVisible(true);
    unitStock.setVisible(true);
    totalStock.setVisible(true);
    costDesc.setVisible(true);
    times.setVisible(true);
    equal3.setVisible(true);
    for(int j=0;j<this.butns.size();j++){
      ((JButton)(butns.elementAt(j))).setEnabled(arrowEnabled(j));
    }//end for
  }//end eventBtn_actionPerformed

/**
 * Advances the activity according to goNumber. Step 0 shows the distribution text and moves goBn,
 * step 1 swaps in caption3 and offers the four event buttons, and step 2 hands curveVector and
 * eName to curve1. goNumber rises on every press, so values above 2 do nothing until jbInit sets
 * it back to 0.
 */
void goBn_actionPerformed() {
    if(goNumber==0){
    // Re-adding moves goBn from x=720 to x=635.
    this.add(goBn, new XYConstraints(635, 510, -1, -1));
    instr.setVisible(true);
    curve1.instr.setVisible(false);
    curve1.caption1.setVisible(false);
    this.stick1.setVisible(false);
    capstick2.setVisible(true);
      this.curve1.paintRows(graphData);
      instr.setText("The graph will show you the distribution of both female and male skate sizes that you have ordered.\nPress next to continue");
    }//end if
    else if(goNumber==1){
      this.curve1.paintRows(graphData);
      // goBn is hidden after step 1; eventBtn_actionPerformed shows it again for step 2.
      goBn.setEnabled(false);
      goBn.setVisible(false);
      capstick2.setVisible(false);
      caption3.setVisible(true);
      curve1.stick3.setVisible(true);
      instr.setFont(new Font("SansSerif", Font.BOLD, 18));
      this.add(instr, new XYConstraints(545, 215, 80, 320));
      this.add(caption3, new XYConstraints(525, 181, -1, -1));
      instr.setText("Choose an event to plan!\nPress one of the four event buttons to start stocking skates for that event.");
      galaBtn.setVisible(true);
      galaBtn.setEnabled(true);
      promBtn.setVisible(true);
      promBtn.setEnabled(true);
      fathBtn.setVisible(true);
      fathBtn.setEnabled(true);
      NBABtn.setEnabled(true);
      NBABtn.setVisible(true);
    }//end else if
    else if(goNumber==2){
      this.curve1.paintRows(graphData);
      goBn.setEnabled(false);
      goBn.setVisible(false);
      System.out.println(eName);
      // When curve1 reports the drawing finished, curveDone enables calculate and the arrows.
      this.curve1.setDataSet(curveVector, eName);
    }//end else if
    goNumber++;
  }//end goBn pressed

/**
 * Scores the order against the event demand. For each of the twenty sizes, the rented count is the
 * smaller of the ordered count and curveVector. Revenue is $2 per rented pair, and profit is
 * revenue minus the order total in stockCost. Example: one size ordered 30 with demand 24 and
 * another ordered 5 with demand 11 gives 24+5=29 rented, revenue $58, cost $35 and profit $23.
 */
void calcBn_actionPerformed() {
  int labValue=0;
  this.curve1.bCalc = true;
  curve1.clearAllIcons();
  System.out.println("Calculate pressed");
  promBtn.setEnabled(false);
  promBtn.setVisible(false);
  galaBtn.setEnabled(false);
  galaBtn.setVisible(false);
  fathBtn.setEnabled(false);
  fathBtn.setVisible(false);
  NBABtn.setEnabled(false);
  NBABtn.setVisible(false);
  for(int k=0;k<this.labels.size();k++){
    int m=Integer.parseInt(((JLabel)labels.elementAt(k)).getText());
    Integer r = new Integer(m);
      // When the order exceeds demand, only the demand counts as rented; an equal or lower order
      // counts in full.
      if(r.compareTo((Integer)this.curveVector[k])>0){
        m =curveVector[k].intValue();
      }//end if
      else{
        m=r.intValue();
      }//end else
    labValue+=m;
    }//end for
      this.rentalPrice.setText(Integer.toString(labValue));
      int pht = labValue*2;
      // A revenue of zero is shown in red.
      if(pht==0)
      this.totalRent.setForeground(Color.red);
      else
      totalRent.setForeground(Color.blue);
      totalRent.setText(" $"+Integer.toString(pht));
     // Profit reads the rented total and the order total back from their labels, so stockCost must
     // hold the current order total, which the arrow handlers keep up to date.
     int m = Integer.parseInt(rentalPrice.getText())*2 -Integer.parseInt(stockCost.getText());
     // Negative profit gets "-$" with its absolute value, zero is shown red with " $", and
     // positive profit is blue with " $". Either prefix is two characters, which the score parsing
     // below relies on.
     if(m < 0){
       profit.setForeground(Color.red);
       profit.setText("-$"+Integer.toString(Math.abs(m)));
      }//end if
      else if(m ==0){
        profit.setForeground(Color.red);
        profit.setText(" $"+Integer.toString(m));
      }//end else if
      else{
        profit.setForeground(Color.blue);
        profit.setText(" $"+Integer.toString(m));
      }//end else
      times2.setVisible(true);
      rentalPrice.setVisible(true);
      equal4.setVisible(true);
      totalRent.setVisible(true);
      stockDesc.setVisible(true);
      rentDesc.setVisible(true);
      this.capstick5.setVisible(false);
     capstick6.setVisible(true);
     instr.setFont(new Font("Sans Serif", Font.BOLD, 15));
     instr2.setVisible(true);
     instr2.setText("The dollar bills represent the skates you ordered. The rented skates");
     instr.setText("fall on and under the bell curve. The red dollars are the skates you ordered that were not rented. The white rectangles" +
        " are all the skates that you could have ordered to increase your profit.");
     this.add(instr, new XYConstraints(550, 358, 220, 125));
     this.add(instr2, new XYConstraints(630, 274, 140, 80));
     this.add(capstick6, new XYConstraints(525, 254, -1, -1));
      profit.setVisible(true);
      profitDesc.setVisible(true);
      undLine2.setVisible(true);
      unitRent.setVisible(true);
      this.calcButton.setVisible(false);
      this.calcButton.setEnabled(false);
      this.goBn2.setEnabled(true);
      this.goBn2.setVisible(true);
      // All arrows are locked after calculating; goBn2 is shown and enabled instead.
      for(int j=0;j<this.butns.size();j++){
        ((JButton)(butns.elementAt(j))).setEnabled(false);
      }//end for
      // Because both prefixes are two characters long, substring(2) is the amount: "-$12" gives
      // lastScore -12 and " $23" gives 23.
      if(profit.getText().substring(0,2).equals("-$"))
      lastScore=0-Integer.parseInt(profit.getText().substring(2));
      else
      lastScore=Integer.parseInt(profit.getText().substring(2));
      // highestScore only rises; a lower later score leaves it unchanged.
      if(highestScore<lastScore)
        highestScore=lastScore;
  }//end calcBn pressed
/**
 * Returns the panel to its start state. graphData is emptied first because jbInit appends twenty
 * zeros to it. The three listeners are removed because jbInit registers them again, which would
 * otherwise deliver each event twice.
 */
public void resetAll(){
  graphData.removeAllElements();
  curve1.myRunThread =null;
  while (curve1.myRunThread != null) {
  }//end while
  // With bAnim off, later animDone calls take the branch that zeroes the counts.
  curve1.bAnim = false;
  this.curve1.removeCurveDrawingCompletedListener(this);
   this.curve1.removeAnimCompletedListener(this);
   this.curve1.removeSleepCompletedListener(this);
   // aniNum goes back to 1, the value that matches the label text sleepDone writes.
   aniNum = 1;
  try{
    jbInit();
  }//end try
  catch(Exception e) {
    e.printStackTrace();
  }
  this.curve1.bClear = true;
  this.curve1.bCurve =false;
  this.curve1.bCalc = false;
  this.curve1.clearAllIcons();
}
   /**
    * Forwards the registration to curve1, so the listener receives curve1's events directly rather
    * than through this panel.
    */
   public void addAnimCompletedListener(AnimCompletedListener l) {
     curve1.addAnimCompletedListener(l);
   }//end addAnimCompletedListener

   public void addSleepCompletedListener(SleepCompletedListener l) {
     curve1.addSleepCompletedListener(l);
   }//end addSleepCompletedListener

   /**
    * Called by curve1 when an animation step finishes. With bAnim off it zeroes the count labels
    * and the male and female totals. With bAnim on, each call raises aniNum and shows it in all
    * twenty labels, with totals of 10*aniNum per sex and 20*aniNum overall, e.g. aniNum 7 gives
    * 70, 70 and 140.
    */
   public void animDone(AnimCompletedEvent e) {
     if ( ! curve1.bAnim) {
       for (int i = 0; i < this.labels.size(); i++) {
         ( (JLabel) this.labels.elementAt(i)).setText("0");
       }
       maleQuant.setText("0");
       femQuant.setText("0");
     } //end if
     else {
       aniNum++;
       // Reaching 16 ends the animation: the labels keep the last shown value of 15, and graphData
       // is set to twenty 15s to match.
       if (aniNum != 16) {
         for (int i = 0; i < this.labels.size(); i++) {
           ( (JLabel) this.labels.elementAt(i)).setText(new Integer(aniNum).
               toString());
         }
         maleQuant.setText(Integer.toString(10 * aniNum));
         femQuant.setText(Integer.toString(10 * aniNum));
         stockCost.setText(Integer.toString(20 * aniNum));
       } //end if
       else { //cleanup from animation
         curve1.myRunThread = null;
         while (curve1.myRunThread != null) {
         } //end while
         // An empty graphData is filled by adding twenty entries; otherwise the first twenty are
         // overwritten in place, which needs at least twenty elements.
         if (graphData.size() == 0) {
           for (int i = 0; i < 20; i++) {
             graphData.addElement(new Integer(15));
           } //end for
         } //end if
         else {
           for (int i = 0; i < 20; i++) {
             graphData.setElementAt(new Integer(15), i);
           }
         } //end else
         // Showing the go button lets the user start go step 0.
         goBn.setEnabled(true);
         goBn.setVisible(true);
       } //end else
     } //end else
   } //end animDone

   public void addCurveDrawingCompletedListener( //add a listener for drawing completion
       CurveDrawingCompletedListener l) {
     curve1.addCurveDrawingCompletedListener(l);
   } //end addCurveDrawingCompletedListener

   /**
    * Called when curve1 finishes drawing. It moves instr and capstick5 into place, shows
    * calculate, and enables the arrows, leaving the down arrows off for sizes at 0.
    */
   public void curveDone(CurveDrawingCompletedEvent e) { //listen for completion
     instr.setFont(new Font("SansSerif", Font.BOLD, 17));
     instr.setText("This sample will help you decide how many skates to order for your event.  Adjust your order " +
                   "to maximize your profit. Press the calculate button to check your profit.");
     this.capstick4.setVisible(false);
     this.capstick5.setVisible(true);
     this.add(instr, new XYConstraints(555, 205, 155, 240));
     this.add(capstick5, new XYConstraints(525, 180, -1, -1));
     this.calcButton.setEnabled(true);
     this.calcButton.setVisible(true);
     for (int j = 0; j < this.butns.size(); j++) {
       ( (JButton) (butns.elementAt(j))).setEnabled(arrowEnabled(j));
     } //end for
   } //end curveDone

   /**
    * bAnim makes the following animDone calls take the counting branch.
    */
   void startAnim() {
     curve1.bClear = false; //reset before starting new thread
     curve1.bAnim = true;
     curve1.start();
   } //end startAnim

/**
 * Sets every count to 1, with totals 10, 10 and 20, the same values animDone would show for aniNum
 * 1; animDone continues counting from there.
 */
public void sleepDone(SleepCompletedEvent e){
  for (int i = 0; i < this.labels.size(); i++) {
    ( (JLabel) this.labels.elementAt(i)).setText("1");
  }
  maleQuant.setText("10");
  femQuant.setText("10");
  stockCost.setText("20");
  }//end sleepDone

    /**
    * Remember the current client for later retrieval
    * @param exhibitor The instance of the exhibior currently being examined
    *
    */
   public void setClientExhibitor(Exhibitor exhibitor){
     // setScore writes through this reference, so this must be called before setScore.
     this.exhibitor = exhibitor;
     // Because highestScore is seeded from the stored score, calcBn_actionPerformed raises it only
     // if this session beats the previous best.
     highestScore=exhibitor.getTycScore();
     System.out.println("Exhibitor's highest score on Tycoon activity was "+highestScore );
   }//end setClientExhibitor

    /**
    * Updates the correct score for the client exhibitor at the end of the activity.
    */
   public void setScore(){
    // Stores the session's best, which is never below the value read in setClientExhibitor.
    exhibitor.setTycScore(highestScore);
  }//end setScore()
}//end TycoonPanel
