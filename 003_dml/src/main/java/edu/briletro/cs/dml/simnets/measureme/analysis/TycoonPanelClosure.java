package edu.briletro.cs.dml.simnets.measureme.analysis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TycoonPanelClosure implements ActionListener {
    private final TycoonPanel panel;

    TycoonPanelClosure(TycoonPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        this.panel.goBn_actionPerformed();
    }
}
