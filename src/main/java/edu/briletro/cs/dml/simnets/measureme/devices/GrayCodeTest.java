package edu.briletro.cs.dml.simnets.measureme.devices;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.UIManager;

public class GrayCodeTest {
	private GrayCodeDevice grayCodeDevice;
	private GrayCodeDeviceProxy gcdp = null;
	private String readData;
	boolean packFrame = false;
	Vector v = new Vector();
	private int i;
	LoadCellFrame frame = new LoadCellFrame();

	
	//Construct the JFrame
	public GrayCodeTest() throws DeviceFailureException {

		//Gray Code Device
		grayCodeDevice = new FootLengthDevice();

		
		//Validate frames that have preset sizes
		//Pack frames that have useful preferred size info, e.g. from their layout.
		if (packFrame) {
			frame.pack();
		}
		else {
			frame.validate();
		}

		//Center the JFrame window.
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Clamped to the screen size so the centring offsets below never go negative.
		Dimension frameSize = frame.getSize();
		if (frameSize.height > screenSize.height) {
			frameSize.height = screenSize.height;
		}
		
		if (frameSize.width > screenSize.width) {
			frameSize.width = screenSize.width;
		}
		
		frame.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);

		
		//Show the JFrame.
		frame.setVisible(true);
		frame.jProgressBar1.setValue(0);
	}

	
	/**
	 * Method to test the gray code device.
	 * Repeatedly read measurements from it and show each
	 * value (except 233) on the JFrame's progress bar.
	 */
	public void doTest() {
	
		//Reset the vector member of this class
		v.removeAllElements();
		
		//Merge the GrayCodeDevice object into the GrayCodeDeviceProxy object
		gcdp = new FootLengthDeviceProxy(grayCodeDevice);
		try {
		
			// Runs until a measurement throws; the exception ends the test.
			while (true) {
			
				gcdp.waitForDeviceMeasure();
				Short s = (Short)gcdp.measure();

				// A reading of 233 is skipped and the bar keeps its last value.
				if (s.shortValue() != 233) {
				
					// Scales 0-255 onto a 0-100 bar, e.g. 128 / 2.55 rounds to 50.
					frame.jProgressBar1.setValue((int)Math.round(s.shortValue() / 2.55));
				}
			}
		}
			
		catch (Exception e) {
		
			e.printStackTrace();
		}
	}

	
	//Main method
	public static void main(String[] args) {
		
		GrayCodeTest vLoadCellTest = null;
		
		// If the system look and feel can't be set, the default one is used.
		try {
			
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		
		catch(Exception e) {
		}

		try {
			vLoadCellTest = new GrayCodeTest();
			
			System.out.println("Doing Test");
			vLoadCellTest.doTest();
		}
		
		catch(Exception e) {
			
			e.printStackTrace();
		}
	}
}
