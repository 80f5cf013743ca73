package edu.briletro.cs.dml.simnets.measureme.client;

import com.borland.jbcl.control.TransparentImage;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import edu.briletro.cs.dml.simnets.measureme.MeasureMeGlobal;
import edu.briletro.cs.dml.simnets.measureme.devices.Device;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * This can be tremendously enhanced later to offer more customization for the
 * instructions panel. For example changing the pic and the text corresponding
 * to a device type like heart rate, temperature.
 */
public class InstructionsPanel extends JPanel {
	XYLayout xYLayout1 = new XYLayout();

	JTextArea instructionTextArea = new JTextArea();

	JLabel instructionsImageLabel = new JLabel();

	ImageIcon instructionsImageIcon = null;

	ImageIcon instructionsImageIcon2 = null;

	String ImageIconURL = null;

	String ImageIconURL2 = null;

	Device myDevice = null;

	JLabel instructionsImageLabel1 = new JLabel();

	TransparentImage transparentCurveImage = new TransparentImage();

	URL baseURL = null;

	Vector clientStartsMeasurementListeners;

	/**
	 * Exceptions from setup are printed and not rethrown, so a failure leaves the panel with
	 * whatever components were added before it.
	 */
	public InstructionsPanel(GuiParameters gp) {
		super();
		try {
			// TODO cast is not a good approach here
			baseURL = (URL) (gp.getParameter("baseURL"));
			jbInit();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	public InstructionsPanel(URL baseURL) {
		super();
		try {
			this.baseURL = baseURL;
			jbInit();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	void jbInit() throws Exception {
		instructionTextArea.setFont(new java.awt.Font("SansSerif", Font.BOLD, 30));
		instructionTextArea.setMaximumSize(new Dimension(644, 200));
		instructionTextArea.setEditable(false);
		instructionTextArea.setRequestFocusEnabled(false);
		instructionTextArea.setMinimumSize(new Dimension(644, 200));
		instructionTextArea.setPreferredSize(new Dimension(644, 200));
		instructionTextArea.setWrapStyleWord(true);
		instructionTextArea.setLineWrap(true);
		instructionTextArea.setBackground(SystemColor.control);

		// Not opaque, so the curve image behind it shows through.
		instructionTextArea.setOpaque(false);

		setLayout(xYLayout1);
		// The text area covers the top of the panel and takes its own clicks, so both need the
		// handler for a click anywhere to start a measurement.
		this.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				this_mouseClicked(e);
			}
		});

		instructionTextArea.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				this_mouseClicked(e);
			}
		});

		transparentCurveImage.setDrawEdge(false);

		// A null or protocol-less base makes this throw MalformedURLException, so the four
		// components below are never added.
		transparentCurveImage.setImageURL(new URL(baseURL,"var/side_wave2.gif"));

		// A width or height of -1 means the component's preferred size.
		this.add(instructionTextArea, new XYConstraints(78, 10, -1, 198));
		this.add(instructionsImageLabel1, new XYConstraints(559, 239, -1, -1));
		this.add(instructionsImageLabel, new XYConstraints(247, 239, -1, -1));
		// Added last, so it is lowest in Swing's z-order and painted behind the text and icons.
		this.add(transparentCurveImage, new XYConstraints(0, 0, -1, -1));
	}

	public void setInstructionsImage(ImageIcon imageI) {
		this.instructionsImageIcon = imageI;
		instructionsImageLabel.setIcon(instructionsImageIcon);
		updateUI();
	}

	public void setInstructionsImage2(ImageIcon imageI) {
		this.instructionsImageIcon2 = imageI;
		instructionsImageLabel1.setIcon(instructionsImageIcon2);
		updateUI();
	}

	public void setInstructionText(String text) {
		instructionTextArea.setText(text);
	}

	/**
	 * This is used to reload and update the image.
	 */
	public void redisplay() {
		// Needs setInstructionsImage to have been called first. Flushing drops the cached pixels
		// so the image is loaded again from its source.
		instructionsImageIcon.getImage().flush();
		instructionsImageLabel.setIcon(instructionsImageIcon);
	}

	void this_mouseClicked(MouseEvent e) {
		// Allow the user to start measurement from the instructions panel.
		if (!MeasureMeGlobal.deviceActivated) {
			fireDataChanged(new ClientStartsMeasurementEvent(this));
		}
	}

	/**
	 * Remove a listener so that it no longer receives events when changes are
	 * made.
	 */
	public synchronized void removeClientStartsMeasurementListener(ClientStartsMeasurementListener l) {

		if (clientStartsMeasurementListeners != null
			&& clientStartsMeasurementListeners.contains(l)) {
			// Copy-on-write keeps the list that fireDataChanged is walking unchanged.
			Vector v = (Vector) clientStartsMeasurementListeners.clone();
			v.removeElement(l);
			clientStartsMeasurementListeners = v;
		}
	}

	/**
	 * Add a listener so that it receives events when changes are made.
	 */
	public synchronized void addClientStartsMeasurementListener(ClientStartsMeasurementListener l) {
		Vector v = clientStartsMeasurementListeners == null ? new Vector<>(2)
			: (Vector) clientStartsMeasurementListeners.clone();
		// A listener added twice is kept only once.
		if (!v.contains(l)) {
			v.addElement(l);
			clientStartsMeasurementListeners = v;
		}
	}

	/**
	 * Notify all listeners that the client wants to start a measurement.
	 */
	protected void fireDataChanged(ClientStartsMeasurementEvent e) {
		if (clientStartsMeasurementListeners != null) {
			// Dispatch walks a snapshot without the lock, so listeners may add or remove
			// themselves during the call.
			Vector listeners = clientStartsMeasurementListeners;
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((ClientStartsMeasurementListener) listeners.elementAt(i)).dataChanged(e);
			}
		}
	}


}
