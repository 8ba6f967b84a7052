/*
 * Drives the personal-center screen: it shows the signed-in user's name, description and avatar
 * from values held in MmkvStore, plus counts of noted, wrong and collected questions read from the
 * local TopicExam table, and routes taps on its entries to other activities, share helpers or
 * dialogs. createView binds the views, registers with EventBus and builds the login dialog, and
 * onDestroyView reverses that registration and closes the dialogs. onResume and the EventBus
 * handlers for login, payment and course-switch events call updateUserViews, updateQuestionCounts
 * or fetchAndSaveUserInfo; the last refreshes the stored profile from the server. Many entries
 * open only when isLogin() is true and otherwise show the shared login dialog.
 */
package com.dalvalia.onemsoffice.fragment.mainFragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import api2.ApiUrls;

import com.bumptech.glide.Glide;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.MySelectCourseActivity;
import com.dalvalia.onemsoffice.activity.main1.DoExerciseActivity;
import com.dalvalia.onemsoffice.activity.main1.ErrorAndCollectActivity;
import com.dalvalia.onemsoffice.activity.main4.ImeAdActivity;
import com.dalvalia.onemsoffice.activity.main4.InviteFriendActivity;
import com.dalvalia.onemsoffice.activity.main4.MineDynamicActivity;
import com.dalvalia.onemsoffice.activity.main4.MyCollectActivity;
import com.dalvalia.onemsoffice.activity.main4.MyCouponActivity;
import com.dalvalia.onemsoffice.activity.main4.MyUserInfoActivity;
import com.dalvalia.onemsoffice.activity.main4.OrderActivity;
import com.dalvalia.onemsoffice.activity.main4.ReceiveMaterialActivity;
import com.dalvalia.onemsoffice.activity.main4.RecommendActivity;
import com.dalvalia.onemsoffice.activity.main4.SetUpActivity;
import com.dalvalia.onemsoffice.activity.main4.ZhengjianzhaoActivity;
import com.dalvalia.onemsoffice.activity.main4.tuiguang.TuiguangActivity;
import com.dalvalia.onemsoffice.base.AppApplication;
import com.dalvalia.onemsoffice.base.BaseWebActivity;
import com.dalvalia.onemsoffice.base.BaseFragment;
import com.dalvalia.onemsoffice.dialog.LoginDialog;
import com.dalvalia.onemsoffice.dialog.ActivationCodeDialog;
import com.dalvalia.onemsoffice.dialog.CustomDialog;
import com.dalvalia.onemsoffice.greendao.TopicExamDao;
import com.dalvalia.onemsoffice.model.eventbus.SwitchCourse;
import com.dalvalia.onemsoffice.model.login.LoginSuccessInfo;
import com.dalvalia.onemsoffice.model.login.UserInfo;
import com.dalvalia.onemsoffice.model.main4.LinkMode;
import com.dalvalia.onemsoffice.model.pay.PaySuccess;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.utils.ShareHelper;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.utils.JsonUtils;
import com.dalvalia.onemsoffice.utils.MmkvStore;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * isLogin, getLevel, getTopicLevel, getExamType, getSoftwareType, getApplyType, openActivity,
 * showToast and the loading helpers are not declared here, so they come from BaseFragment.
 */
