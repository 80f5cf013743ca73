/*
 * Checks station pieces that work without a running station: value maps, world map callbacks,
 * place decisions, scan codes, the percentage in the result text, histogram painting, and a
 * calibration save that fails. Each test builds its own objects. Only the scan-code test touches
 * shared static state, MeasureMeGlobal.shuttingDown, and it resets that flag first. Art and maps
 * are found through paths relative to the working directory.
 */
package edu.briletro.cs.dml.simnets.measureme.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static edu.briletro.cs.dml.simnets.measureme.Swing.press;
import static edu.briletro.cs.dml.simnets.measureme.Swing.waitFor;

import edu.briletro.cs.dml.mapthing.TheWorldPanel;
import edu.briletro.cs.dml.mapthing.WorldMapCallbackInterface;
import edu.briletro.cs.dml.simnets.measureme.MeasureMeGlobal;
import edu.briletro.cs.dml.simnets.measureme.server.Exhibitor;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** The rules a station rests on: value scales, where a visitor lives, scan codes, the percentile. */
public class StationRulesTest {

	@Test
	public void valueMapsScaleMeasurementsOntoTheInternal0To255() {
		// For height, 30 and 36 both give 0 and 100 gives 255, so values are clamped to the 0 to
		// 255 range; 60 gives 102, and 101 maps back to about 59.67.
		HeightValueMap height = new HeightValueMap();
		assertEquals(102, height.getInternalValue(60f).shortValue());
		assertEquals(0, height.getInternalValue(30f).shortValue());
		assertEquals(0, height.getInternalValue(36f).shortValue());
		assertEquals(255, height.getInternalValue(100f).shortValue());
		assertEquals(59.67f, (Float) height.getActualValue((short) 101), 0.01f);

		// Reaction time 700 and internal 140 map to each other, grip 300 clamps to 255, and hand
		// span internal 128 means 8.0.
		assertEquals(140, new ReactionTimeValueMap().getInternalValue((short) 700).shortValue());
		assertEquals(Short.valueOf((short) 700), new ReactionTimeValueMap().getActualValue((short) 140));
		assertEquals(255, new GripValueMap().getInternalValue((short) 300).shortValue());
		assertEquals(128, new HandSpanValueMap().getInternalValue((short) 128).shortValue());
		assertEquals(8f, (Float) new HandSpanValueMap().getActualValue((short) 128), 0.01f);
		assertEquals(127, new HangTimeValueMap().getInternalValue(new HangTimeValue(0, 179500, 40f)).shortValue());
		assertEquals(255, new BalanceValueMap().getInternalValue(Long.valueOf(61000)).shortValue());
		// For these three maps, the value shown for 101 maps back to exactly 101.
		for (ValueMap map : new ValueMap[] { height, new ArmSpanValueMap(), new JumpValueMap() }) // a shown value maps back
			assertEquals(Short.valueOf((short) 101), map.getInternalValue(map.getActualValue((short) 101)));
	}

	@Test
	public void worldMapReportsEachChoiceOnce() throws Exception {
		List<String> chosen = new ArrayList<String>();
		TheWorldPanel world = new TheWorldPanel(new WorldMapCallbackInterface() {
			public void areaSelected(String area) { chosen.add(area); }
			public void finalAreaSelected(String area) { chosen.add("final " + area); }
		}, new URL("file:../art/maps/"));
		// Africa must be reported as a plain choice and Kenya as the final one, each exactly once.
		for (String area : new String[] { "Africa", "Kenya" }) MeasureMeClientTest.click(MeasureMeClientTest.hotSpot(world, area));
		assertEquals("[Africa, final Kenya]", chosen.toString());
	}

	@Test
	public void placesBecomeCountryThenStateThenCounty() {
		Hashtable countries = new Hashtable();
		countries.put("United States", 1);
		countries.put("Kenya", 2);
		Hashtable counties = new Hashtable();
		counties.put("Leon", 37);
		DemographicDecisions decisions = new DemographicDecisions(null, new AvatarInformation(), countries, counties);

		decisions.currentExhibitor = new Exhibitor("1001");
		// Kenya takes country code 2 from the table, and a place outside the United States gets
		// the state "NO".
		for (String area : new String[] { "Africa", "Kenya" }) decisions.addArea(area);
		assertEquals(2, decisions.currentExhibitor.getCountryCode());
		assertEquals("NO", decisions.currentExhibitor.getState());

		decisions.currentExhibitor = new Exhibitor("1002");
		// Repeating United States does not change the outcome: country 1, Florida, county 37.
		for (String area : new String[] { "United States", "United States", "Florida", "Leon" }) decisions.addArea(area);
		assertEquals(1, decisions.currentExhibitor.getCountryCode());
		assertEquals("Florida", decisions.currentExhibitor.getState());
		assertEquals(37, decisions.currentExhibitor.getCountyCode());
	}

