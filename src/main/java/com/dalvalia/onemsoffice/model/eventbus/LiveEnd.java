/*
 * Holds one boolean live state, which the constructor sets and setLiveState can change.
 */
package com.dalvalia.onemsoffice.model.eventbus;

public class LiveEnd {
    private boolean liveState;
    public LiveEnd(boolean liveState) {
        this.liveState = liveState;
    }

    public boolean isLiveState() {
        return liveState;
    }

    public void setLiveState(boolean liveState) {
        this.liveState = liveState;
    }
}
