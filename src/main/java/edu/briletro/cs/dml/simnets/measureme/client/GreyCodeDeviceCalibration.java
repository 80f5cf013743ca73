/*
 * Runs a calibration task that opens a modal calibration dialog. When the dialog reports a "Low"
 * step, it reads the current value from the device proxy and shows it in the dialog.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

import edu.briletro.cs.dml.simnets.measureme.devices.DeviceProxy;
import edu.briletro.cs.dml.simnets.measureme.devices.GrayCodeDeviceProxy;

public class GreyCodeDeviceCalibration extends AdministrationTask implements CalibrationStateOptionListener {
  DeviceProxy myProxy = null;
  GreyCodeDeviceCalibrationFrame frame = null;

  public GreyCodeDeviceCalibration()
  {
    super("100");
  }

  public GreyCodeDeviceCalibration(DeviceProxy dp)
  {
    this();
    myProxy = dp;
  }

  public void setGreyScaleDeviceProxy(DeviceProxy dp)
  {
    myProxy = dp;
  }

  public void run()
  {
    // The dialog is built once with the inherited gui as owner and is then reused; initialState
    // resets it on every run.
    if (frame == null) {
      frame = new GreyCodeDeviceCalibrationFrame(gui, "Calibration", true);
      frame.addCalibrationStateOptionListener(this);
    }
    frame.initialState();
    frame.setVisible(true);
  }

  // method that responds to the state change and sets correct
  // data into the gui
  public void dataChanged(CalibrationStateOptionEvent e)
  {
    if (((String)e.getSource()).equals("Low")) {
      try {
        // Gray code proxies are read with measureRaw and others with measure. The result must be a
        // Short, and any failure, including a null proxy, is only printed.
        if (myProxy instanceof GrayCodeDeviceProxy) {
          frame.setLowValue(((Short)((GrayCodeDeviceProxy)myProxy).measureRaw()).shortValue());
        }
        else
          frame.setLowValue(((Short)myProxy.measure()).shortValue());
      }
      catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }
}
