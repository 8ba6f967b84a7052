/*
 * Holds no data, so receivers can tell it apart only by its type.
 */
package com.dalvalia.onemsoffice.model.eventbus;

public class PsModulePause {

    public PsModulePause() {
    }
}
