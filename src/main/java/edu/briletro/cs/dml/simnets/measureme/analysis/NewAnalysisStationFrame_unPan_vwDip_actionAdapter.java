/*
 * On each action event, labels the frame's diploma with unPan's valString and the current
 * exhibitor's scan code, then shows it; the label is set first so the diploma appears already
 * filled in.
 */
package edu.briletro.cs.dml.simnets.measureme.analysis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewAnalysisStationFrame_unPan_vwDip_actionAdapter implements ActionListener {
    private final NewAnalysisStationFrame frame;

    NewAnalysisStationFrame_unPan_vwDip_actionAdapter(NewAnalysisStationFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        this.frame.dip.setValueLabel(this.frame.unPan.valString, this.frame.currentExhibitor.getScanCode());
        this.frame.uniShowDiploma();
    }
}
