// Stand-in for Hyphenate chat's HyphenateException: a chat call that failed.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    public HyphenateException(String message) {
        super(message);
    }
}
