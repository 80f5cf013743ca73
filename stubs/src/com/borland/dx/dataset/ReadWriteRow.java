// Stand-in for Borland DataExpress's ReadWriteRow (not served anywhere): a row whose columns and
// values can be set.
package com.borland.dx.dataset;

public class ReadWriteRow extends ReadRow {
	public void addColumn(Column column, Variant value) {
		columns.addColumn(column);
		Variant[] more = new Variant[values.length + 1];
		System.arraycopy(values, 0, more, 0, values.length);
		more[values.length] = value;
		values = more;
	}
}
