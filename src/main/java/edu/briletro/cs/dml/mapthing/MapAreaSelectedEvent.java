/*
 * Event for a map-area selection; MapAreaPanel uses the area's name as its source.
 */
package edu.briletro.cs.dml.mapthing;

import java.util.EventObject;

public class MapAreaSelectedEvent extends EventObject {
	public MapAreaSelectedEvent(Object source) {
		super(source);
	}
} // MapAreaSelectedEvent
