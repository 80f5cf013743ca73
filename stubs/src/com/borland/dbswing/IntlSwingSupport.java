// Stand-in for Borland dbSwing's IntlSwingSupport (not served anywhere): the bean
// IntlSwingSupportBeanInfo describes, which holds the locale Swing's texts follow.
package com.borland.dbswing;

import java.util.Locale;

public class IntlSwingSupport {
	private Locale locale = Locale.getDefault();

	public Locale getLocale() { return locale; }

	public void setLocale(Locale locale) { this.locale = locale; }
}
