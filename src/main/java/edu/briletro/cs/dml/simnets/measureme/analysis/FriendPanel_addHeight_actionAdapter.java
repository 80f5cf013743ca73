/*
 * Forwards each action event unchanged to FriendPanel's add_actionPerformed, the handler the grip,
 * weight and res adapters also call.
 */
package edu.briletro.cs.dml.simnets.measureme.analysis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FriendPanel_addHeight_actionAdapter implements ActionListener {
    private final FriendPanel outer;

    FriendPanel_addHeight_actionAdapter(FriendPanel outer) {
        this.outer = outer;
    }

    public void actionPerformed(ActionEvent e) {
        outer.add_actionPerformed(e);
    }
}
