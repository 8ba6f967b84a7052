/*
 * One event class for two kinds of change, picked by constructor: the five-argument form reports a
 * like change at a list position, the two-argument form asks for a list reload. Fields the chosen
 * constructor does not set keep their defaults, false or 0, so receivers check isRefreshLike or
 * isRefreshComments before reading the rest.
 */
package com.dalvalia.onemsoffice.model.dynamic;

/**
 * Posted when a comment's like or the comment list changed.
 */
public class RefreshComments {
    private boolean refreshLike;
    private int position;
    private int likeNum;
    private boolean likeState;
    /**
     * Set by both constructors, so it is the one value every event of this type carries.
     */
    private int flag;
    private boolean refreshComments;

    public RefreshComments(boolean refreshLike, int position, int likeNum, boolean likeState, int flag) {
        this.refreshLike = refreshLike;
        this.position = position;
        this.likeNum = likeNum;
        this.likeState = likeState;
        this.flag = flag;
    }

    /**
     * Leaves position, likeNum and likeState at 0 and false.
     */
    public RefreshComments(boolean refreshComments, int flag) {
        this.refreshComments = refreshComments;
        this.flag = flag;
    }

    public boolean isRefreshLike() {
        return refreshLike;
    }

    public int getPosition() {
        return position;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public boolean isLikeState() {
        return likeState;
    }

    public int getFlag() {
        return flag;
    }

    public boolean isRefreshComments() {
        return refreshComments;
    }
}
