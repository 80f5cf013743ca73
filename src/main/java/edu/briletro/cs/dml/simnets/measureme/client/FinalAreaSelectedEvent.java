/*
 * Event carrying only its source, delivered through FinalAreaSelectedListener.finalAreaSelected.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

import java.util.EventObject;

public class FinalAreaSelectedEvent extends EventObject
{
   public FinalAreaSelectedEvent(Object source)
   {
      super(source);
   }
}
