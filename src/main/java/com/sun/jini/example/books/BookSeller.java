package com.sun.jini.example.books;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

import net.jini.core.event.EventRegistration;
import net.jini.core.event.RemoteEvent;
import net.jini.core.event.RemoteEventListener;
import net.jini.core.event.UnknownEventException;
import net.jini.space.JavaSpace;

/** A participant that sells books: it asks to be told of the requests for bids it could answer. */
public class BookSeller extends RFBApplet {

    public BookSeller() throws RemoteException {
	super();
    }

    public String myType() { return "Book Seller"; }

    public void init() {
	super.init();
	buttonPanel().add(new NotifyButton(this));
	setLeaseList();
    }

    /**
     * Ask the space to notify us of requests for bids matching the form;
     * the registration's lease goes into the lease list.
     */
    void requestNotify() {
	try {
	    final RFB tmpl = template();
	    // Exported on an anonymous port so the space can call back; the listener keeps this
	    // template for every event.
	    RemoteEventListener listener = (RemoteEventListener)UnicastRemoteObject.exportObject(new RemoteEventListener() {
		public void notify(RemoteEvent e) throws UnknownEventException, RemoteException {
		    showRequest(e, tmpl);
		}
	    }, 0);
	    EventRegistration reg =
		space().notify(tmpl, currentTxn(), listener, getLeaseValue(), null);
	    getLeaseList().addLease("notify " + describe(tmpl), reg.getLease());
	    msg("Waiting for requests like " + describe(tmpl));
	} catch (Exception e) {
	    show(e);
	}
    }

    /** Show a request that arrived, as the space now holds one matching the template. */
    private void showRequest(RemoteEvent e, RFB tmpl) {
	try {
	    // The event carries no entry, so a match is read back without waiting; it may already be
	    // taken, shown as gone.
	    RFB rfb = (RFB)space().readIfExists(tmpl, null, JavaSpace.NO_WAIT);
	    msg("Request for bid #" + e.getSequenceNumber() + ": " + (rfb == null ? "gone" : describe(rfb)));
	} catch (Exception ex) {
	    show(ex);
	}
    }

    private static String describe(RFB rfb) {
	return "order " + rfb.orderNumber + ", \"" + rfb.title + "\", count " + rfb.count
	    + (rfb instanceof FullRFB ? ", ISBN " + ((FullRFB)rfb).isbn : "");
    }
}
