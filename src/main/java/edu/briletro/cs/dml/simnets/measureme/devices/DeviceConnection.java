package edu.briletro.cs.dml.simnets.measureme.devices;

import java.io.Serializable;

/**
 * A connection to a device: a serial port or a device simulator.
 *
 * @see SerialConnection
 * @see SimulatorConnection
 */
public abstract class DeviceConnection implements Serializable {

    /**
     * HeightDevice opens and closes once in initialize, then opens again in start. Implementations
     * must allow reopening after close.
     */
    public abstract void openConnection() throws ConnectionException;

    public abstract void closeConnection();

    public abstract boolean isOpen();

    public abstract void sendData(int outputInt);

    public abstract void sendData(String outputString);

    /**
     * HeightDevice sends a break before its configuration commands.
     */
    public abstract void sendBreak();

    public abstract void setConnectionParameters() throws ConnectionException;
}
