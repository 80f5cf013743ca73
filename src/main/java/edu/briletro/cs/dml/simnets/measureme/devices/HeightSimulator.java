package edu.briletro.cs.dml.simnets.measureme.devices;

/** simulator for the height device **/
public class HeightSimulator extends DeviceSimulator {
	protected long sampleInterval;

	public static final String START_SIGNAL = "m2\r";

	public static final String END_SIGNAL = "\u0003";

	protected volatile boolean stopFlag;

	protected String currentSimValue = getDefaultValue();

	public void write(int data) {

	}

	public void write(String data) {
		if (data.startsWith("t")) {
			int endIndex = data.indexOf("\r");
			sampleInterval = Long.parseLong(data.substring(1, endIndex));
			System.out.println("Sample interval: " + sampleInterval);
			simGUI.appendStatus("Received initialization parameters...");

		} else if (data.equals(START_SIGNAL)) {
			simGUI.appendStatus("Received start signal...");
			stopFlag = false;

			new Thread(new Runnable() {
				public void run() {
					while (!stopFlag) {
						fireSimulatorEvent(new SimulatorEvent(HeightSimulator.this,
								currentSimValue));
						simGUI.appendStatus("Sent " + currentSimValue + "...");
						try {
							Thread.currentThread();
							Thread.sleep(sampleInterval);
						} catch (InterruptedException e) {
						}
					}
				}
			}).start();
		} else if (data.equals(END_SIGNAL)) {
			simGUI.appendStatus("Received stop signal...");
			stopFlag = true;
		}
	}

	public long getSampleInterval() {
		return sampleInterval;
	}

	public void guiEvent(SimulatorGUIEvent e) {
		Float heightInInches = (Float) e.getData();

		currentSimValue = compute(heightInInches);
	}

	/**
	 * Method getDefaultValue. This is in the event the client does not return a
	 * user value.
	 */
	protected String getDefaultValue() {
		return compute(new Float(70.0f));
	}

	protected String compute(Object userVal) {
		// converts the height to the round trip time of sound to the head
		float heightInInches = ((Float) userVal).floatValue();
		float heightInMeters = heightInInches
				/ HeightDeviceProxy.metersToInchesConversionFactor;
		float distanceToHead = HeightDeviceProxy.distToTheFloor - heightInMeters
				+ HeightDeviceProxy.errorVal;
		float oneWayTravelTime = distanceToHead / HeightDevice.speedOfSound;
		float roundTripTimeToHead = oneWayTravelTime * 2 * 1000000;
		return (String.valueOf((int) roundTripTimeToHead)
				.concat("--"));
	}

}
