/*
 * Has no fields, so only the type of an instance carries information.
 */
package com.dalvalia.onemsoffice.model.eventbus;

public class GoToPublicNew {
    public GoToPublicNew() {
    }
}
