/*
 * Connects MyPsPayCourseFragment to its layout. The constructor finds the refresh layout and the
 * list by id in the given root view and assigns them to the fragment's fields, failing if either
 * is absent or of the wrong type. unbind clears both fields and drops the fragment reference.
 */
package com.dalvalia.onemsoffice.fragment.psFragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvalia.onemsoffice.R;

public class MyPsPayCourseFragment_ViewBinding implements Unbinder
{
    private MyPsPayCourseFragment target;

    @UiThread
    public MyPsPayCourseFragment_ViewBinding(MyPsPayCourseFragment target, View source)
    {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycleviewList = Utils.findRequiredViewAsType(source, R.id.recycleviewList, "field 'recycleviewList'", RecyclerView.class);
    }
    @Override
    @CallSuper
    public void unbind()
    {
        MyPsPayCourseFragment target = this.target;
        if (target == null)
        {
            // A second unbind finds target already null and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.refreshLayout = null;
        target.recycleviewList = null;
    }
}
