/*
 * Builds a card-layout navigator in which each of eleven regional map panels is one card, keyed by
 * its display name, and the "World" card is shown first. Each panel's selection event passes
 * through its own handler into mapAreaSelect. That method either flips to the card with the
 * selected name and reports a sub-area to the callback, or reports a final selection. The name
 * queries read from the same panel fields, so they depend on jbInit having finished without error,
 * because those fields stay null until it has.
 */
package edu.briletro.cs.dml.mapthing;

import java.awt.CardLayout;
import java.net.URL;
import java.util.Vector;

import javax.swing.JPanel;

public class TheWorldPanel extends JPanel {
	
	/**
	 * When null, jbInit builds every panel with its no-argument constructor instead of passing
	 * this base.
	 */
	URL baseURL = null;
	
	CardLayout cardLayout1 = new CardLayout();
	AfricaPanel africaPanel = null;
	AsiaPanel asiaPanel = null;
	EuropePanel europePanel = null;
	AustraliaPanel australiaPanel = null;
	MiddleEastPanel middleEastPanel = null;
	SouthAmericaPanel southAmericaPanel = null;
	FloridaPanel floridaPanel = null;
	CaribbeanPanel caribbeanPanel = null;
	CentralAmericaPanel centralAmericaPanel = null;
	UnitedStatesPanel unitedStatesPanel = null;
	WorldPanel worldPanel = null;
	/**
	 * Receives both kinds of notice from mapAreaSelect, so it must be non-null by the time any map
	 * area is clicked.
	 */
	WorldMapCallbackInterface callback = null;
	
