package edu.briletro.cs.dml.simnets.measureme.devices;

import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.Enumeration;

/**A class of sensors neccessary to perform a given type of measurement.  Takes generic 
 * sensors and initializes them, converts their data into measurement data and gets 
 * them ready to take a new measurement.  Heavily event driven to make sure they make
 * good citizens of threaded environments.
 */

public abstract class Device
      implements Serializable, DeviceInterface, ConnectionListener {

  /**
   * Stays null when the no-arg constructor is used.
   */
  protected String devName = null;
  protected String inputString;
  /**
   * Transient, so this is null after deserialization. It is also null after the named constructor
   * runs. The listener methods below recreate it on demand.
   */
  protected transient PropertyChangeSupport propertyChangeListeners = null;

  public Device() {
    propertyChangeListeners =new PropertyChangeSupport(this);  
  }

  /**Creates a device with the given name
   * @param devName the name of the device
   */
  public Device(String devName) {
    // This constructor does not create listener support, so no listener exists until one is added.
    this.devName = devName;
  }
  public String getDevName() {
    return devName;
  }

  public void setDevName(String newDevName) {
    String oldDevName =devName;
    devName = newDevName;
    // listener support is created lazily, so it may not exist yet
    if (propertyChangeListeners != null) {
      // Listeners are registered only under "devStr", so this "devName" event does not reach them.
      propertyChangeListeners.firePropertyChange("devName",oldDevName, newDevName);
    }
  }

  /**Initializes the device
   * @throws DeviceFailureException
   */
  public abstract void initialize() throws DeviceFailureException;

  /**Starts up the device to take data from the pin
   * called by waitForDeviceMeasure
   */
  public abstract void start() throws DeviceFailureException;

  /**Shuts down the device to make sure it doesn't mess up any other devices.
   */
  public abstract void stop() throws DeviceFailureException;

  public abstract void callBack(String s);

  public abstract String readFromDevice();

  public abstract void writeToDevice(String s) throws DeviceDataException;

  public abstract void writeToDevice(String command, String value) throws
        DeviceDataException, UnknownProtocolException;

  public abstract Enumeration getProtocolCmds();

  public synchronized void addDevicePropertyChangeListener(DevicePropertyChangeListener
        l) {
    // Creates support lazily, because the named constructor and deserialization leave it null.
    if (propertyChangeListeners == null) {
      propertyChangeListeners =new PropertyChangeSupport(this);  
    }
    // This checks for any "devStr" listener, not this one. The new listener is still added, and
    // each listener gets every event.
    if(propertyChangeListeners.hasListeners("devStr")) {
      System.out.println("ERRRRRRRRRRRRRRRRRRRRRRRRRRRRRRRRRRRR : already a listener");
    }

    propertyChangeListeners.addPropertyChangeListener("devStr",l);
    System.out.println("added listener, to device: ");
  }

  public synchronized void removeDevicePropertyChangeListener(DevicePropertyChangeListener
        l) {
    if (propertyChangeListeners == null) {
      // Creates support so the remove call has a target. Removing a listener that was never added
      // does nothing.
      propertyChangeListeners =new PropertyChangeSupport(this);  
    }
    propertyChangeListeners.removePropertyChangeListener("devStr",l);
    System.out.println("removed listener, from device: ");
  }  
}
