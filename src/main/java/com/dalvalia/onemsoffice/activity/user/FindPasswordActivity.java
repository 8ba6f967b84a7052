/*
 * Runs a password-reset screen on the registration layout, retitled with the find_password string.
 * The user types a phone number, fetches a captcha image, enters a new password, a habit and a
 * code, then submits. Text watchers set up in initListeners gate the captcha on the phone field
 * holding exactly 11 characters; at that length they mark tvCode selected and show ivReg.
 * Confirming goes through validateInput, which fills the phone, password, habit and code fields,
 * and then submitResetPassword, which sends them as JSON. Both requests run on the io scheduler
 * and report back on the main thread, and a successful reset returns the phone to the caller and
 * closes the page.
 */
package com.dalvalia.onemsoffice.activity.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import api2.ApiUrls;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.PhoneUtils;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.utils.HashUtils;

import java.io.InputStream;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;
import rx.schedulers.Schedulers;

public class FindPasswordActivity extends BaseActivity {
    /**
     * Filled by validateInput (phone also by requestCaptcha) and read by submitResetPassword, so
     * submitting without a passing validateInput first would send stale or null values.
     */
    private String phone;

    private String password;

    private String code;

    private String habit;

    /**
     * Starts false to match the hidden password input; each tap on image_reg_pass_show flips it,
     * and the icon and input type follow.
     */
    private boolean passwordVisible = false;

    @BindView(R.id.head_title)
    TextView titleText;

    @BindView(R.id.editText_reg_tel)
    EditText editTextRegTel;
    @BindView(R.id.editText_reg_password)
    EditText editTextRegPassword;
    @BindView(R.id.image_reg_pass_show)
    ImageView imageRegPassShow;
    @BindView(R.id.image_reg_pass_del)
    ImageView imageRegPassDel;
    @BindView(R.id.et_reg)
    EditText etReg;
    @BindView(R.id.iv_reg)
    ImageView ivReg;
    @BindView(R.id.editText_reg_habit)
    EditText mEtHabit;
    @BindView(R.id.button_reg_confirm)
    TextView buttonRegConfirm;
    @BindView(R.id.tvCode)
    TextView tvCode;

