package edu.briletro.cs.dml.simnets.measureme.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import edu.briletro.cs.dml.simnets.measureme.MeasureMeGlobal;

import java.beans.PropertyChangeEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/** D1: each kind of simulator through the device and its proxy; D2: the serial path; and their rules. */
public class DevicesTest {
	private Process board;

	/** Starts the stand-in board reading the value on a pseudo-terminal and names its port. */
	private void board(String value) throws Exception {
		board = new ProcessBuilder("python3", new File(System.getProperty("basedir"), "stubs/board/board.py").getAbsolutePath(), value).start();
		System.setProperty("commPort", new BufferedReader(new InputStreamReader(board.getInputStream())).readLine());
		System.setProperty("runOption", "1");
	}

	private DeviceProxy station(String stationName, Device device, DeviceProxy proxy) throws Exception {
		System.setProperty("runOption", "2");
		MeasureMeGlobal.stationName = stationName;
		proxy.setDeviceInterface(device);
		return proxy;
	}

	@After
	public void simulated() {
		System.clearProperty("runOption");
		System.clearProperty("commPort");
		if (board != null) board.destroy();
	}

	@Test
	public void loadCellSimulatorGivesTheEnteredPounds() throws Exception {
		DeviceProxy grip = station("Grip", new GripDevice(), new GripDeviceProxy());
		SimulatorWindow.enter("Grip Strength Device Simulator", "1", "25");
		grip.waitForDeviceMeasure();
		assertEquals(Short.valueOf((short) 25), grip.measure());
	}

	@Test
	public void grayCodeSimulatorGivesThePositionOfTheEnteredLength() throws Exception {
		DeviceProxy handSpan = station("Hand Span", new HandSpanDevice(), new HandSpanDeviceProxy());
		SimulatorWindow.enter("Hand Span Device Simulator", "8");
		handSpan.waitForDeviceMeasure();
		assertEquals(Short.valueOf((short) 128), handSpan.measure()); // (8 - 4) / 0.03125
	}

	@Test
	public void jumpSimulatorGivesReachLessJumpInHalfInches() throws Exception {
		DeviceProxy jump = station("Jump", new JumpDevice(), new JumpDeviceProxy());
		SimulatorWindow.enter("Jump Device Simulator", "15");
		jump.waitForDeviceMeasure();
		assertEquals(Short.valueOf((short) 30), jump.measure());
	}

	@Test
	public void reactionTimeSimulatorGivesTheEnteredTime() throws Exception {
		ReactionTimeDeviceProxy reaction = (ReactionTimeDeviceProxy) station("Reaction Time", new ReactionTimeDevice(), new ReactionTimeDeviceProxy());
		SimulatorWindow.enter("Reaction Time Device Simulator", "700");
		reaction.setMode("Sight");
		reaction.waitForDeviceMeasure();
		assertEquals(Short.valueOf((short) 700), reaction.measure());
	}

	@Test
	public void serialPathReadsTheBoardThroughSerialConnection() throws Exception {
		board("33");
		GripDeviceProxy grip = new GripDeviceProxy();
		grip.setDeviceInterface(new GripDevice());
		grip.waitForDeviceMeasure();
		assertEquals(Short.valueOf((short) 33), grip.measure());
	}

	@Test(timeout = 10000)
	public void grayCodeDeviceLogsInWithItsCodesAndReadsTheBoardsPositionEachTime() throws Exception {
		board("140");
		GrayCodeDeviceProxy armSpan = new GrayCodeDeviceProxy();
		armSpan.setDeviceInterface(new ArmSpanDevice());
		for (int reading = 0; reading < 2; reading++) {
			armSpan.waitForDeviceMeasure();
			assertEquals(Short.valueOf((short) 140), armSpan.measure());
		}
	}

	@Test
	public void deviceOnAPortThatCannotBeOpenedFails() throws Exception {
		System.setProperty("runOption", "1");
		System.setProperty("commPort", "/nonexistent/tty");
		GripDevice grip = new GripDevice();
		assertThrows(DeviceFailureException.class, grip::initialize);
		assertThrows(DeviceFailureException.class, grip::start);
	}

	@Test
	public void oscDeviceFramesBytesIntoThreeByteCommands() throws Exception {
		GripDevice device = new GripDevice();
		station("Grip", device, new GripDeviceProxy());
		List<PropertyChangeEvent> frames = new ArrayList<PropertyChangeEvent>();
		device.propertyChangeListeners = new java.beans.PropertyChangeSupport(device);
		device.propertyChangeListeners.addPropertyChangeListener(frames::add);
		device.callBack("\u0002");
		device.callBack("\u0000\u0000\n\u0001");
		assertEquals(1, frames.size());
		assertEquals("2", device.readFromDevice());
		device.readFromDevice();
		device.readFromDevice();
		device.callBack("\u0007");
		assertEquals(2, frames.size());
		assertEquals("10", device.readFromDevice());
		assertEquals("1", device.readFromDevice());
		assertEquals("7", device.readFromDevice());
	}

	@Test
	public void grayCodeDeviceDecodesDataBytesButNotTheCommandByteAndItsProxyWrapsBelowZero() throws Exception {
		GrayCodeDevice device = new GrayCodeDevice();
		assertEquals(42, device.gray_to_binary(GrayCodeDeviceSimulator.binary_to_gray(42)));
		assertEquals(255, device.gray_to_binary(128));
		device.queue = new com.objectspace.jgl.Queue();
		device.propertyChangeListeners = new java.beans.PropertyChangeSupport(device);
		device.callBack("\u0003\u00c0\u0001");
		assertEquals("3", device.readFromDevice());
		assertEquals("128", device.readFromDevice());
		assertEquals("1", device.readFromDevice());
		GrayCodeDeviceProxy proxy = new GrayCodeDeviceProxy(); // below the calibrated zero the wheel's 256 positions wrap
		proxy.calibrationData = new GrayCodeCalibrationData((short) 10);
		assertEquals(Short.valueOf((short) 251), proxy.applyOffset((short) 5));
	}

	@Test
	public void heightProxyAveragesTheDistancesToTheHead() throws Exception {
		HeightDeviceProxy proxy = new HeightDeviceProxy();
		proxy.deviceInterface = new DeviceInterface() {
			public void initialize() { }
			public void start() {
				for (String meters : new String[] { "1.0", "1.2" }) {
					proxy.propertyChange(new PropertyChangeEvent(this, "devStr", null, meters));
				}
			}
			int read;
			public String readFromDevice() { return read++ == 0 ? "1.0" : "1.2"; }
			public void stop() { }
			public void addDevicePropertyChangeListener(DevicePropertyChangeListener l) { }
			public void removeDevicePropertyChangeListener(DevicePropertyChangeListener l) { }
			public void writeToDevice(String s) { }
			public void writeToDevice(String command, String value) { }
			public Enumeration getProtocolCmds() { return null; }
		};
		assertEquals(39.37f * (3.06f - 1.1f + 0.02f), (Float) proxy.measure(), 0.001f);
	}
}
