package edu.briletro.cs.dml.simnets.measureme.devices;

/**
 * <p>Description: An exception thrown by the Device to signal a common device related error</p>
 *
 */
public abstract class DeviceException extends Exception {
/**
 * Abstract, so only subclasses are thrown. Catching this type covers the data, failure and
 * protocol exceptions.
 */
public DeviceException() {
  }
  public DeviceException(String extendedReason) {
    super(extendedReason);
    }
  }
