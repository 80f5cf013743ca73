/*
 * Modal dialog that reports that this station's parameters could not be found on the server or the
 * local drive. Pressing ok hides it and ends the whole application.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class MajorBukuError extends JDialog
{
  JPanel panel1 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();

  XYLayout xYLayout1 = new XYLayout();
  JButton okBN = new JButton();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();

  public MajorBukuError(Frame frame, String title, boolean modal)
  {
    super(frame, title, modal);
    try
    {
      jbInit();
      pack();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  public MajorBukuError()
  {
    // The empty title and the false modal flag are overridden in jbInit, which sets the title
    // "System Error!!" and makes the dialog modal.
    this(null, "", false);
  }

  /**
   * Content uses absolute positions: the three message lines start at x=42 and y=50, 84 and 111,
   * and the ok button is at (177, 239).
   */
  void jbInit() throws Exception
  {
    panel1.setLayout(borderLayout1);
    getContentPane().setLayout(xYLayout1);
    okBN.setText("ok");
    okBN.addActionListener(new ActionListener()
    {

      public void actionPerformed(ActionEvent e)
      {
        okBN_actionPerformed(e);
      }
    });
    jLabel1.setFont(new Font("Dialog", 0, 14));
    jLabel1.setText("An Error has occured, the Parameters for this ");
    jLabel2.setText("station cannot be found on the server or the ");
    jLabel3.setText("local drive. Please contact the system administrator.");
    // This call makes the dialog modal whatever modal value the constructor passed.
    this.setModal(true);
    this.setTitle("System Error!!");
    this.setGlassPane(panel1);
    getContentPane().add(panel1, new XYConstraints(0, 0, -1, -1));
    getContentPane().add(okBN, new XYConstraints(177, 239, -1, -1));
    getContentPane().add(jLabel2, new XYConstraints(42, 84, 295, -1));
    getContentPane().add(jLabel3, new XYConstraints(42, 111, 327, -1));
    getContentPane().add(jLabel1, new XYConstraints(42, 50, 298, 24));
  }


  /**
   * System.exit(0) ends the JVM with status 0, so the program does not continue past this dialog.
   */
  void okBN_actionPerformed(ActionEvent e)
  {
    // Hide the Dialog
    this.setVisible(false);
    // And exit the application
    System.exit(0);
  }

}
