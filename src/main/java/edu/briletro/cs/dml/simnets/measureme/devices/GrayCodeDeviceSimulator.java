package edu.briletro.cs.dml.simnets.measureme.devices;

public abstract class GrayCodeDeviceSimulator extends NDADeviceSimulator {

	
	/**
	 * Convert a <b>binary</b> number to it's equivalent
	 * <b>Gray Code</b> number.
	 *
	 * @param binNumber The binary number to convert.
	 * @return The Gray Code number.
	 */
	public static int binary_to_gray (int binNumber) {

		int grayNumber;
	
		// Gray code is n XOR (n >> 1), e.g. 4 (100) becomes 6 (110), which gray_to_binary turns
		// back into 4.
		grayNumber = binNumber >> 1;
		grayNumber = binNumber ^ grayNumber;
		return grayNumber;
	}
}
