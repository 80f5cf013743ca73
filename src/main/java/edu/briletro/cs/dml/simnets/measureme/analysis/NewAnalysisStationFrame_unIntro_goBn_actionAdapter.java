/*
 * Calls showUnique on the frame given at construction whenever an action event arrives; the
 * event's contents are ignored.
 */
package edu.briletro.cs.dml.simnets.measureme.analysis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewAnalysisStationFrame_unIntro_goBn_actionAdapter implements ActionListener {
    private final NewAnalysisStationFrame frame;

    NewAnalysisStationFrame_unIntro_goBn_actionAdapter(NewAnalysisStationFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        this.frame.showUnique();
    }
}
