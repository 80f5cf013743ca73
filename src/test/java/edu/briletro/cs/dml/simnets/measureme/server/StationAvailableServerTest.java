/*
 * Starts a StationAvailableServer on the test space and polls its latest station list. First the
 * list must hold 15 stations; then, once a single ExhibitAvailableManager checks in as Height,
 * only that one must remain. waitForStations does the polling for both steps.
 */
package edu.briletro.cs.dml.simnets.measureme.server;

import static org.junit.Assert.assertEquals;

import edu.briletro.cs.dml.simnets.measureme.TestServices;

import java.util.Vector;

import net.jini.space.JavaSpace;

import org.junit.Test;

/** B2: the queue is built from StationIDs; each check drops the stations that did not check in. */
public class StationAvailableServerTest {

	@Test
	public void stationsThatDoNotCheckInBecomeUnavailable() throws Exception {
		TestServices.dbProxy();
		JavaSpace space = TestServices.space();
		StationAvailableServer server = new StationAvailableServer(space, 1000);
		Vector available = waitForStations(server, 15);
		assertEquals(15, available.size());

		ExhibitAvailableManager height = new ExhibitAvailableManager(space, 300, (short) 11);
		available = waitForStations(server, 1);
		assertEquals(1, available.size());
		assertEquals("Height", ((ExhibitAvailableInfo) available.get(0)).getStationName());
		height.stop();
		server.stop();
	}

	/**
	 * Polls every 200 ms for at most 60 s until the list has exactly count entries. On timeout it
	 * returns the last list it saw, so the caller's assertion reports the actual size.
	 */
	private static Vector waitForStations(StationAvailableServer server, int count) throws InterruptedException {
		long end = System.currentTimeMillis() + 60000;
		Vector v = server.getLastActiveStations();
		// A null list counts as not ready yet.
		while ((v == null || v.size() != count) && System.currentTimeMillis() < end) {
			Thread.sleep(200);
			v = server.getLastActiveStations();
		}
		return v;
	}
}
