// Stand-in for JDataStore's SqlDialect (not served anywhere): how a database writes identifiers.
// Identifier styles: 2 lower case, 3 upper case, other values mixed case. Quoted identifier
// styles: 0 none (an identifier that needs quotes is refused), 5 not in table positions, other
// values double quotes anywhere.
package com.borland.datastore.sql;

public class SqlDialect {
	private final int identifierStyle;
	private final int quotedIdentifierStyle;

	public SqlDialect(int identifierStyle, int quotedIdentifierStyle) {
		this.identifierStyle = identifierStyle;
		this.quotedIdentifierStyle = quotedIdentifierStyle;
	}

	public int getIdentifierStyle() {
		return identifierStyle;
	}

	public int getQuotedIdentifierStyle() {
		return quotedIdentifierStyle;
	}

	/** A letter, then letters, digits, '_' or '$'. */
	public boolean isValidIdentifier(String id) {
		if (id.length() == 0 || !Character.isLetter(id.charAt(0))) return false;
		for (char c : id.toCharArray()) {
			if (!Character.isLetterOrDigit(c) && c != '_' && c != '$') return false;
		}
		return true;
	}
}
