/*
 * Forwards move, resize and hide events to the frame's matching this_component methods;
 * componentShown is not overridden, so ComponentAdapter's empty default ignores show events.
 */
package edu.briletro.cs.dml.simnets.measureme.analysis;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class NewAnalysisStationFrame_this_componentAdapter extends ComponentAdapter {
    private final NewAnalysisStationFrame frame;

    NewAnalysisStationFrame_this_componentAdapter(NewAnalysisStationFrame frame) {
        this.frame = frame;
    }

    public void componentMoved(ComponentEvent e) {
        this.frame.this_componentMoved(e);
    }

    public void componentResized(ComponentEvent e) {
        this.frame.this_componentResized(e);
    }

    public void componentHidden(ComponentEvent e) {
        this.frame.this_componentHidden(e);
    }
}
