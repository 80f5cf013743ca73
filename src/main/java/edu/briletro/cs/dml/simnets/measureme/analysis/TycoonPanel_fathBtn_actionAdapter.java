/*
 * Forwards each action event to TycoonPanel's eventBtn_actionPerformed, the handler the NBA, gala
 * and prom adapters also use.
 */
package edu.briletro.cs.dml.simnets.measureme.analysis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TycoonPanel_fathBtn_actionAdapter implements ActionListener {
    private final TycoonPanel panel;

    TycoonPanel_fathBtn_actionAdapter(TycoonPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        this.panel.eventBtn_actionPerformed(e);
    }
}
