// Stand-in for Sun's JavaSpaces book example support (not served anywhere): a button whose
// pushed() runs when it is pressed, and which reports how long that took.
package com.sun.jini.example.spaceApplet;

import java.awt.event.ActionEvent;

public abstract class TimedButton extends ActionButton {
	private final SpaceApplet applet;

	public TimedButton(String label, SpaceApplet applet) {
		super(label);
		this.applet = applet;
	}

	public abstract void pushed();

	public void actionPerformed(ActionEvent e) {
		long start = System.currentTimeMillis();
		pushed();
		System.out.println(applet.myType() + ": " + getLabel() + " took " + (System.currentTimeMillis() - start) + " ms");
	}
}
