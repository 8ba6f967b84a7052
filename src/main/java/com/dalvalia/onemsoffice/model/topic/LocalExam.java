/*
 * Extends TopicExam with per-option display state for one question: a selectPos array, a list of
 * SelectionInfo entries and an image status. The class is marked Serializable. The full
 * constructor passes every question field up to TopicExam and keeps only the option list here.
 */
package com.dalvalia.onemsoffice.model.topic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LocalExam extends TopicExam implements Serializable {
    /**
     * Starts as eight zeros. getSelectPos returns the array itself, so writes made through it
     * change this object, and setSelectPos replaces the whole array.
     */
    private Integer[] selectPos = {0, 0, 0, 0, 0, 0, 0,0};//每个选项的位置
    private List<SelectionInfo> selectionInfos = new ArrayList<>();
    /**
     * Starts at 0 and is separate from each SelectionInfo's own imgStatus; nothing here keeps the
     * two in step.
     */
    private int ImgStatus = 0;

    public int getImgStatus() {
        return ImgStatus;
    }

    public Integer[] getSelectPos() {
        return selectPos;
    }

    public List<SelectionInfo> getSelectionInfos() {
        return selectionInfos;
    }

    public void setImgStatus(int imgStatus) {
        ImgStatus = imgStatus;
    }

    public void setSelectPos(Integer[] selectPos) {
        this.selectPos = selectPos;
    }

    public void setSelectionInfos(List<SelectionInfo> selectionInfos) {
        this.selectionInfos = selectionInfos;
    }

    public LocalExam(Long id, String title, String selection, String desc, String answer, int title_type, int num, int isError, String errorTime, int isCollect, String collectTime, int practiceTimes, int errorCount, String note, int correctCount, String level, List<SelectionInfo> selectionInfos, String img, int type, String descImg, Integer jingXuan) {
        // This constructor takes level after correctCount, but it passes level to TopicExam right
        // after answer, which is where TopicExam's constructor expects it.
        super(id, title, selection, desc, answer, level, title_type, num, isError, errorTime, isCollect, collectTime, practiceTimes, errorCount, note, correctCount, img, type, descImg, jingXuan);
        this.selectionInfos = selectionInfos;
    }

    /**
     * Leaves selectPos as eight zeros and selectionInfos as an empty list, while every inherited
     * field keeps its default.
     */
    public LocalExam() {
    }
}
