package edu.briletro.cs.dml.simnets.measureme.devices;

/** simulator of a loadcell **/
public abstract class LoadCellSimulator extends OSCDeviceSimulator {
	/**
	 * Amount of time the simulated activity lasts.
	 */
	protected long timeForActivity;

	/**
	 * Half the amount of pounds measured by the device.
	 */
	protected int halfPounds;

	/**
	 * Command-and-data indicator that a data value is being sent; set by
	 * extending classes.
	 */
	protected int DATA_INDICATOR;
	/**
	 * Stop signal indicator.
	 */
	protected int STOP_INDICATOR;

	/**
	 * Time interval between sending values.
	 */
	protected final long sampleInterval = 500;

	/**
	 * Method guiEvent.
	 * 
	 * @param e
	 */
	public void guiEvent(SimulatorGUIEvent e) {
		Number[] vals = (Number[]) e.getData();
		float timeInSeconds = vals[0].floatValue();
		int pounds = vals[1].intValue();
		// 2.5 seconds becomes 2500 ms; 150 pounds becomes 300 half pounds.
		timeForActivity = (long) (timeInSeconds * 1000); // convert seconds to
															// milliseconds
		halfPounds = pounds * 2;
	}

	/**
	 * Method write.
	 * 
	 * @param data
	 */
	public void write(int data) {
		// Only every third written byte starts the simulated activity.
		if (++loginCodeByteCounter % 3 == 0) {
			new Thread(new Runnable() {
				public void run() {
					simGUI.appendStatus("Sim: Got login code...");
					loginCodeByteCounter = 0;

					char[] commandAndDataArray = new char[3];
					String commandAndDataString = new String(ACK_SIGNAL);
					simGUI.appendStatus("Sim: Sending ack signal...");
					fireSimulatorEvent(new SimulatorEvent(this,
							commandAndDataString));

					try {
						Thread.currentThread();
						Thread.sleep(1000);
					} catch (InterruptedException ex) {
					}
					// Timed from after the one-second ack delay, so the activity ends about
					// timeForActivity after that pause.
					long timeToStop = System.currentTimeMillis()
							+ timeForActivity;
					// Built once and resent unchanged each sample; at 500 ms intervals a 5000 ms
					// activity sends about ten values.
					commandAndDataArray[0] = (char) DATA_INDICATOR;
					// high-order part of the value
					commandAndDataArray[1] = (char) (halfPounds >> 8);
					// low-order part of the value
					commandAndDataArray[2] = (char) ((halfPounds << 8) >> 8);
					commandAndDataString = new String(commandAndDataArray);
					while (System.currentTimeMillis() < timeToStop) {
						simGUI.appendStatus("Sim: Sending value "
								+ halfPounds);
						fireSimulatorEvent(new SimulatorEvent(this,
								commandAndDataString));
						try {
							Thread.currentThread();
							Thread.sleep(sampleInterval);
						} catch (InterruptedException ex) {
						}
					}
					// The stop message reuses the value bytes of the last data message.
					commandAndDataArray[0] = (char) STOP_INDICATOR;
					commandAndDataString = new String(commandAndDataArray);
					simGUI.appendStatus("Sim: Sending stop signal...");
					fireSimulatorEvent(new SimulatorEvent(this,
							commandAndDataString));
				}
			}).start();
		}
	}
}
