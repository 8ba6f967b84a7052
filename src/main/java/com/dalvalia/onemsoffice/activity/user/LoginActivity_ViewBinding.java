/*
 * Connects LoginActivity's annotated view fields to the views in its layout, and clears them
 * again. The one-argument constructor searches the activity's window decor view, while the
 * two-argument form takes any root view. unbind sets every field and the stored target to null.
 */
package com.dalvalia.onemsoffice.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binding against the decor view requires the content view to be set first, as
    // LoginActivity.onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class. The quoted field name is
    // used in the error raised when the view is missing or has the wrong type.
    target.editTextTel = Utils.findRequiredViewAsType(source, R.id.editText_tel, "field 'editTextTel'", EditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editText_password, "field 'editTextPassword'", EditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", TextView.class);
    target.mTvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.privacy_policy, "field 'mTvPrivacyPolicy'", TextView.class);
    target.mUserAgreement = Utils.findRequiredViewAsType(source, R.id.user_agreement, "field 'mUserAgreement'", TextView.class);
    target.imageAgree = Utils.findRequiredViewAsType(source, R.id.image_agree, "field 'imageAgree'", ImageView.class);
    target.mRlAgree = Utils.findRequiredViewAsType(source, R.id.rel_agree, "field 'mRlAgree'", RelativeLayout.class);
    target.textViewForgetPassword = Utils.findRequiredViewAsType(source, R.id.textView_forget_password, "field 'textViewForgetPassword'", TextView.class);
    target.btnWeixin = Utils.findRequiredViewAsType(source, R.id.btn_weixin, "field 'btnWeixin'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextTel = null;
    target.editTextPassword = null;
    target.btnLogin = null;
    target.mTvPrivacyPolicy = null;
    target.mUserAgreement = null;
    target.imageAgree = null;
    target.mRlAgree = null;
    target.textViewForgetPassword = null;
    target.btnWeixin = null;
  }
}
