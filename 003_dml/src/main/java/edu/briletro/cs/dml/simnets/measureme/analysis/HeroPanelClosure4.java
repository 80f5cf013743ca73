package edu.briletro.cs.dml.simnets.measureme.analysis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HeroPanelClosure4 implements ActionListener {
    private final HeroPanel panel;

    HeroPanelClosure4(HeroPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.upBn_actionPerformed(e);
    }
}