public class MainFragment4 extends BaseFragment {
    /**
     * Request code handed to EasyPermissions when the storage permission is asked for from the
     * share dialog.
     */
    private final static int REQUEST_CODE=1;
    @BindView(R.id.fragment5_notebook_num)
    TextView fragment5NotebookNum;
    @BindView(R.id.fragment5_error_num)
    TextView fragment5ErrorNum;
    @BindView(R.id.fragment5_collect_num)
    TextView fragment5CollectNum;
    @BindView(R.id.fragment5_name)
    TextView fragment5Name;
    @BindView(R.id.fragment5_desc)
    TextView fragment5Desc;
    @BindView(R.id.fragment5_head)
    CircleImageView fragment5Head;
    /**
     * Rebuilt on each share attempt made without the permission; only the most recent instance is
     * held, and that one is closed in onDestroyView.
     */
    private CustomDialog permissionDialog;
    /**
     * Created in createView and reused by every login-gated entry through
     * AppUtils.showLoginDialog.
     */
    private LoginDialog loginDialog;
    /**
     * Built once with the fragment and shown from the activation-code entry only when logged in;
     * onDestroyView calls dismissDialog on it.
     */
    private ActivationCodeDialog loadingDialog = new ActivationCodeDialog();

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        View v=inflater.inflate(R.layout.fragment_main4,container,false);
        ButterKnife.bind(this,v);
        // Registration here is paired with unregister in onDestroyView; EventBus throws if the
        // same subscriber is registered twice, so a recreated view needs that release first.
        EventBus.getDefault().register(this);
        loginDialog=new LoginDialog(requireActivity());
        // Must run after ButterKnife.bind, since ivFragment5TuiguangTip is null until binding
        // fills it.
        Glide.with(this).load(R.mipmap.main4_tuiguang_top_tip).into(ivFragment5TuiguangTip);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops event delivery once the bound views are released, so no handler touches views that
        // are gone.
        EventBus.getDefault().unregister(this);
        // Each dialog is dismissed, cancelled and nulled so it does not outlive the view and leak
        // the activity window.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog.cancel();
            permissionDialog = null;
        }
        loadingDialog.dismissDialog();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessInfo info) {
        // Only a successful login redraws the header; a failed one leaves the logged-out texts in
        // place.
        if (info.isSuccessful()) {
            updateUserViews();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPay(PaySuccess paySuccess){
        // Refetches the profile only after a success code of 1, a logged-in state and a non-empty
        // stored userName, so a paying user who has no stored name yet triggers no request.
        if(paySuccess.getIsSuccess()==1){//支付成功？
            if(isLogin() && !TextUtils.isEmpty(MmkvStore.getString("userName",""))){
                fetchAndSaveUserInfo();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both refreshes run each time the fragment becomes visible, so counts and profile reflect
        // changes made while another screen was on top.
        updateUserViews();
        updateQuestionCounts();
    }

    /**
     * Runs the getUserInfo request on the io scheduler and handles its result on the main thread.
     */
    public void fetchAndSaveUserInfo(){
        BaseRequest.getInstance(getActivity())
            .getApiService(ApiUrls.userUrl)
            .getUserInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<UserInfo>(getActivity()) {
                @Override
                public void onSuccess(BaseResponse<UserInfo> data) {
                    // Writes the picture, name, id, the whole object as JSON and the description
                    // into MmkvStore with the labels userHead, userName, userId, userInfo and
                    // userDesc, then calls AppUtils.notifyUserInfoChanged so listeners can redraw.
                    MmkvStore.putString(data.getData().getPic(), "userHead");
                    MmkvStore.putString(data.getData().getName(), "userName");
                    MmkvStore.putString(String.valueOf(data.getData().getUserId()), "userId");
                    MmkvStore.putString(JsonUtils.toJson(data.getData()), "userInfo");
                    MmkvStore.putString(data.getData().getDesc(), "userDesc");
                    AppUtils.notifyUserInfoChanged(MainFragment4.this.getActivity(), false);
                }

                // Code and transport errors are ignored here, so the stored values stay as they
                // were.
                @Override
                public void onCodeError(String msg) { }

                @Override
                public void onFailure(Throwable e, String errorMsg) throws Exception { }
            });
    }

    /**
     * ButterKnife sends clicks from each listed view id to this method; the switch has no default,
     * so an id that matches no case does nothing.
     */
    @OnClick({2131362244, 2131362220, 2131362233, 2131362223, 2131362217, 2131362240, 2131362212, 2131362230,
            2131362219, 2131362213, 2131362238, 2131362222, 2131362214, 2131362241, 2131362226, 2131362235, 2131362231,
            2131362229, 2131362215, 2131362239, 2131362236, 2131362834, 2131362831, 2131362832, 2131362833, 2131362242})
    public void onViewClicked(View v) {
        // One fresh Bundle per click carries the extras for whichever activity the chosen branch
        // opens.
        Bundle bundle=new Bundle();
        switch (v.getId()) {
            case R.id.fragment4_free_ziliao:
            case R.id.fragment5_study_group:
                // Integer.valueOf parses getSoftwareType(), so it must hold a decimal integer
                // string or a NumberFormatException is thrown.
                boolean get9=AppUtils.hasCourse(9,Integer.valueOf(getSoftwareType()));
                boolean get6=AppUtils.hasCourse(6,Integer.valueOf(getSoftwareType()));
                // Picks the "type" extra for ReceiveMaterialActivity: course 9 with finish type 20
                // gives 5, with 21 gives 15, with any other finish type gives 6; course 6 without
                // 9 gives 6; neither gives 7. For example, owning course 9 with finish type 21
                // sends type 15 plus softwareType, applyType and a courseType looked up for course
                // 9.
                if(get6||get9){
                    if(get9){
                        int userFinishType=AppUtils.getUserFinishType(9,Integer.valueOf(getSoftwareType()));
                        if(userFinishType==20||userFinishType==21){
                            bundle.clear();
                            if(userFinishType==20){
                                bundle.putInt("type", 5);
                            }else if(userFinishType==21){
                                bundle.putInt("type", 15);
                            }
                            bundle.putString("softwareType", getSoftwareType());//当前软件类型
                            bundle.putString("applyType", getApplyType());
                            bundle.putInt("courseType",AppUtils.getCourseType(Integer.valueOf(getSoftwareType()),9));
                            openActivityWithBundle(ReceiveMaterialActivity.class, bundle);
                        }else{
                            bundle.clear();
                            bundle.putInt("type", 6);
                            bundle.putString("softwareType", getSoftwareType());//当前软件类型
                            bundle.putString("applyType", getApplyType());
                            openActivityWithBundle(ReceiveMaterialActivity.class, bundle);
                        }
                    }else if(get6){
                        bundle.clear();
                        bundle.putInt("type", 6);
                        bundle.putString("softwareType", getSoftwareType());//当前软件类型
                        bundle.putString("applyType", getApplyType());
                        openActivityWithBundle(ReceiveMaterialActivity.class, bundle);
                    }
                }else{
                    bundle.clear();
                    bundle.putInt("type", 7);
                    bundle.putString("softwareType", getSoftwareType());//当前软件类型
                    bundle.putString("applyType", getApplyType());
                    openActivityWithBundle(ReceiveMaterialActivity.class, bundle);
                }
                break;
            case R.id.fragment5_course_switch:
                openActivity(MySelectCourseActivity.class);
                break;
            // QQ and QZone sharing go through the storage-permission check; the two WeChat entries
            // call ShareHelper directly.
            case R.id.share_qq:
                shareWithPermission(1);
                break;
            case R.id.share_qq_zone:
                shareWithPermission(2);
                break;
            case R.id.share_circle_friends:
            ShareHelper.shareToWeChatMoments(getActivity(),
                    getString(R.string.app_name),
                    getString(R.string.share_desc),
                    ApiUrls.shareHtmlUrl);
                break;
            case R.id.share_we_chat:
                ShareHelper.shareToWeChat(getActivity(),
                        getString(R.string.app_name),
                        getString(R.string.share_desc),
                        ApiUrls.shareHtmlUrl);
                break;
            // The customer-service entry reuses ReceiveMaterialActivity with "type" 2.
            case R.id.fragment5_customer://客服
                bundle.clear();
                bundle.putInt("type", 2);
                bundle.putString("softwareType", getSoftwareType());//当前软件类型
                bundle.putString("applyType", getApplyType());
                openActivityWithBundle(ReceiveMaterialActivity.class, bundle);
                break;
            case R.id.fragment5_download://下载
                try {
                    // Opens the store listing of another package through a market URI; NEW_TASK
                    // lets it start as its own task.
                    Uri uri = Uri.parse("market://details?id=com.dalvalia.secondoffice");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }catch (Exception e){
                    showToast(getString(R.string.no_application_market));
                    e.printStackTrace();
                }
                break;
            case R.id.fragment5_activation_code://激活码
                // A logged-out user sees the login dialog rather than the activation-code dialog.
                if(isLogin()){
                    loadingDialog.show(getActivity());
                }else{
                    AppUtils.showLoginDialog(loginDialog, requireActivity());
                }
                break;
            case R.id.fragment4_setting://设置
                openActivity(SetUpActivity.class);
                break;
            case R.id.fragment5_note://我的笔记
                // DoExerciseActivity and ErrorAndCollectActivity read the "type" extra; 4 opens
                // the notes list here, while 0 and 1 below open errors and collections.
                bundle.putInt("type", 4);
                openActivityWithBundle(DoExerciseActivity.class, bundle);
                break;
            case R.id.fragment5_error://我的错题
                bundle.putInt("type", 0);
                openActivityWithBundle(ErrorAndCollectActivity.class, bundle);
                break;
            case R.id.fragment5_fuli_area://个人福利
                // This and the later login-gated entries follow one pattern: open the target when
                // isLogin() is true, else show the shared login dialog.
                if (isLogin()) {
                    openActivity(RecommendActivity.class);
                } else {
                    AppUtils.showLoginDialog(loginDialog, requireActivity());
                }
                break;
            case R.id.fragment5_my_coupon://我的优惠券
                if (isLogin()) {
                    openActivity(MyCouponActivity.class);
                } else {
                    AppUtils.showLoginDialog(loginDialog, requireActivity());
                }
                break;
            case R.id.fragment_liner_user://个人信息
                if (isLogin()) {
                    openActivity(MyUserInfoActivity.class);
                } else {
                    AppUtils.showLoginDialog(loginDialog, requireActivity());
                }
                break;
            case R.id.fragment5_collect://我的收藏
                bundle.putInt("type", 1);
                openActivityWithBundle(ErrorAndCollectActivity.class, bundle);
                break;
            case R.id.fragment4_my_tiezi://我的贴子
                if(!isLogin()){
                    AppUtils.showLoginDialog(loginDialog, requireActivity());
                } else {
                    openActivity(MineDynamicActivity.class);
                }
                break;
            case R.id.fragment5_my_collect:
                if (isLogin()) {
                    openActivity(MyCollectActivity.class);
                } else {
                    AppUtils.showLoginDialog(loginDialog, requireActivity());
                }
                break;
            case R.id.fragment5_invite_friend:
                if (isLogin()) {
                    openActivity(InviteFriendActivity.class);
                } else {
                    AppUtils.showLoginDialog(loginDialog, requireActivity());
                }
                break;
            case R.id.fragment5_order://我的订单
                if (isLogin()) {
                    openActivity(OrderActivity.class);
                } else {
                    AppUtils.showLoginDialog(loginDialog, requireActivity());
                }
                break;
            case R.id.fragment5_receive_material://领取礼包
                // ImeAdActivity gets "type" 1 here and 2 for the posts entry below; neither
                // requires a login.
                bundle.putInt("type", 1);
                openActivityWithBundle(ImeAdActivity.class, bundle);
                break;
            case R.id.fragment5_tiezi:
                bundle.putInt("type", 2);
                openActivityWithBundle(ImeAdActivity.class, bundle);
                break;
            case R.id.fragment5_tuiguang://我要推广
                if(isLogin()){
                    openActivity(TuiguangActivity.class);
                }else {
                    AppUtils.showLoginDialog(loginDialog, requireActivity());
                }
                break;
            case R.id.fragment5_zhengjianzhao:
                openActivity(ZhengjianzhaoActivity.class);
                break;
        }
    }

    /**
     * Any shareModeType other than 1 goes to QZone, so only 1 selects QQ.
     */
    private void shareWithPermission(final int shareModeType) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // With the permission held, the share starts at once using the app name, the share
        // description and ApiUrls.shareHtmlUrl.
        if (EasyPermissions.hasPermissions(requireActivity(), perms)) {
            if(shareModeType==1){
                ShareHelper.shareToQQ(requireActivity()
                        , getString(R.string.app_name),
                        getString(R.string.share_desc),
                        ApiUrls.shareHtmlUrl);
            }else{
                ShareHelper.shareToQZone(requireActivity()
                        , getString(R.string.app_name),
                        getString(R.string.share_desc),
                        ApiUrls.shareHtmlUrl);
            }
        } else {
            // Without the permission, a dialog explains why it is needed; the share is not retried
            // after a grant, so the user must tap the entry again.
            permissionDialog = new CustomDialog(requireActivity(),
                    getString(R.string.share_permissions),
                    getString(R.string.known), true, true, getString(R.string.app_get_per));
            permissionDialog.show();
            permissionDialog.setListener(new CustomDialog.ButtonClickListener() {
                @Override
                public void onLeftClick() {
                    // The left button asks the system for the permission; perms is captured by the
                    // listener and reused as the request set.
                    EasyPermissions.requestPermissions(requireActivity(),
                            getResources().getString(R.string.select_photo_permission),
                            REQUEST_CODE, perms);
                }
                @Override
                public void onRightClick() { }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSwitchCourse(SwitchCourse course) {
        // A course switch changes which questions count, so only the counts are redrawn; the
        // profile header is unaffected.
        if (course.isSwitchSuccess()) {
            updateQuestionCounts();
        }
    }

    @SuppressLint("SetTextI18n")
    public void updateQuestionCounts() {
        int NotebookNum = 0;
        int ErrorNum = 0;
        int CollectNum = 0;
        TopicExamDao dao = AppApplication.getDaoSession().getTopicExamDao();
        // Counts rows with a non-null Note; list().size() loads the matching rows to count them.
        NotebookNum = NotebookNum + dao.queryBuilder().where(TopicExamDao.Properties.Level.eq(getTopicLevel()), TopicExamDao.Properties.Note.isNotNull()).list().size();
        // between is inclusive, so for level "6" with 3 notes at the topic level, 2 at Title_type
        // 140 to 166 and 1 at 5005, the view shows 6.
        if (getLevel().equals("6") || getLevel().equals("8") || getLevel().equals("5") || getLevel().equals("7")) {
            NotebookNum = NotebookNum + dao.queryBuilder().where(TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(140, 166), TopicExamDao.Properties.Note.isNotNull()).list().size();
            NotebookNum = NotebookNum + dao.queryBuilder().where(TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(5000, 5005), TopicExamDao.Properties.Note.isNotNull()).list().size();
        } else if (getExamType().equals("3")) {
            NotebookNum = NotebookNum + dao.queryBuilder().where(TopicExamDao.Properties.Level.eq(0), TopicExamDao.Properties.Title_type.between(100, 137), TopicExamDao.Properties.Note.isNotNull()).list().size();
        }
        fragment5NotebookNum.setText(String.valueOf(NotebookNum));


        // Errors are rows with IsError equal to 1, counted over the same level and range rules as
        // the notes.
        ErrorNum = ErrorNum + dao.queryBuilder().where(TopicExamDao.Properties.Level.eq(getTopicLevel()), TopicExamDao.Properties.IsError.eq(1)).list().size();
        if (getLevel().equals("6") || getLevel().equals("8") || getLevel().equals("5") || getLevel().equals("7")) {
            ErrorNum = ErrorNum + dao.queryBuilder().where(TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(140, 166), TopicExamDao.Properties.IsError.eq(1)).list().size();
            ErrorNum = ErrorNum + dao.queryBuilder().where(TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(5000, 5005), TopicExamDao.Properties.IsError.eq(1)).list().size();
        } else if (getExamType().equals("3")) {
            ErrorNum = ErrorNum + dao.queryBuilder().where(TopicExamDao.Properties.Level.eq(0), TopicExamDao.Properties.Title_type.between(100, 137), TopicExamDao.Properties.IsError.eq(1)).list().size();
        }
        fragment5ErrorNum.setText(String.valueOf(ErrorNum));

        // Collections are rows with IsCollect equal to 1, again using the same rules.
        CollectNum = CollectNum + dao.queryBuilder().where(TopicExamDao.Properties.Level.eq(getTopicLevel()), TopicExamDao.Properties.IsCollect.eq(1)).list().size();
        if (getLevel().equals("6") || getLevel().equals("8") || getLevel().equals("5") || getLevel().equals("7")) {
            CollectNum = CollectNum + dao.queryBuilder().where(TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(140, 166), TopicExamDao.Properties.IsCollect.eq(1)).list().size();
            CollectNum = CollectNum + dao.queryBuilder().where(TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(5000, 5005), TopicExamDao.Properties.IsCollect.eq(1)).list().size();
        } else if (getExamType().equals("3")) {
            CollectNum = CollectNum + dao.queryBuilder().where(TopicExamDao.Properties.Level.eq(0), TopicExamDao.Properties.Title_type.between(100, 137), TopicExamDao.Properties.IsCollect.eq(1)).list().size();
        }
        fragment5CollectNum.setText(String.valueOf(CollectNum));
    }

    /**
     * Logged in, the name view shows the value stored under userName or a default name when it is
     * empty, the description shows userDesc, and the avatar loads the URL under userHead or falls
     * back to default_head; logged out, all three show login prompts.
     */
    private void updateUserViews() {
        if (isLogin()) {
            String userHead = MmkvStore.getString("userName","");
            if(TextUtils.isEmpty(userHead)){
                fragment5Name.setText(getString(R.string.main4_default_name));
            }else {
                fragment5Name.setText(userHead);
            }
            String userdesc = MmkvStore.getString("userDesc","");
            // An empty stored description leaves the description view blank, with no fallback
            // text.
            fragment5Desc.setText(userdesc);
            String userDesc = MmkvStore.getString("userHead","");
            if(TextUtils.isEmpty(userDesc)){
                fragment5Head.setImageDrawable(getResources().getDrawable(R.mipmap.default_head));
            }else {
                ImageLoader.loadImage(requireActivity(),userDesc,fragment5Head);
            }
        } else {
            fragment5Desc.setText(getString(R.string.main4_login_desc));
            fragment5Name.setText(getString(R.string.main4_login));
            fragment5Head.setImageDrawable(getResources().getDrawable(R.mipmap.default_head));
        }
    }

    /**
     * Bound together with the other views in createView and filled with the promotion tip image
     * just after binding.
     */
    @BindView(R.id.ivFragment5TuiguangTip)
    ImageView ivFragment5TuiguangTip;



    /**
     * Shows the loading indicator, requests link modes for the current applyType and this type,
     * and opens BaseWebActivity with the url and title of the entry keyed by String.valueOf(type),
     * passing "type" 2.
     */
    private void openLinkPage(int type) {
        showLoading("");
        BaseRequest.getInstance(getActivity())
                .getApiService(ApiUrls.customDataUrl)
                .getLinkModes(getApplyType(), String.valueOf(type))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseObserver<Map<String, LinkMode>>(getActivity()) {
            @Override
            public void onSuccess(BaseResponse<Map<String, LinkMode>> data) {
                // Every callback dismisses the loading indicator first, so it closes on success,
                // code error and failure alike.
                dismissLoading();
                // Null data only closes the indicator and opens no page.
                if (data.getData() != null) {
                    Intent intent = new Intent(getActivity(), BaseWebActivity.class);
                    intent.putExtra("url", data.getData().get(String.valueOf(type)).getUrl());
                    intent.putExtra("title", data.getData().get(String.valueOf(type)).getTitle());
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }
            }

            @Override
            public void onCodeError(String msg) {
                dismissLoading();
                showToast(getResources().getString(R.string.data_error_desc));
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) throws Exception {
                dismissLoading();
                showToast(getResources().getString(R.string.data_error_desc));
            }
        });
    }

}
