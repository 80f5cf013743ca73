/*
 * Declares the single callback, sleepDone, that listeners implement to receive a
 * SleepCompletedEvent.
 */
package edu.briletro.cs.dml.simnets.measureme.analysis;

import java.util.EventListener;

public interface SleepCompletedListener extends EventListener {

     public  void sleepDone(SleepCompletedEvent e );
    
}
