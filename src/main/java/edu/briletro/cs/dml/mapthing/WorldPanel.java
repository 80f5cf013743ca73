/*
 * Builds the world map: a world.gif image with nine hotspot boxes over it, one per region, each
 * named and placed at an absolute position. It is built like the state map: the URL constructor
 * runs jbInit through the no-argument constructor, then loads the image relative to the base URL,
 * printing any error. Unlike the state boxes, these differ in size to fit each region.
 */
package edu.briletro.cs.dml.mapthing;

import com.borland.jbcl.control.TransparentImage;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.net.URL;

public class WorldPanel extends MapAreaPanel {
  /**
   * Construct a new map area panel for the world: the regions that have maps of their own.
   *
   * @param baseURL URL where this application is located
   */
  public WorldPanel(URL baseURL) {
    this();
    this.baseURL = baseURL;
    try {
      transparentImage1.setImageURL(new URL(baseURL, "world.gif"));
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public WorldPanel() {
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

  void jbInit() throws Exception {
    this.setLayout(xYLayout1);
    graphicHotSpot1.setDisplayName("United States");
    graphicHotSpot2.setDisplayName("Central America");
    graphicHotSpot3.setDisplayName("Caribbean Islands");
    graphicHotSpot4.setDisplayName("South America");
    graphicHotSpot5.setDisplayName("Europe");
    graphicHotSpot6.setDisplayName("Africa");
    graphicHotSpot7.setDisplayName("Middle East");
    graphicHotSpot8.setDisplayName("Asia");
    graphicHotSpot9.setDisplayName("Australia");
    // United States spans x 60 to 179 and y 110 to 169. Boxes can overlap: Middle East (370, 140,
    // 60, 50) and Asia (400, 60, 160, 110) share x 400 to 429 and y 140 to 169, where the
    // earlier-added Middle East lies above.
    this.add(graphicHotSpot1, new XYConstraints(60, 110, 120, 60));
    this.add(graphicHotSpot2, new XYConstraints(80, 175, 70, 40));
    this.add(graphicHotSpot3, new XYConstraints(155, 170, 45, 25));
    this.add(graphicHotSpot4, new XYConstraints(150, 220, 90, 140));
    this.add(graphicHotSpot5, new XYConstraints(290, 80, 70, 60));
    this.add(graphicHotSpot6, new XYConstraints(285, 160, 100, 140));
    this.add(graphicHotSpot7, new XYConstraints(370, 140, 60, 50));
    this.add(graphicHotSpot8, new XYConstraints(400, 60, 160, 110));
    this.add(graphicHotSpot9, new XYConstraints(480, 240, 100, 80));
    // Added after the hotspots so they stay painted above it; -1 sizes it to its preferred size.
    this.add(transparentImage1, new XYConstraints(0, 0, -1, -1));
  }
}
