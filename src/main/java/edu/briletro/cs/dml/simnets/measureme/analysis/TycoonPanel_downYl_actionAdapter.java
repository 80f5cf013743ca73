/*
 * Forwards each action event unchanged to TycoonPanel's downBn_actionPerformed, the same handler
 * the downBl adapter calls.
 */
package edu.briletro.cs.dml.simnets.measureme.analysis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TycoonPanel_downYl_actionAdapter implements ActionListener {
    private final TycoonPanel panel;

    TycoonPanel_downYl_actionAdapter(TycoonPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        this.panel.downBn_actionPerformed(e);
    }
}
