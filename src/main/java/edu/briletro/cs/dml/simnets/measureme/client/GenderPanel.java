/*
 * Shows a screen with two clickable images and two lines of prompt text asking the visitor's
 * gender, and turns a press on either image into a GenderSelectedEvent. The constructor lays out
 * the components and loads both images relative to the "baseURL" entry in the GuiParameters.
 * Listeners register through the add and remove methods and are called in order on each press. The
 * listener list is copy-on-write, so dispatch reads a snapshot without locking.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

import com.borland.jbcl.control.TransparentImage;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import edu.briletro.cs.dml.mapthing.MapAreaPanel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.Vector;

import javax.swing.JLabel;

public class GenderPanel extends MapAreaPanel {
  XYLayout xYLayout1 = new XYLayout();
  TransparentImage transparentImage1 = new TransparentImage();
  TransparentImage transparentImage2 = new TransparentImage();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  /**
   * Replaced, never changed in place, by add and remove; stays null until the first listener is
   * added.
   */
  private transient Vector genderSelectedListeners;
  GuiParameters gp;
  public GenderPanel(GuiParameters gp)
  {
    this.gp = gp;

    // Any exception from jbInit, such as a missing or non-URL baseURL parameter, is only printed,
    // which leaves the panel partly built.
    try  {
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  void jbInit() throws Exception {
    xYLayout1.setWidth(800);
    xYLayout1.setHeight(600);
    this.setLayout(xYLayout1);
    jLabel1.setFont(new java.awt.Font("SansSerif", 1, 26));
    jLabel1.setText("Are you a male or a female? Let us know and check out the");
    jLabel2.setFont(new java.awt.Font("SansSerif", 1, 26));
    jLabel2.setText("analysis station after you have gathered all your data!");
    transparentImage1.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        transparentImage1_mousePressed(e);
      }
    });
    transparentImage2.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        transparentImage2_mousePressed(e);
      }
    });
    transparentImage1.setDrawEdge(false);
    transparentImage2.setDrawEdge(false);
    // Fixed pixel positions on the 800 by 600 layout: the images sit side by side at x 50 and x
    // 468, and the two text lines sit below them at y 386 and 427.
    this.add(jLabel1, new XYConstraints(36, 386, -1, -1));
    this.add(transparentImage1, new XYConstraints(50, 85, -1, -1));
    this.add(transparentImage2, new XYConstraints(468, 85, -1, -1));
    this.add(jLabel2, new XYConstraints(68, 427, -1, -1));
     // get the absolute base URL from the guiParameters
    transparentImage1.setImageURL(new URL((java.net.URL)gp.getParameter("baseURL"), "var/man.gif"));
    transparentImage2.setImageURL(new URL((java.net.URL)gp.getParameter("baseURL"), "var/woman.gif"));

  }
  // removes a gender selected event listener.
  public synchronized void removeGenderSelectedListener(GenderSelectedListener l) {
      if (genderSelectedListeners != null && genderSelectedListeners.contains(l)) {
          // Cloning before removal leaves untouched any snapshot that fireDataChanged is already
          // iterating.
          Vector v = (Vector) genderSelectedListeners.clone();
          v.removeElement(l);
          genderSelectedListeners = v;
      }
  }
  // adds a gender selected event listener.
  public synchronized void addGenderSelectedListener(GenderSelectedListener l) {
      Vector v = genderSelectedListeners == null ? new Vector(2) : (Vector) genderSelectedListeners.clone();
      // Duplicates are ignored, so each listener is notified at most once per press.
      if (!v.contains(l)) {
          v.addElement(l);
          genderSelectedListeners = v;
      }
  }
  protected void fireDataChanged(GenderSelectedEvent e) {
      if (genderSelectedListeners != null) {
          // Reads the field once, so a concurrent add or remove, which swaps in a new Vector,
          // cannot alter this loop.
          Vector listeners = genderSelectedListeners;
          int count = listeners.size();
          for (int i = 0; i < count; i++) {
              ((GenderSelectedListener) listeners.elementAt(i)).dataChanged(e);
          }
      }
  }

  void transparentImage1_mousePressed(MouseEvent e) {
    // The event's source is the code string itself, "M" for the left image and "F" for the right,
    // not this panel.
    fireDataChanged(new GenderSelectedEvent("M"));
  }

  void transparentImage2_mousePressed(MouseEvent e) {
    fireDataChanged(new GenderSelectedEvent("F"));
  }

  public void redisplay() {
  }
}
