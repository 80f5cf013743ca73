/*
 * Shows a modal dialog with a color chooser and a single button that only hides the dialog. The
 * caller shows the dialog, and once it is hidden reads the chosen color through getColor.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class PickColorDialog extends JDialog {
    JPanel panel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JColorChooser jColorChooser1 = new JColorChooser();
    JButton pickBn = new JButton();

    /**
     * jbInit overrides the arguments, setting the title to "Choose Color" and modal to true. pack
     * runs after jbInit so the window is sized to the chooser and button.
     */
    public PickColorDialog(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        try {
            jbInit();
            pack();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public PickColorDialog() {
        this(null, "", false);
    }
    void jbInit() throws Exception {
        panel1.setLayout(borderLayout1);
        this.setResizable(false);
        this.setTitle("Choose Color");
        this.setModal(true);
        pickBn.setForeground(Color.magenta);
        pickBn.setText("Press this button when you have picked your favorite color!");
        pickBn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                pickBn_actionPerformed(e);
            }
        });
        this.getContentPane().add(panel1);
        panel1.add(jColorChooser1, BorderLayout.NORTH);
        panel1.add(pickBn, BorderLayout.SOUTH);
    }
    /**
     * Hiding rather than disposing lets the caller's setVisible(true) return and leaves the dialog
     * and its chosen color available for reuse.
     */
    void pickBn_actionPerformed(ActionEvent e) {
        this.setVisible(false);

    }
    
    /**
     * Returns whatever the chooser currently holds, including when the window was closed without
     * pressing the button.
     */
    public Color getColor(){
        return jColorChooser1.getColor();
    }
}
