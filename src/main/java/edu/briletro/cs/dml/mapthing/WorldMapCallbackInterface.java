package edu.briletro.cs.dml.mapthing;

/**
 * Told by TheWorldPanel what the visitor chose on the maps: an area that has a map of its own
 * (shown next), or a final area.
 */
public interface WorldMapCallbackInterface {
  /**
   * Called only after TheWorldPanel has already shown the card for area.
   */
  public void areaSelected(String area);

  public void finalAreaSelected(String area);
}
