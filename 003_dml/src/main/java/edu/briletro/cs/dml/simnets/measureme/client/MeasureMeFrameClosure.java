package edu.briletro.cs.dml.simnets.measureme.client;

class MeasureMeFrameClosure implements ClientStartsMeasurementListener {
	
	private final MeasureMeFrame frame;
	
	MeasureMeFrameClosure(MeasureMeFrame frame){
		this.frame = frame;
	}
	
	public void dataChanged(ClientStartsMeasurementEvent e)
		{
			frame.fireDataChanged(e);
		}
	}
