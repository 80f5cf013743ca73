package edu.briletro.cs.dml.simnets.measureme.analysis;

import java.util.EventListener;

/**
 * <p>Title: AnalysisArt</p>
 * <p>Description: This interface connects an object that animates with an
 * object that waits for the animation to finish.
 * The listener implements animDone(), which is called with the
 * AnimCompletedEvent once the animation is done.
 * </p>
 */


public interface AnimCompletedListener extends EventListener
{
  /**
   * Receives the event whose source is the object the animator passed when it built the event.
   */
  public void animDone(AnimCompletedEvent event);
}
