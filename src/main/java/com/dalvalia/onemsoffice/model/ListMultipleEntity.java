/*
 * Generic MultiItemEntity whose itemType and spanSize are fixed at construction, while the shown
 * object, its index in its group and the noData flag are set afterwards through setters. T is the
 * row payload, so one class serves lists of several payload types.
 */
package com.dalvalia.onemsoffice.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of a multi-type grid list: its item type, the grid span it takes, the object it shows,
 * its index in its group, and whether it stands for an empty group.
 */
public class ListMultipleEntity<T> implements MultiItemEntity {
    private int itemType;
    private int spanSize;
    private T object;
    private int index;
    private boolean noData;

    /**
     * object starts null, index 0 and noData false until set; a row standing for an empty group
     * can set noData and leave object null.
     */
    public ListMultipleEntity(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    /**
     * A multi-type adapter reads this to choose the row layout, while getSpanSize gives the grid
     * columns it covers.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isNoData() {
        return noData;
    }

    public void setNoData(boolean noData) {
        this.noData = noData;
    }
}
