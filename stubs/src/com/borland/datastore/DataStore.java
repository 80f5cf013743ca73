// Stand-in for Borland JDataStore's DataStore (not served anywhere): the store file data sets keep
// their rows in; only what the designer helper asks of it.
package com.borland.datastore;

import com.borland.dx.dataset.Store;

public class DataStore implements Store {
	static boolean designTime;
	private String fileName;

	public String getFileName() { return fileName; }

	public void setFileName(String fileName) { this.fileName = fileName; }

	/** Runs a commit (or a rollback) on the event thread. */
	void dispatchedCall(boolean commit) {
	}
}
