// Stand-in for Borland DataExpress's ModifyQuery (not served anywhere): an INSERT, UPDATE or DELETE
// over a table's columns, prepared once and bound for each row.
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

	ModifyQuery(Database database, int bufSize, Coercer coercer) {
		this.database = database;
		this.coercer = coercer;
		columns = new Column[bufSize];
	}

	/** Adds a column the statement writes or looks up. */
	void addColumn(Column column) {
		columns[currentColumn++] = column;
		preparedSql = null;
	}

	boolean rebuildNeeded() {
		return preparedSql == null;
	}

	void columnString(Column column, FastStringBuffer buf) {
		buf.append(column.getServerColumnName() != null ? column.getServerColumnName() : column.getColumnName());
	}

	void whereClause(FastStringBuffer buf) {
		buf.append("WHERE ");
		for (int i = 0; i < currentColumn; i++) {
			if (i > 0) buf.append(" AND ");
			columnString(columns[i], buf);
			buf.append(" = ?");
		}
	}

	/** Prepares the statement the parameters are then bound to, one a column. */
	void prepare(String sql) throws SQLException {
		closeStatement();
		preparedSql = sql;
		sqlText = sql;
		resolvedSql = sql;
		paramColumns = new String[0];
		paramCount = 0;
		prepare();
	}

	void setParameter(int index, Column column, Variant value) throws SQLException {
		bindParameter(coercer.coerce(value, column), column, index + 1);
	}

	void setWhereParameters(int start, Variant[] values) throws SQLException {
		for (int i = 0; i < currentColumn; i++) setParameter(start + i, columns[i], values[columns[i].getOrdinal()]);
	}
}