    @OnClick({R.id.image_reg_pass_show, R.id.image_reg_pass_del, R.id.iv_reg, R.id.tvCode,
            R.id.button_reg_confirm, R.id.head_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_reg_pass_show: //显示或隐藏密码
                passwordVisible = !passwordVisible;
                if (passwordVisible) {
                    // 显示密码
                    editTextRegPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imageRegPassShow.setImageResource(R.mipmap.reg_password_visible);
                } else {
                    // 隐藏密码
                    editTextRegPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imageRegPassShow.setImageResource(R.mipmap.reg_password_invisible);
                }
                editTextRegPassword.postInvalidate();
                //切换后将EditText光标置于末尾
                editTextRegPassword.setSelection(editTextRegPassword.getText().length());
                break;
            case R.id.image_reg_pass_del: //清空密码
                editTextRegPassword.setText("");
                break;
            // Tapping the captcha image asks for a fresh one.
            case R.id.iv_reg:
                requestCaptcha();
                break;
            case R.id.tvCode:
                // The phone watcher sets the selected state only when the phone has exactly 11
                // characters, so it doubles as the completeness flag: with 10 digits this shows
                // the toast, with 11 it fetches the captcha.
                if (tvCode.isSelected()) {
                    requestCaptcha();
                } else {
                    showToast("请输入正确的手机号码");
                }
                break;
            case R.id.button_reg_confirm:
                // Submission happens only after every field passes, and validateInput is what
                // copies the inputs into the fields that submitResetPassword sends.
                if (validateInput()) {
                    submitResetPassword();
                }
                break;
            case R.id.head_back:
                closePage();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity(this);
        // The layout must exist before ButterKnife.bind resolves the views, and initListeners uses
        // those bound fields, so it must come after binding.
        setContentView(R.layout.activity_reg);
        //绑定黄刀架
        ButterKnife.bind(this);
        initListeners();
    }

    /**
     * 获取验证码
     */
    private void requestCaptcha() {
        showLoading("获取验证码中.....");
        // The phone is trimmed here, so leading or trailing spaces do not reach the captcha
        // request body.
        phone = editTextRegTel.getText().toString().trim();
        // Checked again because tapping ivReg calls this method without going through the tvCode
        // check in onClick.
        if (tvCode.isSelected()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("phone", phone);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //开始网络请求
            BaseRequest.getInstance(this).getApiService(ApiUrls.validateMessageUrl)
                    .resetPasswordRaw(BaseRequest.toJson(jsonObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            hideLoading();
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            hideLoading();
                            // onNext runs on the main thread, and reading the body can touch the
                            // network, which Android does not allow there, so decoding moves to a
                            // new thread.
                            InputStream inputStream = responseBody.byteStream();
                            //从服务器返回结果，展示图片
                            new Thread(() -> showCaptcha(inputStream)).start();
                        }

                        /**
                         * 展示图片
                         * @param inputStream 二进制流
                         */
                        private void showCaptcha(InputStream inputStream) {
                            try {
                                // The whole stream is read into bytes and then decoded; a failure
                                // in reading or decoding is only printed, so ivReg keeps whatever
                                // image it already had.
                                byte[] data = RegActivity.readStream(inputStream);
                                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                                // Views may only be changed on the UI thread, so the decoded
                                // bitmap is handed over through runOnUiThread.
                                runOnUiThread(new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ivReg.setImageBitmap(bitmap);
                                    }
                                }));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

        }
    }

    /**
     * 输入检查
     *
     * @return true ：通过检查  false：未通过
     */
    public boolean validateInput() {
        // Checks run in the order phone empty, phone format, password, habit, code, and stop at
        // the first failure with a single toast. For example, a valid phone with an empty password
        // shows only the password message, and the habit and code fields are not updated.
        phone = editTextRegTel.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.not_null_phone));
            return false;
        }
        if (!PhoneUtils.isPhoneNumber(editTextRegTel.getText().toString())) {
            showToast(getString(R.string.not_true_phone));
            return false;
        }
        password = editTextRegPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToast(getString(R.string.not_null_password));
            return false;
        }
        habit = mEtHabit.getText().toString();
        if (TextUtils.isEmpty(habit)) {
            showToast(getString(R.string.not_null_sport));
            return false;
        }
        code = etReg.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast(getString(R.string.not_null_code));
            return false;
        }
        return true;
    }

    /**
     * 找回密码
     */
    public void submitResetPassword() {
        showLoading(getString(R.string.backing));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("habit", habit);
            // Only the value returned by HashUtils.md5Hex goes into the JSON, never the typed
            // password itself.
            jsonObject.put("password", HashUtils.md5Hex(password));
            jsonObject.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //开始网络请求
        BaseRequest.getInstance(this).getApiService(ApiUrls.userUrl)
                .resetPassword(BaseRequest.toJson(jsonObject.toString()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onCodeError(String msg) {
                        hideLoading();
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> userInfoBaseResponse) {
                        hideLoading();
                        showToast(userInfoBaseResponse.getInfo());
                        // The caller receives result code 200 with the phone under the extra named
                        // phone, and then the page closes.
                        Intent intent1 = new Intent();
                        intent1.putExtra("phone", phone);
                        setResult(200, intent1);
                        closePage();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        hideLoading();
                        showToast(errorMsg);
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 初始化监听器
     */
    public void initListeners() {
        buttonRegConfirm.setText(getResources().getString(R.string.find_password));
        titleText.setText(getString(R.string.find_password));
        editTextRegTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Exactly 11 characters enables the code button and shows the captcha image. Any
                // other length, shorter or longer, deselects tvCode, hides ivReg and calls
                // ImageLoader.loadImage on it.
                if (editTextRegTel.getText().toString().length() == 11) {
                    tvCode.setSelected(true);
                    ivReg.setVisibility(View.VISIBLE);
                } else {
                    tvCode.setSelected(false);
                    ivReg.setVisibility(View.GONE);
                    ImageLoader.loadImage(FindPasswordActivity.this, "", ivReg);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        editTextRegPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String temp = editTextRegPassword.getText().toString();
                // The clear and show icons appear only while the password field has text, so they
                // disappear once it is emptied, including by the clear icon itself.
                if (!TextUtils.isEmpty(temp) && temp.length() > 0) {
                    imageRegPassDel.setVisibility(View.VISIBLE);
                    imageRegPassShow.setVisibility(View.VISIBLE);
                } else {
                    imageRegPassDel.setVisibility(View.GONE);
                    imageRegPassShow.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }
}
