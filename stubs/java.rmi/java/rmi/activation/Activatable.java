// Stand-in for java.rmi.activation (removed in Java 17), patched into java.rmi for Apache River.
package java.rmi.activation;

public abstract class Activatable {
	public static boolean inactive(ActivationID id) throws ActivationException {
		throw new ActivationException("activation is not supported");
	}
}
