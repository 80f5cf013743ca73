/*
 * Finds a Jini TransactionManager by the same steps as the space accessor: install a security
 * manager if one is missing, locate the registrar at MeasureMeGlobal.ipAddress, then run a
 * type-only lookup. A failed locate or a RemoteException prints a message and returns null, and a
 * null result from lookup is also returned as is.
 */
package edu.briletro.cs.dml.simnets.measureme.server;

import edu.briletro.cs.dml.simnets.measureme.MeasureMeGlobal;

import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;

import net.jini.core.discovery.LookupLocator;
import net.jini.core.lookup.ServiceRegistrar;
import net.jini.core.lookup.ServiceTemplate;
import net.jini.core.transaction.server.TransactionManager;

public class MMTransactionManagerAccessor {
	
	static Class transactionManagerClass;
	
	public static TransactionManager getManager() {
		
		LookupLocator lookup = null;
		ServiceRegistrar registrar = null;
		
		// Needed before stubs for the remote manager can be downloaded through RMI class loading.
		if(System.getSecurityManager() == null) {
			System.out.println("setting new security manager");
			System.setSecurityManager(new RMISecurityManager());
		}
	
		
		//get instance of DiscoveryUtil, which
		//is used for locating lookup services.
		DiscoveryUtil d = new DiscoveryUtil();
		
		try {
		//targeted lookup of the registrar by calling locate()
			registrar = d.locate(MeasureMeGlobal.ipAddress);
		}
		catch(JiniUtilException e) {
			e.printStackTrace();
			return null;
		}
			
		
		// Cached in a static field after the first call. The template that follows constrains only
		// the type, so the registrar chooses which matching manager to return.
		Class[] txnManagerClasses = new Class[]{ 
				transactionManagerClass == null ?
	       	      (transactionManagerClass = classForName("net.jini.core.transaction.server.TransactionManager"))
	       	    : 
	       	      transactionManagerClass												
	        };
		//create a new service template from our array of service types
		ServiceTemplate template = new ServiceTemplate(null, txnManagerClasses, null);
	

		
		// now find the service
		TransactionManager txnManager = null;
		try {
			System.out.println("looking up transaction manager");
			// The cast is to the interface, so any registered implementation of TransactionManager
			// is accepted.
			txnManager = (TransactionManager)registrar.lookup(template);
		} catch (RemoteException e) {
			System.out.println(
				"Error finding transaction manager: " + e.toString());
			return null;
		}
		return txnManager;
	}

	public static void main(String[] args) {
		MeasureMeGlobal.init();
		
		new MMTransactionManagerAccessor();

		TransactionManager tm = getManager();
		System.out.println("got transaction manager: " + tm.toString());
	}
	
	
	 /**
	  * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so
	  * callers need no try block.
	  */
	 static Class classForName(String className) {
		 try {
			 return Class.forName(className);
		 } catch (ClassNotFoundException e) {
			 throw new NoClassDefFoundError(e.getMessage());
		 }
	 }
}
