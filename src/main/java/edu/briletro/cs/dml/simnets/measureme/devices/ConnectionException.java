package edu.briletro.cs.dml.simnets.measureme.devices;

/**
 * A connection exception is thrown whenever a connection to a device,
 * serial or simulated, cannot be opened or used.
 *
 * @see SerialConnectionException
 * @see SimulatorConnectionException
 */
public class ConnectionException extends Exception {

    /**
     * HeightDevice catches this and returns quietly, so the message is not shown there.
     */
    public ConnectionException(String s) {
        super(s);
    }

    public ConnectionException() {
        super();
    }
}
