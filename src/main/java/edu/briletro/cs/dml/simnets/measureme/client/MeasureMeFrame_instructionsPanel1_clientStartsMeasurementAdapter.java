/*
 * Relays each ClientStartsMeasurementEvent straight to the frame's general fireDataChanged call,
 * rather than to a panel-specific handler as the other frame adapters do.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

class MeasureMeFrame_instructionsPanel1_clientStartsMeasurementAdapter implements ClientStartsMeasurementListener {
	
	private final MeasureMeFrame frame;
	
	MeasureMeFrame_instructionsPanel1_clientStartsMeasurementAdapter(MeasureMeFrame frame){
		this.frame = frame;
	}
	
	public void dataChanged(ClientStartsMeasurementEvent e)
		{
			frame.fireDataChanged(e);
		}
	}
