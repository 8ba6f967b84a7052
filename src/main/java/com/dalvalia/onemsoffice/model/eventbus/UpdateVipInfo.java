/*
 * Wraps a single update flag; there is no no-argument constructor, so callers must supply it.
 */
package com.dalvalia.onemsoffice.model.eventbus;

/**
 * 是否刷新用户信息
 */

public class UpdateVipInfo {
    private boolean isUpdate;

    public UpdateVipInfo(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }
}
