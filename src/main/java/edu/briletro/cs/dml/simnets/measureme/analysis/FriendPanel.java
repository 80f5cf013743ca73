/*
 * Runs a step-by-step exercise for picking a date for a friend on a fixed-position 800 by 600
 * panel. The user picks a gender, then ticks any of Less, Average or More for height, weight, grip
 * strength and responsiveness in that order, and the panel shows how many people of that gender
 * are left. The twelve toggle buttons in butns and the twelve share labels in labels form a grid:
 * index / 4 is the column (Less, Average, More) and index % 4 is the criterion row.
 * togg_actionPerformed recomputes a row's total text and its pie chart each time a button flips,
 * and carries the surviving count forward through wThirdVal, gThirdVal and rThirdVal.
 * add_actionPerformed moves through the stages and ends with the count, while jbInit builds the
 * starting screen and resetAll calls it again to restore that screen.
 */
package edu.briletro.cs.dml.simnets.measureme.analysis;

import com.borland.jbcl.control.TransparentImage;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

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
import javax.swing.JToggleButton;

/**
 * Every widget is a field so that the constructor, jbInit, the stage handlers and the reset all
 * work on the same component instances; re-adding one of them with new constraints moves it on
 * screen.
 */
public class FriendPanel extends JPanel {
  /**
   * Holds twelve JToggleButtons. Index i sits in column i / 4 (0 Less, 1 Average, 2 More) and
   * criterion row i % 4 (0 height, 1 weight, 2 grip, 3 responsiveness); for example, index 6 is
   * Average grip at x 370, y 290.
   */
  protected Vector butns = new Vector();
  /**
   * Holds twelve share labels that use the same indices as butns; each one reads "33 1/3%" while
   * its button is selected and "0%" otherwise.
   */
  protected Vector labels = new Vector();
  TransparentImage caption1 = new TransparentImage();
  Font labelFont = new Font("SansSerif", Font.BOLD, 16);
  /**
   * Range captions shown above the Less, Average and More columns of each criterion, filled by
   * genderSel with the male or female ranges.
   */
  JLabel lsrHgt = new JLabel("", JLabel.CENTER);
  JLabel avgHgt = new JLabel("", JLabel.CENTER);
  JLabel mreHgt = new JLabel("", JLabel.CENTER);
  JLabel lsrWgt = new JLabel("", JLabel.CENTER);
  JLabel avgWgt = new JLabel("", JLabel.CENTER);
  JLabel mreWgt = new JLabel("", JLabel.CENTER);
  JLabel lsrResp = new JLabel("", JLabel.CENTER);
  JLabel avgResp = new JLabel("", JLabel.CENTER);
  JLabel mreResp = new JLabel("", JLabel.CENTER);
  JLabel lsrGrp = new JLabel("", JLabel.CENTER);
  JLabel avgGrp = new JLabel("", JLabel.CENTER);
  JLabel mreGrp = new JLabel("", JLabel.CENTER);
	TransparentImage stick1 = new TransparentImage();
  /**
   * Selected-state icons: each criterion's Less and More buttons get their own figure, while all
   * four Average buttons share avgMan.
   */
  ImageIcon shortMan = null;
  ImageIcon avgMan = null;
  ImageIcon tallMan = null;
  ImageIcon bigMan = null;
  ImageIcon smallMan = null;
  ImageIcon strongMan = null;
  ImageIcon weakMan = null;
  ImageIcon slowMan = null;
  ImageIcon fastMan = null;
  ImageIcon calcIcon = null;
  ImageIcon acceptIcon = null;
  ImageIcon backIcon = null;
  ImageIcon tryIcon = null;
  /**
   * pieChart belongs to height, pieChart2 to weight, pieChart3 to grip and pieChart4 to
   * responsiveness; pieChart also serves as the intro chart at the top right until genderSel moves
   * it.
   */
  PieChartPanel pieChart = null;
  PieChartPanel pieChart2 = null;
  PieChartPanel pieChart3 = null;
  PieChartPanel pieChart4 = null;
  ImageIcon stickIcon = null;
  JLabel label1 = null;
  ImageIcon maleIcon = null;
  JToggleButton button1 = null;
  JButton addHeight = new JButton();
  JButton addWeight = new JButton();
  JButton addGrip = new JButton();
  JButton addRes = new JButton();
  JToggleButton mBtn = new JToggleButton();
  JToggleButton fBtn = new JToggleButton();
  JLabel mle = new JLabel("Male");
  JLabel fmle = new JLabel("Female");
  JTextArea instr = new JTextArea();
  JLabel hght = new JLabel("Height");
  JLabel wght = new JLabel("Weight");
  JLabel grp = new JLabel("Grip Strength");
  JLabel rsponse = new JLabel("Responsiveness");
  JLabel lssr = new JLabel("Less",JLabel.CENTER);
  JLabel avg = new JLabel("Average",JLabel.CENTER);
  JLabel mre = new JLabel("More",JLabel.CENTER);
  JLabel tot = new JLabel("Total",JLabel.CENTER);
  /**
   * Each row's total text is always one of "0%", "33 1/3%", "66 2/3%" or "100%"; later steps
   * compare these exact strings, so the text itself is the row's state.
   */
  JLabel htotal = new JLabel("",JLabel.CENTER);
  JLabel wtotal = new JLabel("",JLabel.CENTER);
  JLabel gtotal = new JLabel("",JLabel.CENTER);
  JLabel rtotal = new JLabel("",JLabel.CENTER);
  /**
   * A label made of underscores that acts as a rule above the final count.
   */
  JLabel undLine1 = new JLabel("______________________________________________________________________");
  JButton calcBtn = new JButton();
  JLabel people = new JLabel("Number of people LEFT who");
  JLabel people2 = new JLabel("fit your combined description");
  /**
   * Shows the final number of people who match every confirmed criterion.
   */
  JLabel peopleFit = new JLabel("",JLabel.CENTER);
  /**
   * wThirdVal is one third of the people left after height, gThirdVal one third of those left
   * after weight, and rThirdVal one third of those left after grip; multiplying by 1, 2 or 3
   * according to the next row's total gives the people left after that row.
   */
  protected double wThirdVal = 0;
  protected double gThirdVal = 0;
  protected double rThirdVal = 0;
  TransparentImage stick2 = new TransparentImage();
  TransparentImage caption2 = new TransparentImage();
  TransparentImage caption3 = new TransparentImage();
  XYLayout xYLayout1 = new XYLayout();
  ImageIcon femaleIcon = null;
  /**
   * sliceLabels holds two fixed labels, selected and not selected; sliceValues is shared by every
   * chart and is cleared and refilled with the matching two values before each drawThePie call.
   */
  Vector sliceLabels = new Vector();
  Vector sliceValues = new Vector();
  /**
   * Stay hidden and disabled until the final count is shown.
   */
  JButton tryAgain = new JButton();
  JButton backToMen = new JButton();

