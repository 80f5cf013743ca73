package edu.briletro.cs.dml.simnets.measureme.client;

public class HandSpanValueMap extends ValueMap {
  // measurement range in our sensors real units.
  public static final float LOWEST_MEASUREMENT = 4F;
  public static final float HIGHEST_MEASUREMENT = 12F;
  // units of real resolution for an 8 bit reading
  // over the 8 inch measurement range
  public static final float INCHES_PER_BIT = .03125F;

  public HandSpanValueMap()
  {

  }

  /**
  * The units of measure for the internal number system
  *
  */
  public String getMetricUnits()
  {
    return "in";
  }

  public Object getActualValue(Short deviceValue)
  {
    System.out.println("device value in hand value map: " + deviceValue);
    // offset by the lowest measurement, then scale the bits to inches
    return new Float(LOWEST_MEASUREMENT + ((float)deviceValue.shortValue() * INCHES_PER_BIT));
  }

  /**
  * Converts an actual value in inches (or a raw Short device value) into an internal value
  * ranging from 0 to 255 for an 8 bit resolution.
  */
  public Short getInternalValue(Object actualValue)
  {
    // This must stay equal to 1 / INCHES_PER_BIT for round trips to match.
    float bitsPerInch = 32F;   // over the 4 -> 12 inch range
    System.out.println("Actual inches value passed to handspanmap: " + actualValue);
    Float f = null;
    Short s = null;
    if (actualValue instanceof Float) {
      f = (Float)actualValue;
    }
    else
      f = new Float(((Float)getActualValue((Short)actualValue)).floatValue());

    if (f.floatValue() <= LOWEST_MEASUREMENT) {
      s = new Short((short)0);
      return s;
    }
    else if (f.floatValue() > HIGHEST_MEASUREMENT) {
      // we clip it.
      s = new Short((short)255);
      return s;
    }
    f = new Float(f.floatValue() - LOWEST_MEASUREMENT);
    // For example, 8.0 in gives 4.0 * 32 = 128. Exactly 12.0 in gives 256, which the check below
    // clamps to 255.
    s = new Short((short)(Math.round(f.floatValue() * bitsPerInch)));
    if (s.shortValue() < 256)
      return s;
    else
      return new Short((short)255);
  }


}
