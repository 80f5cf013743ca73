// Stand-in for java.rmi.activation (removed in Java 17), patched into java.rmi for Apache River.
package java.rmi.activation;

import java.rmi.MarshalledObject;
import java.rmi.Remote;
import java.rmi.RemoteException;

public interface Activator extends Remote {
	MarshalledObject<? extends Remote> activate(ActivationID id, boolean force) throws ActivationException, RemoteException;
}
