package edu.briletro.cs.dml.simnets.measureme.devices;

import com.objectspace.jgl.Queue;

import java.beans.PropertyChangeEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Enumeration;

/**Load cell device, used by LoadCellTest*/
public class LoadDevice extends Device{

    private transient SerialParameters parameters;
    private SerialConnection          connection;
    private transient Queue           queue;
    private int              inputInt;
    private float            inputFloat;
    private Short inputShort;
    /**
     * Set only by stop() and never cleared, so start() sends nothing once stop() has run.
     */
    private boolean killStart = false;


    public LoadDevice() {
        System.out.println("LoadDevice Constructed");
    }

    /**
     *
     * @throws DeviceFailureException
     */
    public void initialize() throws DeviceFailureException {
        parameters =
        new SerialParameters("", 9600, 2, 2, 8, 1, 0);
        System.out.println("new params");
        connection = new SerialConnection(this, parameters);
        queue      = new Queue();

        try {
          connection.openConnection();
        } catch(SerialConnectionException e2) {
          throw new DeviceFailureException("Connection not opened in initialize: " + e2.getMessage());
        }
    }

    /**
     *
     * @throws DeviceFailureException
     */

    public void start() throws DeviceFailureException {
      System.out.println("Load Device, started");
        try {
          // openConnection closes the port opened by initialize() before reopening it.
          connection.openConnection();
        } catch(SerialConnectionException e) {

        }
        // Sends 3, 3, 2 about every 70 ms until stop(), holding the calling thread. sendData(int)
        // adds no delay of its own.
        while(!killStart) {
          connection.sendData(3);
          connection.sendData(3);
          connection.sendData(2); //we need it to endlessly send data over the wire
          try {
            Thread.sleep(70);
          } catch(InterruptedException e) {}
        }
    }


    /**
     *
     * @throws DeviceFailureException
     */
    public void stop() throws DeviceFailureException {
        killStart = true;
        connection.closeConnection();
    }


    /**
     *
     * @param inputString
     */
    public void callBack(String inputString) {
        int i;

        // Only messages of exactly three characters are queued and anything else is dropped whole,
        // so each event matches three queue entries.
        if(inputString.length() != 3){
        	System.out.println("error in length");
        	System.out.println(inputString);
            return;
        }

        String tempInput;

        for(i=0; i<inputString.length(); i++) {
            inputString.charAt(i);
            // Each character is queued as its decimal code, so char 44 becomes "44".
            inputShort = new Short((short)inputString.charAt(i));
            tempInput = (Short.toString(inputShort.shortValue()));
            queue.push(tempInput);

        }
        // Fired once per accepted message, after all three characters are queued.
        synchronized(this) {
            propertyChangeListeners.firePropertyChange(
                new PropertyChangeEvent(this,"devStr",
                                        new Boolean(true),
                 new Boolean(false)));
        }
    }

    public String readFromDevice(){
    	return queue.pop().toString();
    }

    /**
     * Sends the given data over the serial connection.
     *
     * @param deviceDataString String data to be sent to device
     */
    public void writeToDevice(String deviceDataString) throws DeviceDataException {
      connection.sendData(deviceDataString);
    }

    /**
     * No info -- right now assumes not intelligent device
     *
     * @param deviceDataString String data to be sent to device
     * @param protocolString Interface command verb (protocol command)
     */
   public void writeToDevice(String deviceDataString, String protocolString)
                                 throws UnknownProtocolException,
                                        DeviceDataException {
     // no-op
   }

   /**
    * No info -- right now assumes not intelligent device
    *
    * @return null
    */
   public Enumeration getProtocolCmds() {
     return null;
   }

    /**
     *
     * @param oos
     * @throws IOException
     */
    void writeObject(ObjectOutputStream oos) throws IOException
	{
		System.out.println("");

        oos.defaultWriteObject();
	}

    /**
     *
     * @param ois
     * @throws IOException
     * @throws ClassNotFoundException
     */
	void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException
	{
        ois.defaultReadObject();
	}

	public String toString() {
        // Requires initialize() first, since parameters is null before it.
        return super.toString()+" "+parameters.getBaudRate()+"\n"+
        parameters.getBaudRateString();
    }

}
