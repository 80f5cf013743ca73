package edu.briletro.cs.dml.simnets.measureme.devices;

import java.util.EventObject;

/**
 * Data sent by a device simulator to its connection.
 *
 * @see SimulatorListener
 */
public class SimulatorEvent extends EventObject {

    /**
     * Untyped payload; a receiver must cast it to whatever the sender put in.
     */
    private Object data;

    public SimulatorEvent(Object source, Object data) {
        super(source);
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
