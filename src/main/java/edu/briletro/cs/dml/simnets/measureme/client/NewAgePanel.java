/*
 * Shows a two-digit age picker, tens digit on the left and ones digit on the right, each with its
 * own up and down arrow buttons, and a done button. The arrow handlers change one digit at a time
 * within 0 to 9 and never let the display read 00, so the age shown stays between 1 and 99.
 * Pressing done builds an AgeSelectedEvent from the combined digits, sends it to every registered
 * AgeSelectedListener, then puts the display back to 01.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class NewAgePanel extends JPanel {
    XYLayout xYLayout1 = new XYLayout();
    JLabel jLabel1 = new JLabel();
    JLabel lastNumLabel = new JLabel();
    JLabel firstNumLabel = new JLabel();
    JButton upBn1 = new JButton();
    JButton dnBn1 = new JButton();
    JButton upBn2 = new JButton();
    JButton dnBn2 = new JButton();
    ImageIcon upBnIcon=null;
    ImageIcon dnBnIcon=null;
    ImageIcon upBnRolloverIcon=null;
    ImageIcon dnBnRolloverIcon=null;
    ImageIcon doneIcon=null;
    JButton doneBn = new JButton();
    /**
     * Null until the first listener is added; add and remove swap in a fresh copy rather than
     * editing this Vector in place.
     */
    private transient Vector ageSelectedListeners;
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    TitledBorder titledBorder1;
    /**
     * Source of the "baseURL" parameter that all button images are loaded from; its value must be
     * a java.net.URL or the cast in jbInit throws.
     */
    GuiParameters gp=null;

    public NewAgePanel(GuiParameters gp) {
        this.gp=gp;
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Loads the five icons first, so a bad base URL throws here; the constructor then prints the
     * trace and the rest of the panel is never built. Components sit at fixed pixel positions in
     * an 800 by 600 area.
     */
    void jbInit() throws Exception {
        upBnRolloverIcon=new ImageIcon(new URL((URL)gp.getParameter("baseURL"),"buttons/up_rollover.gif"));
        dnBnRolloverIcon=new ImageIcon(new URL((URL)gp.getParameter("baseURL"),"buttons/down_rollover.gif"));
        upBnIcon=new ImageIcon(new URL((URL)gp.getParameter("baseURL"),"buttons/up.gif"));
        dnBnIcon=new ImageIcon(new URL((URL)gp.getParameter("baseURL"),"buttons/down.gif"));
        doneIcon=new ImageIcon(new URL((URL)gp.getParameter("baseURL"),"buttons/whendone.gif"));
        
        titledBorder1 = new TitledBorder("");
        jLabel1.setFont(new Font("SansSerif", Font.BOLD, 26));
        jLabel1.setText("Please use the arrows to select your age:");
        this.setLayout(xYLayout1);
        firstNumLabel.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 50));
        firstNumLabel.setBorder(BorderFactory.createLoweredBevelBorder());
        firstNumLabel.setRequestFocusEnabled(false);
        firstNumLabel.setToolTipText("");
        // Together with lastNumLabel's "1" this starts the display at 01, the same state
        // doneBn_actionPerformed resets to.
        firstNumLabel.setText("0");
        upBn1.setRequestFocusEnabled(false);
        upBn1.setActionCommand("upBn1");
        upBn1.setIcon(upBnIcon);
        upBn1.setPressedIcon(upBnRolloverIcon);
        upBn1.setRolloverIcon(upBnIcon);
        upBn1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                upBn1_actionPerformed(e);
            }
        });
        lastNumLabel.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 50));
        lastNumLabel.setBorder(BorderFactory.createLoweredBevelBorder());
        lastNumLabel.setRequestFocusEnabled(false);
        lastNumLabel.setDisplayedMnemonic('0');
        lastNumLabel.setText("1");
        upBn2.setRequestFocusEnabled(false);
        upBn2.setIcon(upBnIcon);
        upBn2.setPressedIcon(upBnRolloverIcon);
        upBn2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                upBn2_actionPerformed(e);
            }
        });
        dnBn1.setRequestFocusEnabled(false);
        dnBn1.setIcon(dnBnIcon);
        dnBn1.setPressedIcon(dnBnRolloverIcon);
        dnBn1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dnBn1_actionPerformed(e);
            }
        });
        dnBn2.setRequestFocusEnabled(false);
        dnBn2.setIcon(dnBnIcon);
        dnBn2.setPressedIcon(dnBnRolloverIcon);
        dnBn2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dnBn2_actionPerformed(e);
            }
        });
        doneBn.setFont(new java.awt.Font("Serif", Font.PLAIN, 15));
        doneBn.setBorder(BorderFactory.createRaisedBevelBorder());
        doneBn.setRequestFocusEnabled(false);
        doneBn.setFocusPainted(false);
        doneBn.setIcon(doneIcon);
        doneBn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doneBn_actionPerformed(e);
            }
        });
        jLabel2.setFont(new java.awt.Font("SansSerif", Font.BOLD, 50));
        jLabel2.setText("I am");
        jLabel3.setText("years old.");
        jLabel3.setFont(new java.awt.Font("SansSerif", Font.BOLD, 50));
        this.setRequestFocusEnabled(false);
        xYLayout1.setWidth(800);
        xYLayout1.setHeight(600);
        this.add(firstNumLabel, new XYConstraints(244, 190, -1, -1));
        this.add(jLabel1, new XYConstraints(146, 32, -1, -1));
        this.add(doneBn, new XYConstraints(265, 424, 270, 48));
        this.add(lastNumLabel, new XYConstraints(301, 190, -1, -1));
        this.add(upBn2, new XYConstraints(301, 114, 62, -1));
        this.add(dnBn1, new XYConstraints(209, 268, 62, -1));
        this.add(dnBn2, new XYConstraints(301, 268, 62, -1));
        this.add(upBn1, new XYConstraints(209, 114, 62, -1));
        this.add(jLabel3, new XYConstraints(368, 187, -1, -1));
        this.add(jLabel2, new XYConstraints(121, 187, -1, -1));
    }
    /**
     * Stops at 9 with no carry into the ones digit, so 9 stays 9.
     */
    void upBn1_actionPerformed(ActionEvent e) {
        if(getFirstInt()<9) firstNumLabel.setText(Integer.toString( getFirstInt() + 1) );
    }
    protected int getFirstInt(){
        return Integer.parseInt(firstNumLabel.getText());
    }
    protected int getLastInt(){
        return Integer.parseInt(lastNumLabel.getText());
    }
    void upBn2_actionPerformed(ActionEvent e) {
        if(getLastInt()<9) lastNumLabel.setText(Integer.toString( getLastInt() + 1) );
    }
    /**
     * The second check keeps the display from reading 00: from 10, pressing down gives 00, then
     * the ones digit is set to 1, leaving 01. The ones digit is never below 0, so the <= acts as
     * ==.
     */
    void dnBn1_actionPerformed(ActionEvent e) {
        if(getFirstInt()>0) firstNumLabel.setText(Integer.toString( getFirstInt() - 1) );
        if(getFirstInt()==0 && getLastInt()<=0) lastNumLabel.setText("1");
    }
    /**
     * Pressing down at 01 briefly makes 00 and the second check puts the ones digit back to 1, so
     * the display stays at 01.
     */
    void dnBn2_actionPerformed(ActionEvent e) {
        if(getLastInt()>0) lastNumLabel.setText(Integer.toString( getLastInt() - 1) );
        if(getFirstInt()==0 && getLastInt()==0) lastNumLabel.setText("1");
    }
    
    /**
     * Reads the digits back from the label text, e.g. "4" and "7" give 4*10+7 = 47; the buttons
     * limit the result to 1 to 99.
     */
    public int getLastAge(){
        return getFirstInt()*10 + getLastInt();
    }

    /**
     * Removing from a clone means a Vector already being looped over in fireAgeSelected is not
     * changed under it.
     */
    public synchronized void removeAgeSelectedListener(AgeSelectedListener l) {
		if (ageSelectedListeners != null && ageSelectedListeners.contains(l)) {
		    Vector v = (Vector) ageSelectedListeners.clone();
		    v.removeElement(l);
		    ageSelectedListeners = v;
		}
    }

    /**
     * A listener already present is not added twice, and in that case the field keeps its old
     * Vector.
     */
    public synchronized void addAgeSelectedListener(AgeSelectedListener l) {
		Vector v = ageSelectedListeners == null ? new Vector(2) : (Vector) ageSelectedListeners.clone();
			if (!v.contains(l)) {
				v.addElement(l);
				ageSelectedListeners = v;
			}
    }

	/**
	 * Loops over the Vector reference read at the start, so listeners added or removed by a
	 * listener during the loop only take part from the next fire. Listeners run on the calling
	 * thread, in the order they were added.
	 */
	protected void fireAgeSelected(AgeSelectedEvent e){
		if (ageSelectedListeners != null) {
			Vector listeners = ageSelectedListeners;
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
			    ((AgeSelectedListener) listeners.elementAt(i)).ageSelected(e);
			}
		}
	
	}
    /**
     * The age fits in a short since it is at most 99. Listeners run before the reset, so one that
     * calls getLastAge during ageSelected still sees the chosen age rather than 1.
     */
    void doneBn_actionPerformed(ActionEvent e) {
        fireAgeSelected(new AgeSelectedEvent(new Short((short)getLastAge())) );
        firstNumLabel.setText("0");
        lastNumLabel.setText("1");
    }
}
