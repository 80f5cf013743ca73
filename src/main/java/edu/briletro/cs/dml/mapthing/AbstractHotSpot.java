/*
 * Swing component base holding one popup-display flag, initially true, which subclasses share and
 * callers read or replace through the getter and setter.
 */
package edu.briletro.cs.dml.mapthing;

import javax.swing.JComponent;

public class AbstractHotSpot extends JComponent {
    protected Boolean displayPopup = new Boolean(true);

    public AbstractHotSpot() {
    }

    public Boolean getDisplayPopup(){
        return displayPopup;
    }

    public void setDisplayPopup(Boolean newDisplayPopup){
        this.displayPopup = newDisplayPopup;
    }
}
