/*
 * Middle East map panel: a background image overlaid with 34 rectangular hot spots, each labelled
 * with a country name. Most countries are covered by several rectangles that share one name, so a
 * click anywhere on them reports the same area. The superclass constructor finds graphicHotSpot1
 * through graphicHotSpot34 by reflection. Field initializers then create the spots, and jbInit
 * names them and places them at fixed pixel rectangles. The URL constructor additionally loads the
 * map image relative to a base URL.
 */
package edu.briletro.cs.dml.mapthing;

import com.borland.jbcl.control.TransparentImage;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.net.URL;

public class MiddleEastPanel extends MapAreaPanel  {
	/**
	 * Absolute layout, so each hot spot sits exactly at the rectangle given to add.
	 */
	XYLayout xYLayout1 = new XYLayout();
	TransparentImage transparentImage1 = new TransparentImage();
	/**
	 * The fields must keep the graphicHotSpot name plus a consecutive number from 1, because the
	 * superclass scan stops at the first missing number and ignores anything after it.
	 */
	GraphicHotSpot graphicHotSpot1 = new GraphicHotSpot();

	GraphicHotSpot graphicHotSpot2 = new GraphicHotSpot();

	GraphicHotSpot graphicHotSpot3 = new GraphicHotSpot();

	GraphicHotSpot graphicHotSpot4 = new GraphicHotSpot();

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

	GraphicHotSpot graphicHotSpot5 = new GraphicHotSpot();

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

