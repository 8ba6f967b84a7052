/*
 * Holds no fields, so only the class of an instance carries information.
 */
package com.dalvalia.onemsoffice.model.eventbus;

public class PsModuleResume {

    public PsModuleResume() {
    }

}
