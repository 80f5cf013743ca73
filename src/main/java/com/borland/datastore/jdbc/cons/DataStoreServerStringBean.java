/*
 * Describes, as fixed string rows, the bean properties of a data store server for a property or
 * bean-info mechanism. Each row holds a property name, its localized display text looked up from
 * Res.bundle by a ResIndex position, and the getter and setter method names. The two directory
 * properties, tempDir and statusLogDir, carry a fifth entry, the class name of a directory editor.
 * That editor class is loaded once and cached in directoryEditorClass.
 */
package com.borland.datastore.jdbc.cons;

public class DataStoreServerStringBean {

  /**
   * Filled by the first directory row during static initialization, so the second directory row
   * reuses it instead of loading the class again.
   */
  static Class directoryEditorClass;
  /**
   * Rows have four or five columns, so readers must check the row length before reading the editor
   * class name.
   */
  public static final String[][] strings = {
      {"port", Res.bundle.getString(ResIndex.BI_port), "getPort", "setPort"},
      { "tempDir", Res.bundle.getString(ResIndex.BI_tempDir), "getTempDir", "setTempDir",
        ((directoryEditorClass == null)
       ? (directoryEditorClass = loadClass("com.borland.jbcl.editors.DirectoryEditor")) : directoryEditorClass)
        .getName()},
        {"reportServerError", Res.bundle.getString(ResIndex.BI_reportServerError), "isReportServerError",
        "setReportServerError"},
        {"reportConnectError", Res.bundle.getString(ResIndex.BI_reportConnectError),
        "isReportConnectError", "setReportConnectError"},
        {"reportConnect", Res.bundle.getString(ResIndex.BI_reportConnect), "isReportConnect",
        "setReportConnect"},
        {"logStatusEvents", Res.bundle.getString(ResIndex.BI_logStatusEvents), "isLogStatusEvents",
        "setLogStatusEvents"},
        { "statusLogDir", Res.bundle.getString(ResIndex.BI_statusLogDir), "getStatusLogDir",
        "setStatusLogDir",
        ((directoryEditorClass == null)
         ? (directoryEditorClass = loadClass("com.borland.jbcl.editors.DirectoryEditor")) :
       directoryEditorClass).getName()}
  };

  static Class loadClass(String s) {
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException x) {
      // Rethrown as an Error, so a missing editor class makes static initialization of this class
      // fail outright.
      throw new NoClassDefFoundError(x.getMessage());
    }
  }
}
