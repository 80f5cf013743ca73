// Stand-in for java.rmi.activation (removed in Java 17), which Apache River touches while loading;
// patched into java.rmi with --patch-module. Nothing is activatable here: every call refuses.
package java.rmi.activation;

public class ActivationException extends Exception {
	public ActivationException() {
	}

	public ActivationException(String s) {
		super(s);
	}

	/**
	 * Here getMessage gives s alone, unlike the JDK class, whose getMessage also appends the
	 * cause's text.
	 */
	public ActivationException(String s, Throwable cause) {
		super(s, cause);
	}
}
