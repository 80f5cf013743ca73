package edu.briletro.cs.dml.simnets.measureme.client;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * CalculatorInputPanel displays a calculator-like input form
 * to the user and is used to input any required numeric data.
 * <P>
 * More than one CalculatorInputFinishedListener may be registered to listen
 * to this classes events. <P>
 *
 * Furthermore the maximum allowed field size may be set using the methods
 * <code>setMaxFieldWidth()</code> and <code>getMaxFieldWidth()</code>.
 *
 */
public class CalculatorInputPanel extends JPanel
{
    XYLayout    xYLayout1 = new XYLayout();
    JLabel      digitLabel = new JLabel();
    JButton     numButton1 = new JButton();
    JButton     numButton2 = new JButton();
    JButton     numButton3 = new JButton();
    JButton     numButton4 = new JButton();
    JButton     numButton5 = new JButton();
    JButton     numButton6 = new JButton();
    JButton     numButton7 = new JButton();
    JButton     numButton8 = new JButton();
    JButton     numButton9 = new JButton();
    JButton     numButton0 = new JButton();
    JButton     jButton1 = new JButton();
    JButton     clrButton = new JButton();

    /**
     * Maximum number of characters in the display, the '-' sign included.
     */
    private int maxFieldWidth = 6;
    /**
     * Always replaced as a whole by add/remove and never mutated in place. Transient, so
     * registrations are not serialized. Null until the first listener is added.
     */
    private transient Vector calculatorInputFinishedListeners;
    JButton jButton2 = new JButton();
    TitledBorder titledBorder1;

