package edu.briletro.cs.dml.simnets.measureme.dbase;

import java.util.EventObject;

/**
 * The event that is fired when the nightly exhibitor update succeeds.
 */
public class NightTimeUpdateSuccessEvent extends EventObject
{
	/**
	 * The source must not be null, since EventObject rejects a null source.
	 */
	public NightTimeUpdateSuccessEvent(Object source)
	{
		super(source);
	}
}
