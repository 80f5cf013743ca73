package edu.briletro.cs.dml.simnets.measureme.devices;

import java.util.Enumeration;

/**The superclass of any interface that may be attached to the serial port.  This could be a Windows service interface
 * that talks to a serial port or a pure java interface that talks directly.  Offers a
 * consistent way to read and write to and from the device as well as identify itself.
 */

public interface DeviceInterface {
  public void initialize() throws DeviceFailureException;
  
  /**
     * @throws DeviceFailureException
     */
  public void start() throws DeviceFailureException;
  /**
     * @throws DeviceFailureException
     */
  public void stop() throws DeviceFailureException;
  /**
   * Listeners are told about incoming data and then pull the bytes with readFromDevice.
   */
  public void addDevicePropertyChangeListener(DevicePropertyChangeListener l);
  public void removeDevicePropertyChangeListener(DevicePropertyChangeListener l);
  /**
   * Each call returns one value from the device as a string. The proxies here parse it as a
   * number.
   */
  public String readFromDevice();
  public void writeToDevice(String s) throws DeviceDataException;
  /**
   * The two-argument form may reject a command the device protocol does not know.
   */
  public void writeToDevice(String command, String value) throws
        UnknownProtocolException, DeviceDataException;
  public Enumeration getProtocolCmds();
  
}
