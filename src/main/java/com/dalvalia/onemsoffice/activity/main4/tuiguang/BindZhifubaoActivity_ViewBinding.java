/*
 * Connects BindZhifubaoActivity to its layout: looks up each required view by id, casts it into
 * the activity's fields and gives every clickable view a debouncing listener that forwards to
 * onViewClicked. The view references are kept so that unbind can clear the activity's fields and
 * detach every listener.
 */
package com.dalvalia.onemsoffice.activity.main4.tuiguang;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class BindZhifubaoActivity_ViewBinding implements Unbinder {
  private BindZhifubaoActivity target;

  /**
   * These references exist only so that unbind can remove the click listeners; the activity never
   * sees them.
   */
  private View nameView;

  private View cardView;

  private View accountView;

  private View modifyView;

  private View backView;

  private View submitView;

  @UiThread
  public BindZhifubaoActivity_ViewBinding(BindZhifubaoActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindZhifubaoActivity_ViewBinding(final BindZhifubaoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting this description, if the layout lacks the id; the cast then
    // checks the view type.
    view = Utils.findRequiredView(source, R.id.etBindZhifubaoName, "field 'etBindZhifubaoName' and method 'onViewClicked'");
    target.etBindZhifubaoName = Utils.castView(view, R.id.etBindZhifubaoName, "field 'etBindZhifubaoName'", EditText.class);
    nameView = view;
    // ButterKnife's debouncing listener drops rapid repeated taps before forwarding the click to
    // the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etBindZhifubaoCard, "field 'etBindZhifubaoCard' and method 'onViewClicked'");
    target.etBindZhifubaoCard = Utils.castView(view, R.id.etBindZhifubaoCard, "field 'etBindZhifubaoCard'", EditText.class);
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etBindZhifubaoAccount, "field 'etBindZhifubaoAccount' and method 'onViewClicked'");
    target.etBindZhifubaoAccount = Utils.castView(view, R.id.etBindZhifubaoAccount, "field 'etBindZhifubaoAccount'", EditText.class);
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBindZhifubaoModifyZhifubao, "field 'tvBindZhifubaoModifyZhifubao' and method 'onViewClicked'");
    target.tvBindZhifubaoModifyZhifubao = Utils.castView(view, R.id.tvBindZhifubaoModifyZhifubao, "field 'tvBindZhifubaoModifyZhifubao'", TextView.class);
    modifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title gets a field but no listener, while the back and submit views get listeners but no
    // field.
    target.title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBindZhifubaoSubmit, "method 'onViewClicked'");
    submitView = view;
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
    BindZhifubaoActivity target = this.target;
    // A second call fails fast, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's fields first and then detaches the listeners, so the views no longer
    // reference the activity.
    target.etBindZhifubaoName = null;
    target.etBindZhifubaoCard = null;
    target.etBindZhifubaoAccount = null;
    target.tvBindZhifubaoModifyZhifubao = null;
    target.title = null;

    nameView.setOnClickListener(null);
    nameView = null;
    cardView.setOnClickListener(null);
    cardView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    modifyView.setOnClickListener(null);
    modifyView = null;
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
