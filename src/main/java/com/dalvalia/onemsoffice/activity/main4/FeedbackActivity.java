/*
 * Collects feedback text and an optional contact, checks that the text isn't blank, and posts both
 * as one JSON body. A loading view covers the request and is hidden on every outcome. On success
 * the server's info message is shown and the page closes. A code error or network failure shows
 * its message and keeps the typed text, so the user can retry.
 */
package com.dalvalia.onemsoffice.activity.main4;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import api2.ApiUrls;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Feedback form of the settings screen: the text (required) and an optional contact go to the
 * backend's feedback service; the page closes once it is accepted.
 */
public class FeedbackActivity extends BaseActivity {

    /**
     * Looked up in onCreate; submit reads both fields on every tap.
     */
    private EditText etContent;
    private EditText etContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        setContentView(R.layout.activity_feedback);
        ((TextView) findViewById(R.id.head_title)).setText(getString(R.string.feedback));
        etContent = findViewById(R.id.et_content);
        etContact = findViewById(R.id.et_contact);
        findViewById(R.id.head_back).setOnClickListener(v -> removeFromActivityStack());
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        // Trimmed, so input of only spaces counts as empty and gets the toast without any request.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.feedback_empty));
            return;
        }
        // The body has the form {"content":"text","contact":""}; contact is sent even when it is
        // empty.
        JSONObject jsonObject = new JSONObject();
        // The catch exists because put declares the checked JSONException. With these string keys
        // and values there is nothing for it to catch.
        try {
            jsonObject.put("content", content);
            jsonObject.put("contact", etContact.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoading("");
        // The request runs on an io thread and its callbacks on the main thread, which the view
        // and toast calls below need.
        BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl)
                .submitFeedback(BaseRequest.toJson(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        hideLoading();
                        showToast(baseResponse.getInfo());
                        // Closes only after the server accepted the feedback; onCodeError and
                        // onFailure leave the form open.
                        removeFromActivityStack();
                    }

                    @Override
                    public void onCodeError(String msg) {
                        hideLoading();
                        showToast(msg);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        hideLoading();
                        showToast(errorMsg);
                    }
                });
    }
}
