// Stand-in for Borland DataExpress's JdbcProvider (not served anywhere): the text helper the
// queries use.
package com.borland.dx.sql.dataset;

public class JdbcProvider {
	/** The text trimmed, its runs of white space made single spaces. */
	public static String normalizeText(String text) {
		return text.trim().replaceAll("\\s+", " ");
	}
}
