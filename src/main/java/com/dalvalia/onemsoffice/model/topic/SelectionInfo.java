/*
 * Describes one answer option for display: its text, an image status, a mode and a font-size flag.
 * The class is Serializable.
 */
package com.dalvalia.onemsoffice.model.topic;

import java.io.Serializable;

public class SelectionInfo implements Serializable {
    private String selection;//选项
    private int imgStatus;
    private int mode;//模式
    private boolean isSettingFontSize;


    public int getImgStatus() {
        return imgStatus;
    }

    public int getMode() {
        return mode;
    }

    public String getSelection() {
        return selection;
    }

    public boolean isSettingFontSize() {
        return isSettingFontSize;
    }

    public void setImgStatus(int imgStatus) {
        this.imgStatus = imgStatus;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    /**
     * Named setSettingFontSize, to pair with the isSettingFontSize getter under the bean naming
     * convention for a boolean field called isX.
     */
    public void setSettingFontSize(boolean settingFontSize) {
        isSettingFontSize = settingFontSize;
    }

    /**
     * This is the only constructor, so every instance needs a selection, an imgStatus and a mode.
     * isSettingFontSize starts false until setSettingFontSize is called.
     */
    public SelectionInfo(String selection, int imgStatus, int mode) {
        this.selection = selection;
        this.imgStatus = imgStatus;
        this.mode = mode;
    }
}
