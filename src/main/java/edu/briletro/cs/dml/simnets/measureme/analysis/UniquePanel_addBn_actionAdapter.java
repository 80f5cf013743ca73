package edu.briletro.cs.dml.simnets.measureme.analysis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Used to connect an ActionListener to a JButton so that when the JButton is
 * pressed the event is passed to the panel's addBn_actionPerformed handler.
 */
class UniquePanel_addBn_actionAdapter implements ActionListener {
    private final UniquePanel uniquePanel;

    UniquePanel_addBn_actionAdapter(UniquePanel uniquePanel) {
        this.uniquePanel = uniquePanel;
    }

    public void actionPerformed(ActionEvent e) {
        // The event is passed through unchanged, unlike the accept, up and down adapters, which
        // drop it.
        uniquePanel.addBn_actionPerformed(e);
    }

}
