// Stand-in for Borland JBCL's BevelPanel (not served anywhere): a panel with a bevelled border.
package com.borland.jbcl.control;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

public class BevelPanel extends JPanel {
	public BevelPanel() {
		setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
	}
}
