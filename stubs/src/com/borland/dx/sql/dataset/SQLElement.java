// Stand-in for Borland DataExpress's SQLElement (not served anywhere): a name in a statement, with
// its alias, table, data set and column.
package com.borland.dx.sql.dataset;

public class SQLElement {
	private String name, alias, tableName, dataSetName, columnName;
	private ColumnResolver resolver;

	SQLElement() {
	}

	SQLElement(SQLElement e) {
		this(e.name, e.alias, e.tableName, e.dataSetName, e.columnName);
	}

	SQLElement(String name, String alias, String tableName, String dataSetName, String columnName) {
		this.name = name;
		this.alias = alias;
		this.tableName = tableName;
		this.dataSetName = dataSetName;
		this.columnName = columnName;
	}

	public String getName() { return name; }

	void setName(String name) { this.name = name; }

	public String getAlias() { return alias; }

	public String getColumnName() { return columnName; }

	void setColumnResolver(ColumnResolver resolver) { this.resolver = resolver; }
}
