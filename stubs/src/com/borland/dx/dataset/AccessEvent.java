// Stand-in for Borland DataExpress's AccessEvent (not served anywhere): a data set opened or
// closed, and why.
package com.borland.dx.dataset;

public class AccessEvent extends java.util.EventObject {
	public static final int CLOSE = 2;
	public static final int UNKNOWN = 0;

	private final int id, reason;

	public AccessEvent(Object source, int id, int reason) {
		super(source);
		this.id = id;
		this.reason = reason;
	}

	public int getID() { return id; }

	public int getReason() { return reason; }
}
