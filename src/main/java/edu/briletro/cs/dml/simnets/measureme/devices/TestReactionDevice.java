/*
 * Drives a ReactionTimeDeviceProxy through a scripted mode sequence: Chase, Sound, then a wait for
 * and read of one measurement, then Chase again. Any exception stops the script and is printed.
 */
package edu.briletro.cs.dml.simnets.measureme.devices;

public class TestReactionDevice{
	ReactionTimeDeviceProxy rdp = null;
	ReactionTimeDevice device = null;

	public TestReactionDevice(){
		device = new ReactionTimeDevice();
		rdp = new ReactionTimeDeviceProxy(device);
	}

	public void doTest(){
		try{
		rdp.setMode("Chase");
			// Gives the device 10 s in Chase mode before the timed part begins.
			Thread.sleep(10000);
			System.out.println("Starting test:");
		System.out.println("Sending sound mode");
		rdp.setMode("Sound");
			Thread.sleep(3000);
			System.out.println("Waiting for time value");
			rdp.waitForDeviceMeasure();
			System.out.println("Time was" + rdp.measure());
		System.out.println("Sending chase mode");
			Thread.sleep(3000);
		rdp.setMode("Chase");
		Thread.sleep(3000);
			System.out.println("Done with test");
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	public static void main(String[] args){
		TestReactionDevice tRD = new TestReactionDevice();
		tRD.doTest();
	}
}
