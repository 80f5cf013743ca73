// Stand-in for Sun's JavaSpaces book example support (not served anywhere): a button that is its
// own action listener.
package com.sun.jini.example.spaceApplet;

import java.awt.Button;
import java.awt.event.ActionListener;

public abstract class ActionButton extends Button implements ActionListener {
	public ActionButton(String label) {
		super(label);
		addActionListener(this);
	}
}
