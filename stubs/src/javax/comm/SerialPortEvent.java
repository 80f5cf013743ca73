// Stand-in for the Java Communications API (javax.comm, not served anywhere).
package javax.comm;

public class SerialPortEvent extends java.util.EventObject {
	public static final int DATA_AVAILABLE = 1;

	private final int eventType;

	public SerialPortEvent(SerialPort source, int eventType) {
		super(source);
		this.eventType = eventType;
	}

	public int getEventType() {
		return eventType;
	}
}
