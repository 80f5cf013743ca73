// Stand-in for JDataStore's SqlLexer (not served anywhere): the SQL keywords by number, and
// source positions, which carry a line (high 16 bits) and a column (low 16 bits).
package com.borland.datastore.sql;

public class SqlLexer {
	static final String[] KEYWORDS = new String[103];

	static {
		String[][] numbered = { { "1", "OR" }, { "2", "NOT" }, { "3", "IS" }, { "4", "NULL" }, { "5", "TRUE" },
				{ "6", "FALSE" }, { "7", "UNKNOWN" }, { "8", "AS" }, { "9", "IN" }, { "10", "ON" }, { "11", "JOIN" },
				{ "23", "AND" }, { "47", "DATE" }, { "48", "TIME" }, { "49", "TIMESTAMP" }, { "55", "SELECT" },
				{ "56", "FROM" }, { "57", "WHERE" }, { "60", "SUBSTRING" }, { "71", "CURRENT_DATE" },
				{ "72", "CURRENT_TIME" }, { "73", "CURRENT_TIMESTAMP" }, { "80", "DISTINCT" }, { "89", "ASC" },
				{ "90", "DESC" }, { "91", "BETWEEN" }, { "92", "GROUP" }, { "93", "BY" }, { "94", "HAVING" },
				{ "95", "COUNT" }, { "96", "SUM" }, { "97", "AVG" }, { "98", "MIN" }, { "99", "MAX" },
				{ "100", "LIKE" }, { "101", "ESCAPE" }, { "102", "ORDER" } };
		for (String[] k : numbered) KEYWORDS[Integer.parseInt(k[0])] = k[1];
	}

	public static String keywordText(int keyword) {
		return KEYWORDS[keyword];
	}

	static boolean isKeyword(String s) {
		for (String k : KEYWORDS) {
			if (k != null && k.equalsIgnoreCase(s)) return true;
		}
		return false;
	}

	static int position(int line, int column) {
		return (line << 16) | (column & 0xFFFF);
	}

	public static int lineOf(int position) {
		return position >>> 16;
	}

	public static int columnOf(int position) {
		return position & 0xFFFF;
	}
}
