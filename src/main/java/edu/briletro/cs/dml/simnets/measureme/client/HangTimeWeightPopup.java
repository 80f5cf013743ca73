/*
 * Asks a visitor, once a measurement curve finishes drawing, whether they want to see their
 * weight, then shows it in pounds and kilograms. A DisplayDataPanel calls curveDone, which sizes
 * the dialog and shows it later on the event thread. YES swaps the question labels and Yes/No
 * buttons for the weight labels and the finish button. The finish button restores the question
 * state and hides the dialog, while NO only hides it. setWeight fills the value labels, so it must
 * run before YES is clicked or blank placeholders appear. Any key press hides the dialog and
 * passes the key on to the owner frame.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class HangTimeWeightPopup extends JDialog implements
		CurveDrawingCompletedListener,KeyListener{
	JPanel panel1 = new JPanel();

	XYLayout xYLayout1 = new XYLayout();

	JLabel questionLabel1 = new JLabel();

	JLabel questionLabel2 = new JLabel();

	JButton yesBn = new JButton();

	JButton noBn = new JButton();

	JLabel kgsUnitsLabel = new JLabel();

	JLabel lbsUnitsLabel = new JLabel();

	JLabel youWeighLabel = new JLabel();

	JLabel kgsValueLabel = new JLabel();

	JLabel lbsValueLabel = new JLabel();

	// The weight data gathered by the measureme application - in lbs.
	float weight = 0;

	JButton finishedBn = new JButton();

	/**
	 * curveDone checks this and then resets it to true, so a false value skips only the next
	 * completed curve.
	 */
	boolean displayPopup = true;

	/**
	 * Set only by the four-argument constructor; preventDisplay needs it to be non-null.
	 */
	DisplayDataPanel panel = null;

	/**
	 * Owner frame that gets focus back and receives the key events this dialog forwards.
	 */
	Frame frame = null;

	/**
	 * Use this constructor from the application with panel already created and
	 * available
	 *
	 * @param frame
	 * @param title
	 * @param modal
	 * @param panel
	 */
	public HangTimeWeightPopup(Frame frame, String title, boolean modal,
			DisplayDataPanel panel) {
		this(frame, title, modal);
		this.panel = panel;
		panel.addCurveDrawingCompletedListener(this);
	}

	public HangTimeWeightPopup(Frame frame, String title, boolean modal) {
		super(frame, title, modal);
		this.frame = frame;
		try {
			jbInit();
			pack();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	public HangTimeWeightPopup() {
		this(null, "", false);
	}

	void jbInit() throws Exception {
		// Turns off the dialog's own window-event processing, which is where JDialog applies its
		// default close operation, so the window's close control has no default effect.
		this.disableEvents(AWTEvent.WINDOW_EVENT_MASK);
		panel1.setLayout(xYLayout1);
		this.setResizable(false);

		this.setTitle("Orlando Science Center");
		// Forces modality whatever modal argument the constructor received.
		this.setModal(true);
		questionLabel1.setFont(new java.awt.Font("SansSerif", 0, 30));
		questionLabel1.setText("By the way, your weight was measured also");
		questionLabel2.setFont(new java.awt.Font("SansSerif", 0, 30));
		questionLabel2.setText("do you want to see it?");
		yesBn.setFont(new java.awt.Font("SansSerif", 0, 20));
		yesBn.setForeground(Color.blue);
		yesBn.setText("YES");
		yesBn.setFocusPainted(false);
		yesBn.setRequestFocusEnabled(false);
		// None of the buttons can take focus, which leaves keyboard input with the dialog's own
		// key listener.
		yesBn.setFocusable(false);
		yesBn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				yesBn_actionPerformed(e);
			}
		});
		noBn.setFont(new java.awt.Font("SansSerif", 0, 20));
		noBn.setText("NO");
		noBn.setRequestFocusEnabled(false);
		noBn.setFocusable(false);
		noBn.setFocusPainted(false);
		noBn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				noBn_actionPerformed(e);
			}
		});
		panel1.setRequestFocusEnabled(false);
		kgsUnitsLabel.setFont(new java.awt.Font("SansSerif", 1, 22));
		kgsUnitsLabel.setToolTipText("");
		kgsUnitsLabel.setText("kgs.");
		lbsUnitsLabel.setFont(new java.awt.Font("SansSerif", 1, 22));
		lbsUnitsLabel.setText("lbs.");
		youWeighLabel.setFont(new java.awt.Font("SansSerif", 0, 30));
		youWeighLabel.setText("You weigh:");
		lbsValueLabel.setFont(new java.awt.Font("SansSerif", 1, 22));
		lbsValueLabel.setText("       ");
		kgsValueLabel.setFont(new java.awt.Font("SansSerif", 1, 22));
		kgsValueLabel.setText("     ");
		finishedBn.setFont(new java.awt.Font("SansSerif", 0, 20));
		finishedBn.setForeground(Color.red);
		finishedBn.setText("Click Here when finished...");
		finishedBn.setRequestFocusEnabled(false);
		finishedBn.setFocusable(false);
		finishedBn.setFocusPainted(false);
		finishedBn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				finishedBn_actionPerformed(e);
			}
		});
		this.getContentPane().add(panel1);
		panel1.add(questionLabel1, new XYConstraints(8, 11, -1, -1));

		panel1.add(questionLabel2, new XYConstraints(158, 53, -1, -1));
		panel1.add(yesBn, new XYConstraints(190, 227, -1, -1));
		panel1.add(noBn, new XYConstraints(384, 227, -1, -1));
		// Sits almost exactly where YES sits; the handlers make only one of the two visible at a
		// time.
		panel1.add(finishedBn, new XYConstraints(189, 226, -1, -1));
		panel1.add(youWeighLabel, new XYConstraints(207, 36, -1, -1));
		panel1.add(kgsUnitsLabel, new XYConstraints(216, 122, -1, -1));
		panel1.add(kgsValueLabel, new XYConstraints(161, 122, -1, -1));
		panel1.add(lbsValueLabel, new XYConstraints(321, 122, -1, -1));
		panel1.add(lbsUnitsLabel, new XYConstraints(375, 122, -1, -1));
		youWeighLabel.setVisible(false);
		kgsUnitsLabel.setVisible(false);
		kgsValueLabel.setVisible(false);
		lbsValueLabel.setVisible(false);
		lbsUnitsLabel.setVisible(false);
		finishedBn.setVisible(false);
		this.addKeyListener(this);
	}

	void noBn_actionPerformed(ActionEvent e) {
		this.setVisible(false);
	}

	void yesBn_actionPerformed(ActionEvent e) {
		showWeight();
		yesBn.setVisible(false);
		noBn.setVisible(false);
		finishedBn.setVisible(true); // Must click to continue
	}

	protected void showWeight() {
		questionLabel1.setVisible(false);
		questionLabel2.setVisible(false);
		youWeighLabel.setVisible(true);
		kgsUnitsLabel.setVisible(true);
		kgsValueLabel.setVisible(true);
		lbsValueLabel.setVisible(true);
		lbsUnitsLabel.setVisible(true);
	}

	protected void hideWeight() {
		questionLabel1.setVisible(true);
		questionLabel2.setVisible(true);
		youWeighLabel.setVisible(false);
		kgsUnitsLabel.setVisible(false);
		kgsValueLabel.setVisible(false);
		lbsValueLabel.setVisible(false);
		lbsUnitsLabel.setVisible(false);
	}

	public void setWeight(float weight) {
		this.weight = weight;
		// Both values are truncated by rip: for 150 lbs the labels read 150.0 and 68.0, cut from
		// 68.0388.
		lbsValueLabel.setText(rip(Float.toString(this.weight)));
		kgsValueLabel.setText(rip(Float.toString((float)(weight * 0.453592))));
	}

	void finishedBn_actionPerformed(ActionEvent e) {
		finishedBn.setVisible(false); // Next time show Yes/No popup
		yesBn.setVisible(true);
		noBn.setVisible(true);
		// Shows the question labels again and hides the weight labels before the dialog is hidden.
		hideWeight();
		setVisible(false);// Immediately on click of Finish button.
	}

	public void curveDone(CurveDrawingCompletedEvent e) {
		if (displayPopup) {
			// The fixed position and size override the packed size each time the dialog is shown.
			this.setBounds(100, 100, 596, 364);
			// shown once the result is up, without holding up the station's thread
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					setVisible(true);
				}
			});
		}
		displayPopup = true;
	}

	/**
	 * Shortens a string longer than five characters to its first four
	 * characters. The number is truncated - not rounded.
	 */
	protected String rip(String weight) {
		// For example, 1000.0 becomes 1000 and 155.25 becomes 155., while strings of five
		// characters or fewer, such as 150.0, pass unchanged.
		if (weight.length() > 5) {
			return weight.substring(0, 4);
		} else {
			return weight;
		}
	}

	public void preventDisplay(boolean prevent) {
		// Detaching means curveDone is no longer called at all; reattaching restores it. Both
		// branches need the panel from the four-argument constructor.
		if (prevent) {
			this.panel.removeCurveDrawingCompletedListener(this);
		} else {
			this.panel.addCurveDrawingCompletedListener(this);
		}
	}

	public void keyTyped(KeyEvent e) {
		// Typed and released keys go straight to the owner frame, which must be non-null.
		frame.dispatchEvent(e);
	}

	public void keyPressed(KeyEvent e) {
		// Any key press dismisses the dialog and gives focus back to the frame, then forwards the
		// press so the frame still acts on it.
		setVisible(false);
		frame.requestFocus();
		frame.dispatchEvent(e);
	}

	public void keyReleased(KeyEvent e) {
		frame.dispatchEvent(e);
	}

}
