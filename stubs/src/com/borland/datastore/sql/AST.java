// Stand-in for JDataStore's SQL syntax tree node (not served anywhere): a tag (the kinds that
// QueryParser prints), its arguments, an int and an object value, and its source position.
package com.borland.datastore.sql;

public class AST {
	public int tag;
	public AST[] args;
	public int intValue;
	public Object value;
	public int position;

	public AST(int tag, int position, AST... args) {
		this.tag = tag;
		this.position = position;
		this.args = args.length == 0 ? null : args;
	}
}
