/*
 * Callback that GenderPanel invokes with the chosen gender on each image press.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

import java.util.EventListener;

public interface GenderSelectedListener extends EventListener {
    public void dataChanged(GenderSelectedEvent e);
}
