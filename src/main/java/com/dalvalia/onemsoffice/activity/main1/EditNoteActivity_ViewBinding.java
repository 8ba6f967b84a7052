/*
 * Connects EditNoteActivity's fields and click handling to views in its layout, and unbind undoes
 * that. The constructor fills the two view fields and routes clicks on both buttons to the one
 * onViewClicked, which tells them apart by id. unbind clears the same fields and listeners and may
 * run only once per binding.
 */
package com.dalvalia.onemsoffice.activity.main1;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class EditNoteActivity_ViewBinding implements Unbinder {
  private EditNoteActivity target;

  private View headBackView;

  private View saveView;

  @UiThread
  public EditNoteActivity_ViewBinding(EditNoteActivity target) {
    // Searches from the window's decor view, so this works only after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNoteActivity_ViewBinding(final EditNoteActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or wrong type throws, and the text names the field in the error message.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    headBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on save posts one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNoteActivity target = this.target;
    // target is nulled before clearing, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.etNote = null;

    // Removing the listeners drops the anonymous classes that still hold the activity.
    headBackView.setOnClickListener(null);
    headBackView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
