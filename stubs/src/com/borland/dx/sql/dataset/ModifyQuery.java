// Stand-in for Borland DataExpress's ModifyQuery (not served anywhere): an INSERT, UPDATE or DELETE
// over a table's columns, bound for each row and prepared again when a row's text differs.
package com.borland.dx.sql.dataset;

import com.borland.dx.dataset.Coercer;
import com.borland.dx.dataset.Column;
import com.borland.dx.dataset.Variant;
import com.borland.jb.util.FastStringBuffer;

import java.sql.SQLException;

class ModifyQuery extends PreparedQuery {
	Column[] columns;
	int currentColumn;
	private final Coercer coercer;
	private String preparedSql;
	private int bound;

	ModifyQuery(Database database, int bufSize, Coercer coercer) {
		this.database = database;
		this.coercer = coercer;
		columns = new Column[bufSize];
	}

	/** Adds a column the statement writes or looks up. */
	void addColumn(Column column) {
		columns[currentColumn++] = column;
	}

	/** Each row builds its own text, which writes that row's nulls as NULL. */
	boolean rebuildNeeded() {
		return true;
	}

	void columnString(Column column, FastStringBuffer buf) {
		buf.append(column.getServerColumnName() != null ? column.getServerColumnName() : column.getColumnName());
	}

	void whereClause(FastStringBuffer buf) {
		buf.append("WHERE ");
		for (int i = 0; i < currentColumn; i++) {
			if (i > 0) buf.append(" AND ");
			columnString(columns[i], buf);
			buf.append(" IS NOT DISTINCT FROM ?"); // a null matches a null
		}
	}

	/** Prepares the statement the parameters are then bound to, one a column; the same text keeps its statement. */
	void prepare(String sql) throws SQLException {
		if (sql.equals(preparedSql)) return;
		closeStatement();
		preparedSql = sql;
		sqlText = sql;
		resolvedSql = sql;
		paramColumns = new String[0];
		paramCount = 0;
		prepare();
	}

	/** Binds the value of the index-th column to the next "?"; a null, written into the text as NULL, has none. */
	void setParameter(int index, Column column, Variant value) throws SQLException {
		if (index == 0) bound = 0;
		if (!value.isNull()) bindParameter(coercer.coerce(value, column), column, ++bound);
	}

	/** The WHERE clause has a "?" for every column, null or not. */
	void setWhereParameters(int start, Variant[] values) throws SQLException {
		for (int i = 0; i < currentColumn; i++)
			bindParameter(coercer.coerce(values[columns[i].getOrdinal()], columns[i]), columns[i], start + i + 1);
	}
}
