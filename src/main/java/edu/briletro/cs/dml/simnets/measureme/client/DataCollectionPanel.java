/*
 * Builds the screen shown while data is collected: a caption, a collection animation, an avatar
 * animation, a digital timer panel and a background wave image, all placed at fixed positions. The
 * GuiParameters constructor reads the base URL, the animation file name and the caption before
 * jbInit lays everything out. setAvatarIcon must be called before redisplay, which reloads the
 * images and can start the timer; stopDisplay can stop it again. setWantsDigitalDisplay decides
 * whether redisplay and stopDisplay touch the timer.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

import com.borland.jbcl.control.TransparentImage;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.Font;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DataCollectionPanel extends JPanel {

    XYLayout xYLayout1 = new XYLayout();
    JLabel collectionTextLabel = new JLabel();
    JLabel collectingAnimationLabel = new JLabel();
    JLabel collectingAvatarAnimationLabel = new JLabel();
    ImageIcon avatarIcon = null;
    ImageIcon collectingImageIcon = null;
    DigitalTimePanel digitalTimePanel1 = new DigitalTimePanel();
    boolean wantsDigitalDisplay = false;
    TransparentImage transparentCurveImage = new TransparentImage();
    URL baseURL;

    public DataCollectionPanel(GuiParameters gp) {

        // Stored before jbInit runs so the background image can be resolved against it.
        baseURL = (URL)gp.getParameter("baseURL");

        try {
        if (gp.getParameter("collectionAnimation") != null) {
            // The animation file is resolved under the collectingData/HangTime/ folder relative to
            // baseURL.
            collectingImageIcon = new ImageIcon(new URL((URL)gp.getParameter("baseURL"),
                                                        "collectingData/HangTime/"+((String)gp.getParameter("collectionAnimation"))));
            System.out.println(new URL((URL)gp.getParameter("baseURL"), (String)gp.getParameter("collectionAnimation")));

            collectingAnimationLabel.setIcon(collectingImageIcon);
        }
        if (gp.getParameter("collectingLabel") != null) {
            collectionTextLabel.setText((String)gp.getParameter("collectingLabel"));
        }
        // jbInit sits inside the same try, so a failure while building the animation URL skips the
        // layout entirely and the panel stays empty.
        jbInit();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public DataCollectionPanel() {

        try {
            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
     }


    void jbInit() throws Exception {
        setLayout(xYLayout1);
        collectionTextLabel.setFont(new Font("SansSerif", Font.BOLD, 25));
        collectionTextLabel.setRequestFocusEnabled(false);
        collectingAnimationLabel.setBorder(BorderFactory.createRaisedBevelBorder());
        collectingAnimationLabel.setRequestFocusEnabled(false);
        collectingAvatarAnimationLabel.setBorder(BorderFactory.createLoweredBevelBorder());
        collectingAvatarAnimationLabel.setRequestFocusEnabled(false);
        setRequestFocusEnabled(false);

        transparentCurveImage.setDrawEdge(false);

        // Without a base URL, a default host URL is used so the background image URL can still be
        // built; the no-argument constructor always takes this path.
        if (baseURL == null) {
            System.out.println("Baseurl is null:?");
            baseURL = new URL("http://localhost");
        }

        System.out.println("Alex says baseURL in DataCollectionPanel is: " + baseURL);
        transparentCurveImage.setImageURL(new URL(baseURL, "var/side_wave.gif"));
        add(collectionTextLabel, new XYConstraints(150, 53, -1, -1));
        add(collectingAnimationLabel,  new XYConstraints(356, 116, -1, -1));
        add(collectingAvatarAnimationLabel,  new XYConstraints(44, 116, -1, -1));
        add(digitalTimePanel1,           new XYConstraints(356, 300, -1, -1));
        // Added last, so Swing paints it beneath the earlier components and it serves as the
        // backdrop.
        add(transparentCurveImage,      new XYConstraints(0, 0, -1, -1));
    }

    public void setAvatarIcon(ImageIcon avatarImage) {
        avatarIcon = avatarImage;
        collectingAvatarAnimationLabel.setIcon(avatarIcon);
    }

    public void redisplay(){

        // The timer panel is shown or hidden from wantsDigitalDisplay; the avatar image is then
        // flushed without a null check, so setAvatarIcon must be called before redisplay.
        digitalTimePanel1.setVisible(wantsDigitalDisplay);

        //forcibly dump teh old images, so they get re-painted.
        avatarIcon.getImage().flush();
        if ((collectingImageIcon != null) && (collectingImageIcon.getImage() != null)) {
            collectingImageIcon.getImage().flush();
        }

        // Setting the icons again makes the labels reload the flushed images.
        collectingAvatarAnimationLabel.setIcon(avatarIcon);
        collectingAnimationLabel.setIcon(collectingImageIcon);

        if(wantsDigitalDisplay){
            digitalTimePanel1.startRunning();
        }
    }

    /**
     * Stops the digital time display if it is wanted.
     */
    public void stopDisplay(){
        // Stops the timer only if the flag is still true, so changing setWantsDigitalDisplay
        // between redisplay and stopDisplay leaves a running timer untouched.
        if(wantsDigitalDisplay){
            digitalTimePanel1.stopRunning();
        }
    }

    /*********** Mutators **************/
    public void setWantsDigitalDisplay(boolean b) {
        // Read only by redisplay and stopDisplay; set it before calling redisplay.
        wantsDigitalDisplay = b;
    }

} /* end class definition */
