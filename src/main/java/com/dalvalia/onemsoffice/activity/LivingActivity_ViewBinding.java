/*
 * Connects views under a root view to LivingActivity's fields and routes six clickable ids to its
 * onViewClicked. The constructor must run after the activity's layout exists, since every lookup
 * is required. unbind reverses both steps and may run only once; the cleared target marks it as
 * done.
 */
package com.dalvalia.onemsoffice.activity;

import android.view.View;
import android.widget.EditText;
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
import com.dalvalia.onemsoffice.view.LiveVideo;
import com.kaisengao.likeview.like.KsgLikeView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds LivingActivity's @BindView fields and routes its @OnClick ids to onViewClicked(View).
 */
public class LivingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which tests it to refuse a second call.
   */
  private LivingActivity target;

  /**
   * Holds the views that were given listeners, in the order of ids, so unbind can detach each one.
   */
  private View[] clickViews;

  @UiThread
  public LivingActivity_ViewBinding(LivingActivity target) {
    // Uses the window's decor view as the root, so the ids may sit anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivingActivity_ViewBinding(final LivingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or its view is not of the given class. The quoted
    // text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'title'", TextView.class);
    target.liveVideo = Utils.findRequiredViewAsType(source, R.id.live_video, "field 'liveVideo'", LiveVideo.class);
    target.liveRecycle = Utils.findRequiredViewAsType(source, R.id.live_recycle, "field 'liveRecycle'", RecyclerView.class);
    target.edChat = Utils.findRequiredViewAsType(source, R.id.ed_chat, "field 'edChat'", EditText.class);
    target.liveView = Utils.findRequiredViewAsType(source, R.id.live_view, "field 'liveView'", KsgLikeView.class);
    target.mLiveConsult = Utils.findRequiredViewAsType(source, R.id.live_consult, "field 'mLiveConsult'", TextView.class);
    target.mLiveCourse = Utils.findRequiredViewAsType(source, R.id.live_course, "field 'mLiveCourse'", ImageView.class);
    target.liveNum = Utils.findRequiredViewAsType(source, R.id.live_num, "field 'liveNum'", TextView.class);
    target.liveTeacherHead = Utils.findRequiredViewAsType(source, R.id.live_teacher_head, "field 'liveTeacherHead'", CircleImageView.class);
    target.liveTeacherName = Utils.findRequiredViewAsType(source, R.id.live_teacher_name, "field 'liveTeacherName'", TextView.class);
    target.liveTeacherDesc = Utils.findRequiredViewAsType(source, R.id.live_teacher_desc, "field 'liveTeacherDesc'", TextView.class);
    target.totalLiner = Utils.findRequiredViewAsType(source, R.id.total_liner, "field 'totalLiner'", LinearLayout.class);
    target.linerSpecial = Utils.findRequiredViewAsType(source, R.id.liner_special, "field 'linerSpecial'", LinearLayout.class);
    target.mTvSend = Utils.findRequiredViewAsType(source, R.id.send, "field 'mTvSend'", TextView.class);
    // head_back, send1 and send2 have no field. live_consult, live_course and send are fields
    // above and also click targets.
    int[] ids = {R.id.head_back, R.id.live_consult, R.id.live_course, R.id.send, R.id.send1, R.id.send2};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      // One listener per view. Each ignores repeated taps in quick succession and passes on the
      // tapped view, whose id tells onViewClicked which control was hit.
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
    // target is cleared before the fields, so a second unbind throws at once instead of touching
    // the activity again.
    LivingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.liveVideo = null;
    target.liveRecycle = null;
    target.edChat = null;
    target.liveView = null;
    target.mLiveConsult = null;
    target.mLiveCourse = null;
    target.liveNum = null;
    target.liveTeacherHead = null;
    target.liveTeacherName = null;
    target.liveTeacherDesc = null;
    target.totalLiner = null;
    target.linerSpecial = null;
    target.mTvSend = null;

    // Detaching the listeners drops their hold on the activity; clickViews is then nulled as well.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
