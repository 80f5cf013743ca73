/*
 * Describes the SplitPanel bean's editable properties for BasicBeanInfo. The constructor sets the
 * bean class and a table whose rows hold the property name, a localized description, the getter
 * and setter names and, optionally, an editor class name. Classes are loaded by name once and
 * cached in static fields.
 */
package com.borland.jbcl.control;

import com.borland.jb.util.BasicBeanInfo;

import java.io.Serializable;

public class SplitPanelBeanInfo extends BasicBeanInfo implements Serializable {
  static Class splitPanelClass, fileNameEditorClass;

  public SplitPanelBeanInfo() {
    // The first construction loads the class, and later ones reuse the cached field.
    beanClass = splitPanelClass == null ? splitPanelClass = loadClass("com.borland.jbcl.control.SplitPanel") : splitPanelClass;

    // Only the textureName row has a fifth element, the FileNameEditor class name, which is loaded
    // through the same cache.
    propertyDescriptors = new String[][] {
      {"background", Res.bundle.getString(ResIndex.BI_background), "getBackground", "setBackground"},
      {"dividerColor", Res.bundle.getString(ResIndex.BI_SplitPanel_dividerColor), "getDividerColor", "setDividerColor"},
      {"enabled", Res.bundle.getString(ResIndex.BI_enabled), "isEnabled", "setEnabled"},
      {"font", Res.bundle.getString(ResIndex.BI_font), "getFont", "setFont"},
      {"foreground", Res.bundle.getString(ResIndex.BI_foreground), "getForeground", "setForeground"},
      {"gap", Res.bundle.getString(ResIndex.BI_SplitPanel_gap), "getGap", "setGap"},
      {"textureName", Res.bundle.getString(ResIndex.BI_texture), "getTextureName", "setTextureName", (fileNameEditorClass == null ? fileNameEditorClass = loadClass("com.borland.jbcl.editors.FileNameEditor") : fileNameEditorClass).getName()},
      {"toolTipText", Res.bundle.getString(ResIndex.BI_toolTipText), "getToolTipText", "setToolTipText"},
      {"visible", Res.bundle.getString(ResIndex.BI_visible), "isVisible", "setVisible"},
    };
  }

  static Class loadClass(String className) {
    try{
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // Rethrowing as an Error lets constructors call this without a throws clause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
