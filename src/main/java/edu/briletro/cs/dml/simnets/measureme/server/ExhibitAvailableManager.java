package edu.briletro.cs.dml.simnets.measureme.server;

import net.jini.core.transaction.Transaction;
import net.jini.core.transaction.TransactionFactory;
import net.jini.space.JavaSpace;

/**
 * Manager that maintains information about what exhibits are available for finding
 */
public class ExhibitAvailableManager extends StationAvailableServer {

  /**
   * 0 means "not yet set"; initialize waits while it is 0.
   */
  protected short stationID = 0;

  /** 
   * Creates new available manager for specified station
   */
  public ExhibitAvailableManager(short stationID) {
	// super() starts the run thread, which calls this class's initialize() before stationID is
	// assigned. This is why initialize polls for a non-zero ID.
	super();
	this.stationID = stationID;
  }

  /** 
   * Creates new available manager for specified station
   *
   *@param space JavaSpace to use for available object
   *@param stationID station for which this object is registered as available
   */
  public ExhibitAvailableManager(JavaSpace space, short stationID) {
	super(space);
	this.stationID = stationID;
  }

  /**
   * Creates new available manager for specified station that waits specified time before checking for others
   *
   * @param timeToCheck time to wait until checking availability
   * @param stationID station for which this object is registered as available
   */
  public ExhibitAvailableManager(long timeToCheck, short stationID) {
    super(timeToCheck);
	this.stationID = stationID;
  }

  /**
   * Creates new avaialble manager for specified station that waits specified time 
   * master thread checking for others
   *
   * @param space JavaSpace to use for available objects
   * @param timeToCheck time to wait until checking availability
   * @param stationID station for which this object is registered as available
   */
  public ExhibitAvailableManager(JavaSpace space, long timeToCheck, short stationID) {
    super(space, timeToCheck);
	this.stationID = stationID;
  }

  /**
   * Initially makes this servicer available by taking the ExhibitAvailableQueue, updating its information
   * and putting it back
   */
  protected boolean initialize() {

	System.out.println("ExhibitAvailableManager Initialize: start");
	// A station ID of 0 passed to a constructor keeps this loop spinning forever.
	while(stationID == 0) {
	  System.out.println("waiting for object construction, station id is 0");
	  try {
		Thread.sleep(100);
	  } catch (InterruptedException e) {
		e.printStackTrace();
	  }
	}

	ExhibitAvailableQueue eaqTemplate = new ExhibitAvailableQueue();
	// A null field is a wildcard in a JavaSpace template, so any ExhibitAvailableQueue matches.
	eaqTemplate.stationsAvailableInfo = null;

	ExhibitAvailableQueue eaq = null;
	Transaction.Created trc=null;

	if(mgr == null) System.out.println("Manager is null");

	try {
	  // A new transaction is created 
	  trc = TransactionFactory.create(mgr, 60000);
	} catch (Exception e) {
	  // These exceptions are fatal
	  e.printStackTrace();
	  return false;
	}

	// find the transaction from the manager
	Transaction txn = trc.transaction;

	try {
	  // take operation 
	  eaq = (ExhibitAvailableQueue)space.take(eaqTemplate, txn, Long.MAX_VALUE);

	  ExhibitAvailableInfo info = null;
	  // only need to add the info if this station has not been added before
	  if (eaq.getExhibitAvailableInfo(stationID) == null) {
		info = new ExhibitAvailableInfo(stationID);
		eaq.addExhibitInfo(info);
	  } else 
		info = eaq.getExhibitAvailableInfo(stationID);

	  info.stationCheckin();
	  setLastActiveStations(eaq.getAvailableStations());    
	  // write operation 
	  space.write(eaq, txn, Long.MAX_VALUE);
	  txn.commit();
	} catch (Exception e) {
	  // Trouble creating synchronized object, this is not recoverable
	  e.printStackTrace();
	  // roll back so the taken queue is restored
	  try {
		// Abort returns the taken queue to the space.
		txn.abort();
	  } catch (Exception e1) {
		e1.printStackTrace();
	  }
	  return false;
	}
	System.out.println("ExhibitAvailableManager: initialize done.");
	return true;
  }

  /**
   * One pass through updating the ExhibitAvailableQueue and keeping track of what's available
   */
  protected void runchecks() {
	// Transaction to use in this method
	Transaction.Created trc = null;
	Transaction txn = null;

	try {
	  // attempt to get a transaction lease to use over the next 50 seconds
	  // using manager obtained from Discovery
	  trc = TransactionFactory.create(mgr, 50000);
	  txn = trc.transaction;

	  ExhibitAvailableQueue template = new ExhibitAvailableQueue();
	  template.stationsAvailableInfo = null;

	  ExhibitAvailableQueue eaq = (ExhibitAvailableQueue)space.take(template, txn, Long.MAX_VALUE);  

	  if (eaq != null) {
        	// Assumes initialize added this station. A missing entry throws here and the
        	// transaction is aborted.
        	ExhibitAvailableInfo info = eaq.getExhibitAvailableInfo(stationID);
		info.stationCheckin();

		setLastActiveStations(eaq.getAvailableStations());

		space.write(eaq, txn, Long.MAX_VALUE);
		txn.commit();
	  }

	} catch (Exception e) {
	  e.printStackTrace();
	  // roll back so the taken queue is restored
	  if (txn != null) {
		try {
		  txn.abort();
		} catch (Exception e1) {
		  e1.printStackTrace();
		}
	  }
	}
	
  }

}
