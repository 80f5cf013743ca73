/*
 * Listener interface that takes a CalibrationStateOptionEvent through its single dataChanged
 * callback.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

import java.util.EventListener;

public interface CalibrationStateOptionListener extends EventListener
{
    public void dataChanged(CalibrationStateOptionEvent e);
}
