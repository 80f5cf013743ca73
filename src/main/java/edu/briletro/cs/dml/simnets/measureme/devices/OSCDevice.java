package edu.briletro.cs.dml.simnets.measureme.devices;

import com.objectspace.jgl.Queue;

import edu.briletro.cs.dml.simnets.measureme.MeasureMeGlobal;

import java.beans.PropertyChangeEvent;
import java.util.Enumeration;
import java.util.StringTokenizer;

/**
 * This is a generalized class, which is used to interface a device which
 * communicates in 3-byte messages on one end and has
 * outside connectivity via serial ports on the other.
 *
 */

public abstract class OSCDevice extends Device {

  private transient SerialParameters parameters;
  private DeviceConnection connection;
  protected transient Queue    queue;
  protected int              inputInt;
  protected float            inputFloat;
  protected Short inputShort;
  protected transient String buffer = "";

  /**
   * start() throws while this is null. The length is not checked, so every entry is sent as given.
   */
  protected int[] deviceStartLoginCodes = null; // leave to implementing classes
                                         // to define these

  /**
   * At the least, a derived class must
   * implement the 3-value login code array.
   */
  public OSCDevice() {
    System.out.println("OSC Device Constructed");
  }

  /**
   *
   * @param parm1
   */
  public void callBack(String parm1) {

      System.out.println("parm1 length = " + parm1.length());
      System.out.println("buffer length = " + buffer.length());
      // Leftover bytes from the previous call go first. With 1 byte stored and 4 arriving, 5 are
      // processed: one message is queued and 2 bytes are kept.
      String yetToProcess = buffer + parm1;
      buffer = "";
      System.out.println("yetToProcess =" );

      // read in rest of buffer bytes
      String tempInput;
      int i;
      int dataSize = 3;
      int remainder = yetToProcess.length() % dataSize; // divide properly

      for(i = 0; i < (yetToProcess.length() - remainder); i++) {
        inputShort = new Short((short) yetToProcess.charAt(i));
        tempInput = (Short.toString(inputShort.shortValue()));
        System.out.println("byte" + i + " = " + inputShort);
        queue.push(tempInput);

        // One event per complete message, fired after its third byte is queued, so a listener
        // always finds three entries waiting.
        if (((i+1) % dataSize) == 0 ) {
          propertyChangeListeners.firePropertyChange(
            new PropertyChangeEvent(this,"devStr",
                                    new Boolean(true),
             new Boolean(false)));
        }
      }

      // keep remainder of bytes for later reads
      System.out.println("storing " + remainder + " bytes in buffer");
      // buffer was emptied above, so this stores just the tail. A remainder of 0 stores an empty
      // string.
      buffer = buffer.concat(yetToProcess.substring(yetToProcess.length() - remainder));
  }

  public String readFromDevice(){
    // An empty queue yields "0" instead of an exception.
    if(queue.isEmpty()){
      System.out.println("Alex says this can't happen -- read queue empty");
    	return "0";
    }
    return queue.pop().toString();
  }

  /**
   * Device currently doesn't support protocols
   * @return null
   */
  public Enumeration getProtocolCmds() {
    return null;
  }


  /**
   *
   * @param parm1
   * @param parm2
   * @throws UnknownProtocolException
   * @throws DeviceDataException
   */
  public void writeToDevice(String parm1, String parm2) throws
      UnknownProtocolException, DeviceDataException {
    //give up unless implemented by subclass
  }


  /**
   * The generalized start method. It opens the connection if needed,
   * clears the queue and buffer, and sends the login codes to the device.
   */
  public void start() throws DeviceFailureException {
    System.out.println("device starting");
     if (this.deviceStartLoginCodes == null) {
       throw new DeviceFailureException("Start codes are null at start");
     }
     if (connection == null ) {
       throw new DeviceFailureException("Connection null in start");
     }
    //open the connection if its not currently open
    try {
      // Opens only when closed, since SerialConnection.openConnection closes an open port before
      // reopening it.
      if (!connection.isOpen()) {
        connection.openConnection();
      }
      System.out.println("opened connection");
    }
    catch(ConnectionException e2) {
      e2.printStackTrace();
      throw new DeviceFailureException("Connection not opened in start: " + e2.getMessage());
    }
    if(deviceStartLoginCodes == null) {
    System.out.println("NULL DEVICE CODES");
    }
    if(connection == null){
    System.out.println("NULL CONNECTION");
    }
    // Cleared before the login codes go out, so stale bytes are not read as the reply.
    queue.clear();
    this.buffer = "";
    // sync with Device
    String startCode = "";
    System.out.println("sending login codes to device...");
    for (int i = 0; i < this.deviceStartLoginCodes.length; i++) {
      startCode += " " + this.deviceStartLoginCodes[i];
      // Each code goes out through the int overload, one call per code.
      connection.sendData(this.deviceStartLoginCodes[i] );
    }
    System.out.println("OSC Device started; sent: " + startCode);
  }

