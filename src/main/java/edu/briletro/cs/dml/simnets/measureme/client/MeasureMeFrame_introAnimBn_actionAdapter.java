/*
 * ActionListener that hands each ActionEvent unchanged to the frame's introAnimBn_actionPerformed
 * handler; the target frame is set once at construction and never replaced.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MeasureMeFrame_introAnimBn_actionAdapter implements ActionListener {
	
	private final MeasureMeFrame frame;
	
	MeasureMeFrame_introAnimBn_actionAdapter(MeasureMeFrame frame){
		this.frame = frame;
	}
	
	public void actionPerformed(ActionEvent e)
		{
			frame.introAnimBn_actionPerformed(e);
		}
	}
