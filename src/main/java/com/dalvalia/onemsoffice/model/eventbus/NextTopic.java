/*
 * Carries two independent booleans, a next-mode flag and a right flag; the constructor requires
 * both, and each has its own setter.
 */
package com.dalvalia.onemsoffice.model.eventbus;

/**
 * 做题模式下一题的点击事件
 */
public class NextTopic {
    private boolean isNextMode;
    private boolean isRight;

    public NextTopic(boolean isNextMode, boolean isRight) {
        this.isNextMode = isNextMode;
        this.isRight = isRight;
    }

    public boolean isNextMode() {
        return isNextMode;
    }

    public boolean isRight() {
        return isRight;
    }

    public void setNextMode(boolean nextMode) {
        isNextMode = nextMode;
    }

    public void setRight(boolean right) {
        isRight = right;
    }
}
