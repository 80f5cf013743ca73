/*
 * Talks to the DB proxy only through the space. A QueryReplyRequest goes in, and the answer comes
 * back as QueryResults carrying the same reply ID. Visitor records are filed by the nightly update
 * run and then checked by reading the database directly. One test runs the update against a space
 * that fails mid-run. Setup starts the single query observer shared by the JVM.
 */
package edu.briletro.cs.dml.simnets.measureme.dbase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import edu.briletro.cs.dml.simnets.measureme.TestServices;
import edu.briletro.cs.dml.simnets.measureme.server.ExhibitScoreInfo;
import edu.briletro.cs.dml.simnets.measureme.server.Exhibitor;
import edu.briletro.cs.dml.simnets.measureme.server.ExhibitorWrapper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Hashtable;

import net.jini.core.lease.Lease;
import net.jini.space.JavaSpace;

import org.junit.BeforeClass;
import org.junit.Test;

/** B1, B3-B6: the DB proxy answering requests put in the space, and filing visitors' records. */
public class DatabaseSideTest {
	private static JavaSpace space;

	@BeforeClass
	public static void startProxy() throws Exception {
		TestServices.dbProxy();
		space = TestServices.space();
	}

	/**
	 * The template holds only the reply ID. take waits up to 20 s and removes the answer, and a
	 * missing answer fails the test with the query's text.
	 */
	private static QueryResults ask(String sql, String replyTo, boolean expectResults) throws Exception {
		space.write(new QueryReplyRequest(sql, replyTo, expectResults), null, Lease.FOREVER);
		QueryResults template = new QueryResults();
		template.setReplyToID(replyTo);
		QueryResults results = (QueryResults) space.take(template, null, 20000);
		assertNotNull("no answer to " + sql, results);
		return results;
	}

	@Test
	public void proxyAnswersSelectsUpdatesAndErrorsAndPublishesTheCodes() throws Exception {
		// Fifteen exhibit names come back ordered by code. getColumn counts columns from 1, so
		// column 2 is exhibitcode and its fifteenth entry is 15.
		ResultHolder rh = ask("select exhibitname, exhibitcode from exhibitnames order by exhibitcode", "test-select", true).getResults();
		assertEquals(15, rh.getRowCount());
		assertEquals(2, rh.getColumnCount());
		assertEquals("Balance", rh.getRow(1).elementAt(0));
		assertEquals(Integer.valueOf(15), rh.getColumn(2).elementAt(14));

		// The update changes nothing, since it sets each code to itself. Without expected results,
		// the reply carries neither results nor an error.
		QueryResults update = ask("update countrytable set countrycode = countrycode where countrycode < 0", "test-update", false);
		assertNull(update.getResults());
		assertNull(update.getError());

		// A failing query comes back as an error text naming the table, not as an exception.
		QueryResults error = ask("select * from nosuchtable", "test-error", true);
		assertTrue(error.getError(), error.getError().contains("nosuchtable"));

		// read, not take, so the published code tables stay in the space for the stations.
		for (String codes : new String[] { "StationIDs", "CountryCodes", "CountyCodes" }) {
			QueryResults template = new QueryResults();
			template.setReplyToID(codes);
			assertNotNull(codes, space.read(template, null, 20000));
		}
	}

	@Test
	public void resultHolderHandsOnArrayColumnsAndEmptyResults() throws Exception {
		// An int2[] column comes back as a Short[]; getColumnNames is indexed from 0.
		ResultHolder rh = ask("select 7 as n, array[1,2,300]::int2[] as a", "test-array", true).getResults();
		assertArrayEquals(new Short[] { 1, 2, 300 }, (Short[]) rh.getColumn(2).elementAt(0));
		assertEquals("a", rh.getColumnNames().elementAt(1));

		ResultHolder empty = ask("select * from exhibitnames where exhibitcode < 0", "test-empty", true).getResults();
		assertEquals(0, empty.getRowCount());
		assertEquals("Empty result", empty.toString());
	}

