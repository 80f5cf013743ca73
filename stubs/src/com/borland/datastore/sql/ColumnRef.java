// Stand-in for Borland JDataStore's SQL engine ColumnRef (not served anywhere): a reference to a column of a
// table of the query.
package com.borland.datastore.sql;

class ColumnRef {
	int tableno;
}
