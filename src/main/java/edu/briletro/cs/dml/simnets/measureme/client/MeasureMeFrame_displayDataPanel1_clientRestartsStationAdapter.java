/*
 * Passes each ClientRestartsStationEvent to the frame's displayDataPanel1_dataChanged; the
 * end-of-station adapter calls the same method name with its own event type.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

class MeasureMeFrame_displayDataPanel1_clientRestartsStationAdapter implements ClientRestartsStationListener {
	
	private final MeasureMeFrame frame;
	
	MeasureMeFrame_displayDataPanel1_clientRestartsStationAdapter(MeasureMeFrame frame){
		this.frame = frame;
	}
	
		public void dataChanged(ClientRestartsStationEvent e)
		{
			frame.displayDataPanel1_dataChanged(e);
		}
    }
