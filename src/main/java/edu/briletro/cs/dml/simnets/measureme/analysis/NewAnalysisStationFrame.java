/*
 * Builds the fixed-size analysis station window as a card-layout deck of start, intro, tutorial,
 * evaluator, menu and diploma panels, and moves between them on button presses. Listeners wired in
 * jbInit call small navigation methods. Each one resets the panels being left and shows a card by
 * name, so the names given to cardLayout1.show must match the names the cards were registered
 * under. A KeyCodeHandler bound to the frame raises client-enters, client-leaves and admin-request
 * events; the frame logs each one, returns to the start card when a client leaves, and passes the
 * events on to its own listeners. Window and component handlers keep the frame at the origin, at
 * one size, visible and not iconified.
 */
package edu.briletro.cs.dml.simnets.measureme.analysis;

import com.borland.jbcl.control.TransparentImage;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import edu.briletro.cs.dml.simnets.measureme.client.AdminRequestEvent;
import edu.briletro.cs.dml.simnets.measureme.client.AdminRequestListener;
import edu.briletro.cs.dml.simnets.measureme.client.ClientEntersStationEvent;
import edu.briletro.cs.dml.simnets.measureme.client.ClientEntersStationListener;
import edu.briletro.cs.dml.simnets.measureme.client.ClientLeavesStationEvent;
import edu.briletro.cs.dml.simnets.measureme.client.ClientLeavesStationListener;
import edu.briletro.cs.dml.simnets.measureme.client.KeyCodeHandler;
import edu.briletro.cs.dml.simnets.measureme.server.Exhibitor;

import java.awt.AWTEvent;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

///////////////////////////////////////////////////////////////////////////////////////////////
//This Class  is responsible for displaying the main gui for the analysis station
///////////////////////////////////////////////////////////////////////////////////////////////   
public class NewAnalysisStationFrame extends JFrame 
{
    
    /**
     * Set in jbInit from the frame's content pane; every card is added to it, and each show call
     * targets the same pane through getContentPane().
     */
    JPanel contentPane;     		//content panel
      
    /* Events*/
    private transient Vector clientLeavesStationListeners; 	//list of client leave station listeners
    /**
     * Each listener vector stays null until the first add. The add and remove methods below
     * replace it with a modified copy and never change it in place, so a fire loop holding an old
     * reference is not disturbed.
     */
    private transient Vector clientEntersStationListeners; 	//list of client enters station listeners
    private transient Vector adminRequestListeners;		//list of administrator request listeners
    
    /**
     * Created when the fields are initialised, bound to this frame; jbInit subscribes to its
     * enters, leaves and admin-request events.
     */
    KeyCodeHandler kkh = new KeyCodeHandler(this);       //key press code
    
    /* interface between the analysis station and the actual display*/
    AnalysisServiceInterface asi = null;
    
    /* layouts */
    XYLayout xYLayout1 = new XYLayout();				//layout of the main panel
    /**
     * The start card, registered as jPanel1; its XYLayout places the two images at fixed pixel
     * positions, and it is shown at the end of jbInit and whenever a client leaves.
     */
    JPanel mainPanel = new JPanel();			  		//tells the administartor to select a client
    DiplomaPanel dip;
    
    /**
     * Images on the start card; their files and edge drawing are set in jbInit.
     */
    TransparentImage transparentImage1 = new TransparentImage();
    TransparentImage transparentImage2 = new TransparentImage();
    
    HeroIntroPanel heroInt;
    /**
     * Layout of the content pane; every screen is a card in it, switched by name.
     */
    CardLayout cardLayout1 = new CardLayout();
    
    FriendPanel frnd;             //friend tutorial panel
    
    TycoonPanel tyc;              //tycoon tutorial panel
    HeroPanel hero;               //hero tutorial panel
    
    EvaluatorPanel evalTycoon;    //evaluator for tycoon panel
    EvaluatorPanel evalHero;      //evaluator for hero panel
    
    UniqueIntroPanel unIntro;     // panel that displays introduction for the unique tab
    FriendIntroPanel frndInt;     // panel that displays introduction for the friend tab
    TycoonIntroPanel tycInt;      // panel that displays introduction for the tycoon tab
    
