/*
 * Runs a fixed 800 by 600 station window that moves a visitor through screens (intro, avatar, age,
 * gender, location, instructions, data collection, results, end) by showing named cards of one
 * CardLayout. The parameterised constructor builds the panels from the station's GuiParameters,
 * loads images by resolving paths against the "baseURL" parameter, and adds extras for the "Hang
 * Time" and "Reaction Time" stations. Child panels report through adapters to methods here, which
 * re-fire events to listeners registered on the frame. The listener lists kept here are Vectors
 * that are replaced by a fresh copy on each successful add or remove. setAvatar is expected before
 * flipToTeaching, flipToCollectData, the jump flips and showResults; until it runs,
 * currentAvatarCode stays 0 and instructionsURL stays null.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import edu.briletro.cs.dml.mapthing.WorldMapCallbackInterface;
import edu.briletro.cs.dml.simnets.measureme.devices.DeviceInterface;
import edu.briletro.cs.dml.simnets.measureme.devices.DeviceProxy;
import edu.briletro.cs.dml.simnets.measureme.server.Exhibitor;

import java.awt.AWTEvent;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.net.URL;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class MeasureMeFrame extends JFrame implements GuiInterface,WorldMapCallbackInterface {
    /**
     * The content pane's only layout. Each flipTo method picks a screen by the string name that
     * panel was added under in jbInit or the constructor.
     */
    CardLayout cardLayout1 = new CardLayout();
    JPanel introPanel = new JPanel();
    XYLayout xYLayout1 = new XYLayout();
    JButton introAnimBn = new JButton();
    String introAnimURL = null;
    ImageIcon introAnimImage = null;
    ImageIcon teachAnimImage = null;
    ImageIcon dnArrowImage = null;
    JLabel warningLabel = new JLabel();
    XYLayout xYLayout2 = new XYLayout();
    JLabel jLabel1 = new JLabel();

    PickColorDialog pickColorDialog = null;
    /**
     * Keyboard-driven registrations (client enters or leaves station, admin requests) are passed
     * to this handler rather than kept in a Vector here. The handler receives the frame when it is
     * constructed.
     */
    KeyCodeHandler kHandler = new KeyCodeHandler(this);
    ReactionTimeInstructionPanel rtip=null;

    /**
     * Each list stays null until its first add. An add or remove swaps in a new Vector instead of
     * editing the current one, so a fire loop already walking the old list is unaffected.
     */
    private transient Vector clientStartsMeasurementListeners;
    private transient Vector clientStopsMeasurementListeners;
    private transient Vector ageSelectedListeners;
    private transient Vector avatarSelectedListeners;
    private transient Vector clientEnteredDemographicsListeners;

    
    /**
     * Set only by the parameterised constructor. Each image path below reads its "baseURL" entry
     * again whenever it is built.
     */
    GuiParameters gp=null;
    
   
    protected String idString = "";

    protected String lastID = "";
    public static int TERMINAL_CODE = 0x0a;
    public static String NULL_STRING = "0000";

    /**
     * Set by setAvatar and read by flipToTeaching to load the instruction animation.
     */
    protected URL instructionsURL = null;
    
    DeviceInterface device=null;
    
    int avatarCount=0;
    
    /**
     * Station-specific branches compare this name as exact text ("Hang Time", "Reaction Time").
     * After ripSpaces it also names the image folder for the station.
     */
    String stationName=null;
    
    
    /**
     * Static, so every instance sees the base URL of the most recently constructed parameterised
     * frame.
     */
    public static URL baseURL=null;

    Color pickedColor = null;
    
    
   
    /**
     * Builds only the bare layout through jbInit. Exceptions are printed, not thrown.
     */
    public MeasureMeFrame() {
        disableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The panels must exist before jbInit runs, because jbInit registers listeners on them and
     * adds them as cards. Inside the try block, everything after the first failing step is
     * skipped. For example, if the value-map class cannot be loaded, jbInit, the station extras
     * and the initial flip never run, and only the stack trace is printed.
     */
    public MeasureMeFrame(StationParameters params,AvatarInformation avatarInf) {  
        this.avatarInf = avatarInf;
        gp=params.getGuiParameters();
        chooseAvatarPanel1 = new ChooseAvatarPanel(gp);
        instructionsPanel1 = new InstructionsPanel(gp);
        endPanel1 = new EndPanel(gp);
        genderPanel1 = new GenderPanel(gp);
        ageGridPanel1 = new NewAgePanel(gp);
        try {
            stationName = params.getStationName();
            // Later URLs resolve relative to this value. With a base ending in ".../app/",
            // "intro/arrow150.gif" becomes ".../app/intro/arrow150.gif".
            baseURL=(URL)gp.getParameter("baseURL");
            System.out.println("BaseURL **** " + gp.getParameter("baseURL"));
            introAnimImage = new ImageIcon(new URL((URL)gp.getParameter("baseURL"),
                                                   "intro/"+(String)gp.getParameter("introURL"))); 
            dnArrowImage = new ImageIcon(new URL((URL)gp.getParameter("baseURL"),"intro/arrow150.gif"));
            dnArrowLabel.setIcon(dnArrowImage);


            System.out.println(new URL((URL)gp.getParameter("baseURL"),
                                       "intro/" + stationName + "/" + "intro.gif"));
            System.out.println(new URL((URL)gp.getParameter("baseURL"),"maps/"));
            dataCollectionPanel1 = new DataCollectionPanel(gp);
            displayDataPanel1 = new DisplayDataPanel(stationName,gp);
            runningJumpPanel = new RunningJumpPanel(this,gp);
            
            // The map panel gets the frame as its callback (see areaSelected and
            // finalAreaSelected) together with the maps directory under the base URL.
            oSCWorldPanel1 = new OSCWorldPanel(this,new URL((URL)gp.getParameter("baseURL"),
                                                            "maps/"));
            // The leading slash makes this path absolute, so it resolves against the host root
            // rather than the base directory. The result is only printed.
            System.out.println(new URL((URL)gp.getParameter("baseURL"),"/maps"));
            // The value-map class is chosen by name at run time and built through its no-argument
            // constructor. The cast throws if the instance is not a ValueMap.
            Class valueMapClass = Class.forName(params.getValueMapName());
            ValueMap vm = (ValueMap) valueMapClass.newInstance(); 
            displayDataPanel1.setValueMap(vm);

            // When the parameter is absent, the panel keeps its default instruction text.
            if(gp.getParameter("instructionText") != null){
                instructionsPanel1.setInstructionText((String)gp.getParameter("instructionText"));
            }

            // Only the integer 1 turns the flag on and any other integer turns it off. A missing
            // entry leaves the default false.
            Integer deviceActivatedValue = (Integer)gp.getParameter("deviceActivated");
            if(deviceActivatedValue != null){
                deviceActivated = (deviceActivatedValue.intValue() == 1) ? true : false;
                System.out.println("DeviceActivated: " + deviceActivated);
            }
            else
                System.out.println("DeviceActivated: null");

            introAnimBn.setIcon(introAnimImage);
            // Runs only after the panels and icons above exist, since jbInit wires and places
            // them.
            jbInit();

            // A Hang Time station also shows a digital readout during collection and gets a weight
            // popup, which setWeight feeds.
            if(params.getStationName().equals("Hang Time")){
                dataCollectionPanel1.setWantsDigitalDisplay(true);
                htPopup = new HangTimeWeightPopup(this,"",true,displayDataPanel1);
            }

            instructionsPanel1.addClientStartsMeasurementListener(new MeasureMeFrame_instructionsPanel1_clientStartsMeasurementAdapter(this));   

            // A Reaction Time station gets an extra instruction card. flipToTeaching and
            // setDeviceProxy use that card only when it was created here.
            if(stationName.equals("Reaction Time")){
                rtip = new ReactionTimeInstructionPanel();
                this.getContentPane().add(rtip,"ReactionTimePanel");
                cardLayout1.addLayoutComponent(rtip,"ReactionTimePanel");    
            }
            flipToMainIntro();
        }
        catch(Exception e){
            e.printStackTrace();
        }
    
    
    }
    
    /**
     * Loads the intro animation from an absolute URL string. A malformed string throws before
     * jbInit runs, and the exception is only printed.
     */
    public MeasureMeFrame(String introAnimURL,String teachAnimURL) {
        this.introAnimURL = introAnimURL;
        try {
            introAnimImage = new ImageIcon(new URL(this.introAnimURL));
            introAnimBn.setIcon(introAnimImage);
            jbInit();
            flipToMainIntro();

        }
        catch(Exception e) {
            e.printStackTrace();
        }
    
    }


    AvatarInformation avatarInf = null;
    /**
     * Shared setup for the constructors. The content pane's layout is set before any card is
     * added, so each add registers its name with cardLayout1.
     */
    private void jbInit() throws Exception {

        
        pickColorDialog = new PickColorDialog(this,"Choose Color",true);
        this.getContentPane().setLayout(cardLayout1);
        // Clicking the close box neither closes nor hides the frame.
        this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        this.setResizable(false);
        this.setSize(new Dimension(800, 600));
        this.setTitle("OSC - MeasureMe");
        this.addComponentListener(new MeasureMeFrame_this_componentAdapter(this));
        introPanel.setLayout(xYLayout1);
        introAnimBn.setRequestFocusEnabled(false);
        introAnimBn.setBorderPainted(false);
        introAnimBn.setFocusPainted(false);
        introAnimBn.addActionListener(new MeasureMeFrame_introAnimBn_actionAdapter(this));
        jLabel1.setFont(new java.awt.Font("Dialog", 0, 20));
        jLabel1.setText("Instructions for this Station.");
        // The label text comes from the station name, but the label is hidden on the next line.
        stationNameLabel.setText(stationName);

        stationNameLabel.setVisible(false);
        ageGridPanel1.addAgeSelectedListener(new MeasureMeFrame_ageGridPanel1_ageSelectedAdapter(this));
        stationNameLabel.setFont(new java.awt.Font("Serif", 0, 20));
        // These card names must match the strings passed to cardLayout1.show in the flipTo
        // methods.
        cardLayout1.addLayoutComponent(introPanel,"introPanel");
        cardLayout1.addLayoutComponent(dataCollectionPanel1,"dataCollectionPanel1");
        cardLayout1.addLayoutComponent(instructionsPanel1,"instructionsPanel");
        cardLayout1.addLayoutComponent(displayDataPanel1,"displayDataPanel1");
        cardLayout1.addLayoutComponent(genderPanel1,"genderPanel1");
        cardLayout1.addLayoutComponent(endPanel1,"endPanel1");
        cardLayout1.addLayoutComponent(jumpCountdownPanel,"jumpCountdownPanel");
        cardLayout1.addLayoutComponent(runningJumpPanel,"runningJumpPanel");
        genderPanel1.addGenderSelectedListener(new MeasureMeFrame_genderPanel1_genderSelectedAdapter(this));
        displayDataPanel1.addClientRestartsStationListener(new MeasureMeFrame_displayDataPanel1_clientRestartsStationAdapter(this));
        displayDataPanel1.addClientEndsStationListener(new MeasureMeFrame_displayDataPanel1_clientEndsStationAdapter(this));
        
        


        // Adding with a string constraint registers each panel under that card name. CardLayout
        // shows the first panel added (the instructions panel) until a flip method selects another
        // card.
        this.getContentPane().add(instructionsPanel1,"instructionsPanel");
        this.getContentPane().add(oSCWorldPanel1,"locationPanel");
        this.getContentPane().add(chooseAvatarPanel1,"chooseAvatarPanel");
        this.getContentPane().add(ageGridPanel1, "agePanel");
        this.getContentPane().add(introPanel, "introPanel");
        this.getContentPane().add(dataCollectionPanel1, "dataCollectionPanel1");
        this.getContentPane().add(displayDataPanel1,"displayDataPanel1");
        this.getContentPane().add(genderPanel1,"genderPanel1");
        this.getContentPane().add(endPanel1,"endPanel1");
        this.getContentPane().add(jumpCountdownPanel,"jumpCountdownPanel");
        this.getContentPane().add(runningJumpPanel,"runningJumpPanel");

        // XYLayout places components at absolute pixel positions inside the intro panel. A width
        // or height of -1 keeps the component's preferred size.
        introPanel.add(warningLabel, new XYConstraints(160, 461, 480, 23));
        introPanel.add(stationNameLabel, new XYConstraints(307, 72, -1, -1));
        introPanel.add(dnArrowLabel, new XYConstraints(343, 438, -1, -1));
        introPanel.add(introAnimBn, new XYConstraints(7, 116, -1, -1));
        chooseAvatarPanel1.addMapAreaSelectedListener(new MeasureMeFrame_chooseAvatarPanel1_mapAreaSelectedAdapter(this));
    }


    // Iconify and deactivate events are swallowed so the window stays on screen
    protected void processWindowEvent(WindowEvent e){
        if(e.getID() == WindowEvent.WINDOW_ICONIFIED || e.getID() == WindowEvent.WINDOW_DEACTIVATED) {
            if(e.getID() == WindowEvent.WINDOW_ICONIFIED){
                this.setState(JFrame.NORMAL);
                this.setLocation(0,0);
            } 
            System.out.println("Good try bozo!");
        }
        else {
            // Every other window event gets the default handling and is then printed.
            super.processWindowEvent(e);
            System.out.println(e);
        }
        
    }    
    
    /**
     * Logs each move as "x y" before applying it, for example "0 0" when the frame snaps back to
     * the corner.
     */
    public void setLocation(int x, int y){
        System.out.println(new StringBuffer().append(x).append(" ").append(y));
        super.setLocation(x,y);
    }
    
    
    public void setIntroAnim(String urlString){
        
    }
    
    void introAnimBn_actionPerformed(ActionEvent e) {
        
    }

    /**
     * Both spellings of the enters-station methods delegate to the same key-handler methods.
     */
    public synchronized void removeclientEntersStationListener(ClientEntersStationListener l) {
        kHandler.removeClientEntersStationListener(l);
    }
    
    public synchronized void addclientEntersStationListener(ClientEntersStationListener l) {
        kHandler.addClientEntersStationListener(l );
    
    
    }
    

    public synchronized void removeClientLeavesStationListener(ClientLeavesStationListener l) {
        kHandler.removeClientLeavesStationListener(l);
    } 
    
    public synchronized void addClientLeavesStationListener(ClientLeavesStationListener l) {
        kHandler.addClientLeavesStationListener(l);
    } 
    public synchronized void removeClientEntersStationListener(ClientEntersStationListener l) {
        kHandler.removeClientEntersStationListener(l);
    } 
    
    public synchronized void addClientEntersStationListener(ClientEntersStationListener l) {
        System.out.println("Adding client enters station listener");
        kHandler.addClientEntersStationListener(l);
    } 
    
   
    /**
     * Removing a listener that was never added, or removing from a list that was never created,
     * changes nothing.
     */
    public synchronized void removeClientStartsMeasurementListener(ClientStartsMeasurementListener l) {
        if (clientStartsMeasurementListeners != null && clientStartsMeasurementListeners.contains(l)) {
            Vector v = (Vector) clientStartsMeasurementListeners.clone();
            v.removeElement(l);
            clientStartsMeasurementListeners = v;
        }
    } 
    
    public synchronized void addClientStartsMeasurementListener(ClientStartsMeasurementListener l) {
        // The first add starts a Vector with capacity 2. A duplicate add is ignored, and the clone
        // made for it is dropped.
        Vector v = clientStartsMeasurementListeners == null ? new Vector(2) : (Vector) clientStartsMeasurementListeners.clone();
        if (!v.contains(l)){
            v.addElement(l);
            clientStartsMeasurementListeners = v;
        }
    } 
    
    /**
     * Walks a local reference to the list, so an add or remove during dispatch replaces the field
     * but not the list being walked. If no listener was ever added, nothing happens. The method
     * needs no lock because the lists are never edited in place.
     */
    protected void fireDataChanged(ClientStartsMeasurementEvent e) {
        if (clientStartsMeasurementListeners != null) {
            Vector listeners = clientStartsMeasurementListeners;
            int count = listeners.size();
            for (int i = 0; i < count; i++) 
                ((ClientStartsMeasurementListener) listeners.elementAt(i)).dataChanged(e);
        } 
    }  

    public synchronized void removeClientStopsMeasurementListener(ClientStopsMeasurementListener l) {
        if (clientStopsMeasurementListeners != null && clientStopsMeasurementListeners.contains(l)) {
            Vector v = (Vector) clientStopsMeasurementListeners.clone();
            v.removeElement(l);
            clientStopsMeasurementListeners = v;
        }
    } 
    public synchronized void addClientStopsMeasurementListener(ClientStopsMeasurementListener l) {
        Vector v = clientStopsMeasurementListeners == null ? new Vector(2) : (Vector) clientStopsMeasurementListeners.clone();
        if (!v.contains(l)){
            v.addElement(l);
            clientStopsMeasurementListeners = v;
        }
    } 
    /**
     * Same snapshot dispatch as the start-measurement overload; the overload is chosen by the
     * event type.
     */
    protected void fireDataChanged(ClientStopsMeasurementEvent e) {
        if (clientStopsMeasurementListeners != null) {
            Vector listeners = clientStopsMeasurementListeners;
            int count = listeners.size();
            for (int i = 0; i < count; i++) 
                ((ClientStopsMeasurementListener) listeners.elementAt(i)).dataChanged(e);
        } 
    }
    

 
    /**
     * Only switches cards; no panel state is reset here.
     */
    public void flipToMainIntro(){
       
        cardLayout1.show(this.getContentPane(),"introPanel");

    
    }

    public void flipToDemographicsCollection(){
        cardLayout1.show(this.getContentPane(),"getDemographicsPanel");
    }
    /**
     * Rebuilds the instruction image from instructionsURL on each call, so an avatar chosen later
     * through setAvatar shows its own animation. The null checks only print messages and do not
     * stop the method.
     */
    public void flipToTeaching(){
        if(instructionsURL == null)
            System.out.println("instructions url was null");
        instructionsIcon = new ImageIcon(instructionsURL);        
        instructionsIcon.getImage();
        if(instructionsIcon.getImage() ==null)
            System.out.println("image icon image null");
        System.out.println(instructionsURL);
        instructionsPanel1.setInstructionsImage(instructionsIcon);
        instructionsPanel1.redisplay();
        // Reaction Time shows the same image on its own card instead of the shared instructions
        // panel.
        if(!stationName.equals("Reaction Time"))
            cardLayout1.show(this.getContentPane(), "instructionsPanel");
        else{
            rtip.setInstructionsImage(instructionsIcon);
            rtip.redisplay();
            cardLayout1.show(this.getContentPane(), "ReactionTimePanel");
        }
    }
    
    ImageIcon instructionsIcon=null;
    InstructionsPanel instructionsPanel1;
    DataCollectionPanel dataCollectionPanel1=null;
    short currentAvatarCode = 0;
    /**
     * Image path example: station "Hang Time" with avatar name N gives
     * collectingData/HangTime/N.gif under the base URL. If building that URL fails, the panel
     * keeps its earlier icon, but the card still switches.
     */
    public void flipToCollectData(){

        System.out.println("flip");
        // The returned value is discarded; the name without spaces is computed again inside the
        // path below.
        ripSpaces(stationName);

        try {
            URL newIconURL = new URL((URL)gp.getParameter("baseURL"),
                                     "collectingData/" + ripSpaces(stationName) + "/" + avatarInf.getAvatarName(currentAvatarCode) + ".gif");
            System.out.println(newIconURL);
            dataCollectionPanel1.setAvatarIcon(new ImageIcon(newIconURL));
        }
        catch(Exception e){
            e.printStackTrace();
        }

        dataCollectionPanel1.redisplay();
        cardLayout1.show(this.getContentPane(), "dataCollectionPanel1");
    }

    public void flipToShowResults(){
        cardLayout1.show(this.getContentPane(), "displayDataPanel1");  
    }

    DisplayDataPanel displayDataPanel1;
    public void flipToCollectGuide(){
        System.out.println("flipped to guide:");
        cardLayout1.show(this.getContentPane(), "chooseAvatarPanel");
    }

    GenderPanel genderPanel1;
    public void flipToCollectGender(){
        System.out.println("flipped to gender:");
        cardLayout1.show(this.getContentPane(), "genderPanel1");
    }    

    public void flipToCollectAge(){
        cardLayout1.show(this.getContentPane(), "agePanel");
        System.out.println("flipped to age:");
    }

    public void flipToCollectLocation(){
        cardLayout1.show(this.getContentPane(), "locationPanel");
    }

    EndPanel endPanel1;
    /**
     * The station availability and the current exhibitor are handed to the end panel before its
     * card is shown.
     */
    public void flipToEndPanel(Exhibitor currentExhibitor,Vector exhibitAvailableinfo){
        endPanel1.setStationsAvailable(exhibitAvailableinfo);
        endPanel1.setClientExhibitor(currentExhibitor);
        cardLayout1.show(this.getContentPane(), "endPanel1");
    }

    public synchronized void removeClientEnteredDemographicsListener(ClientEnteredDemographicsListener l) {
        if (clientEnteredDemographicsListeners != null && clientEnteredDemographicsListeners.contains(l)) {
            java.util.Vector v = (java.util.Vector) clientEnteredDemographicsListeners.clone();
            v.removeElement(l);
            clientEnteredDemographicsListeners = v;
        }
    } 
    public synchronized void addClientEnteredDemographicsListener(ClientEnteredDemographicsListener l) {
        java.util.Vector v = clientEnteredDemographicsListeners == null ? new java.util.Vector(2) : (java.util.Vector) clientEnteredDemographicsListeners.clone();
        if (!v.contains(l)){
            v.addElement(l);
            clientEnteredDemographicsListeners = v;
        }
    } 
    protected void fireDataChanged(ClientEnteredDemographicsEvent e) {
        if (clientEnteredDemographicsListeners != null) {
            Vector listeners = clientEnteredDemographicsListeners;
            int count = listeners.size();
            for (int i = 0; i < count; i++) 
                ((ClientEnteredDemographicsListener) listeners.elementAt(i)).dataChanged(e);
        } 
    }
    JLabel dnArrowLabel = new JLabel();
    /**
     * Forwards a button press as a start-measurement event, with the frame as source.
     */
    void goMeasurementsBn_actionPerformed(ActionEvent e) {
        fireDataChanged(new ClientStartsMeasurementEvent(this));
    }


    /**
     * Order matters: the collection panel's display is stopped before the new data set goes to the
     * results panel and the results card is shown. The avatar image comes from
     * displayingData/<station without spaces>/<avatar name>.gif. If that image fails, the data is
     * still shown.
     */
    public void showResults(Short[] dataSet,short score,short age){ 

        ripSpaces(stationName);

        try {
            URL newIconURL = new URL((URL)gp.getParameter("baseURL"),
                                     "displayingData/" + ripSpaces(stationName) + "/" + avatarInf.getAvatarName(currentAvatarCode) + ".gif");
            System.out.println(newIconURL);
            System.out.println(newIconURL);
            displayDataPanel1.setAvatarIcon(new ImageIcon(newIconURL));
        }
        catch(Exception e ){
            e.printStackTrace();
        }
        
        dataCollectionPanel1.stopDisplay();
        displayDataPanel1.displayNewDataSet(dataSet,score,age);
        flipToShowResults();
    }

    /**
     * Only logs the new property value.
     */
    void jColorChooser1_propertyChange(PropertyChangeEvent e) {
         System.out.println(e.getNewValue());
    }

    public synchronized void removeAgeSelectedListener(AgeSelectedListener l) {
        if (ageSelectedListeners != null && ageSelectedListeners.contains(l)) {
            java.util.Vector v = (java.util.Vector) ageSelectedListeners.clone();
            v.removeElement(l);
            ageSelectedListeners = v;
        }
    } 
    public synchronized void addAgeSelectedListener(AgeSelectedListener l) {
        java.util.Vector v = ageSelectedListeners == null ? new java.util.Vector(2) : (java.util.Vector) ageSelectedListeners.clone();
        if (!v.contains(l)){
            v.addElement(l);
            ageSelectedListeners = v;
        }
    } 
    /**
     * Walks a snapshot of the listener Vector and calls ageSelected on each listener in
     * registration order.
     */
    protected void fireAgeSelected(AgeSelectedEvent e) {
        if (ageSelectedListeners != null) {
            Vector listeners = ageSelectedListeners;
            int count = listeners.size();
            for (int i = 0; i < count; i++) 
                ((AgeSelectedListener) listeners.elementAt(i)).ageSelected(e);
        } 
    }
    public synchronized void removeAvatarSelectedListener(AvatarSelectedListener l) {
        if (avatarSelectedListeners != null && avatarSelectedListeners.contains(l)) {
            java.util.Vector v = (java.util.Vector) avatarSelectedListeners.clone();
            v.removeElement(l);
            avatarSelectedListeners = v;
        }
    } 
    public synchronized void addAvatarSelectedListener(AvatarSelectedListener l) {
        java.util.Vector v = avatarSelectedListeners == null ? new java.util.Vector(2) : (java.util.Vector) avatarSelectedListeners.clone();
        if (!v.contains(l)){
            v.addElement(l);
            avatarSelectedListeners = v;
        }
    } 
    /**
     * Walks a snapshot of the listener Vector and calls avatarSelection on each listener in
     * registration order.
     */
    protected void fireAvatarSelection(AvatarSelectedEvent e) {
        if (avatarSelectedListeners != null) {
            Vector listeners = avatarSelectedListeners;
            int count = listeners.size();
            for (int i = 0; i < count; i++) 
                ((AvatarSelectedListener) listeners.elementAt(i)).avatarSelection(e);
        } 
    }

    /**
     * Map callback: wraps the chosen area name in an intermediate-location event and dispatches it
     * immediately.
     */
    public void areaSelected(String area){
        System.out.println("Firing area " + area);
        fireIntermediateLocationSelected(new IntermediateLocationChosenEvent(area));
    }

    /**
     * Map callback for the final choice: dispatches the area name to the final-area listeners.
     */
    public void finalAreaSelected(String area){
        System.out.println("Final Firing area " + area);
        fireFinalAreaSelected(new FinalAreaSelectedEvent(area));
    }
    
    private transient java.util.Vector intermediateLocationChosenListeners;
    public synchronized void removeIntermediateLocationChosenListener(IntermediateLocationChosenListener l) {
        if (intermediateLocationChosenListeners != null && intermediateLocationChosenListeners.contains(l)) {
            java.util.Vector v = (java.util.Vector) intermediateLocationChosenListeners.clone();
            v.removeElement(l);
            intermediateLocationChosenListeners = v;
        }
    } 
    /**
     * Each registration also resets the world map panel, so registering starts a fresh map
     * selection. A duplicate add still triggers the reset.
     */
    public synchronized void addIntermediateLocationChosenListener(IntermediateLocationChosenListener l) {
        oSCWorldPanel1.reset();
        java.util.Vector v = intermediateLocationChosenListeners == null ? new java.util.Vector(2) : (java.util.Vector) intermediateLocationChosenListeners.clone();
        if (!v.contains(l)){
            v.addElement(l);
            intermediateLocationChosenListeners = v;
        }
    } 
    protected void fireIntermediateLocationSelected(IntermediateLocationChosenEvent e) {
        if (intermediateLocationChosenListeners != null) {
            Vector listeners = intermediateLocationChosenListeners;
            int count = listeners.size();
            for (int i = 0; i < count; i++) 
                ((IntermediateLocationChosenListener) listeners.elementAt(i)).intermediateLocationSelected(e);
        } 
    }
    
    OSCWorldPanel oSCWorldPanel1 = null;
    ChooseAvatarPanel chooseAvatarPanel1;
    NewAgePanel ageGridPanel1;


    private transient java.util.Vector finalAreaSelectedListeners;
    public synchronized void removeFinalAreaSelectedListener(FinalAreaSelectedListener l) {
        if (finalAreaSelectedListeners != null && finalAreaSelectedListeners.contains(l)) {
            java.util.Vector v = (java.util.Vector) finalAreaSelectedListeners.clone();
            v.removeElement(l);
            finalAreaSelectedListeners = v;
        }
    } 
    /**
     * Resets the map on every add, just as addIntermediateLocationChosenListener does.
     */
    public synchronized void addFinalAreaSelectedListener(FinalAreaSelectedListener l) {
        oSCWorldPanel1.reset();
        java.util.Vector v = finalAreaSelectedListeners == null ? new java.util.Vector(2) : (java.util.Vector) finalAreaSelectedListeners.clone();
        if (!v.contains(l)){
            v.addElement(l);
            finalAreaSelectedListeners = v;
        }
    } 
    protected void fireFinalAreaSelected(FinalAreaSelectedEvent e) {
        if (finalAreaSelectedListeners != null) {
            Vector listeners = finalAreaSelectedListeners;
            int count = listeners.size();
            for (int i = 0; i < count; i++) 
                ((FinalAreaSelectedListener) listeners.elementAt(i)).finalAreaSelected(e);
        } 
    }

    JLabel stationNameLabel = new JLabel();
    /**
     * Set from the "deviceActivated" parameter in the constructor.
     */
    protected boolean deviceActivated = false;

    /**
     * Records the avatar for later flips and builds two URLs: the teaching animation
     * teachAnim/<station without spaces>/<avatar name>.gif and the small graphing icon var/<avatar
     * name>16.gif. The code is stored first, so if URL building fails, the new code is kept but
     * instructionsURL keeps its earlier value.
     */
    public void setAvatar(short avatarCode){
        try {
            currentAvatarCode = avatarCode;
            String testStationName = ripSpaces(stationName);
            instructionsURL = new URL((URL)gp.getParameter("baseURL"),
                                      "teachAnim/" + testStationName + "/" + avatarInf.getAvatarName(avatarCode) + ".gif");
            displayDataPanel1.setGraphingIcon(new ImageIcon(new URL((URL)gp.getParameter("baseURL"),
                                                                    "var/" + avatarInf.getAvatarName(avatarCode) + "16.gif")));
            System.out.println(new URL((URL)gp.getParameter("baseURL"),
                                       "var/" + avatarInf.getAvatarName(avatarCode) + "16.gif"));
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Re-fires a new event that carries the original event's source.
     */
    void ageGridPanel1_ageSelected(AgeSelectedEvent e) {
        fireAgeSelected(new AgeSelectedEvent(e.getSource()));
    }

    /**
     * Removes spaces by recursion, one per call. "Reaction Time" becomes "ReactionTime" in one
     * step, and "a b c" goes to "ab c" and then "abc". The recursion depth equals the number of
     * spaces, and a null argument throws NullPointerException.
     */
    String ripSpaces(String stringToRip){
        String localStr = stringToRip;
        if(localStr.indexOf(" ") > -1)
            return ripSpaces(localStr.substring(0,localStr.indexOf(" ")) + localStr.substring(localStr.indexOf(" ")+1)); 
        else
            return localStr;
    }
    /**
     * Holder that pairs a name with an image icon; both are exposed only through getters.
     */
    protected class AnimInf{
        String name = null;
        ImageIcon imageIcon = null;
        public AnimInf(String name,ImageIcon image){
            this.name = name;
            imageIcon = image;
        }
        public ImageIcon getImageIcon(){
            return imageIcon;
        }
        public String getName(){
            return name;
        }
    }

    
    private transient java.util.Vector genderSelectedListeners;
    public synchronized void removeGenderSelectedListener(GenderSelectedListener l) {
        if (genderSelectedListeners != null && genderSelectedListeners.contains(l)) {
            java.util.Vector v = (java.util.Vector) genderSelectedListeners.clone();
            v.removeElement(l);
            genderSelectedListeners = v;
        }
    } 
    public synchronized void addGenderSelectedListener(GenderSelectedListener l) {
        java.util.Vector v = genderSelectedListeners == null ? new java.util.Vector(2) : (java.util.Vector) genderSelectedListeners.clone();
        if (!v.contains(l)){
            v.addElement(l);
            genderSelectedListeners = v;
        }
    } 
    protected void fireDataChanged(GenderSelectedEvent e) {
        if (genderSelectedListeners != null) {
            Vector listeners = genderSelectedListeners;
            int count = listeners.size();
            for (int i = 0; i < count; i++) 
                ((GenderSelectedListener) listeners.elementAt(i)).dataChanged(e);
        } 
    }

    /**
     * Passes the gender panel's event object through unchanged to the frame's listeners.
     */
    void genderPanel1_dataChanged(GenderSelectedEvent e) {
       fireDataChanged(e);
    }
    
    private transient java.util.Vector clientEndsStationListeners;
    public synchronized void removeClientEndsStationListener(ClientEndsStationListener l) {
        if (clientEndsStationListeners != null && clientEndsStationListeners.contains(l)) {
            java.util.Vector v = (java.util.Vector) clientEndsStationListeners.clone();
            v.removeElement(l);
            clientEndsStationListeners = v;
        }
    } 
    public synchronized void addClientEndsStationListener(ClientEndsStationListener l) {
        java.util.Vector v = clientEndsStationListeners == null ? new java.util.Vector(2) : (java.util.Vector) clientEndsStationListeners.clone();
        if (!v.contains(l)){
            v.addElement(l);
            clientEndsStationListeners = v;
        }
    } 
    protected void fireDataChanged(ClientEndsStationEvent e) {
        if (clientEndsStationListeners != null) {
            Vector listeners = clientEndsStationListeners;
            int count = listeners.size();
            for (int i = 0; i < count; i++) 
                ((ClientEndsStationListener) listeners.elementAt(i)).dataChanged(e);
        } 
    }
    private transient java.util.Vector clientRestartsStationListeners;
    public synchronized void removeClientRestartsStationListener(ClientRestartsStationListener l) {
        if (clientRestartsStationListeners != null && clientRestartsStationListeners.contains(l)) {
            java.util.Vector v = (java.util.Vector) clientRestartsStationListeners.clone();
            v.removeElement(l);
            clientRestartsStationListeners = v;
        }
    } 
    public synchronized void addClientRestartsStationListener(ClientRestartsStationListener l) {
        java.util.Vector v = clientRestartsStationListeners == null ? new java.util.Vector(2) : (java.util.Vector) clientRestartsStationListeners.clone();
        if (!v.contains(l)){
            v.addElement(l);
            clientRestartsStationListeners = v;
        }
    } 
    /**
     * Package-private, unlike the other fire methods, but it uses the same snapshot dispatch.
     */
    void fireDataChanged(ClientRestartsStationEvent e) {
        if (clientRestartsStationListeners != null) {
            Vector listeners = clientRestartsStationListeners;
            int count = listeners.size();
            for (int i = 0; i < count; i++) 
                ((ClientRestartsStationListener) listeners.elementAt(i)).dataChanged(e);
        } 
    }
    
    

    /**
     * Forwards restart requests from the results panel to the frame's listeners; the overload
     * below does the same for ending the station.
     */
    void displayDataPanel1_dataChanged(ClientRestartsStationEvent e) {
        fireDataChanged(e);
        
    }

    void displayDataPanel1_dataChanged(ClientEndsStationEvent e) {
        fireDataChanged(e);
        
    }

    /**
     * Snaps the window back to the top-left corner whenever it moves. The check skips the call
     * when the window is already at 0,0.
     */
    void this_componentMoved(ComponentEvent e) {
        if(getLocation().x != 0 || getLocation().y != 0){
            setLocation(0,0);
        } 
    }

    HangTimeWeightPopup htPopup = null;
    /**
     * Ignored unless this is a Hang Time station, the only case in which the popup is created.
     */
    public void setWeight(float weight){
        if(htPopup != null){
            htPopup.setWeight(weight);
        }
    }

    public void addAdminRequestListener(AdminRequestListener l){
        kHandler.addAdminRequestListener(l);
    }
    
    /**
     * Only the Reaction Time card receives the device proxy; other stations ignore it.
     */
    public void setDeviceProxy(DeviceProxy dp){
        if(rtip != null)
            rtip.setDeviceProxy(dp);
    }
    
    /**
     * Any resize forces the size to 801 by 601, one pixel wider and taller than the 800 by 600 set
     * in jbInit.
     */
    void this_componentResized(ComponentEvent e) {
        this.setSize(new Dimension(801,601));
    }
    
    JumpCountdownPanel jumpCountdownPanel = new JumpCountdownPanel();
    RunningJumpPanel runningJumpPanel=null;

    /**
     * Order: the icon is set and the panel redisplayed, then the card is shown, and only then does
     * the countdown start, so it runs on a visible panel. A failure at any step is printed and
     * skips the steps after it.
     */
    public void flipToJumpCountdown(){
        try {
            URL newIconURL = new URL((URL)gp.getParameter("baseURL"),
                                     "collectingData/" + ripSpaces(stationName) + "/" + avatarInf.getAvatarName(currentAvatarCode) + ".gif");
            System.out.println(newIconURL);
            System.out.println("Setting new avatar...");
            jumpCountdownPanel.setAvatarIcon(new ImageIcon(newIconURL));
            System.out.println("Calling redisplay...");
            jumpCountdownPanel.redisplay();
            System.out.println("Showing card...");
            cardLayout1.show(this.getContentPane(), "jumpCountdownPanel");
            System.out.println("Calling startJumpCount...");
            jumpCountdownPanel.startJumpCount();
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Uses the same collectingData image path as flipToCollectData. If building it fails, the card
     * is not switched.
     */
    public void flipToRunningJump(){
        try {
            URL newIconURL = new URL((URL)gp.getParameter("baseURL"),
                                     "collectingData/" + ripSpaces(stationName) + "/" + avatarInf.getAvatarName(currentAvatarCode) + ".gif");
            runningJumpPanel.setAvatarIcon(new ImageIcon(newIconURL));
            cardLayout1.show(this.getContentPane(), "runningJumpPanel");
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
}
