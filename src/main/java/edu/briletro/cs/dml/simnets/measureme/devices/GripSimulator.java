package edu.briletro.cs.dml.simnets.measureme.devices;

public class GripSimulator extends LoadCellSimulator {
	
	
	/**
	 * Command values match those GripDeviceProxy handles: 10 for data, 11 for finished.
	 */
	public GripSimulator() {
		super();

		//Command 10 for data
		DATA_INDICATOR = 10;

		//Command 11 for force finished
		STOP_INDICATOR = 11;
		
		//5 seconds activity time
		timeForActivity = 5000L;
		
		//40 pounds
		halfPounds = 80;
	}
}
