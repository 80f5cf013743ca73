/*
 * Swing window that hosts the database query observer and night-time updater and shows their
 * status. The constructor builds a StationAvailableServer and its panel before jbInit lays out the
 * components. main centres and shows the frame, then calls connectUp. connectUp finds the
 * JavaSpace, starts the MeasureMeSQLQueryObserver and creates a NightTimeExhibitorUpdates,
 * registering the frame as listener on each. Events then update the labels: the query count comes
 * from property changes, night-time runs and failures from the update listeners, and manual runs
 * from the button.
 */
package edu.briletro.cs.dml.simnets.measureme.dbase;

import edu.briletro.cs.dml.simnets.measureme.MeasureMeGlobal;

import com.borland.jbcl.control.BevelPanel;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import edu.briletro.cs.dml.simnets.measureme.server.MMSpaceAccessor;
import edu.briletro.cs.dml.simnets.measureme.server.StationAvailableServer;
import edu.briletro.cs.dml.simnets.measureme.server.StationsAvailablePanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.rmi.RemoteException;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.UIManager;

import net.jini.space.JavaSpace;

/**
 * <p>Title: Measureme</p>
 *
 * <p>Description: To test DBProxy operation
 *
 */

public class MeasureMeDBQueryFrame extends JFrame implements PropertyChangeListener, NightTimeUpdateFailedListener, NightTimeUpdateSuccessListener
{

	/**
	 * Set only when connectUp's constructor call succeeds; otherwise it stays null, which the exit
	 * handler checks.
	 */
	private MeasureMeSQLQueryObserver observer = null;  
	XYLayout xYLayout1 = new XYLayout();
	JLabel jLabel1 = new JLabel();
	JButton killBn = new JButton();
	JLabel jLabel2 = new JLabel();
	JLabel numQueriesProcessedLabel = new JLabel();
	JLabel errorLabel = new JLabel();
	/**
	 * Stays null until connectUp finds the space; if that lookup throws, null is still passed to
	 * the observer and the updater.
	 */
	JavaSpace space = null;
	JButton runUpdatesBn = new JButton();
	JLabel jLabel3 = new JLabel();
	JLabel nightTimeRunsLabel = new JLabel();
	JLabel nightTimeStatusLabel = new JLabel();
	JLabel jLabel4 = new JLabel();
	JLabel jLabel5 = new JLabel();
	/**
	 * Created at the end of connectUp; the run-updates button handler calls it.
	 */
	NightTimeExhibitorUpdates updates = null;
	JLabel jLabel6 = new JLabel();
	JLabel numManualLabel = new JLabel();
	BevelPanel bevelPanel1 = new BevelPanel();
	StationsAvailablePanel stationsAvailablePanel1 = null;
	StationAvailableServer sas = null;

