/*
 * Describes the bean class IntlSwingSupport with a single locale property. The property's display
 * text comes from a resource bundle entry, and SupportedLocaleEditor edits it.
 */
package com.borland.dbswing;

import com.borland.jb.util.BasicBeanInfo;

import java.io.Serializable;

public class IntlSwingSupportBeanInfo extends BasicBeanInfo implements Serializable {

  public IntlSwingSupportBeanInfo() {
    beanClass = (intlSwingSupportClass == null) ?
        (intlSwingSupportClass = classForName("com.borland.dbswing.IntlSwingSupport")) : intlSwingSupportClass;
    propertyDescriptors = new String[][] {
      {"locale", Res.bundle.getString(355), "", "", "com.borland.dbswing.editors.SupportedLocaleEditor"}
    };
  }

  static Class intlSwingSupportClass;

  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      // A missing class becomes an unchecked error, so the constructor declares no checked
      // exception.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
