package edu.briletro.cs.dml.simnets.measureme.client;

import javax.swing.JFrame;

/**
 * Each operation on the administrators list is its own task.
 */
public abstract class AdministrationTask implements Runnable {
    /**
     * Stays the empty string, not null, when the no-argument constructor is used.
     */
    protected String scanCode = "";
    /**
     * Remains null until setGui is called.
     */
    protected JFrame gui = null;

    public AdministrationTask( ) { super( ); }

    public AdministrationTask(String scanCode) { // Constructor
        super( );
        this.scanCode = scanCode;
    }

    public String getScanCode( ) { return scanCode; }

    public void setScanCode(String newScanCode) { scanCode = newScanCode; };

    /**
     * Performs the task; implemented by each concrete task.
     */
    public abstract void run( );

    public void setGui(JFrame newGui) { gui = newGui; };

    public JFrame getGui( ) { return gui; };

}
