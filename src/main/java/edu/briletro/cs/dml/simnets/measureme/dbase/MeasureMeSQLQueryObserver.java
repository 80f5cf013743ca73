/*
 * Specialises SQLQueryObserver for the measureme PostgreSQL database. It passes the driver class,
 * a URL built from MeasureMeGlobal.ipAddress, and the login to the superclass, which gives access
 * to the space. The constructor then posts three lookup queries as QueryReplyRequest entries:
 * station names, country codes and county codes. Each load method first takes any existing
 * QueryResults with the same reply id, then writes the request, so an older result under that id
 * is cleared first.
 */
package edu.briletro.cs.dml.simnets.measureme.dbase;

import edu.briletro.cs.dml.simnets.measureme.MeasureMeGlobal;

import java.rmi.RemoteException;
import java.sql.SQLException;

import net.jini.space.JavaSpace;

public class MeasureMeSQLQueryObserver extends SQLQueryObserver
{

	public MeasureMeSQLQueryObserver(JavaSpace rSpace) throws RemoteException, SQLException, ClassNotFoundException
	{
		super("org.postgresql.Driver", "jdbc:postgresql://" + MeasureMeGlobal.ipAddress +"/measureme", "postgres", "<db_password>", rSpace);
		loadExhibitNums();
		loadCountryCodes();
		loadCountyCodes();

	}
	

	/**
	 * @throws RemoteException
	 */
	protected void loadExhibitNums() throws RemoteException
	{
		QueryResults template = new QueryResults();
		template.setReplyToID("StationIDs");

		try
		{
			//Too keep 'other' instances clean
			space.takeIfExists(template, null, 2 * 1000);
			QueryReplyRequest req = new QueryReplyRequest("SELECT * FROM exhibitnames", "StationIDs", true);
			// Long.MAX_VALUE asks for the longest lease, so the request is meant to stay until
			// something takes it.
			space.write(req, null, Long.MAX_VALUE);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Any failure, including an interruption or a space exception, is wrapped in a
			// RemoteException, so the whole construction fails.
			throw new RemoteException("could not ask for the lookup data", e);
		}

	}

	/**
	 * @throws RemoteException
	 */
	protected void loadCountryCodes() throws RemoteException
	{
		QueryResults template = new QueryResults();
		template.setReplyToID("CountryCodes");

		try
		{
			//Too keep 'other' instances clean
			space.takeIfExists(template, null, 2 * 1000);
			// Uses the same take-then-write order as loadExhibitNums, under reply id
			// "CountryCodes".
			QueryReplyRequest req = new QueryReplyRequest("select * from countrytable;", "CountryCodes", true);
			space.write(req, null, Long.MAX_VALUE);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new RemoteException("could not ask for the lookup data", e);
		}

	}

	/**
	 * @throws RemoteException
	 */
	protected void loadCountyCodes() throws RemoteException
	{
		QueryResults template = new QueryResults();
		template.setReplyToID("CountyCodes");

		try
		{
			//Too keep 'other' instances clean
			space.takeIfExists(template, null, 2 * 1000);
			// Uses the same order under reply id "CountyCodes"; this is the last of the three
			// requests posted by the constructor.
			QueryReplyRequest req = new QueryReplyRequest("select * from countytable;", "CountyCodes", true);
			space.write(req, null, Long.MAX_VALUE);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new RemoteException("could not ask for the lookup data", e);
		}

	}
}
