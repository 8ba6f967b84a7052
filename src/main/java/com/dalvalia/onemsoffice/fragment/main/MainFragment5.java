/*
 * Runs the account tab: a header with the user's name, avatar and description, counts of noted,
 * wrong and collected questions from the local exam table, and a grid of entries that open other
 * screens, share the app, open store pages or load web pages whose links come from the server. The
 * header is filled from values stored by UserUtils, and loadUserInfo refreshes that stored copy
 * from the server. EventBus events for login, payment and course switching trigger these
 * refreshes. createView registers the fragment with EventBus and onDestroyView unregisters it and
 * closes any open dialogs, so the two must stay paired.
 */
package com.dalvalia.onemsoffice.fragment.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.main4.AddQQGroupActivity;
import com.dalvalia.onemsoffice.activity.main4.OrderActivity;
import com.dalvalia.onemsoffice.activity.main4.ReceiveMaterialActivity;
import com.dalvalia.onemsoffice.activity.RandomSelectAct;
import com.dalvalia.onemsoffice.activity.main1.ErrorAndCollectActivity;
import com.dalvalia.onemsoffice.activity.main4.MineDynamicActivity;
import com.dalvalia.onemsoffice.activity.main4.MyUserInfoActivity;
import com.dalvalia.onemsoffice.activity.main4.SetUpActivity;
import com.dalvalia.onemsoffice.base.AppApplication;
import com.dalvalia.onemsoffice.base.BaseWebActivity;
import com.dalvalia.onemsoffice.base.BaseFragment2;
import com.dalvalia.onemsoffice.utils.PackageUtils;
import com.dalvalia.onemsoffice.utils.ShareHelper;
import com.dalvalia.onemsoffice.util.UserUtils;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.util.DialogUtils;
import com.dalvalia.onemsoffice.utils.JsonUtils;
import com.dalvalia.onemsoffice.util.permission.PermissionCallback;
import com.dalvalia.onemsoffice.util.permission.PermissionRequest;
import com.dalvalia.onemsoffice.greendao.OneLevelExamDao;
import com.dalvalia.onemsoffice.model.main4.LinkMode;
import com.dalvalia.onemsoffice.model.login.LoginSuccessInfo;
import com.dalvalia.onemsoffice.model.pay.PaySuccess;
import com.dalvalia.onemsoffice.mode.SelectTopMode;
import com.dalvalia.onemsoffice.model.login.UserInfo;
import api2.ApiUrls;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.dialog.ActivationCodeDialog;
import com.dalvalia.onemsoffice.dialog.SelectCourseDialog;
import com.dalvalia.onemsoffice.dialog.CustomDialog;
import com.dalvalia.onemsoffice.dialog.LoginDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MainFragment5 extends BaseFragment2 {

    /**
     * ButterKnife fills these view fields in createView; they are null until then, so the event
     * handlers and onResume rely on the view having been created.
     */
    @BindView(R.id.fragment5_head)
    CircleImageView fragment5Head;
    @BindView(R.id.fragment5_name)
    TextView fragment5Name;
    @BindView(R.id.fragment5_desc)
    TextView fragment5Desc;
    @BindView(R.id.fragment5_collect_num)
    TextView fragment5CollectNum;
    @BindView(R.id.fragment5_error_num)
    TextView fragment5ErrorNum;
    @BindView(R.id.fragment5_notebook_num)
    TextView fragment5NotebookNum;

    @BindView(R.id.fragment5_study_group)
    TextView fragment5StudyGroup;

    @BindView(R.id.fragment5_study_line)
    View fragment5StudyLine;
    /**
     * Created in createView and handed to DialogUtils.showLoginDialog whenever a login-gated entry
     * is tapped while logged out; onDestroyView closes it and sets it to null.
     */
    private LoginDialog loginDialog;
    //权限使用加载框
    private CustomDialog permissionTipsDialog;
    private CustomDialog loadingDialog;
    /**
     * A new dialog is built on each course-switch tap, so this field only ever holds the latest
     * one, which is the one onDestroyView dismisses.
     */
    private SelectCourseDialog courseSwitchHelper;
    /**
     * Built with the fragment itself rather than in createView, which lets onDestroyView call
     * dismissDialog on it without a null check.
     */
    private ActivationCodeDialog activationHelper = new ActivationCodeDialog();


    /**
     * Shows the loading state, asks the server for the link map of one module, and opens the
     * matching page in BaseWebActivity. All three callbacks dismiss the loading state first, so it
     * never stays up after a reply or failure. The id is sent as a string and the same string is
     * used as the map key, e.g. 13 becomes "13" both in the request and in the lookup.
     */
    private void openReportPage(int moduleId) {
        //请求url
        showLoading("");
        // subscribeOn runs the request on the io scheduler whatever its position in the chain,
        // while observeOn moves the callbacks to the main thread so they may touch views and show
        // toasts.
        BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.baseUrl).getLinkModes(null, String.valueOf(moduleId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Map<String, LinkMode>>(getActivity()) {

                    // Called when the server answers with an error code rather than failing at the
                    // network level; the user sees the same toast in both cases.
                    @Override
                    public void onCodeError(String code) {
                        MainFragment5.this.dismissLoading();
                        MainFragment5.this.showToast(getResources().getString(R.string.data_error_desc));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        MainFragment5.this.dismissLoading();
                        MainFragment5.this.showToast(getResources().getString(R.string.data_error_desc));
                    }

                    @Override
                    public void onSuccess(BaseResponse<Map<String, LinkMode>> baseResponse) {
                        MainFragment5.this.dismissLoading();
                        // When the response carries no data, nothing is opened and only the
                        // loading state is cleared.
                        if (baseResponse.getData() != null) {
                            Intent intent = new Intent(getActivity(), BaseWebActivity.class);
                            // If the map has no entry under the requested id, requireNonNull
                            // throws a NullPointerException here instead of opening the page.
                            intent.putExtra("url", Objects.requireNonNull(baseResponse.getData().get(String.valueOf(moduleId))).getUrl());
                            intent.putExtra("title", Objects.requireNonNull(baseResponse.getData().get(String.valueOf(moduleId))).getTitle());
                            intent.putExtra("type", 2);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Sharing to QQ waits until the write external storage permission is granted. A type of 1
     * shares to a QQ chat and any other value shares to Qzone, e.g. share_qq passes 1 and
     * share_qq_space passes 2.
     */
    private void shareByQq(int type) {
        new PermissionRequest(Objects.requireNonNull(getActivity())).request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
            @Override
            public void onGranted() {
                if (type == 1) {
                    ShareHelper.shareToQq(getActivity(), "计算机一级等考宝典", "2021年最新计算机一级考试真题库，赶快去下载吧！", ApiUrls.shareHtmlUrl);
                } else {
                    ShareHelper.shareToQzone(getActivity(), "计算机一级等考宝典", "2021年最新计算机一级考试真题库，赶快去下载吧！", ApiUrls.shareHtmlUrl);
                }

            }

            @Override
            public void onDenied(List<String> denyPermissions) {
                // The tip is kept in a field so that onDestroyView can close it if the view goes
                // away while it is still showing.
                permissionTipsDialog = new CustomDialog(Objects.requireNonNull(getActivity()), getString(R.string.per_tips, getString(R.string.storage)), getString(R.string.known), true);
                // The one button (“知道了”) only closes the tip.
                permissionTipsDialog.setListener(new CustomDialog.ButtonClickListener() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                    }
                });
                permissionTipsDialog.show();
            }

            // After a permanent denial nothing is shown and no share is made.
            @Override
            public void onNeverAskAgain(List<String> alwaysDenyPermissions) {
            }
        });


    }

    /**
     * Binding comes before registration so that the bound views exist by the time an event handler
     * can run. Each call here is matched by the unregister in onDestroyView, because EventBus
     * rejects registering the same subscriber twice.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main5, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // requireNonNull throws if the fragment is not attached to an activity when its view is
        // created.
        loginDialog = new LoginDialog(Objects.requireNonNull(getActivity()));
        return view;
    }

    /**
     * Fetches the profile and writes the picture, name, full JSON and description into UserUtils
     * storage and the application singleton, then clears the DialogUtils refresh flag. It does not
     * update the header; onResume and the login event read the stored values, so new data appears
     * on their next run. Error codes and failures are dropped without any message.
     */
    public void loadUserInfo() {
        BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.userUrl).getUserInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfo>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<UserInfo> baseResponse) {
                        // The reply can arrive after the fragment has left its activity; returning
                        // here keeps the requireNonNull calls below from throwing.
                        if (getActivity() == null) {
                            return;
                        }
                        UserUtils.saveUserPic(baseResponse.getData().getPic(), Objects.requireNonNull(getActivity()));
                        UserUtils.saveUserName(baseResponse.getData().getName(), getActivity());
                        UserUtils.saveUserInfoJson(JsonUtils.toJson(baseResponse.getData()), getActivity());
                        UserUtils.saveUserDesc(baseResponse.getData().getDesc(), getActivity());
                        AppApplication.getInstance().setUserInfo(baseResponse.getData());
                        AppApplication.getInstance().setUserInfoJson(JsonUtils.toJson(baseResponse.getData()));
                        DialogUtils.setNeedRefresh(getActivity(), false);

                    }

                    @Override
                    public void onCodeError(String code) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {

                    }
                });
    }

    /**
     * Receives the event that the course dialog's dismiss listener posts in this file, so the
     * three counts follow the newly chosen course.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectTop(SelectTopMode mode) {
        if(mode != null) {
            refreshNoteCounts();
        }
    }

    /**
     * Dialogs hold the activity as their context, so each one is dismissed and cancelled here and
     * the fields are nulled. A later createView registers again and builds a new login dialog.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBus.getDefault().unregister(this);
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (permissionTipsDialog != null) {
            permissionTipsDialog.dismiss();
            permissionTipsDialog.cancel();
            permissionTipsDialog = null;
        }

        activationHelper.dismissDialog();
        if (courseSwitchHelper != null) {
            courseSwitchHelper.dismiss();
        }
    }

    /**
     * Runs only for a successful login. The header is then filled from stored values: an empty
     * name shows the default signed-in string, an empty picture path shows the default avatar,
     * otherwise ImageLoader loads the stored picture. If UserUtils still reports the user as
     * logged out, the logged-out placeholders are shown instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onEventMainThread(LoginSuccessInfo info) {
        if (info.isSuccessful()) {
            if (UserUtils.isLogin(Objects.requireNonNull(getActivity()))) {
                if (TextUtils.isEmpty(UserUtils.getUserName(getActivity()))) {
                    fragment5Name.setText(getString(R.string.exam_login_success_name));
                } else {
                    fragment5Name.setText(UserUtils.getUserName(getActivity()));
                }
                if (UserUtils.getUserPic(getActivity()).isEmpty()) {
                    fragment5Head.setImageDrawable(getResources().getDrawable(R.drawable.touxiang_icon));
                } else {
                    ImageLoader.loadImage(
                            getActivity(), UserUtils.getUserPic(getActivity()), fragment5Head);
                }
                String s = UserUtils.getUserDesc(getActivity());
                fragment5Desc.setText(s);

            } else {
                fragment5Desc.setText(getString(R.string.simulation_login_desc));
                fragment5Name.setText(getString(R.string.simulation_login));
                fragment5Head.setImageDrawable(getResources().getDrawable(R.drawable.touxiang_icon));

            }
        }
    }

    //支付成功刷新界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPay(PaySuccess paySuccess) {
        // A refetch happens only when the flag equals 1 and the user is logged in with a non-empty
        // stored name. It updates the stored profile, not the views.
        if (paySuccess.getIsSuccess() == 1 && UserUtils.isLogin(Objects.requireNonNull(getActivity()))) {

            if (!TextUtils.isEmpty(UserUtils.getUserName(getActivity()))) {
                loadUserInfo();
            }
        }
    }

    /**
     * The header is redrawn from the stored copy on each resume, and loadUserInfo runs at the same
     * time, so values changed on the server show up on the following resume or login event rather
     * than this one.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onResume() {
        super.onResume();
        if (UserUtils.isLogin(Objects.requireNonNull(getActivity()))) {
            if (!TextUtils.isEmpty(UserUtils.getUserName(getActivity()))) {
                loadUserInfo();
            }
            String s = UserUtils.getUserDesc(getActivity());
            fragment5Desc.setText(s);
            if (TextUtils.isEmpty(UserUtils.getUserName(getActivity()))) {
                fragment5Name.setText(getString(R.string.exam_login_success_name));
            } else {
                fragment5Name.setText(UserUtils.getUserName(getActivity()));
            }
            if (UserUtils.getUserPic(getActivity()).isEmpty()) {
                fragment5Head.setImageDrawable(getResources().getDrawable(R.drawable.touxiang_icon));
            } else {
                ImageLoader.loadImage(getActivity(), UserUtils.getUserPic(getActivity()), fragment5Head);
            }
        } else {
            fragment5Desc.setText(getString(R.string.simulation_login_desc));
            fragment5Name.setText(getString(R.string.simulation_login));
            fragment5Head.setImageDrawable(getResources().getDrawable(R.drawable.touxiang_icon));
        }

        // Counts are recomputed on every resume so that notes, errors and favourites changed on
        // other screens are reflected here.
        refreshNoteCounts();

    }

    /**
     * One handler serves every listed id, and a single Bundle is filled per tap. The coupon,
     * activation code, user row and order entries each check the login state and show the login
     * dialog when the user is logged out.
     */
    @OnClick({R.id.fragment5_study_group, R.id.fragment5_course_switch, R.id.fragment5_certificate_direct_mail, R.id.fragment5_download, R.id.fragment5_performance_analysis_report, R.id.fragment5_error, R.id.fragment5_customer, R.id.fragment_liner_user, R.id.fragment5_activation_code, R.id.fragment5_coupons, R.id.fragment5_note, R.id.share_we_chat, R.id.fragment5_give_praise, R.id.fragment5_collect, R.id.fragment5_set, R.id.fragment5_recommend, R.id.fragment5_query_results, R.id.fragment5_order, R.id.fragment5_query_certificate, R.id.share_circle_friends, R.id.share_qq, R.id.share_qq_space})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Favourites and wrong answers share one screen; the type of 1 or 0 selects which list
            // it shows.
            case R.id.fragment5_collect:
                bundle.putInt("type", 1);
                openActivityWithBundle(ErrorAndCollectActivity.class, bundle);
                break;
            case R.id.fragment5_error:
                bundle.putInt("type", 0);
                openActivityWithBundle(ErrorAndCollectActivity.class, bundle);
                break;
            case R.id.fragment5_coupons:
                if (UserUtils.isLogin(Objects.requireNonNull(getActivity()))) {
                    openActivity(MineDynamicActivity.class);
                } else {
                    DialogUtils.showLoginDialog(loginDialog, getActivity());
                }
                break;

            case R.id.fragment5_activation_code:
                if (UserUtils.isLogin(Objects.requireNonNull(getActivity()))) {
                    activationHelper.show(getActivity());
                } else {
                    DialogUtils.showLoginDialog(loginDialog, getActivity());
                }
                break;
            case R.id.fragment5_download:
                try {
                    Uri uri = Uri.parse("market://details?id=com.example.officeapp");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

                break;
            case R.id.fragment_liner_user:
                if (UserUtils.isLogin(Objects.requireNonNull(getActivity()))) {
                    openActivity(MyUserInfoActivity.class);
                } else {
                    DialogUtils.showLoginDialog(loginDialog, getActivity());
                }
                break;
            case R.id.fragment5_order:
                if (UserUtils.isLogin(Objects.requireNonNull(getActivity()))) {
                    openActivity(OrderActivity.class);
                } else {
                    DialogUtils.showLoginDialog(loginDialog, getActivity());
                }
                break;
            // These four entries differ only in the module id sent to openReportPage, which picks
            // the entry of the returned map to open.
            case R.id.fragment5_query_results:
                openReportPage(11);
                break;
            case R.id.fragment5_query_certificate:
                openReportPage(12);
                break;
            case R.id.fragment5_certificate_direct_mail:
                openReportPage(13);
                break;
            case R.id.fragment5_performance_analysis_report:
                openReportPage(14);
                break;
            // The course is passed as the software and apply types from the base fragment, so the
            // page reflects the course chosen in the switch dialog.
            case R.id.fragment5_customer:
                // Type 2 is the course consultation page of the current course.
                bundle.putInt("type", 2);
                bundle.putString("softwareType", getSoftwareType());
                bundle.putString("applyType", getApplyType());
                openActivityWithBundle(ReceiveMaterialActivity.class, bundle);
                break;
            case R.id.fragment5_set:
                openActivity(SetUpActivity.class);
                break;
            case R.id.fragment5_note:
                // The notebook entry reuses RandomSelectAct, with type 4 passed in the bundle.
                bundle.putInt("type", 4);
                openActivityWithBundle(RandomSelectAct.class, bundle);
                break;
            // This sends the same title, text and link to WeChat as the share_we_chat entry below.
            case R.id.fragment5_recommend:
                ShareHelper.shareToWeChat(getActivity(), "计算机一级等考宝典", "2021年最新计算机一级考试真题库，赶快去下载吧！", ApiUrls.shareHtmlUrl);
                break;

            // Unlike the download entry, this builds the store link from the running app's own
            // package name, read through PackageUtils.
            case R.id.fragment5_give_praise:
                try {
                    Uri uri = Uri.parse("market://details?id=" + PackageUtils.getPackageInfo(getActivity()).packageName);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    showToast("您的手机没有安装Android应用市场");
                    e.printStackTrace();
                }
                break;
            case R.id.share_we_chat:
                ShareHelper.shareToWeChat(getActivity(), "计算机一级等考宝典", "2021年最新计算机一级考试真题库，赶快去下载吧！", ApiUrls.shareHtmlUrl);
                break;
            case R.id.share_circle_friends:
                ShareHelper.shareToWeChatMoments(getActivity(), "计算机一级等考宝典", "2021年最新计算机一级考试真题库，赶快去下载吧！", ApiUrls.shareHtmlUrl);
                break;
            // QQ shares go through shareByQq because they first need the storage permission; the
            // WeChat shares above are sent directly.
            case R.id.share_qq:
                shareByQq(1);
                break;
            case R.id.share_qq_space:
                shareByQq(2);
                break;
            case R.id.fragment5_course_switch:
                //课程切换
                // The dialog saves the chosen course; closing it tells the screens to follow it.
                courseSwitchHelper = new SelectCourseDialog(Objects.requireNonNull(getActivity()));
                // This fragment is itself subscribed to SelectTopMode, so closing the dialog also
                // refreshes its own counts through onSelectTop.
                courseSwitchHelper.setOnDismissListener(dialog -> EventBus.getDefault().post(new SelectTopMode()));
                courseSwitchHelper.show();
                break;
            case R.id.fragment5_study_group:
                openActivity(AddQQGroupActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Makes three queries on the exam table and shows the size of each result: rows with a
     * non-null note, rows with IsError equal to 1, and rows with IsCollect equal to 1. For rows
     * whose IsError values are 1, 0 and 1, the error count is 2. Every matching row is loaded on
     * the calling thread just to be counted, and the callers here run it on the main thread.
     */
    @SuppressLint("SetTextI18n")
    public void refreshNoteCounts() {
        OneLevelExamDao oneLevelExamDao = AppApplication.getDaoSession().getOneLevelExamDao();
        int count = oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.Note.isNotNull()).list().size();
        fragment5NotebookNum.setText(String.valueOf(count));

        //更新错题数
        int errorSize = oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.IsError.eq(1)).list().size();
        fragment5ErrorNum.setText(String.valueOf(errorSize));

        //更新收藏数
        int collectCount = oneLevelExamDao.queryBuilder().where(OneLevelExamDao.Properties.IsCollect.eq(1)).list().size();
        fragment5CollectNum.setText(String.valueOf(collectCount));
    }

}
