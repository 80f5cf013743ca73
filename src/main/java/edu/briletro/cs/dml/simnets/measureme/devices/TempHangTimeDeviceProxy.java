/*
 * Proxy that simulates a hang-time reading. waitForDeviceMeasure pauses a fixed 5 s, then measure
 * sleeps a random span and reports the wall-clock start and end times.
 */
package edu.briletro.cs.dml.simnets.measureme.devices;

import edu.briletro.cs.dml.simnets.measureme.client.HangTimeValue;

import java.beans.PropertyChangeEvent;

public class TempHangTimeDeviceProxy extends DeviceProxy{

	long startDelay = 5000L;	
	long randomHang = 0L;
	
	public void propertyChange(PropertyChangeEvent evt) {
			
	}
	
	public void waitForDeviceMeasure() throws DeviceFailureException {
		
		try{
		Thread.sleep(startDelay);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public Object measure() throws DeviceFailureException{
		
		// A random value of 0.25 gives 0.25 * 120000 = 30000 ms; the rounded span lies between 0
		// and 120000 ms.
		randomHang = Math.round((Math.random() * 120 * 1000));
		long startTime = System.currentTimeMillis();
		
		try{
			Thread.sleep(randomHang);
		}catch(Exception e){
			e.printStackTrace();
		}
		
		// The end time is read after the sleep, so an interrupted sleep yields a shorter span.
		return new HangTimeValue(startTime, System.currentTimeMillis(), 10.0f);
	}
}
