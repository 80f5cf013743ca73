package edu.briletro.cs.dml.simnets.measureme.client;

class MeasureMeFrameClosure5 implements GenderSelectedListener {
	
	private final MeasureMeFrame frame;
	
	MeasureMeFrameClosure5(MeasureMeFrame frame){
		this.frame = frame;
	}
	
		public void dataChanged(GenderSelectedEvent e)
		{
			frame.genderPanel1_dataChanged(e);
		}
    }
