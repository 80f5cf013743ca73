/*
 * Holds a static table of eight bean properties in the shared row format: the name, display text
 * from the resource bundle, the read and write method names, and for aLogDir and bLogDir only, a
 * fifth entry naming a directory editor class.
 */
package com.borland.datastore.cons;

public class TxManagerStringBean {

  /**
   * Null when the aLogDir row is built, which loads the class; the bLogDir row then finds it set
   * and reuses it.
   */
  static Class editorClass;
  public static final String[][] strings = {
{"aLogDir", Res.bundle.getString(ResIndex.BI_aLogDir),
"getALogDir", "setALogDir", (editorClass == null ? (editorClass = loadClass("com.borland.jbcl.editors.DirectoryEditor")) : editorClass).getName()},
{"bLogDir", Res.bundle.getString(ResIndex.BI_bLogDir), 
"getBLogDir", "setBLogDir", (editorClass == null ? (editorClass = loadClass("com.borland.jbcl.editors.DirectoryEditor")) : editorClass).getName()},
{"checkFrequency", Res.bundle.getString(ResIndex.BI_checkFrequency), 
"getCheckFrequency", "setCheckFrequency"},
{"maxLogSize", Res.bundle.getString(ResIndex.BI_maxLogSize), 
"getMaxLogSize", "setMaxLogSize"},
{"maxOpenLogs", Res.bundle.getString(ResIndex.BI_maxOpenLogs), 
"getMaxOpenLogs", "setMaxOpenLogs"},
{"softCommit", Res.bundle.getString(ResIndex.BI_softCommit), 
"isSoftCommit", "setSoftCommit"},
{"enabled", Res.bundle.getString(ResIndex.BI_enabled), 
"isEnabled", "setEnabled"},
{"recordStatus", Res.bundle.getString(ResIndex.BI_recordStatus), 
"isRecordStatus", "setRecordStatus"},
  };

  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    }
    catch (ClassNotFoundException x) {
      throw new NoClassDefFoundError(x.getMessage());
    }
  }
}
