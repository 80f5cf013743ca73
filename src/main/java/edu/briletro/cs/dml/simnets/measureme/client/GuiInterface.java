package edu.briletro.cs.dml.simnets.measureme.client;

import edu.briletro.cs.dml.simnets.measureme.server.Exhibitor;

import java.util.Vector;

/**
* This interface defines an external interface available to help drive the gui.  Most of the
* usable methods for this are contained in the base starting class of the gui.  However,
* sometimes there is a need to orchestrate the flow between events even if the events are from
* different classes.  An example of a gui flip to a non traditional state would be if it's
* desired when the user selects a bar graph representing the overall MM number to display the
* hint flips and animate their flip on the results panel.  Thus the results panel must be
* notified, the gui flipped to, and an ability to flip one component of the gui to another(hint)
*/
public interface GuiInterface {

  /**
   * Each flipTo method switches the visible gui state. This lets code in other classes drive the
   * flow between panels.
   */
  public void flipToMainIntro();
  public void flipToDemographicsCollection();                       // will cycle through all demographics collection states
  public void flipToTeaching();
  public void flipToCollectData();
  public void flipToShowResults();
  public void flipToCollectGuide();
  /**
   * These show single demographic steps. In contrast, flipToDemographicsCollection cycles through
   * all of them.
   */
  public void flipToCollectLocation();
  public void flipToCollectAge();
  public void flipToCollectGender();
  public void flipToEndPanel(Exhibitor exhibitor, Vector results);	// to be used for exhibitor post processing
  public void showResults(Short[] results, short targetValue, short otherMeasurement); // Intended to display results with optional over layed information

}
