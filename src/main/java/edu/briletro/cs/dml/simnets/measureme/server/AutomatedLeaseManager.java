package edu.briletro.cs.dml.simnets.measureme.server;

import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;

import net.jini.core.lease.Lease;
import net.jini.core.lease.LeaseException;
import net.jini.core.lease.LeaseMap;
import net.jini.core.lease.LeaseMapException;
import net.jini.core.lease.UnknownLeaseException;

/** 
 * User implementation of interface that automatically manages leases to objects in a JavaSpace 
 */
public class AutomatedLeaseManager implements LeaseManager {

    // Amount of time (in milliseconds) in between run of LeaseManager thread
    private long granularity = 1000 * 60 * 5; // 5 minutes

    // Hashtable of leases kept by Renewal Manager
    private Hashtable leases = new Hashtable();

    /**
     * Creates new AutomatedLeaseManager with a separate thread for renewals
     *
     * The renewal thread is spawned by this constructor
     */
    public AutomatedLeaseManager() {
	// The thread starts before the constructor returns. It runs until interrupted, and nothing
	// here interrupts it.
	RenewThread renewer = new RenewThread(this);
	renewer.start();
    }

    /**
     * Creates new AutomatedLeaseManager with a separate thread for renewals (and with specified granularity)
     *
     * The renewal thread is spawned by the constructor
     *
     * @param granularity amount of time (in milliseconds) between runs of thread
     */
    public AutomatedLeaseManager(long granularity) {
	this.granularity = granularity;
	// Granularity is assigned before the thread starts, so the first sleep already uses it.
	new RenewThread(this).start();
    }

    /**
     * Add lease and valid duration of lease to list
     *
     * @param lease lease
     * @param stopTime time to stop renewing lease
     * @param listener listener to notify if lease could not be renewed
     */
    public void renewUntil(Lease lease, long stopTime, LeaseListener listener) {
	addLease(lease, stopTime, listener);
    }

    /**
     * Add lease and valid duration of lease to list
     *
     * @param lease lease
     * @param duration time to stop renewing lease is duration from now
     * @param listener listener to notify if lease could not be renewed
     */
    public void renewFor(Lease lease, long duration, LeaseListener listener) {
	// The stop time is an absolute wall-clock time. For example, a duration of 600000 at time T
	// stops renewal at T + 600000.
	addLease(lease, duration + System.currentTimeMillis(), listener);
    }

    /**
     * Add lease and duration of lease to list
     *
     * @param lease lease
     * @param stopTime time to stop renewing lease
     * @param listener listener to notify if lease could not be renewed
     */
    private void addLease(Lease lease, long stopTime, LeaseListener listener) {
	// Both -1 and Long.MAX_VALUE mean "renew forever". Storing Long.MAX_VALUE means stopTime < now
	// never holds.
	if (stopTime == -1 || stopTime == Long.MAX_VALUE)
	    stopTime = Long.MAX_VALUE;

	// Adding a lease that is already present replaces its stop time and listener.
	leases.put(lease, new LeaseInfo(stopTime, listener));
    }

    /**
     * Remove lease from queue and calls its cancel() method
     *
     *@param lease lease to cancel
     *
     *@exception RemoteException if lease is not renewable from implementation
     *@exception UnknownLeaseException if lease is not renewable from implementation and cannot find in record
     */
    public void cancel(Lease lease) throws RemoteException, UnknownLeaseException {
	// A lease not in the table throws UnknownLeaseException and its cancel() is never called.
	LeaseInfo info = (LeaseInfo)leases.get(lease);

	if (info != null) {
	    if (leases.remove(lease) != null){
		System.out.println("Lease removed successfully");
		}
	    // The lease is removed from the table before the remote cancel, so the renew thread stops
	    // handling it even if cancel throws.
	    lease.cancel();
	} else 
	    throw new UnknownLeaseException();
    }

    /**
     * Thread to perform checks of leases for renewals
     */
    private static class RenewThread extends Thread {
	private final AutomatedLeaseManager manager;

	public RenewThread(AutomatedLeaseManager manager) {
	    super("Renew Manager");
	    this.manager = manager;
	}

