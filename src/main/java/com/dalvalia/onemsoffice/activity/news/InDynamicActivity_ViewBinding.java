/*
 * Connects the activity's views to its fields and click handler: four views are looked up by id,
 * and the publish and back views get listeners that call onViewClicked. unbind reverses this by
 * clearing the fields and listeners, and it can succeed only once.
 */
package com.dalvalia.onemsoffice.activity.news;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.dalvalia.onemsoffice.R;

public class InDynamicActivity_ViewBinding implements Unbinder {
  private InDynamicActivity target;

  private View publishedView;
  private View backView;

  @UiThread
  public InDynamicActivity_ViewBinding(InDynamicActivity target) {
    // With no root view given, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InDynamicActivity_ViewBinding(final InDynamicActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The publish view is both stored in a field and wired to onViewClicked; the debouncing
    // listener drops a click that arrives before the previous one has been handled.
    view = Utils.findRequiredView(source, R.id.published, "field 'published' and method 'onViewClicked'");
    target.published = Utils.castView(view, R.id.published, "field 'published'", LinearLayout.class);
    publishedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editDynamic = Utils.findRequiredViewAsType(source, R.id.edit_dynamic, "field 'editDynamic'", EditText.class);
    target.addPhotos = Utils.findRequiredViewAsType(source, R.id.add_photos, "field 'addPhotos'", BGASortableNinePhotoLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InDynamicActivity target = this.target;
    // A second call throws, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.published = null;
    target.editDynamic = null;
    target.addPhotos = null;

    // Listeners are removed from the views kept at bind time so they no longer hold the activity.
    publishedView.setOnClickListener(null);
    publishedView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
