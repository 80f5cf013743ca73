package edu.briletro.cs.dml.simnets.measureme.devices;

import java.util.Vector;

/**
 * A simulated device: takes what its connection writes, and sends back what
 * the operator enters in its window, the simulator's own SimulatorGUI.
 *
 * @see SimulatorConnection
 * @see DeviceSimulatorGUI
 */
public abstract class DeviceSimulator implements SimulatorGUIListener {

    protected DeviceSimulatorGUI simGUI;

    private Vector listeners = new Vector();

    /** Opens the simulator's window, named after the simulator with "GUI" added. */
    public DeviceSimulator() {
        try {
            // The window class is found by name. HeightSimulator needs HeightSimulatorGUI with a
            // public no-argument constructor, or construction fails with IllegalStateException.
            simGUI = (DeviceSimulatorGUI) Class.forName(getClass().getName() + "GUI").newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("no window for " + getClass().getName(), e);
        }
        // Registering here routes the operator's values to guiEvent.
        simGUI.addSimulatorGUIListener(this);
        simGUI.setVisible(true);
    }

    public abstract void write(String data);

    public abstract void write(int data);

    public synchronized void addSimulatorListener(SimulatorListener l) {
        listeners.addElement(l);
    }

    public synchronized void removeSimulatorListener(SimulatorListener l) {
        listeners.removeElement(l);
    }

    protected void fireSimulatorEvent(SimulatorEvent e) {
        Vector targets;
        synchronized (this) {
            // Listeners are copied under the lock and called outside it. A listener may then add
            // or remove listeners during dispatch.
            targets = (Vector) listeners.clone();
        }
        for (int i = 0; i < targets.size(); i++) {
            ((SimulatorListener) targets.elementAt(i)).simulatorEvent(e);
        }
    }
}
