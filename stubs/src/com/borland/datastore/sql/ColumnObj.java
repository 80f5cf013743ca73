// Stand-in for Borland JDataStore's SQL engine ColumnObj (not served anywhere): a column of a table of the
// query, how often it is used, and where the cursor delivers it.
package com.borland.datastore.sql;

class ColumnObj extends SqlNode {
	int tableno, ordinal, cursorOrdinal, useCount, level;
	Object ref;
	Object binding;

	ColumnObj(Relation owner, int tableno) {
		this.owner = owner;
		this.tableno = tableno;
		ColumnRef r = new ColumnRef();
		r.tableno = tableno;
		ref = r;
	}
}
