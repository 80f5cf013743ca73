/*
 * Drives a sensor that times sound echoes, over a serial or simulated connection, and turns each
 * reported round-trip time into a one-way distance in meters. initialize must run first: it builds
 * the connection and the queue, sends the setup commands and closes the port. start reopens the
 * port and sends the measure command, and stop sends the end byte and closes it. callBack queues
 * each usable reading as a string and announces it with a property change event, and listeners
 * take it back out with readFromDevice.
 */
package edu.briletro.cs.dml.simnets.measureme.devices;

import com.objectspace.jgl.Queue;

import java.beans.PropertyChangeEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Enumeration;

public class HeightDevice extends Device {
	private transient SerialParameters parameters;

	private DeviceConnection connection;

	private transient Queue queue;

	private int inputInt;

	private float inputFloat;

	// /////////////////////////
	// Speed of sound
	// /////////////////////
	public final static float speedOfSound = 343; // meters per second

	public HeightDevice() {
		super();
		System.out.println("Height Constructed");
	}

	// //////////////////////////////
	// Initialize and start the device
	// /////////////////////////////
	public void initialize() throws DeviceFailureException {
		parameters = new SerialParameters();
		int runOption = 0;
		// Only the value 2 selects the simulator; a missing or unparseable value, or any other
		// number, falls back to the serial connection.
		String value = System.getProperty("runOption");
		if (value == null) {
			System.out
					.println("No runOption parameter found.  Defaulting to serial device.");
			runOption = 1;
		} else {
			try {
				runOption = Integer.parseInt(value);
				System.out
						.println("Successfully parsed runOption parameter: "
								+ runOption);
			} catch (NumberFormatException ex) {
				System.out
						.println("Unrecognized value for runOption parameter on command-line!");
				runOption = 1;
			}
		}
		// 2 selects the simulator
		if (runOption == 2) {
			System.out.println("DEBUG - Using device simulator...");
			connection = new SimulatorConnection(this, new HeightSimulator());
		} else {
			System.out.println("DEBUG - Using serial device...");
			connection = new SerialConnection(this, parameters);
		}
		queue = new Queue();
		try {
			connection.openConnection();
		} catch (ConnectionException e) {
			// If the port cannot be opened, setup stops quietly with the connection and queue
			// already created but no commands sent.
			return;
		}
		connection.sendBreak();
		connection.sendData(" ");

		connection.sendData("d\r"); // user defined mode
		connection.sendData("s1\r"); // storage pattern
		connection.sendData("t000187\r"); // sample interval
		// Setup leaves the port closed; start opens it again.
		connection.closeConnection();

	}

	// /////////////////////
	// Starts Sensor
	// ////////////////////////
	public void start() throws DeviceFailureException {

		System.out.println("device starting");
		try {
			connection.openConnection();
		} catch (ConnectionException e) {
			return;
		}
		// This is the same string the height simulator treats as its start signal.
		connection.sendData("m2\r"); // start measuring

		System.out.println("start done");
	}

	// //////////////////////
	// Stops Sensor
	// ////////////////////////
	public void stop() throws DeviceFailureException {
		System.out.println("device stopping");
		connection.sendData("\003");
		connection.closeConnection();
	}

	// /////////////////////
	// events back from the connection
	// /////////////////////
	public void callBack(String inputString) {

		System.out.println("Mat - callBack says: " + inputString);

		int inputStringLen = inputString.length();
		// Drops the last two characters, so the simulator's "7592--" becomes "7592".
		String inputStringValue = inputString.substring(0, inputStringLen - 2);
		try {
			inputInt = Integer.parseInt(inputStringValue);
		} catch (Exception e) {
			// Non-numeric readings are skipped without queuing anything or firing an event.
			return;
		}

		System.out.println(inputInt);

		
		// Zero readings are ignored. For example, 7592 microseconds halved is 3796, and 3796
		// microseconds times 343 m/s is about 1.302 m.
		if (inputInt != 0) {
			// round trip time in microseconds to one-way distance in meters
			inputFloat =(float) ((((inputInt / 2.0)/1000000) * speedOfSound)) ;
			String f = Float.toString(inputFloat);
			System.out.println(f);
			queue.push(f);

			synchronized (this) {
				// The old and new values differ, so the event counts as a change; listeners then
				// pull the queued value through readFromDevice.
				propertyChangeListeners.firePropertyChange(new PropertyChangeEvent(
	                    this, "devStr", new Boolean(true),
	                    new Boolean(false)));
			}
		}

	}

	// //////////////////////
	// Read and Write Methods
	// //////////////////////
	public String readFromDevice() {
		// Each call removes one queued reading, so one read per event keeps listeners in step with
		// the queue.
		return queue.pop().toString();

	}

	public void writeToDevice(String deviceDataString)
			throws DeviceDataException {
		connection.sendData(deviceDataString);
	}

	public void writeToDevice(String deviceDataString, String protocolString)
			throws UnknownProtocolException, DeviceDataException {
	}

	public Enumeration getProtocolCmds() {
		return null;
	}

	// ///////////////////////////
	// Methods for Serialization
	// //////////////////////////
	void writeObject(ObjectOutputStream oos) throws IOException {
		System.out.println("k");
		// Only non-transient fields are written, so parameters and queue are left out.
		oos.defaultWriteObject();
	}

	void readObject(ObjectInputStream ois) throws IOException,
			ClassNotFoundException {
		ois.defaultReadObject();
	}

	// //////////////////////////
	// Methods for Testing
	// ///////////////////////
	public String toString() {
		// Reads from parameters, so initialize must have run first.
		return new StringBuffer().append(super.toString()).append(" ").append(
				parameters.getBaudRate()).append("\n").append(
				parameters.getBaudRateString()).toString();
	}

}
