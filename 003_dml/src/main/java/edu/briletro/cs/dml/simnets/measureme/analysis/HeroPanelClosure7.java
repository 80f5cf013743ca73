package edu.briletro.cs.dml.simnets.measureme.analysis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HeroPanelClosure7 implements ActionListener {
    private final HeroPanel panel;

    HeroPanelClosure7(HeroPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.eventBtn_actionPerformed(e);
    }
}
