/*
 * Collects distance readings pushed by a height device for five seconds and turns their average
 * into a height in inches. Each property change event pulls one reading into the vector. measure
 * clears the vector, starts the device, waits, stops the device and hands the readings to tally.
 */
package edu.briletro.cs.dml.simnets.measureme.devices;

import java.beans.PropertyChangeEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

public class HeightDeviceProxy extends DeviceProxy implements Serializable {
	private transient Vector v = null;

	public final static float distToTheFloor = 3.06F; // meters
	public final static float metersToInchesConversionFactor = 39.37F; // meters
	// to inches
	public final static float errorVal = .02F; // meters

	public HeightDeviceProxy() {

		super();
		v = new Vector();

	}

	/**
	 * This constructor leaves the vector null; measure creates it on first use.
	 */
	public HeightDeviceProxy(DeviceInterface deviceInterface) {

		super(deviceInterface);
	}

	// /////////////////////////
	// ///propertyChange
	// ////////////////////////////////
	public void propertyChange(PropertyChangeEvent parm1) {
		try {
			// One read per event matches the device firing one event per queued reading.
			v.addElement(deviceInterface.readFromDevice());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// /////////////////////////
	// Measure
	// ////////////////////////////////
	public Object measure() throws InterruptedException, DeviceFailureException {
		System.out.println("Mat - measuring...");
		if (v != null) {
			v.clear();
		} else {
			v = new Vector();
		}

		System.out.println("Mat - starting device");
		deviceInterface.start();

		System.out.println("Mat - waiting for 5 seconds.");
		int scanTime=0;
		// The loop makes at most 40 waits of 125 ms. Setting stopped cuts the wait short, but the
		// device is still stopped and the readings are still tallied.
		while (scanTime < 5000 && !stopped) {
			synchronized (this) {
				wait(125);
				scanTime+=125;
			}
		}
		System.out.println("Mat - stopping device");
		deviceInterface.stop();
		System.out.println("Mat - tallying...");
		// An empty vector would leave the average dividing by zero, so it fails here instead.
		if (v.isEmpty())
			throw new DeviceFailureException("No readings from the height device");
		return tally();
	}

	private Float tally() {
		Enumeration enumeration = v.elements();
		Float returnF;
		int i = 0;
		Float tempA = new Float(0);
		double temp = 0;
		while (enumeration.hasMoreElements()) {
			tempA = new Float((String) enumeration.nextElement());
			temp = temp + tempA.floatValue();
			i++;
		}

		// Multiplies inches times conversion factor and divides by 12
		System.out.println("You are "
				+ ((metersToInchesConversionFactor)
						* (distToTheFloor - temp / i + errorVal)) / 12
				+ " feet.");
		// Height is the floor distance minus the average head distance plus the error margin,
		// converted to inches; an average of 1.302 m gives 39.37 × 1.778, which is about 70
		// inches.
		returnF = new Float((metersToInchesConversionFactor)
				* (distToTheFloor - temp / i + errorVal));
		System.out.println("inches= " + returnF);
		return returnF;

	}

	void writeObject(ObjectOutputStream oos) throws IOException {
		oos.defaultWriteObject();
	}

	void readObject(ObjectInputStream ois) throws IOException,
			ClassNotFoundException {
		ois.defaultReadObject();
		// The vector is transient, so it is rebuilt after reading.
		v = new Vector();
	}
}
