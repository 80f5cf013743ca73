package edu.briletro.cs.dml.simnets.measureme.devices;

/** simulator for vertical jump device **/
public class JumpSimulator extends OSCDeviceSimulator {
	/**
	 * Stored in half inches, so 40 stands for 20 inches.
	 */
	int halfInches = 40; // 20 inches by default

	// Command indicators for the reach and jump activities, sent as
	// characters.
	private static final int REACH_INDICATOR = 8;

	private static final int JUMP_INDICATOR = 18;

	public void write(int data) {
		// every third login code byte starts the simulated activity
		if (++loginCodeByteCounter % 3 == 0) {
			new Thread(new Runnable() {
				public void run() {
					simGUI.appendStatus("Sim: Got login code...");
					// Reset inside the thread, so bytes written before it runs still count toward
					// the next trigger.
					loginCodeByteCounter = 0;

					// Index 1 is never set and stays 0 in both the reach and jump messages.
					char[] commandAndDataArray = new char[3];
					String commandAndDataString = new String(ACK_SIGNAL);
					simGUI.appendStatus("Sim: Sending ack signal...");
					fireSimulatorEvent(new SimulatorEvent(this,
							commandAndDataString));

					try {
						Thread.currentThread();
						// Two seconds pass between the ack and the reach signal, ten more before
						// the jump signal.
						Thread.sleep(2000);
					} catch (InterruptedException ex) {
					}

					// the reach signal carries the user value
					commandAndDataArray[0] = REACH_INDICATOR;
					commandAndDataArray[2] = (char) halfInches;
					commandAndDataString = new String(commandAndDataArray);
					simGUI.appendStatus("Sim: Sending reach signal...");
					fireSimulatorEvent(new SimulatorEvent(this,
							commandAndDataString));

					try {
						Thread.currentThread();
						Thread.sleep(10000);
					} catch (InterruptedException ex) {
					}

					commandAndDataArray[0] = JUMP_INDICATOR;
					// The jump signal carries no value.
					commandAndDataArray[2] = 0;
					commandAndDataString = new String(commandAndDataArray);
					simGUI.appendStatus("Sim: Sending jump signal...");
					fireSimulatorEvent(new SimulatorEvent(this,
							commandAndDataString));
				}
			}).start();
		}
	}

	/**
	 * Method guiEvent. Stores the jump distance in half inches.
	 * 
	 * @param e
	 */
	public void guiEvent(SimulatorGUIEvent e) {
		float distanceF = ((Float) e.getData()).floatValue();
		// Fractions are truncated: 20.3 inches becomes 40.6 and is stored as 40.
		halfInches = (int) (distanceF * 2);
	}

}