    ImageIcon goIcon;
    JButton goBn = new JButton();
    
    //Variable to store the current exhibitor
    Exhibitor currentExhibitor;
    /**
     * Its tycoon, hero, unique and frnd buttons are wired in jbInit, and resetAll calls its
     * menuReset.
     */
    AnalysisMenu menu;            //displays link to the four tutorials
    
    UniquePanel unPan;
    
    /**
     * X-axis labels for the tycoon evaluator: 11 values from -900 to 900 in steps of 180, used
     * with the axis title Profit ($).
     */
    Object[] tycXLabels = {"-900","-720","-540","-360", "-180","0","180","360", "540", "720", "900"};
    /**
     * X-axis labels for the hero evaluator, used with the axis title Lives Saved.
     */
    Object[] heroXLabels = {"0","5","10","15","20","25","30","35","40","45","50","50"};
    
    
    ////////////////////////////////////////////////////////////////////
    //Default Constructor
    ////////////////////////////////////////////////////////////////////
    public NewAnalysisStationFrame() 
    {
        // Only the window-event mask is set. No panels are built and jbInit is not run, so the
        // panel fields that the other constructor fills stay null.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK); 
    }     
    
    /*
     * Constructor, takes the analysis service interface
     */ 
    public NewAnalysisStationFrame(AnalysisServiceInterface these)
    {
        super();
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        // Kept on the frame; the same interface is also passed to UniquePanel, HeroPanel and both
        // EvaluatorPanels below.
        asi = these;
        // The panels must exist before jbInit, which adds them as cards and uses their buttons. An
        // exception while building them or inside jbInit is printed and swallowed, so every field
        // after the failing step stays null.
        try {
            menu = new AnalysisMenu();
            unPan = new UniquePanel(these);  //creating a new unique panel
            tyc = new TycoonPanel();
            unIntro = new UniqueIntroPanel();
            hero = new HeroPanel(these);
            tycInt = new TycoonIntroPanel();
            frndInt = new FriendIntroPanel();
            frnd = new FriendPanel();
            evalTycoon = new EvaluatorPanel(tycXLabels,"Profit ($)","tycoonscores", these);
            evalHero = new EvaluatorPanel(heroXLabels,"Lives Saved","heroscores", these);
            heroInt = new HeroIntroPanel(); 
            dip = new DiplomaPanel();
            jbInit();
        } 
        catch(Exception e) 
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Component initialisation
     ***/ 
    private void jbInit() throws Exception  
    {
        // Anonymous listeners pass enter and leave events to the matching overloads of
        // kkh_dataChanged.
        kkh.addClientEntersStationListener(new ClientEntersStationListener()
        {
            public void dataChanged(ClientEntersStationEvent e) 
            {
                kkh_dataChanged(e);
            }
        });
        kkh.addClientLeavesStationListener(new ClientLeavesStationListener()
        {
            public void dataChanged(ClientLeavesStationEvent e) 
            {
                kkh_dataChanged(e);
            }
        });
        kkh.addAdminRequestListener(new NewAnalysisStationFrame_kkh_adminRequestAdapter(this));
        
        // The content pane is cast to JPanel and given cardLayout1, so each named add below
        // becomes a card.
        contentPane = (JPanel) getContentPane();
        contentPane.setLayout(cardLayout1);
      
        // Fixes the frame at 801 by 601 pixels; this_componentResized sets the same size again.
        setSize(new Dimension(800+1, 600+1));                        //setting the frame size
        setTitle("Analysis Station");
        setResizable(false); 
        // Closing is disabled here; processWindowEvent still passes close requests to JFrame,
        // which then takes no action.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        addComponentListener(new NewAnalysisStationFrame_this_componentAdapter(this));  
    
        mainPanel.setLayout(xYLayout1);
    
        ///////////////////////////////////////////////////
        //  1.  Set up the main panel
        ///////////////////////////////////////////////////
    
        transparentImage1.setImageName("C:\\analysisart\\NRulerGreen_F.gif");
        // Both images are read from fixed absolute file paths and drawn without an edge.
        transparentImage2.setImageName("C:\\analysisart\\arrow150.gif");
        transparentImage1.setDrawEdge(false);
        transparentImage2.setDrawEdge(false);
       
        ///////////////////////////////////////////
        //Adding to the content pane
        ///////////////////////////////////////////
        contentPane.add(mainPanel, "jPanel1");
        
        ///////////////////////////////////////////
        // Adding to the main panel - Where the start button has to be connected
        ///////////////////////////////////////////
        mainPanel.add(transparentImage1, new XYConstraints(24, 141, -1, -1));
        mainPanel.add(transparentImage2, new XYConstraints(338, 449, -1, -1));
        
        ///////////////////////////////////////////
        // Adding to the panel - Where the Unique panel has to be connected
        ///////////////////////////////////////////
        contentPane.add(unIntro, "Unique Intro");
        
        ///////////////////////////////////////////
        // Adding to the panel - Where the Tycoon panel has to be connected
        ///////////////////////////////////////////
        contentPane.add(tyc, "Tycoon");
        
        ///////////////////////////////////////////
        // Adding to the panel - Where the Hero panel has to be connected
        ///////////////////////////////////////////
        contentPane.add(heroInt, "Hero Intro");
        
        ///////////////////////////////////////////
        // Adding to the panel - Where the tycoon panel has to be connected
        ///////////////////////////////////////////
        contentPane.add(evalTycoon, "Tycoon Evaluator");
        contentPane.add(hero, "Hero");
        
        contentPane.add(evalHero, "Hero Evaluator");
        contentPane.add(frnd, "Friend");
        
        ///////////////////////////////////////////
        // Adding to the panel - Where the menu panel has to be connected
        ///////////////////////////////////////////
        contentPane.add(menu, "Menu");
        
        ///////////////////////////////////////////
        // Adding to the panel - Where the unique panel has to be connected
        ///////////////////////////////////////////
        contentPane.add(unPan, "Unique");
        
        ///////////////////////////////////////////
        // Adding to the panel - Where the diploma panel has to be connected
        ///////////////////////////////////////////
        contentPane.add(dip, "Diploma");
        // Cards are added under these names; the pane shows the first card added, mainPanel, until
        // show is called.
        contentPane.add(frndInt, "Friend Intro");
        contentPane.add(tycInt, "Tycooon Intro");
        
        //////////////////////////////////////////
        /////     Data manipulation over panels
        //////////////////////////////////////////
        
        //Giving the card layout attributes to different panels
        cardLayout1.addLayoutComponent(mainPanel, "jPanel1");      
        // Registers the cards with the layout by name. CardLayout looks cards up by that name, so
        // each name here must match the one passed to cardLayout1.show; for example,
        // showTycoon_actionPerformed shows Tycoon Intro.
        cardLayout1.addLayoutComponent(tycInt, "Tycoon Intro");
        cardLayout1.addLayoutComponent(frndInt, "Friend Intro");
        cardLayout1.addLayoutComponent(unIntro, "Unique Intro");
        cardLayout1.addLayoutComponent(tyc, "Tycoon");
        cardLayout1.addLayoutComponent(heroInt, "Hero Intro");
        cardLayout1.addLayoutComponent(evalTycoon, "Tycoon Evaluator");
        cardLayout1.addLayoutComponent(hero, "Hero");
        
        cardLayout1.addLayoutComponent(evalHero, "Hero Evaluator");
        cardLayout1.addLayoutComponent(frnd, "Friend");
        cardLayout1.addLayoutComponent(menu, "Menu");
        cardLayout1.addLayoutComponent(unPan, "Unique");
        cardLayout1.addLayoutComponent(dip, "Diploma");
        
        ///////////////////////////////////////////
        //Registering the button listeners
        ///////////////////////////////////////////
        unPan.vwDip.addActionListener(new NewAnalysisStationFrame_unPan_vwDip_actionAdapter(this));
        // The diploma button on unPan and the go buttons on the four intro panels are wired
        // through separate adapter classes.
        heroInt.goBn.addActionListener(new NewAnalysisStationFrame_heroInt_goBn_actionAdapter(this));
        frndInt.goBn.addActionListener(new NewAnalysisStationFrame_frndInt_goBn_actionAdapter(this));
        tycInt.goBn.addActionListener(new NewAnalysisStationFrame_tycInt_goBn_actionAdapter(this)); 
        unIntro.goBn.addActionListener(new NewAnalysisStationFrame_unIntro_goBn_actionAdapter(this)); 
        
        // The rest of the buttons call the navigation methods below directly. Try-again buttons
        // reset and replay a game, back-to-menu buttons reset and return to the menu, and each
        // goBn2 scores a finished game.
        dip.backToMen.addActionListener(new ActionListener()
                                            {public void actionPerformed(ActionEvent ae) {dipShowMenu();} });
        unPan.menuBtn.addActionListener(new ActionListener()
                                            {public void actionPerformed(ActionEvent ae) {uniShowMenu();} }); 
        evalTycoon.tryAgain.addActionListener(new ActionListener()
                                                  {public void actionPerformed(ActionEvent ae) {tycoonReset();} });
        
        evalHero.tryAgain.addActionListener(new ActionListener()
                                                {public void actionPerformed(ActionEvent ae) {heroReset();} });
        
        frnd.tryAgain.addActionListener(new ActionListener()
                                            {public void actionPerformed(ActionEvent ae) {friendReset();} });
        evalTycoon.backToMen.addActionListener(new ActionListener()
                                                   {public void actionPerformed(ActionEvent ae) {tycShowMenu();} });
        evalHero.backToMen.addActionListener(new ActionListener()
                                                 {public void actionPerformed(ActionEvent ae) {heroShowMenu();} });
        
        frnd.backToMen.addActionListener(new ActionListener()
                                             {public void actionPerformed(ActionEvent ae) {frndShowMenu();} });
        tyc.goBn2.addActionListener(new ActionListener()
                                        {public void actionPerformed(ActionEvent ae) {goTycoon_actionPerformed();} });
        hero.goBn2.addActionListener(new ActionListener()
                                         {public void actionPerformed(ActionEvent ae) {goHero_actionPerformed();} });
     
        menu.frnd.addActionListener(new ActionListener()
                                        {public void actionPerformed(ActionEvent ae) {showFrnd_actionPerformed();} });  
   
        // The menu's tycoon, hero and unique buttons use adapter classes; menu.frnd above goes
        // straight to showFrnd_actionPerformed.
        menu.tycoon.addActionListener(new NewAnalysisStationFrame_menu_tycoon_actionAdapter(this)); 
        menu.hero.addActionListener(new NewAnalysisStationFrame_menu_hero_actionAdapter(this));
        menu.unique.addActionListener(new NewAnalysisStationFrame_menu_unique_actionAdapter(this));
    
        //By default show the main panel
        cardLayout1.show(getContentPane(), "jPanel1"); 
    }
  
 
    ////////////////////////////////////////////////////////////
    /////   Buttom events that affect the layout
    ////////////////////////////////////////////////////////////


    ////////////////////////////////////////////////////////////
    //This method shows the tycoon simulation again
    ////////////////////////////////////////////////////////////
    void tycoonReset()
    {
        // The tycoon panel and its evaluator are both reset before the tycoon card is shown.
        // startAnim is called after the card is visible, the same order showTycoon uses.
        tyc.resetAll();
        evalTycoon.resetAll();
        cardLayout1.show(getContentPane(), "Tycoon");
        tyc.startAnim();
    }
  
    /////////////////////////////////////////////////////////////
    ////This method brings back the hero screen again
    /////////////////////////////////////////////////////////////
    void heroReset()
    {
        // Unlike tycoonReset, no animation is started here; only the resets and the card switch
        // happen.
        hero.resetAll();
        evalHero.resetAll();
        cardLayout1.show(getContentPane(), "Hero");   
    }
    
    ////////////////////////////////////////////////////////////////
    ////This method brings back the frnd panel again
    ////////////////////////////////////////////////////////////////
    void friendReset()
    {
        // Only the friend panel is reset; it has no separate evaluator card.
        frnd.resetAll();
        cardLayout1.show(getContentPane(), "Friend");   
    }

    ///////////////////////////////////////////////////////////////////////////////////
    ///  Method that scores the tycoon game and brings the tycoon evaluator screen
    ///////////////////////////////////////////////////////////////////////////////////
    void goTycoon_actionPerformed() 
    {
        // setScore runs first so that the evaluator reads tyc.lastScore after scoring. 280 is
        // passed as the second startAnim argument.
        tyc.setScore();
        evalTycoon.startAnim(tyc.lastScore,280);
        cardLayout1.show(getContentPane(), "Tycoon Evaluator");
    }

    ///////////////////////////////////////////////////////////////////////////////////
    ///  Method that scores the hero game and brings the hero evaluator screen
    ///////////////////////////////////////////////////////////////////////////////////
    void goHero_actionPerformed() 
    {
        hero.setScore();
        // Same order as the tycoon path: score first, then the evaluator starts from
        // hero.lastScore with 5 as the second argument.
        evalHero.startAnim(hero.lastScore, 5);
        cardLayout1.show(getContentPane(), "Hero Evaluator");
    }
    
    ///////////////////////////////////////////////////////////////////////////////////
    ///  Method that brings the friend intro screen
    ///////////////////////////////////////////////////////////////////////////////////
    void showFrnd_actionPerformed() 
    {
        // Switches to the friend intro card without resetting any panel.
        cardLayout1.show(getContentPane(), "Friend Intro");
    }

    /////////////////////////////////////////////////////////////////////////////////
    //  Method that brings the Tycoon intro panel 
    ////////////////////////////////////////////////////////////////////////////////
    void showTycoon_actionPerformed() 
    {   
        // The name must be Tycoon Intro, as registered with addLayoutComponent in jbInit.
        cardLayout1.show(getContentPane(), "Tycoon Intro");
    }
  
    /////////////////////////////////////////////////////////////////////////////////
    //  Method that brings the Hero intro panel 
    ////////////////////////////////////////////////////////////////////////////////
    void showHero_actionPerformed()
    {
        cardLayout1.show(getContentPane(), "Hero Intro"); 
    }

    /////////////////////////////////////////////////////////////////////////////////
    //  Method that brings the Unique intro panel 
    ////////////////////////////////////////////////////////////////////////////////
    void showUnique_actionPerformed()
    {
        // The unique button is disabled while unPan.intlNumPeople runs and enabled again before
        // the intro card is shown, so it stays off only for that call.
        menu.unique.setEnabled(false);
        unPan.intlNumPeople();
        menu.unique.setEnabled(true);
        cardLayout1.show(getContentPane(), "Unique Intro");
    }

    /////////////////////////////////////////////////////////////////////////////////
    ////  Show the menu from tycoon
    ////////////////////////////////////////////////////////////////////////////////
    void tycShowMenu()
    {
        // Leaving the tycoon tutorial resets the game and its evaluator and sets evalTycoon.bClear
        // to false before the menu is shown.
        tyc.resetAll();
        evalTycoon.resetAll();
        evalTycoon.bClear = false;
        cardLayout1.show(getContentPane(), "Menu");
    }
    
    ////////////////////////////////////////////////////////////////
    //Show the menu from hero
    ////////////////////////////////////////////////////////////////
    void heroShowMenu()
    {
        // Mirror of tycShowMenu for the hero panel and its evaluator, including setting bClear to
        // false.
        hero.resetAll();
        evalHero.resetAll();
        evalHero.bClear = false;
        cardLayout1.show(getContentPane(), "Menu");
    }
  
    ////////////////////////////////////////////////////////////////
    //Show the menu from unique
    ////////////////////////////////////////////////////////////////
    void uniShowMenu()
    {
        // The unique panel is reset on the way back, as dipShowMenu also does.
        unPan.resetAll();
        cardLayout1.show(getContentPane(), "Menu");
    }
    
    void frndShowMenu()
    {
        // The friend tutorial returns to the menu after resetting only the friend panel.
        frnd.resetAll();
        cardLayout1.show(getContentPane(), "Menu");
    }

    ////////////////////////////////////////////////////////////////
    //Setting up the current exhibitor and how it relates
    ////////////////////////////////////////////////////////////////
    public void setExhibitor(Exhibitor ret)
    {
        // The exhibitor is stored, the menu is shown, and then the exhibitor is passed to the
        // unique, tycoon and hero panels; the friend panel and the evaluators are not given it
        // here.
        currentExhibitor = ret;
        cardLayout1.show(getContentPane(), "Menu");
        unPan.setClientExhibitor(currentExhibitor);
        tyc.setClientExhibitor(currentExhibitor);
        hero.setClientExhibitor(currentExhibitor);
    }
  
    //Overriding this method to ensure that no one minimizes or
    //deactivates the window
    //Ensuring thus the screen stays, and the same boundaries
    protected void processWindowEvent(WindowEvent e)
    {
        // Deactivation and iconify events are consumed here and never reach JFrame or its
        // listeners. An iconify is undone by restoring the normal state and moving the frame back
        // to the origin.
        if(e.getID() == WindowEvent.WINDOW_DEACTIVATED || e.getID() == WindowEvent.WINDOW_ICONIFIED)
        {
            if(e.getID() == WindowEvent.WINDOW_ICONIFIED) 
            {
                setState(Frame.NORMAL);   //Frame.NORMAL
                setLocation(0,0);   
            }
            System.out.println("Good try bozo!");
        }
        else
        {
            // Every other window event, close requests included, gets JFrame's default handling
            // and is then printed.
            super.processWindowEvent(e);
            System.out.println(e);
        }
    }
  
    public synchronized void removeClientLeavesStationListener(ClientLeavesStationListener l) 
    {
        if (clientLeavesStationListeners != null && clientLeavesStationListeners.contains(l)) 
        {
            // The vector is copied and the copy swapped in only when l is present, so an absent
            // listener or a null vector leaves the field unchanged.
            Vector v = (Vector) clientLeavesStationListeners.clone();
            v.removeElement(l);
            clientLeavesStationListeners = v;
        }
    }
    
    public synchronized void addClientLeavesStationListener(ClientLeavesStationListener l) 
    {
        // A null vector starts a new one of capacity 2. The copy replaces the field only when l is
        // not already in it, so duplicate adds are ignored.
        Vector v = (clientLeavesStationListeners == null) ? new Vector(2) : (Vector) clientLeavesStationListeners.clone();
        if (!v.contains(l)) {
            v.addElement(l);
            clientLeavesStationListeners = v;
        }
    }

    protected void fireDataChanged(ClientLeavesStationEvent e) 
    {
        if (clientLeavesStationListeners != null) 
        {
            // This method is not synchronized: the current vector is read once and walked in
            // registration order. Add and remove swap in new vectors, so a change made during
            // delivery takes effect only on the next fire.
            Vector listeners = clientLeavesStationListeners;
            int count = listeners.size();
            for (int i = 0; i < count; i++) 
            {
                ((ClientLeavesStationListener) listeners.elementAt(i)).dataChanged(e);
            }
        }
    }
    
    public synchronized void removeClientEntersStationListener(ClientEntersStationListener l) 
    {
        if (clientEntersStationListeners != null && clientEntersStationListeners.contains(l)) 
        {
            // Same copy-on-write removal as for leave listeners.
            Vector v = (Vector) clientEntersStationListeners.clone();
            v.removeElement(l);
            clientEntersStationListeners = v;
        }
    }
    
    public synchronized void addClientEntersStationListener(ClientEntersStationListener l) 
    {
        // Same copy-on-write add as for leave listeners: null starts a two-slot vector and
        // duplicates are skipped.
        Vector v = (clientEntersStationListeners == null) ? new Vector(2) : (Vector) clientEntersStationListeners.clone();
        if (!v.contains(l)) 
        {
            v.addElement(l);
            clientEntersStationListeners = v;
        }
    }
    
    protected void fireDataChanged(ClientEntersStationEvent e) 
    {
        if (clientEntersStationListeners != null) 
        {
            // Delivers to a snapshot of the enter listeners, in registration order.
            Vector listeners = clientEntersStationListeners;
            int count = listeners.size();
            for (int i = 0; i < count; i++) 
            {
                ((ClientEntersStationListener) listeners.elementAt(i)).dataChanged(e);
            }
        }
    }
    
    public synchronized void removeAdminRequestListener(AdminRequestListener l) 
    {
        if (adminRequestListeners != null && adminRequestListeners.contains(l)) 
        {
            // Same copy-on-write removal as for the other two listener kinds.
            Vector v = (Vector) adminRequestListeners.clone();
            v.removeElement(l);
            adminRequestListeners = v;
        }
    }
    
    public synchronized void addAdminRequestListener(AdminRequestListener l) 
    {
        // Same copy-on-write add with duplicate check as for the other two listener kinds.
        Vector v =(adminRequestListeners == null) ? new Vector(2) : (Vector) adminRequestListeners.clone();
        if (!v.contains(l)) 
        {
            v.addElement(l);
            adminRequestListeners = v;
        }
    }
    
    protected void fireDataChanged(AdminRequestEvent e) 
    {
        if (adminRequestListeners != null) 
        {
            // Delivers to a snapshot of the admin-request listeners, in registration order.
            Vector listeners = adminRequestListeners;
            int count = listeners.size();
            for (int i = 0; i < count; i++) 
            {
                ((AdminRequestListener) listeners.elementAt(i)).dataChanged(e);
            }
        }
    }
    
    void kkh_dataChanged(AdminRequestEvent e) 
    {
        // Admin requests are only logged and passed on; the displayed card does not change.
        System.out.println("Admin request " + e.getSource());
        fireDataChanged(e);
    }
    
    void kkh_dataChanged(ClientLeavesStationEvent e) 
    {
        System.out.println("Client Left " + e.getSource());
        // A client leaving sends the display back to the start card before the frame's listeners
        // are told.
        cardLayout1.show(getContentPane(), "jPanel1");
        fireDataChanged(e);
    }
    
    void kkh_dataChanged(ClientEntersStationEvent e) 
    {
        // A client entering is logged and passed on; no card is switched here.
        System.out.println("Client Entered " + e.getSource());
        fireDataChanged(e);
    }
    
    void uniShowDiploma()
    {
        // The diploma's date label is refreshed each time, before the card is shown.
        dip.setDateLabel();
        cardLayout1.show(getContentPane(), "Diploma");
    }
    
    ////////////////////////////////////////////////////////////////
    //Show the menu from diploma
    ////////////////////////////////////////////////////////////////
    void dipShowMenu()
    {
        // Returning from the diploma resets the unique panel, as uniShowMenu does.
        unPan.resetAll();
        cardLayout1.show(getContentPane(), "Menu");
    }
    
    //////////////////////////////////////////////////////////////
    ////////   Resets all the panels
    //////////////////////////////////////////////////////////////
    public void resetAll()
    {
        // Resets the tutorial panels, both evaluators and the menu without switching cards, so the
        // visible screen does not change.
        tyc.resetAll();
        unPan.resetAll();
        hero.resetAll();
        frnd.resetAll();
        menu.menuReset();
        evalTycoon.resetAll();
        evalHero.resetAll();
    }

    void this_componentMoved(ComponentEvent e) 
    {
        // Any move away from the origin is undone; the check skips setLocation when the frame is
        // already at 0,0.
        if(getLocation().x != 0 || getLocation().y != 0)
        setLocation(0, 0);
    }

    void this_componentResized(ComponentEvent e) 
    {
        System.out.println("Resized");
        // Any resize is reversed to the 801 by 601 size set in jbInit.
        setSize(new Dimension(800+1, 600+1));
    }

    void this_componentHidden(ComponentEvent e) 
    {
        System.out.println("Hidden");
        // A hidden frame is made visible again at once.
        setVisible(true);
    }

    void showHero() 
    {
        // Shows the hero card without resetting it; heroReset is the path that resets.
        cardLayout1.show(getContentPane(), "Hero");
    }

    void showUnique() 
    {
        // Shows the unique card directly, without the setup done in showUnique_actionPerformed.
        cardLayout1.show(getContentPane(), "Unique");
    }

    void showTycoon() 
    {
        // As in tycoonReset, the animation starts after the card is shown, but the panels are not
        // reset first.
        cardLayout1.show(getContentPane(), "Tycoon");
        tyc.startAnim();
    }
    
    void showFriend() 
    {
        // Shows the friend card without resetting it; friendReset is the path that resets.
        cardLayout1.show(getContentPane(), "Friend");
    }
}
