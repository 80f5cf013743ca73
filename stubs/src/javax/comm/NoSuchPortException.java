// Stand-in for the Java Communications API (javax.comm, not served anywhere).
package javax.comm;

public class NoSuchPortException extends Exception {
	public NoSuchPortException(String s) {
		super(s);
	}
}
