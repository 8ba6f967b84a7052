// Stand-in for Huawei hmf tasks' OnFailureListener: hears why a task failed.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
