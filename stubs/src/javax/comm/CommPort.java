// Stand-in for the Java Communications API (javax.comm, not served anywhere).
package javax.comm;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Declares far fewer methods than the javax.comm CommPort, which also has getName.
 */
public abstract class CommPort {
	public abstract InputStream getInputStream() throws IOException;

	public abstract OutputStream getOutputStream() throws IOException;

	public abstract void enableReceiveTimeout(int ms) throws UnsupportedCommOperationException;

	public abstract void close();
}
