/*
 * Groups a titled list of ChildBean entries with a selection flag, so a caller can keep one
 * heading and its children together and toggle isSelect. The constructor stores the given list
 * reference directly without copying it, so later changes to that list show through getChildBeans.
 */
package com.dalvalia.onemsoffice.model.main1;

import java.util.List;

public class FreeVideoCourse {

    public FreeVideoCourse(String title, List<ChildBean> childBeans,boolean isSelect) {
        this.title = title;
        this.childBeans = childBeans;
        this.isSelect=isSelect;
    }

    private String title;
    private boolean isSelect;
    private List<ChildBean> childBeans;


    public List<ChildBean> getChildBeans() {
        return childBeans;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setChildBeans(List<ChildBean> childBeans) {
        this.childBeans = childBeans;
    }

    /**
     * Only the flag changes here; the title and children stay as they are.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class ChildBean {

        /**
         * Each child carries a title and an int type, both set at construction and replaceable
         * later through setters.
         */
        public ChildBean(String title, int type) {
            this.title = title;
            this.type = type;
        }

        private String title;
        private int type;

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

}
