package edu.briletro.cs.dml.simnets.measureme.client;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * Shows a visitor's result: the distribution curve, the percentage of the age group they beat,
 * their score with units, and yes/no buttons for trying again or ending. The buttons stay hidden
 * until the curve finishes drawing.
 */
public class DisplayDataPanel extends JPanel implements CurveDrawingCompletedListener
{
   XYLayout xYLayout1 = new XYLayout();
   CurvePanel curvePanel1 = new CurvePanel();
   JLabel dataDisplayTextLabel = new JLabel();
   JLabel dataDisplayTextLabel2 = new JLabel();
   JLabel displayingAvatarAnimationLabel = new JLabel();
   TitledBorder titledBorder1;
   JButton yesBn = new JButton();
   JButton noBn = new JButton();
   //for calculation of how much time took to read marquee on previous screen 
   //for use with reaction timer station.
   long currentDisplayStart=0L;

   //Set up the event multicasting stuff
   private transient Vector clientEndsStationListeners;
   private transient Vector clientRestartsStationListeners;

   //icons
   ImageIcon yesBnIcon = null;
   ImageIcon yesRolloverBnIcon = null;
   ImageIcon noBnIcon = null;
   ImageIcon noRolloverBnIcon = null;
  
   //data members
   JLabel jLabel1 = new JLabel();
   JLabel scoreLabel = new JLabel();
   JLabel unitsLabel = new JLabel();
   protected short currentScore = 0;

   //set in the constructor
   protected String stationName = null;
   protected GuiParameters gp = null;

   
   /**
    * gp must supply "baseURL" as a URL, because the four button icons are resolved against it. Any
    * failure here, including one inside jbInit, is only printed, and then the panel is left
    * without its layout.
    */
   public DisplayDataPanel(String stationName, GuiParameters gp)
   {
      //set from parameter, used to determine what station display method to
      //use in dislpay new dataset
      this.stationName = stationName;
      this.gp = gp;

      //initialize our buttons     
      try
      {
         yesBnIcon = new ImageIcon(new URL((URL)gp.getParameter("baseURL") ,"buttons/yup.gif") );
         yesRolloverBnIcon = new ImageIcon(new URL((URL)gp.getParameter("baseURL") ,"buttons/yup_rollover.gif") );
         noRolloverBnIcon = new ImageIcon(new URL((URL)gp.getParameter("baseURL") ,"buttons/noperollover.gif") );
         noBnIcon = new ImageIcon(new URL((URL)gp.getParameter("baseURL") ,"buttons/nope.gif") );
         jbInit();
      }
      catch(Exception ex)
      {
         ex.printStackTrace();
      }     
    }

