package edu.briletro.cs.dml.simnets.measureme.client;

class MeasureMeFrameClosure6 implements ClientRestartsStationListener {
	
	private final MeasureMeFrame frame;
	
	MeasureMeFrameClosure6(MeasureMeFrame frame){
		this.frame = frame;
	}
	
		public void dataChanged(ClientRestartsStationEvent e)
		{
			frame.displayDataPanel1_dataChanged(e);
		}
    }
