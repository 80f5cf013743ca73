package edu.briletro.cs.dml.simnets.measureme.analysis;

import java.util.EventObject;

/**
 * Event carrying only its source, passed to SleepCompletedListener.sleepDone.
 */
public class SleepCompletedEvent extends EventObject {

    /** Creates a new instance of SleepCompletedEvent */
    public SleepCompletedEvent(Object source) {
        super(source);
    }
    
    
}
