/*
 * Simulates a device that replies to each third byte written with an ack message and then the
 * current simulated value. Subclasses compute that value from GUI data. A GUI event recomputes the
 * value and sends it at once, while write counts login bytes in the inherited counter and replies
 * on a new thread.
 */
package edu.briletro.cs.dml.simnets.measureme.devices;

public abstract class NDADeviceSimulator extends OSCDeviceSimulator {

	protected String currentSimValue = getDefaultValue();

	protected abstract String getDefaultValue();

	protected abstract String compute(Object guiDataObject);

	public void guiEvent(SimulatorGUIEvent e) {
		Float lengthInInches = (Float) e.getData();
		currentSimValue = compute(lengthInInches);
		fireSimulatorEvent(new SimulatorEvent(this, currentSimValue));

	}

	public void write(int data) {

		// The pre-increment makes the reply fire on the 3rd, 6th and later bytes; a login of 3, 3,
		// 2 brings the counter to 3 and triggers one reply.
		if (++loginCodeByteCounter % 3 == 0) {
			new Thread(new Runnable() {
				public void run() {

					//
					// Reset the login code byte counter, then send the ack signal
					// followed by the current simulated value.
					//
					simGUI.appendStatus("Sim: Got login code...");
					loginCodeByteCounter = 0;

					String ackString = new String(ACK_SIGNAL);

					simGUI.appendStatus("Sim: Sending ack signal...");
					fireSimulatorEvent(new SimulatorEvent(NDADeviceSimulator.this, ackString ));

					fireSimulatorEvent(new SimulatorEvent(NDADeviceSimulator.this, currentSimValue ));

				}

			}).start();

		} // if end
	} // Write End

}
