/*
 * Shows a jump instruction screen and a timed "1.. 2.. 3.. JUMP!" countdown on top of a
 * data-collection panel. jbinit builds the base panel first, hides its collecting animation, then
 * places five instruction lines and four large countdown labels at fixed coordinates, with the
 * countdown labels hidden. startJumpCount hides the countdown labels again and hands the timing to
 * a background thread, which reveals them one at a time. The method returns at once, so the labels
 * appear only later, from that thread.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

import com.borland.jbcl.layout.XYConstraints;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;

public class JumpCountdownPanel extends DataCollectionPanel
{
	/**
	 * Countdown labels stay hidden until the countdown thread turns each one on.
	 */
	JLabel countdownOneLabel = new JLabel();
	JLabel countdownTwoLabel = new JLabel();
	JLabel countdownThreeLabel = new JLabel();
	JLabel countdownJumpLabel = new JLabel();

	JLabel instr1 = new JLabel();
	JLabel instr2 = new JLabel();
	JLabel instr3 = new JLabel();
	JLabel instr4 = new JLabel();
	JLabel instr5 = new JLabel();

	public JumpCountdownPanel()
	{
		try
		{
			jbinit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}


	public JumpCountdownPanel(GuiParameters gp)
	{
		super(gp);
		try
		{
			jbinit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Runs the base panel's jbInit before touching collectingAnimationLabel and adding labels, so
	 * the base layout is in place before this panel adds to it.
	 */
	void jbinit() throws Exception
	{
		super.jbInit();
    	collectingAnimationLabel.setVisible(false);

		instr1.setForeground(Color.black);
		instr1.setFont(new Font("SansSerif", Font.BOLD, 25));
		instr1.setText("O.k., here's the countdown...");

		instr2.setForeground(Color.black);
		instr2.setFont(new Font("SansSerif", Font.BOLD, 25));
		instr2.setText("when the screen says \"JUMP\",");

		instr3.setForeground(Color.black);
		instr3.setFont(new Font("SansSerif", Font.BOLD, 25));
		instr3.setText("jump as high as you can and");

		instr4.setForeground(Color.black);
		instr4.setFont(new Font("SansSerif", Font.BOLD, 25));
		instr4.setText("slap the highest light you can");

		instr5.setForeground(Color.black);
		instr5.setFont(new Font("SansSerif", Font.BOLD, 25));
		instr5.setText("reach!");

		// The instruction lines sit at x=330 and are stacked 30 pixels apart, from y=83 down to
		// y=203; a width and height of -1 let each label take its preferred size.
		super.add(instr1, new XYConstraints(330, 83, -1, -1));
		super.add(instr2, new XYConstraints(330, 113, -1, -1));
		super.add(instr3, new XYConstraints(330, 143, -1, -1));
		super.add(instr4, new XYConstraints(330, 173, -1, -1));
		super.add(instr5, new XYConstraints(330, 203, -1, -1));

		// Font(String name, int style, int size)
		countdownOneLabel.setFont(new Font("SansSerif", Font.BOLD, 80));
		countdownTwoLabel.setFont(new Font("SansSerif", Font.BOLD, 80));
		countdownThreeLabel.setFont(new Font("SansSerif", Font.BOLD, 80));
		countdownJumpLabel.setFont(new Font("SansSerif", Font.BOLD, 80));

		countdownOneLabel.setText("1..");
		countdownTwoLabel.setText("2..");
		countdownThreeLabel.setText("3..");
		countdownJumpLabel.setText("JUMP!");

		countdownOneLabel.setForeground(Color.black);
		// "1..", "2.." and "3.." share the row at y=300 and are 90 pixels apart (x=320, 410, 500);
		// "JUMP!" goes below them at y=390.
		countdownOneLabel.setVisible(false);
		super.add(countdownOneLabel, new XYConstraints(320, 300, -1, -1));
		countdownTwoLabel.setForeground(Color.black);
		countdownTwoLabel.setVisible(false);
		super.add(countdownTwoLabel, new XYConstraints(410, 300, -1, -1));
		countdownThreeLabel.setForeground(Color.black);
		countdownThreeLabel.setVisible(false);
		super.add(countdownThreeLabel, new XYConstraints(500, 300, -1, -1));
		countdownJumpLabel.setForeground(Color.black);
		countdownJumpLabel.setVisible(false);
		super.add(countdownJumpLabel, new XYConstraints(320, 390, -1, -1));
	}

	/**
	 * Hiding all four labels first means a repeated call starts from a blank countdown and not
	 * from the previous run's "JUMP!".
	 */
	public void startJumpCount()
	{
		// Reset the JLabels
		System.out.println("Reseting labels...");
		countdownOneLabel.setVisible(false);
		countdownTwoLabel.setVisible(false);
		countdownThreeLabel.setVisible(false);
		countdownJumpLabel.setVisible(false);

		System.out.println("Starting countdown thread...");
		new Thread()
		{
			public void run() {
				// The thread locks its own monitor because wait() requires it, and wait(timeout)
				// then serves as a pause; "1.." appears after 5 s, "2.." at 6 s, "3.." at 7 s and
				// "JUMP!" at 8 s.
				synchronized(this) {
					try {
						System.out.println("Waiting for user to read instructions...");
						// Initially wait for the user to read the instructions
						wait(5000);
						countdownOneLabel.setVisible(true);
						System.out.println("1...");
						wait(1000);
						countdownTwoLabel.setVisible(true);
						System.out.println("2...");
						wait(1000);
						countdownThreeLabel.setVisible(true);
						System.out.println("3...");
						wait(1000);
						countdownJumpLabel.setVisible(true);
						System.out.println("Jump!");
					}
					catch(InterruptedException ie)
					{
					}
				} // synchronized(this)
			} // run()
		}.start(); // new Thread

		System.out.println("startJumpCount returning...");
	}


}
