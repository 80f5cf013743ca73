/*
 * Holds the settings for one serial connection as plain values; the port name and both
 * flow-control settings are fixed once built, while speed, data bits, stop bits and parity can be
 * changed later through setters.
 */
package edu.briletro.cs.dml.simnets.measureme.devices;

/**
 * The parameters of a serial connection: port, speed, flow control and framing.
 *
 * @see SerialConnection
 */
public class SerialParameters {

    private String portName;
    private int baudRate;
    /**
     * Flow-control and parity fields hold int codes chosen by the caller; 0 is the default for
     * each.
     */
    private int flowControlIn;
    private int flowControlOut;
    private int databits;
    private int stopbits;
    private int parity;

    /** 9600 bps, 8 data bits, 1 stop bit, no parity, no flow control. */
    public SerialParameters() {
        this("", 9600, 0, 0, 8, 1, 0);
    }

    /**
     * Values are stored as given with no range check, so a baud rate of 0 or a negative data-bit
     * count is accepted.
     */
    public SerialParameters(String portName, int baudRate, int flowControlIn,
            int flowControlOut, int databits, int stopbits, int parity) {
        this.portName = portName;
        this.baudRate = baudRate;
        this.flowControlIn = flowControlIn;
        this.flowControlOut = flowControlOut;
        this.databits = databits;
        this.stopbits = stopbits;
        this.parity = parity;
    }

    public String getPortName() {
        return portName;
    }

    public void setBaudRate(int baudRate) {
        this.baudRate = baudRate;
    }

    public int getBaudRate() {
        return baudRate;
    }

    /**
     * Decimal text of the rate, e.g. 9600 gives "9600".
     */
    public String getBaudRateString() {
        return Integer.toString(baudRate);
    }

    public int getFlowControlIn() {
        return flowControlIn;
    }

    public int getFlowControlOut() {
        return flowControlOut;
    }

    public void setDatabits(int databits) {
        this.databits = databits;
    }

    public int getDatabits() {
        return databits;
    }

    public void setStopbits(int stopbits) {
        this.stopbits = stopbits;
    }

    public int getStopbits() {
        return stopbits;
    }

    public void setParity(int parity) {
        this.parity = parity;
    }

    public int getParity() {
        return parity;
    }
}
