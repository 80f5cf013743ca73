package edu.briletro.cs.dml.simnets.measureme.client;

import java.util.EventListener;

/**
 * This interface is used to define listeners for when a client selects an intermediate
 * field to add data to.
 */

public interface IntermediateLocationChosenListener extends EventListener{

	/**
	 * Called once for each selection of an intermediate field.
	 */
	public void intermediateLocationSelected(IntermediateLocationChosenEvent e);
}
