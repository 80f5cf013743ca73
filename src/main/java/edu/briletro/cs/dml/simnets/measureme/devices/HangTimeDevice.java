/*
 * OSC device that logs in with the hang-time start codes.
 */
package edu.briletro.cs.dml.simnets.measureme.devices;

public class HangTimeDevice extends OSCDevice {

	public HangTimeDevice() {
		
		deviceStartLoginCodes = OSCDeviceCodes.HANG_TIME_START_LOGIN;
		
		System.out.println("HangTimeDevice Constructed");
	}

	/**
	 * Reports success at once without reading any data, so there is no synchronization step.
	 */
	protected boolean syncDevice() {
	
		return true;
	}

	public String toString() {
		
		return super.toString() + " HangTimeDevice";
	}
}
