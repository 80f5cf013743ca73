/*
 * Callback contract that hands an implementer a single string.
 */
package edu.briletro.cs.dml.simnets.measureme.devices;

public interface ConnectionListener {
  public void callBack(String s);
}
