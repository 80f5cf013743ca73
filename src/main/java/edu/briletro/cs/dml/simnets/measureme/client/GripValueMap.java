package edu.briletro.cs.dml.simnets.measureme.client;

public class GripValueMap extends ValueMap {

  public GripValueMap()
  {
  }

  public String getMetricUnits()
  {
    return "lbs";
  }

  /**
   * Returns the device value with no unit conversion.
   */
  public Object getActualValue(Short deviceValue)
  {
    // should do some conversion given our units
    return deviceValue;
  }

  public Short getInternalValue(Object actualValue)
  {
    // don't pass any values over, hardcoded for now
    Short s = (Short)actualValue;
    // Clamps the value at 255 to keep it in 8-bit range; negative values pass through unchanged.
    if (s.shortValue() < 255)
      return s;
    else
      return new Short((short)255);
  }
}