	@Test
	public void visitorRecordsAreFiledIntoTheDatabaseAndCountedInTheScoreViews() throws Exception {
		Exhibitor visitor = new Exhibitor("7301");
		// A visitor aged 97, gender 'f', county 4, with a score of 120 under code 11.
		visitor.setAge((short) 97);
		visitor.setGender('f');
		visitor.setCountyCode((short) 4);
		ExhibitScoreInfo height = new ExhibitScoreInfo((short) 11);
		height.setScore((short) 120);
		visitor.addExhibitScoreInfo(height);
		space.write(new ExhibitorWrapper(visitor), null, Lease.FOREVER);

		// what the JavaSpaceBrowser lists
		PrintStream out = System.out;
		// The browser prints its listing of the space when built; stdout is captured and restored
		// in the finally block.
		ByteArrayOutputStream listed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(listed, true));
		try {
			new JavaSpaceBrowser();
		} finally {
			System.setOut(out);
		}
		assertTrue(listed.toString(), listed.toString().contains("ExhibitorWrapper 7301"));

		// what "run updates" and the nightly run do
		assertTrue(new NightTimeExhibitorUpdates(space, 24).runUpdates());
		// After a successful run, the record has left the space.
		assertNull(space.readIfExists(new ExhibitorWrapper(visitor), null, JavaSpace.NO_WAIT));

		try (Connection db = TestServices.database()) {
			ResultSet rs = db.createStatement().executeQuery(
					"select age, gender, countycode, stationvalues[41], tycoonscore from exhibitor where id = '7301'");
			// The gender is filed in upper case and the score of 120 lands in stationvalues[41].
			// Tycoon is -901 for a visitor who never played.
			assertTrue(rs.next());
			assertEquals(97, rs.getInt(1));
			assertEquals("F", rs.getString(2));
			assertEquals(4, rs.getInt(3));
			assertEquals(120, rs.getInt(4));
			assertEquals(-901, rs.getInt(5));
		}

		// the station's age-group histogram, as a station asks for it through the proxy
		Hashtable ages = new RequestStationData("Height", space).getStationData(20000);
		// The station's data holds one 256-bin histogram for each of 100 ages. Bin 120 of age 97
		// counts this visitor and bin 121 stays empty.
		assertEquals(100, ages.size());
		Short[] ninetySeven = (Short[]) ages.get(Short.valueOf((short) 97));
		assertEquals(256, ninetySeven.length);
		assertTrue(ninetySeven[120] >= 1);
		assertEquals(0, (int) ninetySeven[121]);
		Short[] gender = (Short[]) ask("select scores from exhibitgendercountyscores where exhibitcode = 11 and gender = 'F' and countycode = 4",
				"test-view", true).getResults().getColumn(1).elementAt(0);
		assertTrue(gender[120] >= 1);
	}

	@Test(timeout = 20000)
	public void nightlyFilingFailsWhenTheSpaceFailsWhileItWaitsForTheAnswers() throws Exception {
		int[] taken = { 0 };
		JavaSpace failing = (JavaSpace) Proxy.newProxyInstance(JavaSpace.class.getClassLoader(), new Class[] { JavaSpace.class },
				(proxy, method, args) -> {
					if (method.getName().equals("takeIfExists")) return taken[0]++ == 0 ? new ExhibitorWrapper(new Exhibitor("7302")) : null;
					if (method.getName().equals("take")) throw new RemoteException("the space is gone");
					return null;
				});
		assertFalse(new NightTimeExhibitorUpdates(failing, 24).runUpdates());
	}

	@Test
	public void dbConnectionTestReachesTheDatabaseOnThisMachine() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			// The tool's printed output is captured; it must show the connection attempt and no
			// connection error.
			DBConnectionTest.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString(), printed.toString().contains("Connecting to DB"));
		assertTrue(printed.toString(), !printed.toString().contains("Error connecting"));
	}
}
