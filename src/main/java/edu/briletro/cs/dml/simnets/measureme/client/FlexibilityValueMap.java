package edu.briletro.cs.dml.simnets.measureme.client;

//Contains code used to map machine (device) values and actual measured
//values on the client.
public class FlexibilityValueMap extends ValueMap
{
   /**
    * Flexibility from 0 to 22.5 inches is spread over 256 values. That is about 0.0879 inches per
    * step.
    */
   public static final float LOWEST_MEASUREMENT = 0f;
   public static final float HIGHEST_MEASUREMENT = 22.5f;
   //measurement range spread over 256 device values
   public static final float INCHES_PER_BIT = (HIGHEST_MEASUREMENT - LOWEST_MEASUREMENT) / 256;
   
   public FlexibilityValueMap()
   {
   }

   public String getMetricUnits()
   {
      return "in";
   }

   /**
    * The lowest measurement is 0, so there is no offset. Device value 128 is 11.25 inches.
    */
   public Object getActualValue(Short deviceValue)
   {

      return new Float(INCHES_PER_BIT * deviceValue.shortValue());
   }

   //optimized for flexibility value
   public Short getInternalValue(Object actualValue)
   {
      // Takes inches as a Float or a device value as a Short, and the result is clamped to 0..255.
      Short s;
      float bitsPerInch = (float)256/(HIGHEST_MEASUREMENT - LOWEST_MEASUREMENT);
      Float f = null;

      if (actualValue instanceof Float)
         f = (Float)actualValue;
      else
         f = new Float(((Float)getActualValue((Short)actualValue)).floatValue());
      
      //max out and clip if less than xminnavalue
      if (f < LOWEST_MEASUREMENT)
         return new Short((short)0);
      // Exactly 22.5 inches passes this check but rounds to 256, which the next step clamps to
      // 255. Negative values map to 0.
      if (f > HIGHEST_MEASUREMENT)
         return new Short((short)255);

      //scale to device value
      if ( ( s = new Short((short)Math.round(bitsPerInch * f.floatValue()))).shortValue() < 256)
         return s;
      else
         return new Short((short)255);
   }
}
