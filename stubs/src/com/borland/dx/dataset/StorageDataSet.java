// Stand-in for Borland DataExpress's StorageDataSet (not served anywhere): rows kept in memory,
// opened and closed, with listeners told when it closes.
package com.borland.dx.dataset;

import java.util.Vector;

public class StorageDataSet extends ReadWriteRow {
	private final Vector<AccessListener> listeners = new Vector<AccessListener>();
	private boolean open;
	private Store store;
	private String storeName;

	public void open() { open = true; }

	public boolean isOpen() { return open; }

	public void close() {
		open = false;
		for (AccessListener l : new Vector<AccessListener>(listeners)) l.accessChange(new AccessEvent(this, AccessEvent.CLOSE, AccessEvent.UNKNOWN));
	}

	public Store getStore() { return store; }

	public void setStore(Store store) { this.store = store; }

	public String getStoreName() { return storeName; }

	public void setStoreName(String storeName) { this.storeName = storeName; }

	public void addAccessListener(AccessListener l) { listeners.add(l); }

	public void removeAccessListener(AccessListener l) {
		if (!listeners.remove(l)) throw new IllegalArgumentException("not a listener");
	}
}
