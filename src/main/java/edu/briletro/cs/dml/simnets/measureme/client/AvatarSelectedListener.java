package edu.briletro.cs.dml.simnets.measureme.client;

/**
 * An AvatarSelectedListener is notified of an AvatarSelectedEvent.
 */
public interface AvatarSelectedListener extends java.util.EventListener {
    void avatarSelection(AvatarSelectedEvent e);
}
