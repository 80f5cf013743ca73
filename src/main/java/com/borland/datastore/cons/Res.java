/*
 * Loads the ResTable bundle once at class load and serves its strings by integer index; a bundle
 * of any other type fails the cast.
 */
package com.borland.datastore.cons;

import com.borland.jb.util.StringArrayResourceBundle;

import java.util.ResourceBundle;

public class Res {
  final static StringArrayResourceBundle bundle
    = (StringArrayResourceBundle) ResourceBundle.getBundle("com.borland.datastore.cons.ResTable");

  static String getString(int index) {
    return bundle.getString(index);
  }
}
