/*
 * Carries only its source and is delivered through
 * IntermediateLocationChosenListener.intermediateLocationSelected.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

import java.util.EventObject;

public class IntermediateLocationChosenEvent extends EventObject {


	public IntermediateLocationChosenEvent(Object source) {
		super(source);
	}

}
