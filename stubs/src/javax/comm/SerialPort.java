// Stand-in for the Java Communications API (javax.comm, not served anywhere): a serial port over a
// tty path put in raw mode; reads end (-1) at the receive time-out, data arrival is reported to
// the port's listener.
package javax.comm;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.TooManyListenersException;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

/**
 * Serves a tty path as a serial port: a daemon thread polls the file every 5 ms and queues bytes
 * for getInputStream, and close frees the path for reopening.
 */
public class SerialPort extends CommPort {
	private final CommPortIdentifier id;
	private final FileInputStream in;
	private final FileOutputStream out;
	private final LinkedBlockingDeque<Integer> received = new LinkedBlockingDeque<Integer>();
	private volatile boolean closed;
	private volatile int timeout = -1;
	private int baudRate = 9600, dataBits = 8, stopBits = 1, parity = 0, flowControl = 0;
	private SerialPortEventListener listener;
	private volatile boolean notifyData;

	SerialPort(CommPortIdentifier id) throws IOException {
		this.id = id;
		try {
			new ProcessBuilder("stty", "-F", id.getName(), "raw", "-echo").inheritIO().start().waitFor();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		in = new FileInputStream(id.getName());
		out = new FileOutputStream(id.getName());
		Thread reader = new Thread(this::readLoop, "SerialPort reader " + id.getName());
		reader.setDaemon(true);
		reader.start();
	}

	private void readLoop() {
		byte[] buf = new byte[256];
		try {
			while (!closed) {
				int n = in.available();
				if (n <= 0) {
					Thread.sleep(5);
					continue;
				}
				n = in.read(buf, 0, Math.min(n, buf.length));
				for (int i = 0; i < n; i++) received.add(buf[i] & 0xff);
				SerialPortEventListener l = listener;
				if (l != null && notifyData && !closed) l.serialEvent(new SerialPortEvent(this, SerialPortEvent.DATA_AVAILABLE));
			}
		} catch (IOException | InterruptedException e) {
			if (!closed) e.printStackTrace();
		}
	}

	public InputStream getInputStream() throws IOException {
		return new InputStream() {
			public int read() throws IOException {
				try {
					Integer b = timeout < 0 ? received.take() : received.poll(timeout, TimeUnit.MILLISECONDS);
					return b == null ? -1 : b;
				} catch (InterruptedException e) {
					throw new IOException(e);
				}
			}
		};
	}

	public OutputStream getOutputStream() throws IOException {
		return new OutputStream() {
			public void write(int b) throws IOException {
				out.write(b);
			}

			public void write(byte[] b, int off, int len) throws IOException {
				out.write(b, off, len);
			}
		};
	}

	public void enableReceiveTimeout(int ms) throws UnsupportedCommOperationException {
		timeout = ms;
	}

	public void addEventListener(SerialPortEventListener l) throws TooManyListenersException {
		if (listener != null) throw new TooManyListenersException();
		listener = l;
	}

	public void notifyOnDataAvailable(boolean enable) {
		notifyData = enable;
	}

	/**
	 * Empty in this stub, so break events are never reported, unlike javax.comm.
	 */
	public void notifyOnBreakInterrupt(boolean enable) {
	}

	/** A break is a run of zero bits; on a pseudo-terminal it is a zero byte. */
	public void sendBreak(int millis) {
		try {
			out.write(0);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * In this stub these values are only stored for the getters and never applied to the tty,
	 * unlike javax.comm, which sets them on the port.
	 */
	public void setSerialPortParams(int baudRate, int dataBits, int stopBits, int parity) throws UnsupportedCommOperationException {
		this.baudRate = baudRate;
		this.dataBits = dataBits;
		this.stopBits = stopBits;
		this.parity = parity;
	}

	public void setFlowControlMode(int flowControl) throws UnsupportedCommOperationException {
		this.flowControl = flowControl;
	}

	public int getBaudRate() { return baudRate; }

	public int getDataBits() { return dataBits; }

	public int getStopBits() { return stopBits; }

	public int getParity() { return parity; }

	public int getFlowControlMode() { return flowControl; }

	public void close() {
		if (closed) return;
		closed = true;
		try {
			in.close();
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		id.closed();
	}
}
