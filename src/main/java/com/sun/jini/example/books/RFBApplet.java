/*
 * Base class for an applet that shares Jini transactions with other applets through an
 * RMI-registered commune. The first instance to bind COMMUNE_NAME becomes the executive and keeps
 * the members table; later instances look it up and register, receiving a unique name. Creating,
 * committing or aborting a transaction goes through the executive, which records the change
 * locally and forwards it to each other member, so every participant's transaction list stays the
 * same. The applet also builds the order form, a transaction panel, a message area and, when
 * setLeaseList is called, a LeaseList; template() turns the form into an RFB entry. Errors go
 * through show, which prints, logs to the message area and inverts the colours.
 */
package com.sun.jini.example.books;

import com.sun.jini.example.spaceApplet.ActionButton;
import com.sun.jini.example.spaceApplet.SpaceApplet;
import com.sun.jini.example.spaceApplet.TxnCommune;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ItemListener;
import java.net.MalformedURLException;
import java.rmi.AlreadyBoundException;
import java.rmi.Naming;
import java.rmi.NoSuchObjectException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Enumeration;
import java.util.Hashtable;

import net.jini.core.lease.LeaseDeniedException;
import net.jini.core.transaction.Transaction;
import net.jini.core.transaction.TransactionException;
import net.jini.core.transaction.TransactionFactory;

/** The superclass of a participant in the distributed Book Seller example. */
public abstract class RFBApplet extends SpaceApplet implements TxnCommune {
    private Label order;
    private TextField isbn;
    private TextField title;
    private TextField count;
    private Panel buttonPanel;
    private Panel borderPanel;
    private TextArea msg;
    private List txnList;
    /**
     * Counter appended to myName so each transaction this applet creates gets a distinct name.
     */
    private int nextTxn = 0;
    /**
     * Maps transaction names shown in txnList to their Transaction objects.
     */
    private Hashtable txns = new Hashtable();
    private LeaseList leaselist = null;
    private TxnCommune executive = null;
    /**
     * Non-null only in the executive; maps each member's unique name to its TxnCommune.
     */
    private Hashtable members = null;
    private String myName;

    /**
     * Original colours, captured on the first call to markFailure so they can be swapped and
     * restored.
     */
    private Color bg = null;
    private Color fg = null;
    private static final boolean DEBUG = false;
    private static final String COMMUNE_NAME = "RFB%20TxnCommune"; // the space escaped, as java.rmi.Naming now parses a URI

    public RFBApplet() throws RemoteException {
	// Exported here so the registry binding and the executive's callbacks in joinCommune can reach
	// this object remotely.
	UnicastRemoteObject.exportObject(this);
    }

    synchronized void abortTxn() {
	String txnName = txnList.getSelectedItem();
	Transaction t = (Transaction)txns.get(txnName);
	if (t == null) return;
	try {
	    // After abort, delete on the executive removes the name from every member's list.
	    t.abort();
	    executive.delete(txnName);
	} catch (RemoteException e) {
	    show(e);
	} catch (TransactionException e) {
	    show(e);
	}
    }

    /**
     * Add a proxy to the commune under a unique name.
     */
    public synchronized String add(TxnCommune c, String type) {
	// Only the executive holds members, so a non-executive rejects registrations.
	if (members == null)
	    throw new IllegalArgumentException("member sent to non-executive");
	String key = type;
	int count = 0;
	// For a taken type such as "Buyer", tries "Buyer_0", then "Buyer_1", until a free key is
	// found.
	while (members.containsKey(key)) {
	    key = type + "_" + count;
	    count++;
	}
	members.put(key, c);
	return key;
    }

    /**
     * Make sure that we know about a transaction.
     */
    public void add(Transaction t, String txnName) {
	addTxn( t, txnName);
	// Only the executive forwards; other members just record locally.
	if (members == null) return;
	Enumeration e = members.elements();
	TxnCommune c;
	while (e.hasMoreElements()) {
	    c = (TxnCommune)e.nextElement();
	    if (c != this)
		try {
		    c.add( t, txnName);
		} catch (RemoteException re) {
		    // A member that cannot be reached is dropped from the commune.
		    delete( c);
		    re.printStackTrace();
		}
	}
    }

    /**
     * Add a transaction to our txnList and txns.
     */
    void addTxn(Transaction t, String txnName) {
	synchronized (txnList) {
	    txnList.add( txnName);
	    txns.put( txnName, t);
	    // Selecting the new entry makes it the current transaction returned by currentTxn.
	    txnList.select( txnList.getItemCount()-1);
	}
    }

    void addTxnListener(ItemListener l) {
	txnList.addItemListener(l);
    }

    public Panel borderPanel() {
	return borderPanel;
    }

    public Panel buttonPanel() {
	return buttonPanel;
    }

    void clear() {
	isbn.setText("");
 	title.setText("");
 	count.setText("");
 	isbn.requestFocus();
    }

    synchronized void commitTxn() {
	String txnName = txnList.getSelectedItem();
	Transaction t = (Transaction)txns.get(txnName);
	if (t == null) return;
	try {
  	    t.commit();
 	    executive.delete(txnName);
	} catch (TransactionException e) {
	    show(e);
	} catch (RemoteException e) {
	    show(e);
	}
    }

