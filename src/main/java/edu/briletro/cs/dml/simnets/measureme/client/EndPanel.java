/*
 * Builds a closing screen with two fixed text lines, a goodbye avatar image and a row of station
 * icons. setClientExhibitor rebuilds that row each time: it removes the previous labels, then for
 * each of 15 stations picks a scored or unscored icon from the exhibitor's ScoreInfo and adds only
 * stations marked available, disabling those without a score. Availability comes from the vector
 * last passed to setStationsAvailable, so that call must come before setClientExhibitor. All
 * images load relative to the "baseURL" GUI parameter.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import edu.briletro.cs.dml.simnets.measureme.server.ExhibitAvailableInfo;
import edu.briletro.cs.dml.simnets.measureme.server.Exhibitor;

import java.awt.Font;
import java.net.URL;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class EndPanel extends JPanel
{
   XYLayout xYLayout1 = new XYLayout();
   JLabel jLabel1 = new JLabel();
   JLabel jLabel2 = new JLabel();

   /**
    * Filled by the constructor; setClientExhibitor reads indexes 0 to 14, so fewer names makes it
    * throw, and the caught exception stops the icon loop early.
    */
   protected String[] stationNames = null;
   protected String[] iconNames = {"icon1.gif","icon2.gif","icon3.gif",
                                  "icon4.gif","icon5.gif","icon6.gif",
                                  "icon7.gif","icon8.gif","icon9.gif",
                                  "icon10.gif","icon11.gif","icon12.gif",
                                   "icon13.gif","icon14.gif","icon15.gif"};

   protected String[] checkedIconNames = {"icon1checked.gif","icon2checked.gif","icon3checked.gif",
                                          "icon4checked.gif","icon5checked.gif","icon6checked.gif",
                                          "icon7checked.gif","icon8checked.gif","icon9checked.gif",
                                          "icon10checked.gif","icon11checked.gif","icon12checked.gif",
                                          "icon13checked.gif","icon14checked.gif","icon15checked.gif"};                                  
   /**
    * Tracks only labels actually added to the panel, so removeAllIcons can take them off again;
    * labels for unavailable stations never enter it.
    */
   Vector iconLabels = new Vector();

   //stations and whether each one is available
   Vector currentStations = new Vector();
   //displays avatar saying goodbye
   JLabel goodbyeAnimLabel = new JLabel();
   /**
    * Reassigned only when its URL builds, so on failure the previous goodbye icon (or null) is
    * shown again.
    */
   protected ImageIcon goodByeIcon = null;
   GuiParameters gp;

   /**
    * If station names or layout setup fail, the stack trace is printed and the panel stays partly
    * built.
    */
   public EndPanel(GuiParameters gp)
   {
      this.gp = gp;
      try 
      {
         stationNames = StationInfo.getStationNames();
         jbInit();
      }
      catch(Exception ex)
      {
         ex.printStackTrace();
      }
   }

   void jbInit() throws Exception
   {
      jLabel1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 36));
      jLabel1.setText("Pick up your ruler and let's try");
      this.setRequestFocusEnabled(false);
      this.setLayout(xYLayout1);
      jLabel2.setText("some more!");
      jLabel2.setFont(new java.awt.Font("SansSerif", Font.BOLD, 36));
      this.add(jLabel1, new XYConstraints(150, 99, -1, -1));
      this.add(jLabel2, new XYConstraints(298, 160, -1, -1));
      //place where it's seen
      this.add(goodbyeAnimLabel, new XYConstraints(2, 348, -1, -1));
   }

   //call this to get up to date BEFORE being shown
   public void setClientExhibitor(Exhibitor exhibitor)
   {
      //get rid of all of them before adding them in in the loop below
      removeAllIcons();
 
      JLabel theLabel = null;
      ImageIcon ic =  null;
      // Counts only shown labels so the row packs without gaps: if station 2 is unavailable,
      // station 3 lands at x 52 instead of 104.
      int actuallyAdded = 0;
      try
      {
         //add one for each station
         for (int i=0;i<15;i++)
         {
            theLabel = new JLabel();

            //now can tell which have been listened to
            //by looking for ScoreInfo instance
            if (exhibitor.getScoreInfo((short)(i+1)) != null)
               ic = new ImageIcon( new URL((URL)gp.getParameter("baseURL") , "icons2/" + ripSpaces(stationNames[i]) + "2.gif") ); 
            else
               ic = new ImageIcon( new URL((URL)gp.getParameter("baseURL") , "icons2/" + ripSpaces(stationNames[i]) + "1.gif") ); 

            theLabel.setIcon(ic);
            // Unavailable stations get a disabled label that is never added, so they do not appear
            // at all.
            if (!stationAvailable(stationNames[i]))
            {
               theLabel.setEnabled(false);
               System.out.println("Setenable: " + stationNames[i] + " " + "not added");
            }
            else
            {
               //add to image label vector
               iconLabels.add(theLabel);
               
               //disable icons of stations without a score
               if (exhibitor.getScoreInfo((short)(i+1)) == null)
               { 
                  theLabel.setEnabled(false);
                  System.out.println("Setenable: " + stationNames[i] + " " + "false");
               } 
               this.add(theLabel, new XYConstraints(52*actuallyAdded, 500, 52, -1));
               actuallyAdded++;
            }            
         }
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }

      //get goodbye image reference
      try
      {
         System.out.println(new URL((URL)gp.getParameter("baseURL") , "avatars/goodbye" + exhibitor.getGuideCharacterID() + ".gif") );

         // The image is chosen by guide character id, e.g. id 3 gives "avatars/goodbye3.gif"; any
         // failure is silently ignored.
         goodByeIcon =  new ImageIcon( new URL((URL)gp.getParameter("baseURL") , "avatars/goodbye" + exhibitor.getGuideCharacterID() + ".gif") ); 
      }
      catch(Exception e)
      {
      }
      
      goodbyeAnimLabel.setIcon(goodByeIcon);

      //display new
      this.updateUI();
   }

   //remove all icon labels
   protected void removeAllIcons()
   {
      //revmove icon labels
      JLabel l=null;
      // Only tracked labels are removed; the text and goodbye labels stay on the panel.
      for (int i=0;i<iconLabels.size();i++)
      {
         l = (JLabel)iconLabels.elementAt(i);
         this.remove(l);           
      }

      //no more associated label
      iconLabels.removeAllElements();           
      
      //display new
      this.updateUI();
   }   

   public void setStationsAvailable(Vector stationsAvailable)
   {
      // Keeps the caller's vector itself; its contents are read on the next setClientExhibitor
      // call.
      currentStations = stationsAvailable;
   }

   /**
    * Linear search by exact name; the first matching entry decides, and an unknown name counts as
    * unavailable.
    */
   protected boolean stationAvailable(String stationName)
   {
      ExhibitAvailableInfo inf = null;

      for (int i=0;i< currentStations.size();i++)
      {
         inf = (ExhibitAvailableInfo)currentStations.elementAt(i);
         if (inf.getStationName().equals(stationName))
            return inf.isAvalable();
      }
      //station not found, so treat it as not available
      return false;
   }

 //utility to take out spaces from a name
   String ripSpaces(String stringToRip)
   {
      // Each recursive call removes the first space until none remain, e.g. "a b c" becomes "ab
      // c", then "abc".
      String localStr = stringToRip;
      if (localStr.indexOf(" ") > -1)
      {
         return ripSpaces(localStr.substring(0,localStr.indexOf(" ")) +
                          localStr.substring(localStr.indexOf(" ") + 1));
      }
      else
      {
         return localStr;
      }
   }

   }
