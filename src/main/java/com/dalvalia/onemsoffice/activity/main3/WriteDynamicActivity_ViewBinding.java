/*
 * Connects the write-dynamic screen's header title, publish button, text box and nine-photo layout
 * to the activity's fields, and sends taps on the publish and back views to onViewClicked. unbind
 * clears both. Lookups throw if a view is missing or of another type, so binding must come after
 * setContentView.
 */
package com.dalvalia.onemsoffice.activity.main3;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.dalvalia.onemsoffice.R;

public class WriteDynamicActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws instead of clearing again.
   */
  private WriteDynamicActivity target;

  /**
   * The publish view is kept here as well as in the activity field, so unbind can still remove its
   * listener after that field is nulled.
   */
  private View viewHeadEdit;

  private View viewHeadBack;

  @UiThread
  public WriteDynamicActivity_ViewBinding(WriteDynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteDynamicActivity_ViewBinding(final WriteDynamicActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.head_edit, "field 'headEdit' and method 'onViewClicked'");
    target.headEdit = Utils.castView(view, R.id.head_edit, "field 'headEdit'", TextView.class);
    viewHeadEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editDynamic = Utils.findRequiredViewAsType(source, R.id.edit_dynamic, "field 'editDynamic'", EditText.class);
    target.addPhotos = Utils.findRequiredViewAsType(source, R.id.add_photos, "field 'addPhotos'", BGASortableNinePhotoLayout.class);
    // The back view gets only a click listener, and the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    viewHeadBack = view;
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
    WriteDynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.headEdit = null;
    target.editDynamic = null;
    target.addPhotos = null;

    // Listeners are removed before the references are dropped, releasing the anonymous listeners
    // that capture the activity.
    viewHeadEdit.setOnClickListener(null);
    viewHeadEdit = null;
    viewHeadBack.setOnClickListener(null);
    viewHeadBack = null;
  }
}
