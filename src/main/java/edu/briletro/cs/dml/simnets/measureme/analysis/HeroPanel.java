/*
 * Runs a Swing life-jacket ordering activity on a fixed 800x600 XYLayout. Choosing one of four
 * events loads 50 guests' heights and weights and sorts them into seven size categories. The user
 * then sets an order for each size with paired arrow buttons, and every change repaints heroP from
 * graphData. goBn steps through two later screens, and calcBn_actionPerformed compares guests per
 * size with jackets ordered to find the shortfall and score. The best score is read from and
 * written back to the Exhibitor, and resetAll reruns jbInit to start over.
 */
package edu.briletro.cs.dml.simnets.measureme.analysis;

import com.borland.jbcl.control.TransparentImage;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import edu.briletro.cs.dml.simnets.measureme.server.Exhibitor;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class HeroPanel extends JPanel {

	/**
	 * Graph panel. paintRows(graphData) redraws it after each order change, and each stage re-adds
	 * it at a new position.
	 */
	HeroGraphPanel heroP = new HeroGraphPanel();
	XYLayout xYLayout1 = new XYLayout();
	/**
	 * Scratch reference, used only while the constructor fills butns.
	 */
	JButton butn;
	/**
	 * Guests covered in the latest calculation, which is 50 minus the total shortfall.
	 * highestScore keeps the best such value, starts from the exhibitor's stored score, and is
	 * written back by setScore.
	 */
	int lastScore = 0;
	int highestScore = 0;
	/**
	 * Holds 14 arrow buttons in seven pairs. Even index 2k is the down (left) arrow and odd index
	 * 2k+1 is the up (right) arrow for size row k, where row 0 is Extra Large and row 6 is Infant.
	 */
	protected Vector butns = new Vector();
	JLabel label1;
	/**
	 * Ordered count for each of the seven size rows. It is kept equal to the text of labels 0-6
	 * and is handed to heroP for drawing, and calcBn_actionPerformed subtracts it from the guest
	 * counts.
	 */
	Integer[] graphData = new Integer[7];

	/**
	 * Holds 21 labels in three columns of seven rows. Indexes 0-6 are jackets ordered, 7-13 are
	 * guests per size, and 14-20 are guests left without a jacket, so row k sits at k, k+7 and
	 * k+14.
	 */
	protected Vector labels = new Vector();

	Font labelFont = new Font("SansSerif", Font.BOLD, 16);
	JLabel size1 = null;
	JLabel size2 = null;
	JLabel evntLbl = new JLabel("", JLabel.CENTER);
	JLabel size3 = null;
	JLabel size4 = null;
	JLabel size5 = null;
	JLabel size6 = null;
	JLabel size7 = null;
	TransparentImage lifeVest = new TransparentImage();

	TransparentImage stick1 = new TransparentImage();
	TransparentImage caption1 = new TransparentImage();
	TransparentImage stick2 = new TransparentImage();
	TransparentImage caption2 = new TransparentImage();
	TransparentImage stick3 = new TransparentImage();
	TransparentImage caption3 = new TransparentImage();
	TransparentImage stick4 = new TransparentImage();
	TransparentImage caption4 = new TransparentImage();
	TransparentImage capstick5 = new TransparentImage();
	/**
	 * Shared vertical cursor for the row loops. Each loop resets it and then advances it 50 pixels
	 * per row.
	 */
	int y = 0;
	Exhibitor exhibitor = null;
	ImageIcon calcIcon = null;
	ImageIcon galaIcon = null;
	ImageIcon promIcon = null;
	ImageIcon fathIcon = null;
	ImageIcon NBAIcon = null;
	JLabel waist1;
	JLabel waist2;
	JLabel waist3;
	JLabel waist4;
	JLabel waist5;
	JLabel waist6;
	JLabel waist7;
	JLabel jct = new JLabel("Jackets", JLabel.CENTER);
	JLabel wtht = new JLabel("Without", JLabel.CENTER);
	/**
	 * Set true at the start of each calculation and cleared as soon as any size row has a
	 * shortfall. It picks the closing message.
	 */
	boolean bHero = false;
	/**
	 * Each event has a height array and a weight array that run in parallel, so index k in both
	 * describes the same guest. eventBtn_actionPerformed reads indexes 0-49 of the chosen pair, so
	 * each array needs at least 50 entries.
	 */
	float galaHeight[] = { 40.45f, 67.87f, 67.64f, 67.64f, 66.23f, 61.31f, 57.09f, 75.61f, 69.05f, 67.41f, 50.29f,
			58.73f, 46.08f, 69.51f, 68.57f, 75.37f, 69.28f, 63.42f, 53.34f, 84.0f, 66.7f, 62.95f, 44.2f, 62.71f, 50.29f,
			56.62f, 63.89f, 52.87f, 65.76f, 62.48f, 62.01f, 72.09f, 48.89f, 68.1f, 84.0f, 54.75f, 61.07f, 73.73f,
			65.29f, 56.62f, 58.96f, 51.0f, 71.62f, 64.12f, 73.73f, 64.12f, 79.12f, 71.39f, 68.1f, 66.0f };

	float galaWeight[] = { 50f, 122f, 117f, 170f, 183f, 106f, 73f, 178f, 137f, 148f, 106f, 88f, 160f, 147f, 176f,
			234f, 124f, 90f, 150f, 205f, 96f, 100f, 120f, 136f, 144f, 130f, 156f, 85f, 138f, 220f, 118f, 191f, 67f,
			124f, 110f, 150f, 194f, 187f, 86f, 106f, 84f, 100f, 219f, 108f, 190f, 233f, 139f, 125f, 113f, 97f };
	float promHeight[] = { 60f, 72f, 66f, 73f, 63f, 69.75f, 68.1f, 67.64f, 60.84f, 70.92f, 63.65f, 71.15f, 61.31f,
			69.98f, 66f, 68.34f, 77.25f, 56.85f, 60.84f, 69.75f, 66.93f, 64.35f, 69.04f, 63.65f, 67.87f, 69.28f, 66.23f,
			70.45f, 63.65f, 69.04f, 68.81f, 81.7f, 49.59f, 84.0f, 67.87f, 64.82f, 67.4f, 74.9f, 62.71f, 70.45f, 66.7f,
			75.84f, 67.4f, 76.07f, 69.28f, 69.28f, 69.04f, 62.48f, 69.28f, 62.95f, 68.0f };

	float promWeight[] = { 100f, 200f, 120f, 180f, 140f, 190f, 113f, 110f, 132f, 142f, 120f, 120f, 130f, 140f, 150f,
			115f, 125f, 135f, 144f, 120f, 116f, 130f, 124f, 148f, 126f, 120f, 175f, 116f, 142f, 152f, 108f, 145f,
			120f, 170f, 110f, 120f, 98f, 120f, 131f, 130f, 140f, 150f, 108f, 118f, 128f, 111f, 127f, 148f, 128f, 125f };
	float fathHeight[] = { 42.56f, 67.87f, 67.64f, 67.64f, 66.23f, 57.09f, 50.29f, 46.07f, 69.51f, 68.57f, 69.28f,
			53.34f, 84f, 66.7f, 44.2f, 62.48f, 62.01f, 54.75f, 73.73f, 56.62f, 58.96f, 51f, 64.12f, 79.12f, 61.31f,
			62.48f, 63.65f, 70.21f, 73.96f, 69.98f, 40.21f, 59.43f, 61.31f, 58.96f, 57.09f, 59.2f, 72.56f, 68.81f,
			72.09f, 75.37f, 70.45f, 65.06f, 59.43f, 57.32f, 54.75f, 66.93f, 66.93f, 35.98f, 33.33f, 30f };

	float fathWeight[] = { 36f, 122f, 117f, 170f, 183f, 73f, 58f, 52f, 147f, 176f, 110f, 66f, 205f, 124f, 87f, 130f,
			118f, 75f, 187f, 106f, 84f, 90f, 108f, 139f, 112f, 152f, 165f, 112f, 118f, 124f, 166f, 130f, 142f, 98f,
			79f, 131f, 175f, 246f, 155f, 178f, 154f, 209f, 70f, 69f, 68f, 141f, 165f, 40f, 33f, 45f };
	float NBAHeight[] = { 84f, 75.6f, 75.37f, 84f, 72.09f, 84f, 73.73f, 71.62f, 73.73f, 79.12f, 71.39f, 70.21f,
			73.96f, 69.98f, 72.56f, 72.09f, 75.37f, 70.45f, 70.45f, 70.68f, 72.32f, 69.98f, 74.43f, 84f, 71.39f, 70.4f,
			72.09f, 74.67f, 70.92f, 72.79f, 76.54f, 71.15f, 74.9f, 73.96f, 71.15f, 72.32f, 77.48f, 70.45f, 71.39f,
			73.26f, 74.2f, 75.6f, 77.01f, 72.56f, 81.23f, 74.2f, 73.5f, 72.79f, 70.21f, 72.56f };
	float NBAWeight[] = { 186f, 178f, 234f, 205f, 191f, 166f, 187f, 219f, 176f, 196f, 206f, 216f, 160f, 170f, 180f,
			190f, 200f, 210f, 220f, 173f, 168f, 191f, 183f, 201f, 193f, 201f, 203f, 238f, 213f, 207f, 218f, 238f,
			225f, 235f, 190f, 170f, 190f, 205f, 198f, 210f, 168f, 184f, 250f, 170f, 186f, 199f, 227f, 195f, 218f, 168f };
	AnalysisServiceInterface asi;

	JLabel total = new JLabel("", JLabel.CENTER);
	JTextArea instr = new JTextArea();
	JButton galaBtn = new JButton();
	JButton promBtn = new JButton();
	JButton fathBtn = new JButton();
	JButton NBABtn = new JButton();

	/**
	 * Seven Vectors, one per size category in the same order as the size rows. Each holds
	 * two-element Vectors of Float [height, weight], one per guest. eventBtn_actionPerformed
	 * rebuilds it, and stage 1 of goBn passes it to heroP.
	 */
	Vector catRows = new Vector();
	/**
	 * Stage counter for goBn. jbInit sets it to 0, each press runs the branch for the current
	 * value and then increments it, and values of 2 or more do nothing.
	 */
	int goNumber = 0;
	ImageIcon goIcon = null;
	ImageIcon lftIcon = null;
	ImageIcon rtIcon = null;
	JButton goBn = new JButton();
	JLabel totLab;

	JLabel undLine2;
	JLabel undLine1;
	JLabel orderSize;
	JLabel waistSize;
	JLabel act = new JLabel("Actual", JLabel.CENTER);
	JLabel sze = new JLabel("Sizes", JLabel.CENTER);

	JLabel plus;
	JButton calcButton = new JButton();
	/**
	 * Snapshot of the ordered counts, taken at stage 1 and passed with catRows to
	 * heroP.setDataSet.
	 */
	int sizesOrd[] = new int[7];

	/**
	 * Shows the fixed guest total once stage 1 runs. wtotal shows the summed shortfall after the
	 * calculation.
	 */
	JLabel actotal = new JLabel("", JLabel.CENTER);
	JLabel wtotal = new JLabel("", JLabel.CENTER);
	/**
	 * Sits at the same spot as goBn. It stays hidden until the calculation finishes, so only one
	 * of the two Next buttons shows at a time.
	 */
	JButton goBn2 = new JButton();

	/**
	 * Builds the arrow buttons and labels once, attaches every listener, and then calls jbInit for
	 * all appearance, values and placement.
	 */
	public HeroPanel(AnalysisServiceInterface asi) {
		try {
			this.asi = asi;
			xYLayout1.setWidth(800);
			xYLayout1.setHeight(600);
			setBackground(Color.white);
			setLayout(xYLayout1);

			// 14 buttons make up the seven down/up pairs described at butns.
			for (int i = 0; i < 14; i++) {
				butn = new JButton();
				butns.addElement(butn);
			}
			// 21 labels make up the three columns of seven rows described at labels.
			for (int i = 0; i < 21; i++) {
				label1 = new JLabel("", JLabel.CENTER);
				labels.addElement(label1);

			}
			waist1 = new JLabel("42-48 Inches");
			waist1.setFont(labelFont);
			waist2 = new JLabel("36-42 Inches");
			waist2.setFont(labelFont);
			waist3 = new JLabel("28-36 Inches");
			waist3.setFont(labelFont);
			waist4 = new JLabel("20-28 Inches");
			waist4.setFont(labelFont);
			waist5 = new JLabel("15-20 Inches");
			waist5.setFont(labelFont);
			waist6 = new JLabel("10-15 Inches");
			waist6.setFont(labelFont);
			waist7 = new JLabel("6-10 Inches");
			waist7.setFont(labelFont);
			// Listeners are attached here and not in jbInit. resetAll reruns jbInit, so each
			// button keeps exactly one listener.
			goBn.addActionListener(new HeroPanel_goBn_actionAdapter(this));

			calcButton.addActionListener(new HeroPanel_calcButton_actionAdapter(this));
			y = 76;
			// Row k's down arrow goes at x=100 and its up arrow at x=148, at y=76+50k. jbInit puts
			// that row's count label at x=118 between them. The buttons are enabled here, but
			// jbInit disables them until an event is chosen.
			for (int i = 0; i < 14; i += 2) {
				((JButton) butns.elementAt(i)).setEnabled(true);
				((JButton) butns.elementAt(i)).addActionListener(new HeroPanel_downBn_actionAdapter(this));
				add((JButton) butns.elementAt(i), new XYConstraints(100, y, 18, 36));

				((JButton) butns.elementAt(i + 1)).setEnabled(true);
				((JButton) butns.elementAt(i + 1)).addActionListener(new HeroPanel_upBn_actionAdapter(this));
				add((JButton) butns.elementAt(i + 1), new XYConstraints(148, y, 18, 36));
				y = y + 50;
			}

			waistSize = new JLabel();
			galaBtn.addActionListener(new HeroPanel_galaBtn_actionAdapter(this));
			NBABtn.addActionListener(new HeroPanel_NBABtn_actionAdapter(this));
			fathBtn.addActionListener(new HeroPanel_fathBtn_actionAdapter(this));
			promBtn.addActionListener(new HeroPanel_promBtn_actionAdapter(this));

			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Restores the opening screen. It sets goNumber to 0, puts every ordered count back to 4,
	 * hides the guest and shortfall columns and shows the event buttons. It also adds every fixed
	 * component at its starting constraints. Because resetAll calls it again, any state that must
	 * reset belongs here and not in the constructor.
	 */
	protected void jbInit() throws Exception {

		goNumber = 0;
		// Icons and images are loaded from fixed absolute file paths each time this runs.
		goIcon = new ImageIcon("C:\\analysisart\\go.gif");
		lftIcon = new ImageIcon("C:\\analysisart\\left.gif");
		rtIcon = new ImageIcon("C:\\analysisart\\right.gif");
		calcIcon = new ImageIcon("C:\\analysisart\\calculate140x50.gif");
		galaIcon = new ImageIcon("C:\\analysisart\\museum140x50.gif");
		promIcon = new ImageIcon("C:\\analysisart\\prom140x50blue.gif");
		NBAIcon = new ImageIcon("C:\\analysisart\\NBA140x50.gif");
		fathIcon = new ImageIcon("C:\\analysisart\\father140x50blue.gif");
		lifeVest.setImageName("c:\\analysisart\\LifeVest75x50.gif");
		stick1.setImageName("c:\\analysisart\\Hero1big330x465.gif");
		caption1.setImageName("c:\\analysisart\\Hero1capt620x130.gif");
		stick2.setImageName("c:\\analysisart\\Hero2big410x470.gif");
		caption2.setImageName("c:\\analysisart\\Hero2capt645x130.gif");
		stick3.setImageName("c:\\analysisart\\Hero3big200x478.gif");
		caption3.setImageName("c:\\analysisart\\Hero3capt645x130.gif");
		stick4.setImageName("c:\\analysisart\\Hero4big150x425.gif");
		caption4.setImageName("c:\\analysisart\\Hero4capt800x125.gif");
		capstick5.setImageName("c:\\analysisart\\Hero5capt645x130.gif");
		calcButton.setToolTipText("Press calculate to see how many lives you saved");
		goBn.setIcon(goIcon);
		goBn.setBackground(Color.white);
		goBn.setRequestFocusEnabled(false);
		goBn.setBorderPainted(false);
		goBn.setDisabledIcon(goIcon);
		goBn.setVisible(false);
		calcButton.setIcon(calcIcon);
		calcButton.setBackground(Color.white);
		calcButton.setRequestFocusEnabled(false);
		calcButton.setBorderPainted(false);
		promBtn.setVisible(true);
		promBtn.setEnabled(true);
		fathBtn.setEnabled(true);
		fathBtn.setVisible(true);
		NBABtn.setVisible(true);
		NBABtn.setEnabled(true);
		galaBtn.setVisible(true);
		galaBtn.setEnabled(true);

		this.waist1.setVisible(true);
		this.waist1.setForeground(Color.blue);
		this.waist2.setVisible(true);
		this.waist2.setForeground(Color.blue);
		this.waist3.setVisible(true);
		this.waist3.setForeground(Color.blue);
		this.waist4.setVisible(true);
		this.waist4.setForeground(Color.blue);
		this.waist5.setVisible(true);
		this.waist5.setForeground(Color.blue);
		this.waist6.setVisible(true);
		this.waist6.setForeground(Color.blue);
		this.waist7.setVisible(true);
		this.waist7.setForeground(Color.blue);

		galaBtn.setIcon(galaIcon);
		evntLbl.setForeground(Color.blue);

		evntLbl.setFont(labelFont);
		evntLbl.setVisible(false);
		galaBtn.setRequestFocusEnabled(false);
		galaBtn.setBorderPainted(false);
		galaBtn.setToolTipText("Have a museum gala on your boat");
		promBtn.setIcon(promIcon);
		promBtn.setRequestFocusEnabled(false);
		promBtn.setBorderPainted(false);
		promBtn.setToolTipText("Have a prom party on your boat");
		fathBtn.setIcon(fathIcon);
		fathBtn.setRequestFocusEnabled(false);
		fathBtn.setBorderPainted(false);
		fathBtn.setToolTipText("Have father/daughter night on your boat");
		NBABtn.setIcon(NBAIcon);
		NBABtn.setRequestFocusEnabled(false);
		NBABtn.setBorderPainted(false);
		NBABtn.setToolTipText("Have an NBA reunion on your boat");
		goBn.setEnabled(false);
		goBn2.setIcon(goIcon);
		goBn2.setBackground(Color.white);
		goBn2.setRequestFocusEnabled(false);
		goBn2.setBorderPainted(false);
		goBn2.setEnabled(false);
		goBn2.setVisible(false);

		calcButton.setRequestFocusEnabled(false);
		goBn.setEnabled(false);
		// Arrow buttons stay disabled until eventBtn_actionPerformed has loaded a guest list.
		for (int i = 0; i < 14; i += 2) {
			((JButton) butns.elementAt(i)).setEnabled(false);
			((JButton) butns.elementAt(i)).setIcon(lftIcon);
			((JButton) butns.elementAt(i)).setBackground(Color.white);
			((JButton) butns.elementAt(i)).setRequestFocusEnabled(false);
			((JButton) butns.elementAt(i)).setBorderPainted(false);
			((JButton) butns.elementAt(i)).setDisabledIcon(lftIcon);

			((JButton) butns.elementAt(i + 1)).setEnabled(false);
			((JButton) butns.elementAt(i + 1)).setIcon(rtIcon);
			((JButton) butns.elementAt(i + 1)).setBackground(Color.white);
			((JButton) butns.elementAt(i + 1)).setRequestFocusEnabled(false);
			((JButton) butns.elementAt(i + 1)).setBorderPainted(false);
			((JButton) butns.elementAt(i + 1)).setDisabledIcon(rtIcon);

		}

		y = 74;
		// Every ordered count starts at 4 in both the label and graphData, so the two agree before
		// the first click.
		for (int i = 0; i < 7; i++) {

			((JLabel) labels.elementAt(i)).setFont(labelFont);
			((JLabel) labels.elementAt(i)).setBorder(BorderFactory.createLineBorder(new Color(33, 0, 144)));
			((JLabel) labels.elementAt(i)).setText("4");
			((JLabel) labels.elementAt(i)).setForeground(Color.blue);
			graphData[i] = new Integer(4);
			add((JLabel) labels.elementAt(i), new XYConstraints(118, y, 30, 40));
			y = y + 50;
		}
		y = 74;
		// Guest-count column at x=200. It stays hidden and disabled until stage 1 of goBn.
		for (int i = 7; i < 14; i++) {
			((JLabel) labels.elementAt(i)).setFont(labelFont);
			((JLabel) labels.elementAt(i)).setBorder(BorderFactory.createLineBorder(new Color(33, 0, 144)));
			((JLabel) labels.elementAt(i)).setForeground(Color.blue);
			((JLabel) labels.elementAt(i)).setEnabled(false);
			((JLabel) labels.elementAt(i)).setVisible(false);
			add((JLabel) labels.elementAt(i), new XYConstraints(200, y, 30, 40));
			y = y + 50;
		}
		y = 74;
		// Shortfall column at x=260. It stays hidden until calcBn_actionPerformed fills it.
		for (int i = 14; i < 21; i++) {
			((JLabel) labels.elementAt(i)).setFont(labelFont);
			((JLabel) labels.elementAt(i)).setBorder(BorderFactory.createLineBorder(new Color(33, 0, 144)));
			((JLabel) labels.elementAt(i)).setForeground(Color.blue);
			((JLabel) labels.elementAt(i)).setEnabled(false);
			((JLabel) labels.elementAt(i)).setVisible(false);
			add((JLabel) labels.elementAt(i), new XYConstraints(260, y, 30, 40));
			y = y + 50;
		}
		orderSize = new JLabel("Order Sizes", JLabel.RIGHT);
		orderSize.setFont(labelFont);
		orderSize.setForeground(Color.blue);
		act.setFont(labelFont);
		act.setVisible(false);
		act.setForeground(Color.blue);

		wtht.setFont(labelFont);
		wtht.setVisible(false);
		wtht.setForeground(Color.blue);

		jct.setFont(labelFont);
		jct.setVisible(false);
		jct.setForeground(Color.blue);

		sze.setFont(labelFont);
		sze.setVisible(false);
		sze.setForeground(Color.blue);
		size1 = new JLabel("Extra Large", JLabel.RIGHT);
		size1.setFont(labelFont);
		size1.setForeground(Color.blue);
		size2 = new JLabel("Large", JLabel.RIGHT);
		size2.setFont(labelFont);
		size2.setForeground(Color.blue);
		size3 = new JLabel("Medium", JLabel.RIGHT);
		size3.setFont(labelFont);
		size3.setForeground(Color.blue);
		size4 = new JLabel("Small", JLabel.RIGHT);
		size4.setFont(labelFont);
		size4.setForeground(Color.blue);
		size5 = new JLabel("Extra Small", JLabel.RIGHT);
		size5.setFont(labelFont);
		size5.setForeground(Color.blue);
		size6 = new JLabel("Toddler", JLabel.RIGHT);
		size6.setFont(labelFont);
		size6.setForeground(Color.blue);
		size7 = new JLabel("Infant", JLabel.RIGHT);
		size7.setFont(labelFont);
		size7.setForeground(Color.blue);
		waistSize.setText("Waist Size");
		waistSize.setFont(labelFont);
		waistSize.setForeground(Color.blue);
		waist1.setFont(labelFont);
		waist1.setForeground(Color.blue);
		waist2.setFont(labelFont);
		waist2.setForeground(Color.blue);
		waist3.setFont(labelFont);
		waist3.setForeground(Color.blue);
		waist4.setFont(labelFont);
		waist4.setForeground(Color.blue);
		waist5.setFont(labelFont);
		waist5.setForeground(Color.blue);
		waist6.setFont(labelFont);
		waist6.setForeground(Color.blue);
		waist7.setFont(labelFont);
		waist7.setForeground(Color.blue);
		totLab = new JLabel("Total", JLabel.RIGHT);
		totLab.setForeground(Color.blue);

		undLine1 = new JLabel("_______________________________________________");
		undLine1.setFont(new Font("SansSerif", Font.BOLD, 10));
		undLine1.setForeground(Color.blue);

		plus = new JLabel("+");
		plus.setFont(new Font("SansSerif", Font.BOLD, 20));
		plus.setForeground(Color.blue);
		undLine2 = new JLabel("_______________________________________________");
		undLine2.setFont(new Font("SansSerif", Font.BOLD, 10));
		undLine2.setForeground(Color.blue);
		totLab.setFont(labelFont);
		total.setFont(new Font("Sans Serif", Font.BOLD, 18));
		total.setBorder(BorderFactory.createLineBorder(new Color(33, 0, 144)));
		// Starting total is seven rows times 4, which is 28. Both arrow handlers parse this text
		// as an int, so it must always hold a whole number.
		total.setText("28");
		total.setBackground(Color.blue);
		total.setForeground(Color.green);
		total.setOpaque(true);
		total.setToolTipText("Total life jackets ordered");
		actotal.setFont(new Font("Sans Serif", Font.BOLD, 18));
		actotal.setBackground(Color.blue);
		actotal.setForeground(Color.green);
		actotal.setOpaque(true);
		actotal.setBorder(BorderFactory.createLineBorder(new Color(33, 0, 144)));
		actotal.setVisible(false);
		actotal.setToolTipText("Total life jackets used by guests");
		wtotal.setFont(new Font("Sans Serif", Font.BOLD, 18));
		wtotal.setBorder(BorderFactory.createLineBorder(new Color(33, 0, 144)));
		wtotal.setVisible(false);
		wtotal.setBackground(Color.blue);
		wtotal.setForeground(Color.green);
		wtotal.setOpaque(true);
		wtotal.setToolTipText("Total guests left without life jackets");
		((JLabel) labels.elementAt(0)).setToolTipText("Number of extra large jackets ordered");
		((JLabel) labels.elementAt(1)).setToolTipText("Number of large jackets ordered");
		((JLabel) labels.elementAt(2)).setToolTipText("Number of medium jackets ordered");
		((JLabel) labels.elementAt(3)).setToolTipText("Number of small jackets ordered");
		((JLabel) labels.elementAt(4)).setToolTipText("Number of extra small jackets ordered");
		((JLabel) labels.elementAt(5)).setToolTipText("Number of toddler sized jackets ordered");
		((JLabel) labels.elementAt(6)).setToolTipText("Number of infant sized jackets ordered");
		((JLabel) labels.elementAt(7)).setToolTipText("Number of extra large jackets used");
		((JLabel) labels.elementAt(8)).setToolTipText("Number of large jackets used");
		((JLabel) labels.elementAt(9)).setToolTipText("Number of medium jackets used");
		((JLabel) labels.elementAt(10)).setToolTipText("Number of small jackets used");
		((JLabel) labels.elementAt(11)).setToolTipText("Number of extra small jackets used");
		((JLabel) labels.elementAt(12)).setToolTipText("Number of toddler sized jackets used");
		((JLabel) labels.elementAt(13)).setToolTipText("Number of infant sized jackets used");
		((JLabel) labels.elementAt(14)).setToolTipText("Number of people left without extra large jackets ");
		((JLabel) labels.elementAt(15)).setToolTipText("Number of people left without large jackets");
		((JLabel) labels.elementAt(16)).setToolTipText("Number of people left without medium jackets");
		((JLabel) labels.elementAt(17)).setToolTipText("Number of people left without small jackets");
		((JLabel) labels.elementAt(18)).setToolTipText("Number of people left without extra small jackets");
		((JLabel) labels.elementAt(19)).setToolTipText("Number of people left without toddler sized jackets");
		((JLabel) labels.elementAt(20)).setToolTipText("Number of people left without infant sized jackets");

		goBn2.setToolTipText("Press next to continue");
		instr.setWrapStyleWord(true);
		instr.setFont(new Font("SansSerif", Font.BOLD, 16));
		instr.setForeground(Color.white);
		instr.setLineWrap(true);

		// The instruction area is disabled so it can't be edited, and the disabled text colour is
		// set to white so the text still shows on the blue background.
		instr.disable();
		instr.setDisabledTextColor(Color.white);
		instr
				.setText("You're having a party on your boat! You will need to make sure all of your guests have life jackets.  Start by pressing one of the four event buttons to choose the type of party you will be having.");
		lifeVest.setDrawEdge(false);
		caption1.setDrawEdge(false);
		caption1.setVisible(true);

		caption2.setDrawEdge(false);
		caption2.setVisible(false);

		caption3.setDrawEdge(false);
		caption3.setVisible(false);

		caption4.setVisible(false);
		caption4.setDrawEdge(false);

		capstick5.setVisible(false);
		capstick5.setDrawEdge(false);
		stick1.setDrawEdge(false);
		stick1.setVisible(true);

		stick2.setDrawEdge(false);
		stick2.setVisible(false);

		stick3.setVisible(false);
		stick3.setDrawEdge(false);

		stick4.setVisible(false);
		stick4.setDrawEdge(false);
		instr.setVisible(true);
		goBn.setToolTipText("Press next to continue");

		instr.setBackground(new Color(51, 102, 255));
		add(orderSize, new XYConstraints(0, 30, 95, 20));

		add(instr, new XYConstraints(40, 500, 560, 90));
		add(size1, new XYConstraints(0, 75, 95, 40));
		add(size2, new XYConstraints(0, 125, 95, 40));
		add(size3, new XYConstraints(0, 175, 95, 40));
		add(size4, new XYConstraints(0, 225, 95, 40));
		add(size5, new XYConstraints(0, 275, 95, 40));
		add(size6, new XYConstraints(0, 325, 95, 40));
		add(size7, new XYConstraints(0, 375, 95, 40));
		add(act, new XYConstraints(185, 30, 60, 20));
		add(sze, new XYConstraints(185, 50, 60, 20));
		add(wtht, new XYConstraints(245, 30, 60, 20));
		add(jct, new XYConstraints(245, 50, 60, 20));

		add(waistSize, new XYConstraints(170, 30, 140, 20));
		add(waist1, new XYConstraints(170, 75, 120, 40));
		add(waist2, new XYConstraints(170, 125, 120, 40));
		add(waist3, new XYConstraints(170, 175, 120, 40));
		add(waist4, new XYConstraints(170, 225, 120, 40));
		add(waist5, new XYConstraints(170, 275, 120, 40));
		add(waist6, new XYConstraints(170, 325, 120, 40));
		add(waist7, new XYConstraints(170, 375, 120, 40));
		add(totLab, new XYConstraints(0, 425, 95, 40));
		add(total, new XYConstraints(118, 425, 30, 40));
		add(actotal, new XYConstraints(200, 425, 30, 40));
		add(wtotal, new XYConstraints(260, 425, 30, 40));
		add(undLine1, new XYConstraints(0, 55, 290, 20));
		add(undLine2, new XYConstraints(0, 405, 290, 20));

		add(plus, new XYConstraints(10, 390, 45, 20));

		add(galaBtn, new XYConstraints(620, 70, 140, 50));
		add(promBtn, new XYConstraints(620, 140, 140, 50));
		add(fathBtn, new XYConstraints(620, 210, 140, 50));
		add(NBABtn, new XYConstraints(620, 280, 140, 50));
		// Both Next buttons share one position, and visibility decides which one shows.
		add(goBn, new XYConstraints(645, 478, -1, -1));
		add(goBn2, new XYConstraints(645, 478, -1, -1));
		add(evntLbl, new XYConstraints(585, 120, 200, 20));

		// Only stick1 and caption1 start visible. Each stage hides the previous picture and
		// caption pair and shows the next.
		add(lifeVest, new XYConstraints(108, 0, -1, -1));
		add(stick1, new XYConstraints(290, 25, -1, -1));
		add(caption1, new XYConstraints(0, 460, -1, -1));
		add(stick2, new XYConstraints(290, 0, -1, -1));
		add(caption2, new XYConstraints(0, 460, -1, -1));
		add(stick3, new XYConstraints(600, 0, -1, -1));
		add(caption3, new XYConstraints(0, 470, -1, -1));

		add(caption4, new XYConstraints(0, 480, -1, -1));
		add(stick4, new XYConstraints(650, 0, -1, -1));
		add(capstick5, new XYConstraints(0, 475, -1, -1));

	}

	/**
	 * Handles an up arrow by adding one jacket to its row. It also enforces a 90-jacket cap,
	 * re-enables the row's down arrow and recomputes the total.
	 */
	void upBn_actionPerformed(ActionEvent e) {

		int p = 1;
		int i = 1;
		// Walks the odd (up) indexes 1, 3, 5 and so on while p counts 1, 2, 3. As a result i-p
		// equals (i-1)/2, the row index: i=1 gives row 0, i=3 gives row 1, and i=5 gives row 2.
		while (i < butns.size()) {
			if (e.getSource() == butns.elementAt(i)) {

				int n = Integer.parseInt(total.getText());
				// The total is read before this click counts, so 89 means the order is about to
				// reach 90. Every up arrow is then disabled until a down click in
				// downBn_actionPerformed turns them back on.
				if (n == 89) {
					for (int s = 1; s < butns.size(); s = s + 2) {

						((JButton) butns.elementAt(s)).setEnabled(false);
					}

				}
				else {
					((JButton) butns.elementAt(i)).setEnabled(true);

				}

				((JButton) butns.elementAt(i - 1)).setEnabled(true);
				// After the row's down arrow is re-enabled, the row's label and graphData are
				// incremented together, then the graph is redrawn.
				n = Integer.parseInt(((JLabel) labels.elementAt(i - p)).getText());
				Integer r = new Integer(n + 1);
				((JLabel) labels.elementAt(i - p)).setText(r.toString());
				graphData[i - p] = r;

				heroP.paintRows(graphData);
			}
			i = i + 2;
			p++;

		}
		// The total is summed again from the seven ordered labels, not adjusted by one, so it
		// always matches the labels.
		int n = 0;
		for (i = 0; i < 7; i++) {
			n = n + Integer.parseInt(((JLabel) labels.elementAt(i)).getText());

		}
		total.setText(Integer.toString(n));
	}

	/**
	 * Handles a down arrow by removing one jacket from its row. It never lets a count drop below
	 * zero, and it re-enables every up arrow since the total is now under the cap.
	 */
	void downBn_actionPerformed(ActionEvent e) {

		for (int i = 0; i < butns.size(); i += 2)

			if (e.getSource() == butns.elementAt(i)) {
				// Down arrows sit at even indexes, so i/2 is the row: button 6 controls row 3
				// (Small).
				int n = Integer.parseInt(((JLabel) labels.get(i / 2)).getText());

				// A count of 1 is about to become 0, so this arrow is disabled. That stops any
				// further down click from making the count negative.
				if (n == 1) {

					((JButton) butns.elementAt(i)).setEnabled(false);
				}
				else {
					((JButton) butns.elementAt(i)).setEnabled(true);

				}

				// Every up arrow is re-enabled, which undoes the cap set in upBn_actionPerformed
				// once the total falls below 90.
				for (int s = 1; s < butns.size(); s += 2) {

					((JButton) butns.elementAt(s)).setEnabled(true);
				}

				Integer r = new Integer(n - 1);
				((JLabel) labels.elementAt(i / 2)).setText(r.toString());
				graphData[i / 2] = r;

				heroP.paintRows(graphData);
			}
		// The total is recomputed from the labels, as in upBn_actionPerformed.
		int n = 0;
		for (int i = 0; i < 7; i++) {
			n = n + Integer.parseInt(((JLabel) labels.elementAt(i)).getText());

		}
		total.setText(Integer.toString(n));

	}

	/**
	 * Advances the activity one screen per press according to goNumber. Stage 0 shows the
	 * height/weight graph while the user may still change the order. Stage 1 freezes the order,
	 * plots the guests and offers the calculation.
	 */
	void goBn_actionPerformed() {

		// Stage 0 hides the waist-size column and puts heroP in its place. It also retitles the
		// header to weight and shortens both underlines to fit the narrower table.
		if (goNumber == 0) {
			instr
					.setText("Can you predict what life jacket sizes your party guests will wear? The graph shows how a person's height and weight determines his/her life jacket size. Use this information to adjust your order. Press next when you have finished placing your order.");
			instr.setFont(new Font("SansSerif", Font.BOLD, 14));
			stick2.setVisible(false);
			caption2.setVisible(false);
			stick3.setVisible(true);
			caption3.setVisible(true);
			// Calling add on a component already in this panel moves it to the new constraints,
			// and each stage relies on this to re-position shared components.
			add(instr, new XYConstraints(70, 490, 570, 100));
			add(heroP, new XYConstraints(200, 50, -1, -1));
			add(evntLbl, new XYConstraints(350, 30, 200, 20));
			add(caption3, new XYConstraints(0, 470, -1, -1));
			waist1.setVisible(false);
			waist2.setVisible(false);
			waist3.setVisible(false);
			waist4.setVisible(false);
			waist5.setVisible(false);
			waist6.setVisible(false);
			waist7.setVisible(false);
			waistSize.setText("Weight in Pounds");
			waistSize.setForeground(Color.black);
			undLine1.setText("_______________________________");
			undLine2.setText("_______________________________");
			add(undLine1, new XYConstraints(0, 55, 200, 20));
			add(undLine2, new XYConstraints(0, 405, 200, 20));
			heroP.paintRows(graphData);
		}
		else if (goNumber == 1) {
			instr.setFont(new Font("SansSerif", Font.BOLD, 14));
			// Stage 1 disables all 14 arrows, so the order can no longer change.
			for (int i = 0; i < 14; i++) {
				((JButton) butns.elementAt(i)).setEnabled(false);
			}
			caption3.setVisible(false);
			stick3.setVisible(false);
			caption4.setVisible(true);
			stick4.setVisible(true);
			// Copies the final ordered counts from labels 0-6 for heroP.setDataSet.
			for (int p = 0; p < 7; p++)
				sizesOrd[p] = Integer.parseInt(((JLabel) labels.elementAt(p)).getText());
			heroP.setDataSet(catRows, sizesOrd);
			add(instr, new XYConstraints(10, 500, 740, 75));
			add(caption4, new XYConstraints(0, 480, -1, -1));
			add(stick4, new XYConstraints(650, 0, -1, -1));
			instr
					.setText("The points on the graph show the height and weight of your party guests.  The green points are the guests with life jackets.  The white points are the guests without life jackets.  The red points are the life jackets that were not used.  Press calculate to see how many guests were left without life jackets. ");
			goBn.setEnabled(false);
			goBn.setVisible(false);
			for (int i = 7; i < 14; i++) {
				((JLabel) labels.elementAt(i)).setVisible(true);
				((JLabel) labels.elementAt(i)).setEnabled(true);
			}
			add(heroP, new XYConstraints(250, 50, -1, -1));
			add(evntLbl, new XYConstraints(420, 30, 200, 20));

			add(waistSize, new XYConstraints(250, 30, 140, 20));

			act.setVisible(true);
			sze.setVisible(true);
			actotal.setVisible(true);
			// The guest total is always 50, because eventBtn_actionPerformed loads exactly 50
			// guests for every event.
			actotal.setText("50");
			calcButton.setEnabled(true);
			calcButton.setVisible(true);
			add(calcButton, new XYConstraints(650, 425, 140, 50));

		}
		// The increment runs after either branch, so the next press runs the next stage.
		goNumber++;
	}

	/**
	 * Handles any of the four event buttons. It loads that event's 50 guests into catRows by size,
	 * shows each size's guest count in labels 7-13 (still hidden), hides the event buttons and
	 * turns on the arrows and Next.
	 */
	void eventBtn_actionPerformed(ActionEvent e) {
		// catRows is emptied and refilled with seven empty categories, so choosing again after
		// resetAll doesn't keep the earlier guests.
		this.catRows.removeAllElements();

		float tempHt[] = null;
		float tempWt[] = null;
		for (int z = 0; z < 7; z++) {
			Vector tRows = new Vector();
			this.catRows.addElement(tRows);
		}

		int i = 0;
		int n = 0;
		caption1.setVisible(false);
		stick1.setVisible(false);
		caption2.setVisible(true);
		stick2.setVisible(true);
		evntLbl.setVisible(true);

		add(instr, new XYConstraints(50, 480, 510, 110));
		add(caption2, new XYConstraints(0, 460, -1, -1));

		goBn.setVisible(true);
		goBn.setEnabled(true);

		// All arrows are disabled while the guest list is being rebuilt, then enabled again once
		// the counts are in place.
		for (i = 0; i < butns.size(); i++) {
			((JButton) butns.elementAt(i)).setEnabled(false);

		}
		// The button that was pressed picks the event title and its height/weight arrays.
		if (e.getSource() == galaBtn) {
			evntLbl.setText("Museum Gala");
			tempHt = galaHeight;
			tempWt = galaWeight;

		}
		else if (e.getSource() == promBtn) {
			evntLbl.setText("High School Prom");
			tempHt = promHeight;
			tempWt = promWeight;

		}
		else if (e.getSource() == NBABtn) {
			evntLbl.setText("NBA Reunion");
			tempWt = NBAWeight;
			tempHt = NBAHeight;

		}
		else {
			// The final else handles fathBtn and also any other source.
			evntLbl.setText("Father & Daughter Night");
			tempHt = fathHeight;
			tempWt = fathWeight;

		}

		// sort each guest into a size category by height and weight, largest first
		for (i = 0; i < 50; i++) {
			// Each guest becomes a two-element row with height at index 0 and weight at index 1,
			// in the form heroP.setDataSet receives.
			Vector rows = new Vector();
			rows.addElement(new Float(tempHt[n]));
			rows.addElement(new Float(tempWt[n]));
			n++;

			// The first test that passes picks the category, checked from largest size down, and
			// either height or weight alone is enough. For example, 40.45 and 50 fails the first
			// three tests, then passes height over 36, giving Small (3). A height of 84 goes
			// straight to Extra Large (0). Height 30 with weight 45 fails height over 30, since
			// the test is strict, but passes weight of 25 or more, giving Extra Small (4).
			if (((Float) rows.elementAt(0)).floatValue() > 72 || ((Float) rows.elementAt(1)).floatValue() >= 200) {
				((Vector) catRows.elementAt(0)).addElement(rows);
			}

			else if (((Float) rows.elementAt(0)).floatValue() > 60 || ((Float) rows.elementAt(1)).floatValue() >= 150) {
				((Vector) catRows.elementAt(1)).addElement(rows);
			}

			else if (((Float) rows.elementAt(0)).floatValue() > 48 || ((Float) rows.elementAt(1)).floatValue() >= 100) {
				((Vector) catRows.elementAt(2)).addElement(rows);
			}

			else if (((Float) rows.elementAt(0)).floatValue() > 36 || ((Float) rows.elementAt(1)).floatValue() >= 50) {
				((Vector) catRows.elementAt(3)).addElement(rows);
			}

			else if (((Float) rows.elementAt(0)).floatValue() > 30 || ((Float) rows.elementAt(1)).floatValue() >= 25) {
				((Vector) catRows.elementAt(4)).addElement(rows);
			}

			else if (((Float) rows.elementAt(0)).floatValue() > 24 || ((Float) rows.elementAt(1)).floatValue() >= 12) {
				((Vector) catRows.elementAt(5)).addElement(rows);
			}

			else {
				((Vector) catRows.elementAt(6)).addElement(rows);
			}

		}

		// The event buttons are hidden for good, and only jbInit brings them back.
		galaBtn.setVisible(false);
		galaBtn.setEnabled(false);
		promBtn.setVisible(false);
		promBtn.setEnabled(false);
		fathBtn.setEnabled(false);
		fathBtn.setVisible(false);
		NBABtn.setVisible(false);
		NBABtn.setEnabled(false);
		// Row j's guest count goes into label j+7, shown later at stage 1 and used by the
		// shortfall calculation.
		for (int j = 0; j < 7; j++)
			((JLabel) labels.elementAt(j + 7)).setText(Integer.toString(((Vector) catRows.elementAt(j)).size()));
		instr
				.setText("Now use the arrows to order enough life jackets to safely accommodate fifty guests (maximum 90).  Hint: You can derive a person's waist size by cross referencing the person's weight and height. Press next to find out how.");

		// Every arrow is enabled, including down arrows whose count is already low. That is safe
		// because each count starts at 4 at this point.
		for (i = 0; i < 14; i++) {
			((JButton) butns.elementAt(i)).setEnabled(true);
		}
		goBn.setEnabled(true);

	}

	/**
	 * For each size row, subtracts the jackets ordered from the guests of that size and counts any
	 * excess as people without a jacket. It then sums these, shows the result and updates the
	 * scores.
	 */
	void calcBn_actionPerformed() {
		int s = 0;
		bHero = true;
		// heroP and its headers move right to make room for the shortfall column that now appears.
		add(heroP, new XYConstraints(330, 50, -1, -1));

		add(waistSize, new XYConstraints(320, 30, 140, 20));
		add(evntLbl, new XYConstraints(480, 30, 200, 20));

		stick4.setVisible(false);
		caption4.setVisible(false);
		capstick5.setVisible(true);

		// Shortfall row i-14 is the guest count in label i-7 minus graphData for the same row.
		for (int i = 14; i < 21; i++) {
			((JLabel) labels.elementAt(i)).setVisible(true);
			((JLabel) labels.elementAt(i)).setEnabled(true);
			// A surplus in one size never covers a shortage in another. With 6 Extra Large guests
			// and 4 ordered, m is 2. With 7 Large guests and 10 ordered, m is -3 and is clamped to
			// 0.
			int m = Integer.parseInt(((JLabel) labels.elementAt(i - 7)).getText()) - graphData[i - 14].intValue();
			if (m < 0)
				m = 0;
			s += m;
			// Any row with a shortfall rules out the hero message.
			if (m != 0)
				bHero = false;
			((JLabel) labels.elementAt(i)).setText(Integer.toString(m));

		}
		wtotal.setText(Integer.toString(s));
		wtotal.setVisible(true);
		instr.setFont(new Font("SansSerif", Font.BOLD, 16));
		calcButton.setEnabled(false);
		calcButton.setVisible(false);
		galaBtn.setEnabled(false);
		galaBtn.setVisible(false);
		NBABtn.setEnabled(false);
		NBABtn.setVisible(false);
		promBtn.setEnabled(false);
		promBtn.setVisible(false);
		fathBtn.setEnabled(false);
		fathBtn.setVisible(false);
		wtht.setVisible(true);
		jct.setVisible(true);
		if (!bHero) {
			instr
					.setText("Oh dear, you have a few people in danger.\nPress the Next button for a chance to try again.");

		}
		else {
			instr.setText("You are a hero! Nobody was left without a life jacket!");
		}

		add(instr, new XYConstraints(20, 500, 430, 70));
		add(capstick5, new XYConstraints(0, 475, -1, -1));
		goBn2.setVisible(true);
		goBn2.setEnabled(true);

		// wtotal was just set to s, so this is 50 minus the total shortfall. A shortfall of 2
		// gives 48, and that value replaces highestScore only if it is higher.
		lastScore = 50 - Integer.parseInt(wtotal.getText());
		if (highestScore < lastScore)
			highestScore = lastScore;

	}

	/** Starts the activity over again with a fresh Hero panel. */
	public void resetAll() {

		// heroP is only added during the go stages, and jbInit doesn't add it again, so it is
		// removed here. Clicking the arrows still repaints it off screen until the next stage 0
		// puts it back.
		this.remove(heroP);
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// jbInit runs first to restore the counts and controls, then heroP's icons are cleared.
		heroP.clearAllIcons();

	}

	/**
	 * Must run before setScore, since exhibitor starts out null. It loads the exhibitor's earlier
	 * best score as the value a new score has to beat.
	 */
	public void setClientExhibitor(Exhibitor exhibitor) {
		this.exhibitor = exhibitor;
		highestScore = exhibitor.getHeroScore();
		System.out.println("Exhibitor's highest score on Hero activity was " + highestScore);
	}

	/** Stores the highest score on the exhibitor. */
	public void setScore() {
		// Writes the best score seen so far, not the latest one, so a worse later attempt never
		// lowers the stored score.
		exhibitor.setHeroScore(highestScore);
	}

}
