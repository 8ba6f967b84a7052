/*
 * Records one finished exam attempt as an id, a score, the seconds spent and a date stored as a
 * long. The id is a boxed Long and can be null, while the no-argument constructor leaves the other
 * three fields at 0.
 */
package com.dalvalia.onemsoffice.model.topic;

public class ExamRecord {
    private Long id;

    private int fraction;//分数
    private int second;//所用时间，单位秒
    /**
     * A plain long with no unit fixed by this class; the class never converts or formats it.
     */
    private long date;//日期
    public ExamRecord(Long id, int fraction, int second, long date) {
        this.id = id;
        this.fraction = fraction;
        this.second = second;
        this.date = date;
    }
    public ExamRecord() {
    }
    public long getDate() {
        return this.date;
    }
    public int getFraction() {
        return this.fraction;
    }
    public Long getId() {
        return this.id;
    }
    public int getSecond() {
        return this.second;
    }
    public void setDate(long date) {
        this.date = date;
    }
    public void setFraction(int fraction) {
        this.fraction = fraction;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setSecond(int second) {
        this.second = second;
    }

}
