/*
 * Space entry that wraps an Exhibitor and copies its scan code into exhibitorScanID, so a template
 * with only that field set can match one visitor; null template fields match anything.
 */
package edu.briletro.cs.dml.simnets.measureme.server;

import net.jini.core.entry.Entry;

public class ExhibitorWrapper implements Entry {

	public Exhibitor exhibitor = null;
	public String exhibitorScanID = null;
	
	public ExhibitorWrapper() {
		
	}
	
	public ExhibitorWrapper(Exhibitor exhibitor) {
		this.exhibitor = exhibitor;
		this.exhibitorScanID = exhibitor.getScanCode();
	}
	
	public void setExhibitor(Exhibitor exhibitor) {
		this.exhibitor = exhibitor;
		this.exhibitorScanID = exhibitor.getScanCode();
	}
	
	
	public Exhibitor getExhibitor() {
		return exhibitor;
	}

	public String toString() {
		return "ExhibitorWrapper " + exhibitorScanID;
	}
}
