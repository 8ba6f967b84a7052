// Stand-in for Huawei hmf tasks' OnSuccessListener: hears a task's result.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
