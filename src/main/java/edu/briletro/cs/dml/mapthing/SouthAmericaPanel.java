/*
 * South America map panel: a fixed 620 by 400 area with a map image in its left part, overlaid
 * with 21 named hot spots. Several rectangles share one country name, such as the three Brazil and
 * three Peru spots. The superclass scan picks up graphicHotSpot1 through graphicHotSpot21, and
 * jbInit names and places each one. The URL constructor then loads the map image relative to the
 * given base.
 */
package edu.briletro.cs.dml.mapthing;

import com.borland.jbcl.control.TransparentImage;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.Dimension;
import java.net.URL;

public class SouthAmericaPanel extends MapAreaPanel  {
    XYLayout xYLayout1 = new XYLayout();
    TransparentImage transparentImage1 = new TransparentImage();
    /**
     * Declaration order differs from the numbers (9 and 10 come last), but the reflective scan
     * indexes by number, so only the unbroken run from 1 to 21 matters.
     */
    GraphicHotSpot graphicHotSpot1 = new GraphicHotSpot();
    GraphicHotSpot graphicHotSpot2 = new GraphicHotSpot();
    GraphicHotSpot graphicHotSpot3 = new GraphicHotSpot();
    GraphicHotSpot graphicHotSpot4 = new GraphicHotSpot();
    GraphicHotSpot graphicHotSpot5 = new GraphicHotSpot();
    GraphicHotSpot graphicHotSpot6 = new GraphicHotSpot();
    GraphicHotSpot graphicHotSpot7 = new GraphicHotSpot();
    GraphicHotSpot graphicHotSpot8 = new GraphicHotSpot();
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
    GraphicHotSpot graphicHotSpot9 = new GraphicHotSpot();
    GraphicHotSpot graphicHotSpot10 = new GraphicHotSpot();
    /**
     * Calls the no-argument constructor first, so layout and sizing are done before the image URL
     * is set.
     */
    public SouthAmericaPanel(URL baseURL){
		this();
		this.baseURL = baseURL;
		try{
			// With a null baseURL the relative name has no protocol, so a MalformedURLException is
			// printed and the image stays empty.
			transparentImage1.setImageURL( new URL(baseURL, "samera2.gif" ) );
		}catch( Exception ex ){
			ex.printStackTrace();
		}
    }
    public SouthAmericaPanel(){
		try {
			jbInit();
			// This runs only if jbInit succeeds; otherwise the exception is printed and the size
			// is left unset.
			this.setSize(620,400);
		}catch (Exception ex) {
			ex.printStackTrace();
		}
    }
    void jbInit() throws Exception {
		// The same 620 by 400 is given to the layout, the minimum size, the preferred size and
		// setSize, so any container sizing the panel sees one value.
		xYLayout1.setWidth(620);
		xYLayout1.setHeight(400);
		this.setMinimumSize(new Dimension(620, 400));
		this.setPreferredSize(new Dimension(620, 400));
		this.setLayout(xYLayout1);
		graphicHotSpot1.setDisplayName("Colombia");
		graphicHotSpot2.setDisplayName("Venezuela");
		graphicHotSpot3.setCursor(null);
		graphicHotSpot3.setDisplayName("Guyana");
		graphicHotSpot4.setDisplayName("Surinam");
		graphicHotSpot5.setDisplayName("French Guyana");
		graphicHotSpot6.setDisplayName("Brazil");
		graphicHotSpot7.setDisplayName("Brazil");
		graphicHotSpot8.setDisplayName("Brazil");
		// Argentina uses spots 10 and 11. getAreaNames gives 13 names in number order: Colombia,
		// Venezuela, Guyana, Surinam, French Guyana, Brazil, Uruguay, Argentina, Paraguay, Chile,
		// Bolivia, Peru, Ecuador.
		graphicHotSpot11.setDisplayName("Argentina");
		graphicHotSpot13.setDisplayName("Paraguay");
		graphicHotSpot12.setDisplayName("Paraguay");
		graphicHotSpot14.setDisplayName("Chile");
		graphicHotSpot15.setDisplayName("Chile");
		graphicHotSpot16.setDisplayName("Chile");
		graphicHotSpot17.setDisplayName("Bolivia");
		graphicHotSpot18.setDisplayName("Peru");
		graphicHotSpot19.setDisplayName("Peru");
		graphicHotSpot20.setDisplayName("Peru");
		graphicHotSpot21.setDisplayName("Ecuador");
		graphicHotSpot9.setDisplayName("Uruguay");
		graphicHotSpot10.setDisplayName("Argentina");
		// Each rectangle is x, y, width and height in panel pixels. All of them fall inside the
		// 316 by 397 image area at the origin.
		this.add(graphicHotSpot1, new XYConstraints(63, 42, 36, 36));
		this.add(graphicHotSpot2, new XYConstraints(105, 22, 42, 32));
		this.add(graphicHotSpot3, new XYConstraints(147, 41, 14, 27));
		this.add(graphicHotSpot4, new XYConstraints(161, 53, 11, 15));
		this.add(graphicHotSpot5, new XYConstraints(174, 53, 10, 16));
		this.add(graphicHotSpot6, new XYConstraints(108, 85, 146, 36));
		this.add(graphicHotSpot7, new XYConstraints(161, 128, 89, 48));
		this.add(graphicHotSpot8, new XYConstraints(183, 177, 32, 57));
		this.add(graphicHotSpot15, new XYConstraints(83, 241, 11, 87));
		this.add(graphicHotSpot16, new XYConstraints(102, 170, 8, 31));
		this.add(graphicHotSpot9, new XYConstraints(158, 220, 19, 25));
		this.add(graphicHotSpot11, new XYConstraints(103, 237, 28, 107));
		this.add(graphicHotSpot12, new XYConstraints(153, 184, 19, 17));
		this.add(graphicHotSpot18, new XYConstraints(54, 97, 32, 44));
		this.add(graphicHotSpot21, new XYConstraints(48, 72, 27, 22));
		this.add(graphicHotSpot17, new XYConstraints(114, 138, 33, 39));
		this.add(graphicHotSpot19, new XYConstraints(75, 85, 19, 19));
		this.add(graphicHotSpot10, new XYConstraints(114, 184, 39, 80));
		this.add(graphicHotSpot13, new XYConstraints(140, 165, 18, 15));
		this.add(graphicHotSpot14, new XYConstraints(77, 266, 16, 120));
		this.add(graphicHotSpot20, new XYConstraints(92, 125, 12, 30));
		// The image is added last, so it lies under every hot spot. Its fixed 316 by 397 box
		// leaves the right part of the 620-pixel-wide panel without map.
		this.add(transparentImage1, new XYConstraints(0, 0, 316, 397));
	}
}// SouthAmericaPanel
