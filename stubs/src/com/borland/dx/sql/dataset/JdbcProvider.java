// Stand-in for Borland DataExpress's JdbcProvider (not served anywhere): the text helper the
// queries use.
package com.borland.dx.sql.dataset;

public class JdbcProvider {
	/** The text with its runs of white space made single spaces; a space that parts it from a parameter stays. */
	public static String normalizeText(String text) {
		return text.replaceAll("\\s+", " ");
	}
}
