/*
 * Builds a clickable map of Asia in the same way as the Africa panel. Thirty-one GraphicHotSpot
 * rectangles, each given a country name, are placed by XYLayout at fixed pixel positions over a
 * map image loaded relative to the base URL. The no-argument constructor runs jbInit to name,
 * position and add the components, adding the image last. The URL constructor runs it first, then
 * stores the base URL and sets the image source. Larger or ragged countries share one display name
 * across several hot spots; China has four.
 */
package edu.briletro.cs.dml.mapthing;

import com.borland.jbcl.control.TransparentImage;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.net.URL;

public class AsiaPanel extends MapAreaPanel {
    XYLayout xYLayout1 = new XYLayout();
    /**
     * Holds the Asia map; without the URL constructor it has no image source.
     */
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

    /**
     * Delegates to the no-argument constructor before touching baseURL, so the components exist
     * when the image source is set.
     */
    public AsiaPanel(URL baseURL) {
        this();
        this.baseURL = baseURL;
        try{
            // Resolved against the base URL, so the file is looked up in the base path's
            // directory. A null base throws MalformedURLException, which is caught below.
            transparentImage1.setImageURL(new URL(baseURL, "as2gryds.gif"));
        } catch(Exception ex){
            // Only printed: the panel keeps its hot spots but shows no map.
            ex.printStackTrace();
        }
    }

    public AsiaPanel() {
        try {
            jbInit();
        }
        catch(Exception ex) {
            // A failure inside jbInit is printed and swallowed, so the panel can be left
            // half-built.
            ex.printStackTrace();
        }
    }

    /**
     * Sets names first, then adds each hot spot with x, y, width and height, then adds the image.
     * For example, graphicHotSpot24 at (66, 82, 193, 94) spans x 66 to 258 and y 82 to 175, the
     * largest rectangle here. graphicHotSpot25 extends the same Russian Federation across x 267 to
     * 367.
     */
    void jbInit() throws Exception {
        this.setLayout(xYLayout1);
        // Unlike the Africa panel, this panel tells the map not to draw an edge.
        transparentImage1.setDrawEdge(false);
        graphicHotSpot1.setDisplayName("Bangladesh");
        graphicHotSpot2.setDisplayName("Bhutan");
        graphicHotSpot3.setDisplayName("Brunei");
        graphicHotSpot4.setDisplayName("Cambodia");
        graphicHotSpot5.setDisplayName("China");
        graphicHotSpot6.setDisplayName("China");
        graphicHotSpot7.setDisplayName("China");
        graphicHotSpot8.setDisplayName("China");
        graphicHotSpot9.setDisplayName("India");
        graphicHotSpot10.setDisplayName("India");
        graphicHotSpot11.setDisplayName("Indonesia");
        graphicHotSpot12.setDisplayName("Japan");
        graphicHotSpot13.setDisplayName("Japan");
        graphicHotSpot14.setDisplayName("Kazakhstan");
        // Set out of numeric order, which has no effect because each call targets its own hot
        // spot.
        graphicHotSpot16.setDisplayName("Laos");
        graphicHotSpot15.setDisplayName("Laos");
        graphicHotSpot17.setDisplayName("Malaysia");
        graphicHotSpot18.setDisplayName("Malaysia");
        graphicHotSpot19.setDisplayName("Mongolia");
        graphicHotSpot20.setDisplayName("Nepal");
        graphicHotSpot21.setDisplayName("North Korea");
        graphicHotSpot22.setDisplayName("South Korea");
        graphicHotSpot23.setDisplayName("Philippines");
        graphicHotSpot25.setDisplayName("Russian Federation");
        graphicHotSpot24.setDisplayName("Russian Federation");
        graphicHotSpot26.setDisplayName("Singapore");
        graphicHotSpot27.setDisplayName("Sri Lanka");
        graphicHotSpot28.setDisplayName("Taiwan");
        graphicHotSpot29.setDisplayName("Thailand");
        graphicHotSpot30.setDisplayName("Vietnam");
        graphicHotSpot31.setDisplayName("Vietnam");
        this.setEnabled(true);
        // Many rectangles are only a few pixels across, such as Singapore at 5 by 6 and Bhutan at
        // 8 by 4. A small shift here can leave a country uncovered or overlapping a neighbour.
        this.add(graphicHotSpot1, new XYConstraints(128, 283, 7, 9));
        this.add(graphicHotSpot2, new XYConstraints(128, 273, 8, 4));
        this.add(graphicHotSpot3, new XYConstraints(188, 342, 12, 8));
        this.add(graphicHotSpot4, new XYConstraints(166, 315, 11, 8));
        this.add(graphicHotSpot5, new XYConstraints(108, 218, 39, 28));
        this.add(graphicHotSpot6, new XYConstraints(106, 249, 109, 18));
        this.add(graphicHotSpot7, new XYConstraints(158, 272, 50, 21));
        this.add(graphicHotSpot8, new XYConstraints(210, 199, 29, 32));
        this.add(graphicHotSpot9, new XYConstraints(74, 266, 30, 69));
        this.add(graphicHotSpot10, new XYConstraints(105, 280, 21, 27));
        this.add(graphicHotSpot11, new XYConstraints(147, 352, 127, 28));
        this.add(graphicHotSpot12, new XYConstraints(266, 215, 27, 32));
        this.add(graphicHotSpot13, new XYConstraints(242, 249, 36, 12));
        this.add(graphicHotSpot14, new XYConstraints(21, 194, 89, 33));
        this.add(graphicHotSpot15, new XYConstraints(160, 295, 9, 7));
        this.add(graphicHotSpot16, new XYConstraints(173, 303, 5, 10));
        this.add(graphicHotSpot17, new XYConstraints(187, 335, 11, 14));
        this.add(graphicHotSpot18, new XYConstraints(200, 335, 6, 5));
        this.add(graphicHotSpot19, new XYConstraints(133, 199, 66, 21));
        this.add(graphicHotSpot20, new XYConstraints(108, 271, 13, 8));
        this.add(graphicHotSpot21, new XYConstraints(228, 232, 10, 8));
        this.add(graphicHotSpot22, new XYConstraints(229, 246, 9, 11));
        this.add(graphicHotSpot23, new XYConstraints(218, 315, 8, 14));
        this.add(graphicHotSpot24, new XYConstraints(66, 82, 193, 94));
        this.add(graphicHotSpot25, new XYConstraints(267, 79, 101, 60));
        this.add(graphicHotSpot26, new XYConstraints(165, 344, 5, 6));
        this.add(graphicHotSpot27, new XYConstraints(104, 327, 7, 12));
        this.add(graphicHotSpot28, new XYConstraints(211, 283, 9, 10));
        this.add(graphicHotSpot29, new XYConstraints(156, 305, 13, 11));
        this.add(graphicHotSpot30, new XYConstraints(176, 320, 8, 8));
        this.add(graphicHotSpot31, new XYConstraints(180, 309, 6, 9));
        // Added last, so it sits at the highest child index, below all hot spots in Swing's
        // painting and mouse-lookup order. A width and height of -1 let XYLayout use the image's
        // preferred size.
        this.add(transparentImage1, new XYConstraints(0, 0, -1, -1));
    }
}
