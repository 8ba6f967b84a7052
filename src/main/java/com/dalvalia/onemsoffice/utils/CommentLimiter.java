/*
 * Counts calls in memory for the life of the process and runs the given action on each call once
 * the stored limit is reached.
 */
package com.dalvalia.onemsoffice.utils;

/**
 * Counts the questions a user without the course turns over; once the free allowance the server
 * set ("topicLimitTimes") is used up, every further turn runs the given action (log-in or purchase
 * prompt).
 */
public class CommentLimiter {

    private static CommentLimiter instance;
    private int count;

    private CommentLimiter() {
    }

    public static synchronized CommentLimiter getInstance() {
        if (instance == null) {
            instance = new CommentLimiter();
        }
        return instance;
    }

    public void recordComment(Runnable onLimit) {
        // With a stored limit of 3, the third call and every later one run onLimit; a limit of 0
        // or none never does, though count still grows. Nothing here resets count.
        count++;
        int limit = MmkvStore.getInt("topicLimitTimes", 0);
        if (limit > 0 && count >= limit && onLimit != null) {
            onLimit.run();
        }
    }
}
