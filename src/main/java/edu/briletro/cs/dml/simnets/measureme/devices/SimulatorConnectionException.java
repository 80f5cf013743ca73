package edu.briletro.cs.dml.simnets.measureme.devices;

/** 
 * A simulator connection exception is thrown whenever
 * there is an error in initializing or closing a connection
 * to a Device Simulator.
 * 
 * @see SimulatorConnection
 * @see ConnectionException
 * @see DeviceSimulator
 */
public class SimulatorConnectionException extends ConnectionException{

    // Exception message
    public SimulatorConnectionException(String s){
        // The message is passed unchanged to ConnectionException.
        super(s);
    }

    /**
     * No-message form, for failures that have no detail to report.
     */
    public SimulatorConnectionException(){
    	super();
    }
}
