package edu.briletro.cs.dml.simnets.measureme.analysis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewAnalysisStationFrameClosure21 implements ActionListener {
    private final NewAnalysisStationFrame frame;

    NewAnalysisStationFrameClosure21(NewAnalysisStationFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        this.frame.showTycoon_actionPerformed();
    }
}
