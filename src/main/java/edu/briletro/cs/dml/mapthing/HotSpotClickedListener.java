/*
 * A callback for GraphicHotSpot clicks, whether on the spot or on its popup item.
 */
package edu.briletro.cs.dml.mapthing;

import java.util.EventListener;

public interface HotSpotClickedListener extends EventListener {
  public void hotSpotClicked(HotSpotClickedEvent e);
}
