package edu.briletro.cs.dml.simnets.measureme.client;

//Contains code used to map machine (device) values and actual measured
//values on the client.
public class FootLengthValueMap extends ValueMap
{
   /**
    * Foot lengths from 6 to 18 inches. 256 steps of 0.375/8 = 0.046875 inches cover exactly this
    * 12-inch range.
    */
   public static final float LOWEST_MEASUREMENT = 6.0f;
   public static final float HIGHEST_MEASUREMENT = 18.0f;

   //3/8 of an inch per 8 device values
   public static final float INCHES_PER_BIT = (float).375 / 8;
   
   public FootLengthValueMap()
   {
   }

   public String getMetricUnits()
   {
      return "in";
   }

   /**
    * Device value 0 maps to 6 inches and 128 maps to 12 inches.
    */
   public Object getActualValue(Short deviceValue)
   {
      System.out.println("device value in foot value map: " + deviceValue);

      return new Float(LOWEST_MEASUREMENT + 
                          INCHES_PER_BIT * deviceValue.shortValue());
   }

   //optimized for foot value
   public Short getInternalValue(Object actualValue)
   {
      Short s;
      // 256/12 is about 21.33, the inverse of INCHES_PER_BIT. It is only consistent because both
      // constants describe the same 12-inch span.
      float bitsPerInch = (float)256/(HIGHEST_MEASUREMENT - LOWEST_MEASUREMENT);
      Float f = null;

      System.out.println("Actual inches value passed to footvaluemap: " + actualValue);

      if (actualValue instanceof Float)
         f = (Float)actualValue;
      else
         f = new Float(((Float)getActualValue((Short)actualValue)).floatValue());
      
      //max out and clip if less than or equal to xminnavalue
      if (f <= LOWEST_MEASUREMENT)
         return new Short((short)0);
      // Inches at or below 6.0 map to 0, and inches above 18.0 map to 255.
      if (f > HIGHEST_MEASUREMENT)
         return new Short((short)255);

      //translate down to zero to find slope
      Float Y = new Float(f.floatValue() - LOWEST_MEASUREMENT);
      // For example, 12 inches gives round(6 * 21.33) = 128. A rounded result of 256 is clamped to
      // 255.
      if ( ( s = new Short((short)Math.round(Y.floatValue() * bitsPerInch))).shortValue() < 256)
         return s;
      else
         return new Short((short)255);
   }
}
