/*
 * Drives the analysis station end to end through one station, window and space that all tests
 * share. JUnit runs the tests in name order, and each starts where the last one left the window.
 * Test b logs visitor 6001 in, c through f play the four activities and each returns to the menu,
 * and g logs off and expects the record back in the space. Setup files two comparison visitors in
 * the database and puts 6001 in the space before the station is built. Scans go straight to the
 * frame's key handler, and every look at a component runs on the event thread through Swing's
 * helpers.
 */
package edu.briletro.cs.dml.simnets.measureme.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static edu.briletro.cs.dml.simnets.measureme.Swing.onEdt;
import static edu.briletro.cs.dml.simnets.measureme.Swing.press;
import static edu.briletro.cs.dml.simnets.measureme.Swing.waitFor;

import edu.briletro.cs.dml.simnets.measureme.TestServices;
import edu.briletro.cs.dml.simnets.measureme.client.StatusDialog;
import edu.briletro.cs.dml.simnets.measureme.server.ExhibitScoreInfo;
import edu.briletro.cs.dml.simnets.measureme.server.Exhibitor;
import edu.briletro.cs.dml.simnets.measureme.server.ExhibitorWrapper;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.sql.Connection;
import java.util.Vector;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import net.jini.core.lease.Lease;
import net.jini.space.JavaSpace;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** E1-E9: the analysis station as main() joins it, a visitor logged in by scan, its four activities. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NewAnalysisStationTest {
	private static JavaSpace space;
	private static NewAnalysisStation station;
	private static NewAnalysisStationFrame frame;

	/**
	 * Builds a visitor aged 12, gender M, county 37, with two scores. In each pair the first
	 * number is the code given to ExhibitScoreInfo and the second is the score set on it, so the
	 * height argument is filed under code 11 and the grip under code 4.
	 */
	private static Exhibitor visitor(String scanCode, short height, short grip) {
		Exhibitor visitor = new Exhibitor(scanCode);
		visitor.setAge((short) 12);
		visitor.setGender('M');
		visitor.setCountyCode((short) 37);
		short[][] scores = { { 11, height }, { 4, grip } };
		for (short[] s : scores) {
			ExhibitScoreInfo info = new ExhibitScoreInfo(s[0]);
			info.setScore(s[1]);
			visitor.addExhibitScoreInfo(info);
		}
		return visitor;
	}

	@BeforeClass
	public static void startStation() throws Exception {
		space = TestServices.space();
		// These two filed visitors, with grips 40 and 30, are what the unique activity later
		// compares 6001's grip of 47 against.
		try (Connection db = TestServices.database()) {
			db.createStatement().executeUpdate(visitor("6101", (short) 90, (short) 40).getQueryUpdateString());
			db.createStatement().executeUpdate(visitor("6102", (short) 100, (short) 30).getQueryUpdateString());
		}
		// Written with an unending lease, so the record waits in the space until the scan takes
		// it.
		space.write(new ExhibitorWrapper(visitor("6001", (short) 100, (short) 47)), null, Lease.FOREVER);
		station = new NewAnalysisStation();
		frame = station.frame;
	}

	@Test
	public void a_startsWithItsTablesAndKioskWindow() throws Exception {
		assertEquals("Leon", station.getCountyTable().get(37));
		assertEquals("United States", station.getCountryTable().get(1));
		waitFor(() -> frame.mainPanel.isShowing());
	}

	@Test
	public void b_scanLogsTheVisitorInToTheMenu() throws Exception {
		// The scan must move the window from the kiosk panel to the menu with 6001 as the current
		// visitor.
		scan("6001");
		waitFor(() -> frame.menu.isShowing());
		assertEquals("6001", frame.currentExhibitor.getScanCode());
		assertNull(space.readIfExists(record("6001"), null, JavaSpace.NO_WAIT)); // taken while logged in
	}

	@Test
	public void c_tycoonKeepsTheBestProfit() throws Exception {
		press(frame.menu.tycoon);
		press(frame.tycInt.goBn);
		TycoonPanel tyc = frame.tyc;
		play(() -> frame.evalTycoon.isShowing(), tyc.goBn2, tyc.calcButton, tyc.galaBtn, tyc.goBn);
		// The visitor keeps the best profit the panel saw over all rounds, not the last one.
		assertEquals(tyc.highestScore, frame.currentExhibitor.getTycScore());
		assertTrue(frame.currentExhibitor.getTycScore() > -901);
		// fewer than 200 scores filed: the graph shows its sample of 200, the star in the profit's bucket
		int[] sample = { 10, 14, 23, 33, 45, 31, 20, 16, 6, 2 };
		// A profit's bucket is floorDiv(profit + 900, 180), and below sums the sample up to and
		// including that bucket. For a last profit of 0 the bucket is 5, below is
		// 10+14+23+33+45+31 = 156, and the text must read lower 78 percentile; the ten buckets add
		// up to 200.
		int below = 0;
		for (int b = 0; b <= Math.floorDiv(tyc.lastScore + 900, 180); b++) below += sample[b];
		String percentile = "Out of 200 people who have visited this exhibit, you are in the lower " + (below * 100 / 200) + " percentile";
		// The evaluation text is filled in after the panel shows, so the test polls for it instead
		// of reading it once.
		waitFor(() -> frame.evalTycoon.eval.getText().contains(percentile));
		waitFor(() -> frame.evalTycoon.backToMen.isEnabled());
		press(frame.evalTycoon.backToMen);
		waitFor(() -> frame.menu.isShowing());
	}

	@Test
	public void d_heroKeepsTheBestScore() throws Exception {
		press(frame.menu.hero);
		press(frame.heroInt.goBn);
		HeroPanel hero = frame.hero;
		// The order of the buttons is their priority: in each round only the first one that is
		// showing and enabled is pressed.
		play(() -> frame.evalHero.isShowing(), hero.goBn2, hero.calcButton, hero.galaBtn, hero.goBn);
		assertEquals(hero.highestScore, frame.currentExhibitor.getHeroScore());
		assertTrue(frame.currentExhibitor.getHeroScore() >= 0);
		waitFor(() -> frame.evalHero.backToMen.isEnabled());
		press(frame.evalHero.backToMen);
		waitFor(() -> frame.menu.isShowing());
	}

	@Test
	public void e_friendCountsThePeopleWhoFit() throws Exception {
		press(frame.menu.frnd);
		press(frame.frndInt.goBn);
		FriendPanel friend = frame.frnd;
		press(friend.mBtn);
		AbstractButton[] confirm = { friend.addHeight, friend.addWeight, friend.addGrip, friend.addRes };
		// Each of the four rows is picked by its button in butns and then confirmed with the add
		// button at the same position in confirm. After the fourth row, peopleFit must hold a
		// plain whole number.
		for (int row = 0; row < 4; row++) {
			press((AbstractButton) friend.butns.elementAt(row));
			press(confirm[row]);
		}
		assertTrue(friend.peopleFit.getText().matches("\\d+"));
		press(friend.backToMen);
		waitFor(() -> frame.menu.isShowing());
	}

	@Test
	public void f_uniqueComparesWithEveryoneAndGivesTheDiploma() throws Exception {
		press(frame.menu.unique);
		UniquePanel unique = frame.unPan;
		// The two visitors filed in setup are at least counted.
		assertTrue(Integer.parseInt(unique.total.getText()) >= 2);
		press(frame.unIntro.goBn);
		waitFor(() -> unique.isShowing());
		assertEquals("Grip", unique.msre.getText());
		press(unique.addBn);
		Vector counts = (Vector) unique.dataVec.elementAt(0);
		assertEquals("  0", counts.lastElement()); // nobody filed has this grip: unique
		String[] figures = { "  47 lbs", "  40 lbs", "  35 lbs", "  30 lbs", "  35 lbs", "  30 lbs" }; // me, max, mean, mode, median, min
		// Each dataVec row must contain its figure among its cells. 47 is 6001's own grip, and the
		// rest follow from the filed grips 40 and 30, whose mean and median are both 35.
		for (int row = 0; row < figures.length; row++) {
			Vector cells = (Vector) unique.dataVec.elementAt(row);
			assertTrue(row + ": " + cells, cells.contains(figures[row]));
		}
		assertTrue(unique.vwDip.isVisible());
		// the count asks for the visitor's own population and grip
		String query = onEdt(unique::getQuery);
		// The visitor's own group is gender M, the age band 11 to 20 that contains age 12, county
		// 37, and the grip value 47.
		for (String filter : new String[] { "gender='M'", "age >= 11 and age <= 20", "countyCode = 37", "exhibitor.stationValues[13] = 47" })
			assertTrue(query, query.contains(filter));
		// The three filters are cleared in one event-thread task, which leaves only the grip
		// condition in the query. They are ticked again before the task returns, so the panel is
		// left as it was.
		String everyone = onEdt(() -> {
			unique.gender.setSelected(false);
			unique.age.setSelected(false);
			unique.county.setSelected(false);
			String q = unique.getQuery();
			unique.gender.setSelected(true);
			unique.age.setSelected(true);
			unique.county.setSelected(true);
			return q;
		});
		assertEquals("select count(id) from exhibitor where exhibitor.stationValues[13] = 47;", everyone);
		press(unique.vwDip);
		waitFor(() -> frame.dip.isShowing());
		// The diploma names the visitor by scan code.
		assertTrue(frame.dip.scanLabel.getText().contains("6001"));
		press(frame.dip.backToMen);
		waitFor(() -> frame.menu.isShowing());
	}

	@Test
	public void g_logOffWritesTheRecordBack() throws Exception {
		// Read before logging off, so the record written back can be compared with it.
		int tycoon = frame.currentExhibitor.getTycScore();
		scan("0000");
		waitFor(() -> frame.mainPanel.isShowing());
		// The log off writes the record back asynchronously, so take waits up to 10 s for it and
		// removes it from the space.
		ExhibitorWrapper record = (ExhibitorWrapper) space.take(record("6001"), null, 10000);
		assertNotNull(record);
		assertEquals(tycoon, record.getExhibitor().getTycScore());
		assertTrue(record.getExhibitor().getHeroScore() >= 0);
	}

	@Test
	public void h_statusDialogShowsProgressUntilStopped() throws Exception {
		// The status dialog needs no visitor. It must show after start and be hidden by the time
		// stop returns.
		StatusDialog dialog = new StatusDialog();
		dialog.start();
		waitFor(() -> dialog.isShowing());
		Thread.sleep(300);
		dialog.stop();
		assertTrue(!dialog.isShowing());
	}

	@Test
	public void i_aNewScanLogsTheLastVisitorOutAndAnEndedTransactionPutsTheRecordBack() throws Exception {
		// Two more visitors are put in the space for two logins in a row.
		for (String scanCode : new String[] { "6002", "6003" })
			space.write(new ExhibitorWrapper(visitor(scanCode, (short) 90, (short) 40)), null, Lease.FOREVER);
		scan("6002");
		waitFor(() -> frame.menu.isShowing());
		scan("6003"); // without the log off
		waitFor(() -> "6003".equals(frame.currentExhibitor.getScanCode()));
		// Scanning 6003 over a logged-in 6002 must log 6002 off and write its record back.
		assertNotNull(space.readIfExists(record("6002"), null, 10000));
		station.currentTransaction.abort(); // as when the station ends before the log off
		// Aborting the transaction undoes the take of 6003's record, so it becomes readable again.
		assertNotNull(space.readIfExists(record("6003"), null, 10000));
	}

	@Test
	public void j_graphsPaintBeforeTheirDataAndTakeShortLabelLists() {
		// Passes if nothing throws: painting before any data, painting again after seven empty
		// categories, and axis panels given short label lists.
		HeroGraphPanel hero = new HeroGraphPanel();
		hero.setSize(400, 420);
		BufferedImage image = new BufferedImage(400, 420, BufferedImage.TYPE_INT_RGB);
		hero.paint(image.getGraphics());
		Vector categories = new Vector();
		for (int c = 0; c < 7; c++) categories.add(new Vector()); // nobody measured in any
		hero.setDataSet(categories, new int[7]);
		hero.paint(image.getGraphics());
		new xAxisPanel(8, 48).setScoreLabels(new Object[] { "0", "1" });
		new yAxisPanel(7, 50, 370).setScoreLabels(new Object[] { " 12" });
	}

	/** The template that matches a visitor's record. */
	private static ExhibitorWrapper record(String scanCode) {
		// Only the scan ID is set; JavaSpaces treats the null fields of a template as wildcards.
		ExhibitorWrapper template = new ExhibitorWrapper();
		template.exhibitorScanID = scanCode;
		return template;
	}

	/** Presses, in each round, the first of the buttons shown and enabled, until the activity ends. */
	private static void play(Callable<Boolean> done, AbstractButton... buttons) throws Exception {
		// Allows two minutes for the activity to end. The done check and each button's state are
		// read on the event thread, with a 200 ms pause between rounds.
		long end = System.currentTimeMillis() + 120000;
		while (!onEdt(done)) {
			if (System.currentTimeMillis() > end) throw new AssertionError("activity did not end");
			for (AbstractButton b : buttons) {
				if (onEdt(() -> b.isShowing() && b.isEnabled())) {
					press(b);
					break;
				}
			}
			Thread.sleep(200);
		}
	}

	private static void scan(String code) throws Exception {
		// Each character goes to the key handler on the event thread as a KEY_PRESSED event with
		// the character in keyChar and VK_UNDEFINED as key code. The trailing newline is sent as
		// Enter.
		for (char c : (code + "\n").toCharArray()) {
			SwingUtilities.invokeAndWait(() -> frame.kkh.keyPressed(new KeyEvent(frame, KeyEvent.KEY_PRESSED, 0, 0,
					c == '\n' ? KeyEvent.VK_ENTER : KeyEvent.VK_UNDEFINED, c)));
		}
	}
}
