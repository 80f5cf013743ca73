// Stand-in for Borland JDataStore's DataStoreConnection (not served anywhere): a connection to a
// DataStore; whether it commits only on demand.
package com.borland.datastore;

public class DataStoreConnection {
	boolean commitOnDemand;
}
