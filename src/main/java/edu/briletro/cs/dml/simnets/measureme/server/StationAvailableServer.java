/*
 * Keeps one ExhibitAvailableQueue entry in a JavaSpace current. On start, its thread removes any
 * leftover queue, builds a fresh one from a QueryResults entry tagged "StationIDs", and writes it
 * to the space. Then, every timeToCheck milliseconds, it takes the queue under a transaction, runs
 * performServerCheck, writes the queue back and commits. Each new list of available stations is
 * published to PropertyChangeListeners as lastActiveStations, and stop ends the loop.
 */
package edu.briletro.cs.dml.simnets.measureme.server;

import edu.briletro.cs.dml.simnets.measureme.MeasureMeGlobal;

import edu.briletro.cs.dml.simnets.measureme.dbase.QueryResults;
import edu.briletro.cs.dml.simnets.measureme.dbase.ResultHolder;

import java.beans.PropertyChangeSupport;
import java.util.Vector;

import net.jini.core.transaction.Transaction;
import net.jini.core.transaction.TransactionFactory;
import net.jini.core.transaction.server.TransactionManager;
import net.jini.space.JavaSpace;

public class StationAvailableServer implements Runnable {

    protected JavaSpace space = null;
    protected volatile TransactionManager mgr = null;
    /**
     * Milliseconds between checks. The field is volatile, so a change made from another thread is
     * seen by the run loop's next sleep.
     */
    protected volatile long timeToCheck = 150000; //default check every 150 seconds  
    protected Thread myRunThread = null;
    /**
     * Cleared by stop; the loop tests it after each sleep.
     */
    protected boolean run = true;
    
    private transient PropertyChangeSupport propertyChangeListeners = new PropertyChangeSupport(this);
    private Vector lastActiveStations;
    
    /**
     * The space and manager come from the accessors and may be null if lookup failed. The worker
     * thread starts before the constructor returns.
     */
    public StationAvailableServer() {
        space = MMSpaceAccessor.getSpace();
        mgr = MMTransactionManagerAccessor.getManager();
        
        myRunThread = new Thread(this);
        myRunThread.start();
    }
    
    public StationAvailableServer(long timeToCheck) {
        this();
        this.timeToCheck = timeToCheck;
    }
    
    public StationAvailableServer(JavaSpace space) {
        this.space = space;
        mgr = MMTransactionManagerAccessor.getManager();
        
        myRunThread = new Thread(this);
        myRunThread.start();
    }
    
    public StationAvailableServer(JavaSpace space, long timeToCheck) {
        this(space);
        this.timeToCheck = timeToCheck;
    }
    
    public StationAvailableServer(JavaSpace space, TransactionManager mgr, long timeToCheck) {
        this(space, timeToCheck);
        this.mgr = mgr;
    }
    
    /**
     * If initialize fails, the thread ends without ever running checks. Testing run again after
     * the sleep means a stop during the sleep skips the pending check.
     */
    public void run() {
        if(!initialize())
            return;
        
        //continue executing until run flag is changed.
        while(run) {
            try {
                Thread.sleep(timeToCheck);
                if(run)
                    runchecks();
            } catch(InterruptedException e) {
                // stop interrupts the sleep and the exception lands here; the loop then re-tests
                // run and exits.
                e.printStackTrace();
            }
        }
    }
    
