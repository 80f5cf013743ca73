/*
 * Callback that MapAreaPanel calls once per hot-spot click.
 */
package edu.briletro.cs.dml.mapthing;

import java.util.EventListener;

public interface MapAreaSelectedListener extends EventListener {
	public void mapAreaSelected(MapAreaSelectedEvent e);
} // MapAreaSelectedListener
