package edu.briletro.cs.dml.simnets.measureme.analysis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TycoonPanelClosure2 implements ActionListener {
    private final TycoonPanel panel;

    TycoonPanelClosure2(TycoonPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        this.panel.calcBn_actionPerformed();
    }
}
