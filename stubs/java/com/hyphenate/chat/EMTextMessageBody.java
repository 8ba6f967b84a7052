// Stand-in for Hyphenate chat's EMTextMessageBody: the text of a message.
package com.hyphenate.chat;

public class EMTextMessageBody {

    private final String message;

    EMTextMessageBody(String message) {
        this.message = message;
    }

    /** txt:"the text": five characters before the text and one after it, the form callers cut the text out of. */
    @Override
    public String toString() {
        return "txt:\"" + message + "\"";
    }
}
