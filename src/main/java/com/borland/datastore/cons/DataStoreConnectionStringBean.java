/*
 * Builds a static table of bean properties, one row each: the property name, display text from the
 * shared resource bundle, the read and write method names and, for fileName only, an editor class
 * name.
 */
package com.borland.datastore.cons;

public class DataStoreConnectionStringBean {

  /**
   * Still null when the table initializer runs, so the editor class is loaded there once and then
   * reused.
   */
  static Class editorClass;

  public static final String[][] strings = {
{"fileName", Res.bundle.getString(ResIndex.BI_fileName),
"getFileName", "setFileName", (editorClass == null ? (editorClass = loadClass("com.borland.jbcl.editors.FileNameEditor")) : editorClass).getName()},
{"userName", Res.bundle.getString(ResIndex.BI_userName), 
"getUserName", "setUserName"},
{"readOnlyTx", Res.bundle.getString(ResIndex.BI_readOnlyTx), 
"isReadOnlyTx", "setReadOnlyTx"},
{"lockWaitTime", Res.bundle.getString(ResIndex.BI_lockWaitTime), 
"getLockWaitTime", "setLockWaitTime"},
{"readOnlyTxDelay", Res.bundle.getString(ResIndex.BI_readOnlyTxDelay), 
"getReadOnlyTxDelay", "setReadOnlyTxDelay"},
{"minCacheSize", Res.bundle.getString(ResIndex.BI_minCacheSize), 
"getMinCacheSize", "setMinCacheSize"},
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
