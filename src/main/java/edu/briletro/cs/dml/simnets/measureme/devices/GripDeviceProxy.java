package edu.briletro.cs.dml.simnets.measureme.devices;

import java.beans.PropertyChangeEvent;

import javax.swing.UIManager;

public class GripDeviceProxy extends DeviceProxy {

	/**
	 * personGripping is set by the first data frame after an acknowledge and cleared by the
	 * finished signal. The polling loops in waitForDeviceMeasure and measure read it.
	 */
	boolean personGripping = false, deviceAcknowledged = false;
	
	//Value we're going to return, built up over the lifetime of the device usage
	long runningTally = 0;
	//Sample count
	int sampleCount = 0;
  
  
  	//Device interface sends the DeviceProxy an event that it's propertyChange has been
  	//fired. In this DeviceProxy I'm interested in stuff that is in the device's 
  	//incoming data queue. 
  	public void propertyChange(PropertyChangeEvent pce) {
  
	  	// Every frame is a command followed by two data values. Each branch reads both, so the
	  	// next event starts on a command.
	  	try {
	   
		   System.out.println("Mat - propertyChange on HangTimeDeviceProxy");
			
		   //We can expect the device to send data in the order presented below:
		   //command byte + first byte data + second byte data, per set of data.
		   String cmdValue = deviceInterface.readFromDevice();
			
			switch(Integer.parseInt(cmdValue)) {
		   
			   case  2: { 
					
			   			    System.out.println("Mat - Got acknowledge!");
			   				deviceAcknowledged = true;
							
			   				//Consume two data bytes from the device
							deviceInterface.readFromDevice();
			   				deviceInterface.readFromDevice();
			   
			   				break; 
						}
			   
					case  10: {
						
						System.out.println("Mat - Got data!");
						
						// Gripping starts only on the first data frame after an acknowledge. Data
						// frames are tallied whether or not an acknowledge came first.
						if(deviceAcknowledged) {
							
							deviceAcknowledged = false;
							personGripping = true;
						}
						
						//Process data from the device
						Short firstByte = null;
						
						//Build an int to put the short value into.
						int tempAInt = 0;
						
						//Read the first data byte from the device
						firstByte = new Short(deviceInterface.readFromDevice());
						
						//Add first byte of data to aInt, used to agg data
						//as a short.
						tempAInt = firstByte.shortValue();
						// First byte is the high byte: e.g. bytes 1 and 44 give 256 | 44 = 300,
						// which is halved to 150.
						tempAInt = tempAInt << 8;
						
						//Add second byte of data to aInt
						//Get raw second byte string. Convert to short.
						tempAInt |= Integer.parseInt(deviceInterface.readFromDevice());
						
						//Divide by 2
						tempAInt /= 2;
						
						// Zero samples are left out of both the tally and the count, so they don't
						// pull the average down.
						if (tempAInt != 0) {
						
							runningTally += tempAInt;
							sampleCount++;
							System.out.println("Added value: " + tempAInt + "to values");
						}
						else {
						
							System.out.println("Ignore 0 value");
						}
					
						break; 
					}
					
					// Clearing personGripping is what lets measure() stop waiting.
					case 11: {
					
							System.out.println("Mat - Got finished signal!**********************");
							//Todo:
							//Decide whether or not this is from the same session of what we got before
							
							personGripping = false; 
							
							//Consume last two data bytes from the device
							deviceInterface.readFromDevice();
			   				deviceInterface.readFromDevice();
			   				
							break; 
					}
			   
					default: {
						
						System.out.println("Mat - Unrecognized command value!  Ignoring...");
			   
							//Consume two data bytes from the device
							deviceInterface.readFromDevice();
			   				deviceInterface.readFromDevice();
							
							break; 
					}
		   	}
	  	}
		
	  	catch(Exception e) {
			
			if ( e instanceof InterruptedException) {
			
			System.out.println("Mat - interrupted while Device.readFromDevice()");
			}
		
			else {
		  
		    	e.printStackTrace();
			}
	   	}
  	}
  
  
  	public void waitForDeviceMeasure() throws InterruptedException, DeviceFailureException {
	
		//Call my parent.
		super.waitForDeviceMeasure();
		
		//Reset running tally
		runningTally = 0;
		// The tally is reset before the device restarts so samples from an earlier measurement are
		// not counted.
		sampleCount = 0;
		
		personGripping = false;
	
		deviceInterface.removeDevicePropertyChangeListener(this);
		deviceInterface.addDevicePropertyChangeListener(this);
		deviceInterface.start();
		
		//Spin until personGripping becomes true.
		while (!personGripping && !stopped) {
		
			System.out.println("GripDeviceProxy.waitForDeviceMeasure() waiting");
			
			// The 125 ms timeout makes this a poll on the flags rather than a wait for a notify.
			synchronized(this) {
			
				//Poll every 125 ms.
				wait(125);
			}
		}

		// Only a stopped wait halts the device here. Otherwise it keeps running until measure().
		if (stopped) {
		
			deviceInterface.stop();
		}
  	}  // waitForDeviceMeasure

  

  	/**
  	 * Waits for the finished signal, stops the device, and returns the average as a rounded Short.
  	 */
  	public Object measure() throws InterruptedException, DeviceFailureException {
   
  		long tempTime = System.currentTimeMillis();
	
  		//Wait till we have the data
  		System.out.println("Waiting for end signal from the device");
  		while (personGripping && !stopped) {
  
  			System.out.println("GripDeviceProxy.measure() waiting");
  
  			synchronized(this) {
  
  				//Poll every 125 ms.
  				wait(125);
			}
  		}
    
  		deviceInterface.stop();
    	tempTime = System.currentTimeMillis();

		// e.g. a tally of 450 over 3 samples averages 150.0 and is returned as 150.
		Short val = new Short((short)(Math.round(returnWeight())));
		System.out.println("Average returned: " + returnWeight());
		return val;
  	}
  
  
  	/**
  	 * Average of the nonzero samples, or 0 when none arrived, which avoids dividing by zero.
  	 */
  	protected float returnWeight() {
  	
  		if (sampleCount == 0) {
  		
  			return 0.0f;
  		}
  		
  		else {
  		
  			return (float)((double)runningTally / (double)sampleCount);
  		}
  	}


 	public static void main(String args[]) {

	 	GripDeviceProxy vHangTimeDeviceProxy = null;
		
		try {
			
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		
		catch(Exception e) {}

		try {

			vHangTimeDeviceProxy = new GripDeviceProxy();

			GripDevice htd = new GripDevice();

			vHangTimeDeviceProxy.setDeviceInterface(htd);
			// waitForDeviceMeasure registers the proxy as a listener itself before it starts the
			// device.
			htd.removeDevicePropertyChangeListener(vHangTimeDeviceProxy);

	 		System.out.println("Waiting for device use");
		
		    vHangTimeDeviceProxy.waitForDeviceMeasure();
	
		    System.out.println("Done: Waiting for device use");

			Short val = (Short)vHangTimeDeviceProxy.measure();
			System.out.println("Weight is: " + val);
		}
		
		catch(Exception e) {
	
	  		System.out.println("error in main:");
	  		e.printStackTrace();
		}
	}
  

  	public void doTest() {
  
   		// A start failure is dropped and the caller gets no signal of it.
   		try {
			
	    	System.out.println("Starting Device");
	    	deviceInterface.start();
	    }
	    
		catch(DeviceFailureException dfe) {
		
			//Couldn't start the device; ignore.
		}
  	}
}