    public CalculatorInputPanel()
    {
        try
        {
            // A failure while building the components is only printed, so the panel can be left
            // partly built.
            jbInit();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
    void jbInit() throws Exception
    {
        titledBorder1 = new TitledBorder("");
        digitLabel.setBackground(Color.black);
        digitLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 16));
        digitLabel.setForeground(SystemColor.activeCaptionText);
        digitLabel.setOpaque(true);
        this.setLayout(xYLayout1);
        numButton1.setFont(new java.awt.Font("Dialog", Font.BOLD, 14));
        numButton1.setText("1");
        numButton1.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                numButton1_actionPerformed(e);
            }
        });
        numButton2.setText("2");
        numButton2.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                numButton2_actionPerformed(e);
            }
        });
        numButton2.setFont(new java.awt.Font("Dialog", Font.BOLD, 14));
        numButton3.setText("3");
        numButton3.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                numButton3_actionPerformed(e);
            }
        });
        numButton3.setFont(new java.awt.Font("Dialog", Font.BOLD, 14));
        numButton4.setText("4");
        numButton4.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                numButton4_actionPerformed(e);
            }
        });
        numButton4.setFont(new java.awt.Font("Dialog", Font.BOLD, 14));
        numButton5.setText("5");
        numButton5.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                numButton5_actionPerformed(e);
            }
        });
        numButton5.setFont(new java.awt.Font("Dialog", Font.BOLD, 14));
        numButton6.setText("6");
        numButton6.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                numButton6_actionPerformed(e);
            }
        });
        numButton6.setFont(new java.awt.Font("Dialog", Font.BOLD, 14));
        numButton7.setText("7");
        numButton7.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                numButton7_actionPerformed(e);
            }
        });
        numButton7.setFont(new java.awt.Font("Dialog", Font.BOLD, 14));
        numButton8.setText("8");
        numButton8.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                numButton8_actionPerformed(e);
            }
        });
        numButton8.setFont(new java.awt.Font("Dialog", Font.BOLD, 14));
        numButton9.setText("9");
        numButton9.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                numButton9_actionPerformed(e);
            }
        });
        numButton9.setFont(new java.awt.Font("Dialog", Font.BOLD, 14));
        numButton0.setText("0");
        numButton0.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                numButton0_actionPerformed(e);
            }
        });
        numButton0.setFont(new java.awt.Font("Dialog", Font.BOLD, 14));
        jButton1.setBackground(Color.green);
        jButton1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 14));
        jButton1.setText("ok");
        jButton1.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jButton1_actionPerformed(e);
            }
        });
        clrButton.setText("clr");
        clrButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                clrButton_actionPerformed(e);
            }
        });
        clrButton.setBackground(Color.red);
        clrButton.setFont(new java.awt.Font("Dialog", Font.BOLD, 14));
        xYLayout1.setWidth(183);
        xYLayout1.setHeight(257);
        jButton2.setFont(new java.awt.Font("Dialog", Font.BOLD, 14));
        jButton2.setActionCommand("negBn");
        jButton2.setText("negative");
        jButton2.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jButton2_actionPerformed(e);
            }
        });
        this.setBorder(BorderFactory.createEtchedBorder());
        // Absolute positions: keypad columns sit at x 9/63/116 and rows at y 75/107/138/170, with
        // 7-8-9 on top and clr, 0, ok on the bottom row.
        this.add(digitLabel, new XYConstraints(13, 31, 156, 24));
        this.add(numButton5, new XYConstraints(63, 107, 53, -1));
        this.add(numButton2, new XYConstraints(63, 138, 53, -1));
        this.add(numButton3, new XYConstraints(116, 138, 53, -1));
        this.add(numButton6, new XYConstraints(116, 107, 53, -1));
        this.add(numButton7, new XYConstraints(9, 75, 53, -1));
        this.add(numButton4, new XYConstraints(9, 107, 53, -1));
        this.add(numButton1, new XYConstraints(9, 138, 53, -1));
        this.add(numButton0, new XYConstraints(63, 170, 53, -1));
        this.add(clrButton, new XYConstraints(9, 170, -1, -1));
        this.add(jButton1, new XYConstraints(116, 170, 53, -1));
        this.add(numButton8, new XYConstraints(63, 75, 53, -1));
        this.add(numButton9, new XYConstraints(116, 75, 53, -1));
        this.add(jButton2, new XYConstraints(9, 203, 161, -1));
    }
    /**
     * setMaxFieldWidth() sets the maximum number of input digits
     * that this panel will allow.
     *
     * @param newMaxFieldWidth the new maximum field size.
     * @see #getMaxFieldWidth
     */
    public void setMaxFieldWidth(int newMaxFieldWidth)
    {
        maxFieldWidth = newMaxFieldWidth;
    }

    /**
     * getMaxFieldWidth() returns the maximum number of input digits
     * allowed by this panel.
     *
     * @return maxFieldWidth the maximum field width.
     * @see #setMaxFieldWidth
     */
    public int getMaxFieldWidth()
    {
        return maxFieldWidth;
    }

    /**
     * addDigit() updates the labels text by adding the supplied digit if the number
     * of symbols is still below the maximum number of allowable digits.
     * <P>
     * This method is called by the individual number button handlers.
     *
     * @param digit a String containing the symbol.
     */
    protected void addDigit(String digit)
    {
        // The limit counts every character, including a leading '-', so with the default width of
        // 6, "-12345" is already full.
        if(digitLabel.getText().length() < maxFieldWidth)
        {
            digitLabel.setText(String.valueOf(digitLabel.getText()).concat(String.valueOf(digit)));
        }
    }

    void numButton7_actionPerformed(ActionEvent e)
    {
        addDigit("7");
    }

    void numButton8_actionPerformed(ActionEvent e)
    {
        addDigit("8");
    }

    void numButton9_actionPerformed(ActionEvent e)
    {
        addDigit("9");
    }

    void numButton4_actionPerformed(ActionEvent e)
    {
        addDigit("4");
    }

    void numButton5_actionPerformed(ActionEvent e)
    {
        addDigit("5");
    }

    void numButton6_actionPerformed(ActionEvent e)
    {
        addDigit("6");
    }

    void numButton1_actionPerformed(ActionEvent e)
    {
        addDigit("1");
    }

    void numButton2_actionPerformed(ActionEvent e)
    {
        addDigit("2");
    }

    void numButton3_actionPerformed(ActionEvent e)
    {
        addDigit("3");
    }

    void numButton0_actionPerformed(ActionEvent e)
    {
        addDigit("0");
    }

    /**
     * Resets the text on the calculator to the empty String. That is it removes
     * any numeric data and symbols from the label.
     *
     * @param e the generated ActionEvent.
     */
    void clrButton_actionPerformed(ActionEvent e)
    {
        // Also removes any '-' sign, so the next value starts positive.
        digitLabel.setText("");
    }

    public synchronized void removeCalculatorInputFinishedListener(CalculatorInputFinishedListener l) {
        if (calculatorInputFinishedListeners != null && calculatorInputFinishedListeners.contains(l))
        {
            // The contains check above keeps an unknown listener from causing a needless copy.
            Vector v = (Vector) calculatorInputFinishedListeners.clone();
            v.removeElement(l);
            calculatorInputFinishedListeners = v;
        }
    }

    public synchronized void addCalculatorInputFinishedListener(CalculatorInputFinishedListener l) {
        // Copy-on-write: add and remove build a new Vector and swap it in, so a vector that has
        // been published is never mutated. Adding a listener that is already registered does
        // nothing.
        Vector v = calculatorInputFinishedListeners == null ? new Vector(2) : (Vector) calculatorInputFinishedListeners.clone();
        if (!v.contains(l))
        {
            v.addElement(l);
            calculatorInputFinishedListeners = v;
        }
    }
    /**
     * Not synchronized. It reads the field once into a local, so listeners added or removed during
     * the loop take effect on the next fire only. Listeners run in registration order on the
     * caller's thread.
     */
    protected void fireDataChanged(CalculatorInputFinishedEvent e)
    {
        if (calculatorInputFinishedListeners != null)
        {
            Vector listeners = calculatorInputFinishedListeners;
            int count = listeners.size();
            for (int i = 0; i < count; i++)
            {
                ((CalculatorInputFinishedListener) listeners.elementAt(i)).dataChanged(e);
            }
        }
    }

    void jButton1_actionPerformed(ActionEvent e)
    {
        // The event carries only this panel as its source; listeners read the number through
        // getCalculatorInput.
        fireDataChanged( new CalculatorInputFinishedEvent(this) );
    }

    /**
     * Method for retrieving the calculated value from the user. Typically
     * called by a <CODE>CalculatorInputFinishedListener</CODE> registered
     * with this class.
     *
     * @return the entered value as an int. Returns 0 if the user entered nothing
     * or only the '-' sign.
     */
    public int getCalculatorInput()
    {
        // check if what the user entered is empty or only the sign
        int returnValue = 0;
        // Only "" and a lone "-" short-circuit to 0; a single digit such as "7" has length 1 and
        // still falls through to the parse below.
        if(digitLabel.getText().length() < 2)
            if(digitLabel.getText().equals("-") )
                return 0;
            else if(digitLabel.getText().equals("") )
                return 0;
        // Leading zeros and "-0" parse normally ("007" gives 7, "-0" gives 0). With the default
        // width of 6 the value always fits an int; a width above 9 digits lets parseInt throw
        // NumberFormatException on overflow.
        returnValue = Integer.parseInt(digitLabel.getText());
        return returnValue;
    }

    /**
     * jButton2_actionPerformed() handles the case, when the negative button is pressed.
     * <P>
     * If the description string starts with the '-' sign already, it is removed, otherwise
     * a '-' sign is added at the beginning of the description string.
     *
     * @param e the event object
     */
    void jButton2_actionPerformed(ActionEvent e)
    {
        // The sign toggle does not check maxFieldWidth, so a full "123456" becomes the
        // seven-character "-123456". Pressing it on an empty field shows a lone "-", which
        // getCalculatorInput reads as 0.
        if(digitLabel.getText().length() > 0)
            if(digitLabel.getText().charAt(0) == '-') // remove it
                digitLabel.setText(digitLabel.getText().substring(1,digitLabel.getText().length()));
            else // add it
                digitLabel.setText("-".concat(String.valueOf(digitLabel.getText())));
        else
            digitLabel.setText("-");
    }
}
