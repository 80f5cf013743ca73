/*
 * Maps each station name to its index in a fixed static list, with the map built in each
 * instance's constructor. getID returns that index, or -1 for a name not in the list.
 * getStationNames returns the shared array itself, so a change made through it reaches every
 * caller but not maps that were already built.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

import java.util.Hashtable;

public class StationInfo {

	/**
	 * Array order sets the IDs: "Balance" is 0 and "Reaction Time" is 14; getID matches names
	 * exactly and is case-sensitive.
	 */
	protected static String[] stationNames = {"Balance", "Eye Span", "Flexibility", "Grip", "Hand Span", "Finger Length", "Fingertip to Elbow", "Foot Length", "Arm Span", "Hang Time", "Height", "Jump", "Musical Scale", "Pheripheral Vision", "Reaction Time"};
  Hashtable stationIDs = new Hashtable();
  
  public StationInfo() {
    for (int i = 0; i < stationNames.length; i++) {
      stationIDs.put(stationNames[i], new Integer(i));
    }
  }
  
  public static String[] getStationNames() {
    return stationNames;
  }
  
  public int getID(String stationName) {
  	Integer retInt = (Integer)stationIDs.get(stationName);
  	if (retInt != null) {
    	return retInt.intValue();
    }
    else {
    	return -1;
    }
  }  
}
