package edu.briletro.cs.dml.simnets.measureme.devices;

import java.beans.PropertyChangeEvent;
import java.io.Serializable;

/**Takes events from a sensor and turns them into a datatype of the measurement.
 * Is interested in getting or waiting for a measurement.
 */

public abstract class DeviceProxy
      implements DevicePropertyChangeListener, Serializable {

  protected DeviceInterface deviceInterface = null;
  protected boolean stopped;

  /**Proxy constructor will pair a proxy and device together.  This proxy will immediately start listening for events from the device.
   * @param deviceInterface a reference to a device interface object that supports the chosen device protocol.
   */
  public DeviceProxy(DeviceInterface deviceInterface) {
    this.deviceInterface = deviceInterface;
    // Registers before initialize so events raised during initialization are delivered.
    this.deviceInterface.addDevicePropertyChangeListener(this);
    try {
      this.deviceInterface.initialize();
    }
    catch (Exception e) {
      // Initialization failures are only printed, so construction still completes.
      e.printStackTrace();
    }
  }

  /** Base class constructor.
   */
  public DeviceProxy() {
  }

  public void setDeviceInterface(DeviceInterface deviceInterface) throws
        DeviceFailureException {
    // Unregisters from the old interface so events from both are not received.
    if (this.deviceInterface != null) {
      this.deviceInterface.removeDevicePropertyChangeListener(this);
    }
    this.deviceInterface = deviceInterface;
    // A null argument throws NullPointerException here, after the old listener is already removed.
    this.deviceInterface.addDevicePropertyChangeListener(this);
    // Failures propagate from here, but the proxy stays registered with the new interface.
    this.deviceInterface.initialize();
  }

  /**Our proxy is interested in incoming property change events to assimilate into a measurement
   * to be returned to whom ever is blocking on the waitForDeviceMeasure method call
   * @param evt a PropertyChangeEvent with information about the data event.
   */
  public abstract void propertyChange(PropertyChangeEvent evt);

  /**will measure until one measurement occurs and should be called after waitForDeviceMeasure
   * @return A measurement Object
   */
  public abstract Object measure() throws InterruptedException,
        DeviceFailureException;

  /**Overide this method to wait for the sensor to get a measurement
   * Note:  This method should call the start() method of the device interface.
   */
  public void waitForDeviceMeasure() throws InterruptedException, DeviceFailureException {
    // Clears any earlier stop so a new wait is not ended at once. Subclasses call this first.
    stopped = false;
  }

  public void stopMeasure() {
      // The wait loops check this flag every 125 ms.
      stopped = true;    
  }
}
