/*
 * Wires ModifyAuthenticationActivity to its layout. The constructor looks up each view under a
 * source view, stores it in the activity's bound field and, for clickable views, sends clicks to
 * the activity's onViewClicked. Each clickable view is also kept in a field here so that unbind
 * can detach its listener. unbind reverses the constructor, nulling the activity's fields and
 * these references, and it can run only once per binding.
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

public class ModifyAuthenticationActivity_ViewBinding implements Unbinder {
  private ModifyAuthenticationActivity target;

  private View viewOldName;

  private View viewOldCard;

  private View viewNewName;

  private View viewNewCard;

  private View viewSubmit;

  private View viewHeadBack;

  @UiThread
  public ModifyAuthenticationActivity_ViewBinding(ModifyAuthenticationActivity target) {
    // Given only an activity, the window's decor view is used as the source, so every id is
    // searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyAuthenticationActivity_ViewBinding(final ModifyAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the given text names what needed the
    // view. castView then checks that the view is an EditText before it is stored.
    view = Utils.findRequiredView(source, R.id.etModifyAuthenticationOldName, "field 'etModifyAuthenticationOldName' and method 'onViewClicked'");
    target.etModifyAuthenticationOldName = Utils.castView(view, R.id.etModifyAuthenticationOldName, "field 'etModifyAuthenticationOldName'", EditText.class);
    viewOldName = view;
    // ButterKnife's debouncing listener drops any click that arrives before the main thread has
    // run the re-enable step it posts after a click. A fast double tap therefore yields a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etModifyAuthenticationOldCard, "field 'etModifyAuthenticationOldCard' and method 'onViewClicked'");
    target.etModifyAuthenticationOldCard = Utils.castView(view, R.id.etModifyAuthenticationOldCard, "field 'etModifyAuthenticationOldCard'", EditText.class);
    viewOldCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etModifyAuthenticationNewName, "field 'etModifyAuthenticationNewName' and method 'onViewClicked'");
    target.etModifyAuthenticationNewName = Utils.castView(view, R.id.etModifyAuthenticationNewName, "field 'etModifyAuthenticationNewName'", EditText.class);
    viewNewName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etModifyAuthenticationNewCard, "field 'etModifyAuthenticationNewCard' and method 'onViewClicked'");
    target.etModifyAuthenticationNewCard = Utils.castView(view, R.id.etModifyAuthenticationNewCard, "field 'etModifyAuthenticationNewCard'", EditText.class);
    viewNewCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvModifyAuthenticationSubmit, "field 'tvModifyAuthenticationSubmit' and method 'onViewClicked'");
    target.tvModifyAuthenticationSubmit = Utils.castView(view, R.id.tvModifyAuthenticationSubmit, "field 'tvModifyAuthenticationSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title has no click handler, and head_back has a handler but no field, so each is bound
    // differently from the views above.
    target.title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    viewHeadBack = view;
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
    ModifyAuthenticationActivity target = this.target;
    // target also serves as the bound flag: a second unbind finds it null and throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etModifyAuthenticationOldName = null;
    target.etModifyAuthenticationOldCard = null;
    target.etModifyAuthenticationNewName = null;
    target.etModifyAuthenticationNewCard = null;
    target.tvModifyAuthenticationSubmit = null;
    target.title = null;

    // Listeners are removed through the views kept here, because the activity's fields were
    // already nulled above.
    viewOldName.setOnClickListener(null);
    viewOldName = null;
    viewOldCard.setOnClickListener(null);
    viewOldCard = null;
    viewNewName.setOnClickListener(null);
    viewNewName = null;
    viewNewCard.setOnClickListener(null);
    viewNewCard = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewHeadBack.setOnClickListener(null);
    viewHeadBack = null;
  }
}
