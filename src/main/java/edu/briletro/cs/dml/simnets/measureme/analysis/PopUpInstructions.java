package edu.briletro.cs.dml.simnets.measureme.analysis;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/**
 * White bordered panel showing read-only centered text, with an OK button that hides it.
 */
public class PopUpInstructions extends JPanel {
    JTextPane instr = new JTextPane();
    XYLayout xYLayout1 = new XYLayout();
    JButton cmdOK = new JButton("OK");

    public PopUpInstructions() {
        xYLayout1.setWidth(200);
        xYLayout1.setHeight(260);
        setLayout(xYLayout1);
        setBackground(Color.white);
        setBorder(BorderFactory.createLineBorder(Color.black));
        add(instr, new XYConstraints(10, 10, 180, 200));
        // The button is centered in the default width: 65 + 70/2 = 100.
        add(cmdOK, new XYConstraints(65, 230, 70, 20));
        cmdOK.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                OK_pressed();
            }
        });
    }

    void setText(String iTxt) {
        // setup the attributes for the text paragraph formatting
        SimpleAttributeSet centerAlign = new SimpleAttributeSet();
        StyleConstants.setAlignment(centerAlign, StyleConstants.ALIGN_CENTER);

        // setup the attributes for the text character formatting(outside)
        SimpleAttributeSet charStyle1 = new SimpleAttributeSet();
        StyleConstants.setFontFamily(charStyle1, "Times New Roman");
        StyleConstants.setFontSize(charStyle1, 16);

        // get the JTextPane's (the component view) associated DefaultStyledDocument (the
        // model view).
        Document contentModel = instr.getDocument();

        // set the formatting attribute
        instr.setParagraphAttributes(centerAlign, true);
        // Disabled so the user cannot edit the instructions.
        instr.setEnabled(false);
        // scrap the current content and insert the selected formatted content
        try {

            // remove the current content
            contentModel.remove((int) 0, contentModel.getLength());

            // insert the selected text providing the attributes for the
            // character formatting(outside)
            contentModel.insertString(
                    contentModel.getLength(), iTxt, charStyle1);

        } catch (Exception e) {
            // On failure the pane may be left empty or partly filled.
            e.printStackTrace();
        }
    }

    void OK_pressed() {
        // Only hides the panel, so it can be shown again later.
        setVisible(false);
    }

    /**
     * With w=200 and h=260 this gives the constructor layout: text 180x200 at (10,10) and button
     * at (65,230).
     */
    void setDim(int w, int h) {
        xYLayout1.setWidth(w);
        xYLayout1.setHeight(h);
        add(instr, new XYConstraints(10, 10, w - 20, h - 60));
        add(cmdOK, new XYConstraints((w / 2) - 35, h - 30, 70, 20));
    }
}
