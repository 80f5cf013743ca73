/*
 * Checks a round trip through a running JavaSpace. A wrapped visitor is written with no
 * transaction, read back by a scan-ID template, then taken under a transaction from the project's
 * transaction manager. After the commit, no matching entry may remain. MeasureMeGlobal.init() is
 * called before either accessor is used.
 */
package edu.briletro.cs.dml.simnets.measureme.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import edu.briletro.cs.dml.simnets.measureme.MeasureMeGlobal;

import net.jini.core.lease.Lease;
import net.jini.core.transaction.Transaction;
import net.jini.core.transaction.TransactionFactory;
import net.jini.space.JavaSpace;

import org.junit.Test;

/** S1/B7: the Jini services started by bin/jini-services, found through the project's accessors. */
public class SpaceServicesTest {

	@Test
	public void recordIsWrittenReadAndTakenUnderACommittedTransaction() throws Exception {
		MeasureMeGlobal.init();
		JavaSpace space = MMSpaceAccessor.getSpace();
		assertNotNull(space);
		Exhibitor visitor = new Exhibitor("4711");
		visitor.setAge((short) 11);
		space.write(new ExhibitorWrapper(visitor), null, Lease.FOREVER);

		ExhibitorWrapper template = new ExhibitorWrapper();
		// Template fields left null match anything, so only the scan ID selects the entry.
		template.exhibitorScanID = "4711";
		// read waits up to 5000 ms and leaves the entry in the space, so the take below can still
		// find it.
		ExhibitorWrapper read = (ExhibitorWrapper) space.read(template, null, 5000);
		assertEquals(11, read.getExhibitor().getAge());

		// The transaction's lease is 10000 ms; the take must finish and commit within it.
		Transaction.Created created = TransactionFactory.create(MMTransactionManagerAccessor.getManager(), 10000);
		ExhibitorWrapper taken = (ExhibitorWrapper) space.take(template, created.transaction, 5000);
		assertEquals("4711", taken.getExhibitor().getScanCode());
		created.transaction.commit();
		// NO_WAIT returns null at once when nothing matches, which proves the committed take
		// removed the entry.
		assertNull(space.readIfExists(template, null, JavaSpace.NO_WAIT));
	}
}
