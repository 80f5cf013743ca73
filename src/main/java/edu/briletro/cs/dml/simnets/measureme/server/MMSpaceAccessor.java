/*
 * Finds a JavaSpace through a Jini lookup service. It installs a security manager if none exists,
 * locates the registrar at MeasureMeGlobal.ipAddress via DiscoveryUtil, and then looks up any
 * service of type JavaSpace. Each failure prints a message and returns null, so callers must
 * handle a null space.
 */
package edu.briletro.cs.dml.simnets.measureme.server;

import edu.briletro.cs.dml.simnets.measureme.MeasureMeGlobal;

import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;

import net.jini.core.discovery.LookupLocator;
import net.jini.core.lookup.ServiceRegistrar;
import net.jini.core.lookup.ServiceTemplate;
import net.jini.space.JavaSpace;

public class MMSpaceAccessor {
	
	static Class javaSpaceClass;
	
	public static JavaSpace getSpace() {
		
		LookupLocator lookup = null;
		ServiceRegistrar registrar = null;
		
		// RMI class loading downloads remote stubs only when a security manager is installed.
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
			
		
		// The Class is looked up once and cached in the static field. The template built next has
		// no service ID and no attributes, so it matches any registered service implementing
		// JavaSpace.
		Class[] javaSpaceClasses = new Class[]{ 
				javaSpaceClass == null ?
	       	      (javaSpaceClass = classForName("net.jini.space.JavaSpace"))
	       	    : 
	       	      javaSpaceClass												
	        };
		//create a new service template from our array of service types
		ServiceTemplate template = new ServiceTemplate(null, javaSpaceClasses, null);
	

		
		// now find the service
		JavaSpace javaSpace = null;
		try {
			System.out.println("looking up JavaSpace");
			// lookup returns one matching service, or null when none is registered; this method
			// passes that null on.
			javaSpace = (JavaSpace)registrar.lookup(template);
		} catch (RemoteException e) {
			System.out.println(
				"Error finding JavaSpace: " + e.toString());
			return null;
		}
		return javaSpace;
	}

	public static void main(String[] args) {
		MeasureMeGlobal.init();
		
		new MMSpaceAccessor();

		JavaSpace js = getSpace();
		System.out.println("got JavaSpace: " + js.toString());
	}
	
	
	 static Class classForName(String className) {
		 try {
			 return Class.forName(className);
		 } catch (ClassNotFoundException e) {
			 throw new NoClassDefFoundError(e.getMessage());
		 }
	 }
}
