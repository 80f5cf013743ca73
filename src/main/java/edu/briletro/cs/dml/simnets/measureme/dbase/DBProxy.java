/*
 * Runs the database-side services as a console program. The constructor gets the JavaSpace, starts
 * a MeasureMeSQLQueryObserver on it and a StationAvailableServer, and registers itself as
 * property-change listener on both. Their events come back through propertyChange, which prints
 * either the processed-query count or the list of active stations. The two dataChanged overloads
 * print night-time update outcomes. main must call MeasureMeGlobal.init() first, because the
 * observer builds its JDBC URL from MeasureMeGlobal.ipAddress.
 */
package edu.briletro.cs.dml.simnets.measureme.dbase;

import edu.briletro.cs.dml.simnets.measureme.MeasureMeGlobal;
import edu.briletro.cs.dml.simnets.measureme.server.ExhibitAvailableInfo;
import edu.briletro.cs.dml.simnets.measureme.server.MMSpaceAccessor;
import edu.briletro.cs.dml.simnets.measureme.server.StationAvailableServer;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Vector;

import net.jini.space.JavaSpace;

/***
 * Runs the MeasureMe SQL query observer and the station availability server,
 * reporting their events on the console.
 * 
 */
public class DBProxy  implements PropertyChangeListener, NightTimeUpdateFailedListener, NightTimeUpdateSuccessListener {

	protected MeasureMeSQLQueryObserver queryObserver = null;
	protected JavaSpace space = null;
	protected NightTimeExhibitorUpdates nightTimeUpdates = null;
	protected StationAvailableServer stationAvailableServer = null;
	/**
	 * Counts success events received; it is incremented before printing, so the first success
	 * prints "total runs = 1".
	 */
	protected int nightTimeRuns = 0;
	
	/**
	 * Constructor
	 * @throws Exception
	 */
	public DBProxy() throws Exception
	{
		// The space is fetched first because the observer's constructor writes its lookup requests
		// into it.
		space = MMSpaceAccessor.getSpace();
		queryObserver = new MeasureMeSQLQueryObserver(space);
		queryObserver.addPropertyChangeListener(this);
		stationAvailableServer = new StationAvailableServer();
		stationAvailableServer.addPropertyChangeListener(this);
	}


	/**
	 *  Test
	 */
	public static void main(String args[])  throws Exception
	{
		MeasureMeGlobal.init();
		System.out.println("********* Restart Jini stuff before running this to ensure a clean space *********");
		// The reference is not used afterwards; the listener registrations made by the constructor
		// are what produce the output.
		DBProxy proxy = new DBProxy();
	}
	
	/* 
	 * If count messages change spit it to display
	 */
	public void propertyChange(PropertyChangeEvent eve) {
		// Events are told apart only by property name; any other name is ignored.
		if (eve.getPropertyName().equals("numQueriesProcessed"))
		{
			System.out.println("EVENT=numQueriesProcessed: " + eve.getNewValue());
		}

			
		if (eve.getPropertyName().equals("lastActiveStations"))
		{
			// The station list is read again from the server rather than taken from the event
			// value. Each entry becomes an "id=name" string, e.g. station 3 named "Lobby" gives
			// "3=Lobby", and the Vector prints as [3=Lobby].
			Vector stationsAvailable = new Vector();
			Enumeration eN = this.stationAvailableServer.getLastActiveStations().elements();
			ExhibitAvailableInfo eai = null;
			while (eN.hasMoreElements())
			{
				eai = (ExhibitAvailableInfo)eN.nextElement();
				stationsAvailable.add( eai.getStationID() + "=" +  eai.getStationName());
			}
			System.out.println("EVENT=lastActiveStations: " + stationsAvailable);

		}
	}



	/**
	 * Something went wrong with the updates so tell the user
	 * 
	 * @see edu.briletro.cs.dml.simnets.measureme.dbase.NightTimeUpdateFailedListener#dataChanged(edu.briletro.cs.dml.simnets.measureme.dbase.NightTimeUpdateFailedEvent)
	 */
	public void dataChanged(NightTimeUpdateFailedEvent fe) 
	{
		System.err.println("EVENT=NightTimeUpdateFailed: at least one tuple did not get updated in the database");
	}
	
	/***
	 * Called when night update is finished doing its thang
	 * 
	 * @see edu.briletro.cs.dml.simnets.measureme.dbase.NightTimeUpdateSuccessListener#dataChanged(edu.briletro.cs.dml.simnets.measureme.dbase.NightTimeUpdateSuccessEvent)
	 */
	public void dataChanged(NightTimeUpdateSuccessEvent fe) 
	{
		System.out.println("EVENT=NightTimeUpdateSuccess: total runs = " + ++nightTimeRuns);
	}

}
