/*
 * Forwards each action event to HeroPanel's eventBtn_actionPerformed, the handler the NBA, fath
 * and prom adapters share.
 */
package edu.briletro.cs.dml.simnets.measureme.analysis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HeroPanel_galaBtn_actionAdapter implements ActionListener {
    private final HeroPanel panel;

    HeroPanel_galaBtn_actionAdapter(HeroPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.eventBtn_actionPerformed(e);
    }
}
