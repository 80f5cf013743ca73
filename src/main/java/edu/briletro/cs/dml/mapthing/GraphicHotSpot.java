/*
 * A hot-spot component that, when the inherited displayPopup flag is set, shows a one-item popup
 * menu labelled with its display name while the pointer is over it. It tells registered listeners
 * when the spot is clicked or when the menu item is chosen. The constructor wires up mouse
 * handling and the popup before any event can arrive. Both click paths hide the popup first, then
 * send a new HotSpotClickedEvent to each listener in the order the listeners were added.
 */
package edu.briletro.cs.dml.mapthing;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class GraphicHotSpot extends AbstractHotSpot implements Serializable, ActionListener {
  /**
   * The constructor copies this initial label onto the menu item.
   */
  private String displayName = "default";
  JPopupMenu popUp = new JPopupMenu();
  protected JMenuItem item = new JMenuItem();
  Vector hotSpotClickedListeners = new Vector();
  
  public GraphicHotSpot() {
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  void writeObject(ObjectOutputStream oos) throws IOException {
    oos.defaultWriteObject();
  }
  void readObject(ObjectInputStream ois) throws IOException,  ClassNotFoundException {
    ois.defaultReadObject();
  }
  /**
   * The menu item text is updated as well, so the popup shows the new name on the next hover.
   */
  public void setDisplayName(String newDisplayName) {
    displayName = newDisplayName;
    item.setText(newDisplayName);
  }
  public String getDisplayName() {
    return displayName;
  }


  /**
   * The popup's invoker is this spot, and choosing its item goes to actionPerformed.
   */
  private void jbInit() throws Exception {
    this.addMouseListener(new MouseAdapter() {
      public void mouseEntered(MouseEvent e) {
        this_mouseEntered(e);
      }
      public void mouseExited(MouseEvent e) {
        this_mouseExited(e);
      }
      public void mouseClicked(MouseEvent e) {
        this_mouseClicked(e);
      }
    });
    this.setEnabled(true);
    popUp.setBorderPainted(false);
    popUp.setInvoker(this);
    item.addActionListener(this);
    item.setText(displayName);
    popUp.add(item);
    // Layouts that respect minimum size keep the spot at least 20 by 20 pixels.
    this.setMinimumSize(new Dimension(20,20));
  }
  void this_mouseEntered(MouseEvent e) {
    if(displayPopup) {
      popUp.setVisible(true);
      // The menu appears 5 pixels right of and below the spot's top-left corner.
      popUp.show(this,5,5);
    }
  }
  protected void this_mouseExited(MouseEvent e) {
    popUp.setVisible(false);
  }
  void this_mouseClicked(MouseEvent e) {
    popUp.setVisible(false);
    fireHotSpotClicked(new HotSpotClickedEvent(this));
  }
  public void actionPerformed(ActionEvent e) {
    popUp.setVisible(false);
    fireHotSpotClicked(new HotSpotClickedEvent(this));
  }
  /**
   * Removing a listener that was never added does nothing.
   */
  public synchronized void removeHotSpotClickedListener(HotSpotClickedListener l) {
    if(hotSpotClickedListeners.contains(l))
      hotSpotClickedListeners.removeElement(l);
  }
  /**
   * A listener that is already registered is ignored, so it is notified only once per click.
   */
  public synchronized void addHotSpotClickedListener(HotSpotClickedListener l) {
    if(!hotSpotClickedListeners.contains(l))
      hotSpotClickedListeners.addElement(l);
  }
  private void fireHotSpotClicked(HotSpotClickedEvent e) {
    // The size is read once, before the loop.
    int count = hotSpotClickedListeners.size();
    for(int i = 0;i < count;i++)
      ((HotSpotClickedListener)hotSpotClickedListeners.elementAt(i)).hotSpotClicked(e);
  }

}
