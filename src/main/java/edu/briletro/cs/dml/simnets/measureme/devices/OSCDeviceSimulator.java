package edu.briletro.cs.dml.simnets.measureme.devices;

/**
 * Defines abilities and properties common to all OSCDevice simulators.
 */
public abstract class OSCDeviceSimulator extends DeviceSimulator {

	/**
	 * Counts bytes written, and subclasses act on every third one.
	 */
	protected int loginCodeByteCounter = 0;
	/**
	 * Three characters, one full message for OSCDevice.callBack.
	 */
	protected static final char[] ACK_SIGNAL = { 2, 0, 0 };

	public void write(String data) {
	}

}
