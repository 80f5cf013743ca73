/*
 * Checks that the PostgreSQL database can be reached. It loads the JDBC driver and opens one
 * connection, printing a stack trace if either step fails. HOST is copied from
 * MeasureMeGlobal.ipAddress when the object is built, so main calls MeasureMeGlobal.init() before
 * constructing it.
 */
package edu.briletro.cs.dml.simnets.measureme.dbase;

import edu.briletro.cs.dml.simnets.measureme.MeasureMeGlobal;

import java.sql.DriverManager;
import java.sql.SQLException;

public class DBConnectionTest {

	private final String HOST = MeasureMeGlobal.ipAddress;
	private final String DBNAME = "measureme";
	private final String USER = "postgres";
	private final String PASSWD = "<db_password>";
		
	public DBConnectionTest()
	{


		System.out.println("Connecting to DB...if no error messages then all is OK");
		try
		{
			Class.forName("org.postgresql.Driver");
		}
		catch (ClassNotFoundException cnfe)
		{
			System.out.println("You might want to check that driver is in classpath.\n");
			cnfe.printStackTrace();
		}
		
		String url = "jdbc:postgresql" + "://" + HOST + "/" ;
		// append name of database to URL
		url = url + DBNAME;

		try
		{
			DriverManager.getConnection( url, USER, PASSWD );
			
		}
		catch( SQLException s )
		{
			System.out.println("Error connecting to database.\n");
			s.printStackTrace();
		}
		
	}


	public static void main( String[] args ) 
	{		
		MeasureMeGlobal.init();
		DBConnectionTest dbTest = new DBConnectionTest();
	}
}
