/*
 * Builds a clickable map of Australia and nearby islands by laying GraphicHotSpot rectangles over
 * a map picture under an XYLayout. Either constructor runs jbInit to place the parts, and only the
 * URL constructor then points the picture at a file beside the application.
 */
package edu.briletro.cs.dml.mapthing;

import com.borland.jbcl.control.TransparentImage;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.net.URL;

public class AustraliaPanel extends MapAreaPanel {
  /**
   * Construct a new map area panel for Australia.
   *
   * @param baseURL URL where this application is located
   */
  public AustraliaPanel(URL baseURL) {
    // The no-argument constructor runs first, so every hot spot is already placed before baseURL
    // and the picture are set.
    this();
    this.baseURL = baseURL;
    try {
      // A null baseURL leaves a bare file name with no protocol, so URL throws
      // MalformedURLException; it is printed and no image URL is set.
      transparentImage1.setImageURL(new URL(baseURL, "au2gryds.gif"));
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public AustraliaPanel() {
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

  void jbInit() throws Exception {
    this.setLayout(xYLayout1);
    graphicHotSpot1.setDisplayName("Fiji");
    graphicHotSpot2.setDisplayName("Australia");
    graphicHotSpot4.setDisplayName("New Zealand");
    graphicHotSpot3.setDisplayName("New Zealand");
    graphicHotSpot5.setDisplayName("Papau New Guinea");
    graphicHotSpot6.setDisplayName("Soloman Islands");
    graphicHotSpot7.setDisplayName("Tonga");
    this.add(graphicHotSpot1, new XYConstraints(399, 141, 25, 26));
    this.add(graphicHotSpot2, new XYConstraints(39, 106, 280, 192));
    // This rectangle covers x 468–506 and y 271–326, so it overlaps the next one at x 468–472, y
    // 321–326. Both are named New Zealand, so a click there gives the same name.
    this.add(graphicHotSpot3, new XYConstraints(468, 271, 38, 55));
    this.add(graphicHotSpot4, new XYConstraints(428, 321, 44, 63));
    this.add(graphicHotSpot5, new XYConstraints(232, 14, 50, 50));
    this.add(graphicHotSpot6, new XYConstraints(333, 25, 40, 43));
    this.add(graphicHotSpot7, new XYConstraints(495, 104, 18, 28));
    this.add(transparentImage1, new XYConstraints(0, 0, -1, -1));
  }
}
