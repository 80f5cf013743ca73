/*
 * An event whose source is the hot spot that was clicked.
 */
package edu.briletro.cs.dml.mapthing;

import java.util.EventObject;

public class HotSpotClickedEvent extends EventObject {
  public HotSpotClickedEvent(Object source) {
    super(source);
  }
}
