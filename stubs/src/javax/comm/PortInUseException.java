// Stand-in for the Java Communications API (javax.comm, not served anywhere).
package javax.comm;

public class PortInUseException extends Exception {
	public PortInUseException(String s) {
		super(s);
	}
}
