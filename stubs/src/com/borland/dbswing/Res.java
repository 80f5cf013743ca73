// Stand-in for Borland dbSwing's com.borland.dbswing.Res (not served anywhere): its strings, in
// ResTable.
package com.borland.dbswing;

import com.borland.jb.util.StringArrayResourceBundle;
import java.util.ResourceBundle;

public class Res {
	public static final StringArrayResourceBundle bundle = (StringArrayResourceBundle) ResourceBundle.getBundle("com.borland.dbswing.ResTable");
}
