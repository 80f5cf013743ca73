/*
 * Turns each action event into a call to TycoonPanel's goBn_actionPerformed; the event is dropped,
 * as that method takes none.
 */
package edu.briletro.cs.dml.simnets.measureme.analysis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TycoonPanel_goBn_actionAdapter implements ActionListener {
    private final TycoonPanel panel;

    TycoonPanel_goBn_actionAdapter(TycoonPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        this.panel.goBn_actionPerformed();
    }
}