    void jbInit() throws Exception
    {
       titledBorder1 = new TitledBorder("");
       xYLayout1.setWidth(800);
       xYLayout1.setHeight(600);
       this.setLayout(xYLayout1);
       dataDisplayTextLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 20));
       dataDisplayTextLabel2.setFont(new java.awt.Font("SansSerif", Font.BOLD, 20));
       dataDisplayTextLabel2.setText("Good job. Do you want to try again?");
       displayingAvatarAnimationLabel.setBorder(BorderFactory.createLoweredBevelBorder());
       yesBn.setFont(new java.awt.Font("Serif", 0, 20));
       yesBn.setForeground(Color.green);
       yesBn.setRequestFocusEnabled(false);
       yesBn.setIcon(yesBnIcon);
       yesBn.setRolloverEnabled(true);
       yesBn.setRolloverIcon(yesRolloverBnIcon);
       yesBn.addActionListener(new java.awt.event.ActionListener() 
       {
          public void actionPerformed(ActionEvent e) 
          {
             // The button disables itself before firing so a double click cannot send two events.
             // Only curveDone enables it again.
             yesBn.setEnabled(false);
             yesBn_actionPerformed(e);
          }
      });
      noBn.setFont(new java.awt.Font("Serif", 0, 20));
      noBn.setForeground(Color.lightGray);
      noBn.setRequestFocusEnabled(false);
      noBn.setIcon(noBnIcon);
      noBn.setRolloverEnabled(true);
      noBn.setRolloverIcon(noRolloverBnIcon);
      noBn.addActionListener(new java.awt.event.ActionListener() 
      {
         public void actionPerformed(ActionEvent e) 
         {
            // Same guard as the yes button, so only one end event is sent per display.
            noBn.setEnabled(false);
            noBn_actionPerformed(e);
          }
      });
      curvePanel1.setBackground(Color.cyan);
      jLabel1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 28));
      jLabel1.setText("Your score:");
      scoreLabel.setFont(new java.awt.Font("Dialog", Font.BOLD, 28));
      unitsLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 28));
      this.add(dataDisplayTextLabel,         new XYConstraints(20, 10, -1, -1));
      this.add(dataDisplayTextLabel2,         new XYConstraints(20, 35, -1, -1));
      this.add(displayingAvatarAnimationLabel,       new XYConstraints(44, 116, -1, -1));
      this.add(curvePanel1,        new XYConstraints(289, 116, -1, -1));
      this.add(noBn,   new XYConstraints(545, 77, 256, 39));
      this.add(yesBn,   new XYConstraints(288, 77, 256, 39));
      this.add(jLabel1,  new XYConstraints(44, 360, -1, -1));
      this.add(scoreLabel,  new XYConstraints(44, 403, -1, -1));
      this.add(unitsLabel,  new XYConstraints(44, 442, -1, -1));
   }

   public void setAvatarIcon(ImageIcon avatarIcon)
   {
      //clean up form before losing view
      ImageIcon icon = (ImageIcon)displayingAvatarAnimationLabel.getIcon();
      if (icon != null && icon.getImage() != null)
         icon.getImage().flush();                     


      displayingAvatarAnimationLabel.setIcon(avatarIcon);
   }

   public void setGraphingIcon(ImageIcon graphingIcon)
   {
      System.out.println("setting new graphing icon");
      curvePanel1.setAvatarImageIcon(graphingIcon);
   }

   /**
    * dataSet[i] is the number of visitors whose device value is i, and score is the visitor's own
    * index into it. The buttons are hidden and this panel listens for the end of drawing.
    * curveDone removes the listener again, so each call gets exactly one reveal.
    */
   public void displayNewDataSet(Short[] dataSet, short score, short age)
   {
      currentScore = score;
      //take um back out of view
      yesBn.setVisible(false);
      noBn.setVisible(false);

      //disable the so they can't click
      yesBn.setEnabled(false);
      noBn.setEnabled(false);

      //listen for it
      curvePanel1.addCurveDrawingCompletedListener(this);

      //Variables used in score calculation.
      long didBetterThanCount = 0L;
      long visitorCount = 0L;
      double scorePerc; //percent age of visitors you beat

      //Calculate finger snake score set by going up/back through the array
      //and adding the values. The count you get to when come to your score 
      //is the number of people worse than you.

      //Debug dump dataset
      System.out.println("DisplayDataPanel.displayNewDataSet(): dataSet length: " + dataSet.length);
      System.out.print("[");
      for (int j=0;j<dataSet.length;j++) 
      {
         if (j != 0)
            System.out.print(", " + dataSet[j]);
         else
            System.out.print(dataSet[j]);      
      }
      System.out.println("]");

      System.out.println("DisplayDataPanel.displayNewDataSet(): score: " + score);


      // For reaction time the counts are summed from the top index down, so visitors above the
      // score count as beaten. With [2,3,5] and score 1, this gives 5 of 10, which is 50%. Forward
      // summing would give 2 of 10, which is 20%. Visitors at the same value as the score are
      // never counted as beaten. If the score is outside the array, the beaten count stays 0.
      if (stationName.equals("Reaction Time"))
      {
         //set up snake bit array in reverse because higher index means better score
         for (int i=dataSet.length-1;i>=0;i--)
         {
            //watch for score
            if ( i == score) 
               didBetterThanCount = visitorCount;

            //Must add in after score found
            visitorCount += dataSet[i].shortValue();
         }
      }
      else //normal station set up with incs going forward
      {
         //set up snake bit array 
         for (int i=0;i<dataSet.length;i++)
         {
            //watch for score
            if ( i == score) 
               didBetterThanCount = visitorCount;

            //Must add in after score found
            visitorCount += dataSet[i].shortValue();
         }
      }

      //set up scorePercentage
      if (visitorCount != 0)
         scorePerc = ((double)didBetterThanCount) / ((double)visitorCount);
      else
         scorePerc = 1.0;

      System.out.println("DisplayDataPanel.displayNewDataSet(): didBetterThanCount: " + didBetterThanCount);
      System.out.println("DisplayDataPanel.displayNewDataSet(): visitorCount: " + visitorCount);
      System.out.println("DisplayDataPanel.displayNewDataSet(): scorePerc: " + scorePerc);
      
      //set up score info
      if (curvePanel1.getValueMap() != null)
      {
         // This step runs only when a value map has been set. The text is cut to five characters,
         // so 3.046875 is shown as "3.046". The unit "s" is spelled out as "seconds".
         String scVal = curvePanel1.getValueMap().getActualValue(new Short(score)).toString();
         if (scVal.length() > 5) //keep at most five characters
            scVal = scVal.substring(0,5);
         scoreLabel.setText(scVal);
         if (curvePanel1.getValueMap().getMetricUnits().equals("s"))
            unitsLabel.setText("seconds");
         else
            unitsLabel.setText(curvePanel1.getValueMap().getMetricUnits());
      }


      // An optional "displayDataLabel" parameter replaces the default opening words. The fraction
      // is rounded to a whole percent, so 0.2 becomes 20 and an empty data set shows 100.
      String tmp = (String)this.gp.getParameter("displayDataLabel");
        if (tmp != null)
            dataDisplayTextLabel.setText(tmp + " " + Math.round(scorePerc * 100) + "% of your age group!");
        else
            dataDisplayTextLabel.setText("Wow! You scored better than " + Math.round(scorePerc * 100) + "% of your age group!");

      //take down starttime for use in determining reaction time
      currentDisplayStart = System.currentTimeMillis();
      //now redraw view
      curvePanel1.setDataSet(dataSet,score); 
   }

   public void setValueMap(ValueMap vMap)
   {
      curvePanel1.setValueMap(vMap);
   }

 
   /**
    * Brings the buttons back once the curve is drawn. It then unregisters, so a later redraw does
    * not reveal the buttons until displayNewDataSet is called again.
    */
   public void curveDone(CurveDrawingCompletedEvent e)
   {

      //now bring back up the controls
      yesBn.setVisible(true);
      noBn.setVisible(true);
       
      //reenable so they can click
      yesBn.setEnabled(true);
      noBn.setEnabled(true); 

      //get off....
      curvePanel1.removeCurveDrawingCompletedListener(this);
   }


  /**
  * Removes a client ends station listener from this object.
  *
  * @param l the client ends station listener
  */
  public synchronized void removeClientEndsStationListener(ClientEndsStationListener l) 
  {
   // Listener lists are copy-on-write. Add and remove swap in a modified clone, so a fire already
   // in progress keeps walking its own unchanged vector.
   if (clientEndsStationListeners != null && clientEndsStationListeners.contains(l)) 
   {
      Vector v = (Vector) clientEndsStationListeners.clone();
      v.removeElement(l);
      clientEndsStationListeners = v;
   }
  }

  /**
   * Adds the specified client ends station listener to receive client ends station events from
   * this component.  
   *
   */
   public synchronized void addClientEndsStationListener(ClientEndsStationListener l) 
   {
      // A duplicate listener is ignored, and the field is only replaced when something was added.
      Vector v = clientEndsStationListeners == null ? new Vector(2) : (Vector) clientEndsStationListeners.clone();
      if (!v.contains(l)) 
      {
         v.addElement(l);
         clientEndsStationListeners = v;
      }
   }

  /**
   * Fires a client ends station event to all registered listeners
   *
   * @param e the client ends station event
   */
   protected void fireDataChanged(ClientEndsStationEvent e) 
   {
      if (clientEndsStationListeners != null) 
      {
         // The field is read once without locking. A listener added or removed during firing takes
         // effect only on the next fire.
         Vector listeners = clientEndsStationListeners;
         int count = listeners.size();
         for (int i = 0; i < count; i++) 
         {
            ((ClientEndsStationListener) listeners.elementAt(i)).dataChanged(e);
         }
      }
   }

   /**
    * Removes a client restarts station listener from this object.
    *
    * @param l the client restarts station listener
    */
   public synchronized void removeClientRestartsStationListener(ClientRestartsStationListener l) 
   {
      if (clientRestartsStationListeners != null && clientRestartsStationListeners.contains(l)) 
      {
         Vector v = (Vector) clientRestartsStationListeners.clone();
         v.removeElement(l);
         clientRestartsStationListeners = v;
      }
   }

   /**
    * Adds the specified client restarts station listener to receive client restarts station events from
    * this component.  
    *
    */
   public synchronized void addClientRestartsStationListener(ClientRestartsStationListener l) 
   {
      Vector v = clientRestartsStationListeners == null ? new Vector(2) : (Vector) clientRestartsStationListeners.clone();
      if (!v.contains(l)) 
      {
         v.addElement(l);
         clientRestartsStationListeners = v;
      }
   }

   /**
    * Fires a client retarts station event to all registered listeners
    *
    * @param e the client restarts station event
    */
    protected void fireDataChanged(ClientRestartsStationEvent e) 
    {
      if (clientRestartsStationListeners != null)
      {
         // Snapshot read, as with the end-station listeners.
         Vector listeners = clientRestartsStationListeners;
         int count = listeners.size();
         for (int i = 0; i < count; i++) 
         {
            ((ClientRestartsStationListener) listeners.elementAt(i)).dataChanged(e);
         }
      }
   }

   /**
    * Yes means try again, so it sends a restart event.
    */
   void yesBn_actionPerformed(ActionEvent e)
   {
      fireDataChanged( new ClientRestartsStationEvent(this));
   }
   /**
    * No means the visitor is finished, so it sends an end-station event.
    */
   void noBn_actionPerformed(ActionEvent e)
   {
      fireDataChanged( new ClientEndsStationEvent(this));
   }
   public void addCurveDrawingCompletedListener(CurveDrawingCompletedListener l) 
   {
      curvePanel1.addCurveDrawingCompletedListener(l);
   }

   public void removeCurveDrawingCompletedListener(CurveDrawingCompletedListener l) 
   {
      curvePanel1.removeCurveDrawingCompletedListener(l);
   }
   
   /**
    * This is the device-value index from the last displayNewDataSet call, and 0 before any call.
    */
   public short getCurrentScore()
   {
      return currentScore;
   }
}