  /**
   * Loads the icons, creates the button grid, share labels and four charts, wires the listeners,
   * sets the fixed layout and then calls jbInit to place and reset everything; any exception is
   * printed and the panel stays as far as it got.
   */
  public FriendPanel() {
    try {
      // Icons are read from a fixed directory of image files.
      this.maleIcon = new ImageIcon("c:\\analysisart\\male.gif");
      this.femaleIcon = new ImageIcon("c:\\analysisart\\female.gif");
      this.stickIcon = new ImageIcon("c:\\analysisart\\stickman.gif");
      this.shortMan = new ImageIcon("c:\\analysisart\\short.gif");
      this.tallMan = new ImageIcon("c:\\analysisart\\tall.gif");
      this.smallMan = new ImageIcon("c:\\analysisart\\small.gif");
      this.bigMan = new ImageIcon("c:\\analysisart\\big.gif");
      this.avgMan = new ImageIcon("c:\\analysisart\\average.gif");
      this.fastMan = new ImageIcon("c:\\analysisart\\fast.gif");
      this.slowMan = new ImageIcon("c:\\analysisart\\slow.gif");
      this.strongMan = new ImageIcon("c:\\analysisart\\strong.gif");
      this.weakMan = new ImageIcon("c:\\analysisart\\weak.gif");
      // The two slice labels are added here, not in jbInit, so repeated jbInit calls from resetAll
      // do not make the list grow.
      sliceLabels.addElement("Your Selection"); //For Pie Chart
      sliceLabels.addElement("People you didn't pick");
      pieChart = new PieChartPanel();
      pieChart2 = new PieChartPanel();
      pieChart3 = new PieChartPanel();
      pieChart4 = new PieChartPanel();
      // The four Confirm buttons have separate adapters, and add_actionPerformed tells them apart
      // by event source.
      this.calcBtn.addActionListener(new FriendPanel_calcBtn_actionAdapter(this));
      addHeight.addActionListener(new FriendPanel_addHeight_actionAdapter(this));
      addWeight.addActionListener(new FriendPanel_addWeight_actionAdapter(this));
      addGrip.addActionListener(new FriendPanel_addGrip_actionAdapter(this));
      addRes.addActionListener(new FriendPanel_addRes_actionAdapter(this));
      // Builds the buttons in index order, so elementAt(bt) is always the button just added; all
      // twelve show the stick figure when unselected and report to togg_actionPerformed.
      for (int bt = 0; bt < 12; bt++) {
          button1 = new JToggleButton();
          butns.addElement(button1);
          ((JToggleButton)butns.elementAt(bt)).setIcon(stickIcon);
          ((JToggleButton)butns.elementAt(bt)).setDisabledIcon(stickIcon);
          ((JToggleButton)butns.elementAt(bt)).setBackground(Color.white);
          ((JToggleButton)butns.elementAt(bt)).setBorderPainted(false);
          ((JToggleButton)butns.elementAt(bt)).setRequestFocusEnabled(false);
          ((JToggleButton)butns.elementAt(bt)).addActionListener(new FriendPanel_togg_actionAdapter(this));
      }
      ((JToggleButton)butns.elementAt(0)).setSelectedIcon(shortMan);
      ((JToggleButton)butns.elementAt(0)).setDisabledSelectedIcon(shortMan);
      ((JToggleButton)butns.elementAt(0)).setToolTipText("Click here if your friend wants a short date.");
      ((JToggleButton)butns.elementAt(1)).setSelectedIcon(smallMan);
      ((JToggleButton)butns.elementAt(1)).setDisabledSelectedIcon(smallMan);
      ((JToggleButton)butns.elementAt(1)).setToolTipText("Click here if your friend wants a skinny date.");
      ((JToggleButton)butns.elementAt(2)).setSelectedIcon(weakMan);
      ((JToggleButton)butns.elementAt(2)).setDisabledSelectedIcon(weakMan);
      ((JToggleButton)butns.elementAt(2)).setToolTipText("Click here if your friend wants a weak date.");
      ((JToggleButton)butns.elementAt(3)).setSelectedIcon(slowMan);
      ((JToggleButton)butns.elementAt(3)).setDisabledSelectedIcon(slowMan);
      ((JToggleButton)butns.elementAt(3)).setToolTipText("Click here if your friend wants a cautious date.");
      // Indices 4 to 7 are the whole Average column, so every criterion uses the same average icon
      // and tooltip there.
      for (int a = 4; a < 8; a++) {
        ((JToggleButton)butns.elementAt(a)).setSelectedIcon(avgMan);
        ((JToggleButton)butns.elementAt(a)).setDisabledSelectedIcon(avgMan);
        ((JToggleButton)butns.elementAt(a)).setToolTipText("Click here if your friend wants an average date");
      }
      ((JToggleButton)butns.elementAt(8)).setSelectedIcon(tallMan);
      ((JToggleButton)butns.elementAt(8)).setDisabledSelectedIcon(tallMan);
      ((JToggleButton)butns.elementAt(8)).setToolTipText("Click here if your friend wants a tall date");
      ((JToggleButton)butns.elementAt(9)).setSelectedIcon(bigMan);
      ((JToggleButton)butns.elementAt(9)).setDisabledSelectedIcon(bigMan);
      ((JToggleButton)butns.elementAt(9)).setToolTipText("Click here if your friend wants a large date");
      ((JToggleButton)butns.elementAt(10)).setSelectedIcon(strongMan);
      ((JToggleButton)butns.elementAt(10)).setDisabledSelectedIcon(strongMan);
      ((JToggleButton)butns.elementAt(10)).setToolTipText("Click here if your friend wants a strong date");
      ((JToggleButton)butns.elementAt(11)).setSelectedIcon(fastMan);
      ((JToggleButton)butns.elementAt(11)).setDisabledSelectedIcon(fastMan);
      ((JToggleButton)butns.elementAt(11)).setToolTipText("Click here if your friend wants a lively date");
      // Only creates the twelve share labels; their text, border, font and position are set in
      // jbInit.
      for (int e = 0; e < 12; e++) {
        this.label1 = new JLabel("", JLabel.CENTER);
        labels.addElement(label1);
      }
      mBtn.addActionListener(new FriendPanel_mBtn_actionAdapter(this));
      fBtn.addActionListener(new FriendPanel_fBtn_actionAdapter(this));
      // Fixes the panel at 800 by 600, and every XYConstraints below is an absolute position
      // inside it.
      xYLayout1.setWidth(800);
      xYLayout1.setHeight(600);
      this.setBackground(Color.white);
      this.setLayout(xYLayout1);
			// jbInit runs last because it positions and resets the components created above.
			jbInit();
    }
    catch (Exception e) { e.printStackTrace(); }
  }

