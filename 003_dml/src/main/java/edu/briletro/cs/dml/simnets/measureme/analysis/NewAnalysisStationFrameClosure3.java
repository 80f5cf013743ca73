package edu.briletro.cs.dml.simnets.measureme.analysis;

import edu.briletro.cs.dml.simnets.measureme.client.AdminRequestEvent;
import edu.briletro.cs.dml.simnets.measureme.client.AdminRequestListener;

class NewAnalysisStationFrameClosure3 implements AdminRequestListener {
    private final NewAnalysisStationFrame frame;

    NewAnalysisStationFrameClosure3(NewAnalysisStationFrame frame) {
        this.frame = frame;
    }

    public void dataChanged(AdminRequestEvent e) {
        this.frame.kkh_dataChanged(e);
    }
}
