/*
 * Builds a clickable map of Africa from a map image and fifty-seven GraphicHotSpot rectangles,
 * each tagged with a country name and placed at fixed pixel coordinates by XYLayout. The image
 * sits underneath the rectangles and is loaded relative to a base URL. Construction runs in two
 * stages. The no-argument constructor calls jbInit to name and position every hot spot and add the
 * image last. The URL constructor then stores the base URL and points the image at africa.gif
 * beside it. Countries with irregular outlines are covered by several rectangles that share one
 * display name, so several hot spots report the same country.
 */
package edu.briletro.cs.dml.mapthing;

import com.borland.jbcl.control.TransparentImage;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.net.URL;

public class AfricaPanel extends MapAreaPanel {
    /**
     * Absolute-position layout: each child's place comes only from the XYConstraints passed to
     * add, so moving a hot spot means editing its constraints in jbInit.
     */
    XYLayout xYLayout1 = new XYLayout();
    /**
     * Draws the map itself. Only the URL constructor sets its image URL, so a panel built with the
     * no-argument constructor has hot spots but no picture.
     */
    TransparentImage transparentImage1 = new TransparentImage();
    /**
     * The number in each field name only follows the order of the add calls, starting at South
     * Africa and working northward. The display name set in jbInit is what ties a hot spot to a
     * country.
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
    GraphicHotSpot graphicHotSpot51 = new GraphicHotSpot();
    GraphicHotSpot graphicHotSpot52 = new GraphicHotSpot();
    GraphicHotSpot graphicHotSpot53 = new GraphicHotSpot();
    GraphicHotSpot graphicHotSpot54 = new GraphicHotSpot();
    GraphicHotSpot graphicHotSpot55 = new GraphicHotSpot();
    GraphicHotSpot graphicHotSpot56 = new GraphicHotSpot();
    GraphicHotSpot graphicHotSpot57 = new GraphicHotSpot();

    /**
     * Runs the no-argument constructor first, so all hot spots and the image component already
     * exist. Only then does it record the base URL in the field inherited from MapAreaPanel and
     * set the image source.
     */
    public AfricaPanel(URL baseURL) {
        this();
        this.baseURL = baseURL;
        try{
            // Resolves the file name against the base URL, so a base path of /maps/ and a base
            // path of /maps/index.html both give /maps/africa.gif, because the last segment is
            // replaced. A null base makes the URL constructor throw MalformedURLException, since
            // the spec carries no protocol.
            transparentImage1.setImageURL(new URL(baseURL, "africa.gif"));
        } catch(Exception ex){
            // The failure is only printed. The panel keeps its hot spots but shows no map image.
            ex.printStackTrace();
        }
    }

    /**
     * Also used by the URL constructor; it builds the component tree without any image source.
     */
    public AfricaPanel() {
        try {
            jbInit();
        }
        catch(Exception ex) {
            // An exception partway through jbInit is printed and swallowed. Any hot spots added
            // before it stay in place, and the image may be missing from the panel.
            ex.printStackTrace();
        }
    }

