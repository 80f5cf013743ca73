/*
 * Integer positions into this package's resource table, used for the property display texts.
 */
package com.borland.datastore.jdbc.cons;

public class ResIndex {

  public static final int BI_reportConnect = 6,
      BI_statusLogDir = 5,
      BI_tempDir = 4,
      BI_reportServerError = 3,
      BI_port = 2,
      BI_reportConnectError = 1,
      BI_logStatusEvents = 0;
}
