package edu.briletro.cs.dml.simnets.measureme.devices;

public class FlexibilitySimulator extends GrayCodeDeviceSimulator {

	protected String getDefaultValue() {
		// 5 inches / 0.087890625 = 56.9, rounded to 57 ticks.
		return compute(new Float(5.0f));
	}

	protected String compute(Object userValue) {
	
		//Have "inches" passed in as an Object, here I'll unpack it
		//and cast it down to what it really is - a Float.
		float lengthInInches = ((Float)userValue).floatValue();
		
		//Do function of counts-to-inches and vs. versa
		//to arrive at this number (int or short).
		//Keep in mind about mapping from 0 -> 0, not 0 -> 1.
		float adjustedLengthInInches = lengthInInches-0.0f;
		
		//Device's accuracy is 128 bits per 11.25".
		//Given a number of inches, figure out how many
		//of 128ms slices there are in that number of inches.
		//This gives you a gagge count, or what the device
		//thinks of what the slider was moved to on the system.
		//Keep in mind about mapping from 0 -> 0, not 0 -> 1.
		short ticks = (short)Math.round(adjustedLengthInInches/0.087890625f);
		
		// No base offset and no flip for this device.
		short adjustedTicks = ticks;
		
		// Three chars: command, then high and low data bytes of the tick count. The high byte is 0
		// up to 22.4 inches (255 ticks).
		char[] commandAndDataArray = new char[3];

		//Command Byte -- zero this out.
		// - since we're in a perfect world here,
		//   we don't need to emulate the problem cases.
		// - we're in a perfect world :)
		commandAndDataArray[0] = (char)0;
		System.out.println("Command byte: " + (short)(commandAndDataArray[0]));

		//First Data Byte
		commandAndDataArray[1] = (char)GrayCodeDeviceSimulator.binary_to_gray(adjustedTicks>>8);
		System.out.println("First data byte: " + (short)commandAndDataArray[1]);

		//Second Data Byte
		commandAndDataArray[2] = (char)GrayCodeDeviceSimulator.binary_to_gray(adjustedTicks & 0xFF);
		System.out.println("Second data byte: " + (short)commandAndDataArray[2]);
		
		//Convert this commandAndDataArray to a string.
		String commandAndDataString = new String(commandAndDataArray);
		
		//Debugging info
		System.out.println("Command and data as a string: " + commandAndDataString);
		
		return commandAndDataString;
	}
}
