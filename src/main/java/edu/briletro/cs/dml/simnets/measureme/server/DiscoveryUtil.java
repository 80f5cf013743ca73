package edu.briletro.cs.dml.simnets.measureme.server;

import edu.briletro.cs.dml.simnets.measureme.MeasureMeGlobal;

import java.io.IOException;
import java.net.MalformedURLException;
import java.rmi.RMISecurityManager;
import java.util.Vector;

import net.jini.core.discovery.LookupLocator;
import net.jini.core.lookup.ServiceRegistrar;
import net.jini.discovery.DiscoveryEvent;
import net.jini.discovery.DiscoveryListener;
import net.jini.discovery.LookupDiscovery;

/**
 *
 * This a utility class for performing Jini Discovery.
 * 
 * It includes two methods for multicast discovery:
 *	1) discoverOne - for discovering one lookup service
 *	2) discoverAll - for discoverin all lookup services
 * And one method for unicast discovery:
 *	a) locate - for locating a specific lookup service 
 *
 */
public class DiscoveryUtil {

  private static final boolean DEBUG = true;
  final private static long DEFAULT_TIMEOUT = 10000; /* maximum amount of time to wait for multicast discovery (ms) */
  final private static String[] DEFAULT_GROUPS = LookupDiscovery.ALL_GROUPS;

  /**
   * These fields are shared by every call on this instance and by its listeners. Concurrent calls
   * on one instance overwrite each other's results.
   */
  Vector registrars = null;
  ServiceRegistrar registrar = null;
  Object lock = new Object();

  /**
   * Returns information about the first lookup service discoverOne
   *
   *@excecption JiniUtilException  if a communication error occurs
   */
  public ServiceRegistrar discoverOne() throws JiniUtilException {
	return discoverOne(DEFAULT_GROUPS, DEFAULT_TIMEOUT);
  }

  /**
   * Returns information about the first lookup service discovered that 
   * supports the specified 'groups'
   *
   *@param groups names of all members groups of a desired lookup service
   *@excecption JiniUtilException if a communication error occurs 
   */
  public ServiceRegistrar discoverOne(String[] groups) throws JiniUtilException {
	return discoverOne(groups, DEFAULT_TIMEOUT);
  }

  /** 
   * Returns information about the first lookup service discovered that 
   * supports the specified 'groups'
   *
   *@param groups names of all members groups of a desired lookup service
   *@param timeout maximum time to wait for discovery (ms)
   *@excecption JiniUtilException if a communication error occurs
   */
  public ServiceRegistrar discoverOne(String[] groups, long timeout) throws JiniUtilException {

	LookupDiscovery disco = null;
	try {
	  /* create lookup disvocery object */
	  disco = new LookupDiscovery(groups);
	} catch (IOException e) {
	  e.printStackTrace();
	  throw new JiniUtilException("problem during discovery");
	}

	registrars = new Vector();
	registrar = null;


	// The listener runs on a discovery thread, and may fire before the wait below starts.
	disco.addDiscoveryListener(new DiscoveryListener() {
		public void discovered(DiscoveryEvent e) {
		  ServiceRegistrar[] newregs = (ServiceRegistrar[])e.getRegistrars();
		  if (newregs.length > 0) {
			// Only the first registrar of an event is kept, and a later event overwrites it.
			registrar = newregs[0];
			/* a service registrar was discovered - notifiy anyone waiting */
			synchronized(lock) {
			  lock.notify();
			}
		  }
		}

		public void discarded(DiscoveryEvent e) {
		  ServiceRegistrar[] newregs = (ServiceRegistrar[])e.getRegistrars();
		  for (int i=0; i<newregs.length; i++) {
			// Reference comparison; only the exact registrar object kept earlier is cleared.
			if (registrar==newregs[i]) {
			  registrar=null;
			}
		  }
		}

	  });

	try {
	  /* wait for a discovery event to occur, or for the timout */
	  synchronized(lock) {
		// Checking first means a discovery that already happened does not cost the full timeout.
		if (registrar == null)
		  lock.wait(timeout);
	  }
	} catch (InterruptedException e) {
	  // An interrupt is swallowed, and the method returns whatever was found so far, possibly
	  // null.
	  e.printStackTrace();
	}
	// Terminating stops discovery so no later event changes the result.
	disco.terminate();    
	/* returns null if no lookups are discovered within given timeout */
	return registrar;

  }

