/*
 * Injects each annotated view of TestRecordsFragment from its root view and routes clicks on
 * tvAddNote, llAddNote and video_play to the fragment's onClick through debouncing listeners. The
 * three clickable views are kept in fields so that unbind can detach their listeners after nulling
 * the fragment's view references. unbind can run only once.
 */
package com.dalvalia.onemsoffice.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class TestRecordsFragment_ViewBinding implements Unbinder {
  private TestRecordsFragment target;

  private View tvAddNoteView;

  private View llAddNoteView;

  private View videoPlayView;

  @UiThread
  public TestRecordsFragment_ViewBinding(final TestRecordsFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
    target.tvJixie = Utils.findRequiredViewAsType(source, R.id.tv_jixie, "field 'tvJixie'", TextView.class);
    target.linerModel = Utils.findRequiredViewAsType(source, R.id.liner_model, "field 'linerModel'", LinearLayout.class);
    target.tvPratcise = Utils.findRequiredViewAsType(source, R.id.tv_pratcise, "field 'tvPratcise'", TextView.class);
    target.tvCorrect = Utils.findRequiredViewAsType(source, R.id.tv_correct, "field 'tvCorrect'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
    target.tvMyAnswer = Utils.findRequiredViewAsType(source, R.id.tvMyAnswer, "field 'tvMyAnswer'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    // tvAddNote is both a field and a click source. It is looked up once as a plain View and then
    // cast, and the failure message names both uses.
    view = Utils.findRequiredView(source, R.id.tvAddNote, "field 'tvAddNote' and method 'onClick'");
    target.tvAddNote = Utils.castView(view, R.id.tvAddNote, "field 'tvAddNote'", TextView.class);
    tvAddNoteView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.llAnswer, "field 'llAnswer'", LinearLayout.class);
    target.tvMyAnswerDesc = Utils.findRequiredViewAsType(source, R.id.tvMyAnswerDesc, "field 'tvMyAnswerDesc'", TextView.class);
    // llAddNote and video_play are not fields on the fragment. Only their listeners are bound, and
    // each view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.llAddNote, "method 'onClick'");
    llAddNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_play, "method 'onClick'");
    videoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestRecordsFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyview = null;
    target.tvJixie = null;
    target.linerModel = null;
    target.tvPratcise = null;
    target.tvCorrect = null;
    target.tvAnswer = null;
    target.tvMyAnswer = null;
    target.tvNote = null;
    target.tvAddNote = null;
    target.llAnswer = null;
    target.tvMyAnswerDesc = null;

    // The listeners are removed so these views no longer hold references back to the fragment.
    tvAddNoteView.setOnClickListener(null);
    tvAddNoteView = null;
    llAddNoteView.setOnClickListener(null);
    llAddNoteView = null;
    videoPlayView.setOnClickListener(null);
    videoPlayView = null;
  }
}
