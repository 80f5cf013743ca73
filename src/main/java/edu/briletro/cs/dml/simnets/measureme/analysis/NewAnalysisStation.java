/*
 * Runs an analysis station that opens a GUI frame, loads county and country code tables from a
 * PostgreSQL database, and serves one visitor at a time from a JavaSpace. A scan code, from the
 * frame or from the startup setting, drives login: it opens a Jini transaction, reads or takes the
 * matching ExhibitorWrapper under it, hands the transaction lease to the AutomatedLeaseManager and
 * shows the exhibitor in the frame. Logout writes a taken record back under the same transaction,
 * commits, and resets the frame. Login and logout synchronize on the station, so scan and leave
 * events cannot interleave their changes to the shared transaction and wrapper fields.
 */
package edu.briletro.cs.dml.simnets.measureme.analysis;

import edu.briletro.cs.dml.simnets.measureme.MeasureMeGlobal;
import edu.briletro.cs.dml.simnets.measureme.client.ClientAdministration;
import edu.briletro.cs.dml.simnets.measureme.client.ClientEntersStationEvent;
import edu.briletro.cs.dml.simnets.measureme.client.ClientEntersStationListener;
import edu.briletro.cs.dml.simnets.measureme.client.ClientLeavesStationEvent;
import edu.briletro.cs.dml.simnets.measureme.client.ClientLeavesStationListener;
import edu.briletro.cs.dml.simnets.measureme.client.JavaSpacesStatus;
import edu.briletro.cs.dml.simnets.measureme.client.ShutDownTask;
import edu.briletro.cs.dml.simnets.measureme.client.StatusDialog;
import edu.briletro.cs.dml.simnets.measureme.dbase.DatabaseQueryEngine;
import edu.briletro.cs.dml.simnets.measureme.dbase.QueryReplyRequest;
import edu.briletro.cs.dml.simnets.measureme.dbase.QueryResults;
import edu.briletro.cs.dml.simnets.measureme.dbase.ResultHolder;
import edu.briletro.cs.dml.simnets.measureme.server.AutomatedLeaseManager;
import edu.briletro.cs.dml.simnets.measureme.server.ExhibitAvailableQueue;
import edu.briletro.cs.dml.simnets.measureme.server.ExhibitorWrapper;
import edu.briletro.cs.dml.simnets.measureme.server.LeaseListener;
import edu.briletro.cs.dml.simnets.measureme.server.LeaseRenewalEvent;
import edu.briletro.cs.dml.simnets.measureme.server.MMSpaceAccessor;
import edu.briletro.cs.dml.simnets.measureme.server.MMTransactionManagerAccessor;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import net.jini.core.lease.Lease;
import net.jini.core.transaction.Transaction;
import net.jini.core.transaction.TransactionFactory;
import net.jini.core.transaction.server.TransactionManager;
import net.jini.space.JavaSpace;

/**
 * Acts as the listener for lease renewals and for the frame's enter and leave events, and as the
 * query service the frame calls.
 */
