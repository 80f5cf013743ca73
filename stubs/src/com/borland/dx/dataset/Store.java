// Stand-in for Borland DataExpress's Store (not served anywhere): where a data set keeps its rows.
package com.borland.dx.dataset;

public interface Store {
}
