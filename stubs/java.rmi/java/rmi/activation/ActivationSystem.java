// Stand-in for java.rmi.activation (removed in Java 17), patched into java.rmi for Apache River.
package java.rmi.activation;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * This stub declares only unregisterObject, unlike the JDK interface, which also declares the
 * register, group and shutdown calls.
 */
public interface ActivationSystem extends Remote {
	void unregisterObject(ActivationID id) throws ActivationException, RemoteException;
}
