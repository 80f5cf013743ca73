/*
 * Checked exception with no message or cause, so callers must catch or declare it.
 */
package edu.briletro.cs.dml.simnets.measureme.analysis;

public class UnknownClientException extends Exception {

    public UnknownClientException( ) {
        // Leaves both the detail message and the cause null.
        super( );
    }

}
