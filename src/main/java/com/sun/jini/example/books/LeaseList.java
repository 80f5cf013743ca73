/*
 * Shows leases in a multi-select list and lets the user cancel or renew the selected ones. The AWT
 * list holds labels and the ArrayList holds the matching Lease objects, so index i in one always
 * pairs with index i in the other. A single selection uses the Lease's own cancel or renew;
 * several selections go through a LeaseMap. Errors are reported through the owning applet, and
 * leases named by a failure are removed from both lists.
 */
package com.sun.jini.example.books;

import com.sun.jini.example.spaceApplet.TimedButton;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import net.jini.core.lease.Lease;
import net.jini.core.lease.LeaseDeniedException;
import net.jini.core.lease.LeaseMap;
import net.jini.core.lease.LeaseMapException;
import net.jini.core.lease.UnknownLeaseException;
import net.jini.space.JavaSpace;

/**
 * One of these panels must be associated with an applet in order to do
 * leasing.
 */
class LeaseList extends Panel {
    /**
     * Labels shown to the user; each entry lines up by index with an entry in leases.
     */
    List list;
    ArrayList leases;
    RFBApplet applet;
    JavaSpace space;
    TextField leaseField;
    private static final boolean DEBUG = false;

    LeaseList(int length, RFBApplet applet) {
	Container buttons = new Panel();
	setLayout(new BorderLayout());
	add(buttons, "North");
	GridBagConstraints c = new GridBagConstraints();
	buttons.add(new TimedButton("Cancel", applet) {
	    public void pushed() { cancel(); }
	}, c);
	buttons.add(new TimedButton("Renew", applet) {
	    public void pushed() { renew(); }
	}, c);
	buttons.add(new Label("Time:"));
	buttons.add(leaseField = new TextField("FOREVER"));

	// The true argument allows multiple selection, which is why cancel and renew may build a
	// LeaseMap.
	list = new List(length, true);
	this.applet = applet;
	space = applet.space();
	leases = new ArrayList();
	add(list, "Center");
    }

    /** Add a lease to the list. */
    void addLease(String s, Lease l) {
	System.out.println( "adding "+s+" ("+l+")");
	if (s.startsWith("-1"))
	    new Exception().printStackTrace();
	list.add(s);
	leases.add(l);
    }

    /** Cancel the leases of the selected books. */
    final void cancel() {
	Lease[] ll = selectedLeases();
	if (ll == null)
	    return;
	LeaseMap m = null;
	try {
	    if (ll.length == 1) {
		ll[0].cancel();
		removeLease(ll[0]);
	    } else {
		m = leaseMap( ll, 0);
		m.cancelAll();
		removeLeases( m);
	    }
	} catch (RemoteException e) {
	    applet.show(e);
	} catch (UnknownLeaseException e) {
	    removeLease(ll[0]);
	    applet.show(e);
	} catch (LeaseMapException e) {
	    removeLeases( e.exceptionMap);
	    removeLeases( m);
	    applet.show(e);
	}
    }

    /**
     * Builds the map from the first lease and maps every lease to the same duration; cancel passes
     * 0 because cancelAll ignores durations.
     */
    private LeaseMap leaseMap(Lease[] ll, long time) {
	Long ltime = new Long(time);
	LeaseMap m = ll[0].createLeaseMap( time);
	for (int i = 0;  i < ll.length;  i++)
	    m.put( ll[i], ltime);
	return m;
    }

    /** Return the lease time implied by the text on the lease time field. */
    long leaseTime() {
	char c;
	String s = leaseField.getText(), t = s;
	// An empty field is read as 'A', so it yields Lease.ANY.
	if (s.length() > 0)
	    c = Character.toUpperCase(s.charAt(0));
	else
	    c = 'A';
	long rval;
	// Only the first letter is checked, so "f" or "Fred" both give Lease.FOREVER and the field is
	// rewritten to "FOREVER".
	if (c == 'F') {
	    t = "FOREVER";
	    rval = Lease.FOREVER;
	} else if (c == 'A') {
	    t = "ANY";
	    rval = Lease.ANY;
	} else {
	    try {
		// For example "30000" gives 30000 ms and the text is left unchanged; "x1" fails to parse,
		// reports the error and falls back to ANY.
		rval = Long.parseLong(s);
	    } catch (NumberFormatException e) {
		applet.show(e);
		t = "ANY";
		rval = Lease.ANY;
	    }
	}
	if ( ! s.equals(t)) leaseField.setText(t);
	return rval;
    }

    /**
     * Removes from both lists together to keep them index-aligned.
     */
    public void remove(int index) {
	list.remove(index);
	leases.remove(index);
    }

    void removeLease(Lease l) {
	// Found by equals on the Lease; the first match is removed.
	int i = leases.indexOf(l);
	remove(i);
    }

    void removeLeases(Map m) {
	Set s = m.keySet();
	Iterator i = s.iterator();
        Lease l;
        while (i.hasNext()) {
            l = (Lease) i.next();
	    removeLease( l);
        }
    }

    /** Renew the leases of the selected books. */
    final void renew() {
	Lease[] ll = selectedLeases();
	if (ll == null)
	    return;
	try {
	    // leaseTime is read inside the try, so a bad field value is corrected before renewal.
	    if (ll.length == 1)
		ll[0].renew( leaseTime());
	    else
		leaseMap( ll, leaseTime()).renewAll();
	} catch (RemoteException e) {
	    applet.show(e);
	} catch (UnknownLeaseException e) {
	    // Lease.renew alone throws this and LeaseDeniedException, so ll[0] is the lease concerned;
	    // renewAll reports through LeaseMapException instead.
	    removeLease(ll[0]);
	    applet.show(e);
	} catch (LeaseDeniedException e) {
	    removeLease(ll[0]);
	    applet.show(e);
	} catch (LeaseMapException e) {
	    removeLeases( e.exceptionMap);
	    applet.show(e);
	}
    }

    private Lease[] selectedLeases() {
	int[] ints = list.getSelectedIndexes();
	// Returns null, not an empty array, when nothing is selected; callers test for null.
	if (ints == null || ints.length == 0)
	    return null;
	Lease[] ll = new Lease[ints.length];
	for (int i = 0;  i < ll.length;  i++)
	    ll[i] = (Lease)leases.get(ints[i]);
	return ll;
    }
}
