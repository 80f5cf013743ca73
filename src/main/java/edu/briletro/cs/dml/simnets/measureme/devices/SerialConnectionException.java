package edu.briletro.cs.dml.simnets.measureme.devices;

/** 
 * A serial connection exception is thrown whenever
 * there is an error in initializing or closing a serial
 * communication port, or an I/O exception occurs while
 * using this port.
 * 
 * @see SerialConnection
 * @see ConnectionException
 */
public class SerialConnectionException extends ConnectionException{

    // Exception message
    public SerialConnectionException(String s){
        // The message is passed unchanged to ConnectionException.
        super(s);
    }

    /**
     * No-message form, for failures that have no detail to report.
     */
    public SerialConnectionException(){
        super();
    }
}
