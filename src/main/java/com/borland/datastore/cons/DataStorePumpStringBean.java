/*
 * Holds a static table of twelve bean properties, each row giving the property name, display text
 * fetched from the shared resource bundle by its ResIndex position, and the names of its read and
 * write methods.
 */
package com.borland.datastore.cons;

public class DataStorePumpStringBean {

  /**
   * Every row has exactly four entries and none has an editor class column, so readers must not
   * expect a fifth entry; boolean properties use is-prefixed read methods and the rest use
   * get-prefixed ones. The bundle lookups all run at class initialization.
   */
  public static final String strings[][] = {
{"catalogPattern", Res.bundle.getString(ResIndex.BI_catalogPattern),
"getCatalogPattern", "setCatalogPattern"},
{"schemaPattern", Res.bundle.getString(ResIndex.BI_schemaPattern), 
"getSchemaPattern", "setSchemaPattern"},
{"tablePattern", Res.bundle.getString(ResIndex.BI_tablePattern), 
"getTablePattern", "setTablePattern"},
{"databaseSource", Res.bundle.getString(ResIndex.BI_databaseSource), 
"getDatabaseSource", "setDatabaseSource"},
{"dataStore", Res.bundle.getString(ResIndex.BI_dataStore), 
"getDataStore", "setDataStore"},
{"enableRefresh", Res.bundle.getString(ResIndex.BI_enableRefresh), 
"isEnableRefresh", "setEnableRefresh"},
{"enableSave", Res.bundle.getString(ResIndex.BI_enableSave), 
"isEnableSave", "setEnableSave"},
{"importIndexes", Res.bundle.getString(ResIndex.BI_importIndexes), 
"isImportIndexes", "setImportIndexes"},
{"recordQueries", Res.bundle.getString(ResIndex.BI_recordQueries), 
"isRecordQueries", "setRecordQueries"},
{"upperCaseColumnNames", Res.bundle.getString(ResIndex.BI_upperCaseColumnNames), 
"isUpperCaseColumnNames", "setUpperCaseColumnNames"},
{"upperCaseIndexNames", Res.bundle.getString(ResIndex.BI_upperCaseIndexNames), 
"isUpperCaseIndexNames", "setUpperCaseIndexNames"},
{"upperCaseTableNames", Res.bundle.getString(ResIndex.BI_upperCaseTableNames), 
"isUpperCaseTableNames", "setUpperCaseTableNames"},
  };
}
