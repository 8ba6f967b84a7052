/*
 * Implements MultiItemEntity so a multi-type adapter can pick a layout from getItemType, with a
 * grid span and an optional ReceiveBean carried alongside.
 */
package com.dalvalia.onemsoffice.mode;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the receive page's grid: its item type, the grid span it takes, and for exam-set rows
 * the texts to show.
 */
public class MyMultiItemEntity implements MultiItemEntity {
    private int itemType;
    private int size;
    /**
     * Stays null for rows built with the two-argument constructor, so getObject is only meaningful
     * for rows given a ReceiveBean.
     */
    private ReceiveBean object;

    public MyMultiItemEntity(int itemType, int size) {
        this.itemType = itemType;
        this.size = size;
    }

    public MyMultiItemEntity(int itemType, int size, ReceiveBean object) {
        this.itemType = itemType;
        this.size = size;
        this.object = object;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSize() {
        return size;
    }

    public ReceiveBean getObject() {
        return object;
    }
}
