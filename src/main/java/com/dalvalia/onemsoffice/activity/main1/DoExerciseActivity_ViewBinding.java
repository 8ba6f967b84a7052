/*
 * Looks up DoExerciseActivity's views under a root view, stores them on its fields, and sends
 * eight clickable ids to onViewClicked through debouncing listeners. Construction must follow the
 * setting of the layout. unbind nulls the fields and listeners and works only once.
 */
package com.dalvalia.onemsoffice.activity.main1;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

/**
 * Binds DoExerciseActivity's @BindView fields and routes its @OnClick ids to onViewClicked(View).
 */
public class DoExerciseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are gone.
   */
  private DoExerciseActivity target;

  /**
   * In the same order as the ids array; unbind walks it to remove the listeners.
   */
  private View[] clickViews;

  @UiThread
  public DoExerciseActivity_ViewBinding(DoExerciseActivity target) {
    // The root is the decor view, so the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoExerciseActivity_ViewBinding(final DoExerciseActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view class makes the lookup throw, naming the quoted field.
    target.linerMode = Utils.findRequiredViewAsType(source, R.id.liner_mode, "field 'linerMode'", LinearLayout.class);
    target.indexViewpager = Utils.findRequiredViewAsType(source, R.id.index_viewpager, "field 'indexViewpager'", ViewPager.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.relTotal = Utils.findRequiredViewAsType(source, R.id.rel_total, "field 'relTotal'", RelativeLayout.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tvCorrect = Utils.findRequiredViewAsType(source, R.id.tv_correct, "field 'tvCorrect'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.tvPos = Utils.findRequiredViewAsType(source, R.id.tv_pos, "field 'tvPos'", TextView.class);
    target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tvJoin'", TextView.class);
    target.tvTheirPapers = Utils.findRequiredViewAsType(source, R.id.tv_their_papers, "field 'tvTheirPapers'", TextView.class);
    target.answerMode = Utils.findRequiredViewAsType(source, R.id.answer_mode, "field 'answerMode'", TextView.class);
    target.studyMode = Utils.findRequiredViewAsType(source, R.id.study_mode, "field 'studyMode'", TextView.class);
    target.relDelete = Utils.findRequiredViewAsType(source, R.id.rel_delete, "field 'relDelete'", RelativeLayout.class);
    target.mAddStudy = Utils.findRequiredViewAsType(source, R.id.add_study_group, "field 'mAddStudy'", ImageView.class);
    // tv_sheet and head_back are click-only. The other six ids here are also bound as fields, so a
    // tap on tvJoin or relDelete reaches the same onViewClicked.
    int[] ids = {R.id.tv_join, R.id.tv_sheet, R.id.head_back, R.id.answer_mode, R.id.study_mode, R.id.rel_delete,
        R.id.tv_collect, R.id.add_study_group};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      // A new listener per view drops rapid repeat taps and hands the view to onViewClicked, which
      // tells the ids apart.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    DoExerciseActivity target = this.target;
    // Reading and then clearing target makes a repeat call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no view references, so dereferencing these fields afterwards
    // throws a NullPointerException.
    target.linerMode = null;
    target.indexViewpager = null;
    target.noData = null;
    target.relTotal = null;
    target.tvCollect = null;
    target.tvCorrect = null;
    target.tvError = null;
    target.tvPos = null;
    target.tvJoin = null;
    target.tvTheirPapers = null;
    target.answerMode = null;
    target.studyMode = null;
    target.relDelete = null;
    target.mAddStudy = null;

    // Listeners are removed so the views no longer reach the activity.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
