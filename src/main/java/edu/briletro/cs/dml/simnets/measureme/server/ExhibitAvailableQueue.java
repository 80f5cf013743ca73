package edu.briletro.cs.dml.simnets.measureme.server;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import net.jini.core.entry.Entry;

/**
 * JavaSpace entry holding the availability info of all stations, keyed by station ID
 */
public class ExhibitAvailableQueue implements Entry
{

  /**
   * Public field so that JavaSpace can query against it
   */
  public Hashtable stationsAvailableInfo = null;

  /**
   *Creates new exhibit available queue
   */
  public ExhibitAvailableQueue()
  {
    // JavaSpaces entries need a public no-arg constructor; the table starts empty.
    stationsAvailableInfo = new Hashtable();
  }

  /**
   * Adds station info to exhibit queue
   *
   *@param info Info of exhibit to add
   */
  public void addExhibitInfo(ExhibitAvailableInfo info)
  {
    // Keys are Short wrappers of the station ID, so adding info for an ID already present replaces
    // the earlier entry.
    stationsAvailableInfo.put(new Short(info.getStationID()), info);
  }

  /**
   * Returns vector of available stations
   *
   *@return vector of available stations held by queue
   */
  public Vector getAvailableStations()
  {
    Enumeration enumeration = stationsAvailableInfo.elements();
    Vector returnVec = new Vector();
    ExhibitAvailableInfo sai = null;
    while (enumeration.hasMoreElements())
    {
      sai = (ExhibitAvailableInfo)enumeration.nextElement();
      // Only available stations are returned, in the table's iteration order, which is
      // unspecified.
      if (sai.isAvalable())
      {
        returnVec.add(sai);
      }
    }
    return returnVec;
  }

  /**
   * Performs a server check of all stations held by server
   */
  public void performServerCheck()
  {

    // Each call is one scan: a station with no check-in since the previous scan loses
    // availability.
    Enumeration enumeration = stationsAvailableInfo.elements();
    while (enumeration.hasMoreElements())
    {
      ((ExhibitAvailableInfo)enumeration.nextElement()).serverCheckStation();
    }
  }

  /** 
   * Returns element from the hashtable
   */
  public ExhibitAvailableInfo getExhibitAvailableInfo(short stationID) {
    // Returns null when no info was added for this ID.
    return (ExhibitAvailableInfo) stationsAvailableInfo.get(new Short(stationID));
  }

}
