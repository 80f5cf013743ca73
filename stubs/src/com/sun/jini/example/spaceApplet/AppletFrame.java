// Stand-in for the applet viewer that hosts the JavaSpaces book example's participants: opens one
// in a frame (init, start), with the RMI registry the participants meet in (made here when this
// machine has none on port 1099).
//   bin/measureme com.sun.jini.example.spaceApplet.AppletFrame [applet class]
package com.sun.jini.example.spaceApplet;

import java.applet.Applet;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.ExportException;

public class AppletFrame {

	public static void main(String[] args) throws Exception {
		open(args.length > 0 ? args[0] : "com.sun.jini.example.books.BookSeller");
	}

	public static Applet open(String appletClass) throws Exception {
		try {
			LocateRegistry.createRegistry(Registry.REGISTRY_PORT);
		} catch (ExportException alreadyThere) {
		}
		final Applet applet = (Applet) Class.forName(appletClass).getDeclaredConstructor().newInstance();
		final Frame frame = new Frame(appletClass.substring(appletClass.lastIndexOf('.') + 1));
		applet.init();
		frame.add(applet);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				applet.stop();
				applet.destroy();
				frame.dispose();
			}
		});
		frame.pack();
		frame.setVisible(true);
		applet.start();
		return applet;
	}
}
