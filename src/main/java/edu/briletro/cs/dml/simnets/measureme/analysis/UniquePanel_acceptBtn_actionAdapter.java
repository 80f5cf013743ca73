package edu.briletro.cs.dml.simnets.measureme.analysis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Used to connect an ActionListener to a JButton so that when the JButton is
 * pressed the panel's accept_actionPerformed handler is called.
 */
class UniquePanel_acceptBtn_actionAdapter implements ActionListener {
    private final UniquePanel uniquePanel;

    UniquePanel_acceptBtn_actionAdapter(UniquePanel uniquePanel) {
        this.uniquePanel = uniquePanel;
    }

    public void actionPerformed(ActionEvent e) {
        // The event is not forwarded; accept_actionPerformed takes no arguments, so it cannot tell
        // which source fired.
        uniquePanel.accept_actionPerformed( );
    }
}
