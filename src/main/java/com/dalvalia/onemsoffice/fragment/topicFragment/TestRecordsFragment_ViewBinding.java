/*
 * Connects a TestRecordsFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's field, and hooks six ids to the fragment's onClick(View). unbind()
 * later undoes both. The binder keeps the target and the click views so unbind can null every
 * field and drop every listener, which frees the fragment from views that may outlive it.
 * Construction must come after the layout exists, and unbind may run only once.
 */
package com.dalvalia.onemsoffice.fragment.topicFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Binds TestRecordsFragment's @BindView fields and routes its @OnClick ids to onClick(View).
 */
public class TestRecordsFragment_ViewBinding implements Unbinder {
  private TestRecordsFragment target;

  /**
   * Views that were given click listeners, held so unbind can remove them; this is set to null
   * once unbound.
   */
  private View[] clickViews;

  @UiThread
  public TestRecordsFragment_ViewBinding(final TestRecordsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or if the view is not of the stated class, so the
    // layout and the field types must agree.
    target.mTitleImg2 = Utils.findRequiredViewAsType(source, R.id.title_img2, "field 'mTitleImg2'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", HtmlTextView.class);
    target.mTitleImg = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'mTitleImg'", ImageView.class);
    target.descImg = Utils.findRequiredViewAsType(source, R.id.desc_img, "field 'descImg'", ImageView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    target.tvAddNote = Utils.findRequiredViewAsType(source, R.id.tvAddNote, "field 'tvAddNote'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.llAnswer, "field 'llAnswer'", RelativeLayout.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
    target.tvPratcise = Utils.findRequiredViewAsType(source, R.id.tv_pratcise, "field 'tvPratcise'", TextView.class);
    target.tvCorrect = Utils.findRequiredViewAsType(source, R.id.tv_correct, "field 'tvCorrect'", TextView.class);
    target.tvKwnolege = Utils.findRequiredViewAsType(source, R.id.tvKwnolege, "field 'tvKwnolege'", TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tvVideo, "field 'tvVideo'", TextView.class);
    target.tvComputer = Utils.findRequiredViewAsType(source, R.id.tvComputer, "field 'tvComputer'", TextView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tvDownload, "field 'tvDownload'", TextView.class);
    target.tvJixie = Utils.findRequiredViewAsType(source, R.id.tv_jixie, "field 'tvJixie'", TextView.class);
    target.tvMyAnswer = Utils.findRequiredViewAsType(source, R.id.tvMyAnswer, "field 'tvMyAnswer'", TextView.class);
    target.linerModel = Utils.findRequiredViewAsType(source, R.id.liner_model, "field 'linerModel'", LinearLayout.class);
    target.tvMyAnswerDesc = Utils.findRequiredViewAsType(source, R.id.tvMyAnswerDesc, "field 'tvMyAnswerDesc'", TextView.class);
    // llAddNote gets only a listener and no field, while tvAddNote is both a field and a click
    // view; onClick must tell them apart by the id of the view it receives.
    int[] ids = {R.id.tvComputer, R.id.tvVideo, R.id.tvDownload, R.id.tvAddNote, R.id.tvKwnolege, R.id.llAddNote};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      // The debouncing listener ignores any further click, on any bound view, until a reset posted
      // to the main thread has run, so a double tap reaches onClick only once.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    TestRecordsFragment target = this.target;
    // A second unbind finds target already null and throws here, before it can reach the nulled
    // click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleImg2 = null;
    target.tvTitle = null;
    target.mTitleImg = null;
    target.descImg = null;
    target.tvNote = null;
    target.tvAddNote = null;
    target.recycle = null;
    target.llAnswer = null;
    target.tvAnswer = null;
    target.tvPratcise = null;
    target.tvCorrect = null;
    target.tvKwnolege = null;
    target.tvVideo = null;
    target.tvComputer = null;
    target.tvDownload = null;
    target.tvJixie = null;
    target.tvMyAnswer = null;
    target.linerModel = null;
    target.tvMyAnswerDesc = null;

    // Listeners are removed because each one captures the fragment; a view kept alive longer would
    // otherwise keep the fragment alive too.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
