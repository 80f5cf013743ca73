package edu.briletro.cs.dml.simnets.measureme.client;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/** This class will store all the top level
 *  parameters necessary for qualifying and using
 *  in other objects. This class can then be passed between
 * applet and it's driver in case arguments change.
 */
public class GuiParameters implements Serializable
{

  /**
   * Hashtable rejects null keys and values, so adding a null throws NullPointerException.
   */
  protected Hashtable parameters = null;

  public GuiParameters()
  {
    parameters = new Hashtable();
  }

  public void addToParameters(String parameterName, Object serializableObject)
  {
    parameters.put(parameterName, serializableObject);
  }

  /** This method should be used for retrieving all
   *  parameter data, use casting for retrieving.
   */

  public Object getParameter(String parameterName)
  {
    // Returns null for an unknown name. Callers cast the result to the type they expect, for
    // example URL for "baseURL".
    return parameters.get(parameterName);
  }

  public Enumeration getParameterNames()
  {
    return parameters.keys();
  }


}
