package edu.briletro.cs.dml.simnets.measureme.client;

/**
 * Fired when an avatar is selected.
 */
public class AvatarSelectedEvent extends java.util.EventObject {
    public AvatarSelectedEvent(Object o) {
        super(o);
    }
}