	/**
	 * Builds the starting screen: only the gender buttons, intro text, images and intro chart are
	 * visible, every grid button is unselected, disabled and hidden, and every total reads "0%".
	 * Container.add moves a component that is already in this panel, so running this again puts
	 * back the positions that genderSel and add_actionPerformed changed; resetAll depends on this.
	 * The third values are not cleared here, because togg recomputes them from the totals text.
	 */
	protected void jbInit() throws Exception {
    this.addHeight.setToolTipText("Click here to accept these choices for height and begin choosing weight");
    this.addWeight.setToolTipText("Click here to accept these choices for weight and begin choosing grip strength");
    this.addGrip.setToolTipText("Click here to accept these choices for grip and begin choosing responsiveness");
    this.addRes.setToolTipText("Click here to accept these choices for responsiveness");
    this.addHeight.setFont(new Font("SansSerif", Font.BOLD, 8));
    this.addWeight.setFont(new Font("SansSerif", Font.BOLD, 8));
    this.addGrip.setFont(new Font("SansSerif", Font.BOLD, 8));
    this.addRes.setFont(new Font("SansSerif", Font.BOLD, 8));
    // Stage icons are loaded here instead of in the constructor, so each reset reloads them.
    acceptIcon = new ImageIcon("C:\\analysisart\\confirm.gif");
    calcIcon = new ImageIcon("C:\\analysisart\\calculate.gif");
    tryIcon = new ImageIcon("c:\\analysisart\\tryagain.gif");
    backIcon = new ImageIcon("c:\\analysisart\\backmenu.gif");
    pieChart.setVisible(true);
    addHeight.setIcon(acceptIcon);
    addHeight.setDisabledIcon(acceptIcon);
    addHeight.setBackground(Color.white);
    addHeight.setRequestFocusEnabled(false);
    addHeight.setBorderPainted(false);
    backToMen.setIcon(backIcon);
    backToMen.setDisabledIcon(acceptIcon);
    backToMen.setBackground(Color.white);
    backToMen.setRequestFocusEnabled(false);
    backToMen.setBorderPainted(false);
    tryAgain.setIcon(tryIcon);
    tryAgain.setDisabledIcon(acceptIcon);
    tryAgain.setBackground(Color.white);
    tryAgain.setRequestFocusEnabled(false);
    tryAgain.setBorderPainted(false);
    addWeight.setIcon(acceptIcon);
    addWeight.setDisabledIcon(acceptIcon);
    addWeight.setBackground(Color.white);
    addWeight.setRequestFocusEnabled(false);
    addWeight.setBorderPainted(false);
    addGrip.setIcon(acceptIcon);
    addGrip.setDisabledIcon(acceptIcon);
    addGrip.setBackground(Color.white);
    addGrip.setRequestFocusEnabled(false);
    addGrip.setBorderPainted(false);
    addRes.setIcon(acceptIcon);
    addRes.setDisabledIcon(acceptIcon);
    addRes.setBackground(Color.white);
    addRes.setRequestFocusEnabled(false);
    addRes.setBorderPainted(false);
    calcBtn.setIcon(calcIcon);
    calcBtn.setDisabledIcon(calcIcon);
    calcBtn.setBackground(Color.white);
    calcBtn.setRequestFocusEnabled(false);
    calcBtn.setBorderPainted(false);
    mBtn.setSelectedIcon(maleIcon);
    fBtn.setSelectedIcon(femaleIcon);
    mBtn.setIcon(maleIcon);
    fBtn.setIcon(femaleIcon);
    mBtn.setBackground(Color.white);
    fBtn.setBackground(Color.white);
		// stick1 and caption1 belong to the height and weight stages; stick2, caption2 and
		// caption3 stay hidden until the grip and responsiveness stages show them.
		stick1.setImageName("c:\\analysisart\\Stick240x240.gif");
    stick1.setDrawEdge(false);
		stick1.setVisible(true);
		caption1.setImageName("c:\\analysisart\\caption380x329.gif");
    caption1.setDrawEdge(false);
		caption1.setVisible(true);
    stick2.setImageName("c:\\analysisart\\statystick2.gif");
    stick2.setVisible(false);
    stick2.setDrawEdge(false);
    caption2.setImageName("c:\\analysisart\\caption460x220.gif");
    caption2.setVisible(false);
    caption2.setDrawEdge(false);
    caption3.setImageName("c:\\analysisart\\caption460x120.gif");
    caption3.setVisible(false);
    caption3.setDrawEdge(false);
    // The result block stays hidden until the responsiveness row is confirmed.
    people.setVisible(false);
    people2.setVisible(false);
    peopleFit.setVisible(false);
    instr.setVisible(true);
    addHeight.setVisible(true);
    backToMen.setVisible(false);
    backToMen.setEnabled(false);
    tryAgain.setVisible(false);
    tryAgain.setEnabled(false);
    lsrHgt.setFont(new Font("Sans Serif", Font.BOLD, 12));
    avgHgt.setFont(new Font("Sans Serif", Font.BOLD, 12));
    mreHgt.setFont(new Font("Sans Serif", Font.BOLD, 12));
    lsrWgt.setFont(new Font("Sans Serif", Font.BOLD, 12));
    avgWgt.setFont(new Font("Sans Serif", Font.BOLD, 12));
    mreWgt.setFont(new Font("Sans Serif", Font.BOLD, 12));
    lsrResp.setFont(new Font("Sans Serif", Font.BOLD, 12));
    avgResp.setFont(new Font("Sans Serif", Font.BOLD, 12));
    mreResp.setFont(new Font("Sans Serif", Font.BOLD, 12));
    lsrGrp.setFont(new Font("Sans Serif", Font.BOLD, 12));
    avgGrp.setFont(new Font("Sans Serif", Font.BOLD, 12));
    mreGrp.setFont(new Font("Sans Serif", Font.BOLD, 12));
    lsrHgt.setForeground(Color.blue);
    avgHgt.setForeground(Color.blue);
    mreHgt.setForeground(Color.blue);
    lsrWgt.setForeground(Color.blue);
    avgWgt.setForeground(Color.blue);
    mreWgt.setForeground(Color.blue);
    lsrResp.setForeground(Color.blue);
    avgResp.setForeground(Color.blue);
    mreResp.setForeground(Color.blue);
    lsrGrp.setForeground(Color.blue);
    avgGrp.setForeground(Color.blue);
    mreGrp.setForeground(Color.blue);
    lsrHgt.setVisible(false);
    avgHgt.setVisible(false);
    mreHgt.setVisible(false);
    lsrWgt.setVisible(false);
    avgWgt.setVisible(false);
    mreWgt.setVisible(false);
    lsrResp.setVisible(false);
    avgResp.setVisible(false);
    mreResp.setVisible(false);
    lsrGrp.setVisible(false);
    avgGrp.setVisible(false);
    mreGrp.setVisible(false);
    // All four Confirm buttons end hidden and disabled; genderSel shows addHeight, and togg
    // enables it once the height total is not zero.
    addHeight.setVisible(false);
    addHeight.setEnabled(false);
    addWeight.setEnabled(false);
    addWeight.setVisible(false);
    addGrip.setEnabled(false);
    addGrip.setVisible(false);
    addRes.setEnabled(false);
    addRes.setVisible(false);
    // The calculate button is visible from the start but stays disabled.
    calcBtn.setVisible(true);
    calcBtn.setEnabled(false);
    hght.setFont(labelFont);
    wght.setFont(labelFont);
    grp.setFont(labelFont);
    rsponse.setFont(labelFont);
    lssr.setFont(labelFont);
    avg.setFont(labelFont);
    mre.setFont(labelFont);
    people.setFont(labelFont);
    people2.setFont(labelFont);
    tot.setFont(labelFont);
    // Criterion rows are 120 pixels apart (y 50, 170, 290, 410), in line with the Height, Weight,
    // Grip Strength and Responsiveness titles placed further down.
    int y = 50;
    for (int i = 0; i < 4; i++) {
      ((JLabel)labels.elementAt(i)).setVisible(false);
      ((JLabel)labels.elementAt(i)).setText("0%");
      ((JLabel)labels.elementAt(i)).setBorder(BorderFactory.createLineBorder(Color.black));
      ((JLabel)labels.elementAt(i)).setFont(labelFont);
      // Less share labels sit at x 303, just right of the Less buttons at x 270; the Average and
      // More columns repeat this pattern 100 pixels to the right.
      this.add((JLabel)labels.elementAt(i), new XYConstraints(303, y, 64, 30));
      y += 120;
    }
    y = 50;
    for (int l = 4; l < 8; l++) {
      ((JLabel)labels.elementAt(l)).setVisible(false);
      ((JLabel)labels.elementAt(l)).setText("0%");
      ((JLabel)labels.elementAt(l)).setBorder(BorderFactory.createLineBorder(Color.black));
      ((JLabel)labels.elementAt(l)).setFont(labelFont);
      this.add((JLabel)labels.elementAt(l), new XYConstraints(403, y, 64, 30));
      y += 120;
    }
    y = 50;
    for (int m = 8; m < 12; m++) {
      ((JLabel)labels.elementAt(m)).setVisible(false);
      ((JLabel)labels.elementAt(m)).setText("0%");
      ((JLabel)labels.elementAt(m)).setBorder(BorderFactory.createLineBorder(Color.black));
      ((JLabel)labels.elementAt(m)).setFont(labelFont);
      this.add((JLabel)labels.elementAt(m), new XYConstraints(503, y, 64, 30));
      y += 120;
    }
    y = 50;
    // Each button ends unselected, disabled and hidden, so a reset also clears earlier choices.
    // Calling setSelected does not fire an ActionEvent, so togg is not run here, and the totals
    // and share labels are reset directly instead.
    for (int k = 0; k < 4; k++) {
      this.add((JToggleButton)butns.elementAt(k), new XYConstraints(270, y, 30, 30));
      ((JToggleButton)butns.elementAt(k)).setSelected(false);
      ((JToggleButton)butns.elementAt(k)).setEnabled(true);
      y += 120;
      ((JToggleButton)butns.elementAt(k)).setEnabled(false);
      ((JToggleButton)butns.elementAt(k)).setVisible(false);
    }
    y = 50;
    for (int n = 4; n < 8; n++) {
      this.add((JToggleButton)butns.elementAt(n), new XYConstraints(370, y, 30, 30));
      ((JToggleButton)butns.elementAt(n)).setSelected(false);
      ((JToggleButton)butns.elementAt(n)).setEnabled(true);
      y += 120;
      ((JToggleButton)butns.elementAt(n)).setEnabled(false);
      ((JToggleButton)butns.elementAt(n)).setVisible(false);
    }
    y = 50;
    for (int r = 8; r < 12; r++) {
      this.add((JToggleButton)butns.elementAt(r), new XYConstraints(470, y, 30, 30));
      ((JToggleButton)butns.elementAt(r)).setSelected(false);
      ((JToggleButton)butns.elementAt(r)).setEnabled(true);
      y += 120;
      ((JToggleButton)butns.elementAt(r)).setEnabled(false);
      ((JToggleButton)butns.elementAt(r)).setVisible(false);
    }
    mBtn.setEnabled(true);
    fBtn.setEnabled(true);
    mBtn.setVisible(true);
    fBtn.setVisible(true);
    mBtn.setSelected(false);
    fBtn.setSelected(false);
    // Resetting each total to "0%" resets the state that togg and the stage handlers read back.
    htotal.setText("0%");
    htotal.setBorder(BorderFactory.createLineBorder(Color.black));
    htotal.setFont(new Font("Sans Serif", Font.BOLD, 18));
    htotal.setBackground(Color.blue);
    htotal.setForeground(Color.green);
    htotal.setOpaque(true);
    wtotal.setText("0%");
    wtotal.setBorder(BorderFactory.createLineBorder(Color.black));
    wtotal.setFont(new Font("Sans Serif", Font.BOLD, 18));
    wtotal.setBackground(Color.blue);
    wtotal.setForeground(Color.green);
    wtotal.setOpaque(true);
    gtotal.setText("0%");
    gtotal.setBorder(BorderFactory.createLineBorder(Color.black));
    gtotal.setFont(new Font("Sans Serif", Font.BOLD, 18));
    gtotal.setBackground(Color.blue);
    gtotal.setForeground(Color.green);
    gtotal.setOpaque(true);
    rtotal.setText("0%");
    rtotal.setBorder(BorderFactory.createLineBorder(Color.black));
    rtotal.setFont(new Font("Sans Serif", Font.BOLD, 18));
    rtotal.setBackground(Color.blue);
    rtotal.setForeground(Color.green);
    rtotal.setOpaque(true);
    peopleFit.setBorder(BorderFactory.createLineBorder(Color.black));
    peopleFit.setFont(new Font("Sans Serif", Font.BOLD, 20));
    peopleFit.setBackground(Color.green);
    peopleFit.setForeground(Color.blue);
    peopleFit.setOpaque(true);
    mBtn.setBorderPainted(false);
    fBtn.setBorderPainted(false);
    // The story text tells the user there are 100 people of each gender; the 100-person scale in
    // the pie values and third values rests on this.
    instr.setText("You're at a party with 200 people: 100 males and 100 females.  You are searching for a date for your friend.  Start by selecting the gender you are looking for.");
    instr.setWrapStyleWord(true);
    instr.setFont(new Font("SansSerif", Font.BOLD, 16));
    // Disabling the text area stops editing, and the white disabled text color keeps it readable
    // on the blue background set below.
    instr.setEnabled(false);
    instr.setDisabledTextColor(Color.white);
    instr.setLineWrap(true);
    mle.setFont(labelFont);
    fmle.setFont(labelFont);
    wtotal.setVisible(false);
    rtotal.setVisible(false);
    gtotal.setVisible(false);
    wght.setVisible(false);
    grp.setVisible(false);
    rsponse.setVisible(false);
    instr.setBackground(new Color(51, 102, 255));
    instr.setForeground(Color.white);
    lssr.setVisible(false);
    avg.setVisible(false);
    mre.setVisible(false);
    tot.setVisible(false);
    addHeight.setVisible(false);
    addHeight.setEnabled(false);
    htotal.setVisible(false);
    hght.setVisible(false);
    mle.setVisible(true);
    fmle.setVisible(true);
    undLine1.setVisible(false);
    pieChart.setVisible(true);
    pieChart.setPopColor(Color.blue);
		this.add(hght, new XYConstraints(570, 50, 130, 30));
		this.add(wght, new XYConstraints(570, 170, 130, 30));
		this.add(grp, new XYConstraints(570, 290, 130, 30));
		this.add(rsponse, new XYConstraints(570, 410, 130, 30));
		this.add(htotal, new XYConstraints(700, 50, 70, 30));
		this.add(wtotal, new XYConstraints(700, 170, 70, 30));
		this.add(gtotal, new XYConstraints(700, 290, 70, 30));
		this.add(rtotal, new XYConstraints(700, 410, 70, 30));
    this.add(undLine1, new XYConstraints(260, 460, 496, 20));
    this.add(people, new XYConstraints(460, 480, 240, 20));
    this.add(people2, new XYConstraints(460, 500, 240, 20));
		// pieChart starts at the top right as the intro chart; genderSel moves it to the left
		// column above the other three charts.
		this.add(pieChart, new XYConstraints(580, 25, 205, 140));
    this.add(pieChart2, new XYConstraints(0, 150, 205, 140));
    this.add(pieChart3, new XYConstraints(0, 290, 205, 140));
    this.add(pieChart4, new XYConstraints(0, 430, 205, 140));
    this.add(peopleFit, new XYConstraints(700, 480, 70, 30));
		this.add(addHeight, new XYConstraints(205, 50, 60, 30));
		this.add(addWeight, new XYConstraints(205, 170, 60, 30));
		this.add(addGrip, new XYConstraints(205, 290, 60, 30));
		this.add(addRes, new XYConstraints(205, 410, 60, 30));
    this.add(lssr, new XYConstraints(270, 0, 80, 20));
    this.add(lsrHgt, new XYConstraints(270, 20, 100, 30));
    this.add(avgHgt, new XYConstraints(370, 20, 100, 30));
    this.add(mreHgt, new XYConstraints(470, 20, 100, 30));
    this.add(lsrWgt, new XYConstraints(270, 140, 100, 30));
    this.add(avgWgt, new XYConstraints(370, 140, 100, 30));
    this.add(mreWgt, new XYConstraints(470, 140, 100, 30));
    this.add(lsrResp, new XYConstraints(270, 380, 100, 30));
    this.add(avgResp, new XYConstraints(370, 380, 100, 30));
    this.add(mreResp, new XYConstraints(470, 380, 100, 30));
    this.add(lsrGrp, new XYConstraints(270, 270, 100, 30));
    this.add(avgGrp, new XYConstraints(370, 270, 100, 30));
    this.add(mreGrp, new XYConstraints(470, 270, 100, 30));
    this.add(avg, new XYConstraints(370, 0, 80, 20));
    this.add(instr, new XYConstraints(460, 265, 250, 200));
    this.add(stick1, new XYConstraints(210, 300, -1, -1));
    this.add(caption1, new XYConstraints(400, 200, -1, -1));
    this.add(mre, new XYConstraints(470, 0, 80, 20));
    this.add(caption2, new XYConstraints(210, 340, -1, -1));
    this.add(caption3, new XYConstraints(210, 445, -1, -1));
    this.add(stick2, new XYConstraints(680, 400, -1, -1));
    this.add(backToMen, new XYConstraints(540, 520, 150, 50));
    this.add(tryAgain, new XYConstraints(360, 520, 150, 50));
    this.add(mBtn, new XYConstraints(30, 50, 30, 30));
    this.add(mle, new XYConstraints(65, 50, 40, 30));
    this.add(fBtn, new XYConstraints(120, 50, 30, 30));
    this.add(fmle, new XYConstraints(155, 50, 60, 30));
    this.add(tot, new XYConstraints(700, 0, 64, 20));
    // The intro chart shows 0 selected against 100 not selected.
    sliceValues.removeAllElements();
    sliceValues.addElement(new Float(0.00));
    sliceValues.addElement(new Float(100.00));
    pieChart.doIntro();
    pieChart.drawThePie(sliceLabels, sliceValues);
	}

