/*
 * Base class for clickable map panels: it finds a subclass's numbered hot-spot fields by
 * reflection, listens to those hot spots, and turns each click into a map-area selection that
 * carries the clicked spot's display name. The constructor records the fields. The first
 * addMapAreaSelectedListener call attaches this panel to every hot spot, and removing the last
 * listener detaches it again. The listener vector is replaced rather than edited, so firing always
 * walks a stable copy.
 */
package edu.briletro.cs.dml.mapthing;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JPanel;

public class MapAreaPanel extends JPanel implements Serializable, HotSpotClickedListener {
	protected URL baseURL = null;
	/**
	 * Number of consecutive graphicHotSpotN fields found from 1 upward, and the loop bound for
	 * every walk over hotSpots.
	 */
	protected  int hotSpotCount = 0;
	/**
	 * Holds reflective Field handles, not hot-spot objects; the objects are read through them with
	 * get(this).
	 */
	protected  Vector hotSpots = new Vector();
	protected transient Vector mapAreaSelectedListeners;
	/**
	 * True while this panel is attached as a click listener to its hot spots.
	 */
	protected boolean registered=false;
    /**
     * This runs before subclass field initializers, so only Field handles can be stored here. In
     * the subclasses shown every number exists, giving 34 and 21.
     */
    public MapAreaPanel(){
		// Collect the subclass fields graphicHotSpot1, graphicHotSpot2, ... until one is missing
		Class c = this.getClass();
		Field f = null;
		boolean hasMore = true;
		int fieldNum = 1;
		while (hasMore){
			try{
				f = c.getDeclaredField( "graphicHotSpot".concat( String.valueOf(fieldNum) ) );
				// Inserting at fieldNum-1 appends, so index i always holds graphicHotSpot(i+1),
				// whatever the declaration order.
				hotSpots.insertElementAt(f,fieldNum-1);
				fieldNum++;
			}catch(NoSuchFieldException ex){
				hasMore = false;
				hotSpotCount = fieldNum-1;
			}
		}
    }
    void readObject(ObjectInputStream ois)
        throws IOException, ClassNotFoundException {
        ois.defaultReadObject();
    }
    void writeObject(ObjectOutputStream oos)
        throws IOException {
        oos.defaultWriteObject();
    }
	public synchronized void removeMapAreaSelectedListener(MapAreaSelectedListener l) {
		
		if ( mapAreaSelectedListeners != null && mapAreaSelectedListeners.contains(l)) {
			// Copy, remove and swap, so a fire that is already looping over the old vector is not
			// disturbed.
			Vector v = (Vector)mapAreaSelectedListeners.clone();
			v.removeElement(l);
			mapAreaSelectedListeners = v;
			// Dropping the last listener detaches this panel from each hot spot and resets
			// registered, so a later add attaches again.
			if ( mapAreaSelectedListeners.isEmpty() ){
				for (int i=0; i<hotSpotCount; i++){
					try{
						((GraphicHotSpot)((Field)hotSpots.elementAt(i)).get(this)).removeHotSpotClickedListener(this);
					}catch (Exception e){
						// A failure on one hot spot is printed and the loop goes on to the rest.
						e.printStackTrace();
					}
				}
				registered=false;
			}
		}
	}
	/**
	 * Duplicate listeners are ignored; hot spots are attached only while registered is false.
	 */
	public synchronized void addMapAreaSelectedListener(MapAreaSelectedListener l) {
		if ( registered == false){
			for (int i=0; i<hotSpotCount; i++){
				GraphicHotSpot hs=null;
				try{
					hs = (GraphicHotSpot)((Field)hotSpots.elementAt(i)).get(this);
				}catch (Exception e){ 
					e.printStackTrace();
				};
				if (hs==null){
					System.out.println("null at " + String.valueOf( String.valueOf(i)));
				}
				hs.addHotSpotClickedListener(this);
				registered=true;
			}
		}
		Vector v = mapAreaSelectedListeners ==null? new Vector(2):
			(Vector) mapAreaSelectedListeners.clone();
		if ( !v.contains(l)) {
			v.addElement(l);
			mapAreaSelectedListeners = v;
		}
	}
	protected  void fireMapAreaSelected(MapAreaSelectedEvent e) {
		if (mapAreaSelectedListeners != null) {
			// The field is read once, and add and remove only swap in new vectors, so the loop
			// sees a fixed list.
			Vector listeners = mapAreaSelectedListeners;
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((MapAreaSelectedListener)listeners.elementAt(i)).mapAreaSelected(e);
			}
		}
	}
	public Vector getAreaNames(){
		Vector returnVec = new Vector();
		GraphicHotSpot gs = null;
		if (hotSpots!=null){
			Enumeration enumeration = hotSpots.elements();
			while   ( enumeration.hasMoreElements() ) {
				Field f =(Field)enumeration.nextElement();
				try{
					gs = (GraphicHotSpot)f.get(this);
					// Several spots can share a name (Iran covers three), so each name is kept
					// once, in field-number order.
					if (returnVec.contains( gs.getDisplayName())==false){
						returnVec.addElement( gs.getDisplayName() );
					}
				}catch( Exception e2){
					e2.printStackTrace();	
				}
			}
		}
		return returnVec;
	}
	public void hotSpotClicked( HotSpotClickedEvent e ){
		// The new event's source is the display name String, not this panel.
		fireMapAreaSelected( new MapAreaSelectedEvent( ((GraphicHotSpot)e.getSource()).getDisplayName()));
	}
}// MapAreaPanel
