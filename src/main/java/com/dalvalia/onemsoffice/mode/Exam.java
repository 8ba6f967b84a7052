/*
 * Extends OneLevelExam with state used while answering: the parsed SelectionInfo options and an
 * eight-slot array of pick flags. The constructor hands the fifteen stored fields straight to the
 * superclass and keeps the option list as given.
 */
package com.dalvalia.onemsoffice.mode;

import com.dalvalia.onemsoffice.model.topic.SelectionInfo;

import java.io.Serializable;
import java.util.List;

/**
 * A question of the older question screens while it is answered: the stored row plus its options
 * and the picked positions (one flag per option, 0 when not picked).
 */
public class Exam extends OneLevelExam implements Serializable {
    /**
     * Eight slots, each 0 until picked; getSelectPos hands out this array itself, so writes
     * through it change this exam's state.
     */
    private Integer[] selectPos = {0, 0, 0, 0, 0, 0, 0, 0};
    private List<SelectionInfo> selectionInfos;

    public Exam(Long id, String title, String selection, String desc, String answer, int title_type, int num, int isError, String errorTime, int isCollect, String collectTime, int practiceTimes, int errorCount, String note, int correctCount, List<SelectionInfo> selectionInfos) {
        super(id, title, selection, desc, answer, title_type, num, isError, errorTime, isCollect, collectTime, practiceTimes, errorCount, note, correctCount);
        this.selectionInfos = selectionInfos;
    }

    public Integer[] getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(Integer[] selectPos) {
        this.selectPos = selectPos;
    }

    public List<SelectionInfo> getSelectionInfos() {
        return selectionInfos;
    }
}
