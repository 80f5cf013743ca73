// Stand-in for JDataStore's bean property descriptions (not served anywhere): a string for each constant
// of ResIndex, at its index, written from the constant's name.
package com.borland.datastore.cons;

import com.borland.jb.util.StringArrayResourceBundle;

public class ResTable extends StringArrayResourceBundle {
	private static final String[] theseStrings = {
		"User name", // BI_userName
		"Max log size", // BI_maxLogSize
		"Save interval", // BI_saveInterval
		"Block size", // BI_blockSize
		"File name", // BI_fileName
		"Upper case index names", // BI_upperCaseIndexNames
		"Data store", // BI_dataStore
		"B log dir", // BI_bLogDir
		"Import indexes", // BI_importIndexes
		"Database source", // BI_databaseSource
		"Table pattern", // BI_tablePattern
		"Min cache size", // BI_minCacheSize
		"Schema pattern", // BI_schemaPattern
		"Read only tx", // BI_readOnlyTx
		"Upper case table names", // BI_upperCaseTableNames
		"Enabled", // BI_enabled
		"Soft commit", // BI_softCommit
		"Max open logs", // BI_maxOpenLogs
		"Check frequency", // BI_checkFrequency
		"Tx manager", // BI_TxManager
		"Enable refresh", // BI_enableRefresh
		"Read only tx delay", // BI_readOnlyTxDelay
		"Enable save", // BI_enableSave
		"A log dir", // BI_aLogDir
		"Upper case column names", // BI_upperCaseColumnNames
		"Record queries", // BI_recordQueries
		"Locale", // BI_locale
		"Record status", // BI_recordStatus
		"Lock wait time", // BI_lockWaitTime
		"Max sort buffer", // BI_maxSortBuffer
		"Temp dir name", // BI_tempDirName
		"Data store sync", // BI_dataStoreSync
		"Read only", // BI_readOnly
		"Catalog pattern", // BI_catalogPattern
	};

	public ResTable() {
		strings = theseStrings;
	}
}
