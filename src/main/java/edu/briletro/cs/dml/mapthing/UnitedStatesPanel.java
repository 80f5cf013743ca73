/*
 * Builds the clickable map of the United States: a map image with fifty small hotspot boxes laid
 * over it, one per state, each given a state name and an absolute position. The URL constructor
 * first runs the no-argument one, which lays everything out through jbInit, and only then loads
 * usa.gif relative to the base URL, so the image component already sits in the panel when its
 * picture is set. Hotspot field n, its display name and its box in jbInit belong together only by
 * that shared number. Errors in either constructor are printed, not thrown.
 */
package edu.briletro.cs.dml.mapthing;

import com.borland.jbcl.control.TransparentImage;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.net.URL;

public class UnitedStatesPanel extends MapAreaPanel {
  /**
   * Construct a new map area panel for the United States: the states, Florida with a map of its own.
   *
   * @param baseURL URL where this application is located
   */
  public UnitedStatesPanel(URL baseURL) {
    // jbInit runs here, before baseURL is stored; the layout uses no URL, so this order only
    // matters if jbInit comes to need one.
    this();
    this.baseURL = baseURL;
    try {
      // The name resolves against baseURL by the usual URL rules: a base ending in a directory
      // slash yields usa.gif inside that directory, while a base ending in a file name has that
      // last part replaced. A null baseURL makes the URL constructor throw MalformedURLException;
      // the catch below prints it, and the panel keeps its hotspots but shows no picture.
      transparentImage1.setImageURL(new URL(baseURL, "usa.gif"));
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Instance fields below are initialised before this body runs, even though they are written
   * after it, so jbInit finds every hotspot already created. A failure inside jbInit is only
   * printed, leaving a panel with whatever layout steps finished before it.
   */
  public UnitedStatesPanel() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * XYLayout places each component at the x, y, width and height given in its XYConstraints, in
   * pixels from the panel's top-left corner, so a new or rescaled map image means moving every
   * hotspot by hand.
   */
  XYLayout xYLayout1 = new XYLayout();
  TransparentImage transparentImage1 = new TransparentImage();
  /**
   * graphicHotSpot1 to graphicHotSpot50 follow the alphabetical state order used in jbInit,
   * Alabama first and Wyoming last; inserting a state means renumbering both its name line and its
   * position line.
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
  GraphicHotSpot graphicHotSpot47 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot48 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot49 = new GraphicHotSpot();
  GraphicHotSpot graphicHotSpot50 = new GraphicHotSpot();

  /**
   * The layout is set before any add call, since the XYConstraints passed to add only take effect
   * with XYLayout. Hotspots are named, then placed, then the map image is added last.
   */
  void jbInit() throws Exception {
    this.setLayout(xYLayout1);
    graphicHotSpot1.setDisplayName("Alabama");
    graphicHotSpot2.setDisplayName("Alaska");
    graphicHotSpot3.setDisplayName("Arizona");
    graphicHotSpot4.setDisplayName("Arkansas");
    graphicHotSpot5.setDisplayName("California");
    graphicHotSpot6.setDisplayName("Colorado");
    graphicHotSpot7.setDisplayName("Connecticut");
    graphicHotSpot8.setDisplayName("Delaware");
    graphicHotSpot9.setDisplayName("Florida");
    graphicHotSpot10.setDisplayName("Georgia");
    graphicHotSpot11.setDisplayName("Hawaii");
    graphicHotSpot12.setDisplayName("Idaho");
    graphicHotSpot13.setDisplayName("Illinois");
    graphicHotSpot14.setDisplayName("Indiana");
    graphicHotSpot15.setDisplayName("Iowa");
    graphicHotSpot16.setDisplayName("Kansas");
    graphicHotSpot17.setDisplayName("Kentucky");
    graphicHotSpot18.setDisplayName("Louisiana");
    graphicHotSpot19.setDisplayName("Maine");
    graphicHotSpot20.setDisplayName("Maryland");
    graphicHotSpot21.setDisplayName("Massachusetts");
    graphicHotSpot22.setDisplayName("Michigan");
    graphicHotSpot23.setDisplayName("Minnesota");
    graphicHotSpot24.setDisplayName("Mississippi");
    graphicHotSpot25.setDisplayName("Missouri");
    graphicHotSpot26.setDisplayName("Montana");
    graphicHotSpot27.setDisplayName("Nebraska");
    graphicHotSpot28.setDisplayName("Nevada");
    graphicHotSpot29.setDisplayName("New Hampshire");
    graphicHotSpot30.setDisplayName("New Jersey");
    graphicHotSpot31.setDisplayName("New Mexico");
    graphicHotSpot32.setDisplayName("New York");
    graphicHotSpot33.setDisplayName("North Carolina");
    graphicHotSpot34.setDisplayName("North Dakota");
    graphicHotSpot35.setDisplayName("Ohio");
    graphicHotSpot36.setDisplayName("Oklahoma");
    graphicHotSpot37.setDisplayName("Oregon");
    graphicHotSpot38.setDisplayName("Pennsylvania");
    graphicHotSpot39.setDisplayName("Rhode Island");
    graphicHotSpot40.setDisplayName("South Carolina");
    graphicHotSpot41.setDisplayName("South Dakota");
    graphicHotSpot42.setDisplayName("Tennessee");
    graphicHotSpot43.setDisplayName("Texas");
    graphicHotSpot44.setDisplayName("Utah");
    graphicHotSpot45.setDisplayName("Vermont");
    graphicHotSpot46.setDisplayName("Virginia");
    graphicHotSpot47.setDisplayName("Washington");
    graphicHotSpot48.setDisplayName("West Virginia");
    graphicHotSpot49.setDisplayName("Wisconsin");
    graphicHotSpot50.setDisplayName("Wyoming");
    // Every state gets the same 24 by 16 pixel box; Alabama's covers x 376 to 399 and y 242 to
    // 257. Boxes may overlap: Delaware at (485, 153) and Maryland at (473, 152) share x 485 to 496
    // and y 153 to 167, where the earlier-added Delaware lies above.
    this.add(graphicHotSpot1, new XYConstraints(376, 242, 24, 16));
    this.add(graphicHotSpot2, new XYConstraints(8, 312, 24, 16));
    this.add(graphicHotSpot3, new XYConstraints(136, 220, 24, 16));
    this.add(graphicHotSpot4, new XYConstraints(322, 212, 24, 16));
    this.add(graphicHotSpot5, new XYConstraints(61, 179, 24, 16));
    this.add(graphicHotSpot6, new XYConstraints(196, 153, 24, 16));
    this.add(graphicHotSpot7, new XYConstraints(512, 115, 24, 16));
    this.add(graphicHotSpot8, new XYConstraints(485, 153, 24, 16));
    this.add(graphicHotSpot9, new XYConstraints(426, 302, 24, 16));
    this.add(graphicHotSpot10, new XYConstraints(409, 243, 24, 16));
    this.add(graphicHotSpot11, new XYConstraints(138, 352, 24, 16));
    this.add(graphicHotSpot12, new XYConstraints(108, 75, 24, 16));
    this.add(graphicHotSpot13, new XYConstraints(353, 138, 24, 16));
    this.add(graphicHotSpot14, new XYConstraints(381, 140, 24, 16));
    this.add(graphicHotSpot15, new XYConstraints(312, 108, 24, 16));
    this.add(graphicHotSpot16, new XYConstraints(264, 160, 24, 16));
    this.add(graphicHotSpot17, new XYConstraints(391, 174, 24, 16));
    this.add(graphicHotSpot18, new XYConstraints(326, 268, 24, 16));
    this.add(graphicHotSpot19, new XYConstraints(546, 61, 24, 16));
    this.add(graphicHotSpot20, new XYConstraints(473, 152, 24, 16));
    this.add(graphicHotSpot21, new XYConstraints(521, 105, 24, 16));
    this.add(graphicHotSpot22, new XYConstraints(394, 84, 24, 16));
    this.add(graphicHotSpot23, new XYConstraints(304, 48, 24, 16));
    this.add(graphicHotSpot24, new XYConstraints(348, 243, 24, 16));
    this.add(graphicHotSpot25, new XYConstraints(321, 161, 24, 16));
    this.add(graphicHotSpot26, new XYConstraints(156, 38, 24, 16));
    this.add(graphicHotSpot27, new XYConstraints(251, 117, 24, 16));
    this.add(graphicHotSpot28, new XYConstraints(89, 148, 24, 16));
    this.add(graphicHotSpot29, new XYConstraints(523, 85, 24, 16));
    this.add(graphicHotSpot30, new XYConstraints(493, 135, 24, 16));
    this.add(graphicHotSpot31, new XYConstraints(190, 219, 24, 16));
    this.add(graphicHotSpot32, new XYConstraints(485, 97, 24, 16));
    this.add(graphicHotSpot33, new XYConstraints(448, 202, 24, 16));
    this.add(graphicHotSpot34, new XYConstraints(244, 30, 24, 16));
    this.add(graphicHotSpot35, new XYConstraints(415, 134, 24, 16));
    this.add(graphicHotSpot36, new XYConstraints(273, 202, 24, 16));
    this.add(graphicHotSpot37, new XYConstraints(50, 81, 24, 16));
    this.add(graphicHotSpot38, new XYConstraints(465, 125, 24, 16));
    this.add(graphicHotSpot39, new XYConstraints(524, 114, 24, 16));
    this.add(graphicHotSpot40, new XYConstraints(433, 226, 24, 16));
    this.add(graphicHotSpot41, new XYConstraints(247, 75, 24, 16));
    this.add(graphicHotSpot42, new XYConstraints(381, 199, 24, 16));
    this.add(graphicHotSpot43, new XYConstraints(256, 261, 24, 16));
    this.add(graphicHotSpot44, new XYConstraints(136, 148, 24, 16));
    this.add(graphicHotSpot45, new XYConstraints(512, 79, 24, 16));
    this.add(graphicHotSpot46, new XYConstraints(454, 174, 24, 16));
    this.add(graphicHotSpot47, new XYConstraints(51, 32, 24, 16));
    this.add(graphicHotSpot48, new XYConstraints(436, 158, 24, 16));
    this.add(graphicHotSpot49, new XYConstraints(347, 72, 24, 16));
    this.add(graphicHotSpot50, new XYConstraints(176, 95, 24, 16));
    // Added last so it is last in the container's order; AWT paints components added earlier above
    // later ones, so every hotspot lies over the image, and adding the image first would bury
    // them. Width and height of -1 leave its size to its preferred size.
    this.add(transparentImage1, new XYConstraints(0, 0, -1, -1));
  }
}
