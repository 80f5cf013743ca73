// Stand-in for Borland DataExpress's ColumnList (not served anywhere): columns found by name.
package com.borland.dx.dataset;

import java.util.ArrayList;
import java.util.List;

public class ColumnList {
	private final List<Column> columns;

	public ColumnList(int capacity) {
		columns = new ArrayList<Column>(capacity);
	}

	/** The column's ordinal, or -1 when no column has the name (case ignored). */
	public int findOrdinal(String name) {
		for (int i = 0; i < columns.size(); i++) {
			if (columns.get(i).getColumnName().equalsIgnoreCase(name)) return i;
		}
		return -1;
	}

	public void addColumn(Column column) {
		column.setOrdinal(columns.size());
		columns.add(column);
	}

	public Column[] getColumnsArray() {
		return columns.toArray(new Column[0]);
	}
}
