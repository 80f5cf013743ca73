// Stand-in for Borland's com.borland.jb.util.StringArrayResourceBundle (not served anywhere): a
// resource bundle over a string array indexed by the ResIndex constants.
package com.borland.jb.util;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

public abstract class StringArrayResourceBundle extends ResourceBundle {
	protected String[] strings;

	public String getString(int index) {
		return strings[index];
	}

	/** The string at the index with {0}, {1}... replaced by the arguments. */
	public String format(int index, Object... args) {
		return MessageFormat.format(strings[index], args);
	}

	protected Object handleGetObject(String key) {
		try {
			return strings[Integer.parseInt(key)];
		} catch (RuntimeException e) {
			return null;
		}
	}

	public Enumeration<String> getKeys() {
		Vector<String> keys = new Vector<String>();
		for (int i = 0; i < strings.length; i++) keys.add(Integer.toString(i));
		return Collections.enumeration(keys);
	}
}