  /**
   * Handles a click on any grid button. It sets that button's share label, counts the selected
   * buttons in the same criterion row by stepping 4 indices at a time, writes the row total,
   * enables that row's Confirm button only when the total is not zero, and redraws the row's pie.
   * For example, clicking index 5 (Average weight) while index 1 is selected gives totalNum 2 and
   * a weight total of "66 2/3%".
   */
  void togg_actionPerformed(ActionEvent e) {
    Integer m;
    Integer r;
    // rowNum holds the clicked button's index, not its row, so each row test below lists all three
    // indices of that criterion.
    int rowNum = 0;
    int totalNum = 0;
    for (int i = 0; i < butns.size(); i++) {
      // Only the event's own button matches, so totalNum and rowNum come from that single pass.
      if(e.getSource() == butns.elementAt(i)) {
        if(((JToggleButton)butns.elementAt(i)).isSelected()) {
          totalNum = 1;
          ((JLabel)labels.elementAt(i)).setText("33 1/3%");
        }else {
          totalNum = 0;
          ((JLabel)labels.elementAt(i)).setText("0%");
        }
        rowNum = i;
        // Stepping by 4 visits the other columns of the same criterion: for i = 9 the upward loop
        // adds nothing (13 is past the end), and the downward loop checks 5 and then 1.
        for (int n = 4; i + n < 12; n += 4) {
          if(((JToggleButton)butns.elementAt(i + n)).isSelected())
            totalNum++;
        }
        for (int n = 4; i - n >= 0; n += 4) {
          if(((JToggleButton)butns.elementAt(i - n)).isSelected())
            totalNum++;
        }
      }
    }
    // When no button in the row is selected, all three share labels of the row are set back to
    // "0%".
    if (totalNum == 0) {
      ((JLabel)labels.elementAt(rowNum)).setText("0%");
      for (int n = 4; rowNum + n < 12; n += 4)
        ((JLabel)labels.elementAt(rowNum + n)).setText("0%");
      for (int n = 4; rowNum - n >= 0; n += 4)
        ((JLabel)labels.elementAt(rowNum - n)).setText("0%");
    }
    // Height row. Its slices are percentages of the full 100 people, because height comes first.
    if(rowNum == 0 || rowNum == 4 || rowNum == 8) {
      pieChart.notIntro();
      pieChart.setVisible(true);
      // Turns the count into text: 1 gives m 33 and r 1, so "33 1/3%", and 2 gives "66 2/3%". A
      // count of 3 takes the else branch, where 33 * 3 + 1 = 100 gives "100%"; the +1 makes three
      // thirds read as 100.
      if (totalNum < 3) {
        m = new Integer(33 * totalNum);
        r = new Integer(totalNum);
        if (totalNum != 0)
          htotal.setText(m.toString()+ " "+ r.toString()+ "/3%");
        else htotal.setText(m.toString() + "%");
      }else {
        m = new Integer(33 * totalNum + 1);
        htotal.setText(m.toString() + "%");
      }
      // Any non-zero total enables Confirm; the slice pairs (selected, not selected) always add up
      // to 100.
      if (htotal.getText().compareTo("100%") == 0) {
        addHeight.setEnabled(true);
        sliceValues.removeAllElements();
        sliceValues.addElement(new Float(100.00));
        sliceValues.addElement(new Float(0.00));
        pieChart.drawThePie(sliceLabels, sliceValues);
      }else if (htotal.getText().compareTo("33 1/3%") == 0) {
        addHeight.setEnabled(true);
        sliceValues.removeAllElements();
        sliceValues.addElement(new Float(33.33));
        sliceValues.addElement(new Float(66.67));
        pieChart.drawThePie(sliceLabels, sliceValues);
      }else if (htotal.getText().compareTo("66 2/3%") == 0) {
        addHeight.setEnabled(true);
        sliceValues.removeAllElements();
        sliceValues.addElement(new Float(66.67));
        sliceValues.addElement(new Float(33.33));
        pieChart.drawThePie(sliceLabels, sliceValues);
      }else if (htotal.getText().compareTo("0%") == 0) {
        addHeight.setEnabled(false);
        sliceValues.removeAllElements();
        sliceValues.addElement(new Float(0.00));
        sliceValues.addElement(new Float(100.00));
        pieChart.drawThePie(sliceLabels, sliceValues);
      }
      pieChart.setVisible(true);
    }
    // Weight row; its slices are scaled to the people left after the height choice.
    if(rowNum == 1 || rowNum == 5 || rowNum == 9) {
      if (totalNum < 3) {
        m = new Integer(33 * totalNum);
        r = new Integer(totalNum);
        if (totalNum != 0)
          wtotal.setText(m.toString() + " " + r.toString() + "/3%");
        else wtotal.setText(m.toString() + "%");
      }else {
        m = new Integer(33 * totalNum + 1);
        wtotal.setText(m.toString() + "%");
      }
      // Picks one third of the people left after height: 100% leaves 100 people (third 33.33), "33
      // 1/3%" leaves 33.33 (third 11.11), and "66 2/3%" leaves 66.67 (third 22.22). The height row
      // is locked once it is confirmed, so this value stays fixed during the weight stage.
      if (htotal.getText().compareTo("100%") == 0)
        wThirdVal = 33.333333333333336;
      else if (htotal.getText().compareTo("33 1/3%") == 0)
        wThirdVal = 11.11;
      else if (htotal.getText().compareTo("66 2/3%") == 0)
        wThirdVal = 22.22;
      else if (htotal.getText().compareTo("0%") == 0)
        wThirdVal = 0.00;
      // With wThirdVal as a third of the remaining people, the slices are that amount times the
      // number of kept and dropped thirds; for example, height "33 1/3%" and weight "66 2/3%" give
      // 22.22 selected and 11.11 not selected.
      if (wtotal.getText().compareTo("100%") == 0) {
        addWeight.setEnabled(true);
        sliceValues.removeAllElements();
        sliceValues.addElement(new Float(wThirdVal * 3.0));
        sliceValues.addElement(new Float(0.0));
        pieChart2.drawThePie(sliceLabels, sliceValues);
      }else if (wtotal.getText().compareTo("33 1/3%") == 0) {
        addWeight.setEnabled(true);
        sliceValues.removeAllElements();
        sliceValues.addElement(new Float(wThirdVal));
        sliceValues.addElement(new Float(wThirdVal * 2));
        pieChart2.drawThePie(sliceLabels, sliceValues);
      }else if (wtotal.getText().compareTo("66 2/3%") == 0) {
        addWeight.setEnabled(true);
        sliceValues.removeAllElements();
        sliceValues.addElement(new Float(wThirdVal*2));
        sliceValues.addElement(new Float(wThirdVal));
        pieChart2.drawThePie(sliceLabels, sliceValues);
      }else if (wtotal.getText().compareTo("0%") == 0) {
        addWeight.setEnabled(false);
        sliceValues.removeAllElements();
        sliceValues.addElement(new Float(0.00));
        sliceValues.addElement(new Float(wThirdVal*3.0));
        pieChart2.drawThePie(sliceLabels, sliceValues);
      }
      pieChart2.setVisible(true);
    }
    // Grip row; it is scaled by what survives height and weight.
    if(rowNum == 2 || rowNum == 6 || rowNum == 10) {
      if (totalNum < 3) {
        m = new Integer(33 * totalNum);
        r = new Integer(totalNum);
        if (totalNum != 0)
          gtotal.setText(m.toString() + " " + r.toString()+ "/3%");
        else gtotal.setText(m.toString() + "%");
      }else {
        m = new Integer(33 * totalNum + 1);
        gtotal.setText(m.toString() + "%");
      }
      // One third of the people left after weight is wThirdVal times the number of kept weight
      // thirds, divided by 3: for example, wThirdVal 11.11 with weight "66 2/3%" gives 7.41,
      // meaning 22.22 people are left.
      if (wtotal.getText().compareTo("100%") == 0)
        gThirdVal = wThirdVal;
      else if (wtotal.getText().compareTo("33 1/3%") == 0)
        gThirdVal = wThirdVal / 3.0;
      else if (wtotal.getText().compareTo("66 2/3%") == 0)
        gThirdVal = wThirdVal * 2.0 / 3.0;
      else if (wtotal.getText().compareTo("0%") == 0)
        gThirdVal = 0.00;
      if (gtotal.getText().compareTo("100%") == 0) {
        addGrip.setEnabled(true);
        sliceValues.removeAllElements();
        sliceValues.addElement(new Float(gThirdVal * 3.0));
        sliceValues.addElement(new Float(0.0));
        pieChart3.drawThePie(sliceLabels, sliceValues);
      }else if (gtotal.getText().compareTo("33 1/3%") == 0) {
        addGrip.setEnabled(true);
        sliceValues.removeAllElements();
        sliceValues.addElement(new Float(gThirdVal));
        sliceValues.addElement(new Float(gThirdVal*2));
        pieChart3.drawThePie(sliceLabels, sliceValues);
      }else if (gtotal.getText().compareTo("66 2/3%") == 0) {
        addGrip.setEnabled(true);
        sliceValues.removeAllElements();
        sliceValues.addElement(new Float(gThirdVal*2));
        sliceValues.addElement(new Float(gThirdVal));
        pieChart3.drawThePie(sliceLabels, sliceValues);
      }else if (gtotal.getText().compareTo("0%") == 0) {
        addGrip.setEnabled(false);
        sliceValues.removeAllElements();
        sliceValues.addElement(new Float(0.00));
        sliceValues.addElement(new Float(gThirdVal*3.0));
        pieChart3.drawThePie(sliceLabels, sliceValues);
      }
      pieChart3.setVisible(true);
    }
    // Responsiveness row; it works like the grip row, one stage later.
    if(rowNum == 3 || rowNum == 7 || rowNum == 11) {
      if (totalNum < 3) {
        m = new Integer(33 * totalNum);
        r = new Integer(totalNum);
        if (totalNum != 0) {
          rtotal.setText(m.toString()+" "+r.toString()+"/3%");
        }else {
          rtotal.setText(m.toString()+"%");
        }
      }else {
        m = new Integer(33 * totalNum + 1);
        rtotal.setText(m.toString() + "%");
      }
      // Carries the count forward one more stage in the same way: rThirdVal is a third of the
      // people left after grip.
      if (gtotal.getText().compareTo("100%") == 0)
        rThirdVal = gThirdVal;
      else if (gtotal.getText().compareTo("33 1/3%") == 0)
        rThirdVal = gThirdVal / 3.0;
      else if (gtotal.getText().compareTo("66 2/3%") == 0)
        rThirdVal = gThirdVal * 2.0 / 3.0;
      else if (gtotal.getText().compareTo("0%") == 0)
        rThirdVal = 0.00;
      // The slices use rThirdVal, so they show the share of people left after the first three
      // criteria.
      if (rtotal.getText().compareTo("100%") == 0) {
        addRes.setEnabled(true);
        sliceValues.removeAllElements();
        sliceValues.addElement(new Float(rThirdVal * 3.0));
        sliceValues.addElement(new Float(0.0));
        pieChart4.drawThePie(sliceLabels, sliceValues);
      }else if (rtotal.getText().compareTo("33 1/3%") == 0) {
        addRes.setEnabled(true);
        sliceValues.removeAllElements();
        sliceValues.addElement(new Float(rThirdVal));
        sliceValues.addElement(new Float(rThirdVal*2));
        pieChart4.drawThePie(sliceLabels, sliceValues);
      }else if (rtotal.getText().compareTo("66 2/3%") == 0) {
        addRes.setEnabled(true);
        sliceValues.removeAllElements();
        sliceValues.addElement(new Float(rThirdVal*2));
        sliceValues.addElement(new Float(rThirdVal));
        pieChart4.drawThePie(sliceLabels, sliceValues);
      }else if (rtotal.getText().compareTo("0%") == 0) {
        addRes.setEnabled(false);
        sliceValues.removeAllElements();
        sliceValues.addElement(new Float(0.00));
        sliceValues.addElement(new Float(rThirdVal*3.0));
        pieChart4.drawThePie(sliceLabels, sliceValues);
      }
      pieChart4.setVisible(true);
    }
  }

