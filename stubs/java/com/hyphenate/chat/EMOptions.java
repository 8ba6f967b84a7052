// Stand-in for Hyphenate chat's EMOptions: the client's settings; the in-process chat of this stand-in needs none.
package com.hyphenate.chat;

public class EMOptions {
}
