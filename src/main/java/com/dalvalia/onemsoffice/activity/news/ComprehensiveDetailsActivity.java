/*
 * Shows one past exam question chosen from the intent extras, fetches its details from the server
 * and lets the user open its video or a download prompt. loadDetails sends num, position and the
 * software type to getOperationBySort and, on success, stores the title, videoUrl and nativeType
 * that the video button reads later. The folder and video buttons need a logged-in user and
 * otherwise show the login dialog. onDestroy dismisses any dialog still held.
 */
package com.dalvalia.onemsoffice.activity.news;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.PlayVideoActivity;
import com.dalvalia.onemsoffice.base.BaseActivity;
import api2.ApiUrls;
import com.dalvalia.onemsoffice.util.DialogUtils;
import com.dalvalia.onemsoffice.util.UserUtils;
import com.dalvalia.onemsoffice.model.main1.ComprehensiveDetails;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.dialog.CustomDialog;
import com.dalvalia.onemsoffice.dialog.LoginDialog;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.HashMap;

public class ComprehensiveDetailsActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.c_title)
    TextView cTitle;

    private CustomDialog downloadDialog;
    /**
     * Starts empty and nativeType starts at 0, so tapping video before the response arrives, or
     * after a failed one, shows the failure toast.
     */
    private String videoUrl = "";
    private int nativeType;
    private LoginDialog loginDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindowStyle(this);
        setContentView(R.layout.activity_comprehensive_details);
        ButterKnife.bind(this);
        loadDetails();
    }

    private void loadDetails() {
        // Created before the extras check, so onViewClicked always has a dialog to show, even when
        // the intent carried no extras.
        loginDialog = new LoginDialog(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt gives 0 for a missing key.
            int num = bundle.getInt("num");
            int position = bundle.getInt("position");
            String titleB = bundle.getString("title");
            title.setText(titleB);
            showLoading("加载中...");
            HashMap<String, String> parameters = new HashMap<>();
            parameters.put("applyType", "1");
            // The request's num takes the caller's position and its type takes the caller's num;
            // for example position 3 and num 2 send num=3 and type=2.
            parameters.put("num", String.valueOf(position));
            parameters.put("type", String.valueOf(num));
            parameters.put("softwareType", String.valueOf(UserUtils.getSoftwareType(this)));
            // Runs the call on the IO scheduler and delivers callbacks on the main thread, because
            // they update views and the loading indicator.
            BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl)
                    .getOperationBySort(parameters).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ComprehensiveDetails>(this) {

                @Override
                public void onSuccess(BaseResponse<ComprehensiveDetails> value) {
                    // Null data keeps the previous videoUrl and nativeType, but the loading
                    // indicator is still hidden.
                    if (value.getData() != null) {
                        cTitle.setText(value.getData().getTitle());
                        videoUrl = value.getData().getVideoUrl();
                        nativeType = value.getData().getNativeType();
                    }
                    hideLoading();
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) throws Exception {
                    // Both failure paths hide the loading indicator before the toast so the screen
                    // does not stay blocked.
                    hideLoading();
                    showToast("网络异常");
                }

                @Override
                public void onCodeError(String errorMsg) {
                    hideLoading();
                    showToast("网络异常");
                }
            });
        }
    }

    /**
     * Keeps the dialog in downloadDialog so onDestroy can dismiss it if the activity closes while
     * it is showing.
     */
    public void showDownloadDialog() {
        downloadDialog = new CustomDialog(this, "下载电脑题库获取考生文件夹，是否去下载？", "否", "去下载", true);
        downloadDialog.setListener(new CustomDialog.ButtonClickListener() {
            @Override
            public void onLeftClick() {
                downloadDialog.dismiss();
                //去下载
                jumpTo(ComputerQuestionActivity.class);
            }

            @Override
            public void onRightClick() {
                downloadDialog.dismiss();
            }
        });
        downloadDialog.show();
    }

    @OnClick({R.id.back, R.id.tag, R.id.folder, R.id.video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                goBack();
                break;
            case R.id.tag:
                jumpTo(ComputerQuestionActivity.class);
                break;
            case R.id.folder:
                // Login is checked on each click rather than once at start, so a login done from
                // the dialog takes effect on the next tap.
                if (!UserUtils.isLogin(this)) {
                    DialogUtils.showLoginDialog(loginDialog, this);
                } else {
                    showDownloadDialog();
                }

                break;
            case R.id.video:
                if (!UserUtils.isLogin(this)) {
                    DialogUtils.showLoginDialog(loginDialog, this);
                } else {
                    // nativeType 1 plays inside PlayVideoActivity and 2 passes the URL to
                    // DialogUtils.openLink. Any other value, or an empty URL, shows the failure
                    // toast.
                    if (nativeType == 1) {
                        if (!TextUtils.isEmpty(videoUrl)) {
                            Bundle b = new Bundle();
                            b.putString("title", "视频解析");
                            b.putString("url", videoUrl);
                            jumpToWithExtras(PlayVideoActivity.class, b);
                        } else {
                            showToast("获取失败");
                        }
                    } else if (nativeType == 2) {
                        if (!TextUtils.isEmpty(videoUrl)) {
                            DialogUtils.openLink(this, videoUrl);
                        } else {
                            showToast("获取失败");
                        }
                    } else {
                        showToast("获取失败");
                    }

                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing dialogs here stops a dialog window from outliving its activity; the fields
        // are then nulled so the dialogs are released.
        if (downloadDialog != null) {
            downloadDialog.dismiss();
            downloadDialog.cancel();
            downloadDialog = null;
        }
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
    }
}
