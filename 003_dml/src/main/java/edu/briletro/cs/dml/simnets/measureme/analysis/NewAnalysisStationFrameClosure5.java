package edu.briletro.cs.dml.simnets.measureme.analysis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewAnalysisStationFrameClosure5 implements ActionListener {
    private final NewAnalysisStationFrame frame;

    NewAnalysisStationFrameClosure5(NewAnalysisStationFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        this.frame.dip.setValueLabel(this.frame.unPan.valString, this.frame.currentExhibitor.getScanCode());
        this.frame.uniShowDiploma();
    }
}
