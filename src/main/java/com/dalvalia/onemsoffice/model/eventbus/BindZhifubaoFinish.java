/*
 * Carries no data at all, so an instance's only information is its type.
 */
package com.dalvalia.onemsoffice.model.eventbus;

public class BindZhifubaoFinish {

    public BindZhifubaoFinish() {
    }
}
