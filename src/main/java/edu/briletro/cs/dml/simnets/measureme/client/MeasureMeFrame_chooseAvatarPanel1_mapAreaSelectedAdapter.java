/*
 * Turns a map-area selection into an avatar selection on the frame, logging each one to standard
 * output first.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

import edu.briletro.cs.dml.mapthing.MapAreaSelectedEvent;
import edu.briletro.cs.dml.mapthing.MapAreaSelectedListener;

class MeasureMeFrame_chooseAvatarPanel1_mapAreaSelectedAdapter implements MapAreaSelectedListener {
	
	private final MeasureMeFrame frame;
	
	MeasureMeFrame_chooseAvatarPanel1_mapAreaSelectedAdapter(MeasureMeFrame frame){
		this.frame = frame;
	}
	
		public void mapAreaSelected(MapAreaSelectedEvent e)
		{
			System.out.println("firing selected: "+String.valueOf(e));
			// Only the event's source carries over into the new AvatarSelectedEvent; any other
			// map-area data is dropped.
			frame.fireAvatarSelection( new AvatarSelectedEvent(e.getSource()) );
		}
	}
