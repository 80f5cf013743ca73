package edu.briletro.cs.dml.simnets.measureme.analysis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewAnalysisStationFrameClosure6 implements ActionListener {
    private final NewAnalysisStationFrame frame;

    NewAnalysisStationFrameClosure6(NewAnalysisStationFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        this.frame.showHero();
    }
}
