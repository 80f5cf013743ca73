// Stand-in for Borland DataExpress's Coercer (not served anywhere): turns a value into a column's
// type; here it hands the value on unchanged.
package com.borland.dx.dataset;

public class Coercer {
	public Variant coerce(Variant value, Column column) {
		return value;
	}
}
