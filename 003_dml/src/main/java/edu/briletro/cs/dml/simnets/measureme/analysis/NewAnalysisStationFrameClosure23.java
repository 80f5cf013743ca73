package edu.briletro.cs.dml.simnets.measureme.analysis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewAnalysisStationFrameClosure23 implements ActionListener {
    private final NewAnalysisStationFrame frame;

    NewAnalysisStationFrameClosure23(NewAnalysisStationFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        this.frame.showUnique_actionPerformed();
    }
}