public class NewAnalysisStation
		implements LeaseListener, ClientEntersStationListener, ClientLeavesStationListener, AnalysisServiceInterface {

	// Frame
	boolean packFrame = false;
	// Widgets and other related helpers
	protected StatusDialog statusDialog = new StatusDialog();

	// JavaSpaces specific
	protected JavaSpace javaSpace = null;
	protected JavaSpacesStatus jsStatus = null;
	protected TransactionManager mgr = null;
	protected AutomatedLeaseManager alm = null;
	/**
	 * Set by each successful transaction creation in login and committed by logout; it is not
	 * cleared after the commit.
	 */
	protected Transaction currentTransaction = null;
	/**
	 * Lease of currentTransaction, handed to alm for renewal with Lease.FOREVER as the target.
	 */
	protected Lease currentLease = null;
	// Session
	protected ExhibitorWrapper theExhibitorWrapper = null;

	// Data store related
	protected DatabaseQueryEngine dbQE = null;
	protected NewAnalysisStationFrame frame = null;
	/**
	 * Filled once by lookUpGeographyCodes in the constructor, keyed by result column index 2 with
	 * column index 1 as the value.
	 */
	protected Hashtable countryCodes = new Hashtable();
	protected Hashtable countyCodes = new Hashtable();
	
	protected ClientAdministration clAdmin = null;

	/**
	 * The order matters: the query engine must exist before lookUpGeographyCodes runs, and the
	 * space and manager must be found before the frame can raise a login.
	 */
	public NewAnalysisStation() throws ClassNotFoundException, SQLException {

		//Initialize database query engine.
		dbQE = new DatabaseQueryEngine("org.postgresql.Driver",
				"jdbc:postgresql://" + MeasureMeGlobal.ipAddress + "/measureme", 
				"postgres", "DB_PASSWORD_PLACEHOLDER");

		initJavaSpaces();
		lookUpGeographyCodes();
		// Created before the frame, so a login raised by frame events already has a lease manager
		// to hand its lease to.
		alm = new AutomatedLeaseManager(20000);
		frame = new NewAnalysisStationFrame(this);
		frame.addClientEntersStationListener(this);
		frame.addClientLeavesStationListener(this);
		clAdmin = new ClientAdministration(frame, null);
		clAdmin.addAdministrationTask(new ShutDownTask());
		frame.addAdminRequestListener(clAdmin);
		//Validate frames that have preset sizes
		//Pack frames that have useful preferred size info, e.g. from their layout
		if (packFrame) {
			frame.pack();
		} else {
			frame.validate();
		}
    	//Center the window
    	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    	Dimension frameSize = frame.getSize();
    	// Clamping keeps the centring offset from going negative, e.g. a frame 900 high on a 768
    	// screen is treated as 768 high and placed at y = 0.
    	if (frameSize.height > screenSize.height) {
      		frameSize.height = screenSize.height;
    	}
    	if (frameSize.width > screenSize.width) {
      		frameSize.width = screenSize.width;
    	}
    	// Example: a 1024x768 screen and an 800x600 frame give the location (112, 84).
    	frame.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
		frame.setVisible(true);
		// A scan code given at startup logs in at once; an unknown code or any other exception
		// from login is only printed, and the station keeps running.
		String scanCode = MeasureMeGlobal.scanCode;
		
		if(scanCode != null) {
		
			try {
					login(scanCode);
			} catch(Exception ex) {
					System.out.println("Scan code "+ scanCode + " not found in JavaSpace");
			} 
		}
	}

	public static void main(String[] args) {
		// Global settings are loaded first because the constructor reads the address, the scan
		// code and, through login, the take mode.
		MeasureMeGlobal.init();
		try {
			new NewAnalysisStation();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void initJavaSpaces() {

		// The status dialog runs while the accessors look up the space and the manager, and is
		// stopped once both calls return.
		statusDialog.setText("Searching for JavaSpace...");
		statusDialog.start();
		// Do we need multi-space lookup? - Nope, just get the one!
		javaSpace = MMSpaceAccessor.getSpace();

		statusDialog.setText("Searching for Transaction Manager...");
		mgr = MMTransactionManagerAccessor.getManager();

		statusDialog.stop();
	}

	/**
	 * Should include "transaction" type code, relies on logout() to commit/rollback as if this is the case
	 * 
	 * @param scanCode
	 * 
	 * @throws UnknownClientException
	 */
	
	protected synchronized void login(String scanCode) throws UnknownClientException {
		//A scan code that is already logged in is ignored.
		if(theExhibitorWrapper != null && 
			scanCode.equals(theExhibitorWrapper.exhibitorScanID)) {
		 
			System.out.println("Got same scan code before log out; ignoring...");
			
			return;
		}
		//A visitor still logged in is logged out first, so the record goes back to the space.
		if(theExhibitorWrapper != null)
			logout();
		Transaction.Created created = null;
		try {
			// The transaction gets a 60000 ms lease; if creation fails, login returns without
			// throwing, so callers see no error.
			created = TransactionFactory.create(mgr, 60000);
			this.currentTransaction = created.transaction;
		} catch (Exception ex) {
			System.err.println("Error obtaining transaction");

			return; // something bad
		}
		try {
			ExhibitorWrapper template = new ExhibitorWrapper();

			template.exhibitorScanID = scanCode;
			// Take removes the record under the transaction, waiting up to 2000 ms, hiding it from
			// readers outside the transaction until logout writes it back; read leaves it in place
			// and waits up to 10000 ms.
			if (MeasureMeGlobal.takeTuple) 
				theExhibitorWrapper = (ExhibitorWrapper) javaSpace.take(template, this.currentTransaction, 2000);
			else 
				theExhibitorWrapper = (ExhibitorWrapper) javaSpace.read(template, this.currentTransaction, 10000);

		} catch (Exception e) {
			// Space errors re-fetch the space and manager through recover and return without
			// throwing; the transaction just created stays in currentTransaction.
			e.printStackTrace();
			System.err.println(" Java space error in login method, resyncing.");
			recover();
			return;
		}
		// A null result means no match within the timeout, and only this case raises
		// UnknownClientException.
		if (theExhibitorWrapper == null) {
			throw new UnknownClientException();
		} 
		
		System.out.println("Found client "+scanCode);
		// The lease goes to alm only once a client is found.
		alm.renewUntil(created.lease, Lease.FOREVER, this);
     	this.currentLease = created.lease;
		frame.setExhibitor(theExhibitorWrapper.getExhibitor());
	}

	/**
	 * Writes the wrapper back only in take mode, since read mode never removed it, and the commit
	 * makes the take and the write final together. The wrapper is cleared only if the commit
	 * succeeds; on any exception it is printed and kept, yet the frame is reset either way.
	 */
	protected synchronized void logout() {
		try {
			if (MeasureMeGlobal.takeTuple) {
				javaSpace.write(theExhibitorWrapper, this.currentTransaction, Lease.FOREVER);
			}
			this.currentTransaction.commit();
			System.out.println("commited");
			theExhibitorWrapper = null;
		} catch (Exception e) { 
			e.printStackTrace();
		}
		frame.resetAll();
	}
	
	protected void recover() {
		try {
			// Fetches the manager and space again; any exception is printed and not passed on.
			mgr = MMTransactionManagerAccessor.getManager(); //Short way of saying whatever JavaSpaces stuff went wrong, re=make the connect to the Jini Lookup Service
			this.javaSpace = MMSpaceAccessor.getSpace();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/* (non-Javadoc)
	 * @see edu.briletro.cs.dml.simnets.measureme.server.LeaseListener#notify(edu.briletro.cs.dml.simnets.measureme.server.LeaseRenewalEvent)
	 */
	public void notify(LeaseRenewalEvent e) {
		// Renewal events are only logged.
		System.out.println("Lease renewal: "+e);
	}

	/* (non-Javadoc)
	 * @see edu.briletro.cs.dml.simnets.measureme.client.ClientEntersStationListener#dataChanged(edu.briletro.cs.dml.simnets.measureme.client.ClientEntersStationEvent)
	 */
	public void dataChanged(ClientEntersStationEvent e) {
		// The event source carries the scan code as a String; unknown codes are printed rather
		// than thrown.
		String scanCode = (String) e.getSource();
		try {
			login(scanCode);
		} catch (Exception ex) {
			System.out.println("Scan code "+scanCode+" not found in JavaSpace");
		} 
	}

	/* (non-Javadoc)
	 * @see edu.briletro.cs.dml.simnets.measureme.client.ClientLeavesStationListener#dataChanged(edu.briletro.cs.dml.simnets.measureme.client.ClientLeavesStationEvent)
	 */
	public void dataChanged(ClientLeavesStationEvent e) {
		this.logout();
	}

	/* (non-Javadoc)
	 * @see edu.briletro.cs.dml.simnets.measureme.analysis.AnalysisServiceInterface#performQuery(edu.briletro.cs.dml.simnets.measureme.dbase.QueryReplyRequest)
	 */
	public QueryResults performQuery(QueryReplyRequest query) {
		// Each query is passed straight to the database engine, whose results are returned as they
		// are.
		return dbQE.handleDbQuery(query);
	}

	protected void lookUpGeographyCodes() {
		QueryReplyRequest qRequest = new QueryReplyRequest("select * from countytable;", "CountyCodes", true);
		QueryResults result = dbQE.handleDbQuery(qRequest);
		ResultHolder holder = result.getResults();
		Vector keys = holder.getColumn(2);
		Vector values = holder.getColumn(1);

		// The loop runs over the value column's size, and both columns come from the same result;
		// a repeated key keeps the value from its last row.
		for (int i = 0; i < values.size(); i++) {
			countyCodes.put(keys.elementAt(i), values.elementAt(i));
		}
		// The country table is loaded the same way, with the same column indices.
		qRequest = new QueryReplyRequest("select * from countrytable;", "CountryCodes", true);

		result = dbQE.handleDbQuery(qRequest);
		holder = result.getResults();
		keys = holder.getColumn(2);
		values = holder.getColumn(1);
	
		for (int i = 0; i < values.size(); i++) {
			countryCodes.put(keys.elementAt(i), values.elementAt(i));
		}
	}

	/**
	 * Returns the available stations of the ExhibitAvailableQueue found in the space,
	 * or null if none is found.
	 */
	
	protected Vector getLastExhibitAvailableInfo() {
		ExhibitAvailableQueue templateQ = new ExhibitAvailableQueue();
		ExhibitAvailableQueue theRealQ = null;
		
		//A null field in the template matches any value
		templateQ.stationsAvailableInfo = null;
		
		try {
			// Uses no transaction and waits up to 2000 ms; any exception is printed and handled as
			// if no queue were found.
			theRealQ = (ExhibitAvailableQueue)this.javaSpace.readIfExists(templateQ, null, 2000);
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		if(theRealQ != null) {
			System.out.println("Found exhibit info");
			
			return theRealQ.getAvailableStations();
		}
		else
			System.err.println("Error: no available exhibit info");
		
		return null;
	}

	/**
	 * Returns the field itself, so a caller's changes alter the station's own table.
	 */
	public Hashtable getCountyTable() {
		return countyCodes;
	}

	public Hashtable getCountryTable() {
		return countryCodes;
	}
}
