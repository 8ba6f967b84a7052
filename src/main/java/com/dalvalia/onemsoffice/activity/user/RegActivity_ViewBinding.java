/*
 * Finds RegActivity's views under a root view, stores them on nine fields, and sends six clickable
 * ids to its onClick rather than onViewClicked. unbind must be called only once, after which those
 * fields are null.
 */
package com.dalvalia.onemsoffice.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

/**
 * Binds RegActivity's @BindView fields and @OnClick ids (the same layout as FindPasswordActivity).
 */
public class RegActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws when it finds it null.
   */
  private RegActivity target;

  private View[] clickViews;

  @UiThread
  public RegActivity_ViewBinding(RegActivity target) {
    // The decor view is the root, so all ids must exist in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegActivity_ViewBinding(final RegActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws, with the quoted
    // field name in the message.
    target.editTextRegTel = Utils.findRequiredViewAsType(source, R.id.editText_reg_tel, "field 'editTextRegTel'", EditText.class);
    target.editTextRegPassword = Utils.findRequiredViewAsType(source, R.id.editText_reg_password, "field 'editTextRegPassword'", EditText.class);
    target.imageRegPassDel = Utils.findRequiredViewAsType(source, R.id.image_reg_pass_del, "field 'imageRegPassDel'", ImageView.class);
    target.imageRegPassShow = Utils.findRequiredViewAsType(source, R.id.image_reg_pass_show, "field 'imageRegPassShow'", ImageView.class);
    target.mEtHabit = Utils.findRequiredViewAsType(source, R.id.editText_reg_habit, "field 'mEtHabit'", EditText.class);
    target.etReg = Utils.findRequiredViewAsType(source, R.id.et_reg, "field 'etReg'", EditText.class);
    target.ivReg = Utils.findRequiredViewAsType(source, R.id.iv_reg, "field 'ivReg'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'titleText'", TextView.class);
    // button_reg_confirm and head_back are click-only. image_reg_pass_del, image_reg_pass_show,
    // iv_reg and tvCode are both fields and click targets.
    int[] ids = {R.id.button_reg_confirm, R.id.image_reg_pass_del, R.id.image_reg_pass_show, R.id.iv_reg,
        R.id.tvCode, R.id.head_back};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      // Each listener skips rapid repeat taps and passes the view on to onClick.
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
    RegActivity target = this.target;
    // Guards against a double unbind: target is captured, checked and cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextRegTel = null;
    target.editTextRegPassword = null;
    target.imageRegPassDel = null;
    target.imageRegPassShow = null;
    target.mEtHabit = null;
    target.etReg = null;
    target.ivReg = null;
    target.tvCode = null;
    target.titleText = null;

    // Listeners are detached last, and then the array is dropped.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
