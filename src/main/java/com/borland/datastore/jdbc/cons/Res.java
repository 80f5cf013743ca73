/*
 * Loads this package's resource table once at class initialization and hands out strings by
 * integer position.
 */
package com.borland.datastore.jdbc.cons;

import com.borland.jb.util.StringArrayResourceBundle;

import java.util.ResourceBundle;

public class Res {
  static final StringArrayResourceBundle bundle = (StringArrayResourceBundle) ResourceBundle.
      getBundle("com.borland.datastore.jdbc.cons.ResTable");

  static String getString(int idx) {
    return bundle.getString(idx);
  }
}
