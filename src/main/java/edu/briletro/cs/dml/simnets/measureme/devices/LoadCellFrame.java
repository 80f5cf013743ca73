package edu.briletro.cs.dml.simnets.measureme.devices;

import javax.swing.JFrame;
import javax.swing.JProgressBar;

/**
 * Shows the readings of the device test programs on a progress bar.
 *
 * @see LoadCellTest
 * @see GrayCodeTest
 */
public class LoadCellFrame extends JFrame {

    /**
     * LoadCellTest sets this bar's value directly, so the field is left package-visible.
     */
    JProgressBar jProgressBar1 = new JProgressBar();

    public LoadCellFrame() {
        super("Device Test");
        jProgressBar1.setStringPainted(true);
        getContentPane().add(jProgressBar1);
        setSize(400, 100);
        // Closing the window exits the JVM, which also stops the device send loop.
        setDefaultCloseOperation(EXIT_ON_CLOSE);
    }
}
