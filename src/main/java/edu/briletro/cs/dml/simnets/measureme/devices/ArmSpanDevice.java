/*
 * Gray-code device that logs in with OSCDeviceCodes.ARM_SPAN_LOGIN as its start codes.
 */
package edu.briletro.cs.dml.simnets.measureme.devices;

public class ArmSpanDevice extends GrayCodeDevice {
	
	public ArmSpanDevice() {

		//Transmitted in Gray Code.
		deviceStartLoginCodes = OSCDeviceCodes.ARM_SPAN_LOGIN;
	}
}
