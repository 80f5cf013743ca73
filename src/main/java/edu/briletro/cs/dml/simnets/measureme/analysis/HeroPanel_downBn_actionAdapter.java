/*
 * Forwards each action event unchanged to HeroPanel's downBn_actionPerformed; it keeps only the
 * panel given at construction.
 */
package edu.briletro.cs.dml.simnets.measureme.analysis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HeroPanel_downBn_actionAdapter implements ActionListener {
    private final HeroPanel panel;

    HeroPanel_downBn_actionAdapter(HeroPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.downBn_actionPerformed(e);
    }
}
