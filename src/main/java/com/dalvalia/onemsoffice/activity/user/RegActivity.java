/*
 * Registers an account from a phone number, password, habit text and verification code. Typing an
 * 11-character phone number enables the code button; tapping it or the image posts the number and
 * shows the raw response, decoded as a bitmap, in ivReg. Confirming runs checkInput, which copies
 * the field values into the phone, password, habit and code fields. register then sends those
 * fields with the password hashed. On success the activity returns the phone number as result 200
 * and closes; the back control reopens LoginActivity.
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

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;
import rx.schedulers.Schedulers;

/**
 * 注册
 */
public class RegActivity extends BaseActivity {

    @BindView(R.id.editText_reg_tel)
    EditText editTextRegTel;
    @BindView(R.id.editText_reg_password)
    EditText editTextRegPassword;
    @BindView(R.id.image_reg_pass_del)
    ImageView imageRegPassDel;
    @BindView(R.id.image_reg_pass_show)
    ImageView imageRegPassShow;
    @BindView(R.id.editText_reg_habit)
    EditText mEtHabit;
    @BindView(R.id.et_reg)
    EditText etReg;
    @BindView(R.id.iv_reg)
    ImageView ivReg;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.head_title)
    TextView titleText;

    /**
     * Filled by checkInput (phone also by initViews and sendVerifyCode) and read by register, so
     * register must run right after checkInput returns true.
     */
    private String phone;
    private String password;
    private String habit;
    private String code;

    /**
     * Records which of the two password input types is applied; the show/hide icon flips it.
     */
    private boolean passwordVisible = false;

    /**
     * Reads the trimmed phone and sends a request only when tvCode is selected. That happens when
     * the phone watcher saw exactly 11 characters, or when a number arrived through the "tel"
     * extra. The loading indicator is shown before that check.
     */
    private void sendVerifyCode() {
        showLoading(getString(R.string.get_coding));
        phone = editTextRegTel.getText().toString().trim();
        if (tvCode.isSelected()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("phone", phone);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The reply is taken as a raw ResponseBody rather than a parsed BaseResponse, because
            // its bytes are decoded as an image.
            BaseRequest.getInstance(RegActivity.this).getApiService(ApiUrls.validateMessageUrl).registerRaw(BaseRequest.toJson(jsonObject.toString()))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
                        public void onNext(final ResponseBody responseBody) {
                            hideLoading();
                            final InputStream inputStream = responseBody.byteStream();

                            new Thread(() -> showImage(inputStream)).start();
                        }

                        private void showImage(InputStream inputStream) {
                            try {
                                Bitmap bitmap;
                                byte[] data = readStream(inputStream);
                                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

                                // runOnUiThread just calls run() on this Thread object as a
                                // Runnable; no extra thread is started.
                                RegActivity.this.runOnUiThread(new Thread(new Runnable() {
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
     * Copies the stream in chunks of up to 1024 bytes until read returns -1, then closes both
     * streams, including the caller's. Example: a 2500-byte body might arrive as 1024, 1024 and
     * 452 bytes, giving one 2500-byte array.
     */
    public static byte[] readStream(InputStream inputStream) throws Exception {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, len);
        }
        outputStream.close();
        inputStream.close();
        return outputStream.toByteArray();
    }

    /**
     * Checks in order and returns false at the first failure, after its toast: empty phone, a
     * phone that PhoneUtils.isPhoneValid rejects, empty password, password length outside the
     * range, empty habit, empty code. No value is trimmed. Each checked value is stored in its
     * field as a side effect.
     */
    public boolean checkInput() {
        phone = editTextRegTel.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.not_null_phone));
            return false;
        }

        if (!PhoneUtils.isPhoneValid(editTextRegTel.getText().toString())) {
            showToast(getString(R.string.not_true_phone));
            return false;
        }

        password = editTextRegPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToast(getString(R.string.not_null_password));
            return false;
        }

        // The bounds are inclusive: 6 and 20 characters pass, 5 and 21 fail.
        if (password.length() < 6 || password.length() > 20) {
            showToast(getString(R.string.not_true_password));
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

    public void initViews() {
        // The "tel" extra comes from LoginActivity's registration dialog. The text is set before
        // the watcher below is attached, so the watcher does not run for it, and the code button
        // and image are enabled by hand. The length of the prefilled number is not checked.
        phone = getIntent().getStringExtra("tel");
        if (!TextUtils.isEmpty(phone)) {
            editTextRegTel.setText(phone);
            tvCode.setSelected(true);
            ivReg.setVisibility(View.VISIBLE);
        }

        titleText.setText(getString(R.string.register));

        editTextRegTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String phone = editTextRegTel.getText().toString();
                // Exactly 11 characters enables the code button and shows the image; any other
                // length hides the image, deselects the button and resets ivReg through
                // ImageLoader. Example: typing the 11th digit enables the button, and deleting one
                // disables it again.
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    ivReg.setVisibility(View.GONE);
                    tvCode.setSelected(false);
                    ImageLoader.load(RegActivity.this, "", ivReg);
                } else {
                    tvCode.setSelected(true);
                    ivReg.setVisibility(View.VISIBLE);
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
                String password = editTextRegPassword.getText().toString();
                // The clear and show icons appear only while the password field has text.
                if (TextUtils.isEmpty(password) || password.length() <= 0) {
                    imageRegPassDel.setVisibility(View.GONE);
                    imageRegPassShow.setVisibility(View.GONE);
                } else {
                    imageRegPassDel.setVisibility(View.VISIBLE);
                    imageRegPassShow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Sends the values checkInput stored; the password goes out as HashUtils.md5Hex of the typed
     * text.
     */
    public void register() {

        showLoading(getString(R.string.registering));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("habit", habit);
            jsonObject.put("password", HashUtils.md5Hex(password));
            jsonObject.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRequest.getInstance(RegActivity.this).getApiService(ApiUrls.userUrl).register(BaseRequest.toJson(jsonObject.toString())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<String>(RegActivity.this) {
            @Override
            public void onSuccess(BaseResponse<String> t) {
                hideLoading();
                showToast(t.getInfo());
                // Result code 200 carries the registered phone in the "phone" extra to an activity
                // that started this one for a result.
                Intent data = new Intent();
                data.putExtra("phone", phone);
                setResult(200, data);
                removeFromActivityStack();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) throws Exception {
                hideLoading();
                showToast(errorMsg);
                e.printStackTrace();
            }

            @Override
            public void onCodeError(String error) {
                hideLoading();
                showToast(error);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, and binding before initViews, because
        // initViews uses the bound views.
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        setContentView(R.layout.activity_reg);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * ButterKnife attaches this handler to all six ids during bind.
     */
    @OnClick({R.id.button_reg_confirm, R.id.image_reg_pass_del, R.id.image_reg_pass_show, R.id.iv_reg,
            R.id.tvCode,R.id.head_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_reg_confirm:
                if (checkInput()) {
                    register();
                }
                break;
            case R.id.image_reg_pass_del:
                editTextRegPassword.setText("");
                break;
            case R.id.image_reg_pass_show:

                passwordVisible = !passwordVisible;
                if (passwordVisible) {
                    editTextRegPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imageRegPassShow.setImageResource(R.mipmap.reg_password_visible);
                } else {
                    editTextRegPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imageRegPassShow.setImageResource(R.mipmap.reg_password_invisible);
                }
                editTextRegPassword.postInvalidate();
                // Changing the input type can move the cursor, so it is put back at the end of the
                // text.
                editTextRegPassword.setSelection(editTextRegPassword.getText().length());
                break;
            // Tapping the image always calls sendVerifyCode, which checks tvCode itself; tapping
            // tvCode checks first.
            case R.id.iv_reg:
                sendVerifyCode();
                break;
            case R.id.tvCode:
                if (tvCode.isSelected()) sendVerifyCode();
                break;
            case R.id.head_back:
                // Opens LoginActivity afresh, then removes this activity from the stack.
                startActivityWithAnim(LoginActivity.class);
                removeFromActivityStack();
                break;
        }
    }
}
