/*
 * Forwards each action event unchanged to TycoonPanel's upBn_actionPerformed, the same handler the
 * upYl adapter calls.
 */
package edu.briletro.cs.dml.simnets.measureme.analysis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TycoonPanel_upBl_actionAdapter implements ActionListener {
    private final TycoonPanel panel;

    TycoonPanel_upBl_actionAdapter(TycoonPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        this.panel.upBn_actionPerformed(e);
    }
}
