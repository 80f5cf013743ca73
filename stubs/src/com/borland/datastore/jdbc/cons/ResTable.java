// Stand-in for the JDataStore server's bean property descriptions (not served anywhere): a string for each constant
// of ResIndex, at its index, written from the constant's name.
package com.borland.datastore.jdbc.cons;

import com.borland.jb.util.StringArrayResourceBundle;

public class ResTable extends StringArrayResourceBundle {
	private static final String[] theseStrings = {
		"Log status events", // BI_logStatusEvents
		"Report connect error", // BI_reportConnectError
		"Port", // BI_port
		"Report server error", // BI_reportServerError
		"Temp dir", // BI_tempDir
		"Status log dir", // BI_statusLogDir
		"Report connect", // BI_reportConnect
	};

	public ResTable() {
		strings = theseStrings;
	}
}
