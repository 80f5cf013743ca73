/*
 * Checked exception with an optional message, caught by the accessors when locating a lookup
 * service fails.
 */
package edu.briletro.cs.dml.simnets.measureme.server;

public class JiniUtilException extends Exception {

    public JiniUtilException() {
    }
    
    public JiniUtilException(String s) {
        super(s);
    }

}
