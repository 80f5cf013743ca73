// Stand-in for the Java Communications API (javax.comm, not served anywhere): a port is a tty
// path (e.g. a pseudo-terminal); the empty name means the port named by -DcommPort.
package javax.comm;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class CommPortIdentifier {
	private static final Set<String> open = new HashSet<String>();

	private final String path;

	private CommPortIdentifier(String path) {
		this.path = path;
	}

	public static CommPortIdentifier getPortIdentifier(String name) throws NoSuchPortException {
		String path = name.length() == 0 ? System.getProperty("commPort", "") : name;
		if (path.length() == 0 || !new File(path).exists()) {
			throw new NoSuchPortException("no such port: '" + path + "' (set -DcommPort)");
		}
		return new CommPortIdentifier(path);
	}

	public String getName() {
		return path;
	}

	public CommPort open(String owner, int timeout) throws PortInUseException {
		synchronized (open) {
			if (!open.add(path)) throw new PortInUseException(path + " is in use");
		}
		try {
			return new SerialPort(this);
		} catch (java.io.IOException e) {
			closed();
			throw new PortInUseException(path + ": " + e.getMessage());
		}
	}

	void closed() {
		synchronized (open) {
			open.remove(path);
		}
	}

	public void addPortOwnershipListener(CommPortOwnershipListener l) {
	}

	public void removePortOwnershipListener(CommPortOwnershipListener l) {
	}
}
