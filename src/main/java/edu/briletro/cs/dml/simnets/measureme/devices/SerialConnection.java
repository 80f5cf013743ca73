package edu.briletro.cs.dml.simnets.measureme.devices;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.TooManyListenersException;

import javax.comm.CommDriver;
import javax.comm.CommPort;
import javax.comm.CommPortIdentifier;
import javax.comm.CommPortOwnershipListener;
import javax.comm.NoSuchPortException;
import javax.comm.PortInUseException;
import javax.comm.SerialPort;
import javax.comm.SerialPortEvent;
import javax.comm.SerialPortEventListener;
import javax.comm.UnsupportedCommOperationException;

/**
 * Provides a Serial communication connection to a device
 *
 * @see ConnectionListener
 * @see DeviceConnection
 */
public class SerialConnection extends DeviceConnection implements SerialPortEventListener, CommPortOwnershipListener {
    // Listener containing callBack method for inbound events
    private ConnectionListener parent;

    // Parameters defining connection paramaters
    private SerialParameters parameters;

    // Outbound data from this connection
    private String outputString;
    private int outputInt;

    // Inbound data to this connection
    private String inputString;


    // The transient modifier in Java tells the virtual machine
    // to NOT serialize this member variable.

    private transient OutputStream os;  // Stream for Serial Comm port
    private transient InputStream is;   // Stream for Serial Comm port

    private transient CommPortIdentifier portId;  // Comm port
    private transient SerialPort sPort;            // Serial version of Comm port

    // Status of this connection.  True = open, False = not open
    private boolean open;

    /**
     * Builds a Serial connection to a device
     *
     * @param parent This connection's message handler
     * @param parameters Parameters for this connection
     * @see SerialParameters
     */
    public SerialConnection (ConnectionListener parent,
            SerialParameters parameters) {

        this.parent = parent;
        this.parameters = parameters;
        // A new connection starts closed, and only a fully successful openConnection sets this.
        this.open = false;
    }

    /**
     *Opens a serial connection to a device using parameters
     * specified in the constructor of this class.
     *
     * @exception SerialConnectionException Serial port could not be opened or parameters
     * could not be set as requested
     *
     * @see SerialConnectionException
     */
    public void openConnection() throws
            SerialConnectionException {
        CommDriver cd; // Character driver

        // Any failure loading or initializing this driver is ignored, and the port lookup below
        // runs anyway.
        String driverName = "com.sun.comm.Win32Driver";

        // Close the port first in case it is open
        closeConnection();

        // Load the driver
        try {
            cd = (CommDriver) Class.forName(driverName).newInstance();
            cd.initialize();
        } catch (Throwable th) {
        }

        // Open the port
        try {
            System.out.println("Requesting port id object for " + parameters.getPortName());
            // Throws NoSuchPortException when no port of this name is registered.
            this.portId = CommPortIdentifier.getPortIdentifier(parameters.getPortName());

        }
        catch (NoSuchPortException e) {
            System.out.println ("Someone Held port for > 30s!");
            e.printStackTrace();

            throw new SerialConnectionException(e.getMessage());
        }

        // Waits up to 30000 ms for another owner to release the port. "Device" is the owner name
        // others see, and a port still held gives PortInUseException.
        try {
            // Use this port object and wait up to 30 s to open the connection to this port
            sPort = (SerialPort) this.portId.open("Device", 30000);
        }

        catch (PortInUseException e) {
            throw new SerialConnectionException(e.getMessage());
        }


        // Try to set the parameters
        try {
            // From here on, every failure closes sPort before throwing, so a failed open leaves
            // the port released and open false.
            setConnectionParameters();
        }

        catch (SerialConnectionException e) {
            // If the parameters are bogus, close the port and rethrow
            // the SerialConnectionException

            sPort.close();
            throw e;
        }

        // Attempt to open the i/o streams, close the port on error
        try {
            os = sPort.getOutputStream();
            is = sPort.getInputStream();
        } catch (IOException e) {
            sPort.close();
            throw new SerialConnectionException("Error opening i/o streams");
        }

        // Add this class as an event listener for this port
        try {
            sPort.addEventListener (this);
        }

        catch (TooManyListenersException e) {
            sPort.close();
            throw new SerialConnectionException("too many listeners added");
        }

        // Let this port listen for data
        sPort.notifyOnDataAvailable(true);

        // Break interrupts are reported too, but serialEvent acts only on DATA_AVAILABLE.
        sPort.notifyOnBreakInterrupt(true);

        // Enable a 30 ms receive timeout, if supported
        try {
            // Drivers without receive timeouts throw here, and opening continues regardless.
            sPort.enableReceiveTimeout(30);

}
        catch (UnsupportedCommOperationException e) {
        }
        // Listen for ownership requests from other applications

        portId.addPortOwnershipListener(this);

        // Set last, so closeConnection only tears down a connection whose every step succeeded.
        open = true;
    }

