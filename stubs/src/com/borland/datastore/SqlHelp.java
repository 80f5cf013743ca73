// Stand-in for Borland JDataStore's SqlHelp (not served anywhere): closes a table's cursor and its
// data set.
package com.borland.datastore;

import com.borland.dx.dataset.StorageDataSet;

public class SqlHelp {
	public static void close(DataStoreConnection connection, Cursor cursor, StorageDataSet dataSet) {
		cursor.closed = true;
		if (dataSet != null && dataSet.isOpen()) dataSet.close();
	}
}
