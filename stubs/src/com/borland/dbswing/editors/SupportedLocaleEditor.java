// Stand-in for Borland's com.borland.dbswing.editors.SupportedLocaleEditor (not served anywhere): the property editor for a locale.
package com.borland.dbswing.editors;

import java.beans.PropertyEditorSupport;

public class SupportedLocaleEditor extends PropertyEditorSupport {
}