  /**
   * Locks every input and writes the final count, rounded: rThirdVal times the number of
   * responsiveness thirds kept. For example, height "33 1/3%" with every other row at "100%" gives
   * rThirdVal 11.11, then 33.33, which rounds to 33; all rows at "100%" give 33.333 * 3, which
   * rounds to 100.
   */
  void calcBn_actionPerformed() {
    this.mBtn.setEnabled(false);
    this.fBtn.setEnabled(false);
    for (int k =0; k< 12; k++)
      ((JToggleButton)butns.elementAt(k)).setEnabled(false);
    if (rtotal.getText().compareTo("100%") == 0)
      peopleFit.setText((new Integer(round(rThirdVal*3.0))).toString());
    else if (rtotal.getText().compareTo("33 1/3%") == 0)
      peopleFit.setText((new Integer(round(rThirdVal))).toString());
    else if (rtotal.getText().compareTo("66 2/3%") == 0)
      peopleFit.setText((new Integer(round(rThirdVal*2))).toString());
    else if (rtotal.getText().compareTo("0%") == 0)
      peopleFit.setText((new Integer(0)).toString());
    // Shows the two end buttons and hides calculate, so the count cannot be worked out again until
    // a reset.
    backToMen.setVisible(true);
    backToMen.setEnabled(true);
    tryAgain.setVisible(true);
    tryAgain.setEnabled(true);
    calcBtn.setEnabled(false);
    calcBtn.setVisible(false);
  }