    /**
     * Sets (or resets) , using parameters specified in the constructor,
     * the parameters of the serial connection.  If parameters could not
     * be set, then the prior parameters are restored and a
     * SerialConnectionException is thrown
     *
     *
     * @see SerialConnectionException
     */
    public void setConnectionParameters () throws
            SerialConnectionException {
            // Save the old parameters in case we get a connection
            // exception and can't set the new ones

            int oldBaudRate = sPort.getBaudRate();
            int oldDatabits = sPort.getDataBits();
            int oldStopbits = sPort.getStopBits();
            int oldParity = sPort.getParity();
            int oldFlowControl = sPort.getFlowControlMode();

            // Try to set the new port parameters as specified
            // in this instance.

            try {
                // On failure the saved baud rate, data bits, stop bits and parity are copied back
                // into the parameters object, not onto the port.
                sPort.setSerialPortParams(parameters.getBaudRate(),
                        parameters.getDatabits(),
                        parameters.getStopbits(),
                        parameters.getParity());
            }

            catch (UnsupportedCommOperationException e) {
                // Restore the old parameters if we get a connection exception

                parameters.setBaudRate(oldBaudRate);
                parameters.setDatabits(oldDatabits);
                parameters.setStopbits(oldStopbits);
                parameters.setParity(oldParity);

                throw new SerialConnectionException("Unsupported parameter");
            }

            // Set flow control
            try {
                // Input and output flow control are OR'd into the single mode the port takes.
                sPort.setFlowControlMode(parameters.getFlowControlIn()|
                        parameters.getFlowControlOut());
            }

            catch (UnsupportedCommOperationException e) {
                throw (new SerialConnectionException("Unsupported flow control"));
            }
        }

        /**
         * Safely close a serial connection
         */
        public void closeConnection () {
            // If port is already closed just return
            if (!open) {
                // Calling this on a closed connection does nothing, so repeated calls are
                // harmless.
                return;
            }

            // Check to make sure sPort has reference to avoid a NPE
            if (sPort != null) {
                try {
                    // Streams are closed before the port. An IOException here is printed and the
                    // port is still closed.
                    os.close();
                    is.close();
                }

                catch (IOException e) {
                    System.err.println(e);
                }

                sPort.close();

                portId.removePortOwnershipListener (this);
            }

            open = false;
        }

        /**
         * Send a String to the device over this connection
         *
         * @param outputString String to send to device
         */
        public void sendData (String outputString) {
                // Sleep for 200 ms before writing
                try { Thread.sleep (200); }
                catch (InterruptedException e) {}

                // If an IO exception occurs, then the stream was written
                // to incorrectly
                try {
                    // Every string send waits 200 ms first, so n calls take at least n × 200 ms.
                    // Bytes use the platform default charset.
                    os.write(outputString.getBytes());
                }

                catch (IOException e) {
                    e.printStackTrace();
                }
        }

        public void sendData (int outputInt) {
                // Before the first successful open os is null and the value is dropped.
                if(os == null) {
                    System.out.println("NULL OS");
                    return;
                }
                // If an IO exception occurs, then the stream was written
                // to incorrectly
                try {
                    // OutputStream.write(int) sends only the low 8 bits, so 300 goes out as 44.
                    os.write(outputInt);
                }

                catch (IOException e) {
                    e.printStackTrace();
                }
        }

        /*
         * Sends a break to a device for 1000 ms
         */
        public void sendBreak(){
            // Needs openConnection to have run, since sPort is null before it.
            sPort.sendBreak(1000);
        }

        /**
         * Returns the current status of this connection
         *
         * @return True, if the connection is open, False if not open
         */
        public boolean isOpen () {
            return open;
        }

        /**
         * SerialEvent handler: sends received data to its parent for processing
         *
         * @param e SerialPortEvent specifying the event that called this
         */
        public synchronized void serialEvent (SerialPortEvent e) {

            // One call handles whatever bytes are waiting, so a chunk may hold part of a message
            // or several. OSCDevice regroups them, while LoadDevice accepts only three-character
            // chunks. Exceptions from the listener are swallowed.
            StringBuffer inputBuffer = new StringBuffer();
            int newData = 0;

            // Determine the type of serial port event
            switch (e.getEventType()) {

                case SerialPortEvent.DATA_AVAILABLE:

                    // Read data from the serial port
                    while (newData != -1) {
                        try {
                            newData = is.read();
                            // -1 ends the chunk. An IOException drops the bytes read so far and
                            // calls no listener.
                            if (newData == -1)
                                break;
                            inputBuffer.append ((char) newData);
                        }

                        catch (IOException ex) {
                            System.err.println (ex);
                            return;
                        }
                    }

                    // Call the callBack of this port's connection listener
                    // and pass it our data (as a string)
                try {parent.callBack (new String (inputBuffer));                }
                    catch(Exception ex)
                {

                }
                    break;

                default:
            }
        }

        public void ownershipChange(int type) {
            // Another application asking for the port makes this connection close at once,
            // releasing it.
            if (type == CommPortOwnershipListener.PORT_OWNERSHIP_REQUESTED) {
                System.out.println("*******************PORT_OWNERSHIP_REQUESTED*****************");
                System.out.println("closing connection");
                closeConnection();
            }

        }

        void writeObject(ObjectOutputStream oos) throws IOException
        {
            this.open = false;
            oos.defaultWriteObject();
        }

    }