    protected void runchecks() {
        Transaction.Created trc = null;
        Transaction txn = null;
        
        try {
            // The transaction's lease is 60000 ms, so the take, check, write and commit must
            // finish within a minute or the manager may abort it.
            trc = TransactionFactory.create(mgr, 60000);
        } catch(Exception e) {
            e.printStackTrace();
            return;
        }
        
        try { 
            //Take the station info entry from the space.  This has two results.  1) It guarantees
            //mutually exclusive access to this server process  2) if the station falls into a 
            //message loss state we will still be able to recover the unmessaged stations.
            ExhibitAvailableQueue template = new ExhibitAvailableQueue();
            // A null field in a template is a wildcard, so this template matches any queue entry.
            template.stationsAvailableInfo = null;
            txn = trc.transaction;
            // Waits with no time limit until a queue is present. While it is held under the
            // transaction, the entry is hidden from other takers.
            ExhibitAvailableQueue eaq = (ExhibitAvailableQueue)space.take(template, txn, Long.MAX_VALUE);
            if(eaq != null) {
                //run the checks
                eaq.performServerCheck();
                this.setLastActiveStations(eaq.getAvailableStations());
                //re-write the entry to tuple space
                space.write(eaq, txn, Long.MAX_VALUE);
                //commit the transaction.
                txn.commit();
            }                
        } catch(Exception e2) {
            e2.printStackTrace();
            if(txn != null) {
                try {
                    // Aborting returns the taken queue to the space unchanged, so a failed check
                    // does not lose it.
                    txn.abort();
                } catch(Exception e3) {
                    e3.printStackTrace();
                }
            }
        }
    }
    
    protected boolean initialize() {
        //remove any old station available queue left in the space
        ExhibitAvailableQueue template = new ExhibitAvailableQueue();
        template.stationsAvailableInfo = null;
        
        try {
            // Waits up to 30 seconds; a null result only means no old queue appeared in that time.
            if(space.take(template, null, 30000) != null) {
                System.out.println("Got rid of old queue");
            }
            else {
                System.out.println("Did not get rid of old que");
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        
        //construct a new queue from existing information in the database.
        //This is achieved by looking for a query result
        //for a request for station information.
        try {
            System.out.println("waiting for Exhibit id info");
            
            QueryResults template2 = new QueryResults();
    		template2.setReplyToID("StationIDs");
    		QueryResults result = null;
    		
    		ResultHolder rh = null;
    		
    		// read leaves the results in the space for other readers, and blocks until they
    		// appear.
    		result = (QueryResults)space.read(template2, null, Long.MAX_VALUE);
    		
    		//collect the information
    		rh = result.getResults();
    		
    		// Column 2 holds the Integer IDs and column 1 the names, paired by row; each ID is
    		// narrowed to short before building its ExhibitAvailableInfo.
    		Vector ids = rh.getColumn(2);
    		Vector names = rh.getColumn(1);
    		ExhibitAvailableQueue eaq = new ExhibitAvailableQueue();
    		for(int i = 0; i < ids.size(); i++) {
    		    eaq.addExhibitInfo(new ExhibitAvailableInfo((short)((Integer)ids.elementAt(i)).intValue(),
    		            (String)names.elementAt(i)));
    		}
    		
            this.setLastActiveStations(eaq.getAvailableStations());
    		System.out.println("adding new info to space");
    		space.write(eaq, null, Long.MAX_VALUE);
		    				
        } catch(Exception e2) {
            e2.printStackTrace();
            // Any failure here, such as a missing column or a failed cast, makes run return before
            // its loop.
            return false;
        }
        return true;
        	
        
    }
    
    /**
     * Stops the processsing of checks
     */
    public synchronized void stop() {
        run = false;
        
        if(myRunThread != null) {
            myRunThread.interrupt();
        }
    }
    
    public static void main(String args[]) {
        MeasureMeGlobal.init();
        
        new StationAvailableServer();
    }
    
    public synchronized void removePropertyChangeListener(java.beans.PropertyChangeListener l) {
        propertyChangeListeners.removePropertyChangeListener(l);
    }
    
    public synchronized void addPropertyChangeListener(java.beans.PropertyChangeListener l) {
        propertyChangeListeners.addPropertyChangeListener(l);
    }
    
    /**
     * PropertyChangeSupport fires nothing when the old and new values are equal and non-null, so a
     * check that yields an equal Vector sends no event.
     */
    protected void setLastActiveStations(Vector newLastActiveStations) {
        Vector oldLastActiveStations = lastActiveStations;
        lastActiveStations = newLastActiveStations;
        propertyChangeListeners.firePropertyChange("lastActiveStations", oldLastActiveStations, newLastActiveStations);
    }
    
    public Vector getLastActiveStations() {
        return lastActiveStations;
    }
}
