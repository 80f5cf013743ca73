package edu.briletro.cs.dml.simnets.measureme.dbase;

import java.util.EventObject;

/**
 * The event that is fired when the nightly exhibitor update fails.
 */
public class NightTimeUpdateFailedEvent extends EventObject
{
	/**
	 * The source must not be null, since EventObject rejects a null source.
	 */
	public NightTimeUpdateFailedEvent(Object source)
	{
		super(source);
	}
}