	//Construct the frame
	public MeasureMeDBQueryFrame() {
		// Any exception here, including one from jbInit, is only printed, so the frame can still
		// be shown partly built.
		try {
			sas = new StationAvailableServer();
			// The panel must exist before jbInit, which adds it to the content pane.
			stationsAvailablePanel1 = new StationsAvailablePanel(sas);
			jbInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	//Main method

	public static void main(String[] args) {
		MeasureMeGlobal.init();
		try {
			// A failure to set the system look and feel is ignored, and Swing keeps its default.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} 

		catch(Exception e) 
		{
		}

		MeasureMeDBQueryFrame frame = new MeasureMeDBQueryFrame();

		//Validate frames that have preset sizes
		//Pack frames that have useful preferred size info, e.g. from their layout
		frame.validate();
		
		
		//Center the window
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = frame.getSize();
		
		// The frame size is clamped to the screen so the centring offsets are never negative. For
		// example, a 520x332 frame on a 1024x768 screen is placed at (252, 218).
		if (frameSize.height > screenSize.height) {
			frameSize.height = screenSize.height;
		}
		
		if (frameSize.width > screenSize.width) {
			frameSize.width = screenSize.width;
		}
		
		frame.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
		frame.setVisible(true);
		// Connecting happens after the window is shown, so errorLabel can report the step reached
		// while the space lookup and database connection run.
		frame.connectUp();
		
		
	}



	//Component initialization
	private void jbInit() throws Exception
	{
		setTitle("Database Proxy");
		jLabel1.setText("Database Query ");
		getContentPane().setLayout(xYLayout1);
		xYLayout1.setWidth(519);
		xYLayout1.setHeight(332);
		setSize(520, 332);
		killBn.setText("Exit");
		killBn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				killBn_actionPerformed(e);
			}
		});
		jLabel2.setForeground(Color.blue);
		jLabel2.setText("#Queries processed");
		numQueriesProcessedLabel.setForeground(Color.blue);
		// Counter labels must start as a number because the success and manual handlers parse the
		// label text and add one to it.
		numQueriesProcessedLabel.setText("0");
		errorLabel.setForeground(Color.blue);
		errorLabel.setText("running");
		runUpdatesBn.setText("run updates");
		runUpdatesBn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				runUpdatesBn_actionPerformed(e);
			}
		});
		jLabel3.setText("#Nightime updates ran");
		nightTimeRunsLabel.setText("0");
		nightTimeStatusLabel.setText("running");
		jLabel4.setText("QueryEngine:");
		jLabel5.setText("UpdateEngine:");
		jLabel6.setText("#Manual updates ran:");
		numManualLabel.setText("0");
		getContentPane().add(numQueriesProcessedLabel, new XYConstraints(266, 35, -1, -1));
		getContentPane().add(killBn, new XYConstraints(31, 186, -1, -1));
		getContentPane().add(nightTimeRunsLabel, new XYConstraints(266, 57, -1, -1));
		getContentPane().add(jLabel5, new XYConstraints(23, 139, -1, -1));
		getContentPane().add(nightTimeStatusLabel, new XYConstraints(115, 139, -1, -1));
		getContentPane().add(jLabel2, new XYConstraints(137, 35, -1, -1));
		getContentPane().add(jLabel1, new XYConstraints(178, 6, 97, -1));
		getContentPane().add(jLabel3, new XYConstraints(118, 57, 136, -1));
		getContentPane().add(jLabel6, new XYConstraints(120, 77, -1, -1));
		getContentPane().add(jLabel4, new XYConstraints(23, 115, -1, -1));
		getContentPane().add(errorLabel, new XYConstraints(107, 115, -1, -1));
		getContentPane().add(numManualLabel, new XYConstraints(266, 77, -1, -1));
		getContentPane().add(runUpdatesBn, new XYConstraints(302, 27, -1, -1));
		// A 4-pixel-high panel across the full width separates the counters above from the two
		// engine status rows below.
		getContentPane().add(bevelPanel1,     new XYConstraints(0, 105, 516, 4));
		getContentPane().add(stationsAvailablePanel1,    new XYConstraints(200, 120, -1, -1));

	}
    
    /* (non-Javadoc)
     * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
     */
    public void propertyChange(PropertyChangeEvent evt) 
    {
		// Only the processed-query count is shown; other property names are ignored.
		if (evt.getPropertyName().equals("numQueriesProcessed"))
		{
			numQueriesProcessedLabel.setText(evt.getNewValue().toString() );
		}
    }

	public void connectUp()
	{
		try {
			// Each step overwrites errorLabel, so after a failure the label holds the message from
			// the step that failed.
			errorLabel.setText("Looking for javaSpace..");
			 space = MMSpaceAccessor.getSpace();
			
			 errorLabel.setText("found javaSpace..");
		} catch (Exception e) {
			errorLabel.setText(e.getMessage());
		}

		try
		{
			errorLabel.setText("making db connection");
			// Any of the three caught exceptions leaves observer null and errorLabel holding the
			// error, but execution goes on to create the updater.
			observer = new MeasureMeSQLQueryObserver(space);
			observer.addPropertyChangeListener(this);
			errorLabel.setText("running");
		}
		catch (ClassNotFoundException cnfe)
		{
			errorLabel.setText("Invalid jdbc driver, check postgress driver");
		}
		catch( SQLException s )
		{
			errorLabel.setText("Error on db connect: " + s.getMessage() );
			s.printStackTrace();
		}
		catch (RemoteException e)
		{
			errorLabel.setText("Error on javaspace linkage: " + e.getMessage() );
		}
			
			//These guys won't work if previous database connect failure
			updates = new NightTimeExhibitorUpdates(space, 20);
			updates.addNightTimeUpdateFailedListener(this);
			updates.addNightTimeUpdateSuccessListener(this);
			
			
		}

	
	void killBn_actionPerformed(ActionEvent e) 
	{	
		// observer is null if connectUp failed or never ran, so stop is only called on an observer
		// that was created; the JVM then exits with status 0.
		if (observer != null)
			observer.stop();
		System.exit(0);
	}



	/* (non-Javadoc)
	 * @see edu.briletro.cs.dml.simnets.measureme.dbase.NightTimeUpdateFailedListener#dataChanged(edu.briletro.cs.dml.simnets.measureme.dbase.NightTimeUpdateFailedEvent)
	 */
	public void dataChanged(NightTimeUpdateFailedEvent e) 
	{
		nightTimeStatusLabel.setText("Warning: update failure!");
	}

	/* (non-Javadoc)
	 * @see edu.briletro.cs.dml.simnets.measureme.dbase.NightTimeUpdateSuccessListener#dataChanged(edu.briletro.cs.dml.simnets.measureme.dbase.NightTimeUpdateSuccessEvent)
	 */
	public void dataChanged(NightTimeUpdateSuccessEvent e) 
	{
		// The run count is kept only in the label text: it is parsed, incremented and written
		// back, e.g. "4" becomes "5".
		nightTimeRunsLabel.setText(Integer.toString( Integer.parseInt(nightTimeRunsLabel.getText()) + 1) );
	}

	void runUpdatesBn_actionPerformed(ActionEvent e)
	{
		// A true result from runUpdates counts one more manual run. A false result leaves the
		// count unchanged and reports on the status label.
		if (updates.runUpdates())
		{
			numManualLabel.setText(Integer.toString( Integer.parseInt(numManualLabel.getText()) + 1) );
			
		}
		else
		{
			nightTimeStatusLabel.setText("manual update failed");

		
	}
	}
}
