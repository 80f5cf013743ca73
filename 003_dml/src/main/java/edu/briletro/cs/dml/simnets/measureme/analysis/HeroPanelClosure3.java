package edu.briletro.cs.dml.simnets.measureme.analysis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HeroPanelClosure3 implements ActionListener {
    private final HeroPanel panel;

    HeroPanelClosure3(HeroPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.downBn_actionPerformed(e);
    }
}