 /**
  *
  * @param msg
  * @throws DeviceDataException
  */
  public void writeToDevice(String msg) throws DeviceDataException {
    if (this.connection == null) {
      // Writes require start() or initialize() to have opened the connection.
      throw new DeviceDataException("Null connection in write to device", "Use start before trying to write");
    }
    if (!this.connection.isOpen()) {
      throw new DeviceDataException("Connection closed in write to device", "Use start before trying to write");
    }
    connection.sendData(msg);
  }


  /**
   * Stops the device by closing the connection, if there is one.
   * @throws DeviceFailureException
   */
  public void stop() throws DeviceFailureException {
    System.out.println("device stopping");
    // Does nothing before initialize(). The queue and buffer keep their contents.
    if (connection != null) {
      connection.closeConnection();
    }
  }

  /**
   *
   * @throws DeviceFailureException
   */
  public void initialize() throws DeviceFailureException {
    System.out.println("initializing osc device");
    parameters = new SerialParameters(
      "", // Default COM port
      9600, // BPS
      2, 2, 8, 1, 0
      );

    System.out.println("**********************************************");
    System.out.println("Note: To use a device simulator, add");
    System.out.println("-DrunOption=2");
    System.out.println("to the command line.");
    System.out.println("To use real device, remove that parameter.");
    System.out.println("**********************************************");

    // Only a value that parses to exactly 2 picks the simulator. A missing or unparsable value, or
    // any other number, uses the serial port.
    String value = System.getProperty("runOption");
    int runOption = 0;
    if ( value == null ) {
		System.out.println( "No runOption parameter found.  Defaulting to serial device." );
		runOption = 1;
	} else {
					// Try parse.
		try {
			runOption = Integer.parseInt( value );
	    	System.out.println( "Successfully parsed runOption parameter: " + runOption );
	    }
	     catch ( NumberFormatException e ) {
			System.out.println( "Unrecognized value for runOption parameter on command-line!" );
			runOption = 1;
	    }
	}

    if ( runOption == 2 ) {

		System.out.println( "DEBUG - Using device simulator..." );

		// Whitespace is removed from the station name and "Simulator" is appended, so "Reaction
		// Time" loads ReactionTimeSimulator from this package. Any failure, including a class that
		// is not a DeviceSimulator, becomes a DeviceFailureException.
		StringTokenizer st = new StringTokenizer( MeasureMeGlobal.stationName );
		StringBuffer noSpaces = new StringBuffer();
		while ( st.hasMoreTokens() ) {
			noSpaces.append( st.nextElement() );
		}

		Class simClass  = null;
		try {
			simClass = Class.forName( "edu.briletro.cs.dml.simnets.measureme.devices." + noSpaces + "Simulator" );

			/*
			 * Set the above to be the device connection, given we're running in debug mode and have created
			 * the appropriate simulator.
			 */
			connection = new SimulatorConnection(this, (DeviceSimulator)simClass.newInstance() );
		} catch ( Exception e ) {
			e.printStackTrace();
			throw new DeviceFailureException("No simulator for " + MeasureMeGlobal.stationName);
		}

	} else {

		System.out.println( "DEBUG - Using serial device..." );

		connection = new SerialConnection(this, parameters);
	}

    // Reused across repeated initialize() calls and emptied rather than replaced.
    if(queue == null) {
      queue = new Queue();
    }
    else {
      // leftover data
      while(!queue.isEmpty())
        queue.pop();
    }

    try {
			connection.openConnection();
    }
    catch(ConnectionException e2) {
      e2.printStackTrace();
      throw new DeviceFailureException("Connection not opened in initialize: " + e2.getMessage());
    }

    if ( !syncDevice() ) {
      throw new DeviceFailureException("Device not syncronized");
    }
  }

  /**
   * This methods helps catch any extraneous data at the start of communication
   * usually the response comes back in bytes, but out of sync for some reason.
   * Make it work for any typical situation.
   * @return boolean
   */
    abstract protected boolean syncDevice();

   public String toString() {
   String retString = "OSCDevice: "+super.toString()+" ";
   // parameters is null until initialize() runs.
   if (parameters != null) {
     retString += parameters.getBaudRate()+"\n"+
        parameters.getBaudRateString();
   } else {
     retString += "\n null parameters";
   }
   return retString;
  }
}
