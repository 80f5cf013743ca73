package edu.briletro.cs.dml.simnets.measureme.analysis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FriendPanelClosure7 implements ActionListener {
    private final FriendPanel outer;

    FriendPanelClosure7(FriendPanel outer) {
        this.outer = outer;
    }

    public void actionPerformed(ActionEvent e) {
        outer.genderSel();
    }
}
