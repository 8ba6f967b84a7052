/*
 * Fills DrainageVideoActivity's view fields from a root view and routes ten clickable ids to
 * onViewClicked. unbind clears the fields and listeners and may be called only once.
 */
package com.dalvalia.onemsoffice.activity.main1;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

/**
 * Binds DrainageVideoActivity's @BindView fields and routes its @OnClick ids to onViewClicked(View).
 */
public class DrainageVideoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null to detect a second call.
   */
  private DrainageVideoActivity target;

  /**
   * Parallel to ids; kept only so unbind can detach the listeners.
   */
  private View[] clickViews;

  @UiThread
  public DrainageVideoActivity_ViewBinding(DrainageVideoActivity target) {
    // Delegates with the decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrainageVideoActivity_ViewBinding(final DrainageVideoActivity target, View source) {
    this.target = target;

    target.desc1 = Utils.findRequiredViewAsType(source, R.id.desc1, "field 'desc1'", TextView.class);
    target.desc2 = Utils.findRequiredViewAsType(source, R.id.desc2, "field 'desc2'", TextView.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tvJoin'", TextView.class);
    target.addStudy = Utils.findRequiredViewAsType(source, R.id.add_study_group, "field 'addStudy'", ImageView.class);
    target.videoNumber = Utils.findRequiredViewAsType(source, R.id.video_number, "field 'videoNumber'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.scheduleRecycle = Utils.findRequiredViewAsType(source, R.id.schedule_recycle, "field 'scheduleRecycle'", RecyclerView.class);
    // Field name and id differ here: tvLinianZhenti binds linian_zhenti, and tvKaoqianYati binds
    // kaoqian_yati. Each lookup throws if its view is missing.
    target.tvLinianZhenti = Utils.findRequiredViewAsType(source, R.id.linian_zhenti, "field 'tvLinianZhenti'", TextView.class);
    target.tvKaoqianYati = Utils.findRequiredViewAsType(source, R.id.kaoqian_yati, "field 'tvKaoqianYati'", TextView.class);
    target.llDaoxue = Utils.findRequiredViewAsType(source, R.id.ll_daoxue, "field 'llDaoxue'", LinearLayout.class);
    target.titleDesc = Utils.findRequiredViewAsType(source, R.id.title_desc, "field 'titleDesc'", CheckedTextView.class);
    // share and head_back have no field. The remaining eight ids are fields above as well,
    // including desc1, desc2 and title_desc.
    int[] ids = {R.id.tv_join, R.id.add_study_group, R.id.head_back, R.id.share, R.id.image,
        R.id.linian_zhenti, R.id.kaoqian_yati, R.id.desc1, R.id.desc2, R.id.title_desc};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      // Each listener debounces repeated taps and forwards the tapped view, leaving onViewClicked
      // to branch on its id.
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
    DrainageVideoActivity target = this.target;
    // Fails fast on a repeat call, because target is cleared before any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.desc1 = null;
    target.desc2 = null;
    target.videoTitle = null;
    target.tvJoin = null;
    target.addStudy = null;
    target.videoNumber = null;
    target.image = null;
    target.scheduleRecycle = null;
    target.tvLinianZhenti = null;
    target.tvKaoqianYati = null;
    target.llDaoxue = null;
    target.titleDesc = null;

    // Detaching the listeners stops the views from holding the activity.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
