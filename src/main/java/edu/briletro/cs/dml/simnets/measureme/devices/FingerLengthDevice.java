/*
 * Gray-code device whose start and login codes are OSCDeviceCodes.FINGER_LENGTH_LOGIN.
 */
package edu.briletro.cs.dml.simnets.measureme.devices;

public class FingerLengthDevice extends GrayCodeDevice {
	
	public FingerLengthDevice() {

		//Transmitted in Gray Code.
		deviceStartLoginCodes = OSCDeviceCodes.FINGER_LENGTH_LOGIN;
	}
}
