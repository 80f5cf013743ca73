package edu.briletro.cs.dml.simnets.measureme.devices;

/**
 * Simulates operations by the reaction time device.  For the most part,
 * this means responding to login codes with acknowledge codes and the
 * specified reaction time.  The reaction time specified in the simulator
 * GUI is divided by five and sent as two data bytes following a
 * data indicator byte.
 */
public class ReactionTimeSimulator extends OSCDeviceSimulator {

	long timeToReact = 350; // milliseconds

	private static final int DATA_INDICATOR = 7;

	public void write(int data) {
		// Every third byte starts one reply thread, so write returns at once.
		if (++loginCodeByteCounter % 3 == 0) {
			new Thread(new Runnable() {
				public void run() {
	
					//
					// Reset the login code byte counter, send the ack signal and
					// wait one second before sending the data.
					//
					simGUI.appendStatus("Sim: Got login code...");
					loginCodeByteCounter = 0;
						
					char[] commandAndDataArray = new char[3];
					String commandAndDataString = new String(ACK_SIGNAL);
	
					simGUI.appendStatus("Sim: Sending ack signal...");
					fireSimulatorEvent(new SimulatorEvent(ReactionTimeSimulator.this, commandAndDataString ));
	
					try {
						// The data message follows the ack by one second.
						Thread.currentThread().sleep(1000);
					} catch (InterruptedException ex) {}
					
					//
					// Construct the command, with associated delay. The delay is split into two 8-bit values.
					//
					long adjustedTime = ( timeToReact / 5 );
					
					commandAndDataArray[0] = (char) DATA_INDICATOR;
					commandAndDataArray[1] = (char) ( ( adjustedTime << 48 ) >> 56 );
					commandAndDataArray[2] = (char) ( ( adjustedTime << 56 ) >>> 56 );

					commandAndDataString = new String( commandAndDataArray );
				
					simGUI.appendStatus("Sim: Sending data signal...");
					fireSimulatorEvent(new SimulatorEvent(ReactionTimeSimulator.this, commandAndDataString ));
				
				}
	
			}).start();
	
		} // if end
	} // Write End
	
	public void guiEvent(SimulatorGUIEvent e) {
		// Event data must be a Float in milliseconds, and the fraction is dropped.
		long timeInMilliseconds = ( (Float) e.getData() ).longValue();
		timeToReact = timeInMilliseconds;
	}

}
