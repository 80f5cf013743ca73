package edu.briletro.cs.dml.simnets.measureme.client;

class MeasureMeFrameClosure7 implements ClientEndsStationListener {
	
	private final MeasureMeFrame frame;
	
	MeasureMeFrameClosure7(MeasureMeFrame frame){
		this.frame = frame;
	}
	
		public void dataChanged(ClientEndsStationEvent e)
		{
			frame.displayDataPanel1_dataChanged(e);
		}
    }
