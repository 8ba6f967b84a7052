/*
 * Groups a list of TopicExamType entries under a title and a jeepType int. The list is stored as
 * passed, and it is null until setDataList runs.
 */
package com.dalvalia.onemsoffice.model.topic;

import java.util.List;

public class ListTopicExamType {
    private List<TopicExamType> dataList;
    private int jeepType;
    private String title;

    public List<TopicExamType> getDataList() {
        return dataList;
    }

    public int getJeepType() {
        return jeepType;
    }

    public String getTitle() {
        return title;
    }

    public void setDataList(List<TopicExamType> dataList) {
        this.dataList = dataList;
    }

    public void setJeepType(int jeepType) {
        this.jeepType = jeepType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
