package com.sun.jini.example.books;

import net.jini.entry.AbstractEntry;

/**
 * This is what goes on the wire.
 */
public class RFB extends AbstractEntry {
    /**
     * Fields are public object types, so a null field matches anything in a space template.
     */
    public Integer orderNumber;
    public String title;
    public Integer count;
}
