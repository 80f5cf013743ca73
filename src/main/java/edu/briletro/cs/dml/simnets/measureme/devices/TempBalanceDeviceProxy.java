/*
 * Proxy that fakes device timing with random sleeps and touches no device. An interrupted sleep is
 * swallowed, so both methods still return normally.
 */
package edu.briletro.cs.dml.simnets.measureme.devices;

import java.beans.PropertyChangeEvent;

public class TempBalanceDeviceProxy extends DeviceProxy{

	
	public void propertyChange(PropertyChangeEvent evt) {
		}
		
		public void waitForDeviceMeasure() throws DeviceFailureException {
			try {
					Thread.sleep((long)(Math.random() * 10000));
			}catch (Exception e) {
				}
		}

		
		public Object measure() throws DeviceFailureException{
			
			// Math.random is below 1, so the pause runs from 0 to 59999 ms, and that same figure
			// is returned as the measurement.
			long templong = (long)(Math.random() * 60000);
			
			try {
					Thread.sleep(templong);
			}catch (Exception e) {
				}
			
			return new Long(templong);
		}
	}
