/*
 * Prints every ExhibitorWrapper entry found in the JavaSpace, using the admin contents() call with
 * a new ExhibitorWrapper as template. The space proxy is cast to Administrable and its admin
 * object to the Outrigger JavaSpaceAdmin, so the casts only succeed against a space that provides
 * that admin interface.
 */
package edu.briletro.cs.dml.simnets.measureme.dbase;

import edu.briletro.cs.dml.simnets.measureme.MeasureMeGlobal;

import com.sun.jini.outrigger.AdminIterator;
import com.sun.jini.outrigger.JavaSpaceAdmin;

import edu.briletro.cs.dml.simnets.measureme.server.ExhibitorWrapper;
import edu.briletro.cs.dml.simnets.measureme.server.MMSpaceAccessor;

import net.jini.admin.Administrable;
import net.jini.core.entry.Entry;
import net.jini.core.transaction.Transaction;
import net.jini.space.JavaSpace;

public class JavaSpaceBrowser {

	public JavaSpaceBrowser()throws Exception
	{
		JavaSpace space = MMSpaceAccessor.getSpace();
		Administrable admin = (Administrable)space;
		JavaSpaceAdmin jsAdmin = (JavaSpaceAdmin) admin.getAdmin();
		
		Entry entry = new ExhibitorWrapper();
	    Transaction transaction = null;
	    // A null transaction reads outside any transaction. next() returns null once the entries
	    // are exhausted, which ends the loop.
	    AdminIterator entries = jsAdmin.contents(entry, transaction);

	    Entry curEntry = null;
	
	    while ( (curEntry = entries.next()) != null )
	       System.out.println(curEntry.toString());
	    
	}

	public static void main(String[] args)throws Exception  {
		MeasureMeGlobal.init();

		JavaSpaceBrowser browser = new JavaSpaceBrowser();

	}

}
