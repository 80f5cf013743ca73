package edu.briletro.cs.dml.simnets.measureme.analysis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Used to connect an ActionListener to a JButton so that when the JButton is
 * pressed the panel's downBn_actionPerformed handler is called.
 */
class UniquePanelClosure2 implements ActionListener {
    private final UniquePanel uniquePanel;

    UniquePanelClosure2(UniquePanel uniquePanel) {
        this.uniquePanel = uniquePanel;
    }

    public void actionPerformed(ActionEvent e) {
        uniquePanel.downBn_actionPerformed( );
    }
}
