/*
 * Builds a clickable map of Mexico and Central America. jbInit places ten named GraphicHotSpot
 * rectangles over a picture with an XYLayout, and the URL constructor loads that picture from
 * beside the application. Mexico is split across three rectangles, so the same name covers a
 * larger area.
 */
package edu.briletro.cs.dml.mapthing;

import com.borland.jbcl.control.TransparentImage;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.net.URL;

public class CentralAmericaPanel extends MapAreaPanel {
  /**
   * Construct a new map area panel for Central America.
   *
   * @param baseURL URL where this application is located
   */
  public CentralAmericaPanel(URL baseURL) {
    // The no-argument constructor builds the layout first, and the URL-specific steps follow it.
    this();
    this.baseURL = baseURL;
    try {
      // The file name is resolved relative to baseURL. A MalformedURLException is printed and
      // leaves the image unset.
      transparentImage1.setImageURL(new URL(baseURL, "centralamerica.gif"));
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public CentralAmericaPanel() {
    try {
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

  void jbInit() throws Exception {
    this.setLayout(xYLayout1);
    // Mexico's three boxes run from x 54 to 259 and y 23 to 139 and do not overlap one another.
    graphicHotSpot1.setDisplayName("Mexico");
    graphicHotSpot2.setDisplayName("Mexico");
    graphicHotSpot3.setDisplayName("Mexico");
    graphicHotSpot4.setDisplayName("Guatemala");
    graphicHotSpot5.setDisplayName("Honduras");
    // The name follows the field and not the order of these lines. Field 7 is placed at x 238–248,
    // y 145–153, which starts exactly where Guatemala's box (y 132–145) ends, so the two do not
    // overlap.
    graphicHotSpot7.setDisplayName("El Salvadore");
    graphicHotSpot6.setDisplayName("Nicaragua");
    graphicHotSpot8.setDisplayName("Costa Rica");
    graphicHotSpot9.setDisplayName("Panama");
    graphicHotSpot10.setDisplayName("Belize");
    this.add(graphicHotSpot1, new XYConstraints(54, 23, 79, 48));
    this.add(graphicHotSpot2, new XYConstraints(135, 44, 124, 73));
    this.add(graphicHotSpot3, new XYConstraints(166, 124, 60, 15));
    this.add(graphicHotSpot4, new XYConstraints(225, 132, 18, 13));
    this.add(graphicHotSpot5, new XYConstraints(250, 132, 22, 16));
    this.add(graphicHotSpot6, new XYConstraints(260, 151, 23, 14));
    this.add(graphicHotSpot7, new XYConstraints(238, 145, 10, 8));
    this.add(graphicHotSpot8, new XYConstraints(266, 167, 19, 14));
    this.add(graphicHotSpot9, new XYConstraints(289, 178, 24, 19));
    this.add(graphicHotSpot10, new XYConstraints(245, 119, 10, 13));
    // The picture is added last so it lies beneath every hot spot.
    this.add(transparentImage1, new XYConstraints(0, 0, -1, -1));
  }
}
