/*
 * Provides the modal dialog that records a Gray code device's zero value. initialState clears the
 * mode flags and hides the keypad. The Auto button arms OK to ask listeners for a device reading,
 * while Manual shows the calculator panel, whose finished event or an OK press copies the typed
 * number into the zero label. Save + Quit then parses that label, stores it in a
 * GrayCodeCalibrationData object serialized to a fixed file, and hides the dialog. Listeners are
 * kept in a copy-on-write Vector that fireDataChanged reads without locking.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import edu.briletro.cs.dml.simnets.measureme.devices.GrayCodeCalibrationData;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GreyCodeDeviceCalibrationFrame extends JDialog  {
  JPanel panel1 = new JPanel();
  XYLayout xYLayout1 = new XYLayout();
  XYLayout xYLayout2 = new XYLayout();
  JLabel jLabel1 = new JLabel();
  CalculatorInputPanel calculatorInputPanel1 = new CalculatorInputPanel();
  JLabel instructionsLabel = new JLabel();
  JLabel currentLowLabel = new JLabel();
  JLabel jLabel2 = new JLabel();
  JButton autoButton = new JButton();
  JButton manualButton = new JButton();
  JButton saveAndQuitButton = new JButton();
  /**
   * Set by the Auto and Manual buttons and cleared only by initialState, so both can be true at
   * once, and OK then runs both branches.
   */
  protected boolean autoCalibrate = false;
  protected boolean manCalibrate = false;
  // used for dialog listener
  private transient Vector calibrationStateOptionListeners;
  JButton okBn = new JButton();

  public GreyCodeDeviceCalibrationFrame(Frame frame, String title, boolean modal)
  {
    super(frame, title, modal);
    try  {
      jbInit();
      pack();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  public GreyCodeDeviceCalibrationFrame()
  {
    this(null, "", false);
  }
  //Component initialization
  void jbInit() throws Exception  {
    panel1.setLayout(xYLayout1);
    getContentPane().setLayout(xYLayout2);
    xYLayout2.setWidth(547);
    xYLayout2.setHeight(298);
    jLabel1.setFont(new java.awt.Font("Dialog", 1, 16));
    jLabel1.setBorder(BorderFactory.createEtchedBorder());
    jLabel1.setRequestFocusEnabled(false);
    jLabel1.setText("Grey Code Calibration Utility");
    instructionsLabel.setFont(new java.awt.Font("SansSerif", 1, 14));
    instructionsLabel.setText("Move the device to lowest position.");
    currentLowLabel.setFont(new java.awt.Font("Dialog", 1, 14));
    currentLowLabel.setText("0");
    jLabel2.setFont(new java.awt.Font("SansSerif", 1, 14));
    jLabel2.setToolTipText("The zero value is the value of the device in its lowest position. ");
    jLabel2.setText("Zero Value:");
    autoButton.setText("Auto ");
    autoButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        autoButton_actionPerformed(e);
      }
    });
    manualButton.setText("Manual");
    manualButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        manualButton_actionPerformed(e);
      }
    });
    // Save + Quit and OK start disabled and are enabled only after a mode or a value has been
    // chosen.
    saveAndQuitButton.setEnabled(false);
    saveAndQuitButton.setText("Save + Quit");
    saveAndQuitButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        saveAndQuitButton_actionPerformed(e);
      }
    });
    okBn.setEnabled(false);
    okBn.setText("OK");
    okBn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        okBn_actionPerformed(e);
      }
    });
    // Overrides the constructor's modal and title arguments, so every instance is modal and titled
    // Calibration.
    this.setModal(true);
    this.setTitle("Calibration");
    calculatorInputPanel1.addCalculatorInputFinishedListener(new CalculatorInputFinishedListener() {
      public void dataChanged(CalculatorInputFinishedEvent e)
      {
        calculatorInputPanel1_dataChanged(e);
      }
    });
    getContentPane().add(panel1, new XYConstraints(0, 0, 546, 297));
    panel1.add(jLabel1, new XYConstraints(167, 10, -1, -1));
    panel1.add(calculatorInputPanel1, new XYConstraints(354, 29, -1, -1));
    panel1.add(instructionsLabel, new XYConstraints(24, 55, -1, -1));
    panel1.add(jLabel2, new XYConstraints(24, 115, -1, -1));
    panel1.add(currentLowLabel, new XYConstraints(108, 115, -1, -1));
    panel1.add(okBn, new XYConstraints(215, 84, -1, -1));
    panel1.add(autoButton, new XYConstraints(100, 235, -1, -1));
    panel1.add(manualButton, new XYConstraints(210, 235, -1, -1));
    panel1.add(saveAndQuitButton, new XYConstraints(334, 235, -1, -1));
  }
  // puts initial state preference on frame.
  protected void initialState()
  {
    instructionsLabel.setText("Choose a calibration option below");
    // Hides the keypad so its finished event cannot fire until Manual is chosen again.
    calculatorInputPanel1.setVisible(false);
    saveAndQuitButton.setEnabled(false);
    okBn.setEnabled(false);
    manCalibrate = false;
    autoCalibrate = false;
  }

  void autoButton_actionPerformed(ActionEvent e)
  {
    instructionsLabel.setText("Move the Device to the (zero) position, and hit OK");
    autoCalibrate = true;
    okBn.setEnabled(true);
  }

  public void setHighValue(int high) {
      // not used for this class
  }

  public void setLowValue(int low)
  {
    currentLowLabel.setText(Integer.toString(low));
  }

  // removes a CalibrationStateOptionListener
  public synchronized void removeCalibrationStateOptionListener(CalibrationStateOptionListener l) {
    if (calibrationStateOptionListeners != null && calibrationStateOptionListeners.contains(l)) {
      Vector v = (Vector) calibrationStateOptionListeners.clone();
      v.removeElement(l);
      calibrationStateOptionListeners = v;
    }
  }
  // adds a CalibrationStateOptionListener
  public synchronized void addCalibrationStateOptionListener(CalibrationStateOptionListener l) {
    Vector v = calibrationStateOptionListeners == null ? new Vector(2) : (Vector) calibrationStateOptionListeners.clone();
    if (!v.contains(l)) {
      v.addElement(l);
      calibrationStateOptionListeners = v;
    }
  }
  // fires data changed event
  protected void fireDataChanged(CalibrationStateOptionEvent e) {
    if (calibrationStateOptionListeners != null) {
      // Copies the field reference, so a concurrent add or remove, which installs a new Vector,
      // cannot change the list mid-loop.
      Vector listeners = calibrationStateOptionListeners;
      int count = listeners.size();
      for (int i = 0; i < count; i++) {
        ((CalibrationStateOptionListener) listeners.elementAt(i)).dataChanged(e);
      }
    }
  }

  void okBn_actionPerformed(ActionEvent e)
  {
    // Listeners such as GreyCodeDeviceCalibration answer "Low" by measuring the device and calling
    // setLowValue before this returns, so the label is updated before Save + Quit is enabled.
    if (autoCalibrate) {
      fireDataChanged(new CalibrationStateOptionEvent("Low"));
      saveAndQuitButton.setEnabled(true);
      instructionsLabel.setText("Now press the save + quit button. Then restart the station.");
    }
    // When both flags are set this runs after the auto branch, so the typed number overwrites any
    // device reading.
    if (manCalibrate) {
      setLowValue(calculatorInputPanel1.getCalculatorInput());
      saveAndQuitButton.setEnabled(true);
      instructionsLabel.setText("Now press the save + quit button");
    }
  }

  void manualButton_actionPerformed(ActionEvent e)
  {
    instructionsLabel.setText("Enter the number for the low and press ok.");
    calculatorInputPanel1.setVisible(true);
    manCalibrate = true;
    okBn.setEnabled(true);
  }

  void saveAndQuitButton_actionPerformed(ActionEvent e)
  {
    // Fixed Windows path. A write failure leaves the dialog open and shows an error message
    // instead of closing it.
    File f = new File("C:\\measureme\\greycodecalibration.ser");
    try {
      FileOutputStream fos = new FileOutputStream(f);
      ObjectOutputStream oos = new ObjectOutputStream(fos);
      GrayCodeCalibrationData data = new GrayCodeCalibrationData();
      // The label holds an int, so the cast keeps only its low 16 bits; for example, 70000 becomes
      // 4464.
      data.setZeroValue((short)getModulo());
      oos.writeObject(data);
      oos.close();
    }
    catch (Exception ex) {
      instructionsLabel.setText("Error on file write!");
      return;
    }
    this.setVisible(false);
  }
  // gets the value shown in the currentLowLabel
  protected int getModulo()
  {
    // The label only ever holds "0" or text from Integer.toString, so parsing succeeds.
    Integer val = new Integer(currentLowLabel.getText());
    return val.intValue();
  }

  void calculatorInputPanel1_dataChanged(CalculatorInputFinishedEvent e)
  {
    // Finishing entry on the calculator takes the same path as OK in manual mode, but also hides
    // the keypad.
    setLowValue(calculatorInputPanel1.getCalculatorInput());
    instructionsLabel.setText("Now press the save + quit button. Then restart the station.");
    calculatorInputPanel1.setVisible(false);
    saveAndQuitButton.setEnabled(true);

  }

}
