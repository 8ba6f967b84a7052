/*
 * Holds one entry with a title string, a number string, an int difficulty and an int type. It can
 * nest further entries of the same class in dataList, forming a tree of any depth. The three
 * constructors fill different subsets, and none of them sets both type and dataList.
 */
package com.dalvalia.onemsoffice.model.main1;

import java.util.List;

public class ProjectPractice {

    /**
     * dataList is null unless the third constructor or setDataList supplies it, so code walking
     * the children must treat null as no children.
     */
    private List<ProjectPractice> dataList;
    private String titleStr;
    private String numStr;
    private int difficulty;
    private int type;

    /**
     * type stays 0 and dataList stays null with this form.
     */
    public ProjectPractice(String titleStr, String numStr, int difficulty) {
        this.titleStr = titleStr;
        this.numStr = numStr;
        this.difficulty = difficulty;
    }

    public ProjectPractice(String titleStr, String numStr, int difficulty, int type) {
        this.titleStr = titleStr;
        this.numStr = numStr;
        this.difficulty = difficulty;
        this.type = type;
    }

    /**
     * type stays 0 here, so call setType afterwards if a nested group needs a type.
     */
    public ProjectPractice(String titleStr, String numStr, int difficulty, List<ProjectPractice> dataList) {
        this.titleStr = titleStr;
        this.numStr = numStr;
        this.difficulty = difficulty;
        this.dataList = dataList;
    }

    public List<ProjectPractice> getDataList() {
        return dataList;
    }

    public void setDataList(List<ProjectPractice> dataList) {
        this.dataList = dataList;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public String getNumStr() {
        return numStr;
    }

    public String getTitleStr() {
        return titleStr;
    }

    public int getType() { return type; }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public void setNumStr(String numStr) {
        this.numStr = numStr;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public void setType(int type) {this.type = type; }

}
