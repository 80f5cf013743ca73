package edu.briletro.cs.dml.simnets.measureme;

import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/** What the window tests do on the event thread: press buttons, look, and wait for a state. */
public class Swing {

	public static void press(AbstractButton button) throws Exception {
		SwingUtilities.invokeAndWait(button::doClick);
	}

	public static <T> T onEdt(Callable<T> c) throws Exception {
		// A one-element array lets the lambda pass its result out of invokeAndWait.
		Object[] result = { null };
		SwingUtilities.invokeAndWait(() -> {
			try {
				result[0] = c.call();
			} catch (Exception e) {
				// Checked exceptions are wrapped so they can leave the Runnable. invokeAndWait
				// then throws them wrapped in InvocationTargetException.
				throw new RuntimeException(e);
			}
		});
		return (T) result[0];
	}

	/** Waits up to 30 s for a condition (true, or a non-null value) checked on the event thread. */
	public static <T> T waitFor(Callable<T> condition) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (true) {
			T value = onEdt(condition);
			// Both null and Boolean.FALSE mean "not yet". Any other value ends the wait and is
			// returned.
			if (value != null && !Boolean.FALSE.equals(value)) return value;
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
			Thread.sleep(100);
		}
	}
}
