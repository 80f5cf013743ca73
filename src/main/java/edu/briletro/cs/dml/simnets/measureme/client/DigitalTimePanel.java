/*
 * Stopwatch panel that shows elapsed minutes and seconds as two zero-padded labels. startRunning
 * spawns a thread that calls increment once per second while the volatile running flag stays true.
 * stopRunning clears the flag and resets the display to 00:00.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DigitalTimePanel extends JPanel implements Runnable{
    XYLayout xYLayout1 = new XYLayout();
    JLabel minutesLabel = new JLabel();
    JLabel colonLabel = new JLabel();
    JLabel secondsLabel = new JLabel();

    protected short seconds = 0;
    protected short minutes = 0;
    protected volatile boolean running = false;
    
    /**
     * Creates a new <code>DigitalTimePanel</code> instance.
     *
     */
    public DigitalTimePanel() {
	try {
	    jbInit();
	} catch (Exception ex) {
	    ex.printStackTrace();
	}
    }

    void jbInit() throws Exception {
		minutesLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 30));
		minutesLabel.setForeground(Color.blue);
		minutesLabel.setText("00");
		this.setBorder(BorderFactory.createRaisedBevelBorder());
		xYLayout1.setWidth(180);
		xYLayout1.setHeight(57);
		this.setLayout(xYLayout1);
		colonLabel.setText(":");
		colonLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 28));
		secondsLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 30));
		secondsLabel.setForeground(Color.red);
		secondsLabel.setText("00");
		this.add(minutesLabel, new XYConstraints(40, 8, 34, -1));
		this.add(colonLabel, new XYConstraints(82, 8, 12, -1));
		this.add(secondsLabel, new XYConstraints(102, 8, -1, -1));
    }

    public void run() {
	while(running) {
	    increment();
	    try{Thread.sleep(1000);}catch(Exception e){e.printStackTrace();}
	}
    }

    /**
     * Seconds wrap at 60 and carry into minutes. For example, 00:59 becomes 01:00: seconds reach
     * 60, are reset to 0, minutes rise to 1 and show as "01". Minutes only refresh on a carry, and
     * values of 10 or more are shown unpadded.
     */
    protected void increment(){
	seconds++;
	if(seconds == 60) {
	    seconds = 0;
	    minutes++;
	    if(minutes < 10) {
		minutesLabel.setText(("0" + Integer.toString(minutes)));
	    } else {
		minutesLabel.setText(Integer.toString(minutes));
	    }
	}
	if(seconds < 10) {
	    secondsLabel.setText(("0" + Integer.toString(seconds)));
	} else {
	    secondsLabel.setText(Integer.toString(seconds));
	}
    }

    /**
     * The counters are reset before the thread starts, so counting begins from zero. A new thread
     * is created on every call.
     */
    public void startRunning() {
	running = true;
	minutes = 0;
	seconds = 0;
	Thread t = new Thread(this);
	t.start(); 
    }

    public void stopRunning() {
	running = false;
	try{
	    // The sleep matches the run loop's one-second sleep, giving the loop time to see the
	    // cleared flag before the labels are reset.
	    Thread.sleep(1000);//make sure the thread stops
	}catch(Exception e){}
	minutesLabel.setText("00");
	secondsLabel.setText("00");   
    }
}
