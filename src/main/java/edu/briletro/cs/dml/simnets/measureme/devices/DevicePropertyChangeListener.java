/*
 * Listener subtype that Device registers only for its "devStr" property events.
 */
package edu.briletro.cs.dml.simnets.measureme.devices;

import java.beans.PropertyChangeListener;

public interface DevicePropertyChangeListener extends PropertyChangeListener {
}
