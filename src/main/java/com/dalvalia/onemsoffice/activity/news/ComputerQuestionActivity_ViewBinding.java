/*
 * Binds the activity's downloadRecycle field to the RecyclerView with id download_recycle and
 * releases it again in unbind.
 */
package com.dalvalia.onemsoffice.activity.news;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class ComputerQuestionActivity_ViewBinding implements Unbinder {
  private ComputerQuestionActivity target;

  @UiThread
  public ComputerQuestionActivity_ViewBinding(ComputerQuestionActivity target) {
    // With no source view given, the lookup searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComputerQuestionActivity_ViewBinding(ComputerQuestionActivity target, View source) {
    this.target = target;

    target.downloadRecycle = Utils.findRequiredViewAsType(source, R.id.download_recycle, "field 'downloadRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComputerQuestionActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.downloadRecycle = null;
  }
}
