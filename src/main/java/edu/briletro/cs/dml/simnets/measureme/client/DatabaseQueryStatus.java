/*
 * Dialog with a message and a progress bar that animates in a loop on its own thread while a
 * database lookup runs. The constructor builds and packs the dialog, then starts the thread, which
 * keeps cycling until stop clears the volatile run flag; setError replaces the message text.
 * Showing the dialog is left to the caller.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.Font;
import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class DatabaseQueryStatus extends JDialog implements Runnable {
    JPanel panel1 = new JPanel();
    XYLayout xYLayout1 = new XYLayout();
    JProgressBar jProgressBar1 = new JProgressBar();
    JLabel jLabel1 = new JLabel();
    /**
     * Volatile so the animation thread sees stop() promptly; nothing sets it back to true, so a
     * stopped dialog cannot animate again.
     */
    volatile boolean run = true;

//Construct the dialog
    public DatabaseQueryStatus( Frame frame, String title, boolean modal ) {
        super(frame, title, modal);
        try {
            jbInit();
            pack();
            Thread T = new Thread(this);
            T.start();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }
//Construct the dialog
    public DatabaseQueryStatus() {
        // No owner, an empty title and non-modal.
        this( null , "" , false );
    }
//Component initialization
    void jbInit() throws Exception {
        panel1.setLayout(xYLayout1);
        jLabel1.setFont(new Font("Dialog", 3, 20));
        jLabel1.setText("Looking For Database Values...");
        getContentPane().add(panel1);
        panel1.add(jProgressBar1, new XYConstraints(119, 171, -1, -1));
        panel1.add(jLabel1, new XYConstraints(45, 42, 311, 50));
    }

    public void run(){
        int i = 0;
        while ( run ){
            // The bar's value runs 0, 5, ..., 100 and then wraps to 0, one step per 100 ms, so a
            // full cycle takes about 2.1 seconds.
            if ( i > 100 ) i = 0;
            jProgressBar1.setValue( i );
            i+=5;
            try{ Thread.sleep( 100 ); }
            catch( Exception e ){;}
        }
    }

    public void stop(){
        run = false;
    }

    public void setError( String error ){
            jLabel1.setText( error );
    }
}
