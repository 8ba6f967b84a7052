/*
 * Connects ZhengjianzhaoActivity to its layout: each annotated field is looked up by id in a root
 * view and cast to its declared type, and six views get click listeners that forward to
 * onViewClicked. Views that have listeners are also kept in private fields so that unbind can
 * detach those listeners. unbind clears the activity's fields and these references and may run
 * only once.
 */
package com.dalvalia.onemsoffice.activity.main4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.view.CustomScrollView;
import com.dalvalia.onemsoffice.view.DraggableRectangleView;

import uk.co.senab.photoview.PhotoView;

public class ZhengjianzhaoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call is rejected.
   */
  private ZhengjianzhaoActivity target;

  /**
   * The three colour views are both activity fields and click sources; keeping them here lets
   * unbind remove their listeners after the activity fields are cleared.
   */
  private View viewColorRed;

  private View viewColorBlue;

  private View viewColorWhite;

  private View viewHeadBack;

  private View viewRepeatSelect;

  private View viewSubmit;

  @UiThread
  public ZhengjianzhaoActivity_ViewBinding(ZhengjianzhaoActivity target) {
    // Uses the window's decor view as the root so that any id in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhengjianzhaoActivity_ViewBinding(final ZhengjianzhaoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomScrollView.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.photoviewZhengjianzhao = Utils.findRequiredViewAsType(source, R.id.photoviewZhengjianzhao, "field 'photoviewZhengjianzhao'", PhotoView.class);
    target.ivZhengjianzhaoTop = Utils.findRequiredViewAsType(source, R.id.ivZhengjianzhaoTop, "field 'ivZhengjianzhaoTop'", ImageView.class);
    target.rectViewZhengjianzhao = Utils.findRequiredViewAsType(source, R.id.rectViewZhengjianzhao, "field 'rectViewZhengjianzhao'", DraggableRectangleView.class);
    target.tvZhengjianzhaoRepeatSelect = Utils.findRequiredViewAsType(source, R.id.tvZhengjianzhaoRepeatSelect, "field 'tvZhengjianzhaoRepeatSelect'", TextView.class);
    // Looked up and cast in two steps because the same view is stored in a field and also receives
    // a listener; the message names both uses.
    view = Utils.findRequiredView(source, R.id.ivColorRed, "field 'ivColorRed' and method 'onViewClicked'");
    target.ivColorRed = Utils.castView(view, R.id.ivColorRed, "field 'ivColorRed'", ImageView.class);
    viewColorRed = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled, so a double tap does not save twice or open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivColorBlue, "field 'ivColorBlue' and method 'onViewClicked'");
    target.ivColorBlue = Utils.castView(view, R.id.ivColorBlue, "field 'ivColorBlue'", ImageView.class);
    viewColorBlue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivColorWhite, "field 'ivColorWhite' and method 'onViewClicked'");
    target.ivColorWhite = Utils.castView(view, R.id.ivColorWhite, "field 'ivColorWhite'", ImageView.class);
    viewColorWhite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The back, re-select and submit views have no activity field, only a click listener.
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    viewHeadBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llZhengjianzhaoRepeatSelect, "method 'onViewClicked'");
    viewRepeatSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhengjianzhao_submit, "method 'onViewClicked'");
    viewSubmit = view;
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
    ZhengjianzhaoActivity target = this.target;
    // Guards against double unbinding, since the view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views.
    target.scrollView = null;
    target.headTitle = null;
    target.photoviewZhengjianzhao = null;
    target.ivZhengjianzhaoTop = null;
    target.rectViewZhengjianzhao = null;
    target.tvZhengjianzhaoRepeatSelect = null;
    target.ivColorRed = null;
    target.ivColorBlue = null;
    target.ivColorWhite = null;

    // Removing the listeners also removes the views' references back to the target through the
    // anonymous listeners.
    viewColorRed.setOnClickListener(null);
    viewColorRed = null;
    viewColorBlue.setOnClickListener(null);
    viewColorBlue = null;
    viewColorWhite.setOnClickListener(null);
    viewColorWhite = null;
    viewHeadBack.setOnClickListener(null);
    viewHeadBack = null;
    viewRepeatSelect.setOnClickListener(null);
    viewRepeatSelect = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
