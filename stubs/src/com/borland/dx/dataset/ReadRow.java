// Stand-in for Borland DataExpress's ReadRow (not served anywhere): a row of values by column.
package com.borland.dx.dataset;

public class ReadRow {
	protected final ColumnList columns = new ColumnList(8);
	protected Variant[] values = new Variant[0];

	public Column hasColumn(String name) {
		int i = columns.findOrdinal(name);
		return i < 0 ? null : columns.getColumnsArray()[i];
	}

	public Column getColumn(String name) {
		Column c = hasColumn(name);
		if (c == null) DataSetException.unknownColumnName(name);
		return c;
	}

	public int getColumnCount() {
		return columns.getColumnsArray().length;
	}

	/** The names of the first count columns. */
	public String[] getColumnNames(int count) {
		Column[] all = columns.getColumnsArray();
		String[] names = new String[Math.min(count, all.length)];
		for (int i = 0; i < names.length; i++) names[i] = all[i].getColumnName();
		return names;
	}

	public void getVariant(String name, Variant value) {
		value.setVariant(values[getColumn(name).getOrdinal()]);
	}

	public void getVariant(int ordinal, Variant value) {
		value.setVariant(values[ordinal]);
	}
}
