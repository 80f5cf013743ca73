/*
 * Builds a fixed 800 by 600 diploma screen: a background image with a back-to-menu button, a text
 * pane for the diploma wording, a date label and a scan code label placed at absolute positions on
 * top of it. Callers fill it after construction, setDateLabel with today's date and setValueLabel
 * with the wording and scan code, and may call either again to replace what is shown.
 */
package edu.briletro.cs.dml.simnets.measureme.analysis;

import com.borland.jbcl.control.TransparentImage;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.Color;
import java.awt.Font;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/**
 * <p>Title: AnalysisArt</p>
 * <p>Description: The Diploma panel</p>
 */
public class DiplomaPanel extends JPanel
{
  XYLayout xYLayout1 = new XYLayout();
  TransparentImage diploma = new TransparentImage();
  JButton backToMen = new JButton();
  ImageIcon menuIcon = null;
  JTextPane jPane = new JTextPane();
  JLabel dateLabel = new JLabel("",JLabel.CENTER);
  JLabel scanLabel = new JLabel();


  public DiplomaPanel()
  {
    this.setBackground(Color.white);
    backToMen.setRequestFocusEnabled(false);
    backToMen.setBorderPainted(false);
    dateLabel.setForeground(Color.black);
    dateLabel.setFont(new Font("Times New Roman",1,23));
    scanLabel.setFont(new Font("Times New Roman",1,23));
    scanLabel.setForeground(Color.black);
    xYLayout1.setWidth(800);
    xYLayout1.setHeight(600);
    this.setLayout(xYLayout1);
    try
    {
      // An exception while loading either image is only printed, so the panel is still laid out,
      // just without the picture or icon that failed.
      diploma.setImageName("c:\\analysisart\\diplomabarcode.gif");
      menuIcon = new ImageIcon("c:\\analysisart\\backmenu150x30.gif");
      backToMen.setIcon(menuIcon);

    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    this.add(backToMen, new XYConstraints(600, 530, 150, 30));
    this.add(jPane, new XYConstraints(50, 270, 700, 115));
    this.add(dateLabel, new XYConstraints(200, 505, 390, 50));
    this.add(scanLabel, new XYConstraints(670, 465, 100, 30));
    // Swing paints earlier-added children above later ones, so adding the diploma image last keeps
    // it behind the button, text pane and labels.
    this.add(diploma, new XYConstraints(0, 0, -1, -1));


  }

  /**
   * Shows the current date in the date label
   */
  public void setDateLabel()
  {


    Calendar calendar = new GregorianCalendar();
    Date date = calendar.getTime();
    // Uses the default locale and the default date style, so the text shown depends on the
    // machine's settings.
    DateFormat localFormat = DateFormat.getDateInstance();
    dateLabel.setText(localFormat.format(date));

  }

  /**
   * Sets the diploma text and the scan code
   * @param jText
   * @param scanCode
   */
  public void setValueLabel(String jText, String scanCode)
  {
    SimpleAttributeSet centerAlign = new SimpleAttributeSet();
    StyleConstants.setAlignment(centerAlign, StyleConstants.ALIGN_CENTER);
    SimpleAttributeSet charStyle1 = new SimpleAttributeSet();
     StyleConstants.setFontFamily(charStyle1, "Times New Roman");
    StyleConstants.setFontSize(charStyle1, 23);
    Document contentModel = jPane.getDocument();
    jPane.setParagraphAttributes(centerAlign, true);
    // Disabling the pane keeps visitors from editing the diploma text.
    jPane.setEnabled(false);
    jPane.setBackground(new Color(255, 204, 51));
    scanLabel.setText(scanCode);
    try
    {
      // Clearing the whole document first makes each call replace the previous wording instead of
      // appending to it; the new text gets the 23 point Times New Roman style.
      contentModel.remove(0, contentModel.getLength());
      contentModel.insertString(contentModel.getLength(), jText, charStyle1);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }


  }
}
