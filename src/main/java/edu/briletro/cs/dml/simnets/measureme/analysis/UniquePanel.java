/*
 * Runs an interactive screen where one exhibitor narrows a comparison population by age decade,
 * gender and county. The exhibitor then adds measurement columns until the database reports a
 * count of zero people who share the chosen combination of scores. setClientExhibitor, or
 * resetAll, builds the widgets through jbInit and the hidden table through setUpLabels; the
 * demographic toggles, handled by togg_actionPerformed and set up front by intlNumPeople, pick
 * queryTable and queryGrid. addBn_actionPerformed uses those two fields to fetch score histograms
 * and fill six statistic rows, and each add or delete rebuilds a count query through getQuery,
 * calling setUpDiploma when the count is zero. State is shared through fields: numCols and width
 * track the visible table, labelNum walks currentStations, and seven Integer fields cache
 * demographic counts, with -1 meaning not fetched yet.
 */
package edu.briletro.cs.dml.simnets.measureme.analysis;

import com.borland.jbcl.control.TransparentImage;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import edu.briletro.cs.dml.simnets.measureme.client.StationInfo;
import edu.briletro.cs.dml.simnets.measureme.client.ValueMap;
import edu.briletro.cs.dml.simnets.measureme.dbase.QueryReplyRequest;
import edu.briletro.cs.dml.simnets.measureme.dbase.QueryResults;
import edu.briletro.cs.dml.simnets.measureme.dbase.ResultHolder;
import edu.briletro.cs.dml.simnets.measureme.server.ExhibitAvailableInfo;
import edu.briletro.cs.dml.simnets.measureme.server.Exhibitor;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class UniquePanel extends JPanel {

  //COLORS
  int width = 0;
  /**
   * Shared text colour for the labels, captions, instruction boxes and statistic names.
   */
  Color fontColor = new Color( 46, 0, 92 );
  
  /**
   * Diploma sentence composed by setUpDiploma; it stays null until a count of zero is reached.
   */
  String valString;
  
  TransparentImage stick1 = new TransparentImage();
  TransparentImage caption1 = new TransparentImage();

  /**
   * total shows the count of all exhibitors, set in intlNumPeople; people shows the count for the
   * current demographic combination, or total's text when none is selected.
   */
  JLabel total = new JLabel("", JLabel.CENTER);
  JLabel people = new JLabel("", JLabel.CENTER);
  /**
   * and1 is shown only when both age and gender are selected, and2 when county is selected
   * together with either of them.
   */
  JLabel and1 = new JLabel("AND", JLabel.CENTER);
  JLabel and2 = new JLabel("AND", JLabel.CENTER);
  
  JToggleButton age = new JToggleButton();
  JToggleButton gender = new JToggleButton();
  /**
   * Captions beside the three toggles; togg_actionPerformed switches each between plain and
   * struck-through text as its toggle is selected or cleared.
   */
  StrikeThru ageLab = new StrikeThru("");
  StrikeThru genLab = new StrikeThru("");
  StrikeThru demoLab = new StrikeThru("");

  /**
   * queryTable names the score table and queryGrid is appended verbatim after the join condition
   * of the histogram query in addBn_actionPerformed; intlNumPeople and togg_actionPerformed choose
   * both from the selected demographics.
   */
  String queryGrid = "";
  String queryTable = "";
  
  JTextArea instr = new JTextArea();
  JToggleButton county = new JToggleButton();

  JButton acceptBtn = new JButton();
  JLabel label1;
  
  ImageIcon acceptIcon = null;

  //The title bar
  TransparentImage titlBar = new TransparentImage();
  
  ImageIcon lftIcon = null;
  ImageIcon rtIcon = null;
  ImageIcon stickIcon = null;
  ImageIcon ageIcon = null;
  ImageIcon femaleIcon = null;
  ImageIcon maleIcon = null;
  /**
   * Maps Integer county codes to county names, used for the county caption and the diploma text;
   * filled from the service in jbInit.
   */
  Hashtable countyCodes = null;

  JTextArea instr2 = new JTextArea(); // This is the same as instr except for slightly different wording
  
  /**
   * Inclusive bounds of the exhibitor's age decade, computed the same way in jbInit and
   * intlNumPeople; getAgeQuery and the age-table summing in addBn_actionPerformed both read them.
   */
  int minAge;
  int maxAge;
  
  /**
   * Names of the stations this exhibitor has a score for, in stationNames order; the arrow
   * handlers step through it with labelNum.
   */
  Vector currentStations = new Vector();
  Color backColor = new Color(0,0,128  );
  
  protected String stationNames[] = null;
  
  /**
   * Header labels, one per visible table column from left to right; each holds only the first word
   * of its column name, and the add and delete handlers match msre against them.
   */
  Vector lbls = new Vector();
  /**
   * Scratch row reused by setUpLabels while building dataVec.
   */
  Vector rowData;
  /**
   * Table data: six row Vectors (ME, maximum, mean, mode, median, minimum, matching the side
   * labels from top to bottom), each with one cell per entry of columnNames.
   */
  Vector dataVec = new Vector();
  /**
   * Column names are the entries of currentStations plus a final "#", whose row 0 cell receives
   * the people count.
   */
  Vector columnNames = new Vector();
  
  PopUpInstructions pUp = new PopUpInstructions();
  
  /**
   * Sets no layout, listeners or station names; only the field initializers run.
   */
  public UniquePanel()
  {
  	
  }
  
//Construct the panel
  public UniquePanel(AnalysisServiceInterface asi) 
  {
      // Station names are fetched once here, and both setUpLabels and stationAvailable iterate
      // this array.
      this.asi = asi;
      stationNames = StationInfo.getStationNames();
    	
    	//Initialize table
      xYLayout1.setWidth(801);
      // Fixed 801 by 601 absolute layout; every child is placed with explicit XYConstraints pixel
      // coordinates.
      xYLayout1.setHeight(601);
      this.setLayout(xYLayout1);
      
      //Add buttons
      upBn.addActionListener(new UniquePanel_upBn_actionAdapter(this));
      downBn.addActionListener(new UniquePanel_downBn_actionAdapter(this));
      
      age.addActionListener(new UniquePanel_age_actionAdapter(this));
      acceptBtn.addActionListener(new UniquePanel_acceptBtn_actionAdapter(this));
  
      gender.addActionListener(new UniquePanel_gender_actionAdapter(this));
  
      county.addActionListener(new UniquePanel_county_actionAdapter(this));
      
      addBn.addActionListener(new UniquePanel_addBn_actionAdapter(this));
      delBn.addActionListener(new UniquePanel_delBn_actionAdapter(this));
      
      // Header labels sit at x = 65, 122, … 749 on a 57-pixel step, the same step by which the add
      // and delete handlers widen or shrink the table that starts at x = 65.
      x = 65;
      for(int i = 0; i < 13; i++, x += 57)
      {
      	// label1 is only a temporary here; each new label is kept in lbls, and the 13 labels cover
      	// at most twelve stations plus the "#" column.
      	label1 = new JLabel("", JLabel.CENTER);
      	label1.setFont(new Font("SansSerif", Font.BOLD, 14));
        label1.setForeground(fontColor);
        lbls.addElement(label1);
        this.add(((JLabel)lbls.elementAt(i)), new XYConstraints(x, 300, 55, 30));
      }
  }
  //Component initialization
  protected void jbInit()  
  {
    // Reads the exhibitor's age, gender and county, so exhibitor must be set before the call;
    // resetAll calls it again. Any exception is printed and the remaining setup lines are skipped.
    try  
    {
    	// Resets the measurement cursor to the first station; msre itself is reset in setUpLabels.
    	labelNum = 0;
    	
    	instr.setText("Wonder if you are the only one with your own set of unique qualities? " +
      					"Press the buttons above to deselect or select one or more demographic " +
      					"groups to narrow down the population.  Press confirm to compare your " +
      					"measurements to others in that population.");
    	
      instr.setLineWrap(true);
      // A disabled text area can't be edited; setDisabledTextColor keeps its text in the panel
      // colour rather than the default grey.
      instr.disable();
      instr.setDisabledTextColor(fontColor);
      instr.setWrapStyleWord(true);
      instr.setFont(new Font("SansSerif", Font.BOLD, 16));
      instr.setForeground(fontColor);
      
      //The other instructional text set up. This text is pretty much the same as the
      //other instructional text except for slightly different wording.
      instr2.setLineWrap(true);
      instr2.disable();
      instr2.setDisabledTextColor(fontColor);
      instr2.setWrapStyleWord(true);
      instr2.setFont(new Font("SansSerif", Font.BOLD, 14));
      instr2.setForeground(fontColor);
      
      //Initial graphics
      stick1.setImageName("c:\\analysisart\\statstick1.gif");
      caption1.setImageName("c:\\analysisart\\caption440x220.gif");
      stick1.setVisible(true);
      caption1.setVisible(true);
      stick1.setDrawEdge(false);
      caption1.setDrawEdge(false);
      
      //These pics initially not visible
      stick2.setVisible(false);
      // The second image set is hidden during the demographic step and shown by
      // accept_actionPerformed or by the column-count check in the add and delete handlers.
      stick2.setDrawEdge(false);
      stick2.setImageName("c:\\analysisart\\statstick3.gif"); 
      caption2.setVisible(false);
      caption2.setDrawEdge(false);
      caption2.setImageName("c:\\analysisart\\caption237x220.gif");
      
      //Don't show view diploma button yet - it's all up to the results
      vwDip.setVisible(false);
      // The diploma button appears only after a count of zero, in setUpDiploma.
      vwDip.setEnabled(false);
  
      //Graphics
      lftIcon = new ImageIcon("C:\\analysisart\\left18x30orange.gif");
      rtIcon = new ImageIcon("C:\\analysisart\\right18x30orange.gif");
      menuIcon = new ImageIcon("C:\\analysisart\\backmenu150x30.gif");
      dipIcon = new ImageIcon("C:\\analysisart\\viewdiploma.gif");
      addIcon = new ImageIcon("C:\\analysisart\\addorange.gif");
      delIcon = new ImageIcon("C:\\analysisart\\deleteorange.gif");
      stickIcon = new ImageIcon("C:\\analysisart\\stickmanorange.gif");
      ageIcon = new ImageIcon("C:\\analysisart\\age.gif");
      femaleIcon = new ImageIcon("C:\\analysisart\\femaleorange.gif");
      maleIcon = new ImageIcon("C:\\analysisart\\maleorange.gif");
      countyIcon = new ImageIcon("C:\\analysisart\\countyorange.gif");
      acceptIcon = new ImageIcon("C:\\analysisart\\confirmorange.gif");
      
      //Initialize arrow buttons
      upBn.setIcon(rtIcon);
      // Giving each button the same disabled icon as its normal icon keeps a disabled arrow from
      // looking greyed out.
      upBn.setBackground(new Color(255, 204, 51));
      upBn.setRequestFocusEnabled(false);
      upBn.setBorderPainted(false);
      upBn.setDisabledIcon(rtIcon);
      downBn.setIcon(lftIcon);
      downBn.setBackground(new Color(255, 204, 51));
      downBn.setRequestFocusEnabled(false);
      downBn.setBorderPainted(false);
      downBn.setDisabledIcon(lftIcon);
      
      //Don't show all the buttons yet
      acceptBtn.setEnabled(true);
      // Only the demographic step is shown at first: the confirm button and the large instruction
      // box, with the measurement controls hidden until accept_actionPerformed.
      acceptBtn.setVisible(true);
      instr.setVisible(true);
      instr2.setVisible(false);
      msre.setVisible(false);
      addBn.setVisible(false);
      delBn.setVisible(false);
      upBn.setVisible(false);
      downBn.setVisible(false);
      me.setVisible(false);
      max.setVisible(false);
      min.setVisible(false);
      mean.setVisible(false);
      mode.setVisible(false);
      median.setVisible(false);
      
      //initialize tool tip text
      me.setToolTipText("Your measurement");
      max.setToolTipText("The highest measurement in this population");
      min.setToolTipText("The lowest measurement in this population");
      mean.setToolTipText("The average measurement in this population");
      mode.setToolTipText("The most frequently occuring measurement in this population");
      median.setToolTipText("The median of this set of measurements is the number in the middle of the ordered list of measurements");
      acceptBtn.setToolTipText("Press Confirm to accept the population");
      addBn.setToolTipText("Press Add to compare this measurement");
      delBn.setToolTipText("Press Delete to take this measurement out of the comparison");
      vwDip.setToolTipText("Press here to see your MeasureMe diploma!");
      
      mDesc.setVisible(false);
      
      //Initialize toggle buttons
      age.setEnabled(true);
      gender.setEnabled(true);
      county.setEnabled(true);
      
      // An unselected toggle shows the plain stick figure and a selected one shows the demographic
      // image; the disabled variants keep that look after accept_actionPerformed disables the
      // toggles.
      age.setIcon(stickIcon);
      age.setDisabledIcon(stickIcon);
  		age.setDisabledSelectedIcon(ageIcon);
      age.setBackground(Color.white);
      age.setRequestFocusEnabled(false);
      age.setBorderPainted(false);
      age.setSelectedIcon(ageIcon);
      age.setToolTipText("Press here to remove age group from the comparison population");
  		
  		county.setToolTipText("Press here to remove county of residence from the comparison population");
  		gender.setToolTipText("Press here to remove gender from the comparison population");
  		
  		// The county table must be loaded before the county caption below looks up the exhibitor's
  		// county name.
  		countyCodes = asi.getCountyTable();
      
  		county.setIcon(stickIcon);
      county.setBackground(Color.white);
      county.setRequestFocusEnabled(false);
      county.setBorderPainted(false);
      county.setSelectedIcon(countyIcon);
      county.setDisabledIcon(stickIcon);
      county.setDisabledSelectedIcon(countyIcon);
      
  		and1.setVisible(false);
  		and2.setVisible(false);
  
      gender.setIcon(stickIcon);
      gender.setBackground(Color.white);
      gender.setRequestFocusEnabled(false);
      gender.setBorderPainted(false);
      // The selected gender icon is the female image whatever the exhibitor's gender.
      gender.setSelectedIcon(femaleIcon);
  		gender.setDisabledIcon(stickIcon);
  		gender.setDisabledSelectedIcon(femaleIcon);

      county.setIcon(stickIcon);
      county.setBackground(Color.white);
      county.setRequestFocusEnabled(false);
      county.setBorderPainted(false);
      
      addBn.setIcon(addIcon);
      addBn.setBackground(new Color(255, 204, 51));
      addBn.setRequestFocusEnabled(false);
      addBn.setBorderPainted(false);
      addBn.setDisabledIcon(addIcon);

      delBn.setIcon(delIcon);
      delBn.setBackground(new Color(255, 204, 51));
      delBn.setRequestFocusEnabled(false);
      delBn.setBorderPainted(false);
      delBn.setDisabledIcon(delIcon);

      menuBtn.setIcon(menuIcon);
      menuBtn.setBackground(Color.white);
      menuBtn.setRequestFocusEnabled(false);
      menuBtn.setBorderPainted(false);
      menuBtn.setDisabledIcon(menuIcon);

      vwDip.setIcon(dipIcon);
      vwDip.setBackground(Color.white);
      vwDip.setRequestFocusEnabled(false);
      vwDip.setBorderPainted(false);
      vwDip.setDisabledIcon(dipIcon);
      
    	acceptBtn.setDisabledIcon(acceptIcon);
      acceptBtn.setEnabled(true);
      // The cursor starts at index 0, so there is nothing to step back to.
      downBn.setEnabled(false);
    	
    	//Gray out selections that don't apply to this user
    	ageLab.setFont(new Font("SansSerif", Font.BOLD, 16));
      // An age of -1 means no age is on record. Otherwise the age is mapped to its decade, with
      // the upper bound a multiple of ten.
      if (exhibitor.getAge() != -1)
      {
      	//Find age range for this person
      	if (exhibitor.getAge()%10 != 0)
      	{
      		// For example, age 37 gives 37 / 10 = 3, so minAge = 31 and maxAge = 40.
      		minAge = (exhibitor.getAge()/10)*10+1;
      		maxAge = (exhibitor.getAge()/10+1)*10;
      	}
      	else
      	{
      		// Exact multiples stay at the top of their decade: age 40 gives 31 to 40, not 41 to
      		// 50.
      		minAge = exhibitor.getAge()-9;
      		maxAge = exhibitor.getAge();
      	}
      	
      	// A known age starts with its toggle selected, so the population begins narrowed to that
      	// decade.
      	age.setSelected(true);

        ageLab.setString((new Integer(minAge)).toString() + "-" + new Integer(maxAge).toString() + " years old");
      	ageLab.drawPlain();
     		age.setVisible(true);
      }
      else
      {
      	// With no age the toggle is disabled, hidden and cleared, so neither getQuery nor
      	// togg_actionPerformed adds an age filter.
      	age.setEnabled(false);
      	ageLab.setString("");
        age.setSelected(false);
        age.setVisible(false);
      }
      this.add(ageLab, new XYConstraints(580, 120, 150, 40));
      
      genLab.setFont(new Font("SansSerif", Font.BOLD, 16));
      // Only 'F' and 'M' enable the gender toggle; any other value leaves it hidden and
      // unselected.
      if (exhibitor.getGender() == 'F')
      {
      	genLab.setString("Female");
        gender.setSelected(true);
        genLab.drawPlain();
      	gender.setVisible(true);
      }
      else if (exhibitor.getGender() == 'M')
      {
      	genLab.setString("Male");
      	gender.setSelected(true);
        genLab.drawPlain();
      	gender.setVisible(true);
      }
      else
      {
      	gender.setEnabled(false);
      	genLab.setString("");
        gender.setVisible(false);
      	gender.setSelected(false);
      }
      
      demoLab.setFont(new Font("SansSerif", Font.BOLD, 16));
      // A county code of -1 means none; otherwise the caption shows the county name from
      // countyCodes.
      if (exhibitor.getCountyCode() != -1)
      {
      	demoLab.setString("Living in " + countyCodes.get(new Integer(exhibitor.getCountyCode())) + " County");
      	county.setSelected(true);
      	demoLab.drawPlain();
      	county.setVisible(true);
      }
      else
      {
      	county.setEnabled(false);
        county.setVisible(false);
      	demoLab.setString("");
        county.setSelected(false);
      }
      
      acceptBtn.setIcon(acceptIcon);
      acceptBtn.setBorderPainted(false);
      acceptBtn.setRequestFocusEnabled(false);
      
      mDesc.setForeground(fontColor);
      msre.setForeground(fontColor);
      msre.setBorder(BorderFactory.createLineBorder(Color.black));
      
      titlBar.setImageName("c:\\analysisart\\uniqueOSClogofinal.gif");
      
      //Add all components not yet visible
      this.add(msre, new XYConstraints(168, 270, 100, 30));
      this.add(downBn, new XYConstraints(150, 270, 18, 30));
      this.add(upBn, new XYConstraints(268, 270, 18, 30));
      this.add(mDesc, new XYConstraints(150, 240, 136, 30));
      this.setBackground(Color.white);
      and1.setForeground(fontColor);
      and2.setForeground(fontColor);
      total.setForeground(fontColor);
      people.setForeground(fontColor);
      total.setFont(new Font("Sans Serif", Font.BOLD, 20));
      people.setFont(new Font("Sans Serif", Font.BOLD, 20));
      instr.setBackground(new Color( 255, 153, 0 ));
      instr2.setBackground(new Color( 255, 153, 0 ));
      
      this.add(addBn, new XYConstraints(311, 270, 75, 30));
      this.add(delBn, new XYConstraints(50, 270, 75, 30));
      this.add(age, new XYConstraints(550, 130, 30, 30));
      this.add(and1, new XYConstraints(550, 160, 30, 20));
      this.add(gender, new XYConstraints(550, 180, 30, 30));
      this.add(and2, new XYConstraints(550, 210, 30, 20));
      this.add(county, new XYConstraints(550, 230, 30, 30));
      this.add(acceptBtn, new XYConstraints(550, 270, 60, 30));
      this.add(instr, new XYConstraints(365, 330, 340, 150));
      this.add(stick1, new XYConstraints(20, 320, -1, -1));
      this.add(caption1, new XYConstraints(320, 300, -1, -1));
      this.add(instr2, new XYConstraints(425, 330, 190, 155));
      this.add(caption2, new XYConstraints(400, 300, -1, -1));
      this.add(stick2, new XYConstraints(563, 320, -1, -1));
      this.add(genLab, new XYConstraints(580, 170, 150, 40));
      this.add(demoLab, new XYConstraints(580, 220, 200, 40));
      this.add(total, new XYConstraints(110, 103, 75, 30));
      this.add(people, new XYConstraints(305, 157, 67, 30));
      this.add(me, new XYConstraints(0, 330, 60, 30));
      this.add(max, new XYConstraints(0, 360, 60, 30));
      this.add(mean, new XYConstraints(0, 390, 60, 30));
      this.add(mode, new XYConstraints(0, 420, 60, 30));
      this.add(median, new XYConstraints(0, 450, 60, 30));
      this.add(min, new XYConstraints(0, 480, 60, 30));
      this.add(vwDip, new XYConstraints(530, 530, 150, 30));
      this.add(menuBtn, new XYConstraints(370, 530, 150, 30));
      this.add(titlBar, new XYConstraints(0, 0, -1, -1));
      
      me.setForeground(fontColor);
      mean.setForeground(fontColor);
      mode.setForeground(fontColor);
      median.setForeground(fontColor);
      min.setForeground(fontColor);
      max.setForeground(fontColor);
      
      // Sets the initial state of the AND labels by the same rules togg_actionPerformed applies
      // later.
      if(age.isSelected() && gender.isSelected())
      {
      	and1.setVisible(true);
      }
      else
      {
      	and1.setVisible(false);
      }
      
      if(age.isSelected() && county.isSelected())
      {
      	and2.setVisible(true);
      }
      else if(gender.isSelected() && county.isSelected())
      {
      	and2.setVisible(true);
      }
      else
      {
      	and2.setVisible(false);
      }
      
      // With the cursor at index 0, only the right arrow is usable; setClientExhibitor and
      // resetAll disable both when there is a single station.
      downBn.setEnabled(false);
  		upBn.setEnabled(true);
      
    }
    catch(Exception e)  
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Adds the measurement shown in msre as a table column if no header label already matches it,
   * filling its six statistic cells from the histogram of the chosen score table. Then, whether or
   * not a column was added, it recounts the people who match every selected measurement, shows the
   * diploma on a count of zero, and restores the buttons it disabled.
   */
  void addBn_actionPerformed(ActionEvent e)
  {
  	int labNum;
  	boolean bThere = false;
  	//Check to see if the measurement is in the table already
  	labNum = 0;
    // Labels hold only a column's first word, so both sides get a trailing space. For example,
    // msre "Arm Span" becomes "Arm Span ", which starts with the label text "Arm ".
    for(int i = 0; i < currentStations.size() + 1; i++) 
    {
    	System.out.println("Comparing "+msre.getText()+ " to " + ((JLabel)lbls.elementAt(i)).getText());
      if((msre.getText() + " ").startsWith(((JLabel)lbls.elementAt(i)).getText() + " "))
      {
        bThere = true;
      }
    }
    
		// Remembers which arrows were enabled and disables every action button while the queries
		// run; the arrows are restored only if they were enabled before.
		boolean upEnabled = false;
		boolean downEnabled = false;
		if(upBn.isEnabled()){upEnabled = true;}
		if(downBn.isEnabled()){downEnabled = true;}
		upBn.setEnabled(false);
		downBn.setEnabled(false);
		addBn.setEnabled(false);
		delBn.setEnabled(false);
  	menuBtn.setEnabled(false);
  	vwDip.setEnabled(false);
  	
    if(!bThere)
    {
    	//Construct the data and table headers
  		numCols++;
  		// numCols goes from -1 to 0 on the first add; that case widens the table by 114 pixels
  		// (the measurement column plus "#") and sets numCols to 1. Each later add widens it by one
  		// 57-pixel column; for example, the second add gives numCols 2 and width 171.
  		if(numCols != 0){width += 57;}
  		else{width += 114;numCols = 1;}
  		// Container.add takes a component out of its current parent first, so re-adding the table
  		// applies its new width; the title bar is re-added after it each time.
  		this.add(table, new XYConstraints(65, 330, width, 180));
  		this.add(titlBar, new XYConstraints(0,  0, -1, -1));
  		// Before this add, the view had numCols columns with "#" last at index numCols - 1. That
  		// column is removed so it can be appended again after the new measurement.
  		if(numCols != 1)
  		{
  			column = model.getColumn(numCols - 1);
  			table.removeColumn(column);
  		}
  		// labNum becomes the index in columnNames, which is also the data model column and the
  		// dataVec cell index for this measurement.
  		for(int i = 0; i < currentStations.size() + 1; i++)
      {
        if((msre.getText() + " ").startsWith(((String)columnNames.elementAt(i)) + " "))
        {
        	//Pick out the column for this measurement
          labNum = i;
        }
      }
      //Table header - the measurement column and the number column
    	System.out.println("Label number = " + labNum);
      // Each TableColumn points at a data model column, so this view column shows that
      // measurement's dataVec cells; the "#" column, the last model index, is appended again so it
      // stays rightmost.
      table.addColumn(new TableColumn(labNum));
      table.addColumn(new TableColumn(columnNames.size()-1));
      
      //Decide whether to show main graphics or second set
      if(numCols < 6)
      {
      	caption2.setVisible(true);
      	stick2.setVisible(true);
      	instr2.setVisible(true);
      }
      else
      {
      	caption2.setVisible(false);
      	stick2.setVisible(false);
      	instr2.setVisible(false);
      }
      
    	//Set labels for measurements that have been selected
  		for(int i = 0; i <= numCols; i++)
      {
      	String columnName = table.getColumnName(i) + " ";
        ((JLabel)lbls.elementAt(i)).setText(columnName.substring(0, columnName.indexOf(" ")));
        ((JLabel)lbls.elementAt(i)).setFont(new Font("SansSerif", Font.BOLD, 14));
      }
      //Load the value map for this measurement and fill in its statistics
      String vName = ripSpaces(msre.getText());
      try
      	{
      		Class valueMapClass = Class.forName("edu.briletro.cs.dml.simnets.measureme.client."+vName+"ValueMap");
      		// Row 0 gets the exhibitor's own score converted to real units; the score is looked up
      		// at station id + 1, the same offset setUpLabels uses.
      		ValueMap vm = (ValueMap)valueMapClass.newInstance();
      		((Vector)dataVec.elementAt(0)).setElementAt("  "+((Number)vm.getActualValue(new Short(exhibitor.getScoreInfo((short)(sInfo.getID(msre.getText()) + 1)).getScore()))).intValue() + " "+vm.getMetricUnits(), labNum);
      		// Fetches the histogram rows for this exhibit from queryTable joined to exhibitnames
      		// on exhibitcode, narrowed by queryGrid.
      		QueryResults qr = asi.performQuery
      																		(
      																				new QueryReplyRequest
      																				(
      																						"select "+queryTable+".* from "+queryTable+", exhibitnames"+
      																						" where exhibitnames.exhibitname='"+msre.getText()+
      																						"' and exhibitnames.exhibitcode="+queryTable+".exhibitcode "+
      																						queryGrid
      																						, "Sheeat", true
      																				)
      																		);
       		ResultHolder rh = qr.getResults();
       		int columnCt = rh.getColumnCount();
       		// The last result column holds Short[] arrays of 256 counts, where the index is the
       		// raw score.
       		Vector v = rh.getColumn(columnCt);
       		System.out.println("rows "+rh.getRowCount());
       		System.out.println("columns "+rh.getColumnCount());
       		
       		//For age tables, the score counts of every age in the range are summed.
       		Short allScores[];
       		// The four age tables return one row per age ordered by age, and row i - 1 is read for
       		// age i. The counts of ages minAge to maxAge are summed bin by bin into a fresh
       		// 256-bin array; any other table uses row 0 as is.
       		if
       		(
       				queryTable == "exhibitagescores"
       				|| queryTable == "exhibitagegenderscores"
       				|| queryTable == "exhibitagegendercountyscores"
       				|| queryTable == "exhibitagecountyscores"
       		)
       		{
       			allScores = new Short[256];
       			for(int t = 0; t < 256; t++){allScores[t] = new Short((short)0);}
       			for(int i = minAge; i <= maxAge; i++)
       			{
       				Short s[] = (Short[])v.get(i - 1);
       				for(int p = 0; p < 256; p++)
       				{
       					allScores[p] =  new Short((short)(allScores[p].shortValue() + s[p].shortValue()));
       				}
       			}
       		}
       		else{allScores = (Short[])v.get(0);}
       		
       		// numScores is the number of people and sumScores the sum of score times count; e.g.
       		// counts of 2 at score 3 and 1 at score 4 give numScores 3 and sumScores 10.
       		float avg = 0.0f;
      		//Array was zero-padded, so must find the first non-zero score to determine maximum
      		int numScores = 0;
          int sumScores = 0;
          int maxScore = 0;
          short maxFreq = 0;
          short topValue = 0;
          
          int p;
          for(p = 0; p < 256; p++)
          {
          	numScores += allScores[p].shortValue();
          	sumScores += (allScores[p].shortValue()*p);
          }
          
          // With no scores in the population, rows 1 to 5 show "-", while row 0 keeps the
          // exhibitor's own value.
          if(numScores == 0) //empty array
          {
          	((Vector)dataVec.elementAt(1)).setElementAt("-", labNum);
          	((Vector)dataVec.elementAt(2)).setElementAt("-", labNum);
          	((Vector)dataVec.elementAt(3)).setElementAt("-", labNum);
          	((Vector)dataVec.elementAt(4)).setElementAt("-", labNum);
          	((Vector)dataVec.elementAt(5)).setElementAt("-", labNum);
          }
          else //something to work with
          {
          	//Find maximum
	          for(p = allScores.length - 1; p >= 0; p--)
	          {
	          	// The maximum is the highest bin with a non-zero count, found by scanning
	          	// downward.
	          	if(allScores[p].shortValue() != 0)
	          	{
	          		maxScore = p;
	              break;
	            }
	          }
	          ((Vector)dataVec.elementAt(1)).setElementAt("  "+((Number)vm.getActualValue(new Short((short)maxScore))).intValue() + " " + vm.getMetricUnits(), labNum);
	          
	          //Find average
	          System.out.println("Number of scores is: "+numScores);
	          // The integer division truncates before the float is assigned: 10 / 3 gives 3.0,
	          // then cast to short for the value map.
	          if(numScores != 0){avg = sumScores/numScores;} else {avg = 0.0f;}
	          System.out.println("sum of scores is"+sumScores);
	          
	          System.out.println("average is "+avg);
	          ((Vector)dataVec.elementAt(2)).setElementAt("  "+((Number)vm.getActualValue(new Short((short)avg))).intValue() + " " + vm.getMetricUnits(), labNum);
      			System.out.println("converted average is "+new Short((short)avg));
          
      		  //Find mode
  				  for(int i = 0; i < 256; i++)
  				  {
  				    // The strict comparison makes ties go to the lower score: counts of 2 at score
  				    // 3 and 2 at score 5 give a mode of 3.
  				    if(allScores[i].shortValue() > maxFreq)
  				    {
  				      maxFreq = allScores[i];
  				      topValue = (short)i;
  				    }
  				  }
          ((Vector)dataVec.elementAt(3)).setElementAt("  "+((Number)vm.getActualValue(new Short(topValue))).intValue() + " " + vm.getMetricUnits(), labNum);
          
          //Find median
      		int midIndex = 0;
      		int sumThru = 0;
      		int medianScore = 0;
      		if(numScores != 0)
      		{
      			// For an odd count, midIndex = (n + 1) / 2 and the median is the first bin where
      			// the running total reaches it. For example, n = 3 gives midIndex 2, reached at
      			// score 3 for counts {3:2, 4:1}.
      			if(numScores%2 != 0)
          	{
          		//The easy one
          		midIndex = ((numScores - 1)/2) + 1;

          		for(p = 0; p < 256; p++)
          		{
          			sumThru += allScores[p].shortValue();
          			if(sumThru >= midIndex)
          			{
          				medianScore = p;
          				break;
          			}
          		}
          	}
          	else
          	{
          		//The hard one
          		int tempScore = 0;
          		// For an even count, midIndex = n / 2. If the running total lands exactly on it,
          		// the median is the integer mean of that bin and the next non-empty one; for {2:1,
          		// 5:1}, (2 + 5) / 2 = 3. If the total passes midIndex instead, both middle values
          		// lie in bin p.
          		midIndex = numScores/2;
          		for(p = 0; p < 256; p++)
          		{
          			sumThru += allScores[p].shortValue();
          			if(sumThru >= midIndex)
          			{
          				if(sumThru == midIndex)
          				{
          					tempScore = p;
          					for(int i = p + 1; i < 256; i++)
          					{
          						if(allScores[i].shortValue() != 0)
          						{
          							tempScore += i;
          							break;
          						}
          					}
          					medianScore = tempScore/2;
          					break;
          				}
          				else
          				{
          					medianScore = p;
          					break;
          				}
          			}
          		}
          	}
          }
          else{medianScore = 0;}
          ((Vector)dataVec.elementAt(4)).setElementAt("  "+((Number)vm.getActualValue(new Short((short)medianScore))).intValue() + " " + vm.getMetricUnits(), labNum);

          //Find minimum
          int minScore = 0;
          // The minimum is the lowest bin with a non-zero count.
          for(p = 0; p < 256; p++)
          {
          	if(allScores[p].shortValue() != 0)
          	{
          		minScore = p;
              break;
            }
          }
          ((Vector)dataVec.elementAt(5)).setElementAt("  "+((Number)vm.getActualValue(new Short((short)minScore))).intValue() + " " + vm.getMetricUnits(), labNum);
				}
      	}
      	catch(Exception ex){ex.printStackTrace();}
    }
    
    //The # column must reflect the right # of people
  	String qString = getQuery();
    System.out.println(qString);
    QueryResults qr = asi.performQuery(new QueryReplyRequest(qString, "Sheeat", true));
    // The count is the first row of result column 1, parsed from its string form.
    Integer num = new Integer(qr.getResults().getColumn(1).elementAt(0).toString());
    
  	System.out.println("Number of people returned from db:" + num);
  	((Vector)dataVec.elementAt(0)).setElementAt("  "+num, columnNames.size()-1);
  	// A count of zero triggers the diploma; otherwise the diploma button is hidden and the
  	// instructions ask for more measurements.
  	if(num.intValue() == 0)
  	{
  		//The user is unique!
  		setUpDiploma();
  	}
  	else
  	{
  		//The user is not unique - force the user to keep selecting
  		vwDip.setVisible(false);
  		vwDip.setEnabled(false);
  		instr2.setText("The # column in the table shows how many people have the same combination " +
  										 "of selected measurements as you. Add more measurements to find a combination " +
  										 "that makes you unique.");
  	}
  	// The diploma button is re-enabled here whether or not it is visible.
  	if(upEnabled) upBn.setEnabled(true);
  	if(downEnabled) downBn.setEnabled(true);
		addBn.setEnabled(true);
		delBn.setEnabled(true);
  	menuBtn.setEnabled(true);
  	vwDip.setEnabled(true);
  }
  
  /**
   * Removes the measurement shown in msre from the table when a header label matches it, then
   * recounts and updates the diploma and instructions. When nothing matches, nothing changes and
   * no query runs.
   */
  void delBn_actionPerformed(ActionEvent e)
  {
    boolean bThere = false;
  	int labNum;
  	//Check to see if the measurement is there already
  	labNum = 0;
    for(int i = 0; i < currentStations.size() + 1; i++) 
    {
    	System.out.println("Comparing "+msre.getText()+ " to " + ((JLabel)lbls.elementAt(i)).getText());
      if((msre.getText() + " ").startsWith(((JLabel)lbls.elementAt(i)).getText() + " "))
      {
        bThere = true;
      }
    }

    if(bThere)
    {
    	numCols--;
    	// Shrinks by one 57-pixel column; e.g. going from two measurements to one, width 171
    	// becomes 114. Reaching zero measurements collapses the width to 0.
    	if(numCols != 0){width -= 57;}
  		else{width = 0;}
  		this.add(table, new XYConstraints(65, 330, width, 180));
  		this.add(titlBar, new XYConstraints(0,  0, -1, -1));
  		// Header labels mirror the view columns from left to right, so the matching label index is
  		// also the view column index to remove.
  		for(int i = 0; i < currentStations.size() + 1; i++)
      {
        if((msre.getText() + " ").startsWith(((JLabel)lbls.elementAt(i)).getText() + " "))
        {
        	//Pick out the label for this measurement
          labNum = i;
        }
      }
      //Get the column to hide
      column = model.getColumn(labNum);
      table.removeColumn(column);

  		// With no measurement left, the "#" column is now at view index 0 and is removed too.
  		// numCols goes back to -1 so the next add takes the 114-pixel first-column branch.
  		if(numCols == 0)
  		{
  			//No measurements left, so remove the # column too and clear the labels
  			column = model.getColumn(0);
    		table.removeColumn(column);
    		numCols = -1;
    		for(int i = 0; i < currentStations.size() + 1; i++)
	      {
	      	((JLabel)lbls.elementAt(i)).setText("");
	      }
  		}
  		else
  		{
  			//Decide whether to show main graphics or second set
  			if(numCols < 6)
		    {
		    	caption2.setVisible(true);
		    	stick2.setVisible(true);
		    	instr2.setVisible(true);
		    }
		    else
		    {
		    	caption2.setVisible(false);
		    	stick2.setVisible(false);
		    	instr2.setVisible(false);
		    }
    		//Set labels for measurements that have been selected
    		for(int i = 0; i <= numCols; i++)
	      {
	      	String columnName = table.getColumnName(i) + " ";
	        ((JLabel)lbls.elementAt(i)).setText(columnName.substring(0, columnName.indexOf(" ")));
	        ((JLabel)lbls.elementAt(i)).setFont(new Font("SansSerif", Font.BOLD, 14));
		  		System.out.println("Added column labelled " + columnName);
	      }
	      for(int i = numCols + 1; i < currentStations.size() + 1; i++)
	      {
	      	((JLabel)lbls.elementAt(i)).setText("");
	      }
  			
  		}
  		
    	//The # column must reflect the right # of people
  		String qString = getQuery();
	    System.out.println(qString);
	    QueryResults qr = asi.performQuery(new QueryReplyRequest(qString, "Sheeat", true));
	    Integer num = new Integer(qr.getResults().getColumn(1).elementAt(0).toString());
	    
	  	System.out.println("Number of people returned from db:" + num);
	  	((Vector)dataVec.elementAt(0)).setElementAt("  "+num, columnNames.size()-1);
	  	if(num.intValue() == 0)
	  	{
	  		//The user is unique!
	  		setUpDiploma();
	  	}
	  	else
	  	{
	  		//The user is not unique - force the user to keep selecting
	  		vwDip.setVisible(false);
	  		vwDip.setEnabled(false);
	  		// numCols of 0 or -1 means no measurement is in the table, so the first-step
	  		// instructions are shown again.
	  		if(numCols <= 0)
  			{
  				instr2.setText("Use the left and right arrows to select measurements you want to " +
  											 "compare.  Press the Add button to add this measurement to the list.  " +
  											 "Press the Delete button to remove the measurement from the list.");
  			}
  			else
  			{
  				instr2.setText("The # column in the table shows how many people have the same combination " +
  											 "of selected measurements as you. Add more measurements to find a combination " +
  											 "that makes you unique.");
  			}
	  	}
    }  
  }
  /**
   * Moves msre to the next station and disables the right arrow at the last index; the disabled
   * arrow is what keeps labelNum in range.
   */
  void upBn_actionPerformed()
  {
    labelNum++;
    msre.setText((String)currentStations.elementAt(labelNum));
    if(labelNum == currentStations.size() - 1){upBn.setEnabled(false);}
  	downBn.setEnabled(true);
}
  /**
   * Moves msre to the previous station and disables the left arrow at index 0.
   */
  void downBn_actionPerformed()
  {
    labelNum--;
    msre.setText((String)currentStations.elementAt(labelNum));
    if(labelNum == 0){downBn.setEnabled(false);}
  	upBn.setEnabled(true);
	}
  
  // Set the exhibitor
  public void setClientExhibitor( Exhibitor exhibitor )
  {
      // jbInit runs first because it reads the new exhibitor. The table state is then cleared so
      // that setUpLabels rebuilds the station list, data rows and table from scratch.
      this.exhibitor = exhibitor;
      jbInit();
  		
  		//Simply reset everything
  		numCols = -1;
  		width = 0;
  		dataVec.removeAllElements();
  		columnNames.removeAllElements();
    	currentStations.removeAllElements();
  		
      setUpLabels();
      if(currentStations.size() == 1){upBn.setEnabled(false);downBn.setEnabled(false);}
  }
  

  // Setup the labels
  protected void setUpLabels()
  {
  
    // Builds the station list, data rows and table for the current exhibitor. Every column is then
    // removed from the view, so the table starts empty until measurements are added.
    try
    {
      // Loop through and add only the itmes that this user actually has taken.
      for( int i = 0; i < stationNames.length; i++ )
      {
          // If there was a score on that exhibit for this user, then
          // add the title to the columns.
          if( stationAvailable(stationNames[i]) )
          {
              // Score info is looked up at index i + 1, so station i in stationNames matches score
              // slot i + 1.
              if( exhibitor.getScoreInfo((short)(i+1)) != null )
              {
                  System.out.println(stationNames[i]);
                  columnNames.addElement(stationNames[i]);
                  currentStations.addElement(stationNames[i]);
              } 
          }
        
      }
      
  	  // Add column for #
  	  columnNames.addElement("#");
      // Add 6 data rows
    	for(int i = 0; i < 6; i++)
    	{
        // Each of the six rows gets one empty cell per column, so setElementAt by column index
        // stays in range.
        rowData = new Vector();
        for(int n = 0; n < columnNames.size(); n++){rowData.addElement("");}
    		dataVec.addElement(rowData);
    	}
  		
  	  // Create the table with empty columns
  	  table = new JTable( dataVec, columnNames );
      
      // Registered for Object, so every cell uses this renderer.
      TableCellRenderer renderer = new UniqueCellRenderer();
      try
      {
      	// Class.forName("java.lang.Object") always resolves, so the catch never runs.
      	table.setDefaultRenderer(Class.forName("java.lang.Object"), renderer);
      }
      catch(ClassNotFoundException ex){}
      
       // Set some properties of the jtable
      table.setColumnSelectionAllowed( false );
      table.setRowSelectionAllowed( false );
      // With selection off and the table disabled, the table is display-only.
      table.setEnabled( false );
      table.setShowGrid( true );
      table.setGridColor( Color.black );
      
      // model is the column model: removing view columns leaves dataVec and columnNames intact,
      // which is why the add handler can re-create columns by model index.
      model = table.getColumnModel();
      
      for(int i = 0; i < columnNames.size(); i++)
      {
      	// Always removing index 0, once per name, empties the view.
      	column = model.getColumn(0);
    	  table.removeColumn(column);
      }
      //Show the first measurement
      msre.setText((String)currentStations.elementAt(0));
      
    	// The table is placed with width 0 until the first add widens it.
    	this.add(table, new XYConstraints(65, 330, width, 180));
    	this.add(titlBar, new XYConstraints(0,  0, -1, -1));
  	  table.setBorder(BorderFactory.createLineBorder(Color.black));
    	table.setRowHeight(30);
  		
          
    } catch ( Exception e ) 
    {
        e.printStackTrace();
    } 
  }
  
  	
  // Returns true or false if the station is available
  protected boolean stationAvailable( String stationName )
  {
    
    
      // Builds an availability record for each station in turn and returns the flag of the first
      // one whose name equals stationName; an unknown name gives false.
      ExhibitAvailableInfo inf = null;
      
      for( int i = 0; i < stationNames.length; i++ )
      {
          inf = new ExhibitAvailableInfo( (short)sInfo.getID(stationNames[i]), 
                                          stationNames[i] );
          if( inf.getStationName().equals(stationName) )
            return inf.isAvalable();
      }
      
      return false;
  }
  
  /**
   * Removes every space recursively, one per call: "Arm Span" becomes "ArmSpan". A string without
   * spaces is returned as is.
   */
  protected String ripSpaces(String stringToRip)
  {
  	String localStr = new String(stringToRip);
  	if(localStr.indexOf(" ") > -1)
  	{
  		return
  		ripSpaces
  		(
  				localStr.substring(0, localStr.indexOf(" "))
  				+ 
  				localStr.substring(localStr.indexOf(" ") + 1)
  		);
  	}
		return localStr;
  }
  
  /**
   * Counts the exhibitors matching each selected demographic and the exhibitor's exact score on
   * each visible measurement column. For example, gender F, age 31 to 40 and one column with
   * station id 2 and score 17 give "select count(id) from exhibitor where  gender='F' and age >=
   * 31 and age <= 40 and exhibitor.stationValues[9] = 17;".
   */
  protected String getQuery()
  {
  	String qString;
  	boolean andMode;
  	
  	qString = "select count(id) from exhibitor";
  	// andMode records whether a "where" has been written, so each later condition is joined with
  	// "and" instead.
  	andMode = false;
    if(gender.isSelected())
  	{
    	qString += " where ";
  		qString += getGenderQuery();
      andMode = true;
    }
    if(age.isSelected())
  	{
    	if(!andMode)
      {
        qString += " where";
      }
      else
      {
      	qString += " and";
      }
      qString += getAgeQuery();
      andMode = true;
    }
    
    if(county.isSelected())
  	{
    	if(!andMode)
      {
        qString += " where";
      }
      else
      {
      	qString += " and";
      }
      qString += " countyCode = " + exhibitor.getCountyCode();
      andMode = true;
    }
    
    // Covers view indices 0 to numCols - 1, which leaves out the "#" column at the end. With
    // numCols at -1 or 0, no score condition is added.
    for(int i = 0; i <= (numCols - 1); i++)
    {
      if(andMode)
      {
  			qString += " and ";
  		}
  		else
  		{
  			qString += " where ";
  			andMode = true;
  		}
  		System.out.println(sInfo.getID(table.getColumnName(i)));
  		qString += getQueryForStationScore(sInfo.getID(table.getColumnName(i)));
    }
    qString += ";";
  	return qString;
  }
  
  protected String getAgeQuery()
  {
  	// Returns a fragment with a leading space, e.g. " age >= 31 and age <= 40".
  	return (" age >= " + minAge) + " and age <= " + maxAge;
  }
  
  protected String getGenderQuery()
  {
  	// Wraps the gender char in a string, e.g. " gender='F'".
  	char[] gStr = new char[1];
  	gStr[0] = exhibitor.getGender();
  	return " gender='" + new String(gStr) + "'";
  }
  
  protected String getQueryForStationScore(int stationId)
  {
      // The station value index is stationId * 4 + 1 (id 2 gives [9]), and the score comes from
      // slot stationId + 1, matching the offset used elsewhere.
      return
          "exhibitor.stationValues[" +
          Integer.toString(stationId*4 + 1) +
          "] = " +
          Integer.toString( exhibitor.getScoreInfo((short)(stationId + 1)).getScore() )
      ;
  }
  
  /**
   * Refreshes captions, tooltips and AND labels from the three toggles. It then chooses, for the
   * exact combination selected, the cached people count, the score table and its filter. Each
   * count is fetched only while its cache holds -1, so intlNumPeople must have run first to
   * replace the initial nulls.
   */
  void togg_actionPerformed()
  {
  	if(gender.isSelected())
  	{
  			genLab.drawPlain();
  			gender.setToolTipText("Press here to remove gender from the comparison population");
  	}
  	else
  	{
  		genLab.drawStrike();
  		gender.setToolTipText("Press here to compare your measurements to others of your gender");
  	}
  	if(age.isSelected())
  	{
  			ageLab.drawPlain();
  			age.setToolTipText("Press here to remove age group from the comparison population");
  	}
  	else
  	{
  		ageLab.drawStrike();
  		age.setToolTipText("Press here to compare your measurements to others in your age group");
  	}
  	if(county.isSelected())
  	{
  			demoLab.drawPlain();
  			county.setToolTipText("Press here to remove county of residence from the comparison population");
  	}
  	else
  	{
  		demoLab.drawStrike();
  		county.setToolTipText("Press here to compare your measurements to others living in your county");
  	}
  	
  	if(age.isSelected() && gender.isSelected())
  	{
  		and1.setVisible(true);
  	}
  	else
  	{
  		and1.setVisible(false);
  	}
  	
  	if(age.isSelected() && county.isSelected())
  	{
  		and2.setVisible(true);
  	}
  	else if(gender.isSelected() && county.isSelected())
  	{
  		and2.setVisible(true);
  	}
  	else
  	{
  		and2.setVisible(false);
  	}
  	
  	// The eight branches below cover every combination of the three toggles, each with its own
  	// cache field.
  	if(gender.isSelected() && age.isSelected() &&  county.isSelected())
  	{
  		if(allVals.intValue() == -1)
  		{
  			QueryResults qr = 
      		asi.performQuery
      		(new QueryReplyRequest	("select count(id) from exhibitor where " +
      														getAgeQuery() + " and " +
      														getGenderQuery() + " and countyCode= " +
      														exhibitor.getCountyCode(), "Sheeat", true
      										  )
      		);
		    allVals = new Integer(qr.getResults().getColumn(1).elementAt(0).toString());
  		}
  		people.setText(allVals.toString());
  		queryTable = "exhibitagegendercountyscores";
  		// Age tables end with "order by age"; addBn_actionPerformed reads the row at index age - 1
  		// and relies on that ordering.
  		queryGrid  = " and exhibitagegendercountyscores.gender= '" + exhibitor.getGender() +
		  						 "' and exhibitagegendercountyscores.countyCode=" + 
		  						 exhibitor.getCountyCode() + " order by age";
  	}
  	else if(gender.isSelected() && age.isSelected() && !county.isSelected())
  	{
  		if(genage.intValue() == -1)
  		{
  			QueryResults qr = 
      		asi.performQuery
      		(new QueryReplyRequest	("select count(id) from exhibitor where " +
      														getAgeQuery() + " and " +
      														getGenderQuery(), "Sheeat", true
      										  )
      		);
      	genage = new Integer(qr.getResults().getColumn(1).elementAt(0).toString());
  		}
  		people.setText(genage.toString());
  		queryTable = "exhibitagegenderscores";
  		queryGrid  = " and exhibitagegenderscores.gender= '" + exhibitor.getGender() + "' order by age";
  	}
  	else if(!gender.isSelected() && age.isSelected() &&  county.isSelected())
  	{
  			if(agecounty.intValue() == -1)
    		{
	  			QueryResults qr = 
	      		asi.performQuery
	      		(new QueryReplyRequest	("select count(id) from exhibitor where " +
	      														getAgeQuery() +
	      														" and countyCode= " +
	      														exhibitor.getCountyCode(), "Sheeat", true
	      										  )
	      		);
	      	agecounty = new Integer(qr.getResults().getColumn(1).elementAt(0).toString());
    		}
    		people.setText(agecounty.toString());
    		queryTable = "exhibitagecountyscores";
  			queryGrid  = " and exhibitagecountyscores.countyCode= " + exhibitor.getCountyCode() + " order by age";
  	}
  	else if(gender.isSelected() && !age.isSelected() &&  county.isSelected())
  	{
  			if(gencounty.intValue() == -1)
    		{
	  			QueryResults qr = 
	      		asi.performQuery
	      		(new QueryReplyRequest	("select count(id) from exhibitor where " +
	      														"countyCode= " + exhibitor.getCountyCode() + " and "
	      														+ getGenderQuery(), "Sheeat", true
	      										  )
	      		);
	      	gencounty = new Integer(qr.getResults().getColumn(1).elementAt(0).toString());
    		}
    		people.setText(gencounty.toString());
    		queryTable = "exhibitgendercountyscores";
  			queryGrid  =  " and exhibitgendercountyscores.gender = '" + exhibitor.getGender() +
			  							"' and exhibitgendercountyscores.countyCode= " + 
			  								exhibitor.getCountyCode();
  	}
  	else if(gender.isSelected() && !age.isSelected() &&  !county.isSelected())
  	{
  		if(gen.intValue() == -1)
  		{
  			QueryResults qr = 
	      		asi.performQuery
	      		(new QueryReplyRequest	("select count(id) from exhibitor where " +
	      														getGenderQuery(), "Sheeat", true
	      										  )
	      		);
	      	gen = new Integer(qr.getResults().getColumn(1).elementAt(0).toString());
  		}
    	people.setText(gen.toString());
    	
  		queryTable = "exhibitgenderscores";
  		queryGrid  =  " and exhibitgenderscores.gender = '" + exhibitor.getGender()+"'";
  	}
  	else if(!gender.isSelected() && !age.isSelected() &&  county.isSelected())
  	{
  		if(countyVal.intValue() == -1)
  		{
			  QueryResults qr = 
      		asi.performQuery
      		(new QueryReplyRequest	("select count(id) from exhibitor where " +
      														"countyCode= " + exhibitor.getCountyCode(), "Sheeat", true
      										  )
      		);
		    countyVal = new Integer(qr.getResults().getColumn(1).elementAt(0).toString());
  		}
	  	people.setText(countyVal.toString());
	  	queryTable = "exhibitcountyscores";
			queryGrid  = " and exhibitcountyscores.countyCode = " + exhibitor.getCountyCode();
  	}
  	else if(!gender.isSelected() && age.isSelected() &&  !county.isSelected())
  	{
  			if(ageVal.intValue() == -1)
    		{
  		  	QueryResults qr = 
      			asi.performQuery
      			(new QueryReplyRequest	("select count(id) from exhibitor where " +
      														 getAgeQuery(), "Sheeat", true
	      										  )
      			);
		    ageVal = new Integer(qr.getResults().getColumn(1).elementAt(0).toString());
    		}
		  	people.setText(ageVal.toString());
  			// This filter has no leading space, which works because the histogram query's text
  			// before it ends with a space.
  			queryGrid  = "order by age;";
  			queryTable = "exhibitagescores";
  	}
  	else
  	{
	  	// With no demographic selected, the population is everyone: people copies total and the
	  	// all-scores table is used with no filter.
	  	people.setText(total.getText());
      queryGrid = "";
      queryTable = "exhibitallscores";
		}
  }
  
  /**
   * Clears the table state and header labels and hides the table, then rebuilds the station list
   * and table before re-running jbInit; unlike setClientExhibitor, the table is built before
   * jbInit here.
   */
  void resetAll()
  {
  	numCols = -1;
  	width = 0;
  	table.setVisible(false);
	  for(int i = 0; i < currentStations.size() + 1; i++)
    {
    	((JLabel)lbls.elementAt(i)).setText("");
    }
  	dataVec.removeAllElements();
		columnNames.removeAllElements();
  	currentStations.removeAllElements();
  	setUpLabels();
		jbInit();
      if(currentStations.size() == 1){upBn.setEnabled(false);downBn.setEnabled(false);}
  }
  /**
   * Ends the demographic step: it swaps the large instruction box for the small one and shows the
   * table and measurement controls. It also disables the toggles, so the chosen population stays
   * fixed while measurements are compared.
   */
  void accept_actionPerformed()
  {
  	//Remove the very large instruction box and put up a smaller one
  	//Also change instructions
  	instr.setVisible(false);
  	instr2.setVisible(true);
  	instr2.setText("Use the left and right arrows to select measurements you want to " +
  							 "compare.  Press the Add button to add this measurement to the list.  " +
  							 "Press the Delete button to remove the measurement from the list.");
  	//Show all the first set of pics and disable changing ages, genders & counties
  	table.setVisible(true);
  	msre.setVisible(true);
  	addBn.setVisible(true);
  	delBn.setVisible(true);
  	upBn.setVisible(true);
  	downBn.setVisible(true);
  	me.setVisible(true);
  	max.setVisible(true);
  	min.setVisible(true);
  	mean.setVisible(true);
  	mode.setVisible(true);
  	median.setVisible(true);
  	acceptBtn.setEnabled(false);
  	acceptBtn.setVisible(false);
    // Disabled toggles show their disabled icons, which jbInit set to match the selected and
    // unselected looks.
    age.setEnabled(false);
    gender.setEnabled(false);
    county.setEnabled(false);
    age.setToolTipText("");
    gender.setToolTipText("");
    county.setToolTipText("");
		mDesc.setVisible(true);
	  stick1.setVisible(false);
	  caption1.setVisible(false);
    stick2.setVisible(true);
    caption2.setVisible(true);
  }
  /**
   * Sets every cached count to -1 so togg_actionPerformed will fetch on first use, and loads the
   * overall total. It then sets the initial count, score table and filter from the exhibitor's
   * recorded demographics instead of the toggle states.
   */
  void intlNumPeople()
  {
  	allVals = new Integer(-1);
    genage = new Integer(-1);
    agecounty = new Integer(-1);
    gencounty = new Integer(-1);
    gen = new Integer(-1);
    countyVal = new Integer(-1);
    ageVal = new Integer(-1);
    
    QueryResults qr = null;
    
    qr = asi.performQuery(new QueryReplyRequest("select count(id) from exhibitor", "Sheeat", true));
    Integer tNum = new Integer(qr.getResults().getColumn(1).elementAt(0).toString());
    total.setText(tNum.toString());
    // Same decade rule as jbInit: age 37 gives 31 to 40.
    if (exhibitor.getAge() != -1)
    {
    	//Find age range for this person
    	if (exhibitor.getAge()%10 != 0)
    	{
    		minAge = (exhibitor.getAge()/10)*10+1;
    		maxAge = (exhibitor.getAge()/10+1)*10;
    	}
    	else
    	{
    		minAge = exhibitor.getAge()-9;
    		maxAge = exhibitor.getAge();
    	}
    }
    // Here a gender of 'N' means no gender, while jbInit enables the gender toggle only for 'F' or
    // 'M'.
    if
    (
    		exhibitor.getGender() != 'N'
    		&& exhibitor.getAge() != -1
    		&& exhibitor.getCountyCode() != -1
    )
		{
	  	qr = asi.performQuery
			(
					new QueryReplyRequest
					(
							"select count(id) from exhibitor where " +
							getAgeQuery() + " and " +
							getGenderQuery() + " and countyCode= " +
							exhibitor.getCountyCode(), "Sheeat", true
					)
			);
	    
	    allVals = new Integer(qr.getResults().getColumn(1).elementAt(0).toString());
	  	people.setText(allVals.toString());
	  	queryTable = "exhibitagegendercountyscores";
	  	queryGrid = " and exhibitagegendercountyscores.gender= '" + exhibitor.getGender() +
			  					 "' and exhibitagegendercountyscores.countyCode=" + exhibitor.getCountyCode() + " order by age";
		}
	  else if
	  (
	  		exhibitor.getGender() != 'N'
	  		&& exhibitor.getAge() != -1
	  		&& exhibitor.getCountyCode() == -1
	  )
	  {
	  	qr = asi.performQuery(new QueryReplyRequest("select count(id) from exhibitor where " +
	  														getAgeQuery() + " and " +
	  														getGenderQuery(), "Sheeat", true));
	
	    	genage = new Integer(qr.getResults().getColumn(1).elementAt(0).toString());
	  		people.setText(genage.toString());
	  	queryTable = "exhibitagegenderscores";
	  	queryGrid = " and exhibitagegenderscores.gender= '" + exhibitor.getGender() + "' order by age";
	  }
	  else if
	  (
	  		exhibitor.getGender() == 'N'
	  		&& exhibitor.getAge() != -1
	  		&& exhibitor.getCountyCode() != -1
	  )
	  {
			  qr = asi.performQuery(new QueryReplyRequest("select count(id) from exhibitor where " +
			  														getAgeQuery() +
			  														" and countyCode= " + exhibitor.getCountyCode(), "Sheeat", true));
			    agecounty = new Integer(qr.getResults().getColumn(1).elementAt(0).toString());
			  	people.setText(agecounty.toString());
	  		queryTable = "exhibitagecountyscores";
	  		queryGrid = " and exhibitagecountyscores.countyCode= " + exhibitor.getCountyCode() + " order by age";
	  }
	  else if
	  (
	  		exhibitor.getGender() != 'N'
	  		&& exhibitor.getAge() == -1
	  		&& exhibitor.getCountyCode() != -1
	  )
	  {
	  	 qr = asi.performQuery(new QueryReplyRequest("select count(id) from exhibitor where " +
	  	 														"countyCode= " + exhibitor.getCountyCode() + " and " +
	  	 														getGenderQuery(), "Sheeat", true));
			 gencounty = new Integer(qr.getResults().getColumn(1).elementAt(0).toString());
			 people.setText(gencounty.toString());
			 queryTable = "exhibitgendercountyscores";
				queryGrid  =  " and exhibitgendercountyscores.gender = '" + exhibitor.getGender() +
				  							"' and exhibitgendercountyscores.countyCode= " + 
				  								exhibitor.getCountyCode();
	  }
	  else if
	  (
	  		exhibitor.getGender() != 'N'
	  		&& exhibitor.getAge() == -1
	  		&& exhibitor.getCountyCode() == -1
	  )
	  {
  			 qr = asi.performQuery(new QueryReplyRequest("select count(id) from exhibitor where " + 
  			 														getGenderQuery(), "Sheeat", true));
	  		 gen = new Integer(qr.getResults().getColumn(1).elementAt(0).toString());
		  	 people.setText(gen.toString());
			    queryTable = "exhibitgenderscores";
	  		queryGrid  =  " and exhibitgenderscores.gender = '" + exhibitor.getGender()+"'";
	  }
	  else if
	  (
	  		exhibitor.getGender() == 'N'
	  		&& exhibitor.getAge() == -1
	  		&& exhibitor.getCountyCode() != -1
	  )
	  {
				 qr = asi.performQuery(new QueryReplyRequest("select count(id) from exhibitor where " +
				 														"countyCode= " + exhibitor.getCountyCode(), "Sheeat", true));
				 countyVal = new Integer(qr.getResults().getColumn(1).elementAt(0).toString());
			  	people.setText(countyVal.toString());
				  	queryTable = "exhibitcountyscores";
	  					queryGrid  = " and exhibitcountyscores.countyCode = " + exhibitor.getCountyCode();
	  }
	  else if
	  (
	  		exhibitor.getGender() == 'N'
	  		&& exhibitor.getAge() != -1
	  		&& exhibitor.getCountyCode() == -1
	  )
	  {
	  	qr = asi.performQuery(new QueryReplyRequest("select count(id) from exhibitor where " +
																								getAgeQuery(), "Sheeat", true));
				ageVal = new Integer(qr.getResults().getColumn(1).elementAt(0).toString());
		  	people.setText(ageVal.toString());
		  	queryTable = "exhibitagescores";
	  			queryGrid  = "order by age;";
	  }
	  else
	  {
	  	people.setText(total.getText());
      queryGrid = "";
      queryTable = "exhibitallscores";
	  }
  }
  /**
   * Composes the diploma sentence from the selected demographics and each visible measurement with
   * the exhibitor's own value. For example, female, age 31 to 40 and two columns give "Who is
   * Female, 31 to 40 Years Old, With Height of  150 cm and Weight of   60 kg". With a single
   * column and no demographic selected, it is just "With Height of  150 cm".
   */
  void setUpDiploma()
  {
  	int numSelected = 0;
  	
  	if(numCols == 1 && !gender.isSelected() && !age.isSelected() && !county.isSelected())
		{
			valString = "With";
		}
		else
		{
			valString = "Who is";
			// numSelected decides the commas: a demographic is followed by a comma unless it is
			// the only one and there is exactly one measurement.
			if(gender.isSelected()){numSelected++;}
			if(age.isSelected()){numSelected++;}
			if(county.isSelected()){numSelected++;}
			//Make the text reasonable
			if(gender.isSelected())
			{
				if(exhibitor.getGender() == 'M')
				{
					valString += " Male";
				}
				else
				{
					valString += " Female";
				}
				if(numSelected > 1 || numCols != 1){valString += ",";}
			}
			
			if(county.isSelected())
			{
				valString += " from " + countyCodes.get(new Integer(exhibitor.getCountyCode())) + " County";
				if(numSelected > 1 || numCols != 1){valString += ",";}
			}
			if(age.isSelected())
			{
				valString += " " + minAge + " to " + maxAge + " Years Old";
				if(numSelected > 1 || numCols != 1){valString += ",";}
			}
			valString += " With";
		}
  	for(int i = 0; i < numCols; i++)
  	{
  		System.out.println("Name is "+table.getColumnName(i));
  		
  		int dataPos;
  		// Finds the column's model index by name; row 0 at that index holds the exhibitor's own
  		// value, which already starts with two spaces.
  		for(dataPos = 0; dataPos < lbls.size(); dataPos++)
  		{
  			if(((String)columnNames.elementAt(dataPos)).compareTo(table.getColumnName(i)) == 0){break;}
  		}
  		
  		// The first branch puts a comma after every measurement but the last when there are three
  		// or more. The second leaves the first of two with no comma, the third puts "and" before
  		// the last of several, and the fourth handles a single measurement.
  		if(numCols != 1 && i != numCols - 1 && numCols != 2)
  		{
  			valString += " " + table.getColumnName(i) + " of"
  								+ ((Vector)dataVec.elementAt(0)).elementAt(dataPos) + ",";
  		}
  		else if(numCols == 2 && i != numCols - 1)
  		{
  			valString += " " + table.getColumnName(i) + " of"
    								+ ((Vector)dataVec.elementAt(0)).elementAt(dataPos);
  		}
  		else if(numCols != 1 && i == numCols - 1)
  		{
  			valString += " and " + table.getColumnName(i) + " of"
									+ " " + ((Vector)dataVec.elementAt(0)).elementAt(dataPos);
  		}
  		else
  		{
  			valString += " " + table.getColumnName(i) + " of"
									+ ((Vector)dataVec.elementAt(0)).elementAt(dataPos);
  		}
  	}
  	// Makes the diploma button usable and visible and replaces the instructions with the
  	// congratulation text.
  	vwDip.setEnabled(true);
  	vwDip.setVisible(true);
  	instr2.setText("Congratulations! You found a combination of measurements that makes you unique!  " +
		 							 "Press the button below to see your diploma.");
  }
  //Variable declarations
  ImageIcon menuIcon;
  ImageIcon delIcon;
  ImageIcon dipIcon;
  ImageIcon addIcon;
  ImageIcon countyIcon;
  
  /**
   * Maps station names to numeric ids for score lookups and query building.
   */
  StationInfo sInfo = new StationInfo();
  
  /**
   * -1 means no measurement column; otherwise it counts the measurement columns, and the view
   * holds numCols + 1 columns including "#".
   */
  int numCols = -1;
	AnalysisServiceInterface asi = null;
	/**
	 * Cached people counts, one per demographic combination; null until intlNumPeople sets them to
	 * -1, and -1 until togg_actionPerformed first fetches them.
	 */
	Integer allVals = null;
  Integer genage = null;
  Integer agecounty = null;
  Integer gencounty = null;
  Integer gen = null;
  Integer countyVal = null;
  Integer ageVal = null;
  
  /**
   * The table's column model, which controls the view columns only; the data stays in dataVec.
   */
  TableColumnModel model;
  JTable table;
  /**
   * Scratch reference for the column being removed.
   */
  TableColumn column;
  
  /**
   * Shows the measurement currently picked with the arrows; the add and delete handlers act on its
   * text.
   */
  JLabel msre = new JLabel("", JLabel.CENTER);
  
  /**
   * Horizontal position used only while the constructor places the header labels.
   */
  int x = 0;
  
  JButton downBn = new JButton();
  JButton upBn = new JButton();
  JLabel me = new JLabel("ME", JLabel.RIGHT);
  JLabel max = new JLabel("Maximum", JLabel.RIGHT);
  JLabel mean = new JLabel("Mean", JLabel.RIGHT);
  JLabel mode = new JLabel("Mode", JLabel.RIGHT);
  JLabel median = new JLabel("Median", JLabel.RIGHT);
  JLabel min = new JLabel("Minimum", JLabel.RIGHT);
  
  /**
   * Index into currentStations of the measurement shown in msre; the arrow handlers keep it
   * between 0 and the last index.
   */
  int labelNum = 0;

  /**
   * Set by setClientExhibitor and read for age, gender, county and scores throughout.
   */
  protected Exhibitor exhibitor = null;
  JButton vwDip = new JButton();
  JButton menuBtn = new JButton();
  XYLayout xYLayout1 = new XYLayout();
  JButton addBn = new JButton();
  JLabel mDesc = new JLabel("Measurement:", JLabel.CENTER);
  JButton delBn = new JButton();
  TransparentImage stick2 = new TransparentImage();
  TransparentImage caption2 = new TransparentImage();
}
