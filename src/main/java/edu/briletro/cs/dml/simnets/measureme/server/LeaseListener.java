/*
 * Callback given a LeaseRenewalEvent when a LeaseManager reports trouble maintaining a lease.
 */
package edu.briletro.cs.dml.simnets.measureme.server;

import java.util.EventListener;

public interface LeaseListener extends EventListener {

    public void notify(LeaseRenewalEvent e);
}
