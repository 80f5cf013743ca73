package com.sun.jini.example.books;

import com.sun.jini.example.spaceApplet.TimedButton;

/** Push button that asks the seller to request notification. */
class NotifyButton extends TimedButton {
    BookSeller seller;

    NotifyButton(BookSeller s) {
	super("Notify", s);
	seller = s;
    }

    /**
     * Each push hands off to the seller, which makes the notification request.
     */
    public void pushed() { seller.requestNotify(); }
}
