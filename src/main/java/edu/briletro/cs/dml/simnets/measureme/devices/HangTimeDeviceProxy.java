package edu.briletro.cs.dml.simnets.measureme.devices;

import edu.briletro.cs.dml.simnets.measureme.client.HangTimeValue;

import java.beans.PropertyChangeEvent;

import javax.swing.UIManager;

/**
 * HangTime DeviceProxy
 * 
 */
public class HangTimeDeviceProxy extends DeviceProxy {

	/** whether the person is hanging **/
	boolean personHanging = false;

	/** device acknowledged **/
	boolean deviceAcknowledged = false;
	
	/** device finished **/
	boolean deviceFinished = false;

	long runningTally = 0; 
	int sampleCount = 0;

	/**
	 * Runs one hanging measurement against a HangTimeDevice and prints the average weight.
	 */
	public static void main(String[] args) {
		HangTimeDeviceProxy proxy = null;
		try {
			UIManager
					.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
		}

		try {
			proxy = new HangTimeDeviceProxy();
			HangTimeDevice htd = new HangTimeDevice();
			proxy.setDeviceInterface(htd);
			// waitForDeviceMeasure removes and re-adds this proxy as listener before starting the
			// device.
			htd.removeDevicePropertyChangeListener(proxy);
			System.out.println("Waiting for device use");
			proxy.waitForDeviceMeasure();
			System.out.println("Done: Waiting for device use");
			HangTimeValue val = (HangTimeValue) proxy.measure();
			System.out.println("Weight is: " + val.getWeight());
		} catch (Exception e) {
			System.out.println("error in main:");
			e.printStackTrace();
		}
	}

	public void doTest() {
		try {
			System.out.println("Starting Device");
			deviceInterface.start();
		} catch (DeviceFailureException e) {
		}
	}

	public void propertyChange(PropertyChangeEvent event) {
		try {
			System.out.println("Mat - propertyChange on HangTimeDeviceProxy");
			String cmdValue = deviceInterface.readFromDevice();
			// Each message is a command followed by two values; every case reads both so the
			// stream stays in groups of three. A non-numeric command ends up in the catch below
			// with its two values left unread.
			switch (Integer.parseInt(cmdValue)) {
				// device acknowledged
				case 2:
					System.out.println("Mat - Got acknowledge!");
					deviceAcknowledged = true;
					// throw out the next two bytes
					deviceInterface.readFromDevice();
					deviceInterface.readFromDevice();
					break;
		
				// received a value
				case 3:
					System.out.println("Mat - Got data!");
					// the first data value after an acknowledge means
					// the person started hanging.
					
					if (deviceAcknowledged) {
						deviceAcknowledged = false;
						personHanging = true;
					}
					Short firstByte = new Short(deviceInterface.readFromDevice());
					// High value shifted by 8, ORed with the low value, then halved: "1" and "44"
					// give 256|44 = 300, so 150 is added.
					int tempAInt = firstByte.shortValue();
					tempAInt <<= 8;
					tempAInt |= Integer.parseInt(deviceInterface.readFromDevice());
					// divide in half to convert to actual value
					tempAInt = tempAInt/2;
					runningTally += tempAInt;
					sampleCount++;
					System.out.println("Mat - Added value: " + tempAInt + " to values");
					break;

				// received a finished signal
				case 4:
					System.out.println("Mat - Got finished signal!**********************");
					deviceFinished = true;				
					//	throw out the next two bytes
					deviceInterface.readFromDevice();
					deviceInterface.readFromDevice();
					break;		

				
				default:
					System.out.println("Mat - Unrecognized command value!  Ignoring...");
					// throw out the next two bytes
					deviceInterface.readFromDevice();
					deviceInterface.readFromDevice();
			}			
		} catch (Exception e) {
			if (e instanceof InterruptedException)
				System.out.println("Mat - interrupted while Device.readFromDevice()");
			else
				e.printStackTrace();
		}
	}

	/**
	 * Prints the average of the values sent back from the load cell.
	 */
	public void tallyWhacker() {
		System.out.println(returnWeight());
		System.out.println("___");
	}

	/**
	 * Waits for the finished signal from the load cell and returns a
	 * HangTimeValue with the times and the average weight.
	 */	
	
	public Object measure() throws InterruptedException, DeviceFailureException {
		
		// record the time the measuring started
		long beginTime = System.currentTimeMillis();
		
		
		// wait for the stop signal from the load cell
		System.out.println("Mat - Waiting for end signal from the device...");
		// Polls every 125 ms; the timeout lets the loop see deviceFinished or stopped change even
		// if no notify arrives.
		while (!deviceFinished && !stopped) {
			System.out.println("HangTimeDeviceProxy.measure() waiting");
			synchronized (this) {
					wait(125);
			}
		}

		// we got the stop signal so they let go of the bar
		System.out.println("Mat - Person stopped hanging!");

		// the person let go, so record the end time
		long endTime = System.currentTimeMillis();
		

		// The average is read before the device is stopped.
		HangTimeValue val = new HangTimeValue(beginTime, endTime, returnWeight()); 

		System.out.println("Average returned: " + returnWeight());

        deviceInterface.stop();
        

		return val;
	}

	/**
	 * Wait for the device to begin receiving data
	 */
	public void waitForDeviceMeasure() throws InterruptedException,
			DeviceFailureException {
		super.waitForDeviceMeasure();
		
		// reset values
		runningTally = 0;
		sampleCount=0;
		
		// reset booleans
		deviceFinished = false;
		personHanging = false;
		deviceAcknowledged = false;

		// remove and re-add device change listener
		deviceInterface.removeDevicePropertyChangeListener(this);
		deviceInterface.addDevicePropertyChangeListener(this);

		// start the device and wait for the "person is hanging" signal
		deviceInterface.start();

		System.out.println("Mat - waiting for device to signal person is hanging...");
		// Also ends on stopped, in which case the device is stopped below and personHanging stays
		// false.
		while (!personHanging && !stopped) {
			System.out.println("HangTimeDeviceProxy.waitForDeviceMeasure() waiting");
			synchronized (this) {
				wait(125);
			}
		}

		// if we received the cancel signal, stop the device immediately
		if (stopped) {
			deviceInterface.stop();
		}
	}

	/** average of the received values, 0 if none arrived **/
	protected float returnWeight(){
		if(sampleCount==0){
			return 0;
		}
		// Dividing as doubles keeps the fraction: a tally of 301 over 2 samples gives 150.5 rather
		// than 150.
		return (float)((double)runningTally/(double)sampleCount);
	}
}
