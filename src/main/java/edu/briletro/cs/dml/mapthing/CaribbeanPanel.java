/*
 * Builds a clickable map of the Caribbean by laying twenty GraphicHotSpot rectangles over a map
 * picture positioned by an XYLayout. Either constructor runs jbInit, which names each hot spot,
 * places it by pixel rectangle and adds the picture last. Only the URL constructor then loads the
 * picture, relative to baseURL. Cuba and the Dominican Republic each get two rectangles that share
 * one display name.
 */
package edu.briletro.cs.dml.mapthing;

import com.borland.jbcl.control.TransparentImage;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.net.URL;

public class CaribbeanPanel extends MapAreaPanel {
  /**
   * Construct a new map area panel for the Caribbean.
   *
   * @param baseURL URL where this application is located
   */
  public CaribbeanPanel(URL baseURL) {
    // The other constructor runs first, so the hot spots are in place before baseURL and the image
    // URL are set.
    this();
    this.baseURL = baseURL;
    try {
      // The file name is resolved against baseURL, so the picture must sit in the same directory
      // as the application.
      transparentImage1.setImageURL(new URL(baseURL, "caribbean.gif"));
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public CaribbeanPanel() {
    try {
      // Any exception from jbInit is only printed, so the panel keeps whatever parts were added
      // before the failure.
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  XYLayout xYLayout1 = new XYLayout();
  TransparentImage transparentImage1 = new TransparentImage();
  GraphicHotSpot graphicHotSpot1 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot2 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot3 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot4 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot5 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot6 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot7 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot8 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot9 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot10 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot11 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot12 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot13 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot14 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot15 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot16 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot17 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot18 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot19 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot20 = new GraphicHotSpot();

  void jbInit() throws Exception {
    this.setLayout(xYLayout1);
    graphicHotSpot1.setDisplayName("Cuba");
    // A second rectangle with the same name lets one island be covered by two boxes that follow
    // its shape.
    graphicHotSpot2.setDisplayName("Cuba");
    graphicHotSpot3.setDisplayName("Bahamas");
    graphicHotSpot4.setDisplayName("Dominican Republic");
    graphicHotSpot5.setDisplayName("Haiti");
    graphicHotSpot6.setDisplayName("Dominican Republic");
    graphicHotSpot7.setDisplayName("Puerto Rico");
    graphicHotSpot8.setDisplayName("Virgin Islands");
    graphicHotSpot9.setDisplayName("St. Kitts");
    graphicHotSpot10.setDisplayName("Antigua");
    graphicHotSpot11.setDisplayName("Guadeloupe");
    graphicHotSpot12.setDisplayName("Martinique");
    graphicHotSpot13.setDisplayName("St. Lucia");
    graphicHotSpot14.setDisplayName("Barbados");
    graphicHotSpot15.setDisplayName("St. Vincent");
    graphicHotSpot16.setDisplayName("Grenada");
    graphicHotSpot17.setDisplayName("Trinidad");
    graphicHotSpot18.setDisplayName("Tobago");
    graphicHotSpot19.setDisplayName("Jamaica");
    graphicHotSpot20.setDisplayName("Cayman Islands");
    this.add(graphicHotSpot1, new XYConstraints(257, 75, 48, 17));
    this.add(graphicHotSpot2, new XYConstraints(300, 95, 32, 11));
    this.add(graphicHotSpot3, new XYConstraints(298, 45, 19, 17));
    this.add(graphicHotSpot4, new XYConstraints(350, 99, 26, 18));
    this.add(graphicHotSpot5, new XYConstraints(335, 101, 12, 18));
    // This box, at x 351–375 and y 102–117, lies wholly inside hot spot 4 (x 350–376, y 99–117).
    // Both carry the same name, so either one can take a click there.
    this.add(graphicHotSpot6, new XYConstraints(351, 102, 24, 15));
    this.add(graphicHotSpot7, new XYConstraints(383, 112, 11, 8));
    this.add(graphicHotSpot8, new XYConstraints(398, 110, 10, 10));
    this.add(graphicHotSpot9, new XYConstraints(412, 118, 4, 7));
    this.add(graphicHotSpot10, new XYConstraints(419, 119, 5, 8));
    this.add(graphicHotSpot11, new XYConstraints(420, 130, 8, 3));
    this.add(graphicHotSpot12, new XYConstraints(424, 137, 5, 4));
    this.add(graphicHotSpot13, new XYConstraints(423, 144, 9, 5));
    this.add(graphicHotSpot14, new XYConstraints(439, 147, 4, 8));
    this.add(graphicHotSpot15, new XYConstraints(423, 151, 7, 6));
    this.add(graphicHotSpot16, new XYConstraints(418, 158, 5, 5));
    // Trinidad (x 420–427, y 169–178) and Tobago (x 424–430, y 165–172) share a 3 by 3 block at x
    // 424–427, y 169–172. AWT treats earlier-added components as the top ones, so Trinidad takes
    // clicks in that block.
    this.add(graphicHotSpot17, new XYConstraints(420, 169, 7, 9));
    this.add(graphicHotSpot18, new XYConstraints(424, 165, 6, 7));
    this.add(graphicHotSpot19, new XYConstraints(302, 111, 15, 10));
    this.add(graphicHotSpot20, new XYConstraints(273, 102, 9, 6));
    // The image is added last, so it sits below every hot spot and does not block their mouse
    // events. A width and height of -1 let XYLayout size it from its preferred size.
    this.add(transparentImage1, new XYConstraints(0, 0, -1, -1));
  }
}
