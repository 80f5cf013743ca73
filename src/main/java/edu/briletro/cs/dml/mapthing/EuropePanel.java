/*
 * Builds a clickable map of Europe from forty-six GraphicHotSpot rectangles laid over a map
 * picture with an XYLayout. Either constructor runs jbInit, which names each hot spot, places it
 * by pixel rectangle and then adds the picture. Only the URL constructor then loads the picture,
 * resolved against baseURL. Countries with odd shapes or outlying land, such as the UK, Italy,
 * France, Spain, Sweden, Finland, Croatia and Greece, use more than one rectangle with the same
 * display name.
 */
package edu.briletro.cs.dml.mapthing;

import com.borland.jbcl.control.TransparentImage;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.net.URL;

public class EuropePanel extends MapAreaPanel {
  /**
   * Construct a new map area panel for Europe.
   *
   * @param baseURL URL where this application is located
   */
  public EuropePanel(URL baseURL) {
    // The no-argument constructor runs first, so all rectangles and the image component exist
    // before baseURL is stored and the picture is requested.
    this();
    this.baseURL = baseURL;
    try {
      // A null or unusable baseURL makes the URL constructor throw. The exception is printed and
      // the image simply stays unset.
      transparentImage1.setImageURL(new URL(baseURL, "europe2.gif"));
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public EuropePanel() {
    try {
      // Exceptions from jbInit are printed, not rethrown, so a failure partway leaves only the
      // components added so far.
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  XYLayout xYLayout1 = new XYLayout();
  TransparentImage transparentImage1 = new TransparentImage();
  /**
   * Field initializers run before either constructor body, so all forty-six hot spots exist by the
   * time jbInit uses them.
   */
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
  GraphicHotSpot graphicHotSpot21 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot22 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot23 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot24 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot25 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot26 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot27 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot28 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot29 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot30 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot31 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot32 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot33 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot34 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot35 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot36 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot37 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot38 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot39 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot40 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot41 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot42 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot43 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot44 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot45 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot46 = new GraphicHotSpot();

  void jbInit() throws Exception {
    // The layout must be set before the adds. AWT passes an add constraint to the layout only when
    // the layout manager accepts constraints, so under the default layout the XYConstraints would
    // be ignored.
    this.setLayout(xYLayout1);
    graphicHotSpot1.setDisplayName("Iceland");
    graphicHotSpot2.setDisplayName("Norway");
    graphicHotSpot3.setDisplayName("Sweden");
    graphicHotSpot4.setDisplayName("Sweden");
    graphicHotSpot5.setDisplayName("Finland");
    graphicHotSpot6.setDisplayName("Finland");
    graphicHotSpot7.setDisplayName("Estonia");
    graphicHotSpot8.setDisplayName("Latvia");
    graphicHotSpot9.setDisplayName("Lithuania");
    graphicHotSpot10.setDisplayName("Denmark");
    graphicHotSpot11.setDisplayName("Netherlands");
    graphicHotSpot12.setDisplayName("Belgium");
    graphicHotSpot13.setDisplayName("France");
    graphicHotSpot14.setDisplayName("UK");
    graphicHotSpot15.setDisplayName("UK");
    graphicHotSpot16.setDisplayName("UK");
    graphicHotSpot17.setDisplayName("Ireland");
    graphicHotSpot18.setDisplayName("Germany");
    graphicHotSpot19.setDisplayName("Poland");
    graphicHotSpot20.setDisplayName("Belarus");
    graphicHotSpot21.setDisplayName("Luxembourg");
    graphicHotSpot22.setDisplayName("Switzerland");
    graphicHotSpot23.setDisplayName("Portugal");
    graphicHotSpot24.setDisplayName("Spain");
    graphicHotSpot25.setDisplayName("France");
    graphicHotSpot26.setDisplayName("Italy");
    // The four Italy boxes are named out of field order. Each name is tied to its field, and
    // fields 26 to 29 are placed separately below.
    graphicHotSpot29.setDisplayName("Italy");
    graphicHotSpot28.setDisplayName("Italy");
    graphicHotSpot27.setDisplayName("Italy");
    graphicHotSpot30.setDisplayName("Malta");
    graphicHotSpot31.setDisplayName("Czech Republic");
    graphicHotSpot32.setDisplayName("Austria");
    // Only this hot spot gets a cursor call. Passing null to an AWT component's setCursor makes it
    // use its parent's cursor.
    graphicHotSpot33.setCursor(null);
    graphicHotSpot33.setDisplayName("Slovania");
    graphicHotSpot34.setDisplayName("Slovakia");
    graphicHotSpot35.setDisplayName("Hungary");
    graphicHotSpot36.setDisplayName("Croatia");
    graphicHotSpot37.setDisplayName("Croatia");
    graphicHotSpot38.setDisplayName("Romania");
    graphicHotSpot39.setDisplayName("Moldova");
    graphicHotSpot40.setDisplayName("Bulgaria");
    graphicHotSpot41.setDisplayName("Macedonia");
    graphicHotSpot42.setDisplayName("Albania");
    graphicHotSpot43.setDisplayName("Greece");
    graphicHotSpot44.setDisplayName("Georgia");
    graphicHotSpot45.setDisplayName("Spain");
    graphicHotSpot46.setDisplayName("Greece");
    // Each XYConstraints gives x, y, width and height in pixels from the panel's top-left corner.
    // For example, Iceland covers x 34–63 and y 60–86.
    this.add(graphicHotSpot1, new XYConstraints(34, 60, 29, 26));
    this.add(graphicHotSpot2, new XYConstraints(198, 137, 31, 47));
    this.add(graphicHotSpot3, new XYConstraints(233, 131, 23, 72));
    this.add(graphicHotSpot4, new XYConstraints(256, 79, 23, 49));
    this.add(graphicHotSpot5, new XYConstraints(295, 73, 26, 29));
    this.add(graphicHotSpot6, new XYConstraints(285, 119, 41, 38));
    this.add(graphicHotSpot7, new XYConstraints(293, 174, 23, 12));
    this.add(graphicHotSpot8, new XYConstraints(280, 191, 36, 11));
    this.add(graphicHotSpot9, new XYConstraints(283, 203, 18, 8));
    this.add(graphicHotSpot10, new XYConstraints(210, 193, 12, 21));
    this.add(graphicHotSpot11, new XYConstraints(191, 230, 10, 13));
    this.add(graphicHotSpot12, new XYConstraints(184, 246, 16, 10));
    this.add(graphicHotSpot13, new XYConstraints(160, 261, 41, 45));
    this.add(graphicHotSpot14, new XYConstraints(150, 214, 21, 37));
    this.add(graphicHotSpot15, new XYConstraints(136, 190, 16, 21));
    this.add(graphicHotSpot16, new XYConstraints(120, 213, 12, 9));
    this.add(graphicHotSpot17, new XYConstraints(108, 223, 22, 22));
    this.add(graphicHotSpot18, new XYConstraints(205, 231, 26, 42));
    this.add(graphicHotSpot19, new XYConstraints(244, 224, 47, 25));
    this.add(graphicHotSpot20, new XYConstraints(292, 223, 39, 18));
    this.add(graphicHotSpot21, new XYConstraints(196, 256, 7, 3));
    this.add(graphicHotSpot22, new XYConstraints(202, 275, 15, 11));
    this.add(graphicHotSpot23, new XYConstraints(121, 314, 10, 33));
    this.add(graphicHotSpot24, new XYConstraints(136, 308, 35, 39));
    this.add(graphicHotSpot25, new XYConstraints(210, 306, 8, 10));
    this.add(graphicHotSpot26, new XYConstraints(208, 321, 13, 14));
    this.add(graphicHotSpot27, new XYConstraints(210, 287, 25, 12));
    this.add(graphicHotSpot28, new XYConstraints(226, 302, 18, 14));
    this.add(graphicHotSpot29, new XYConstraints(236, 317, 24, 30));
    this.add(graphicHotSpot30, new XYConstraints(237, 350, 12, 7));
    this.add(graphicHotSpot31, new XYConstraints(235, 251, 25, 12));
    this.add(graphicHotSpot32, new XYConstraints(231, 269, 23, 12));
    // Slovenia (x 238–250, y 282–289) and the first Croatia box (x 249–265, y 286–288) share a 1
    // by 2 pixel strip. Slovenia is added earlier, so AWT treats it as the top component and it
    // takes clicks there.
    this.add(graphicHotSpot33, new XYConstraints(238, 282, 12, 7));
    this.add(graphicHotSpot34, new XYConstraints(262, 261, 23, 8));
    this.add(graphicHotSpot35, new XYConstraints(254, 273, 27, 10));
    this.add(graphicHotSpot36, new XYConstraints(249, 286, 16, 2));
    this.add(graphicHotSpot37, new XYConstraints(245, 291, 5, 10));
    this.add(graphicHotSpot38, new XYConstraints(283, 275, 30, 21));
    this.add(graphicHotSpot39, new XYConstraints(313, 269, 9, 17));
    this.add(graphicHotSpot40, new XYConstraints(287, 303, 26, 12));
    this.add(graphicHotSpot41, new XYConstraints(276, 312, 11, 9));
    this.add(graphicHotSpot42, new XYConstraints(269, 312, 6, 15));
    this.add(graphicHotSpot43, new XYConstraints(279, 323, 12, 14));
    this.add(graphicHotSpot44, new XYConstraints(381, 305, 31, 15));
    // This second Spain box starts at x 179, past the end of the first one at x 171, so it marks a
    // separate piece of land.
    this.add(graphicHotSpot45, new XYConstraints(179, 326, 10, 6));
    this.add(graphicHotSpot46, new XYConstraints(291, 353, 19, 9));
    // The picture is added after every hot spot so that it sits at the bottom of the stacking
    // order. Width and height of -1 let XYLayout take its preferred size.
    this.add(transparentImage1, new XYConstraints(0, 0, -1, -1));
  }
}
