package edu.briletro.cs.dml.simnets.measureme;

import edu.briletro.cs.dml.simnets.measureme.dbase.MeasureMeSQLQueryObserver;
import edu.briletro.cs.dml.simnets.measureme.server.MMSpaceAccessor;
import edu.briletro.cs.dml.simnets.measureme.server.StationAvailableServer;

import java.sql.Connection;
import java.sql.DriverManager;

import net.jini.space.JavaSpace;

/** The services the tests share: the space, the DB proxy's query observer (one per JVM), the database. */
public class TestServices {
	private static JavaSpace space;
	private static MeasureMeSQLQueryObserver observer;
	private static StationAvailableServer stations;

	/**
	 * Synchronized lazy setup, so every test in the JVM shares one space.
	 */
	public static synchronized JavaSpace space() {
		if (space == null) {
			MeasureMeGlobal.init();
			space = MMSpaceAccessor.getSpace();
		}
		return space;
	}

	/** Starts the DB proxy's query observer, as DBProxy does, once. */
	public static synchronized MeasureMeSQLQueryObserver dbProxy() throws Exception {
		// Created at most once per JVM, as the class comment requires.
		if (observer == null) observer = new MeasureMeSQLQueryObserver(space());
		return observer;
	}

	/** Starts a station-availability server, as DBProxy does, once, and waits for its queue. */
	public static synchronized StationAvailableServer stationsAvailable() throws Exception {
		if (stations == null) {
			// The query observer starts before the station server, in the same order DBProxy uses.
			dbProxy();
			// Then polls every 200 ms, with no time limit, until the server has its first list of
			// active stations.
			stations = new StationAvailableServer(space());
			while (stations.getLastActiveStations() == null) Thread.sleep(200);
		}
		return stations;
	}

	public static Connection database() throws Exception {
		MeasureMeGlobal.init();
		// Opens a new connection on every call, which the caller closes. The host is
		// MeasureMeGlobal.ipAddress, read after init.
		return DriverManager.getConnection("jdbc:postgresql://" + MeasureMeGlobal.ipAddress + "/measureme", "postgres", "");
	}
}
