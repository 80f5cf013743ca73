/*
 * Callback interface that receives a FinalAreaSelectedEvent through finalAreaSelected.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

import java.util.EventListener;

public interface FinalAreaSelectedListener extends EventListener
{
   public void finalAreaSelected(FinalAreaSelectedEvent e);
}
