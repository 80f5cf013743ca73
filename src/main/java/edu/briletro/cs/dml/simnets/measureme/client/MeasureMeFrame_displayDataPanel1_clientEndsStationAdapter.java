/*
 * Passes each ClientEndsStationEvent to the frame's displayDataPanel1_dataChanged; the restart
 * adapter calls the same method name with its own event type.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

class MeasureMeFrame_displayDataPanel1_clientEndsStationAdapter implements ClientEndsStationListener {
	
	private final MeasureMeFrame frame;
	
	MeasureMeFrame_displayDataPanel1_clientEndsStationAdapter(MeasureMeFrame frame){
		this.frame = frame;
	}
	
		public void dataChanged(ClientEndsStationEvent e)
		{
			frame.displayDataPanel1_dataChanged(e);
		}
    }
