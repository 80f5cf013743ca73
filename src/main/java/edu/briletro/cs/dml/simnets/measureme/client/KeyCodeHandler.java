/*
 * Turns scanner keystrokes typed into a frame into station events. Digit key presses build up
 * scanString, and a key with code 10 ends the scan. The number then chooses the event: 1000–9999
 * logs a user in, 1–999 goes to the admin listeners, and the null or quit code first logs out the
 * last user. keyPressed receives keys from the frame's own listener and also from a global
 * dispatcher for presses whose focus owner is another component in the frame. Each of the three
 * listener lists is copy-on-write, so registering a listener never changes a list that a fire
 * method is iterating.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

import edu.briletro.cs.dml.simnets.measureme.MeasureMeGlobal;

import java.awt.Frame;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

public class KeyCodeHandler implements KeyListener
{
	/**
	 * "0000" only logs out; "114" logs out and then, because 114 lies inside 1–999, is also sent
	 * as an admin request and sets the shutdown flag.
	 */
	public static String NULL_CODE 				= "0000";
	public static String QUIT_CODE 				= "114";
	public static int ADMIN_LOWER				= 1; 		// reserved for administrative functions
	public static int ADMIN_UPPER				= 999;
	public static int USER_LOWER				= 1000; 	// reserved for user logins
	public static int USER_UPPER				= 9999;
	/**
	 * Key code 10 is the Enter key, the same value as '\n'.
	 */
	public static int TERMINAL_CODE				= 10; 		// returned once '\n' is typed

	protected String scanString 				= "";
	/**
	 * User code of the last login, carried by the leaves event; it is empty when no one is logged
	 * in.
	 */
	protected String lastScanLoggedin			= "";
	protected int scanNumber					= 0;

	 private transient Vector clientEntersStationListeners;
	 private transient Vector clientLeavesStationListeners;
	 private transient Vector adminRequestListeners;

	public KeyCodeHandler(final Frame listenComponent)
	{
		System.out.println("Lee - KeyCodeHandler constructed !!!!!!");
		// the scanner types into the frame, whichever of its components has the focus; keys that reach
		// the frame itself (it has the focus, or its popup hands them on) its listener hears
		listenComponent.addKeyListener(this);
		final KeyboardFocusManager focus = KeyboardFocusManager.getCurrentKeyboardFocusManager();
		focus.addKeyEventDispatcher(new KeyEventDispatcher() {
			public boolean dispatchKeyEvent(KeyEvent e) {
				// Only presses are forwarded, and only when this frame is the focused window but a
				// child owns the focus; when the frame itself owns the focus, its own listener
				// gets the key, so the key is not handled twice. Returning false lets normal
				// dispatch go on.
				if (e.getID() == KeyEvent.KEY_PRESSED && focus.getFocusedWindow() == listenComponent && focus.getFocusOwner() != listenComponent)
					keyPressed(e);
				return false;
			}
		});
	}


	public void keyTyped(KeyEvent e)
	{
	}

	public void keyPressed(KeyEvent e)
	{
	   System.out.println("Key: " + e.getKeyChar() + " Code:" + e.getKeyCode());
	   if (e.getKeyCode() == TERMINAL_CODE)
	   {
	   		System.out.println("Terminal");
	   		// Pressing Enter with nothing scanned does nothing and fires no event.
	   		if (scanString.length() == 0)
	   			return;
	   		// The leaves event goes out even when no one is logged in, and then it carries an
	   		// empty code.
	   		if (scanString.equals(NULL_CODE) || scanString.equals(QUIT_CODE))
	   		{
	   			fireDataChanged(new ClientLeavesStationEvent(lastScanLoggedin));
	   			lastScanLoggedin = "";
	   		}
	   		// Only the null code stops here; the quit code goes on to be parsed as 114.
	   		if (scanString.equals(NULL_CODE))
	   		{
				scanString = "";
				return;
			}
		   	try
   			{
   				// scanString holds only digits, so parsing fails only when the value is outside
   				// int range; leading zeros are dropped, so "01234" parses to 1234.
   				scanNumber = Integer.parseInt(scanString);
   			}
   			catch (NumberFormatException nfe)
   			{
   				System.out.println("keyCodeHandler error: scanString=" + scanString);
   				scanString = "";
   				return;
   			}
   			// Example: "01234" gives 1234, which is in the user range, and the event carries the
   			// string "01234" unchanged.
   			if (scanNumber >= USER_LOWER && scanNumber <= USER_UPPER)	// User enters Station
   			{
		   		fireDataChanged(new ClientEntersStationEvent(scanString));

		   		// A new login replaces the previous user without a leaves event for that user.
		   		lastScanLoggedin = scanString;
			   	scanString = "";
		   	}
		   	// Admin codes are passed on to the AdminRequestListeners
		   	else if (scanNumber >= ADMIN_LOWER && scanNumber <= ADMIN_UPPER)
		   	{
		   		if (scanString.equals(QUIT_CODE))
		   		{
					System.out.println("Got quit code; should stop now");
					MeasureMeGlobal.shuttingDown = true;
		   		}
		   		fireDataChanged(new AdminRequestEvent(scanString));
		   		scanString = "";
		   	}
		   	else
   		   	{
		   		System.err.println("Error, string : " + scanString + " not recognized");
		   		scanString = "";
		   	}
		}
	   	else if (e.getKeyChar() >= '0' && e.getKeyChar() <= '9')
	   	{
	   		scanString = scanString + new Character(e.getKeyChar()).toString();
	   	}
	}

	public void keyReleased(KeyEvent e)
	{
	}

	//
	// Listener registration functions
	//
	// Register ClientEntersStation listeners for ClientEntersStationEvents.
	//
	 public synchronized void removeClientEntersStationListener(ClientEntersStationListener l)
	 {
		 if (clientEntersStationListeners != null && clientEntersStationListeners.contains(l)) {
			 // Removing a listener that is not registered changes nothing.
			 Vector v = (Vector) clientEntersStationListeners.clone();v.removeElement(l);clientEntersStationListeners = v;
		 }
	 }

	 public synchronized void addClientEntersStationListener(ClientEntersStationListener l)
	 {
		 // Adds to a copy and then swaps the reference, so a loop that is firing over the old
		 // vector is unaffected; adding the same listener twice keeps one entry.
		 Vector v = clientEntersStationListeners == null ? new Vector(2) : (Vector) clientEntersStationListeners.clone();
		 if (!v.contains(l)) {
			 v.addElement(l);
			 clientEntersStationListeners = v;
		 }
	 }

	protected void fireDataChanged(ClientEntersStationEvent e)
	{
	    if (clientEntersStationListeners != null) {
			// The vector reference is read once, so a listener added during firing is not called
			// until the next event.
			Vector listeners = clientEntersStationListeners; int count = listeners.size();
			for (int i = 0; i < count; i++) ((ClientEntersStationListener) listeners.elementAt(i)).dataChanged(e);
		}
	}

	//
	// Register ClientLeavesStation listeners for ClientLeavesStationEvents.
	//
	 public synchronized void removeClientLeavesStationListener(ClientLeavesStationListener l)
	 {
		 if (clientLeavesStationListeners != null && clientLeavesStationListeners.contains(l)) {
			 Vector v = (Vector) clientLeavesStationListeners.clone();v.removeElement(l);clientLeavesStationListeners = v;
		 }
	 }

	 public synchronized void addClientLeavesStationListener(ClientLeavesStationListener l)
	 {
		 Vector v = clientLeavesStationListeners == null ? new Vector(2) : (Vector) clientLeavesStationListeners.clone();
		 if (!v.contains(l)) {
			 v.addElement(l);
			 clientLeavesStationListeners = v;
		 }
	 }

	 protected void fireDataChanged(ClientLeavesStationEvent e)
	 {
	     if (clientLeavesStationListeners != null) {
			 Vector listeners = clientLeavesStationListeners; int count = listeners.size();
			 for (int i = 0; i < count; i++) ((ClientLeavesStationListener) listeners.elementAt(i)).dataChanged(e);
		 }
	 }

	//
	// Register Administrative listeners for AdminRequestEvents.
	//
	 public synchronized void removeAdminRequestListener(AdminRequestListener l)
	 {
		 if (adminRequestListeners != null && adminRequestListeners.contains(l)) {
			 Vector v = (Vector) adminRequestListeners.clone();v.removeElement(l);adminRequestListeners = v;
		 }
	 }

	 public synchronized void addAdminRequestListener(AdminRequestListener l)
	 {
		 Vector v = adminRequestListeners == null ? new Vector(2) : (Vector) adminRequestListeners.clone();
		 if (!v.contains(l)) {
			 v.addElement(l);
			 adminRequestListeners = v;
		 }
	 }

	 protected void fireDataChanged(AdminRequestEvent e)
	 {
	     if (adminRequestListeners != null) {
			 Vector listeners = adminRequestListeners; int count = listeners.size();
			 for (int i = 0; i < count; i++) ((AdminRequestListener) listeners.elementAt(i)).dataChanged(e);
		 }
	 }

}
