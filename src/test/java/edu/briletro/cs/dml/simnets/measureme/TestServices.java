package edu.briletro.cs.dml.simnets.measureme;

import edu.briletro.cs.dml.simnets.measureme.dbase.MeasureMeSQLQueryObserver;
import edu.briletro.cs.dml.simnets.measureme.server.MMSpaceAccessor;

import java.sql.Connection;
import java.sql.DriverManager;

import net.jini.space.JavaSpace;

/** The services the tests share: the space, the DB proxy's query observer (one per JVM), the database. */
public class TestServices {
	private static JavaSpace space;
	private static MeasureMeSQLQueryObserver observer;

	public static synchronized JavaSpace space() {
		if (space == null) {
			MeasureMeGlobal.init();
			space = MMSpaceAccessor.getSpace();
		}
		return space;
	}

	/** Starts the DB proxy's query observer, as DBProxy does, once. */
	public static synchronized MeasureMeSQLQueryObserver dbProxy() throws Exception {
		if (observer == null) observer = new MeasureMeSQLQueryObserver(space());
		return observer;
	}

	public static Connection database() throws Exception {
		return DriverManager.getConnection("jdbc:postgresql://" + MeasureMeGlobal.ipAddress + "/measureme", "postgres", "");
	}
}
