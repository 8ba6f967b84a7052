/*
 * Holds a result made of a hint, a mark, a pass rate, two titles and two lists: one of structured
 * ContentOneListBean rows and one of plain strings. Every field is set through a plain setter with
 * no checks, so each getter returns null until its setter has run. Lists are stored as passed in
 * rather than copied.
 */
package com.dalvalia.onemsoffice.model.passrate;

import java.util.List;

public class PassRateBean {

    private String hint;
    private String mark;
    /**
     * The pass rate is kept as text rather than as a number, so any parsing or formatting is left
     * to callers.
     */
    private String passRate;
    private String titleOne;
    private String titleTwo;
    /**
     * This is the same list object the caller passed to setContentOneList, so later changes the
     * caller makes to it show through getContentOneList.
     */
    private List<ContentOneListBean> contentOneList;
    private List<String> contentTwoList;

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getPassRate() {
        return passRate;
    }

    public void setPassRate(String passRate) {
        this.passRate = passRate;
    }

    public String getTitleOne() {
        return titleOne;
    }

    public void setTitleOne(String titleOne) {
        this.titleOne = titleOne;
    }

    public String getTitleTwo() {
        return titleTwo;
    }

    public void setTitleTwo(String titleTwo) {
        this.titleTwo = titleTwo;
    }

    public List<ContentOneListBean> getContentOneList() {
        return contentOneList;
    }

    public void setContentOneList(List<ContentOneListBean> contentOneList) {
        this.contentOneList = contentOneList;
    }

    public List<String> getContentTwoList() {
        return contentTwoList;
    }

    public void setContentTwoList(List<String> contentTwoList) {
        this.contentTwoList = contentTwoList;
    }

    /**
     * One row of contentOneList: a content text plus a data value and its unit, all held as
     * strings with no conversion.
     */
    public static class ContentOneListBean {

        private String content;

        private String data;

        private String unit;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

}
