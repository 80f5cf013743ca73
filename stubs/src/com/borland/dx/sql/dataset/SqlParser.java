// Stand-in for Borland DataExpress's SqlParser (not served anywhere): splits a statement into text
// and parameters ("?", ":name", ":1.name" or ":\"name\""), skipping quoted strings and identifiers
// and "::" casts.
package com.borland.dx.sql.dataset;

class SqlParser {
	private final String sql;
	private final char quote;
	private ParseNode nodes;
	private int paramCount;

	SqlParser(String sql, char quote) {
		this.sql = sql;
		this.quote = quote;
	}

	ParseNode parseNodes() {
		ParseNode first = null, last = null;
		StringBuilder text = new StringBuilder();
		paramCount = 0;
		for (int i = 0; i < sql.length(); i++) {
			char c = sql.charAt(i);
			if (c == '\'' || (c == quote && quote != '\0')) {
				int end = sql.indexOf(c, i + 1);
				end = end < 0 ? sql.length() - 1 : end;
				text.append(sql, i, end + 1);
				i = end;
			} else if (sql.startsWith("::", i)) {
				text.append("::");
				i++;
			} else if (c == '?' || (c == ':' && i + 1 < sql.length() && startsParameter(sql.charAt(i + 1)))) {
				String name = null;
				if (c == ':') {
					int end = i + 1;
					if (sql.charAt(end) == quote) {
						int close = sql.indexOf(quote, end + 1);
						end = close < 0 ? sql.length() : close + 1;
					} else while (end < sql.length() && (Character.isJavaIdentifierPart(sql.charAt(end)) || sql.charAt(end) == '.')) end++;
					name = sql.substring(i + 1, end);
					i = end - 1;
				}
				if (text.length() > 0) {
					ParseNode t = new ParseNode(1, text.toString());
					last = append(first == null ? (first = t) : last, t);
					text.setLength(0);
				}
				ParseNode p = new ParseNode(10, name);
				last = append(first == null ? (first = p) : last, p);
				paramCount++;
			} else {
				text.append(c);
			}
		}
		if (text.length() > 0) {
			ParseNode t = new ParseNode(1, text.toString());
			if (first == null) first = t;
			else append(last, t);
		}
		return nodes = first;
	}

	/** A ":" followed by a name, a row number or the identifier quote is a parameter. */
	private boolean startsParameter(char c) {
		return Character.isJavaIdentifierStart(c) || Character.isDigit(c) || c == quote;
	}

	private static ParseNode append(ParseNode last, ParseNode node) {
		if (last != null && last != node) last.setNext(node);
		return node;
	}

	ParseNode getNodes() {
		return nodes != null ? nodes : parseNodes();
	}

	int getParamCount() {
		return paramCount;
	}

	/** The statement again; with positional, the parameters as "?". */
	String toSql(ParseNode node, boolean positional) {
		StringBuilder out = new StringBuilder();
		for (; node != null; node = node.getNext()) {
			if (node.isParameter()) out.append(positional || node.getParamName() == null ? "?" : ":" + node.getParamName());
			else out.append(node.getName());
		}
		return out.toString();
	}
}
