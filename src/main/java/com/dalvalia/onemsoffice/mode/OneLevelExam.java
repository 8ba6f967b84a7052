/*
 * A mutable, Serializable record of one stored question whose fifteen fields map one-to-one onto
 * constructor parameters in declaration order, each with a plain getter and setter and no checks
 * or conversion. The no-argument constructor leaves numbers at 0 and strings and id null. Exam
 * extends it and passes the same fifteen values through super, so reordering parameters here must
 * be matched there.
 */
package com.dalvalia.onemsoffice.mode;

import java.io.Serializable;

/**
 * One question of the older question screens (table ONE_LEVEL_EXAM), with its practice,
 * wrong, collect and note state. selection holds the options as a JSON array.
 */
public class OneLevelExam implements Serializable {
    /**
     * Boxed Long, so null is possible, for example after the no-argument constructor.
     */
    private Long id;
    private String title;
    /**
     * The options as one JSON array string, not parsed here; Exam keeps the parsed SelectionInfo
     * list separately.
     */
    private String selection;
    private String desc;
    private String answer;
    /**
     * The question type number; OneCumpterType rows use this same value as their id.
     */
    private int title_type;
    private int num;
    /**
     * Wrong and collect state are ints rather than booleans, each paired with a time kept as a
     * plain string (errorTime, collectTime), not a Date.
     */
    private int isError;
    private String errorTime;
    private int isCollect;
    private String collectTime;
    /**
     * practiceTimes, errorCount and correctCount are independent counters; nothing here keeps them
     * consistent, so callers update them together.
     */
    private int practiceTimes;
    private int errorCount;
    private String note;
    private int correctCount;

    /**
     * Assigns each argument to the field of the same name with no validation; Exam's constructor
     * forwards its first fifteen arguments here in this order.
     */
    public OneLevelExam(Long id, String title, String selection, String desc, String answer, int title_type, int num, int isError, String errorTime, int isCollect, String collectTime, int practiceTimes, int errorCount, String note, int correctCount) {
        this.id = id;
        this.title = title;
        this.selection = selection;
        this.desc = desc;
        this.answer = answer;
        this.title_type = title_type;
        this.num = num;
        this.isError = isError;
        this.errorTime = errorTime;
        this.isCollect = isCollect;
        this.collectTime = collectTime;
        this.practiceTimes = practiceTimes;
        this.errorCount = errorCount;
        this.note = note;
        this.correctCount = correctCount;
    }

    /**
     * For building an instance field by field through the setters; id and strings start null, ints
     * 0.
     */
    public OneLevelExam() {
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSelection() {
        return selection;
    }

    public String getDesc() {
        return desc;
    }

    public String getAnswer() {
        return answer;
    }

    public int getTitle_type() {
        return title_type;
    }

    public int getNum() {
        return num;
    }

    public int getIsError() {
        return isError;
    }

    public String getErrorTime() {
        return errorTime;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public int getPracticeTimes() {
        return practiceTimes;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public String getNote() {
        return note;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    /**
     * Setters store the value as given with no checks; setId(null) is allowed.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setTitle_type(int title_type) {
        this.title_type = title_type;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setIsError(int isError) {
        this.isError = isError;
    }

    public void setErrorTime(String errorTime) {
        this.errorTime = errorTime;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

    public void setPracticeTimes(int practiceTimes) {
        this.practiceTimes = practiceTimes;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }
}
