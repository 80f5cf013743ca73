/*
 * Holds process-wide settings and flags as mutable static fields. init() replaces the IP address,
 * scan code and tuple flag with JVM system properties when they are set, so code reading those
 * fields sees the overrides only after init() has run.
 */
package edu.briletro.cs.dml.simnets.measureme;

public class MeasureMeGlobal {
	public static final int USE_PHYSICAL_DEVICE = 1;
	public static final int USE_DEVICE_SIMULATOR = 2;
	
	public static String stationName = null;
	
	public static String ipAddress = "203.0.113.33";
	
	public static final int WAIT_TIME = 125;
	
	public static String scanCode = null;
	public static boolean takeTuple = true;

	public static boolean shuttingDown = false;
	public static boolean deviceActivated;
	public static boolean clientLeft;
	
	/**
	 * Initialize measure me global constants
	 */
	public static void init() {

		String value = System.getProperty("ipAddress");
		if (value == null) {
			System.out.println("Defaulting to IP address = " + ipAddress);
		} else {
			ipAddress = value;
			System.out.println("IP address = " + ipAddress);
		}
		
		value = System.getProperty("scanCode");
		if (value != null) {
			scanCode = value;
			System.out.println("Scan code = " + scanCode);
		}
		
		value = System.getProperty("takeTuple");
		if (value != null) {
			// Boolean.parseBoolean is true only for "true" in any case, so any other value that is
			// set turns takeTuple off.
			takeTuple = (Boolean.parseBoolean(value));
			System.out.println("Take tuple = " + takeTuple);
		}
		
	}

}
