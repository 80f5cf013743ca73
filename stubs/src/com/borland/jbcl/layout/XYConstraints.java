// Stand-in for Borland JBCL's XYConstraints (not served anywhere): a component's place in an XYLayout.
package com.borland.jbcl.layout;

public class XYConstraints implements java.io.Serializable {
	public int x, y, width, height;

	public XYConstraints(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