	//Display names of the map areas that have their own card
	Vector panels = new Vector();
	
	
	/**
	 * The base URL is stored before jbInit runs because jbInit reads it to choose constructors.
	 * Any setup exception is only printed, which can leave later panel fields null.
	 */
	public TheWorldPanel(WorldMapCallbackInterface callback, URL baseURL) {
		this.callback = callback;
		this.baseURL = baseURL;
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * Leaves baseURL null, so every panel comes from its default constructor.
	 */
	public TheWorldPanel(WorldMapCallbackInterface callback) {
		this.callback = callback;
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	
	/**
	 * Steps run in order: create panels, attach listeners, register cards, then show "World".
	 * Showing a name before its card is registered would not switch anything.
	 */
	void jbInit() throws Exception {
		this.setLayout(cardLayout1);
		
		if (baseURL == null) {
			worldPanel = new WorldPanel();
			africaPanel = new AfricaPanel();
			asiaPanel = new AsiaPanel();
			europePanel = new EuropePanel();
			southAmericaPanel = new SouthAmericaPanel();
			australiaPanel = new AustraliaPanel();
			middleEastPanel = new MiddleEastPanel();
			centralAmericaPanel = new CentralAmericaPanel();
			unitedStatesPanel = new UnitedStatesPanel();
			caribbeanPanel = new CaribbeanPanel();
			floridaPanel = new FloridaPanel();
		}
		else {
			worldPanel = new WorldPanel(baseURL);
			africaPanel = new AfricaPanel(baseURL);
			asiaPanel = new AsiaPanel(baseURL);
			europePanel = new EuropePanel(baseURL);
			southAmericaPanel = new SouthAmericaPanel(baseURL);
			australiaPanel = new AustraliaPanel(baseURL);
			middleEastPanel = new MiddleEastPanel(baseURL);
			centralAmericaPanel = new CentralAmericaPanel(baseURL);
			unitedStatesPanel = new UnitedStatesPanel(baseURL);
			caribbeanPanel = new CaribbeanPanel(baseURL);
			floridaPanel = new FloridaPanel(baseURL);
		}
		// Every listener forwards to a handler of its own, and all of those handlers end in
		// mapAreaSelect.
		worldPanel.addMapAreaSelectedListener(new MapAreaSelectedListener() {
			public void mapAreaSelected(MapAreaSelectedEvent e) {
				worldPanel_mapAreaSelected(e);
			}
		});
		africaPanel.addMapAreaSelectedListener(new MapAreaSelectedListener() {
			public void mapAreaSelected(MapAreaSelectedEvent e) {
				africaPanel_mapAreaSelected(e);
			}
		});
		asiaPanel.addMapAreaSelectedListener(new MapAreaSelectedListener() {
			public void mapAreaSelected(MapAreaSelectedEvent e) {
				asiaPanel_mapAreaSelected(e);
			}
		});
		europePanel.addMapAreaSelectedListener(new MapAreaSelectedListener() {
			public void mapAreaSelected(MapAreaSelectedEvent e) {
				europePanel_mapAreaSelected(e);
			}
		});
		southAmericaPanel.addMapAreaSelectedListener(new MapAreaSelectedListener() {
			public void mapAreaSelected(MapAreaSelectedEvent e) {
				southAmericaPanel_mapAreaSelected(e);
			}
		});
		middleEastPanel.addMapAreaSelectedListener(new MapAreaSelectedListener() {
			public void mapAreaSelected(MapAreaSelectedEvent e) {
				middleEastPanel_mapAreaSelected(e);
			}
		});
		australiaPanel.addMapAreaSelectedListener(new MapAreaSelectedListener() {
			public void mapAreaSelected(MapAreaSelectedEvent e) {
				australiaPanel_mapAreaSelected(e);
			}
		});
		floridaPanel.addMapAreaSelectedListener(new MapAreaSelectedListener() {
			public void mapAreaSelected(MapAreaSelectedEvent e) {
				floridaPanel_mapAreaSelected(e);
			}
		});
		unitedStatesPanel.addMapAreaSelectedListener(new MapAreaSelectedListener() {
			public void mapAreaSelected(MapAreaSelectedEvent e) {
				unitedStatesPanel_mapAreaSelected(e);
			}
		});
		caribbeanPanel.addMapAreaSelectedListener(new MapAreaSelectedListener() {
			public void mapAreaSelected(MapAreaSelectedEvent e) {
				caribbeanPanel_mapAreaSelected(e);
			}
		});
		centralAmericaPanel.addMapAreaSelectedListener(new MapAreaSelectedListener() {
			public void mapAreaSelected(MapAreaSelectedEvent e) {
				centralAmericaPanel_mapAreaSelected(e);
			}
		});
		
		// These display names are both the card keys and the strings mapAreaSelect matches against
		// event sources. An event source must equal one exactly, such as "Middle East" with its
		// space, to open that card.
		addNewMapArea(worldPanel,"World");
		addNewMapArea(africaPanel,"Africa");
		addNewMapArea(asiaPanel,"Asia");
		addNewMapArea(europePanel,"Europe");
		addNewMapArea(australiaPanel,"Australia");
		addNewMapArea(middleEastPanel,"Middle East");
		
		addNewMapArea(southAmericaPanel,"South America");
		addNewMapArea(unitedStatesPanel,"United States");
		addNewMapArea(centralAmericaPanel,"Central America");
		addNewMapArea(caribbeanPanel,"Caribbean Islands");
		addNewMapArea(floridaPanel,"Florida");
		
		//start with the world map shown
		this.cardLayout1.show(this,"World");
	}
	
	/**
	 * Stores the name in panels as well as in the layout, because mapAreaSelect checks panels to
	 * decide whether a name has a card. A repeated name is stored twice, which does not change
	 * that check.
	 */
	public void addNewMapArea(MapAreaPanel mapPanel, String mapDisplayName){
		this.add(mapPanel, mapDisplayName);
		
		this.cardLayout1.addLayoutComponent(mapPanel, mapDisplayName);
		panels.add(mapDisplayName);
	}
	
	/**
	 * Joins the area names of seven regional maps in this fixed order, keeping duplicates. The
	 * world, United States, Central America and Florida maps are not included.
	 */
	public Vector getCountryNames(){
		
		Vector returnVec=new Vector();
		
		returnVec.addAll(africaPanel.getAreaNames());
		returnVec.addAll(asiaPanel.getAreaNames());
		returnVec.addAll(australiaPanel.getAreaNames());
		returnVec.addAll(caribbeanPanel.getAreaNames());
		returnVec.addAll(europePanel.getAreaNames());
		returnVec.addAll(middleEastPanel.getAreaNames());
		
		returnVec.addAll(southAmericaPanel.getAreaNames());
		
		return returnVec;
	}
	
	/**
	 * Hands back the panel's own vector directly rather than a new one.
	 */
	public Vector getStatesNames() {
		return unitedStatesPanel.getAreaNames();
	}
	
	public Vector getCountyNames() {
		return floridaPanel.getAreaNames();
	}
	
	
	//An area that has its own map is shown and reported as a sub-area;
	//any other area is reported as a final selection
	protected void mapAreaSelect(String area) {
		
		
		
		// For example, "Africa" was registered in jbInit, so the Africa card is shown and
		// areaSelected("Africa") is called. A name with no card goes to finalAreaSelected instead,
		// and the visible card stays as it was.
		if (panels.contains(area)) {
			cardLayout1.show(this, area);
			callback.areaSelected(area);
		}
		else {
			callback.finalAreaSelected(area);
		}
	}
	
	void worldPanel_mapAreaSelected(MapAreaSelectedEvent e) {
		// The event source is cast to String, so a source of any other type would throw
		// ClassCastException here.
		mapAreaSelect((String)e.getSource());
	}
	void africaPanel_mapAreaSelected(MapAreaSelectedEvent e) {
		mapAreaSelect((String)e.getSource());
	}
	void asiaPanel_mapAreaSelected(MapAreaSelectedEvent e) {
		mapAreaSelect((String)e.getSource());
	}
	public void resetWorld() {
		// Switches back to the starting card without notifying the callback.
		this.cardLayout1.show(this,"World");
	}
	void europePanel_mapAreaSelected(MapAreaSelectedEvent e) {
		mapAreaSelect((String)e.getSource());
	}
	void southAmericaPanel_mapAreaSelected(MapAreaSelectedEvent e) {
		mapAreaSelect((String)e.getSource());
	}
	void middleEastPanel_mapAreaSelected(MapAreaSelectedEvent e) {
		mapAreaSelect((String)e.getSource());
	}
	void australiaPanel_mapAreaSelected(MapAreaSelectedEvent e) {
		mapAreaSelect((String)e.getSource());
	}
	void floridaPanel_mapAreaSelected(MapAreaSelectedEvent e) {
		mapAreaSelect((String)e.getSource());
	}
	void unitedStatesPanel_mapAreaSelected(MapAreaSelectedEvent e) {
		mapAreaSelect((String)e.getSource());
	}
	void caribbeanPanel_mapAreaSelected(MapAreaSelectedEvent e) {
		mapAreaSelect((String)e.getSource());
	}
	void centralAmericaPanel_mapAreaSelected(MapAreaSelectedEvent e) {
		mapAreaSelect((String)e.getSource());
	}
	

}
