/*
 * Wires FindPasswordActivity to its layout. The constructor resolves the title, phone, password,
 * code, habit and button views into the activity's fields and routes clicks on six views to the
 * single onClick method, which switches on the view id. Five of those views are also activity
 * fields, so each is fetched once with findRequiredView and then cast; head_back is bound only for
 * clicks. unbind nulls every field and detaches all six listeners, and it throws if called a
 * second time.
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

public class FindPasswordActivity_ViewBinding implements Unbinder {
  private FindPasswordActivity target;

  private View showPasswordView;

  private View deletePasswordView;

  private View captchaView;

  private View confirmView;

  private View codeView;

  private View backView;

  @UiThread
  public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'titleText'", TextView.class);
    target.editTextRegTel = Utils.findRequiredViewAsType(source, R.id.editText_reg_tel, "field 'editTextRegTel'", EditText.class);
    target.editTextRegPassword = Utils.findRequiredViewAsType(source, R.id.editText_reg_password, "field 'editTextRegPassword'", EditText.class);
    View view;
    // This view is both the imageRegPassShow field and a click source, so it is found untyped
    // first and cast afterwards; castView throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.image_reg_pass_show, "field 'imageRegPassShow' and method 'onClick'");
    target.imageRegPassShow = Utils.castView(view, R.id.image_reg_pass_show, "field 'imageRegPassShow'", ImageView.class);
    // Each clickable view is kept in its own field only so unbind can remove the listener, which
    // holds a reference to target.
    showPasswordView = view;
    // All six listeners funnel into target.onClick with the clicked view, and the debounce drops
    // repeats until the current click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_reg_pass_del, "field 'imageRegPassDel' and method 'onClick'");
    target.imageRegPassDel = Utils.castView(view, R.id.image_reg_pass_del, "field 'imageRegPassDel'", ImageView.class);
    deletePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etReg = Utils.findRequiredViewAsType(source, R.id.et_reg, "field 'etReg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_reg, "field 'ivReg' and method 'onClick'");
    target.ivReg = Utils.castView(view, R.id.iv_reg, "field 'ivReg'", ImageView.class);
    captchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtHabit = Utils.findRequiredViewAsType(source, R.id.editText_reg_habit, "field 'mEtHabit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_reg_confirm, "field 'buttonRegConfirm' and method 'onClick'");
    target.buttonRegConfirm = Utils.castView(view, R.id.button_reg_confirm, "field 'buttonRegConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tvCode, "field 'tvCode'", TextView.class);
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // head_back has no field on the activity, so only the listener is attached.
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.editTextRegTel = null;
    target.editTextRegPassword = null;
    target.imageRegPassShow = null;
    target.imageRegPassDel = null;
    target.etReg = null;
    target.ivReg = null;
    target.mEtHabit = null;
    target.buttonRegConfirm = null;
    target.tvCode = null;

    // Every listener captures target, so any view left with one would keep the activity reachable
    // after unbinding; each view reference is then dropped as well.
    showPasswordView.setOnClickListener(null);
    showPasswordView = null;
    deletePasswordView.setOnClickListener(null);
    deletePasswordView = null;
    captchaView.setOnClickListener(null);
    captchaView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    codeView.setOnClickListener(null);
    codeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
