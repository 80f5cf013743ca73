package edu.briletro.cs.dml.simnets.measureme.devices;

/** 
 * Provides a simulated Serial communication connection to a device
 * 
 * @see ConnectionListener
 * @see DeviceConnection
 * @see DeviceSimulator
 */
public class SimulatorConnection extends DeviceConnection implements SimulatorListener {

    // Listener containing callBack method for inbound events
    protected ConnectionListener parent;

    // Simulator that this connection is communicating with
    protected DeviceSimulator simulator;
    
    // Status of this connection.  True = open, False = not open
    protected boolean open;
    
    /** 
     * Sets up a simulated serial connection
     * 
     * @param parent This connection's message handler
     * @param sim Simulator for this connection
     * @see DeviceSimulator
     */
    public SimulatorConnection (ConnectionListener parent, 
						    DeviceSimulator sim) {

	// A new connection starts closed and receives no simulator data until openConnection registers
	// it.
	this.parent = parent;
	this.simulator = sim;
	this.open = false;
    }

    /**
     * Opens a connection to the simulator given in the
     * constructor of this class.
     *
     * @exception SimulatorConnectionException Connection could not be opened
     * @see SimulatorConnectionException
     */
    public void openConnection() throws 
	SimulatorConnectionException {
	
	// Registering as a listener is what routes simulator output into simulatorEvent and on to the
	// parent.
	simulator.addSimulatorListener(this);
	// Set only after registration returns, so a failed registration leaves the connection marked
	// closed.
	open = true;
    }

    /**
     * Closes a connection to a simulator
     *
     */
    public void closeConnection() {
	// After removal no further events reach the parent, even if the simulator keeps writing.
	simulator.removeSimulatorListener(this);
	open = false;
    }

    /**
     * Sets the connection parameters to use when talking to a 
     * simulator
     *
     * @see SimulatorConnectionException
     */
    public void setConnectionParameters () throws 
	SimulatorConnectionException{
	
    }

    /**
     * Send a String to the simulator over this connection
     *
     * @param outputString String to send to device
     */
    public void sendData (String outputString) {
	// Writes go straight to the simulator without checking the open flag.
	simulator.write(outputString);
    }    
    public void sendData (int outputInt) {
	simulator.write(outputInt);
    } 

    /**
     * Sends a break to the simulator
     */

    public void sendBreak(){
        // A break is simulated by writing this literal text, not by a line signal.
        simulator.write("...break!");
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
     * Simulator event handler: sends received data to its parent for processing
     *
     * @param e SimulatorEvent 
     */
    public synchronized void simulatorEvent(SimulatorEvent e) {

	// Synchronized, so one connection hands events to its parent one at a time. Event data must be
	// a String, or the cast throws ClassCastException.
	parent.callBack((String)e.getData());
	
    }
}
