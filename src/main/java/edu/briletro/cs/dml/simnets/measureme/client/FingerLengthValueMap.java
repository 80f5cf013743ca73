package edu.briletro.cs.dml.simnets.measureme.client;

//Contains code used to map machine (device) values and actual measured
//values on the client.
public class FingerLengthValueMap extends ValueMap
{
   /**
    * Finger lengths from 1.5 to 6.0 inches are spread over 256 device values. That is 4.5/256, or
    * about 0.0176 inches per step.
    */
   public static final float LOWEST_MEASUREMENT = 1.5f;
   public static final float HIGHEST_MEASUREMENT = 6.0f;

   //measurement range spread over 256 device values
   public static final float INCHES_PER_BIT = (HIGHEST_MEASUREMENT - LOWEST_MEASUREMENT) / 256;
   
   public FingerLengthValueMap()
   {
   }

   public String getMetricUnits()
   {
      return "in";
   }

   /**
    * Device value 0 maps to 1.5 inches, 128 to 3.75, and 255 to about 5.98.
    */
   public Object getActualValue(Short deviceValue)
   {
      System.out.println("device value in finger value map: " + deviceValue);

      return new Float(LOWEST_MEASUREMENT + 
                          INCHES_PER_BIT * deviceValue.shortValue());
   }

   //optimized for finger value
   public Short getInternalValue(Object actualValue)
   {
      // Takes inches as a Float, or a device value as a Short that is first converted to inches.
      // The result is always clamped to 0..255.
      Short s;
      float bitsPerInch = (float)256/(HIGHEST_MEASUREMENT - LOWEST_MEASUREMENT);
      Float f = null;

      System.out.println("Actual inches value passed to fingervaluemap: " + actualValue);

      if (actualValue instanceof Float)
         f = (Float)actualValue;
      else
         f = new Float(((Float)getActualValue((Short)actualValue)).floatValue());
      
      //max out and clip if less than or equal to xminnavalue
      if (f <= LOWEST_MEASUREMENT)
         return new Short((short)0);
      // Inches at or below 1.5 map to 0, and inches above 6.0 map to 255.
      if (f > HIGHEST_MEASUREMENT)
         return new Short((short)255);

      //translate down to zero to find slope
      Float Y = new Float(f.floatValue() - LOWEST_MEASUREMENT);
      // For example, 3.75 inches gives round(2.25 * 56.89) = 128. Values just under 6.0 can round
      // up to 256, which is clamped to 255.
      if ( ( s = new Short((short)Math.round(Y.floatValue() * bitsPerInch))).shortValue() < 256)
         return s;
      else
         return new Short((short)255);
   }
}
