// Stand-in for Borland JDataStore's SQL engine SqlNode (not served anywhere): a node of a query plan, with the
// relation it belongs to.
package com.borland.datastore.sql;

class SqlNode {
	Relation owner;
	Relation relation;
}
