/*
 * Wraps a single refresh flag that the constructor requires and setRefresh can overwrite.
 */
package com.dalvalia.onemsoffice.model.eventbus;

public class RefreshDrainage {

    private boolean isRefresh;

    public  RefreshDrainage(boolean isRefresh){
        this.isRefresh=isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
