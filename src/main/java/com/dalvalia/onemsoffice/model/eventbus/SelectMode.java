/*
 * Carries one int fixed at construction; the constructor accepts any int, not only 0 or 1.
 */
package com.dalvalia.onemsoffice.model.eventbus;

/**
 * Posted when the answer mode changes (0 answer, 1 study).
 */
public class SelectMode {
    private int position;

    public SelectMode(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
