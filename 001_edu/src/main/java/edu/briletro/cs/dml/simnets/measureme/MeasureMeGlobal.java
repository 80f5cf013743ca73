package edu.briletro.cs.dml.simnets.measureme;

public class MeasureMeGlobal
{
	public final static int WAIT_TIME = 125;
	public final static int USE_PHYSICAL_DEVICE = 1;
	public final static int USE_DEVICE_SIMULATOR = 2;
	public static boolean   clientLeft = false;	//true when kiosk has just left
	public static boolean   deviceActivated = false;	//true when kiosk has just arrived
	public static String 	stationName = null;

	public static String ipAddress = "203.0.113.176";
	


	
	public static void init()
	{
		String ipAddressTemp = System.getProperty("ipAddress");
		if (ipAddressTemp == null)
		{
			System.out.println("Defaulting to IP address = " + ipAddress);
		}
		else
			ipAddress = ipAddressTemp;
		System.out.println("IP address = " + ipAddress);
	}



}
