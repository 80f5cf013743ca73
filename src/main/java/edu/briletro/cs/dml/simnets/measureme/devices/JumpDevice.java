/*
 * A vertical jump device that logs in with the jump login codes. Writing "Chase" restarts it with
 * the chase sequence instead, and any other string goes to the parent write.
 */
package edu.briletro.cs.dml.simnets.measureme.devices;

/**
 * Vertical jump device.
 */
public class JumpDevice extends OSCDevice {
	/**
	 * Constructor.
	 */
	public JumpDevice() {
		super();
		deviceStartLoginCodes = OSCDeviceCodes.JUMP_LOGIN;
		System.out.println("JumpDevice constructed");
	}

	/**
	 * Method syncDevice.
	 * 
	 * @return boolean
	 */
	public boolean syncDevice() {
		return true;
	}

	public void writeToDevice(String deviceDataString)
			throws DeviceDataException {
		System.out.println("Device: writeToDevice: " + deviceDataString);
		if (deviceDataString.equals("Chase"))
			chaseMode();
		else
			super.writeToDevice(deviceDataString);
	}

	public void chaseMode() {
		// The chase codes last only until the next start, which resets them to the login codes.
		deviceStartLoginCodes = OSCDeviceCodes.JUMP_CHASE_SEQUENCE;
		try {
			super.start();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void start() throws DeviceFailureException {
		deviceStartLoginCodes = OSCDeviceCodes.JUMP_LOGIN;
		super.start();
	}
}
