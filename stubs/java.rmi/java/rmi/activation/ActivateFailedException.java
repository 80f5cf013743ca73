// Stand-in for java.rmi.activation (removed in Java 17), patched into java.rmi for Apache River.
package java.rmi.activation;

public class ActivateFailedException extends java.rmi.RemoteException {
	public ActivateFailedException(String s) {
		super(s);
	}

	public ActivateFailedException(String s, Exception ex) {
		super(s, ex);
	}
}
