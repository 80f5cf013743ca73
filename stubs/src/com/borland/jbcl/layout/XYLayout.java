// Stand-in for Borland JBCL's XYLayout (not served anywhere): places each component at its
// XYConstraints; a width or height of -1 means the component's preferred size.
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

public class XYLayout implements LayoutManager2, java.io.Serializable {
	private final Map<Component, XYConstraints> constraints = new HashMap<Component, XYConstraints>();
	private int width, height;

	public void setWidth(int width) { this.width = width; }

	public void setHeight(int height) { this.height = height; }

	public void addLayoutComponent(Component comp, Object constraint) {
		constraints.put(comp, constraint instanceof XYConstraints ? (XYConstraints) constraint : new XYConstraints(0, 0, -1, -1));
	}

	public void addLayoutComponent(String name, Component comp) { addLayoutComponent(comp, null); }

	public void removeLayoutComponent(Component comp) { constraints.remove(comp); }

	private Rectangle bounds(Component c) {
		XYConstraints xy = constraints.get(c);
		if (xy == null) xy = new XYConstraints(0, 0, -1, -1);
		Dimension pref = c.getPreferredSize();
		return new Rectangle(xy.x, xy.y, xy.width < 0 ? pref.width : xy.width, xy.height < 0 ? pref.height : xy.height);
	}

	public Dimension preferredLayoutSize(Container parent) {
		if (width > 0 && height > 0) return new Dimension(width, height);
		int w = 0, h = 0;
		for (Component c : parent.getComponents()) {
			Rectangle r = bounds(c);
			w = Math.max(w, r.x + r.width);
			h = Math.max(h, r.y + r.height);
		}
		return new Dimension(width > 0 ? width : w, height > 0 ? height : h);
	}

	public Dimension minimumLayoutSize(Container parent) { return preferredLayoutSize(parent); }

	public Dimension maximumLayoutSize(Container parent) { return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE); }

	public void layoutContainer(Container parent) {
		java.awt.Insets in = parent.getInsets();
		for (Component c : parent.getComponents()) {
			Rectangle r = bounds(c);
			c.setBounds(in.left + r.x, in.top + r.y, r.width, r.height);
		}
	}

	public float getLayoutAlignmentX(Container target) { return 0.5f; }

	public float getLayoutAlignmentY(Container target) { return 0.5f; }

	public void invalidateLayout(Container target) { }
}
