/*
 * Builds a HeightDeviceProxy and takes one measurement. propertyChange collects each device
 * reading into a vector, and tallyWhacker averages those readings and prints a height in meters
 * and in feet.
 */
package edu.briletro.cs.dml.simnets.measureme.devices;

import java.beans.PropertyChangeEvent;
import java.util.Enumeration;
import java.util.Vector;

public class testRun2 implements DevicePropertyChangeListener{
	
	private HeightDevice heightDevice;
    private String readData;
    Vector v = new Vector();
    HeightDeviceProxy hdp = null;
 
	public testRun2() throws DeviceFailureException{
		heightDevice = new HeightDevice();
    	hdp = new HeightDeviceProxy(heightDevice);
	}
	
	public void doTest(){
		try{
		hdp.measure();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public static void main(java.lang.String[] args) {
	    testRun2 vTestRun2 = null;
		try{
    	vTestRun2 = new testRun2();
    // Mark that we are running in standalone mode.
        vTestRun2.invokedStandalone = true;
		vTestRun2.doTest();
		
	
	}catch(Exception e){
		e.printStackTrace();
		}
	}

   private boolean invokedStandalone = false;

	public void propertyChange(PropertyChangeEvent evt) {
	
	try{
	// Each change event adds one reading; tallyWhacker later casts every element to String and
	// parses it as a Float.
	v.addElement(heightDevice.readFromDevice());
	}catch(Exception e){
		e.printStackTrace();
	}
}

	public void tallyWhacker(){
		Enumeration enumeration = v.elements();
		int count = 0;
		Float tempA = new Float(0);
		double temp = 0;
		for(;enumeration.hasMoreElements();){
			tempA = new Float(((String)enumeration.nextElement()));
			temp = temp + tempA.doubleValue();
			count++;
		}
		// The average is subtracted from 2.371. Readings 0.5 and 0.7 give 2.371 - 0.6 = 1.771
		// meters, which is 1.771 * 39.37 / 12 ≈ 5.81 feet. With no readings, 0.0 / 0 prints NaN.
		System.out.println("Your are... "+ (2.371 - (temp/count)) + " meters.");
		System.out.println("or "+ ( 39.37*(2.371 - (temp/count)) / 12) + " feet.");
		System.out.println("Total inputs: "+ count + " total of values: " + temp);
	}
}
