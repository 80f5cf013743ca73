/*
 * Gray-coded device that differs from GrayCodeDevice only by its hand-span login codes.
 */
package edu.briletro.cs.dml.simnets.measureme.devices;

public class HandSpanDevice extends GrayCodeDevice {
	
	public HandSpanDevice() {

		//Transmitted in Gray Code.
		deviceStartLoginCodes = OSCDeviceCodes.HAND_SPAN_LOGIN;
	}
}
