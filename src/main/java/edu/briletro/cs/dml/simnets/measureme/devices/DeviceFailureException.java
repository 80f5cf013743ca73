package edu.briletro.cs.dml.simnets.measureme.devices;

/**Exception thrown at Device level to denote a very general failure of a device
 */
public class DeviceFailureException extends DeviceException {

  /**
   * Always takes a reason, since there is no no-arg constructor.
   */
  public DeviceFailureException(String extendedReason) {
    super(extendedReason);
  }
}
