// Stand-in for Borland's com.borland.jb.io.AsciiInputStream (not served anywhere): reads ASCII lines.
package com.borland.jb.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class AsciiInputStream extends FilterInputStream {
	public AsciiInputStream(InputStream in) {
		super(in);
	}

	/** The next line without its end, or null at the end of the stream. */
	public String readLine() throws IOException {
		StringBuilder line = new StringBuilder();
		int c;
		while ((c = read()) != -1 && c != '\n') {
			if (c != '\r') line.append((char) c);
		}
		return c == -1 && line.length() == 0 ? null : line.toString();
	}
}
