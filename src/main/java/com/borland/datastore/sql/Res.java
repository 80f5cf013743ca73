/*
 * Loads the SQL package's resource table once; QueryError formats its messages directly through
 * this bundle by code.
 */
package com.borland.datastore.sql;

import com.borland.jb.util.StringArrayResourceBundle;

import java.util.ResourceBundle;

public class Res {
  static final StringArrayResourceBundle bundle = (StringArrayResourceBundle) ResourceBundle.
      getBundle("com.borland.datastore.sql.ResTable");

  static String getString(int idx) {
    return bundle.getString(idx);
  }
}
