/*
 * Builds a fixed-position welcome screen on a MapAreaPanel that shows two guide images, each
 * covered by a GraphicHotSpot the user double clicks to choose a guide. The constructor stores the
 * GuiParameters before calling jbInit, because jbInit reads the baseURL parameter from it to
 * locate both images.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

import com.borland.jbcl.control.TransparentImage;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import edu.briletro.cs.dml.mapthing.GraphicHotSpot;
import edu.briletro.cs.dml.mapthing.MapAreaPanel;

import java.awt.Font;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Displays the welcome screen and a choice of guide characters (Sims) to the users.
 * The users select a guide by double clicking on its image.
 * <P>
 * The GraphicHotSpot objects graphicHotSpot1 and graphicHotSpot2 mark the
 * clickable areas of the two images. Both of these are elements from the
 * MapThing package.
 */


public class ChooseAvatarPanel extends MapAreaPanel
{
    XYLayout    xYLayout1                   = new XYLayout();

    JLabel      jLabel1                     = new JLabel();
    ImageIcon   icon1                       = null;
    ImageIcon   icon2                       = null;

    TransparentImage    transparentImage1   = new TransparentImage();
    TransparentImage    transparentImage2   = new TransparentImage();
    JLabel              jLabel2             = new JLabel();

    /**
     * These are public so code outside the panel can reach the two hot spots directly; jbInit
     * places each one over its image.
     */
    public GraphicHotSpot       graphicHotSpot1     = new GraphicHotSpot();
    public GraphicHotSpot       graphicHotSpot2     = new GraphicHotSpot();
    JLabel              jLabel3 = new JLabel();
    GuiParameters gp;

    public ChooseAvatarPanel(GuiParameters gp)
    {
        this.gp=gp;

        // hotSpotCount comes from MapAreaPanel and is read here before jbInit adds any components.
        System.out.println("Number of CharacterHotSpots: " + String.valueOf(hotSpotCount));
        try
        {
            jbInit();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
    void jbInit() throws Exception
    {
        icon1 = new ImageIcon((URL) gp.getParameter("baseURL"), "avatars/boy_blob.gif");
        icon2 = new ImageIcon((URL) gp.getParameter("baseURL"), "avatars/girl_blob.gif");
        this.setLayout(xYLayout1);
        jLabel1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 26));
        jLabel1.setText("Welcome! You are about to begin a quest to discover... YOU!");
        jLabel2.setFont(new java.awt.Font("SansSerif", Font.BOLD, 26));
        jLabel2.setToolTipText("");
        jLabel2.setText("Before we start, please choose a guide character:");
        graphicHotSpot1.setDisplayPopup(Boolean.FALSE);
        graphicHotSpot1.setDisplayName("Boy");
        graphicHotSpot2.setDisplayPopup(Boolean.FALSE);
        graphicHotSpot2.setDisplayName("Girl");
        jLabel3.setFont(new java.awt.Font("SansSerif", Font.BOLD, 28));
        jLabel3.setText("Please double click on the guide character that you like!");
        transparentImage1.setDrawEdge(false);
        transparentImage2.setDrawEdge(false);
        this.add(jLabel1, new XYConstraints(26, 25, -1, -1));
        this.add(jLabel2, new XYConstraints(96, 65, -1, -1));
        // Each image path is resolved against the baseURL parameter, which must hold a
        // java.net.URL or the cast throws.
        transparentImage1.setImageURL(new java.net.URL((URL) gp.getParameter("baseURL"), "avatars/boy_blob.gif"));
        transparentImage2.setImageURL(new java.net.URL((URL) gp.getParameter("baseURL"), "avatars/girl_blob.gif"));
        // Each hot spot sits 6 pixels right of its image's corner and 8 or 12 pixels below it, so
        // it covers the drawn figure rather than the whole image. The hot spots are added before
        // the images, so in Swing's z-order they lie above them.
        this.add(graphicHotSpot1, new XYConstraints(186, 181, 129, 134));
        this.add(graphicHotSpot2, new XYConstraints(493, 185, 164, 138));
        this.add(transparentImage1, new XYConstraints(180, 173, -1, -1));
        this.add(transparentImage2, new XYConstraints(487, 173, -1, -1));
        this.add(jLabel3, new XYConstraints(24, 410, -1, -1));
    }
}
