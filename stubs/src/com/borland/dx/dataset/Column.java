// Stand-in for Borland DataExpress's Column (not served anywhere): a column's name, caption and
// type (a Variant type and its SQL type, precision, scale).
package com.borland.dx.dataset;

public class Column {
	private String columnName, serverColumnName, caption;
	private boolean searchable = true;
	private int dataType, scale = -1, precision = -1, alignment, sqlType, ordinal = -1;

	public String getColumnName() { return columnName; }

	public void setColumnName(String name) { columnName = name; }

	public String getServerColumnName() { return serverColumnName; }

	public void setServerColumnName(String name) { serverColumnName = name; }

	public void setCaption(String caption) { this.caption = caption; }

	public boolean isSearchable() { return searchable; }

	public void setSearchable(boolean searchable) { this.searchable = searchable; }

	public int getDataType() { return dataType; }

	public void setDataType(int dataType) { this.dataType = dataType; }

	public int getScale() { return scale; }

	public void setScale(int scale) { this.scale = scale; }

	public int getPrecision() { return precision; }

	public void setPrecision(int precision) { this.precision = precision; }

	public void setAlignment(int alignment) { this.alignment = alignment; }

	public int getSqlType() { return sqlType; }

	public void setSqlType(int sqlType) { this.sqlType = sqlType; }

	/** Its place in its data set's row. */
	public int getOrdinal() { return ordinal; }

	void setOrdinal(int ordinal) { this.ordinal = ordinal; }
}
