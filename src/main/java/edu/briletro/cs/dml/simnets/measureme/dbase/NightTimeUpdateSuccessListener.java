/*
 * Callback that NightTimeExhibitorUpdates calls once a nightly update run succeeds.
 */
package edu.briletro.cs.dml.simnets.measureme.dbase;

import java.util.EventListener;

public interface NightTimeUpdateSuccessListener extends EventListener
{
	public void dataChanged(NightTimeUpdateSuccessEvent e); 
}
