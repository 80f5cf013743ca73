package edu.briletro.cs.dml.simnets.measureme.devices;

import java.io.Serializable;

/**
 * <p>Description: Simple calibration interface, only allows for the zero position to be denoted</p>
 */
public class GrayCodeCalibrationData implements Serializable {
/**
 * Defaults to 0 when no calibration is given.
 */
private short zeroValue = 0;
  public GrayCodeCalibrationData() {
  }
  public GrayCodeCalibrationData(short zeroValue) {
    this.zeroValue = zeroValue;
  }
  public short getZeroValue() {
    return zeroValue;
  }
  public void setZeroValue(short newZeroValue)  {
    this.zeroValue = newZeroValue;
  }
  
}
