package edu.briletro.cs.dml.simnets.measureme.client;

public class HangTimeValueMap extends ValueMap {

  /**
   * A hang time of 359 seconds maps to the full-scale value 255.
   */
  protected int uppertime = 359;            // in seconds.

  public HangTimeValueMap()
  {

  }
  // convert the millisecond hang time into bits
  public Short getInternalValue(Object value)
  {
    // this is a gui value, has to be within boundaries of range, so clip at the top
    HangTimeValue htv = (HangTimeValue)value;
    System.out.println("delta: " + htv.getDelta() + " divuded by time " + uppertime * 1000);
    System.out.println((((double)htv.getDelta() / 1000.0) / uppertime) * 255);
    // This uses integer division, so the test is true only when delta is at least 359000 ms.
    // Otherwise the value is scaled and truncated: 179500 ms gives 127.
    if ((htv.getDelta() / (uppertime * 1000)) >= 1)
      return new Short((short)255);
    else
      return new Short((short)((((double)htv.getDelta() / 1000.0) / uppertime) * 255));


  }
  /**
  * On this one we are passed a value in internal units and must return the actual measurement
  * in seconds.  This might be converted to minutes or hours for greater real time readability
  * just make sure getMetricUnits() accounts for this.
  */
  public Object getActualValue(Short deviceValue)
  {
    // This is the inverse scale: 255 gives 359.0 s and 127 gives about 178.8 s.
    return new Float(((deviceValue.shortValue() / 255.0F) * uppertime));
  }

  public String getMetricUnits()
  {
    return "s";
  }

}
