// Stand-in for Borland dbSwing's resource table (not served anywhere): the one string the
// dbSwing pieces here use, at its index.
package com.borland.dbswing;

import com.borland.jb.util.StringArrayResourceBundle;

public class ResTable extends StringArrayResourceBundle {
	public ResTable() {
		strings = new String[356];
		strings[355] = "Locale used by the Swing components";
	}
}
