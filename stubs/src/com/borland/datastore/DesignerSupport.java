// Stand-in for Borland JDataStore's DesignerSupport (not served anywhere): the design-time display,
// which a running program has none of.
package com.borland.datastore;

class DesignerSupport {
	static void display() {
	}
}
