/*
 * Holds no fields, so it conveys meaning only through its type.
 */
package com.dalvalia.onemsoffice.model.eventbus;

public class GoToPs {
    public GoToPs() {
    }
}
