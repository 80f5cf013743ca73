// Stand-in for Borland JBCL's com.borland.jbcl.control.Res (not served anywhere): the control
// strings, in ResTable.
package com.borland.jbcl.control;

import com.borland.jb.util.StringArrayResourceBundle;
import java.util.ResourceBundle;

public class Res {
	public static final StringArrayResourceBundle bundle = (StringArrayResourceBundle) ResourceBundle.getBundle("com.borland.jbcl.control.ResTable");
}
