// Stand-in for the Java Communications API (javax.comm, not served anywhere).
package javax.comm;

public class UnsupportedCommOperationException extends Exception {
	public UnsupportedCommOperationException(String s) {
		super(s);
	}
}
