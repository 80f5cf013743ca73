// Stand-in for Borland JDataStore's Cursor (not served anywhere): a position in a table of a
// DataStore.
package com.borland.datastore;

public class Cursor {
	boolean closed;
}
