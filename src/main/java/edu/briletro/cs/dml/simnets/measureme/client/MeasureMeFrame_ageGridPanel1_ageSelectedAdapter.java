/*
 * Passes each AgeSelectedEvent unchanged to the frame's ageGridPanel1_ageSelected handler; the
 * frame is fixed at construction.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

class MeasureMeFrame_ageGridPanel1_ageSelectedAdapter implements AgeSelectedListener {
	
	private final MeasureMeFrame frame;
	
	MeasureMeFrame_ageGridPanel1_ageSelectedAdapter(MeasureMeFrame frame){
		this.frame = frame;
	}
	
	public void ageSelected(AgeSelectedEvent e)
		{
			frame.ageGridPanel1_ageSelected(e);
		}
	}
