/*
 * Runs one hang time measurement on a HangTimeDevice, discarding the value and printing any
 * failure.
 */
package edu.briletro.cs.dml.simnets.measureme.devices;

/** test for hang time net **/
public class HangTimeTest {

	HangTimeDeviceProxy htp = null;

	public HangTimeTest() {	
	try{
		htp = new HangTimeDeviceProxy();
		HangTimeDevice htd = new HangTimeDevice();	
		htp.setDeviceInterface(htd);
		
		System.out.println("Waiting for the device");
		// Must come before measure, since it resets the tallies and starts the device.
		htp.waitForDeviceMeasure();
		System.out.println("Done waiting for the device");
		htp.measure();
		System.out.println("Done measuring device");

	}
	catch (Exception e){
		e.printStackTrace();
	}
	}

	public static void main(String argv[]){
		new HangTimeTest();
	}
}