    /**
     * this() runs the reflective scan, the field initializers and jbInit first, so the image is
     * set on a component that is already laid out.
     */
    public MiddleEastPanel(URL baseURL){
		this();
		this.baseURL = baseURL;
		try{
			// The file name is resolved against baseURL. With a null base it is parsed as an
			// absolute URL, which has no protocol and throws MalformedURLException, so the error
			// is printed and no image is shown.
			transparentImage1.setImageURL( new URL(baseURL, "me2gryds.gif" ) );
		}catch( Exception ex ){
			ex.printStackTrace();
		}
    }
    /**
     * Errors from jbInit are printed rather than thrown, so a panel can still be built when layout
     * setup fails part way.
     */
    public MiddleEastPanel(){
		try {
			jbInit();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
    }
    void jbInit() throws Exception {
		this.setLayout(xYLayout1);
		// Display names, not field names, identify areas to listeners. Spots 1 and 2 both say
		// Afghanistan, so getAreaNames lists it once.
		graphicHotSpot1.setDisplayName("Afghanistan");
		graphicHotSpot2.setDisplayName("Afghanistan");
		graphicHotSpot3.setDisplayName("Armenia");
		graphicHotSpot4.setDisplayName("Azerbaijan");

		graphicHotSpot6.setCursor(null);
		graphicHotSpot6.setDisplayName("Cyprus");
		graphicHotSpot7.setDisplayName("Iran");
		graphicHotSpot8.setDisplayName("Iran");
		graphicHotSpot9.setDisplayName("Iran");
		graphicHotSpot10.setDisplayName("Iraq");
		graphicHotSpot11.setDisplayName("Israel");
		graphicHotSpot12.setDisplayName("Jordan");
		graphicHotSpot13.setDisplayName("Kuwait");
		graphicHotSpot14.setDisplayName("Kyrgyzstan");
		graphicHotSpot15.setDisplayName("Oman");
		graphicHotSpot16.setDisplayName("Oman");
		graphicHotSpot17.setDisplayName("Pakistan");
		graphicHotSpot18.setDisplayName("Pakistan");
		graphicHotSpot19.setDisplayName("Pakistan");
		graphicHotSpot20.setDisplayName("Quatar");
		// Spot 5 is named and added after spot 20, but its place in hotSpots follows its number.
		// Bahrain therefore comes fourth in getAreaNames, after Afghanistan, Armenia and
		// Azerbaijan.
		graphicHotSpot5.setDisplayName("Bahrain");
		graphicHotSpot22.setDisplayName("Saudi Arabia");
		graphicHotSpot21.setDisplayName("Saudi Arabia");
		graphicHotSpot23.setDisplayName("Syria");
		graphicHotSpot24.setDisplayName("Syria");
		graphicHotSpot25.setDisplayName("Tajikistan");
		graphicHotSpot26.setDisplayName("Tajikistan");
		graphicHotSpot27.setDisplayName("Turkey");
		graphicHotSpot28.setDisplayName("Turkmenistan");
		graphicHotSpot29.setDisplayName("Turkmenistan");
		graphicHotSpot30.setDisplayName("United Arab Emirates");
		graphicHotSpot32.setDisplayName("Uzbekistan");
		graphicHotSpot31.setDisplayName("Uzbekistan");
		graphicHotSpot33.setDisplayName("Yemen");
		graphicHotSpot34.setDisplayName("Yemen");
		// Each XYConstraints gives x, y, width and height in pixels relative to the panel's
		// top-left corner.
		this.add(graphicHotSpot1, new XYConstraints(386, 123, 56, 25));
		this.add(graphicHotSpot2, new XYConstraints(351, 150, 70, 37));
		this.add(graphicHotSpot3, new XYConstraints(184, 70, 18, 18));
		this.add(graphicHotSpot4, new XYConstraints(200, 65, 45, 25));
		this.add(graphicHotSpot6, new XYConstraints(80, 139, 20, 11));
		this.add(graphicHotSpot7, new XYConstraints(194, 101, 37, 24));
		this.add(graphicHotSpot8, new XYConstraints(215, 130, 126, 46));
		this.add(graphicHotSpot9, new XYConstraints(251, 186, 93, 44));
		this.add(graphicHotSpot10, new XYConstraints(164, 128, 39, 64));
		this.add(graphicHotSpot11, new XYConstraints(91, 173, 12, 22));
		this.add(graphicHotSpot12, new XYConstraints(107, 177, 12, 30));
		this.add(graphicHotSpot13, new XYConstraints(216, 198, 11, 17));
		this.add(graphicHotSpot14, new XYConstraints(459, 47, 69, 37));
		this.add(graphicHotSpot15, new XYConstraints(297, 268, 32, 42));
		this.add(graphicHotSpot16, new XYConstraints(269, 309, 37, 18));
		this.add(graphicHotSpot17, new XYConstraints(362, 207, 99, 49));
		this.add(graphicHotSpot18, new XYConstraints(450, 132, 38, 37));
		this.add(graphicHotSpot19, new XYConstraints(417, 182, 62, 27));
		// Qatar's rectangle covers y 253 to 262 and Bahrain's covers y 249 to 253, so both cover
		// row 253 for x 252 to 260. Spot 20 is added first, which puts it above spot 5 in Swing's
		// z-order.
		this.add(graphicHotSpot20, new XYConstraints(252, 253, 9, 10));
		this.add(graphicHotSpot5, new XYConstraints(252, 249, 11, 5));
		this.add(graphicHotSpot21, new XYConstraints(116, 210, 94, 78));
		this.add(graphicHotSpot22, new XYConstraints(154, 274, 114, 44));
		this.add(graphicHotSpot23, new XYConstraints(120, 126, 39, 19));
		this.add(graphicHotSpot24, new XYConstraints(121, 152, 22, 13));
		this.add(graphicHotSpot25, new XYConstraints(413, 90, 21, 23));
		this.add(graphicHotSpot26, new XYConstraints(443, 94, 26, 26));
		this.add(graphicHotSpot27, new XYConstraints(26, 69, 160, 47));
		this.add(graphicHotSpot28, new XYConstraints(281, 68, 66, 37));
		this.add(graphicHotSpot29, new XYConstraints(351, 101, 32, 28));
		this.add(graphicHotSpot30, new XYConstraints(263, 258, 30, 16));
		this.add(graphicHotSpot31, new XYConstraints(302, 20, 64, 32));
		this.add(graphicHotSpot32, new XYConstraints(362, 58, 53, 33));
		this.add(graphicHotSpot33, new XYConstraints(180, 339, 84, 34));
		this.add(graphicHotSpot34, new XYConstraints(230, 322, 36, 13));
		// The image is added after every hot spot, so it lies below all of them and clicks on a
		// hot spot's rectangle reach the hot spot.
		this.add(transparentImage1, new XYConstraints(0, 0, -1, -1));
    }
}// MiddleEastPanel
