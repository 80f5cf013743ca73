/*
 * Sets the load cell simulator's data and stop codes, a 5000 ms activity and 300 half-pounds.
 */
package edu.briletro.cs.dml.simnets.measureme.devices;

/** simulates hang time device **/
public class HangTimeSimulator extends LoadCellSimulator {
	public HangTimeSimulator() {
		super();
		DATA_INDICATOR = 3;
		STOP_INDICATOR = 4;
		timeForActivity = 5000;
        halfPounds = 300;
	}
}