    /**
     * Names every hot spot, adds each one with a pixel rectangle, and adds the image last.
     * XYConstraints take x, y, width and height, so graphicHotSpot1 at (240, 345, 47, 32) covers x
     * 240 to 286 and y 345 to 376.
     */
    void jbInit() throws Exception {
        // The layout is installed before the add calls so that each XYConstraints is handed to
        // XYLayout rather than to the panel's previous layout.
        this.setLayout(xYLayout1);
        // Each name is an independent setter call, so the order here does not matter. Runs of
        // calls give one country to neighbouring hot spots, such as three for South Africa and
        // three for Morocco, to cover an outline that a single rectangle cannot.
        graphicHotSpot1.setDisplayName("South Africa");
        graphicHotSpot2.setDisplayName("South Africa");
        graphicHotSpot3.setDisplayName("South Africa");
        graphicHotSpot4.setDisplayName("Lesotho");
        graphicHotSpot5.setDisplayName("Swaziland");
        graphicHotSpot6.setDisplayName("Namibia");
        graphicHotSpot7.setDisplayName("Botswana");
        graphicHotSpot8.setDisplayName("Zimbabwe");
        graphicHotSpot9.setDisplayName("Mozambique");
        graphicHotSpot10.setDisplayName("Mozambique");
        graphicHotSpot11.setDisplayName("Madagascar");
        graphicHotSpot12.setDisplayName("Zambia");
        graphicHotSpot13.setDisplayName("Zambia");
        graphicHotSpot14.setDisplayName("Malawi");
        // Assigned out of numeric order (16 before 15, and likewise in later pairs and triples);
        // the result is the same as calling them in order.
        graphicHotSpot16.setDisplayName("Tanzania");
        graphicHotSpot15.setDisplayName("Tanzania");
        graphicHotSpot17.setDisplayName("Kenya");
        graphicHotSpot18.setDisplayName("Angola");
        graphicHotSpot20.setDisplayName("Democratic Republic of the Congo");
        graphicHotSpot19.setDisplayName("Democratic Republic of the Congo");
        graphicHotSpot21.setDisplayName("Uganda");
        graphicHotSpot23.setDisplayName("Ethiopia");
        graphicHotSpot22.setDisplayName("Ethiopia");
        graphicHotSpot24.setDisplayName("Eritrea");
        graphicHotSpot27.setDisplayName("Somalia");
        graphicHotSpot26.setDisplayName("Somalia");
        graphicHotSpot25.setDisplayName("Somalia");
        graphicHotSpot28.setDisplayName("Sudan");
        graphicHotSpot29.setDisplayName("Egypt");
        graphicHotSpot30.setDisplayName("Libya");
        graphicHotSpot31.setDisplayName("Chad");
        graphicHotSpot32.setDisplayName("Central African Republic");
        graphicHotSpot33.setDisplayName("Congo");
        graphicHotSpot34.setDisplayName("Congo");
        graphicHotSpot35.setDisplayName("Gabon");
        graphicHotSpot36.setDisplayName("Cameroon");
        graphicHotSpot37.setDisplayName("Equatorial Guinea");
        graphicHotSpot38.setDisplayName("Nigeria");
        graphicHotSpot39.setDisplayName("Benin");
        graphicHotSpot40.setDisplayName("Togo");
        graphicHotSpot41.setDisplayName("Ghana");
        graphicHotSpot42.setDisplayName("Cote D'lvore");
        graphicHotSpot43.setDisplayName("Liberia");
        graphicHotSpot44.setDisplayName("Sierra Leone");
        graphicHotSpot45.setDisplayName("Guinea");
        graphicHotSpot46.setDisplayName("Guinea-Bissua");
        graphicHotSpot47.setDisplayName("Senegal");
        graphicHotSpot48.setDisplayName("Cape Verde");
        graphicHotSpot49.setDisplayName("Mali");
        graphicHotSpot50.setDisplayName("Mali");
        graphicHotSpot51.setDisplayName("Mauritania");
        graphicHotSpot52.setDisplayName("Mauritania");
        graphicHotSpot55.setDisplayName("Morocco");
        graphicHotSpot54.setDisplayName("Morocco");
        graphicHotSpot53.setDisplayName("Morocco");
        graphicHotSpot56.setDisplayName("Algeria");
        graphicHotSpot57.setDisplayName("Niger");
        // Rectangles are measured from the panel's top-left corner, the same origin as the image
        // placed at (0, 0), so coordinates match map pixels. Rectangles of one country fit
        // together: hot spot 2 spans y 332 to 345 and hot spot 1 starts at y 345, so the two meet
        // to form one South African region.
        this.add(graphicHotSpot1, new XYConstraints(240, 345, 47, 32));
        this.add(graphicHotSpot2, new XYConstraints(254, 332, 35, 14));
        this.add(graphicHotSpot3, new XYConstraints(287, 313, 23, 15));
        this.add(graphicHotSpot4, new XYConstraints(289, 343, 9, 10));
        this.add(graphicHotSpot5, new XYConstraints(306, 327, 7, 9));
        this.add(graphicHotSpot6, new XYConstraints(215, 288, 36, 51));
        this.add(graphicHotSpot7, new XYConstraints(259, 290, 24, 36));
        this.add(graphicHotSpot8, new XYConstraints(288, 284, 27, 23));
        this.add(graphicHotSpot9, new XYConstraints(316, 284, 19, 39));
        this.add(graphicHotSpot10, new XYConstraints(330, 258, 24, 27));
        this.add(graphicHotSpot11, new XYConstraints(366, 270, 30, 54));
        this.add(graphicHotSpot12, new XYConstraints(266, 263, 27, 19));
        this.add(graphicHotSpot13, new XYConstraints(299, 246, 15, 22));
        this.add(graphicHotSpot14, new XYConstraints(318, 260, 14, 22));
        this.add(graphicHotSpot15, new XYConstraints(320, 235, 30, 21));
        this.add(graphicHotSpot16, new XYConstraints(307, 214, 32, 30));
        this.add(graphicHotSpot17, new XYConstraints(325, 185, 30, 31));
        this.add(graphicHotSpot18, new XYConstraints(222, 236, 38, 46));
        this.add(graphicHotSpot19, new XYConstraints(249, 177, 49, 32));
        this.add(graphicHotSpot20, new XYConstraints(236, 210, 61, 26));
        this.add(graphicHotSpot21, new XYConstraints(305, 183, 19, 18));
        this.add(graphicHotSpot22, new XYConstraints(327, 143, 25, 34));
        this.add(graphicHotSpot23, new XYConstraints(357, 152, 13, 26));
        this.add(graphicHotSpot24, new XYConstraints(336, 119, 14, 11));
        this.add(graphicHotSpot25, new XYConstraints(373, 148, 31, 12));
        this.add(graphicHotSpot26, new XYConstraints(358, 181, 30, 21));
        this.add(graphicHotSpot27, new XYConstraints(386, 164, 12, 15));
        this.add(graphicHotSpot28, new XYConstraints(278, 94, 40, 72));
        this.add(graphicHotSpot29, new XYConstraints(278, 43, 42, 52));
        this.add(graphicHotSpot30, new XYConstraints(213, 35, 63, 51));
        this.add(graphicHotSpot31, new XYConstraints(234, 92, 28, 66));
        this.add(graphicHotSpot32, new XYConstraints(231, 164, 48, 15));
        this.add(graphicHotSpot33, new XYConstraints(225, 193, 13, 21));
        this.add(graphicHotSpot34, new XYConstraints(211, 212, 16, 12));
        this.add(graphicHotSpot35, new XYConstraints(203, 195, 19, 15));
        this.add(graphicHotSpot36, new XYConstraints(203, 170, 25, 16));
        this.add(graphicHotSpot37, new XYConstraints(199, 190, 11, 5));
        this.add(graphicHotSpot38, new XYConstraints(178, 142, 35, 26));
        this.add(graphicHotSpot39, new XYConstraints(166, 147, 7, 25));
        this.add(graphicHotSpot40, new XYConstraints(158, 147, 7, 24));
        this.add(graphicHotSpot41, new XYConstraints(145, 153, 15, 23));
        this.add(graphicHotSpot42, new XYConstraints(120, 155, 24, 22));
        this.add(graphicHotSpot43, new XYConstraints(104, 165, 14, 10));
        this.add(graphicHotSpot44, new XYConstraints(95, 154, 11, 9));
        this.add(graphicHotSpot45, new XYConstraints(90, 143, 28, 10));
        this.add(graphicHotSpot46, new XYConstraints(72, 134, 16, 8));
        this.add(graphicHotSpot47, new XYConstraints(71, 121, 24, 10));
        // Cape Verde sits at x 4, near the left edge and apart from the mainland rectangles.
        this.add(graphicHotSpot48, new XYConstraints(4, 113, 21, 24));
        this.add(graphicHotSpot49, new XYConstraints(129, 95, 36, 31));
        this.add(graphicHotSpot50, new XYConstraints(105, 128, 33, 12));
        this.add(graphicHotSpot51, new XYConstraints(81, 97, 47, 22));
        this.add(graphicHotSpot52, new XYConstraints(102, 73, 25, 24));
        this.add(graphicHotSpot53, new XYConstraints(109, 24, 29, 26));
        this.add(graphicHotSpot54, new XYConstraints(85, 49, 29, 21));
        this.add(graphicHotSpot55, new XYConstraints(71, 74, 25, 21));
        this.add(graphicHotSpot56, new XYConstraints(151, 20, 44, 70));
        this.add(graphicHotSpot57, new XYConstraints(178, 104, 44, 28));
        // Added after every hot spot, so it has the highest child index. Swing paints lower-index
        // children on top and finds them first when locating the component under the mouse, so a
        // point inside a hot spot reaches the hot spot rather than the map. A width and height of
        // -1 let XYLayout use the image's preferred size.
        this.add(transparentImage1, new XYConstraints(0, 0, -1, -1));
    }
}
