package edu.briletro.cs.dml.simnets.measureme.server;

import java.rmi.RemoteException;

import net.jini.core.lease.Lease;
import net.jini.core.lease.UnknownLeaseException;

/**
 * Keeps leases renewed for callers and cancels them at the end. renewUntil takes an absolute time,
 * and renewFor takes a length in milliseconds. Failures reach the caller only through the
 * LeaseListener passed in, not as exceptions. cancel stops management early and reports failures
 * by throwing.
 */
public interface LeaseManager {

	


    /**
     * Accepts a lease, an expiration date and a lease listener, and attempts
     * to maintain this lease until the expiration date.
     * When the date is reached the lease will be canceled.
     * 
     * In the case of an exception or failure of lease maintainance the
     * LeaseListener will be notified.
     * 
     * 
     * @param l the lease to be managed
     * @param expiration the date until which the lease is to be maintained
     * @param ll the LeaseListener which will be notified if necessary
     */
    public void renewUntil(Lease l, long expiration, LeaseListener ll);

    /**
     * Accepts a lease, a duration and a lease listener, and attempts
     * to maintain this lease for that duration.
     * When the duration is reached the lease will be canceled.
     * 
     * In the case of an exception or failure of lease maintainance the
     * LeaseListener will be notified.
     * 
     * 
     * @param l the lease to be managed
     * @param duration the duration in milliseconds for lease maintainance
     * @param ll the LeaseListener which will be notified if necessary
     */
    public void renewFor(Lease l, long duration, LeaseListener ll);
    
    /**
     * Cancel a lease being managed by this manager
     * @param l the lease to be canceled
     */
    public void cancel(Lease l) throws RemoteException, UnknownLeaseException; 

}
