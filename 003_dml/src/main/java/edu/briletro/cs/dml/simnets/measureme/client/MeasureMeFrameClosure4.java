package edu.briletro.cs.dml.simnets.measureme.client;

class MeasureMeFrameClosure4 implements AgeSelectedListener {
	
	private final MeasureMeFrame frame;
	
	MeasureMeFrameClosure4(MeasureMeFrame frame){
		this.frame = frame;
	}
	
	public void ageSelected(AgeSelectedEvent e)
		{
			frame.ageGridPanel1_ageSelected(e);
		}
	}
