// Stand-in for java.rmi.activation (removed in Java 17), patched into java.rmi for Apache River.
package java.rmi.activation;

import java.rmi.Remote;

public class ActivationID implements java.io.Serializable {
	public ActivationID(Activator activator) {
	}

	public Remote activate(boolean force) throws ActivationException {
		throw new ActivationException("activation is not supported");
	}
}
