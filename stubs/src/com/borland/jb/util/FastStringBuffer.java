// Stand-in for Borland's com.borland.jb.util.FastStringBuffer (not served anywhere): a string
// buffer whose length can be set back to reuse its start.
package com.borland.jb.util;

public class FastStringBuffer {
	private final StringBuilder buffer;

	public FastStringBuffer(int capacity) {
		buffer = new StringBuilder(capacity);
	}

	public FastStringBuffer append(char c) {
		buffer.append(c);
		return this;
	}

	public FastStringBuffer append(String s) {
		buffer.append(s);
		return this;
	}

	public FastStringBuffer append(FastStringBuffer b) {
		buffer.append(b.buffer);
		return this;
	}

	public int getLength() {
		return buffer.length();
	}

	public void setLength(int length) {
		buffer.setLength(length);
	}

	public String toString() {
		return buffer.toString();
	}
}
