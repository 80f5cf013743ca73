package com.sun.jini.example.books;

/**
 * A request for bids that names the book by its ISBN too.
 */
public class FullRFB extends RFB {
    /**
     * As a template, a null ISBN matches any value.
     */
    public String isbn;
}
