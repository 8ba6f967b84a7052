/*
 * One event class for three kinds of change, picked by constructor: a comment count at a list
 * position, a like state and count at a position, or a full reload. Fields the chosen constructor
 * does not set keep false or 0, so a receiver must test isRefreshComments, isRefreshLike and
 * isRefreshDynamic first; reading getPosition on a reload event gives 0, which is also a valid
 * first position.
 */
package com.dalvalia.onemsoffice.model.dynamic;

/**
 * Posted when a post's comments or like changed, or the post list must reload.
 */
public class RefreshDynamic {
    private boolean refreshComments;
    /**
     * Shared by the comment and like constructors; unset, it is 0.
     */
    private int position;
    private int commentsNum;
    private boolean refreshLike;
    private int likeNum;
    private boolean likeState;
    private boolean refreshDynamic;

    public RefreshDynamic(boolean refreshComments, int position, int commentsNum) {
        this.refreshComments = refreshComments;
        this.position = position;
        this.commentsNum = commentsNum;
    }

    public RefreshDynamic(boolean refreshLike, int position, int likeNum, boolean likeState) {
        this.refreshLike = refreshLike;
        this.position = position;
        this.likeNum = likeNum;
        this.likeState = likeState;
    }

    /**
     * Sets only the reload flag; every other field stays false or 0.
     */
    public RefreshDynamic(boolean refreshDynamic) {
        this.refreshDynamic = refreshDynamic;
    }

    public boolean isRefreshComments() {
        return refreshComments;
    }

    public int getPosition() {
        return position;
    }

    public int getCommentsNum() {
        return commentsNum;
    }

    public boolean isRefreshLike() {
        return refreshLike;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public boolean isLikeState() {
        return likeState;
    }

    public boolean isRefreshDynamic() {
        return refreshDynamic;
    }
}
