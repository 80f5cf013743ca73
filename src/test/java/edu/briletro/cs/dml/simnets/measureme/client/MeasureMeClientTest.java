/*
 * Runs the Height station as a visitor would meet it. Tests a through bb share one client and
 * window and run in name order. A Robot supplies real focus and keystrokes, and touches are
 * synthetic mouse events. Setup starts the query observer and the station-availability server,
 * then sets the runOption property before the client is built. Test b follows a whole visit
 * through the avatar, age, place and gender panels, measuring through the simulator window each
 * time, and then checks the record written back to the space. Test c builds a separate Hang Time
 * window from its saved parameters.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static edu.briletro.cs.dml.simnets.measureme.Swing.onEdt;
import static edu.briletro.cs.dml.simnets.measureme.Swing.press;
import static edu.briletro.cs.dml.simnets.measureme.Swing.waitFor;

import edu.briletro.cs.dml.mapthing.GraphicHotSpot;
import edu.briletro.cs.dml.simnets.measureme.TestServices;
import edu.briletro.cs.dml.simnets.measureme.devices.DeviceFailureException;
import edu.briletro.cs.dml.simnets.measureme.devices.DeviceProxy;
import edu.briletro.cs.dml.simnets.measureme.devices.SimulatorWindow;
import edu.briletro.cs.dml.simnets.measureme.server.ExhibitScoreInfo;
import edu.briletro.cs.dml.simnets.measureme.server.Exhibitor;
import edu.briletro.cs.dml.simnets.measureme.server.ExhibitorWrapper;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.SwingUtilities;

import net.jini.core.lease.Lease;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * C1-C7: the Height station, started from its folder (the tests' working directory) with its
 * simulator, and a visitor's whole visit through its panels as a visitor would make it; C6b: the
 * Hang Time station's window and its weight popup.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MeasureMeClientTest {
	private static MeasureMeClient client;
	private static MeasureMeFrame frame;
	private static Robot robot;

	@BeforeClass
	public static void startStation() throws Exception {
		// Returns only once the availability server has its queue, so the station starts with the
		// proxy's services answering in the space.
		TestServices.stationsAvailable();
		System.setProperty("runOption", "2");
		client = new MeasureMeClient();
		frame = client.mainGui;
		robot = new Robot();
		// Each generated mouse or key event is followed by a 40 ms pause.
		robot.setAutoDelay(40);
	}

	@Test
	public void a_stationStartsWithItsSettingsScoresAndIntro() throws Exception {
		assertEquals("Height", client.stationName);
		assertEquals(11, client.stationIDCode);
		assertEquals(100, client.stationAgeScores.size());
		assertTrue(client.countyCodes.containsKey("Leon"));
		assertTrue(client.myDeviceProxy instanceof edu.briletro.cs.dml.simnets.measureme.devices.HeightDeviceProxy);
		waitFor(() -> frame.introPanel.isShowing());
	}

	@Test
	public void b_visitFromScanToLogOffKeepsDemographicsAndBestScore() throws Exception {
		Exhibitor returning = new Exhibitor("4321"); // was here an hour ago, measured nothing
		ExhibitScoreInfo firstVisit = new ExhibitScoreInfo((short) 11);
		firstVisit.setFirstVisitTime(new Date(System.currentTimeMillis() - 3600000));
		returning.addExhibitScoreInfo(firstVisit);
		// Logs in a returning visitor whose only score entry holds a first visit an hour ago.
		TestServices.space().write(new ExhibitorWrapper(returning), null, Lease.FOREVER);
		waitFor(() -> frame.introPanel.isShowing());
		scan("4321");
		waitFor(() -> frame.chooseAvatarPanel1.isShowing());
		// Picking the Boy avatar is what later yields guide character 1.
		click(hotSpot(frame.chooseAvatarPanel1, "Boy"));
		waitFor(() -> frame.ageGridPanel1.isShowing());
		press(frame.ageGridPanel1.upBn1); // 0 1 -> 1 1
		press(frame.ageGridPanel1.doneBn);
		// The first measurement is 60 inches. The score label must show it within half an inch,
		// and the text must give a share of the age group.
		measure("60");
		assertEquals(60f, Float.parseFloat(frame.displayDataPanel1.scoreLabel.getText()), 0.5f);
		assertTrue(frame.displayDataPanel1.dataDisplayTextLabel.getText().endsWith("% of your age group!"));

		press(frame.displayDataPanel1.yesBn); // measure again: where the visitor lives
		waitFor(() -> frame.oSCWorldPanel1.isShowing());
		for (String place : new String[] { "United States", "Florida", "Leon" }) {
			// Each place's hot spot appears only after the previous choice. showingHotSpot yields
			// null until the spot shows, so waitFor keeps polling and then returns the spot
			// itself.
			Component spot = waitFor(() -> showingHotSpot(frame.oSCWorldPanel1, place));
			click(spot);
		}
		measure("62");

		press(frame.displayDataPanel1.yesBn); // and again: gender
		waitFor(() -> frame.genderPanel1.isShowing());
		click(frame.genderPanel1.transparentImage1);
		measure("59");

		// Declining another measurement leads to the end panel, and the 0000 scan logs the visitor
		// off.
		press(frame.displayDataPanel1.noBn);
		waitFor(() -> frame.endPanel1.isShowing());
		scan("0000");
		waitFor(() -> frame.introPanel.isShowing());

		ExhibitorWrapper template = new ExhibitorWrapper();
		template.exhibitorScanID = "4321";
		ExhibitorWrapper record = (ExhibitorWrapper) TestServices.space().take(template, null, 10000);
		assertNotNull(record);
		Exhibitor visitor = record.getExhibitor();
		// Age 11 comes from the single grid press and guide 1 from the Boy avatar. Country and
		// county are compared through the client's own code tables.
		assertEquals(11, visitor.getAge());
		assertEquals(1, visitor.getGuideCharacterID());
		assertEquals(client.countryCodes.get("United States"), Integer.valueOf(visitor.getCountryCode()));
		assertEquals("Florida", visitor.getState());
		assertEquals(client.countyCodes.get("Leon"), Integer.valueOf(visitor.getCountyCode()));
		assertEquals('M', visitor.getGender());
		// Of the measurements 60, 62 and 59, the record keeps the internal value of the best, 62,
		// within 1.
		assertEquals(new HeightValueMap().getInternalValue(62f).shortValue(), visitor.getScoreInfo((short) 11).getScore(), 1);
		// The earlier first-visit time survives the new visit, and a last-visit time has been set.
		assertEquals(firstVisit.getFirstVisitTime(), visitor.getScoreInfo((short) 11).getFirstVisitTime());
		assertTrue(visitor.getScoreInfo((short) 11).getLastVisitTime() != -1);
	}

	@Test
	public void bb_aFailedMeasurementIsNotScoredAndTheInstructionsShowAgain() throws Exception {
		scan("4322");
		waitFor(() -> frame.chooseAvatarPanel1.isShowing());
		click(hotSpot(frame.chooseAvatarPanel1, "Boy"));
		waitFor(() -> frame.ageGridPanel1.isShowing());
		press(frame.ageGridPanel1.doneBn);
		waitFor(() -> frame.instructionsPanel1.isShowing());
		// The real device is kept so the finally block can restore it for later use.
		DeviceProxy height = client.myDeviceProxy;
		boolean[] measured = { false };
		client.myDeviceProxy = new DeviceProxy() { // the device fails while measuring
			public void propertyChange(java.beans.PropertyChangeEvent e) { }
			public Object measure() throws DeviceFailureException {
				measured[0] = true;
				throw new DeviceFailureException("no readings");
			}
		};
		try {
			click(frame.instructionsPanel1);
			waitFor(() -> measured[0] && frame.instructionsPanel1.isShowing());
			// A failed measurement leaves the score at -1 and brings the instructions back instead
			// of a result.
			assertEquals(-1, client.currentExhibitor.getScoreInfo((short) 11).getScore());
		} finally {
			client.myDeviceProxy = height;
		}
		scan("0000");
		waitFor(() -> frame.introPanel.isShowing());
	}

	@Test(timeout = 60000)
	public void c_hangTimeResultOffersTheWeightAndAScanOverTheOfferReachesTheStation() throws Exception {
		StationParameters params;
		// Read from the Hang Time station's folder, next to the working directory.
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream("../HangTime/stationparams.ser"))) {
			params = (StationParameters) in.readObject();
		}
		MeasureMeFrame hangTime = new MeasureMeFrame(params, new AvatarInformation());
		List<String> leaving = new ArrayList<String>();
		hangTime.addClientLeavesStationListener(e -> leaving.add("leaves"));
		SwingUtilities.invokeAndWait(() -> hangTime.setVisible(true));
		HangTimeWeightPopup popup = hangTime.htPopup;
		// An all-zero histogram of 256 bins: nobody is in the age group.
		Short[] ages = new Short[256];
		Arrays.fill(ages, (short) 0);

		// A weight of 90 lb must appear as 90.0 lb and 40.8 kg, since 90 × 0.4536 ≈ 40.82.
		hangTime.setWeight(90f);
		hangTime.showResults(ages, (short) 100, (short) 11);
		waitFor(() -> popup.isShowing() && hangTime.displayDataPanel1.yesBn.isShowing());
		assertEquals("90.0", popup.lbsValueLabel.getText());
		assertEquals("40.8", popup.kgsValueLabel.getText());
		press(popup.yesBn);
		// After yes the popup still shows the weight; only finished hides it.
		assertTrue(onEdt(() -> popup.lbsValueLabel.isShowing()));
		press(popup.finishedBn);
		waitFor(() -> !popup.isShowing());

		focus(hangTime); // the station's window has the focus when the offer shows again
		hangTime.showResults(ages, (short) 100, (short) 11);
		// When the offer shows again, it must take the focus from the station's window.
		waitFor(() -> popup.isFocused());
		// Keys typed into the popup must still reach the station. The leave listener fires exactly
		// once and the popup closes.
		type("0000\n");
		waitFor(() -> leaving.size() == 1);
		assertFalse(onEdt(() -> popup.isShowing()));
		SwingUtilities.invokeAndWait(hangTime::dispose);
	}

	/** The operator enters the height, the visitor touches the instructions, the result shows. */
	private void measure(String inches) throws Exception {
		// The height is entered in the simulator window found by its title before the touch that
		// starts the measurement.
		waitFor(() -> frame.instructionsPanel1.isShowing());
		SimulatorWindow.enter("Height Device Simulator", inches);
		click(frame.instructionsPanel1);
		waitFor(() -> frame.displayDataPanel1.isShowing());
	}

	/** The scanner types into the station's window, whatever has the focus there. */
	private void scan(String code) throws Exception {
		focus(frame);
		type(code + "\n");
	}

	/** Without a window manager, a click gives a window the focus. */
	private static void focus(MeasureMeFrame station) throws Exception {
		// Clicks inside the content pane with the Robot, then waits until the window reports the
		// focus.
		Point p = onEdt(() -> station.getContentPane().getLocationOnScreen());
		robot.mouseMove(p.x + 780, p.y + 580);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		waitFor(() -> station.isFocused());
	}

	private static void type(String keys) {
		for (char c : keys.toCharArray()) {
			// Digits map to VK_0 through VK_9 by their offset from '0'; only digits and newline
			// are expected.
			int key = c == '\n' ? KeyEvent.VK_ENTER : KeyEvent.VK_0 + (c - '0');
			robot.keyPress(key);
			robot.keyRelease(key);
		}
		// Waits until the event queue has handled the keys before returning.
		robot.waitForIdle();
	}

	static void click(Component c) throws Exception {
		// Dispatches press, release and click at (5,5) with a click count of 1, each on the event
		// thread and straight to the component, so no focus or pointer position is needed.
		for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED }) {
			SwingUtilities.invokeAndWait(() -> c.dispatchEvent(
					new MouseEvent(c, id, System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
		}
	}

	static GraphicHotSpot hotSpot(Container in, String name) {
		// Searches depth first in component order and returns the first hot spot with that display
		// name, or null if there is none.
		for (Component c : in.getComponents()) {
			if (c instanceof GraphicHotSpot && name.equals(((GraphicHotSpot) c).getDisplayName())) return (GraphicHotSpot) c;
			if (c instanceof Container) {
				GraphicHotSpot found = hotSpot((Container) c, name);
				if (found != null) return found;
			}
		}
		return null;
	}

	private static GraphicHotSpot showingHotSpot(Container in, String name) {
		GraphicHotSpot spot = hotSpot(in, name);
		return spot != null && spot.isShowing() ? spot : null;
	}
}