    public TextField count() { return count; }

    synchronized Transaction currentTxn() {
	String txnName = txnList.getSelectedItem();
	if (txnName == null)
	    return null;
	else {
	    return (Transaction)txns.get(txnName);
	}
    }

    /** Remove a proxy from the commune. */
    public void delete(TxnCommune c) {
	if (members == null)
	    throw new IllegalArgumentException("deletion from non-executive");
	members.values().remove( c);
    }

    public void delete(String txnName) {
	deleteTxn( txnName);
	if (members == null) return;
	Enumeration e = members.elements();
	TxnCommune c;
	while (e.hasMoreElements()) {
	    c = (TxnCommune)e.nextElement();
	    if (c != this)
		try {
		    c.delete( txnName);
		} catch (RemoteException re) {
		    re.printStackTrace();
		}
	}
    }

    /**
     * Remove a transaction from our txnList.
     */
    void deleteTxn(String txnName) {
	synchronized (txnList) {
	    String[] txnNames = txnList.getItems();
	    for (int i = 0;  i < txnNames.length;  i++)
		if (txnNames[i].equals( txnName)) {
		    txnList.remove( i);
		    return;
		}
	}
        System.out.println("Transaction named \"" + txnName + "\" not found!");
    }

    public void destroy() {
	super.destroy();
	if (members == null)
	    try {
		// A non-executive deregisters from the executive; failures are ignored since the applet is
		// shutting down.
		executive.delete( this);
	    } catch (RemoteException re) {}
	else
	    try { // the next participant becomes the executive
		Naming.unbind(COMMUNE_NAME);
	    } catch (Exception e) {}
	try {
	    // Forced unexport so pending remote calls do not keep the object alive.
	    UnicastRemoteObject.unexportObject(this, true);
	} catch (NoSuchObjectException e) {}
    }

    public LeaseList getLeaseList() {
	return leaselist;
    }

    /** Lease time for new transactions; unlimited when there is no lease list. */
    public long getLeaseValue() {
	return (leaselist == null) ?
	    Long.MAX_VALUE : leaselist.leaseTime();
    }

    public void init() {
	super.init();
	joinCommune();

	// c gives labels default constraints; cc makes each field fill the rest of its row.
	GridBagConstraints c = new GridBagConstraints();
	GridBagConstraints cc = new GridBagConstraints();
	cc.anchor = GridBagConstraints.WEST;
	cc.fill = GridBagConstraints.HORIZONTAL;
	cc.gridwidth = GridBagConstraints.REMAINDER;
	cc.weightx = 1;

	add(new Label("Order:", Label.RIGHT), c);
	add(order = new Label("", Label.LEFT), cc);

	add(new Label("ISBN:", Label.RIGHT), c);
	add(isbn = new TextField(30), cc);

	add(new Label("Title:", Label.RIGHT), c);
	add(title = new TextField(30), cc);

	add(new Label("Count:", Label.RIGHT), c);
	add(count = new TextField(30), cc);

	buttonPanel = new Panel();
	buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
	buttonPanel.add(new ActionButton("Clear") {
	    public void actionPerformed(ActionEvent e) {
		invalidate();
		clear();
	    }
	});
	borderPanel = new Panel();
	borderPanel.setLayout(new BorderLayout());
	borderPanel.add("North", buttonPanel);
	add(borderPanel, cc);
	add(txnPanel(), cc);
	add(msg = new TextArea(5, 30), cc);
	// Empties the fields and puts focus on ISBN.
	clear();
    }

    public TextField isbn() { return isbn; }

    private void joinCommune() {
	try {
	    try {
		// Binding succeeds only for the first participant, which then registers itself in its own
		// members table.
		Naming.bind(COMMUNE_NAME, this);
		executive = this;
		members = new Hashtable();
		myName = myType();
		members.put(myName, this);
		System.out.println(myType() + " is executive");
	    } catch (AlreadyBoundException e) {
		// Someone else is executive, so register with it and use the unique name it returns.
		executive = (TxnCommune)Naming.lookup(COMMUNE_NAME);
		members = null;
		myName = executive.add(this, myType());
	    }
	} catch (NotBoundException ee) {
	    ee.printStackTrace();
	} catch (MalformedURLException eee) {
	    eee.printStackTrace();
	} catch (RemoteException eeee) {
 	    eeee.printStackTrace();
	}
    }

    /**
     * Flip color scheme to show that there is (or is not) a failure.
     */
    void markFailure(boolean fail) {
	if (bg == null) {
	    bg = getBackground();
	    fg = getForeground();
	}
	if (fail) {
	    // Swapping foreground and background inverts the panel to signal an error.
	    setForeground( bg);
	    setBackground( fg);
	    order().setText("null");
	} else {
	    setForeground( fg);
	    setBackground( bg);
	}
    }

    public void msg(String s) {
	msg.append(s);
	msg.append("\n");
    }

