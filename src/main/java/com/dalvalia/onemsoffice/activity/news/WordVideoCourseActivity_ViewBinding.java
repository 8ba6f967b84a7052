/*
 * Binds the course screen's pager, tab indicator, header image, title and two layout containers
 * into the activity's fields, and sends clicks on back, consult, edit-evaluation and
 * add-study-group to its onViewClicked. Each lookup is required, so the activity's layout must
 * already contain every id when the constructor runs. Unbind clears those fields and detaches the
 * four listeners, and it throws if called a second time.
 */
package com.dalvalia.onemsoffice.activity.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WordVideoCourseActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null to detect a repeated call.
   */
  private WordVideoCourseActivity target;

  private View viewBack;

  private View viewConsult;

  private View viewEditEvaluation;

  private View viewAddStudyGroup;

  @UiThread
  public WordVideoCourseActivity_ViewBinding(WordVideoCourseActivity target) {
    // Delegates with the decor view as the search root, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordVideoCourseActivity_ViewBinding(final WordVideoCourseActivity target, View source) {
    this.target = target;

    View view;
    // The typed lookup throws if the id is absent or the view is not a ViewPager2, and the field
    // name appears in the message.
    target.vpTwo = Utils.findRequiredViewAsType(source, R.id.vp_two, "field 'vpTwo'", ViewPager2.class);
    target.titleIndicator = Utils.findRequiredViewAsType(source, R.id.title_indicator, "field 'titleIndicator'", MagicIndicator.class);
    target.topImage = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'topImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.linerBuy = Utils.findRequiredViewAsType(source, R.id.liner_buy, "field 'linerBuy'", LinearLayout.class);
    target.linerEditEvaluation = Utils.findRequiredViewAsType(source, R.id.liner_edit_evaluation, "field 'linerEditEvaluation'", LinearLayout.class);
    // The four clickable views have no activity field; they are held only here so unbind can
    // detach their listeners.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // Each debounced listener passes the tapped view on, and the activity picks its action by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.consult, "method 'onViewClicked'");
    viewConsult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_evaluation, "method 'onViewClicked'");
    viewEditEvaluation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_study_group, "method 'onViewClicked'");
    viewAddStudyGroup = view;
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
    WordVideoCourseActivity target = this.target;
    // A second call fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpTwo = null;
    target.titleIndicator = null;
    target.topImage = null;
    target.title = null;
    target.linerBuy = null;
    target.linerEditEvaluation = null;

    // Removing each listener drops the activity reference that the anonymous listener captured.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConsult.setOnClickListener(null);
    viewConsult = null;
    viewEditEvaluation.setOnClickListener(null);
    viewEditEvaluation = null;
    viewAddStudyGroup.setOnClickListener(null);
    viewAddStudyGroup = null;
  }
}
