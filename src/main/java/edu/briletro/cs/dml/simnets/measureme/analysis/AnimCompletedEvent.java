package edu.briletro.cs.dml.simnets.measureme.analysis;

import java.util.EventObject;

/**
 * <p>Title: AnalysisArt</p>
 * <p>Description:  Event signalling that an animation has completed </p>
 */
public class AnimCompletedEvent extends EventObject
{
  /**
   * The source must not be null; EventObject rejects it with IllegalArgumentException.
   */
  public AnimCompletedEvent(Object source)
  {
    super(source);
  }

}
