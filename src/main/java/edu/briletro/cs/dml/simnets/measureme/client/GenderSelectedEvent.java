/*
 * Event whose source is the selected gender code, such as "M" or "F".
 */
package edu.briletro.cs.dml.simnets.measureme.client;

import java.util.EventObject;

public class GenderSelectedEvent extends EventObject {
  public GenderSelectedEvent(Object source)
  {
    super(source);
  }
}
