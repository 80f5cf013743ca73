// Stand-in for Borland DataExpress's AccessListener (not served anywhere).
package com.borland.dx.dataset;

public interface AccessListener extends java.util.EventListener {
	void accessChange(AccessEvent event);
}
