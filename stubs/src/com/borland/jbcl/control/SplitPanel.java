// Stand-in for Borland JBCL's SplitPanel (not served anywhere): the bean SplitPanelBeanInfo
// describes, a panel with a divider of some colour, a gap and a background texture.
package com.borland.jbcl.control;

import java.awt.Color;
import javax.swing.JPanel;

public class SplitPanel extends JPanel {
	private Color dividerColor = Color.gray;
	private int gap = 2;
	private String textureName;

	public Color getDividerColor() { return dividerColor; }

	public void setDividerColor(Color dividerColor) { this.dividerColor = dividerColor; }

	public int getGap() { return gap; }

	public void setGap(int gap) { this.gap = gap; }

	public String getTextureName() { return textureName; }

	public void setTextureName(String textureName) { this.textureName = textureName; }
}
