/*
 * Passes each GenderSelectedEvent from the gender panel unchanged to the frame's
 * genderPanel1_dataChanged handler, using the frame given at construction.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

class MeasureMeFrame_genderPanel1_genderSelectedAdapter implements GenderSelectedListener {
	
	private final MeasureMeFrame frame;
	
	MeasureMeFrame_genderPanel1_genderSelectedAdapter(MeasureMeFrame frame){
		this.frame = frame;
	}
	
		public void dataChanged(GenderSelectedEvent e)
		{
			frame.genderPanel1_dataChanged(e);
		}
    }
