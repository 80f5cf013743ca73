/*
 * Shows the stations a StationAvailableServer last reported as active, in a scrolling list inside
 * a bordered panel placed with XYLayout. The panel listens for property changes on the server
 * given to its constructor, and each event rebuilds the list model from getLastActiveStations, one
 * "ID name" line per station.
 */
package edu.briletro.cs.dml.simnets.measureme.server;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class StationsAvailablePanel extends JPanel implements PropertyChangeListener
{ 
	XYLayout xYLayout1 = new XYLayout();
	JLabel jLabel1 = new JLabel();
	JScrollPane jScrollPane1 = new JScrollPane();
	JLabel stationsStatusLabel = new JLabel();
	StationAvailableServer server = null;
	
	DefaultListModel aModel = new DefaultListModel();
	JList stationsAvailableList = new JList(aModel);
	
	// constructor
	public StationsAvailablePanel()
	{
		try
		{
			jbInit();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	public StationsAvailablePanel( StationAvailableServer s )
	{
		// Components are built first and server is stored before registering, so an event arriving
		// right away finds both ready.
		this();
		server = s;
		s.addPropertyChangeListener(this);
	}
	
	/** init all our components */
	void jbInit() throws Exception
	{
		
		jLabel1.setText("Stations Currently Available");
		
		this.setBorder(BorderFactory.createLineBorder(Color.black));
		this.setLayout(xYLayout1);
		xYLayout1.setWidth(300);
		xYLayout1.setHeight(196);
		
		jScrollPane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		jScrollPane1.setAutoscrolls(true);
				
		this.add(jScrollPane1, new XYConstraints(61, 47, 177, 62));
		
		// A prototype value lets the list size every cell from this one string instead of
		// measuring each entry.
		stationsAvailableList.setPrototypeCellValue("Index 1234567890");
		
		jScrollPane1.getViewport().add( stationsAvailableList, null);
		jScrollPane1.getViewport().setView(stationsAvailableList);
		
		this.add(jLabel1, new XYConstraints(71, 16, 157, -1));
		this.add(stationsStatusLabel, new XYConstraints(59, 139, -1, -1));
		
		
	}

	public void propertyChange(PropertyChangeEvent evt)
	{
		// The name check has an empty body, so every property event, whatever its name, rebuilds
		// the list.
		if (evt.getPropertyName().equals("lastActiveStations"))
		{}
		
		System.out.println("evt " + evt );

		// Clearing first drops stations no longer active; each element must be an
		// ExhibitAvailableInfo or the cast below throws.
		aModel.removeAllElements();

		Enumeration enumeration =  server.getLastActiveStations().elements();
		ExhibitAvailableInfo inf = null;
		
		while (enumeration.hasMoreElements())
		{
			inf =  (ExhibitAvailableInfo) enumeration.nextElement();
			aModel.addElement( inf.getStationID() + " " + inf.getStationName() );
		}
		System.out.print( aModel.size() );
	}
}
