package edu.briletro.cs.dml.simnets.measureme.server;

import java.io.Serializable;

/**
 * Structure to hold availability of a given exhibit based on a check flag
 */
public class ExhibitAvailableInfo implements Serializable {
  
  short stationId = 0;
  /**
   * New stations start available and checked in, so one missed check only clears checkedIn; the
   * next missed check drops availability.
   */
  boolean isAvailable = true;
  boolean checkedIn = true;
  String stationName = ""; // display name of the station

  /**
   * Creates new availability type
   *
   *@param stationID ID of station contained in availability object
   */
  public ExhibitAvailableInfo(short stationID)
  {
    stationId = stationID;
  }

  /**
   * Creates new availablity type
   *
   *@param stationID ID of station contained in availability object
   *@param stationName Name of stationion
   */
  public ExhibitAvailableInfo(short stationID, String stationName)
  {
    this(stationID);
    this.stationName = stationName;
  }

  /**
   * Retrieve the name of the station
   */
  public String getStationName() 
  {
	return stationName;
  }  

  /**
   * Retrieve the identifier of the station
   */
  public short getStationID() 
  {
    return stationId;
  }

  /**
   * Determine if station is currently available
   */
  public boolean isAvalable()
  {
    return isAvailable;
  }

  /**
   * Check in station, which means the server has seen the station somewhere
   */
  public void stationCheckin()
  {
    // A check-in restores availability even after a check has dropped the station.
    isAvailable = true;
    checkedIn = true;
  }

  /**
   * Check for station. If the station has already checked in once since the last scan, the
   * station is still alive. Otherwise, its availability is dropped and it is not alive. This method
   * is for the server 
   */
  public void serverCheckStation()
  {
    // The flag is tested before it is cleared; clearing it first would drop every station at its
    // first check.
    if (!checkedIn)
      isAvailable = false;
    checkedIn = false;
  }
  
}
