/*
 * Device whose lifecycle and write methods are empty, so it never raises the exceptions they
 * declare. Its reads give null and it offers no protocol commands.
 */
package edu.briletro.cs.dml.simnets.measureme.devices;

import java.util.Enumeration;

public class TempBalanceDevice extends Device{
		
	public void initialize() throws DeviceFailureException 
	{ }
	
	public void start() throws DeviceFailureException 
	{ }
	
	public void writeToDevice(String portName) throws DeviceDataException 
	{ }
	
	public String readFromDevice() 
	{ 
	// Callers get null here, whereas TempHangTimeDevice returns an empty string.
	return null; 
	}
	
	public void stop() throws DeviceFailureException 
	{ }
	
	public Enumeration getProtocolCmds() 
	{ 
	return null;
	}
	
	public void writeToDevice(String command, String espTest) throws UnknownProtocolException, DeviceDataException
	{}
	
	public void callBack(java.lang.String parm1)
	{}
	
}