  /**
   * Hides all four charts and then rebuilds the start screen; jbInit shows only pieChart again as
   * the intro chart, so the other three stay hidden until togg draws them.
   */
  public void resetAll() {
    try {
      this.pieChart.setVisible(false);
      this.pieChart2.setVisible(false);
      this.pieChart3.setVisible(false);
      this.pieChart4.setVisible(false);
  	  jbInit();
    }catch(Exception e) {
   		e.printStackTrace();
    }
  }

  /**
   * Rounds half up by adding 0.5 and casting, which cuts toward zero; this gives correct rounding
   * for the non-negative counts used here. For example, 7.4 becomes 7.9 and then 7, while 22.5
   * becomes 23.0 and then 23.
   */
  private int round(double val) {
    double newVal = val + .5;
    return (int)(newVal);
  }

  /**
   * Moves to the next stage according to which Confirm button was pressed. Each branch hides that
   * button and shows the next row's range captions, title, total and Confirm button. It enables
   * the next row's three buttons (start, start + 4, start + 8) and locks the row just confirmed,
   * so the total text that the next third value reads can no longer change. The next Confirm
   * button stays disabled until togg finds a selection in its row.
   */
  void add_actionPerformed(ActionEvent e) {
    if(e.getSource() == addHeight) {
      addHeight.setEnabled(false);
      addHeight.setVisible(false);
			lsrWgt.setVisible(true);
			avgWgt.setVisible(true);
			mreWgt.setVisible(true);
			addWeight.setVisible(true);
      // Re-adding instr and caption1 with new constraints moves them down to leave room for the
      // weight row.
      this.add(instr, new XYConstraints(460, 295, 250, 200));
      this.add(caption1, new XYConstraints(400, 230, -1, -1));
      wtotal.setVisible(true);
      wght.setVisible(true);
      // Indices 1, 5 and 9 are the weight row.
      for (int i = 1; i < 12; i += 4) {
        ((JToggleButton)butns.elementAt(i)).setEnabled(true);
        ((JToggleButton)butns.elementAt(i)).setVisible(true);
        ((JLabel)labels.elementAt(i)).setVisible(true);
      }
      // Locks the height row (0, 4, 8).
      for (int i = 0; i < 12; i += 4)
        ((JToggleButton)butns.elementAt(i)).setEnabled(false);
      instr.setText("Now choose weight.  Choose at least one criteria: Less, Average or More." +
      " The pie chart shows you the percentage of party guests who meet your friend's criteria. Press the Confirm button when you have completed your selection to begin making your next selections.");
      }else if (e.getSource() == addWeight) {
        addWeight.setEnabled(false);
        addWeight.setVisible(false);
        addGrip.setVisible(true);
        this.lsrGrp.setVisible(true);
        this.avgGrp.setVisible(true);
        this.mreGrp.setVisible(true);
        // The smaller font fits the longer text into the narrower box placed below.
        this.instr.setFont(new Font("SansSerif", Font.BOLD, 12));
        this.add(instr, new XYConstraints(270, 395, 340, 110));
        this.add(caption2, new XYConstraints(210, 340, -1, -1));
        // Enables the grip row (2, 6, 10) and locks the weight row (1, 5, 9) below.
        for (int i = 2; i < 12; i += 4) {
          ((JToggleButton)butns.elementAt(i)).setEnabled(true);
          ((JToggleButton)butns.elementAt(i)).setVisible(true);
          ((JLabel)labels.elementAt(i)).setVisible(true);
        }
        for (int i = 1; i < 12; i += 4)
          ((JToggleButton)butns.elementAt(i)).setEnabled(false);
        // Swaps the height and weight images for the grip-stage images.
        caption1.setVisible(false);
        stick1.setVisible(false);
        caption2.setVisible(true);
        stick2.setVisible(true);
        gtotal.setVisible(true);
        grp.setVisible(true);
        instr.setText("Now choose grip strength.  Choose at least one criteria: Less, Average or More." +
          "  The numbers above the buttons show the range of grip strengths that fall into each category. Press the Confirm button when you have completed your selection to begin making your next selections.");
      }else if (e.getSource() == this.addGrip){
        lsrResp.setVisible(true);
        avgResp.setVisible(true);
        mreResp.setVisible(true);
        addGrip.setEnabled(false);
        addGrip.setVisible(false);
        addRes.setVisible(true);
        // Moves the instructions below the responsiveness row.
        this.add(instr, new XYConstraints(270, 475, 340, 60));
        this.instr.setText("Now choose responsiveness. Press the Confirm" +
          " button when you are done to see how many people at the party are a match for your friend.");
        caption2.setVisible(false);
        caption3.setVisible(true);
        // Moves stick2 next to caption3 for the responsiveness stage.
        this.add(stick2, new XYConstraints(690, 460, -1, -1));
        this.add(caption3, new XYConstraints(210, 445, -1, -1));
        // Enables the responsiveness row (3, 7, 11) and locks the grip row (2, 6, 10) below.
        for (int i = 3; i < 12; i += 4) {
          ((JToggleButton)butns.elementAt(i)).setEnabled(true);
          ((JToggleButton)butns.elementAt(i)).setVisible(true);
          ((JLabel)labels.elementAt(i)).setVisible(true);
        }
        for (int i = 2; i < 12; i += 4)
          ((JToggleButton)butns.elementAt(i)).setEnabled(false);
        this.rsponse.setVisible(true);
        this.rtotal.setVisible(true);
        }else if (e.getSource() == this.addRes) {
          // The final branch shows the result block, removes the stage images and text, and then
          // locks the whole grid.
          people.setVisible(true);
          people2.setVisible(true);
          peopleFit.setVisible(true);
          undLine1.setVisible(true);
          addRes.setEnabled(false);
          addRes.setVisible(false);
          stick2.setVisible(false);
          caption3.setVisible(false);
          this.instr.setVisible(false);
          for (int i = 3; i < 12; i += 4)
            ((JToggleButton)butns.elementAt(i)).setEnabled(false);
          this.calcBtn.setEnabled(true);
          for (int i =0; i< 12; i++)
            ((JToggleButton)butns.elementAt(i)).setEnabled(false);
          // Works out the same rounded count as calcBn_actionPerformed from rThirdVal and the
          // responsiveness total.
          if (rtotal.getText().compareTo("100%") == 0)
            peopleFit.setText((new Integer(round(rThirdVal*3.0))).toString());
          else if (rtotal.getText().compareTo("33 1/3%") == 0)
            peopleFit.setText((new Integer(round(rThirdVal))).toString());
          else if (rtotal.getText().compareTo("66 2/3%") == 0)
            peopleFit.setText((new Integer(round(rThirdVal*2))).toString());
          else if (rtotal.getText().compareTo("0%") == 0)
            peopleFit.setText((new Integer(0)).toString());
          // Shows the end buttons and hides the calculate button, as calcBn_actionPerformed does.
          backToMen.setVisible(true);
          backToMen.setEnabled(true);
          tryAgain.setVisible(true);
          tryAgain.setEnabled(true);
          calcBtn.setEnabled(false);
          calcBtn.setVisible(false);
    }
  }

