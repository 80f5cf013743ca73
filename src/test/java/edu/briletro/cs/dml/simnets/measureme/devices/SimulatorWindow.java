/*
 * Runs on the Swing event thread through invokeAndWait, so the caller blocks until the OK click
 * and its listeners have run. It finds the frame by title, walks its components depth-first, fills
 * text fields in the order visited and clicks the button labelled OK.
 */
package edu.briletro.cs.dml.simnets.measureme.devices;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/** Plays the operator of a device simulator: types values into its newest window and presses OK. */
public class SimulatorWindow {

	public static void enter(String title, String... values) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			Frame window = null;
			for (Frame f : Frame.getFrames()) {
				// A later match overwrites an earlier one, so the last displayable frame in
				// getFrames order wins, and disposed frames are skipped.
				if (f.isDisplayable() && title.equals(f.getTitle())) window = f;
			}
			if (window == null) throw new IllegalStateException("no window " + title);
			int[] next = { 0 };
			AbstractButton[] ok = { null };
			walk(window, c -> {
				// With values "1" and "25", the first field visited gets 1 and the second gets 25;
				// fields past the last value keep their text.
				if (c instanceof JTextField && next[0] < values.length) ((JTextField) c).setText(values[next[0]++]);
				if (c instanceof AbstractButton && "OK".equals(((AbstractButton) c).getText())) ok[0] = (AbstractButton) c;
			});
			ok[0].doClick();
		});
	}

	/**
	 * Visits a component before its children, recursing into every Container.
	 */
	static void walk(Component c, java.util.function.Consumer<Component> visit) {
		visit.accept(c);
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) walk(child, visit);
		}
	}
}
