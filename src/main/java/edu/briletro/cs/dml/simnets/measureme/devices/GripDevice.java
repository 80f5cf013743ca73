/*
 * OSC device that starts with the grip login codes.
 */
package edu.briletro.cs.dml.simnets.measureme.devices;

public class GripDevice extends OSCDevice {

	public GripDevice() {
		
		deviceStartLoginCodes = OSCDeviceCodes.GRIP_LOGIN;
		
		System.out.println("GripDevice Constructed");
	}

	/**
	 * Reports success at once without reading any data, so there is no synchronization step.
	 */
	protected boolean syncDevice() {
	
		return true;
	}

	public String toString() {
		
		return super.toString() + "GripDevice";
	}
}
