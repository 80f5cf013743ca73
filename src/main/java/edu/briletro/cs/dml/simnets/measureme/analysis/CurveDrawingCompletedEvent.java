package edu.briletro.cs.dml.simnets.measureme.analysis;

import java.util.EventObject;

/**
 * <p>Title: AnalysisArt</p>
 * <p>Description: Event signalling that a curve has been drawn</p>
 */
public class CurveDrawingCompletedEvent extends EventObject
{
  /**
   * As with EventObject, a null source throws IllegalArgumentException.
   */
  public CurveDrawingCompletedEvent(Object source) {
    super(source);
  }
}