  /** 
   * Returns a Registrar for the lookup given its a unicast url
   *
   *@param host host name or address of the lookup service
   */
  public ServiceRegistrar locate(String host) throws JiniUtilException {

	LookupLocator lookup = null;
	try {
	  /* used unicast discovery to locate the given host/ip */
	  lookup = new LookupLocator("jini://"+host);
	} catch (MalformedURLException e) {
	  e.printStackTrace();
	  throw new JiniUtilException("invalid hostname: "+host);
	}
	try {
	  // Blocks on a network round trip to the named host.
	  return lookup.getRegistrar();
	} catch (ClassNotFoundException e) {
	  e.printStackTrace();
	  throw new JiniUtilException("problem during discovery");
	} catch (IOException e) {
	  e.printStackTrace();
	  throw new JiniUtilException("problem during discovery");      
	}
  }
  
  /**
   * Returns discovered lookup services (LUSs)
   */
  public Vector discoverAll() throws JiniUtilException {
	return discoverAll(DEFAULT_GROUPS, DEFAULT_TIMEOUT);
  }

  /**
   * Returns discovered lookup services (LUSs) that match the specified groups
   * Uses the default timeout
   */
  public Vector discoverAll(String[] groups) throws JiniUtilException {
	return discoverAll(groups, DEFAULT_TIMEOUT);
  }


  /**
   * Returns discovered lookup services (LUSs) that match the specified groups
   *
   *@param groups names of all members groups of a desired lookup service
   *@param timeout maximum time to wait for discovery
   */
  public Vector discoverAll(String[] groups, long timeout) throws JiniUtilException {

	LookupDiscovery disco = null;
	try {
	  disco = new LookupDiscovery(groups);
	} catch(IOException e) {
	  e.printStackTrace();
	  throw new JiniUtilException("problem during discovery");
	}

	registrars = new Vector();
	disco.addDiscoveryListener(new DiscoveryListener() {
		public void discovered(DiscoveryEvent e) {
		  ServiceRegistrar[] newregs = (ServiceRegistrar[])e.getRegistrars();
		  for(int i=0; i<newregs.length; i++) registrars.add(newregs[i]);
		}

		public void discarded(DiscoveryEvent e) {
		  ServiceRegistrar[] newregs = (ServiceRegistrar[])e.getRegistrars();
		  for(int i=0; i<newregs.length; i++) registrars.remove(newregs[i]);
		}
	  });
	try {
	  // Always waits the full timeout, 10000 ms by default, even if registrars arrive early.
	  Thread.currentThread().sleep(timeout);
	} catch(InterruptedException e) {
	  e.printStackTrace();
	}
	disco.terminate();
	return registrars;
  }
  
  /**
   * Main method for testing
   */
  public static void main(String[] args) throws Exception {
	// init runs before MeasureMeGlobal.ipAddress is read below.
	MeasureMeGlobal.init();
	// RMI needs a security manager to load the downloaded registrar proxy.
	System.setSecurityManager(new RMISecurityManager());
	DiscoveryUtil d = new DiscoveryUtil();
	ServiceRegistrar sr = null;

	System.out.println("Unicast Discovery");
	System.out.println("-----------------");
	sr = d.locate(MeasureMeGlobal.ipAddress);
	if (sr != null) {
	  System.out.println("Got registrar: " + sr.toString());
	}

	System.out.println();
	System.out.println("Multicast Discovery");
	System.out.println("-------------------");
	System.out.println("discoverOne");
	sr = d.discoverOne();
	if (sr != null)
	  System.out.println("Got registrar: " + sr.toString());

	System.out.println("discoverAll");
	Vector v = d.discoverAll();
	for (int i = 0; i < v.size(); i++)
	  if (v.elementAt(i) != null) {
		System.out.println("Got registrar: " + v.elementAt(i).toString());
	  }
  }

}
