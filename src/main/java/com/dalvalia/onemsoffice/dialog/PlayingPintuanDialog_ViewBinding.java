/*
 * Binds PlayingPintuanDialog's RecyclerView field and routes its close button through a debouncing
 * listener to onViewClicked. unbind nulls the list field, detaches the listener and throws if
 * repeated.
 */
package com.dalvalia.onemsoffice.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class PlayingPintuanDialog_ViewBinding implements Unbinder {
  private PlayingPintuanDialog target;

  private View viewClose;

  @UiThread
  public PlayingPintuanDialog_ViewBinding(PlayingPintuanDialog target) {
    // Searches the decor view, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayingPintuanDialog_ViewBinding(final PlayingPintuanDialog target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing or the view is not a RecyclerView.
    target.dialogPlayPintuanList = Utils.findRequiredViewAsType(source, R.id.dialogPlayPintuanList, "field 'dialogPlayPintuanList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dialogPlayPintuanClose, "method 'onViewClicked'");
    viewClose = view;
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
    PlayingPintuanDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog's list reference is null and must not be used.
    target.dialogPlayPintuanList = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
