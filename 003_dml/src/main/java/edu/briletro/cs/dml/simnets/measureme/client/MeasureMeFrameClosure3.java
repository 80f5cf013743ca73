package edu.briletro.cs.dml.simnets.measureme.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MeasureMeFrameClosure3 implements ActionListener {
	
	private final MeasureMeFrame frame;
	
	MeasureMeFrameClosure3(MeasureMeFrame frame){
		this.frame = frame;
	}
	
	public void actionPerformed(ActionEvent e)
		{
			frame.introAnimBn_actionPerformed(e);
		}
	}
