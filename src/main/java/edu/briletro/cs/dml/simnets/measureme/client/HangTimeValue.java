/*
 * Holds one hang-time measurement as start and end times plus a weight; getDelta returns their
 * difference, so times of 1000 and 3500 give 2500.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

public class HangTimeValue {

  long startTime, endTime;
  float weight;

  public HangTimeValue(long startTime, long endTime, float weight)
  {
    this.startTime = startTime;
    this.endTime = endTime;
    this.weight = weight;
  }

  public long getDelta()
  {
    return this.endTime - this.startTime;
  }

  public float getWeight()
  {
    return weight;
  }

  public String toString()
  {
    return "HangTimeValue| delta:" + this.getDelta() +
    " weight: " + this.weight;
  }
}
