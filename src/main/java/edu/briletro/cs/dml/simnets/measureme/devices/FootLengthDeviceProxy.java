package edu.briletro.cs.dml.simnets.measureme.devices;

public class FootLengthDeviceProxy extends GrayCodeDeviceProxy {

	public FootLengthDeviceProxy() {
		super();
	}
	
	public FootLengthDeviceProxy(DeviceInterface deviceInterface) {
		super(deviceInterface);
	}

	//Inversed for this proxy, as it's physical component is setup
	//to print "opposite" as to what we need on-screen.
	protected Short applyOffset(Short deviceValue) {
		
		// Result is 255 minus the offset value, e.g. 55 becomes 200; offset values of both 0 and
		// 255 come out as 0.
		Short temp = null;
		
		//Apply offset and subtract from 255 to flip it.
		temp = new Short((short)(255 - super.applyOffset(deviceValue).shortValue()));

		//If the offset value was 0, the flip gives 255; report 0 instead.
		if ( temp.shortValue() == ((short)255) ) {
		
			temp = new Short((short)0);
		}
		
		return temp;
	}
}