	@Test
	public void scanCodesLogInLogOffAndReachTheAdministration() {
		// The flag is static and this test expects it to turn true, so it starts from false.
		MeasureMeGlobal.shuttingDown = false;
		KeyCodeHandler handler = new KeyCodeHandler(new Frame());
		List<String> events = new ArrayList<String>();
		handler.addClientEntersStationListener(e -> events.add("enters " + e.getSource()));
		handler.addClientLeavesStationListener(e -> events.add("leaves " + e.getSource()));
		handler.addAdminRequestListener(e -> events.add("admin " + e.getSource()));
		// The six scans must yield exactly five events, with sources in order: 1234 enters, 0000
		// makes 1234 leave, 100 reaches the administration, a leave with an empty source comes
		// next, and 114 reaches the administration last. 12345 and x add nothing.
		for (String scan : new String[] { "1234\n", "0000\n", "100\n", "114\n", "12345\n", "x\n" }) {
			for (char c : scan.toCharArray()) {
				handler.keyPressed(new KeyEvent(new Frame(), KeyEvent.KEY_PRESSED, 0, 0,
						c == '\n' ? KeyEvent.VK_ENTER : KeyEvent.VK_UNDEFINED, c));
			}
			if (scan.equals("100\n")) assertFalse(MeasureMeGlobal.shuttingDown); // only the quit code shuts down
		}
		assertEquals("[enters 1234, leaves 1234, admin 100, leaves , admin 114]", events.toString());
		assertTrue(MeasureMeGlobal.shuttingDown);
	}

	@Test
	public void resultShowsTheShareOfTheAgeGroupScoringBelow() throws Exception {
		GuiParameters gp = new GuiParameters();
		gp.addToParameters("baseURL", new URL("file:../art/"));
		// Four people are in the group: one at 10, two at 20, one at 30. Height 30 beats the three
		// at 10 and 20, giving 75%. For reaction time lower is better, so 20 beats only the one at
		// 30, giving 25%.
		Short[] ages = new Short[256];
		java.util.Arrays.fill(ages, (short) 0);
		ages[10] = 1;
		ages[20] = 2;
		ages[30] = 1;

		DisplayDataPanel height = shown(new DisplayDataPanel("Height", gp));
		height.setValueMap(new HeightValueMap());
		height.displayNewDataSet(ages, (short) 30, (short) 11);
		assertTrue(height.dataDisplayTextLabel.getText(), height.dataDisplayTextLabel.getText().contains(" 75% "));

		DisplayDataPanel reaction = shown(new DisplayDataPanel("Reaction Time", gp)); // lower is better
		reaction.setValueMap(new ReactionTimeValueMap());
		reaction.displayNewDataSet(ages, (short) 20, (short) 11);
		assertTrue(reaction.dataDisplayTextLabel.getText(), reaction.dataDisplayTextLabel.getText().contains(" 25% "));
	}

	@Test
	public void histogramPaintsBeforeItsDataAndLabelsItsAxisWhenPainted() {
		CurvePanel curve = new CurvePanel();
		curve.setValueMap(new HeightValueMap());
		curve.setSize(512, 450);
		BufferedImage image = new BufferedImage(512, 450, BufferedImage.TYPE_INT_RGB);
		curve.paint(image.getGraphics());
		Short[] ages = new Short[256];
		java.util.Arrays.fill(ages, (short) 0);
		// The data arrives while the panel is not on screen, yet the next paint must still label
		// the ruler.
		curve.setDataSet(ages, (short) 30); // not yet on screen
		curve.paint(image.getGraphics());
		// The first label is 36.0, the height that the map test above sends to internal 0.
		assertEquals("36.0", ((JLabel) curve.rulerPanel1.scoreLabels.elementAt(0)).getText());
	}

	@Test
	public void calibrationThatCannotBeSavedSaysSoAndStaysOpen() throws Exception {
		// A folder made at the file's path makes the write fail.
		File calibration = new File("C:\\measureme\\greycodecalibration.ser");
		assertTrue(calibration.mkdirs()); // a folder where the file should be: the write fails
		try {
			GreyCodeDeviceCalibrationFrame frame = new GreyCodeDeviceCalibrationFrame(null, "Calibration", false);
			frame.setLowValue(5);
			frame.saveAndQuitButton.setEnabled(true); // as once the low value is entered
			// The dialog is modal, so setVisible would block; invokeLater lets the test go on.
			SwingUtilities.invokeLater(() -> frame.setVisible(true)); // modal
			waitFor(() -> frame.isShowing());
			press(frame.saveAndQuitButton);
			// On failure the dialog reports the error and stays open.
			assertEquals("Error on file write!", frame.instructionsLabel.getText());
			assertTrue(frame.isVisible());
			SwingUtilities.invokeAndWait(frame::dispose);
		} finally {
			// Removes the folder so the path is free again.
			calibration.delete();
		}
	}

	/** The result panel draws its curve on screen, as in the station's window. */
	private static DisplayDataPanel shown(DisplayDataPanel panel) {
		// Puts the panel in an 800 by 600 window and shows it, so it is on screen when the data
		// arrives.
		javax.swing.JFrame window = new javax.swing.JFrame();
		window.getContentPane().add(panel);
		window.setSize(800, 600);
		window.setVisible(true);
		return panel;
	}
}
