/*
 * Opens two Book Seller participants through AppletFrame and drives them together: a transaction
 * started or ended by one shows in the other, notify requests report matching RFB entries written
 * to the space, leases can be renewed and cancelled, and after the executive closes a newly opened
 * participant takes over the RMI name. Tests run in name order and share both participants.
 */
package com.sun.jini.example.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.jini.example.spaceApplet.AppletFrame;

import java.awt.Component;
import java.awt.Container;
import java.awt.TextArea;
import java.rmi.Naming;
import java.rmi.server.RemoteObject;

import net.jini.core.lease.Lease;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** G1: two Book Sellers opened as the example opens them, sharing transactions and notified of requests. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BookSellerTest {
	/**
	 * Shared by all tests; the lease test runs first and the z-prefixed test last, since it
	 * destroys the executive.
	 */
	private static BookSeller executive, member;

	@BeforeClass
	public static void openTwoParticipants() throws Exception {
		edu.briletro.cs.dml.simnets.measureme.MeasureMeGlobal.init();
		executive = (BookSeller) AppletFrame.open(BookSeller.class.getName());
		member = (BookSeller) AppletFrame.open(BookSeller.class.getName());
	}

	@Test
	public void transactionsAreSharedAndNotificationsShown() throws Exception {
		member.newTxn();
		assertNotNull(executive.currentTxn());
		assertEquals(member.currentTxn(), executive.currentTxn());
		executive.commitTxn();
		assertNull(member.currentTxn());
		executive.newTxn();
		member.abortTxn();
		assertNull(executive.currentTxn());

		executive.title().setText("Dune");
		executive.requestNotify();
		RFB rfb = new RFB();
		rfb.orderNumber = 7;
		rfb.title = "Dune";
		rfb.count = 2;
		executive.space().write(rfb, null, Lease.FOREVER);
		// Polls for the notification text because it is not yet there when write returns.
		waitForMessage(executive, "\"Dune\", count 2");
		// A non-numeric count makes requestNotify report a NumberFormatException in the message
		// area.
		executive.count().setText("two");
		executive.requestNotify();
		assertTrue(messages(executive), messages(executive).contains("NumberFormatException"));
	}

	@Test
	public void leaseListRenewsAndCancelsTheRegistration() throws Exception {
		member.title().setText("Emma");
		member.requestNotify();
		LeaseList leases = member.getLeaseList();
		assertEquals(1, leases.list.getItemCount());
		leases.list.select(0);
		leases.leaseField.setText("60000");
		leases.renew();
		// Renewing for 60000 ms must put expiry within now plus 61000, one second of slack.
		assertTrue(((Lease) leases.leases.get(0)).getExpiration() <= System.currentTimeMillis() + 61000);
		leases.list.select(0);
		leases.cancel();
		assertEquals(0, leases.list.getItemCount());
		assertTrue(messages(member), !messages(member).contains("Exception"));
	}

	@Test
	public void zExecutiveClosedLetsTheNextParticipantLead() throws Exception {
		executive.stop();
		executive.destroy(); // its window closed
		BookSeller next = (BookSeller) AppletFrame.open(BookSeller.class.getName());
		// The RMI name now resolves to the new participant's stub.
		assertEquals(RemoteObject.toStub(next), Naming.lookup("RFB%20TxnCommune"));
		next.newTxn();
		assertNotNull(next.currentTxn());
	}

	/**
	 * Checks every 100 ms for up to 20 s, failing with the current messages as the assertion text.
	 */
	private static void waitForMessage(RFBApplet applet, String text) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (!messages(applet).contains(text)) {
			if (System.currentTimeMillis() > end) throw new AssertionError(messages(applet));
			Thread.sleep(100);
		}
	}

	/** The participant's message area. */
	private static String messages(Container c) {
		for (Component child : c.getComponents()) {
			if (child instanceof TextArea) return ((TextArea) child).getText();
			if (child instanceof Container) {
				String found = messages((Container) child);
				if (found != null) return found;
			}
		}
		// Depth-first search for the first TextArea; an applet with none returns "" so contains()
		// has text to test, while nested containers return null to let the search go on.
		return c instanceof RFBApplet ? "" : null;
	}
}
