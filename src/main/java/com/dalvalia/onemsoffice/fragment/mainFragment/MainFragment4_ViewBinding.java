/*
 * Binds views of MainFragment4's inflated layout to the fragment and wires click handling, then
 * undoes both in unbind. The constructor looks up seven display views by id and stores them
 * straight into the fragment's fields. It then looks up 26 clickable views, keeps each in a
 * private field of this binder, and gives each a debouncing listener that forwards to the
 * fragment's onViewClicked. Every lookup is required, so the source view must already contain all
 * these ids. unbind may run once, after which the fragment holds none of the bound views and no
 * listener refers to it.
 */
package com.dalvalia.onemsoffice.fragment.mainFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainFragment4_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set by the constructor and nulled by unbind, where a null value
   * marks the bindings as already cleared.
   */
  private MainFragment4 target;

  /**
   * This and the other View fields exist only so unbind can reach the 26 clickable views again to
   * remove their listeners; nothing else reads them.
   */
  private View fragmentLinerUserView;

  private View fragment5CustomerView;

  private View fragment5NoteView;

  private View fragment5ErrorView;

  private View fragment5CollectView;

  private View fragment5TixianView;

  private View fragment4FreeZiliaoView;

  private View fragment5MyCollectView;

  private View fragment5CourseSwitchView;

  private View fragment4MyTieziView;

  private View fragment5StudyGroupView;

  private View fragment5DownloadView;

  private View fragment4SettingView;

  private View fragment5TuiguangView;

  private View fragment5FuliAreaView;

  private View fragment5OrderView;

  private View fragment5MyCouponView;

  private View fragment5InviteFriendView;

  private View fragment5ActivationCodeView;

  private View fragment5TieziView;

  private View fragment5ReceiveMaterialView;

  private View shareWeChatView;

  private View shareCircleFriendsView;

  private View shareQqView;

  private View shareQqZoneView;

  private View fragment5ZhengjianzhaoView;

  /**
   * Runs on the main thread because it touches views and sets listeners; source is the root view
   * whose subtree must hold every id looked up below.
   */
  @UiThread
  public MainFragment4_ViewBinding(MainFragment4 target, View source) {
    this.target = target;

    // Reused for each clickable lookup; its value is copied into a field before the next lookup
    // overwrites it.
    View view;
    // Each typed lookup throws if the id is absent or the view is not of the given class, and the
    // quoted text names the fragment field in that error.
    target.fragment5Head = Utils.findRequiredViewAsType(source, R.id.fragment5_head, "field 'fragment5Head'", CircleImageView.class);
    target.fragment5Name = Utils.findRequiredViewAsType(source, R.id.fragment5_name, "field 'fragment5Name'", TextView.class);
    target.fragment5Desc = Utils.findRequiredViewAsType(source, R.id.fragment5_desc, "field 'fragment5Desc'", TextView.class);
    target.fragment5NotebookNum = Utils.findRequiredViewAsType(source, R.id.fragment5_notebook_num, "field 'fragment5NotebookNum'", TextView.class);
    target.fragment5ErrorNum = Utils.findRequiredViewAsType(source, R.id.fragment5_error_num, "field 'fragment5ErrorNum'", TextView.class);
    target.fragment5CollectNum = Utils.findRequiredViewAsType(source, R.id.fragment5_collect_num, "field 'fragment5CollectNum'", TextView.class);
    target.ivFragment5TuiguangTip = Utils.findRequiredViewAsType(source, R.id.ivFragment5TuiguangTip, "field 'ivFragment5TuiguangTip'", ImageView.class);
    // Click targets use findRequiredView, which checks presence only; the quoted text names the
    // handler method in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.fragment_liner_user, "method 'onViewClicked'");
    fragmentLinerUserView = view;
    // DebouncingOnClickListener drops any click that arrives before the main thread has run the
    // re-enable step posted by the previous click; that flag is shared by all such listeners, so
    // two quick taps on different rows also yield one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This captures the constructor's target parameter, not the field, so clearing this.target
        // in unbind does not detach it; only removing the listener does.
        target.onViewClicked(v);
      }
    });
    // All 26 listeners call the same onViewClicked and pass the clicked view, so the fragment has
    // to tell them apart from that view alone.
    view = Utils.findRequiredView(source, R.id.fragment5_customer, "method 'onViewClicked'");
    fragment5CustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_note, "method 'onViewClicked'");
    fragment5NoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_error, "method 'onViewClicked'");
    fragment5ErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_collect, "method 'onViewClicked'");
    fragment5CollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_tixian, "method 'onViewClicked'");
    fragment5TixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment4_free_ziliao, "method 'onViewClicked'");
    fragment4FreeZiliaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_my_collect, "method 'onViewClicked'");
    fragment5MyCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_course_switch, "method 'onViewClicked'");
    fragment5CourseSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment4_my_tiezi, "method 'onViewClicked'");
    fragment4MyTieziView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_study_group, "method 'onViewClicked'");
    fragment5StudyGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_download, "method 'onViewClicked'");
    fragment5DownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment4_setting, "method 'onViewClicked'");
    fragment4SettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_tuiguang, "method 'onViewClicked'");
    fragment5TuiguangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_fuli_area, "method 'onViewClicked'");
    fragment5FuliAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_order, "method 'onViewClicked'");
    fragment5OrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_my_coupon, "method 'onViewClicked'");
    fragment5MyCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_invite_friend, "method 'onViewClicked'");
    fragment5InviteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_activation_code, "method 'onViewClicked'");
    fragment5ActivationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_tiezi, "method 'onViewClicked'");
    fragment5TieziView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_receive_material, "method 'onViewClicked'");
    fragment5ReceiveMaterialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four share_ views follow the same pattern as the rows above; nothing here differs for
    // them, so any per-view behaviour lives in onViewClicked.
    view = Utils.findRequiredView(source, R.id.share_we_chat, "method 'onViewClicked'");
    shareWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_circle_friends, "method 'onViewClicked'");
    shareCircleFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'onViewClicked'");
    shareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq_zone, "method 'onViewClicked'");
    shareQqZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // If any required id is missing, the exception leaves listeners already set on earlier views
    // in place, and no binder is produced to remove them.
    view = Utils.findRequiredView(source, R.id.fragment5_zhengjianzhao, "method 'onViewClicked'");
    fragment5ZhengjianzhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears in a fixed order: claim the target, null the fragment's seven view fields, then detach
   * and drop each of the 26 clickable views.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be nulled before the cleanup, letting a second call fail
    // at the null check below.
    MainFragment4 target = this.target;
    // A second unbind throws here rather than reaching setOnClickListener on fields the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer references these views, so its code has to check them for
    // null once unbound.
    target.fragment5Head = null;
    target.fragment5Name = null;
    target.fragment5Desc = null;
    target.fragment5NotebookNum = null;
    target.fragment5ErrorNum = null;
    target.fragment5CollectNum = null;
    target.ivFragment5TuiguangTip = null;

    // A null listener removes the debouncing wrapper and with it the captured fragment reference;
    // dropping the field then frees the view from this binder.
    fragmentLinerUserView.setOnClickListener(null);
    fragmentLinerUserView = null;
    fragment5CustomerView.setOnClickListener(null);
    fragment5CustomerView = null;
    fragment5NoteView.setOnClickListener(null);
    fragment5NoteView = null;
    fragment5ErrorView.setOnClickListener(null);
    fragment5ErrorView = null;
    fragment5CollectView.setOnClickListener(null);
    fragment5CollectView = null;
    fragment5TixianView.setOnClickListener(null);
    fragment5TixianView = null;
    fragment4FreeZiliaoView.setOnClickListener(null);
    fragment4FreeZiliaoView = null;
    fragment5MyCollectView.setOnClickListener(null);
    fragment5MyCollectView = null;
    fragment5CourseSwitchView.setOnClickListener(null);
    fragment5CourseSwitchView = null;
    fragment4MyTieziView.setOnClickListener(null);
    fragment4MyTieziView = null;
    fragment5StudyGroupView.setOnClickListener(null);
    fragment5StudyGroupView = null;
    fragment5DownloadView.setOnClickListener(null);
    fragment5DownloadView = null;
    fragment4SettingView.setOnClickListener(null);
    fragment4SettingView = null;
    fragment5TuiguangView.setOnClickListener(null);
    fragment5TuiguangView = null;
    fragment5FuliAreaView.setOnClickListener(null);
    fragment5FuliAreaView = null;
    fragment5OrderView.setOnClickListener(null);
    fragment5OrderView = null;
    fragment5MyCouponView.setOnClickListener(null);
    fragment5MyCouponView = null;
    fragment5InviteFriendView.setOnClickListener(null);
    fragment5InviteFriendView = null;
    fragment5ActivationCodeView.setOnClickListener(null);
    fragment5ActivationCodeView = null;
    fragment5TieziView.setOnClickListener(null);
    fragment5TieziView = null;
    fragment5ReceiveMaterialView.setOnClickListener(null);
    fragment5ReceiveMaterialView = null;
    shareWeChatView.setOnClickListener(null);
    shareWeChatView = null;
    shareCircleFriendsView.setOnClickListener(null);
    shareCircleFriendsView = null;
    shareQqView.setOnClickListener(null);
    shareQqView = null;
    shareQqZoneView.setOnClickListener(null);
    shareQqZoneView = null;
    // This last pair mirrors the last binding in the constructor; a click view added there needs a
    // matching pair here.
    fragment5ZhengjianzhaoView.setOnClickListener(null);
    fragment5ZhengjianzhaoView = null;
  }
}
