package edu.briletro.cs.dml.simnets.measureme.client;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This component presents a ruler that is used to present scores from station tests.
 *
 * @see MeasureMeFrame
 */
public class RulerPanel extends JPanel {
	
	/**
	 * Tick lines are 64 px apart and alternate minor (7 px) and major (14 px). Four of each put
	 * minor ticks at 64, 192, 320, 448 and major ticks at 128, 256, 384, 512.
	 */
	int majorScoreLineCount = 4;
	int minorScoreLineCount = 4;
	int scoreLineWidth = 64;
	int minorLineHeight = 7;
	int majorLineHeight = 14;
	protected int[] scoreLabelLines = null;
	protected Vector scoreLabels = new Vector();
  XYLayout xYLayout1 = new XYLayout();
  JLabel unitsLabel = new JLabel();
  Font labelFont = new Font("SansSerif", Font.BOLD, 16);
  
  /**
   * We don't need any special attributes set, this is just a paint component.
   */
  public RulerPanel() {
    try {
      jbInit();
      setUpLabels();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  
  void jbInit() throws Exception {
    this.setBackground(Color.yellow);
    this.setBorder(BorderFactory.createLineBorder(Color.black));
    this.setLayout(xYLayout1);
    unitsLabel.setFont(labelFont);
    this.add(unitsLabel, new XYConstraints(235, 29, -1, -1));
  }
  
  /**
   * Repaints the panel and the score lines of the ruler.
   */
  public void paintComponent(Graphics g) {
    super.paintComponent(g);
    paintScoreLines((Graphics2D)g);
  }
  
  /**
   * Paints the score lines on the ruler.
   */
  protected void paintScoreLines(Graphics2D g2) {
    for (int i=0; i<minorScoreLineCount; i++) {
      g2.drawLine((2*i+1)*scoreLineWidth, 0, (2*i+1)*scoreLineWidth, minorLineHeight);
      g2.drawLine((2*i+2)*scoreLineWidth, 0, (2*i+2)*scoreLineWidth, majorLineHeight);
    }
  }
 
  /**
   * Creates one label per step at x = i*64, shifted 9 px left. The eight labels span 0 to 448, so
   * the first sits at the left edge and the 512 tick gets no label.
   */
  protected void setUpLabels() {
    JLabel tempLabel = null;
    for (int i=0; i<(majorScoreLineCount + minorScoreLineCount); i++) {
      tempLabel = new JLabel();
      tempLabel.setBackground(Color.yellow);
      tempLabel.setFont(labelFont);
      scoreLabels.add(i, tempLabel);
      add(tempLabel, new XYConstraints((i*scoreLineWidth)-9, 15, -1, -1));
    }
  }
  
  /**
   * Sets the labels along the ruler to represent range of values.
   * \param scoreSet An array of scores to be displayed along the ruler.
   */
  public void setScoreLabels(Object[] scoreSet) {
    JLabel tempLabel = null;
    for (int i=0; i < (majorScoreLineCount + minorScoreLineCount); i++) {
      tempLabel = (JLabel)(scoreLabels.elementAt(i));
      // Scores beyond the eighth are ignored. Labels past the end of a shorter array keep their
      // previous text.
      if (i < scoreSet.length) {
        String tempString = String.valueOf(scoreSet[i]);
        // Trimmed to 5 characters, so 1.23456 shows as 1.234.
        if (tempString.length() > 5) {
          tempString = tempString.substring(0, 5);
        }
        tempLabel.setText(tempString);
      }
    }
  }
  
  /**
   * Sets the labels along the ruler to represent range of values with the specified units,
   * \param scoreSet An array of scores to be displayed along the ruler.
   * \param units A string representing the units displayed with the labels along the ruler.
   */
  public void setScoreLabels(Object[] scoreSet, String units) {
    setScoreLabels(scoreSet);
    // "s" is spelled out as seconds. Any other unit appears as given, and units must not be null.
    if (units.equals("s")) {
      unitsLabel.setText("seconds");
    }
    else {
      unitsLabel.setText(units);
    }
  }
}