	public void run() {
	    System.out.println("RenewManager Running");

	    while (true) {
		manager.checkLeases();
		try {
		    // Leases added between passes wait up to one granularity before their first check.
		    Thread.sleep(manager.granularity);
		} catch (InterruptedException e) {
		    // An interrupt ends the thread, and after that no lease is renewed again.
		    return;
		}
	    }
	}
    }

    /**
     * Stop time and listener kept for a managed lease
     */
    private class LeaseInfo {
	long stopTime;
	LeaseListener listener;

	public LeaseInfo(long stopTime, LeaseListener listener) {
	    this.stopTime = stopTime;
	    this.listener = listener;
	}
    }

    /**
     * Check leases in the table once through. If lease needs to be renewed, 
     * attempt to renew it. If renewal fails, notify lease listener and 
     * remove lease from queue
     */
    private void checkLeases() {	

	// try to pack lease renewal requests into an array so we can do it all 
	// in one call
	LeaseMap leasesToRenew = null;
	// One time snapshot is used for the whole pass.
	long now = System.currentTimeMillis();

	// For each lease in table, check trigger for expiration or if last renewal
	for (Enumeration enumeration = leases.keys(); enumeration.hasMoreElements();) {
	    Lease lease = (Lease)enumeration.nextElement();
	    LeaseInfo info = (LeaseInfo)leases.get(lease);
	    // cancel() may run on another thread between keys() and get().
	    if (info == null) // cancelled meanwhile
		continue;

	    // Lease has reached lifetime trigger and should not be renewed. Remove from list
	    if (info.stopTime < now) {
		if (leases.remove(lease) != null){
		    System.out.println("Automatically removed lease");}
		continue;
	    }

	    // Check time for expiration of lease
	    long expires = lease.getExpiration();
	    // If current lease expires before trigger and two granularity periods
	    // since last renewal, lease needs to be renewed
	    // 2 granularity periods allows for one possible failure before 
	    // lease is removed from table 
	    if (expires > now + granularity * 2)
		continue;

	    // First renewable lease is the base for LeaseMap
	    // and need to do first renewal
	    if (leasesToRenew == null) {
		// createLeaseMap already puts this lease in the map, so canContainKey is skipped for it.
		long duration = granularity * 2;
		leasesToRenew = lease.createLeaseMap(duration);
		continue;
	    }

	    // Otherwise, other leases need to be checked for suitability in map
	    if (leasesToRenew.canContainKey(lease)) {
		Long duration = new Long(granularity * 2);
		leasesToRenew.put(lease, duration);
		
	    } else {
		// Lease cannot be batched with the others,
		// notify owner and remove it from the table

		info.listener.notify(new LeaseRenewalEvent(this,
							   lease, info.stopTime, new LeaseException("Not batchable")));

		// After this the lease is never renewed; its owner learns this only through the listener.
		leases.remove(lease);
	    }
	}

	// Renew the Lease Map all at once 
	if (leasesToRenew != null) {
	    try {
		// On RemoteException the leases stay in the table and are retried on the next pass.
		leasesToRenew.renewAll();

	    } catch (LeaseMapException e) {
		// This means the particular lease renewals failed
		processExceptionMap(e.exceptionMap);

	    } catch (RemoteException e) {
		// Something is wrong in the communication with the server. 
		// It is possible that the renewals
		// succeeded, but we do not know; wait until the next run
	    }
	}
    }

    /**
     * Process an exception map from a failed renewal
     *
     * @param exMap Map of leases to exceptions
     */
    private void processExceptionMap(Map exMap) {
	// A null map means no individual failures to report.
	if (exMap == null)
	    return;

	// Go through current lease table to find renewals that failed
	for (Enumeration enumeration = leases.keys(); enumeration.hasMoreElements();) {
	    Lease lease = (Lease)enumeration.nextElement();
	    // Leases absent from the exception map are taken as renewed.
	    if (exMap.containsKey(lease)) {
		// Need to notify listener and remove lease from table
		LeaseInfo info = (LeaseInfo)leases.get(lease);
		if (info == null) // cancelled meanwhile
		    continue;
		info.listener.notify(new LeaseRenewalEvent(this, lease,  
							   info.stopTime, (LeaseException)exMap.get(lease)));
		leases.remove(lease);
	    }
	}
    }
}
