/*
 * Gray-coded device that differs from GrayCodeDevice only in starting with the foot-length login
 * codes.
 */
package edu.briletro.cs.dml.simnets.measureme.devices;

public class FootLengthDevice extends GrayCodeDevice {
	
	public FootLengthDevice() {

		//Transmitted in Gray Code.
		deviceStartLoginCodes = OSCDeviceCodes.FOOT_LENGTH_LOGIN;
	}
}