  /**
   * Moves from choosing a gender to the height stage. If mBtn is selected, the charts turn blue
   * and show the male ranges; in every other case they turn yellow and show the female ranges. It
   * then hides the gender controls and shows the height row (indices 0, 4, 8) with its captions,
   * total and Confirm button.
   */
  public void genderSel() {
    if(mBtn.isSelected()) {
      pieChart.setPopColor(Color.blue);
      pieChart2.setPopColor(Color.blue);
      pieChart3.setPopColor(Color.blue);
      pieChart4.setPopColor(Color.blue);
      lsrHgt.setText("4'8\"- 5'4\"");
      avgHgt.setText("5'5\" - 5'10\"");
      mreHgt.setText("5'11\" - 7'1\"");
      lsrWgt.setText("100 lbs - 150 lbs");
      avgWgt.setText("151 lbs - 190 lbs");
      mreWgt.setText("191 lbs - 300 lbs");
      // The responsiveness ranges are the same for both genders and run from slow to fast,
      // matching the Less to More columns.
      lsrResp.setText("15 sec - 9 sec");
      avgResp.setText("8 sec - 5 sec");
      mreResp.setText("4 sec - 0 sec");
      lsrGrp.setText("0 lbs - 90 lbs");
      avgGrp.setText("91 lbs - 115 lbs");
      mreGrp.setText("116 lbs - 200 lbs");
    } else {
      pieChart.setPopColor(Color.yellow);
      pieChart2.setPopColor(Color.yellow);
      pieChart3.setPopColor(Color.yellow);
      pieChart4.setPopColor(Color.yellow);
      lsrHgt.setText("4'3\" - 5'1\"");
      avgHgt.setText("5'2\" - 5'8\"");
      mreHgt.setText("5'9\" in - 6'3\"");
      lsrWgt.setText("90 lbs - 110 lbs");
      avgWgt.setText("111 lbs - 150 lbs");
      mreWgt.setText("151 lbs - 250 lbs");
      lsrResp.setText("15 sec - 9 sec");
      avgResp.setText("8 sec - 5 sec");
      mreResp.setText("4 sec - 0 sec");
      lsrGrp.setText("0 lbs - 75 lbs");
      avgGrp.setText("76 lbs - 90 lbs");
      mreGrp.setText("91 lbs - 150 lbs");
    }
    // Hides pieChart and moves it to the left column above pieChart2, pieChart3 and pieChart4 (y
    // 150, 290, 430); togg shows it again on the first height click.
    pieChart.setVisible(false);
    this.add(pieChart, new XYConstraints(0, 10, 205, 140));
		lsrHgt.setVisible(true);
		avgHgt.setVisible(true);
		mreHgt.setVisible(true);
		fBtn.setVisible(false);
		fBtn.setEnabled(false);
		mBtn.setVisible(false);
		mBtn.setEnabled(false);
    mle.setVisible(false);
    fmle.setVisible(false);
		lssr.setVisible(true);
		avg.setVisible(true);
		mre.setVisible(true);
    tot.setVisible(true);
		// addHeight becomes visible but stays disabled from jbInit until togg sees a height
		// selection.
		addHeight.setVisible(true);
		((JLabel)labels.elementAt(0)).setVisible(true);
    ((JLabel)labels.elementAt(4)).setVisible(true);
		((JLabel)labels.elementAt(8)).setVisible(true);
		((JToggleButton)butns.elementAt(0)).setVisible(true);
		((JToggleButton)butns.elementAt(0)).setEnabled(true);
		((JToggleButton)butns.elementAt(4)).setVisible(true);
		((JToggleButton)butns.elementAt(4)).setEnabled(true);
		((JToggleButton)butns.elementAt(8)).setVisible(true);
		((JToggleButton)butns.elementAt(8)).setEnabled(true);
		htotal.setVisible(true);
		hght.setVisible(true);
		// Sets the height-stage instructions, which the later stages replace.
		instr.setFont(new Font("SansSerif", Font.BOLD, 14));
		instr.setText("Let's start with height.  Choose at least one criteria: Less, Average or More.  The numbers above the buttons show the range of heights that fall into each category. Press the Confirm button when you have completed your selection to begin making your next selections.");
    }
}
