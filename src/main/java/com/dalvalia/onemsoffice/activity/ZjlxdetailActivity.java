/*
 * Shows one exam video's detail page: a heading passed in by the list page, a title fetched from
 * the server, and actions to watch the video, reach the question bank or go back. initData reads
 * the url, id and heading from the intent and starts loadTitle, whose response replaces the detail
 * title when it carries one. Clicks on four views all arrive in onClick, which switches on the
 * view id. The folder action needs a logged-in user and then asks for confirmation through
 * showDownloadDialog.
 */
package com.dalvalia.onemsoffice.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.news.ComputerQuestionActivity;
import com.dalvalia.onemsoffice.base.BaseActivity;
import api2.ApiUrls;
import com.dalvalia.onemsoffice.util.DialogUtils;
import com.dalvalia.onemsoffice.util.UserUtils;
import com.dalvalia.onemsoffice.mode.ExamVideoTitle;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.dialog.CustomDialog;
import com.dalvalia.onemsoffice.dialog.LoginDialog;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZjlxdetailActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView titleText;
    @BindView(R.id.tv_title_detail)
    TextView tvTitleDetail;
    @BindView(R.id.rl_analy)
    RelativeLayout rlAnaly;
    @BindView(R.id.tv_click)
    TextView tv_click;
    /**
     * Video url from the intent, passed on unchanged when the video answer is opened.
     */
    private String url;
    private String title;
    private String topText;
    private CustomDialog dialog;
    //登录
    private LoginDialog loginDialog;
    private int id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivity(this);
        setContentView(R.layout.activity_zjlx_detail);
        ButterKnife.bind(this);
        loginDialog = new LoginDialog(this);
        initData();
    }

    /**
     * Fetches the title for the given id off the main thread and sets it on the main thread. A
     * null response, null data or null title, and both error callbacks, leave the current text as
     * it is.
     */
    private void loadTitle(int id) {
        BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl)
                .getExamVideoTitle(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ExamVideoTitle>(this) {

                    @Override
                    public void onSuccess(BaseResponse<ExamVideoTitle> response) {
                        if (response == null) return;
                        if (response.getData() == null) return;
                        if (response.getData().getTitle() == null) return;
                        tvTitleDetail.setText(response.getData().getTitle());
                    }

                    @Override
                    public void onCodeError(String failureMsg) {

                    }

                    @Override
                    public void onFailure(Throwable e, String responseString) throws Exception {

                    }
                });

    }

    private void initData() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("url");
            // A missing id extra gives 0, which is still sent to the server.
            id = bundle.getInt("id");
            // The result is delivered later on the main thread, after initData returns, so the
            // setText calls below never overwrite a fetched title.
            loadTitle(id);
            topText = bundle.getString("toptext");
        }
        tvTitleDetail.setText(title);

        titleText.setText(topText);

        // The analysis area and the tv_click link are shown or hidden together by one stored user
        // setting.
        if (UserUtils.isHideAnalysis(this)) {
            rlAnaly.setVisibility(View.GONE);
            tv_click.setVisibility(View.GONE);
        } else {
            rlAnaly.setVisibility(View.VISIBLE);
            tv_click.setVisibility(View.VISIBLE);
        }


    }


    @OnClick({R.id.back, R.id.rl_wenjianjia, R.id.tv_video_answer,R.id.tv_click})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                closePage();
                break;
            case R.id.rl_wenjianjia:
                // Logged-out users get the login dialog instead of the download prompt.
                if (UserUtils.isLogin(ZjlxdetailActivity.this)) {
                    showDownloadDialog();
                } else {
                    DialogUtils.showLoginDialog(loginDialog, this);
                }
                break;
            case R.id.tv_video_answer:
                // Plays the video url received from the list page under a fixed title.
                Bundle bundle = new Bundle();
                bundle.putString("title", "视频解析");
                bundle.putString("url", url);
                openActivityWithBundle(PlayVideoActivity.class, bundle);
                break;
            case R.id.tv_click:
                openActivity(ComputerQuestionActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // dialog is null until the folder action has been used. Both dialogs are dismissed and
        // dropped so they do not outlive the window.
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
            dialog.cancel();
            dialog = null;
        }
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }

    }

    /**
     * Builds a new dialog on each call. The left button closes it and opens
     * ComputerQuestionActivity; the right button only closes it.
     */
    public void showDownloadDialog() {
        dialog = new CustomDialog(this, "下载电脑题库获取考生文件夹，是否去下载？", "否", "去下载", true);
        dialog.setListener(new CustomDialog.ButtonClickListener() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
                openActivity(ComputerQuestionActivity.class);
            }

            @Override
            public void onRightClick() {
                dialog.dismiss();

            }
        });
        dialog.show();
    }
}
