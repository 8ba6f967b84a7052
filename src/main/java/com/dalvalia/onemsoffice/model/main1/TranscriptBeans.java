/*
 * Holds a summary of results: a completion string, three ints for maxScore, num and average, and a
 * list of HistoryAchievementBean entries. Each entry has a creation time string and int isPass,
 * score and time values. maxScore, num and average are never computed from the list here, so they
 * can disagree with it unless the caller keeps them in step.
 */
package com.dalvalia.onemsoffice.model.main1;

import java.util.List;

public class TranscriptBeans {

    /**
     * degreeCompletion is text, not a number, so any percentage arithmetic must parse it first.
     */
    private String degreeCompletion;
    private int maxScore;
    private int num;
    /**
     * average is an int, so a fractional mean must already be reduced before setAverage. For
     * scores 90 and 85, the integer division (90 + 85) / 2 gives 87, not 87.5.
     */
    private int average;
    private List<HistoryAchievementBean> historyAchievement;

    public String getDegreeCompletion() {
        return degreeCompletion;
    }

    public void setDegreeCompletion(String degreeCompletion) {
        this.degreeCompletion = degreeCompletion;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(int maxScore) {
        this.maxScore = maxScore;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getAverage() {
        return average;
    }

    public void setAverage(int average) {
        this.average = average;
    }

    public List<HistoryAchievementBean> getHistoryAchievement() {
        return historyAchievement;
    }

    public void setHistoryAchievement(List<HistoryAchievementBean> historyAchievement) {
        this.historyAchievement = historyAchievement;
    }

    public static class HistoryAchievementBean {

        private String createTime;
        /**
         * isPass is kept as its own int; nothing here ties it to score, so the two can disagree.
         */
        private int isPass;
        private int score;
        private int time;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getIsPass() {
            return isPass;
        }

        public void setIsPass(int isPass) {
            this.isPass = isPass;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }
}
