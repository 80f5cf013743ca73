/*
 * Holds a one-row property table for dataStore in the four-entry row format.
 */
package com.borland.datastore.cons;

public class DataStoreSyncStringBean {
  public static final String strings[][] = {
{"dataStore", Res.bundle.getString(ResIndex.BI_dataStoreSync),
"getDataStore", "setDataStore"},
  };
}
