/*
 * Wraps one boolean given at construction; there is no no-argument constructor, so every instance
 * must state the flag explicitly.
 */
package com.dalvalia.onemsoffice.model.eventbus;

/**
 * 通知页面是否刷新评价
 */

public class UpdateEvaluation {
    private boolean isRefreshEvaluation;

    public UpdateEvaluation(boolean isRefreshEvaluation) {
        this.isRefreshEvaluation = isRefreshEvaluation;
    }

    public boolean isRefreshEvaluation() {
        return isRefreshEvaluation;
    }

    public void setRefreshEvaluation(boolean refreshEvaluation) {
        isRefreshEvaluation = refreshEvaluation;
    }
}
