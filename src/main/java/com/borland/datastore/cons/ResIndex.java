/*
 * Gives each property's display string a position in the ResTable arrays, and the property tables
 * pass these positions to the bundle's index lookup. The 34 values run 0 to 33 with no gaps or
 * repeats, in an order that is not alphabetical, so each one must match the bundle entry at that
 * position.
 */
package com.borland.datastore.cons;

// Index constants into the ResTable string arrays.
public class ResIndex{
 public static final int BI_userName = 0;
 public static final int BI_maxLogSize = 1;
 public static final int BI_saveInterval = 2;
 public static final int BI_blockSize = 3;
 public static final int BI_fileName = 4;
 public static final int BI_upperCaseIndexNames = 5;
 public static final int BI_dataStore = 6;
 public static final int BI_bLogDir = 7;
 public static final int BI_importIndexes = 8;
 public static final int BI_databaseSource = 9;
 public static final int BI_tablePattern = 10;
 public static final int BI_minCacheSize = 11;
 public static final int BI_schemaPattern = 12;
 public static final int BI_readOnlyTx = 13;
 public static final int BI_upperCaseTableNames = 14;
 public static final int BI_enabled = 15;
 public static final int BI_softCommit = 16;
 public static final int BI_maxOpenLogs = 17;
 public static final int BI_checkFrequency = 18;
 public static final int BI_TxManager = 19;
 public static final int BI_enableRefresh = 20;
 public static final int BI_readOnlyTxDelay = 21;
 public static final int BI_enableSave = 22;
 public static final int BI_aLogDir = 23;
 public static final int BI_upperCaseColumnNames = 24;
 public static final int BI_recordQueries = 25;
 public static final int BI_locale = 26;
 public static final int BI_recordStatus = 27;
 public static final int BI_lockWaitTime = 28;
 public static final int BI_maxSortBuffer = 29;
 public static final int BI_tempDirName = 30;
 public static final int BI_dataStoreSync = 31;
 public static final int BI_readOnly = 32;
 /**
  * A new string takes the next free index, 34, with its bundle entry added at that same position;
  * renumbering an existing constant would shift every lookup that uses it.
  */
 public static final int BI_catalogPattern = 33;
}
