/*
 * Receives admin request notices and hands each AdminRequestEvent unchanged to the frame's
 * kkh_dataChanged, so the frame itself decides how to react.
 */
package edu.briletro.cs.dml.simnets.measureme.analysis;

import edu.briletro.cs.dml.simnets.measureme.client.AdminRequestEvent;
import edu.briletro.cs.dml.simnets.measureme.client.AdminRequestListener;

class NewAnalysisStationFrame_kkh_adminRequestAdapter implements AdminRequestListener {
    private final NewAnalysisStationFrame frame;

    NewAnalysisStationFrame_kkh_adminRequestAdapter(NewAnalysisStationFrame frame) {
        this.frame = frame;
    }

    public void dataChanged(AdminRequestEvent e) {
        this.frame.kkh_dataChanged(e);
    }
}
