/*
 * Binds MyUserInfoActivity's views and its three click targets with Butter Knife. The constructor
 * finds six required views in the source view (the decor view by default) and assigns them to the
 * activity's fields. It sends clicks on the back, sex and copy rows through debouncing listeners
 * to the single onViewClicked, which switches on the view id. unbind clears the fields and
 * listeners, and can succeed only once.
 */
package com.dalvalia.onemsoffice.activity.main4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("ALL")
public class MyUserInfoActivity_ViewBinding implements Unbinder {
  private MyUserInfoActivity target;

  private View headBackView;

  private View linerSexView;

  private View rlCopyView;

  @UiThread
  public MyUserInfoActivity_ViewBinding(MyUserInfoActivity target) {
    // Uses the decor view, so the layout must already be set with setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyUserInfoActivity_ViewBinding(final MyUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if its id is missing from the layout or the view is not of the stated
    // type.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.id = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'id'", TextView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.introduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'introduction'", TextView.class);
    // The three rows are kept in fields only so that unbind can detach their listeners later.
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    headBackView = view;
    // The debouncing listener ignores clicks that come too close after one another, so a double
    // tap opens the sex dialog or copies the id only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liner_sex, "method 'onViewClicked'");
    linerSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_copy, "method 'onViewClicked'");
    rlCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyUserInfoActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.head = null;
    target.id = null;
    target.nickname = null;
    target.sex = null;
    target.introduction = null;

    // Detaching the listeners stops them from calling onViewClicked on an activity whose fields
    // are already null.
    headBackView.setOnClickListener(null);
    headBackView = null;
    linerSexView.setOnClickListener(null);
    linerSexView = null;
    rlCopyView.setOnClickListener(null);
    rlCopyView = null;
  }
}
