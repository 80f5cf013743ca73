package edu.briletro.cs.dml.simnets.measureme.analysis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TycoonPanelClosure6 implements ActionListener {
    private final TycoonPanel panel;

    TycoonPanelClosure6(TycoonPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        this.panel.downBn_actionPerformed(e);
    }
}
