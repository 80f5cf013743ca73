package edu.briletro.cs.dml.simnets.measureme.analysis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HeroPanelClosure implements ActionListener {
    private final HeroPanel panel;

    HeroPanelClosure(HeroPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.goBn_actionPerformed();
    }
}
