/*
 * Finds the header, input, list, empty-state and refresh views of PsVideoAllCommentsActivity under
 * a root view and assigns them to the activity's fields. It also wires four views (like count,
 * reply count, back and send) to onViewClicked. Every lookup is required, so building it fails on
 * a layout that lacks any of these ids. The four click views are kept here so unbind can remove
 * their listeners; unbind clears every field and may run once.
 */
package com.dalvalia.onemsoffice.activity.mainPs;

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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvalia.onemsoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PsVideoAllCommentsActivity_ViewBinding implements Unbinder {
  private PsVideoAllCommentsActivity target;

  private View likeNumView;

  private View leaveMessageView;

  private View headBackView;

  private View sendCommentsView;

  @UiThread
  public PsVideoAllCommentsActivity_ViewBinding(PsVideoAllCommentsActivity target) {
    // Using the decor view means this runs after setContentView; the activity gets there through
    // ButterKnife.bind in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PsVideoAllCommentsActivity_ViewBinding(final PsVideoAllCommentsActivity target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'title'", TextView.class);
    target.itemHead = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'itemHead'", CircleImageView.class);
    target.commentsName = Utils.findRequiredViewAsType(source, R.id.comments_name, "field 'commentsName'", TextView.class);
    target.commentsContent = Utils.findRequiredViewAsType(source, R.id.comments_content, "field 'commentsContent'", TextView.class);
    // The like count is both a field and a click target: one findRequiredView, then castView
    // checks that it is a TextView, and the description string appears in any failure message.
    View view = Utils.findRequiredView(source, R.id.comments_like_num, "field 'commentsLikeNum' and method 'onViewClicked'");
    target.commentsLikeNum = Utils.castView(view, R.id.comments_like_num, "field 'commentsLikeNum'", TextView.class);
    likeNumView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap does not toggle the
    // like twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The reply count follows the same pattern; its click focuses the input and opens the
    // keyboard.
    view = Utils.findRequiredView(source, R.id.comments_leave_message_num, "field 'commentsLeaveMessageNum' and method 'onViewClicked'");
    target.commentsLeaveMessageNum = Utils.castView(view, R.id.comments_leave_message_num, "field 'commentsLeaveMessageNum'", TextView.class);
    leaveMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.writeComments = Utils.findRequiredViewAsType(source, R.id.write_comments, "field 'writeComments'", EditText.class);
    target.allCommentsRecycle = Utils.findRequiredViewAsType(source, R.id.all_comments_recycle, "field 'allCommentsRecycle'", RecyclerView.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataDesc = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noDataDesc'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // Back and send get listeners but no activity fields, so this class holds the only references
    // to them.
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_comments, "method 'onViewClicked'");
    sendCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PsVideoAllCommentsActivity target = this.target;
    // A second unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.itemHead = null;
    target.commentsName = null;
    target.commentsContent = null;
    target.commentsLikeNum = null;
    target.commentsLeaveMessageNum = null;
    target.writeComments = null;
    target.allCommentsRecycle = null;
    target.noDataImage = null;
    target.noDataDesc = null;
    target.noData = null;
    target.refresh = null;

    // Each anonymous listener captures the activity, so the listeners are detached before the view
    // references are dropped.
    likeNumView.setOnClickListener(null);
    likeNumView = null;
    leaveMessageView.setOnClickListener(null);
    leaveMessageView = null;
    headBackView.setOnClickListener(null);
    headBackView = null;
    sendCommentsView.setOnClickListener(null);
    sendCommentsView = null;
  }
}
