// Stand-in for Sun's JavaSpaces book example support (not served anywhere): an applet laid out
// in a grid bag that finds the JavaSpace and the transaction manager through the lookup service
// on the host named by -DipAddress.
package com.sun.jini.example.spaceApplet;

import java.applet.Applet;
import java.awt.GridBagLayout;
import java.rmi.RMISecurityManager;

import net.jini.core.discovery.LookupLocator;
import net.jini.core.lookup.ServiceRegistrar;
import net.jini.core.lookup.ServiceTemplate;
import net.jini.core.transaction.server.TransactionManager;
import net.jini.space.JavaSpace;

public abstract class SpaceApplet extends Applet {
	private JavaSpace space;
	private TransactionManager mgr;

	/** The participant's kind, shown to the others. */
	public abstract String myType();

	public void init() {
		setLayout(new GridBagLayout());
		if (System.getSecurityManager() == null) System.setSecurityManager(new RMISecurityManager());
		try {
			ServiceRegistrar registrar = new LookupLocator("jini://" + System.getProperty("ipAddress", "localhost")).getRegistrar();
			space = (JavaSpace) registrar.lookup(new ServiceTemplate(null, new Class[] { JavaSpace.class }, null));
			mgr = (TransactionManager) registrar.lookup(new ServiceTemplate(null, new Class[] { TransactionManager.class }, null));
		} catch (Exception e) {
			throw new IllegalStateException("no lookup service at " + System.getProperty("ipAddress", "localhost"), e);
		}
	}

	public JavaSpace space() {
		return space;
	}

	public TransactionManager mgr() {
		return mgr;
	}
}
