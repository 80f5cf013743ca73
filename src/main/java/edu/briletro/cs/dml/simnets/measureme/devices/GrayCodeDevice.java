package edu.briletro.cs.dml.simnets.measureme.devices;

import java.beans.PropertyChangeEvent;

public class GrayCodeDevice extends OSCDevice {


	/**
	 * Default constructor doesn't do much.
	 * 
	 */
	public GrayCodeDevice() {
	
		System.out.println("GrayCodeDevice Constructed");
	}
	
	
	/**
	 * Receive data from device as String object and convert each byte into
	 * a Short object. Store the short value as a string into the queue member
	 * variable so that it can be processed later.
	 * 
	 * @param input Input from the device.
	 */
	public void callBack(String input) {
		
		System.out.println("parm1 length = " + input.length());
		System.out.println("buffer length = " + buffer.length());
		// Bytes left over from the previous call go first so the three-byte sets stay aligned
		// across calls.
		String yetToProcess = buffer + input;
		buffer = "";
		System.out.println("yetToProcess =");
		int lennn = yetToProcess.length();
		// Only whole sets of three are processed now, e.g. 8 bytes leaves a remainder of 2, which
		// is kept for the next call.
		int remainder = lennn%3;
		String tempInput = "";
		int i = 0;
		for ( i = 0; i < yetToProcess.length()-remainder; i++) {
		
			// Positions 0, 3, 6 and so on are command bytes and stay raw; the two data bytes after
			// each are Gray decoded.
			inputShort = new Short((short)yetToProcess.charAt(i));
			
			//Command or control byte doesn't need to be converted
			//from Gray Code.
			if ((i+1)%3 != 1) {
				inputShort = new Short((short)gray_to_binary(inputShort.shortValue()));
			}
		
			tempInput = Short.toString(inputShort.shortValue());
			System.out.println("byte" + i + " = " + inputShort);
			queue.push(tempInput);
			
			//Notify listeners once a full command + two data bytes set is queued.
			if ((i+1)%3 == 0) {
			
				// Fires once per complete set. Old and new values differ so the event is not
				// suppressed as a no-change.
				propertyChangeListeners.firePropertyChange(new PropertyChangeEvent(this, "devStr", new Boolean(true), new Boolean(false)));
			}
			
		}
		
		System.out.println("storing " + remainder + " bytes in buffer");
		// The buffer was emptied above, so it now holds only the trailing partial set.
		buffer = buffer.concat(yetToProcess.substring(yetToProcess.length()-remainder));
	}


	/**
	 * Translate an integer from Gray Code to regular binary.
	 *
	 * @param grayNumber The Gray Code number to translate.
	 * @return The binary equivalent of the number passed in.
	 */
	protected int gray_to_binary (int grayNumber) {
	
		int binNumber;
		int n, j;
	
		// Decodes bit by bit: each output bit is the previous output bit XOR this input bit, e.g.
		// Gray 110 (6) gives 100 (4).
		String tempGrayNumber = Integer.toBinaryString(grayNumber);
		n = tempGrayNumber.length();
	
		String tempBinNumber = "";  //First bit is always the same.
	
		j = tempGrayNumber.charAt(0);
		tempBinNumber += tempGrayNumber.charAt(0);
	
		for ( j = 1; j < n; j++) {
		
			 // XOR of the chars '0' and '1' gives the int 0 or 1, which is appended as a digit.
			 tempBinNumber += tempBinNumber.charAt(j-1) ^ tempGrayNumber.charAt(j);
		}
	
		binNumber = Integer.valueOf(tempBinNumber, 2).intValue();
		return binNumber;
	}
	
	/**
	 * Why not describe ourselves.
	 */
	public String toString() {
		
		return super.toString() + " Gray Code Device ";
	}
	
	/**
	 * This function is a tricky one. How to synchronize with the incoming data?
	 * One method is to sleep a known amount of time and read the buffer mod 3 times.
	 * 
	 * I'm not sure which techique to use yet, for now just return true.
	 */
	public boolean syncDevice() {
	
		// Always reports synchronised; alignment relies on the three-byte buffering in callBack.
		return true;
	}

	/**
	 * Simple main method to test out the gray to binary routines.
	 */
	public static void main(String args[]) {
	
		GrayCodeDevice d = new GrayCodeDevice();
		
		// Gray 111111 (63) decodes to 42, and Gray 1000000 (64) decodes to 127.
		System.out.println(d.gray_to_binary(63));
		System.out.println(d.gray_to_binary(64));
	}
}
