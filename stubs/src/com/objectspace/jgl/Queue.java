// Stand-in for ObjectSpace JGL's Queue (not served anywhere): first in, first out, thread-safe.
package com.objectspace.jgl;

import java.util.LinkedList;

public class Queue implements java.io.Serializable {
	private final LinkedList<Object> items = new LinkedList<Object>();

	public synchronized void push(Object o) {
		items.addLast(o);
	}

	/** The oldest element, removed; null when empty. */
	public synchronized Object pop() {
		return items.isEmpty() ? null : items.removeFirst();
	}

	public synchronized boolean isEmpty() {
		return items.isEmpty();
	}

	public synchronized void clear() {
		items.clear();
	}
}
