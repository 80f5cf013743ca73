/*
 * Holds a static table of seven bean properties, each row giving the name, display text looked up
 * in the shared resource bundle, the read and write method names and, for tempDirName only, a
 * fifth entry naming a directory editor class.
 */
package com.borland.datastore.cons;

public class DataStoreStringBean {

  static Class editorClass;
  public static final String[][] strings = {
{"blockSize", Res.bundle.getString(ResIndex.BI_blockSize),
"getBlockSize", "setBlockSize"},
{"maxSortBuffer", Res.bundle.getString(ResIndex.BI_maxSortBuffer),
"getMaxSortBuffer", "setMaxSortBuffer"},
{"saveInterval", Res.bundle.getString(ResIndex.BI_saveInterval), 
"getSaveInterval", "setSaveInterval"},
{"tempDirName", Res.bundle.getString(ResIndex.BI_tempDirName), 
"getTempDirName", "setTempDirName", (editorClass == null ? (editorClass = loadClass("com.borland.jbcl.editors.DirectoryEditor")) : editorClass).getName()},
{"txManager", Res.bundle.getString(ResIndex.BI_TxManager), 
"getTxManager", "setTxManager"},
{"readOnly", Res.bundle.getString(ResIndex.BI_readOnly), 
"isReadOnly", "setReadOnly"},
{"locale", Res.bundle.getString(ResIndex.BI_locale), 
"getLocale", "setLocale"},
  };

  /**
   * Turns a missing class into NoClassDefFoundError; because it is raised inside static
   * initialization, the whole class fails to load rather than just one row.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    }
    catch (ClassNotFoundException x) {
      throw new NoClassDefFoundError(x.getMessage());
    }
  }
}
