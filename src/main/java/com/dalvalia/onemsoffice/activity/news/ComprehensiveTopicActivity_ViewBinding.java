/*
 * Binds tvTitle and recycleComprehensive on ComprehensiveTopicActivity and routes clicks on back
 * to its onViewClicked, keeping the back view so unbind can detach the listener. unbind can run
 * only once on each instance.
 */
package com.dalvalia.onemsoffice.activity.news;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class ComprehensiveTopicActivity_ViewBinding implements Unbinder {
  private ComprehensiveTopicActivity target;

  private View backView;

  @UiThread
  public ComprehensiveTopicActivity_ViewBinding(ComprehensiveTopicActivity target) {
    // Needs setContentView to have run, since lookups start from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComprehensiveTopicActivity_ViewBinding(final ComprehensiveTopicActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException if either id is missing or holds a different class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.recycleComprehensive = Utils.findRequiredViewAsType(source, R.id.recycle_comprehensive, "field 'recycleComprehensive'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity's onViewClicked takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComprehensiveTopicActivity target = this.target;
    // A repeat unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recycleComprehensive = null;

    // Detaching the listener releases the activity that the anonymous listener captured.
    backView.setOnClickListener(null);
    backView = null;
  }
}
