/*
 * Reports moves of the frame's component to the frame's this_componentMoved handler; resize events
 * arrive here too but do nothing.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class MeasureMeFrame_this_componentAdapter extends ComponentAdapter {
	
	private final MeasureMeFrame frame;
	
	MeasureMeFrame_this_componentAdapter(MeasureMeFrame frame){
		this.frame = frame;
	}
	
	/**
	 * Empty body: resize events reach this adapter but trigger nothing.
	 */
	public void componentResized(ComponentEvent e)
		{
		}
	public void componentMoved(ComponentEvent e)
		{
			frame.this_componentMoved(e);
		}
	}