    synchronized void newTxn() {
	try {
	    Transaction t =
		TransactionFactory.create( mgr(), getLeaseValue()).transaction;
	    // Names look like "Buyer_0 3". The name reaches this applet's list through the executive,
	    // which records it itself or forwards it back to this member.
	    executive.add( t, myName+" "+nextTxn++);
	} catch (LeaseDeniedException e) {
	    show(e);
	} catch (RemoteException e) {
	    show(e);
	}
    }

    synchronized void noTxn() {
	synchronized (txnList) {
	    // Clearing the selection makes currentTxn return null, so later work uses no transaction.
	    txnList.deselect(txnList.getSelectedIndex());
	}
    }

    public Label order() {
	return order;
    }

    public void setLeaseList() {
	GridBagConstraints c = new GridBagConstraints();
	c.fill = GridBagConstraints.BOTH;
	c.gridwidth = GridBagConstraints.REMAINDER;
	c.weightx = 1;
	c.weighty = 1;
	// Once added, getLeaseValue reads its time field instead of returning Long.MAX_VALUE.
	leaselist = new LeaseList(10, this);
	add(leaselist, c);
    }

    void show(Throwable e) {
	e.printStackTrace(System.out);
	msg(e.toString());
	markFailure(true);
    }

    RFB template() {
	RFB rfb;
	// An empty ISBN yields a plain RFB; otherwise a FullRFB carrying the ISBN.
	if (isbn().getText().equals("")) {
	    rfb = new RFB();
	} else {
	    rfb = new FullRFB();
	}
	rfb.title = title().getText();
	// Empty fields become null so they match any value when the entry is used as a JavaSpace
	// template.
	if (rfb.title.equals(""))
	    rfb.title = null;
	String countS = count().getText();
	if (countS != null  &&  ! countS.equals(""))
	    rfb.count = new Integer(countS);
	if (rfb instanceof FullRFB) {
	    FullRFB frfb = (FullRFB)rfb;
	    frfb.isbn = isbn().getText();
	    if (frfb.isbn.equals(""))
		frfb.isbn = null;
	}
	return rfb;
    }

    public TextField title() {
	return title;
    }

    private Component txnPanel() {
	// A bordered panel with a 3-pixel gap and a 1-pixel line around the transaction controls.
	Container buttons = new BorderedPanel(this, 3, 1);
	buttons.setLayout(new GridBagLayout());
	GridBagConstraints cc = new GridBagConstraints();
	GridBagConstraints c = new GridBagConstraints();
	c.weightx = 1;
	c.weighty = 1;
	// The list spans every row in the left column while each button ends its own row on the right.
	c.gridheight = GridBagConstraints.REMAINDER;
	c.fill = GridBagConstraints.BOTH;
	c.insets.left = c.insets.right = 3;
	cc.anchor = GridBagConstraints.WEST;
	cc.fill = GridBagConstraints.HORIZONTAL;
	cc.gridwidth = GridBagConstraints.REMAINDER;
	cc.weightx = 0; 
	buttons.add(new Label("Transactions",Label.CENTER), cc);
	txnList = new java.awt.List();
	buttons.add(txnList, c);
	buttons.add(new ActionButton("New") {
	    public void actionPerformed(ActionEvent e) { newTxn(); }
	}, cc);
	buttons.add(new ActionButton("Commit") {
	    public void actionPerformed(ActionEvent e) { commitTxn(); }
	}, cc);
 	buttons.add(new ActionButton("Abort") {
	    public void actionPerformed(ActionEvent e) { abortTxn(); }
	}, cc);
  	buttons.add(new ActionButton("None") {
	    public void actionPerformed(ActionEvent e) { noTxn(); }
	}, cc);
	cc.fill = GridBagConstraints.BOTH;
	cc.gridheight = GridBagConstraints.REMAINDER;
	return buttons;
    }

    private static class BorderedPanel extends Panel {
	private final RFBApplet applet;
	private final int gap;
	private final int width;

	BorderedPanel(RFBApplet applet, int gap, int width) {
	    super();
	    this.applet = applet;
	    this.gap = gap;
	    this.width = width;
	}

	public Insets getInsets() {
	    // Room for the gap on both sides of the line plus the line itself; with gap 3 and width 1
	    // each inset is 7 pixels.
	    return new Insets(2*gap + width, 2*gap + width,
			      2*gap + width, + 2*gap + width); 
	}

	public void paint(Graphics g) {
	    Dimension size = getSize();
	    // Draws width nested rectangles, each one pixel further in, starting gap pixels from the
	    // edge.
	    for (int i = 0;  i < width;  i++)
		g.drawRect(gap + i, gap + i,
			   size.width - 2*gap - 2*i,
			   size.height - 2*gap - 2*i);
	    super.paint(g);
	}
    }

    private static class ClearButton extends ActionButton {
	private final RFBApplet applet;

	ClearButton(RFBApplet applet) {
	    super( "Clear");
	    this.applet = applet;
	}

	/**
	 * Clears the form fields of the owning applet.
	 */
	public final void actionPerformed(ActionEvent e) {
	    applet.clear();
	}
    }
}
