/*
 * Builds an 800×600 menu panel with four icon buttons in a staggered column over a background
 * image. The icons and background load from fixed absolute file paths. The constructor sizes the
 * layout before jbInit places the components, and menuReset just runs jbInit again.
 */
package edu.briletro.cs.dml.simnets.measureme.analysis;

import com.borland.jbcl.control.TransparentImage;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.Color;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

public class AnalysisMenu extends JPanel
{

	JButton frnd = new JButton();
	JButton hero = new JButton();
	JButton unique = new JButton();
	JButton tycoon = new JButton();
	TransparentImage bckGrnd = new TransparentImage();

	ImageIcon heroIcon = null;
	ImageIcon tycIcon = null;
	ImageIcon frndIcon = null;
	ImageIcon unqIcon = null;

	XYLayout xYLayout1 = new XYLayout();

 		//constructor
 		public AnalysisMenu()
 		{

 			xYLayout1.setWidth(800);
 			xYLayout1.setHeight(600);

 			setBackground(Color.white);
 			setLayout(xYLayout1);

 			jbInit();
 		} // AnalysisMenu()

       void jbInit()
       {
       	try  {

       		bckGrnd.setImageName("c:\\analysisart\\MenuBackground.gif");

       		heroIcon=new ImageIcon("c:\\analysisart\\BeHeroMenu.gif");
       		tycIcon=new ImageIcon("c:\\analysisart\\BeTycoonMenu.gif");
       		frndIcon=new ImageIcon("c:\\analysisart\\BeFriendMenu.gif");
       		unqIcon=new ImageIcon("C:\\analysisart\\BeUniqueMenu.gif");

       	}
       	catch(Exception e)
       	{
       		e.printStackTrace();
       	}

       	tycoon.setIcon(tycIcon);
       	tycoon.setBorderPainted(false);
       	tycoon.setRequestFocusEnabled(false);


       	hero.setIcon(heroIcon);
       	hero.setBorderPainted(false);
       	hero.setRequestFocusEnabled(false);


       	frnd.setIcon(frndIcon);
       	frnd.setBorderPainted(false);
       	frnd.setRequestFocusEnabled(false);


       	unique.setIcon(unqIcon);
       	unique.setBorderPainted(false);
       	unique.setRequestFocusEnabled(false);

       	// Buttons are 450×135 and alternate between x 10 and 340, stacked at y 10, 150, 290 and
       	// 435 so their vertical ranges don't overlap.
       	add(tycoon, new XYConstraints(10, 10, 450, 135));
       	add(hero, new XYConstraints(340, 150, 450, 135));
       	add(frnd, new XYConstraints(10, 290, 450, 135));
       	add(unique, new XYConstraints(340, 435, 450, 135));


       	// Added last because Swing paints earlier-added children on top, which keeps the buttons
       	// above the background.
       	add(bckGrnd, new XYConstraints(0,0,-1,-1));

       }//jbInit

       void menuReset()
       {
       // Reloads the four icons from disk and re-adds each component; AWT removes a component from
       // its current parent before adding it, so nothing is duplicated.
       jbInit();
       }

 	}
