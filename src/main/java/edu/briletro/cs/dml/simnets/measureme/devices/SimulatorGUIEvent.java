package edu.briletro.cs.dml.simnets.measureme.devices;

import java.util.EventObject;

/**
 * The value an operator entered in a simulator's window.
 *
 * @see SimulatorGUIListener
 */
public class SimulatorGUIEvent extends EventObject {

    /**
     * Untyped payload; a receiver must cast it to whatever the window supplied.
     */
    private Object data;

    public SimulatorGUIEvent(Object source, Object data) {
        super(source);
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
