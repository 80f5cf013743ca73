/*
 * Event object for calibration state option notifications; it carries only its source.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

import java.util.EventObject;

public class CalibrationStateOptionEvent extends EventObject
{
    public CalibrationStateOptionEvent(Object source)
    {
        super(source);
    }
}
