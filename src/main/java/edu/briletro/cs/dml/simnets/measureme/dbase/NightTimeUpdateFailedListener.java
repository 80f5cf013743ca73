/*
 * Callback that NightTimeExhibitorUpdates calls after both update attempts fail.
 */
package edu.briletro.cs.dml.simnets.measureme.dbase;

import java.util.EventListener;

public interface NightTimeUpdateFailedListener extends EventListener
{
	public void dataChanged(NightTimeUpdateFailedEvent e); 
}
