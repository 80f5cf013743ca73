// Stand-in for java.rmi.activation (removed in Java 17), patched into java.rmi for Apache River.
package java.rmi.activation;

public class UnknownObjectException extends ActivationException {
	public UnknownObjectException(String s) {
		super(s);
	}
}
