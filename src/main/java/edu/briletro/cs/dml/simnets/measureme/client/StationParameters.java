/*
 * A bean holding the names that configure one station: the station name, device name, device proxy
 * name and value map name, plus its GUI parameters. It implements the Jini Entry interface, which
 * matches entries on their public object fields, so the fields stay public and may be null; a null
 * field acts as a wildcard when the object is used as a lookup template.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

import java.io.Serializable;

import net.jini.core.entry.Entry;

public class StationParameters implements Entry, Serializable {

  public String stationName = null;
  public String deviceName = null;
  public String deviceProxyName = null;
  public String valueMapName = null;
  public GuiParameters guiParameters = null;
  
  public String getStationName() {
    return stationName;
  }
  
  public void setStationName(String newStationName) {
    stationName = newStationName;
  }
  
  public String getDeviceName() {
    return deviceName;
  }
  
  public void setDeviceName(String newDeviceName) {
    deviceName = newDeviceName;
  }
  
  public String getDeviceProxyName() {
    return deviceProxyName;
  }
  
  public void setDeviceProxyName(String newDeviceProxyName) {
    deviceProxyName = newDeviceProxyName;
  }
  
  public String getValueMapName() {
    return valueMapName;
  }
  
  public void setValueMapName(String newValueMapName) {
    valueMapName = newValueMapName;
  }
  
  public GuiParameters getGuiParameters() {
    return guiParameters;
  }
  
  public void setGuiParameters(GuiParameters newGuiParameters) {
    guiParameters = newGuiParameters;
  }
  
  /**
   * Returns a string that represents the value of this object.  
   * @return the string.
   */
  public String toString() {
    // String.valueOf turns a null station name into "null", because concat throws on a null
    // argument.
    return "station parameters for ".concat(String.valueOf(stationName));
  }
  
}
