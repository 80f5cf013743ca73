/*
 * Thin subclass of GrayCodeDeviceProxy; unlike FootLengthDeviceProxy it keeps the inherited
 * applyOffset, so readings are not flipped.
 */
package edu.briletro.cs.dml.simnets.measureme.devices;

public class HandSpanDeviceProxy extends GrayCodeDeviceProxy {

	public HandSpanDeviceProxy() {
		super();
	}
	
	public HandSpanDeviceProxy(DeviceInterface deviceInterface) {
		super(deviceInterface);
	}
}
