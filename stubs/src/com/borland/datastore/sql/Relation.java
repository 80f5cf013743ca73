// Stand-in for Borland JDataStore's SQL engine Relation (not served anywhere): a table or derived table of a
// query, by name.
package com.borland.datastore.sql;

class Relation {
	private final String name;

	Relation(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
