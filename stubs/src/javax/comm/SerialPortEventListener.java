// Stand-in for the Java Communications API (javax.comm, not served anywhere).
package javax.comm;

public interface SerialPortEventListener extends java.util.EventListener {
	void serialEvent(SerialPortEvent ev);
}
