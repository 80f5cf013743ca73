package edu.briletro.cs.dml.simnets.measureme.analysis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Used to connect an ActionListener to a toggle so that when it is
 * pressed the panel's togg_actionPerformed handler is called.
 */
class UniquePanel_age_actionAdapter implements ActionListener {
    private final UniquePanel uniquePanel;

    UniquePanel_age_actionAdapter(UniquePanel uniquePanel) {
        this.uniquePanel = uniquePanel;
    }

    public void actionPerformed(ActionEvent e) {
        // Age, county and gender toggles share one handler that gets no event, so it cannot tell
        // which toggle changed.
        uniquePanel.togg_actionPerformed( );
    }
}
