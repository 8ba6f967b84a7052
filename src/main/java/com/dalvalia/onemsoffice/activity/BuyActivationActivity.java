/*
 * Runs a group-buy checkout for a course, either starting the user's own group or joining an
 * existing one. initData reads the intent extras and fills the avatars, the remaining-people tip
 * and the split prices. The confirm button opens PayDialog after a login check. A PaySuccess event
 * then triggers requestPintuanData, whose server answer either closes the page or shows the invite
 * dialog or the group-full dialog; the invite dialog can open the QR-code dialog, and its share
 * callbacks close the page. groupId is the shared state tying these together: empty means the
 * user's own new group, otherwise it is the joined group's id, and it picks the request type and
 * is handed to PayDialog.
 */
package com.dalvalia.onemsoffice.activity;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import api2.ApiUrls;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.base.AppApplication;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.dialog.CustomDialog;
import com.dalvalia.onemsoffice.dialog.JoinPintuanFinishDialog;
import com.dalvalia.onemsoffice.dialog.InvitePintuanDialog;
import com.dalvalia.onemsoffice.dialog.LoginDialog;
import com.dalvalia.onemsoffice.dialog.PayDialog;
import com.dalvalia.onemsoffice.dialog.PintuanErweimaDialog;
import com.dalvalia.onemsoffice.model.course.LiveCourse;
import com.dalvalia.onemsoffice.model.pay.PaySuccess;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.utils.CommonUtils;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.utils.JsonUtils;
import com.dalvalia.onemsoffice.utils.MmkvStore;
import com.dalvalia.onemsoffice.utils.ShareHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.hjq.toast.ToastUtils;

/**
 * 激活码课程 点击去购买跳转
 */
public class BuyActivationActivity extends BaseActivity {

    /**
     * Passed to EasyPermissions in onShareQq and matched again in onRequestPermissionsResult; both
     * places must use this same value.
     */
    private final static int REQUEST_CODE_PERMISSION=1;
    /**
     * Parsed from the "data" extra in initData; its id, pid, sum, name, price and restrictNum feed
     * the views, the pay dialog and the group request.
     */
    private LiveCourse course;
    /**
     * Built lazily by showPayDialog and set back to null by its close callback or after a
     * successful payment, so the next tap builds a fresh dialog.
     */
    private PayDialog payDialog;
    private LoginDialog loginDialog;
    private CustomDialog permissionDialog;
    /**
     * Holds the bitmap from a share that had to wait for the storage permission, so
     * onRequestPermissionsResult can still share it; recycled in onDestroy.
     */
    private Bitmap shareBitmap;
    //点击与好友拼团跳转  还是 自己直接开团跳转
    private boolean isFirstPintuan;
    /**
     * Parsed from the "group" extra only on the join path; stays null when the user starts a
     * group.
     */
    private LiveCourse.GroupPurchaseBean groupPurchase;
    //团购id
    private String groupId;
    /**
     * This and the two dialog fields below are created on first use, reused afterwards, and
     * dismissed and cleared in onDestroy.
     */
    private InvitePintuanDialog joinSuccessDialog;
    private PintuanErweimaDialog erweimaDialog;
    private JoinPintuanFinishDialog joinFinishDialog;
    @BindView(R.id.head_title)
    TextView title;
    @BindView(R.id.ivBuyactivationHeaderOne)
    CircleImageView ivBuyactivationHeaderOne;
    @BindView(R.id.ivBuyactivationHeaderTwo)
    CircleImageView ivBuyactivationHeaderTwo;
    @BindView(R.id.ivBuyactivationHeaderThree)
    CircleImageView ivBuyactivationHeaderThree;
    @BindView(R.id.ivBuyactivationHeaderTwoTip)
    ImageView ivBuyactivationHeaderTwoTip;
    @BindView(R.id.tvBuyactivationPingtuanTip)
    TextView tvBuyactivationPingtuanTip;
    @BindView(R.id.tvBuyactivationPingtuanSubjectTitle)
    TextView tvBuyactivationPingtuanSubjectTitle;
    @BindView(R.id.tvBuyactivationPingtuanSubjectClass)
    TextView tvBuyactivationPingtuanSubjectClass;
    @BindView(R.id.tvBuyactivationPingtuanSubjectOldPrice)
    TextView tvBuyactivationPingtuanSubjectOldPrice;
    @BindView(R.id.tvBuyactivationPingtuanSubjectNewPrice2)
    TextView tvBuyactivationPingtuanSubjectNewPrice2;
    @BindView(R.id.tvBuyactivationPingtuanSubjectNewPrice3)
    TextView tvBuyactivationPingtuanSubjectNewPrice3;
    @BindView(R.id.tvBuyactivationCoupan)
    TextView tvBuyactivationCoupan;
    @BindView(R.id.tvBuyactivationPingtuanPrice2)
    TextView tvBuyactivationPingtuanPrice2;
    @BindView(R.id.tvBuyactivationPingtuanPrice3)
    TextView tvBuyactivationPingtuanPrice3;
    @BindView(R.id.tvBuyactivationPingtuanConfirmPay)
    TextView tvBuyactivationPingtuanConfirmPay;

    /**
     * 请求拼团结果
     */
    private void requestPintuanData() {
        showLoading(getString(R.string.loading));
        // Own new group (empty groupId) sends type 1 with the stored "orderId" as nodeId; joining
        // sends type 2 with groupId. flashId is always the course id.
        HashMap<String,String>map=new HashMap<>();
        if(TextUtils.isEmpty(groupId)) {
            //去购买支付成功  自己开团
            map.put("type",String.valueOf(1));
            map.put("nodeId", MmkvStore.getString("orderId",""));
        }else{
            //去与好友拼团绑定课程
            map.put("type",String.valueOf(2));
            map.put("nodeId",String.valueOf(groupId));
        }
        map.put("flashId",String.valueOf(course.getId()));
        BaseRequest.getInstance(this)
                .getApiService(ApiUrls.baseUrl)
                .getGroupPurchase(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LiveCourse.GroupPurchaseBean>(this) {
                    // Server-code errors and transport failures are handled the same way: hide the
                    // loading indicator and leave the page.
                    @Override
                    public void onCodeError(String s) {
                        BuyActivationActivity.this.dismissLoading();
                        BuyActivationActivity.this.closePage();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String s) throws Exception {
                        BuyActivationActivity.this.dismissLoading();
                        BuyActivationActivity.this.closePage();
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<LiveCourse.GroupPurchaseBean> baseResponse) {
                        BuyActivationActivity.this.dismissLoading();
                        LiveCourse.GroupPurchaseBean bean=baseResponse.getData();
                        // Only isWindow 2 keeps the page open; a null body or any other value
                        // closes it. With isWindow 2, waitNum above 0 shows how many people are
                        // still needed, and 0 or less shows the group-full dialog.
                        if(bean==null||bean.getIsWindow()!=2){
                            BuyActivationActivity.this.closePage();
                        }else{
                            if(bean.getWaitNum()>0){
                                //显示还差多少人才能拼团成功
                                showJoinSuccessDialog(bean);
                            }else{
                                //显示好友拼团名额已满
                                showJoinFinishDialog();
                            }
                        }
                    }
                });
    }

    /**
     * 显示支付弹窗
     */
    private void showPayDialog() {
        if(isLogin()) {
            // The title passed in is the page header text set in initData, not course.getName();
            // the fixed 2 and groupId are passed straight to the dialog.
            if(payDialog==null){
                String courseTitle=title.getText().toString();
                payDialog=new PayDialog(this,"",String.valueOf(course.getId()),course.getPid(),course.getSum(),courseTitle, 2,groupId);
                payDialog.setListener(new PayDialog.PayDialogListener() {
                    @Override
                    public void onPay() {
                        // The loading indicator shown here is hidden in onEventPay when the
                        // PaySuccess event arrives.
                        BuyActivationActivity.this.showLoading("");
                    }

                    @Override
                    public void close() {
                        // Clearing the field on close makes the next confirm tap build a new
                        // dialog instead of reshowing this one.
                        payDialog=null;
                    }
                });
            }
            // The isShowing check keeps repeated taps from calling show on a dialog that is
            // already open.
            if(!payDialog.isShowing()){
                payDialog.show();
            }
        }else{
            // When logged out, the login dialog created in initData is shown instead of the pay
            // dialog.
            AppUtils.showLoginDialog(loginDialog,this);
        }
    }

    /**
     * Fills the page once from the intent extras; it must run after view binding because it writes
     * to the bound views.
     */
    private void initData() {
        this.title.setText(getString(R.string.buy_activation_title));
        loginDialog=new LoginDialog(this);
        //是否是 自己 直接去开团的 订单   并且进行支付
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            // A missing flag defaults to false, which selects the join branch below.
            isFirstPintuan=bundle.getBoolean("isFirstPintuan",false);
            course= JsonUtils.fromJson(bundle.getString("data"),LiveCourse.class);
        }
        if(isFirstPintuan){
            // An empty groupId marks the user's own group, so requestPintuanData sends type 1 and
            // PayDialog gets an empty id.
            groupId="";
            // Only the user's avatar slot stays, with the tip image shown in the second slot.
            ivBuyactivationHeaderTwo.setVisibility(View.GONE);
            ivBuyactivationHeaderThree.setVisibility(View.GONE);
            ivBuyactivationHeaderTwoTip.setVisibility(View.VISIBLE);
            String iconPath=MmkvStore.getString("userHead","");
            if(TextUtils.isEmpty(iconPath)){
                ivBuyactivationHeaderOne.setImageDrawable(getResources().getDrawable(R.mipmap.default_head));
            }else {
                ImageLoader.loadImage(this, iconPath, ivBuyactivationHeaderOne);
            }
            // Example: restrictNum 3 gives person "2"; every "##" in the template becomes "2", and
            // the last "2" in the result is coloured, so only the count is highlighted.
            String person=String.valueOf(course.getRestrictNum()-1);
            String str=getString(R.string.buy_activation_pingtuan_need_person_tip).replace("##",person);
            int start=str.lastIndexOf(person);
            SpannableStringBuilder spannableStr=new SpannableStringBuilder(str);
            spannableStr.setSpan(new ForegroundColorSpan(Color.parseColor("#ED4F3E")),start,start+person.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvBuyactivationPingtuanTip.setText(spannableStr);
        }else{
            //点击组团直接去购买
            groupId=String.valueOf((this.groupPurchase= JsonUtils.fromJson(bundle.getString("group"), LiveCourse.GroupPurchaseBean.class)).getId());
            List<LiveCourse.GroupPurchaseBean.MemberVosBean> members=groupPurchase.getMemberVos();
            // The leader's picture always goes first. With no members the user is second; with one
            // member, that member is second and the user third. Two or more members match neither
            // branch, so the slots keep their layout state.
            if(members.size()==0){
                //团长之外还没有成员 当前用户显示在第二位
                ivBuyactivationHeaderOne.setVisibility(View.VISIBLE);
                ivBuyactivationHeaderTwo.setVisibility(View.VISIBLE);
                ivBuyactivationHeaderThree.setVisibility(View.GONE);
                ImageLoader.loadImage(this,groupPurchase.getUserPic(),ivBuyactivationHeaderOne);
                String iconPath=MmkvStore.getString("userHead","");
                if(TextUtils.isEmpty(iconPath)){
                    ivBuyactivationHeaderTwo.setImageDrawable(getResources().getDrawable(R.mipmap.default_head));
                }else {
                    ImageLoader.loadImage(this, iconPath, ivBuyactivationHeaderTwo);
                }
            }else if(members.size()==1){
                ivBuyactivationHeaderOne.setVisibility(View.VISIBLE);
                ivBuyactivationHeaderTwo.setVisibility(View.VISIBLE);
                ivBuyactivationHeaderThree.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(this,groupPurchase.getUserPic(),ivBuyactivationHeaderOne);
                ImageLoader.loadImage(this,members.get(0).getUserPic(),ivBuyactivationHeaderTwo);
                String iconPath=MmkvStore.getString("userHead","");
                if(TextUtils.isEmpty(iconPath)){
                    ivBuyactivationHeaderThree.setImageDrawable(getResources().getDrawable(R.mipmap.default_head));
                }else {
                    ImageLoader.loadImage(this, iconPath, ivBuyactivationHeaderThree);
                }
            }
            // waitNum 1 or less shows the success tip with the tip image hidden. Otherwise the
            // highlighted count is waitNum minus one, e.g. waitNum 3 shows 2.
            if(groupPurchase.getWaitNum()<=1){
                ivBuyactivationHeaderTwoTip.setVisibility(View.GONE);
                tvBuyactivationPingtuanTip.setText(getString(R.string.buy_activation_pingtuan_success_tip));
            }else{
                ivBuyactivationHeaderTwoTip.setVisibility(View.VISIBLE);
                String person=String.valueOf(groupPurchase.getWaitNum()-1);
                String str=getString(R.string.buy_activation_pingtuan_need_person_tip).replace("##",person);
                int start=str.lastIndexOf(person);
                SpannableStringBuilder spannableStr=new SpannableStringBuilder(str);
                spannableStr.setSpan(new ForegroundColorSpan(Color.parseColor("#ED4F3E")),start,start+person.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvBuyactivationPingtuanTip.setText(spannableStr);
            }
        }
        tvBuyactivationPingtuanSubjectTitle.setText(course.getName());
        // The original price is struck through; setFlags replaces the paint's flags with
        // strike-through plus anti-alias.
        tvBuyactivationPingtuanSubjectOldPrice.setText(CommonUtils.formatPrice(course.getPrice()));
        tvBuyactivationPingtuanSubjectOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        // Splits the formatted sum at its first '.', e.g. "19.90" gives "19" and ".90", where the
        // second part keeps the point. This relies on the formatted price containing a '.'.
        String price= CommonUtils.formatDecimalPrice(course.getSum());
        int point=price.indexOf(".");
        tvBuyactivationPingtuanSubjectNewPrice2.setText(price.substring(0,point));
        tvBuyactivationPingtuanSubjectNewPrice3.setText(price.substring(point));

        // The bottom pay bar shows the same split price as the course card.
        tvBuyactivationPingtuanPrice2.setText(price.substring(0,point));
        tvBuyactivationPingtuanPrice3.setText(price.substring(point));
    }

    /**
     * 显示拼团二维码弹窗
     */
    private void showErweimaDialog(LiveCourse.GroupPurchaseBean bean){
        // The dialog is built with the bean from the first call; later calls reuse it and do not
        // pass a newer bean.
        if(erweimaDialog==null){
            // Each callback closes the page after acting, except the QQ share when the storage
            // permission is missing; that case waits for the permission result instead.
            erweimaDialog = new PintuanErweimaDialog(this, bean, course, new PintuanErweimaDialog.ShareListener() {
                @Override
                public void onClose() {
                    //二维码弹窗关闭  页面关闭
                    BuyActivationActivity.this.closePage();
                }

                @Override
                public void onShareQqZone(Bitmap bitmap) {
                    ShareHelper.publishImageToQzone(BuyActivationActivity.this,bitmap);
                    BuyActivationActivity.this.closePage();
                }

                @Override
                public void onShareWechat(Bitmap bitmap) {
                    ShareHelper.shareImageToWeChatSession(BuyActivationActivity.this,bitmap);
                    BuyActivationActivity.this.closePage();
                }

                @Override
                public void onShareQq(Bitmap bitmap) {
                    // The write-storage permission is checked before the QQ image share. If it is
                    // missing, the bitmap is kept and an explainer dialog opens, whose left button
                    // requests the permission with REQUEST_CODE_PERMISSION.
                    String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                    if (EasyPermissions.hasPermissions(BuyActivationActivity.this, perms)) {
                        ShareHelper.shareImageToQq(BuyActivationActivity.this, bitmap);
                        BuyActivationActivity.this.closePage();
                    } else {
                        shareBitmap=bitmap;
                        permissionDialog=new CustomDialog(BuyActivationActivity.this,BuyActivationActivity.this.getString(R.string.share_permissions),BuyActivationActivity.this.getString(R.string.known),true,true,BuyActivationActivity.this.getString(R.string.app_get_per));
                        permissionDialog.show();
                        permissionDialog.setListener(new CustomDialog.ButtonClickListener() {
                            @Override
                            public void onLeftClick() {
                                EasyPermissions.requestPermissions(BuyActivationActivity.this, BuyActivationActivity.this.getResources().getString(R.string.select_photo_permission), REQUEST_CODE_PERMISSION, perms);
                            }

                            @Override
                            public void onRightClick() {

                            }
                        });
                    }
                }

                @Override
                public void onShareWechatFriend(Bitmap bitmap) {
                    ShareHelper.shareImageToWeChatTimeline(BuyActivationActivity.this,bitmap);
                    BuyActivationActivity.this.closePage();
                }

                @Override
                public void onShareDownload(Bitmap bitmap) {
                    // Names the file by the current time in milliseconds plus ".jpg". An empty or
                    // null path counts as a failed save, and the page closes either way.
                    String path = CommonUtils.saveBitmap(bitmap,
                            System.currentTimeMillis() + ".jpg", AppApplication.getInstance());

                    if(!TextUtils.isEmpty(path)){
                        ToastUtils.show(BuyActivationActivity.this.getString(R.string.save_success));
                    }else{
                        ToastUtils.show(BuyActivationActivity.this.getString(R.string.save_fail));
                    }
                    BuyActivationActivity.this.closePage();
                }
            });
        }
        if(!erweimaDialog.isShowing()){
            erweimaDialog.show();
        }
    }

    /**
     * 显示好友拼团名额已满弹窗
     */
    private void showJoinFinishDialog(){
        // Confirming this dialog is the only way shown here that it closes the page.
        if(joinFinishDialog==null){
            joinFinishDialog=new JoinPintuanFinishDialog(this, "", new JoinPintuanFinishDialog.OnJoinFinishListener() {
                @Override
                public void onConfirm() {
                    BuyActivationActivity.this.closePage();
                }
            });
        }
        if(!joinFinishDialog.isShowing()){
            joinFinishDialog.show();
        }
    }

    /**
     * 显示还差多少人拼团成功弹窗
     */
    private void showJoinSuccessDialog(LiveCourse.GroupPurchaseBean bean){
        // Built once with the first bean. The QR-code choice opens the QR dialog and keeps the
        // page open, while the web-page share closes the page.
        if(joinSuccessDialog==null) {
            joinSuccessDialog = new InvitePintuanDialog(this,bean, new InvitePintuanDialog.OnInviteShareListener() {
                @Override
                public void onShareQrCode(LiveCourse.GroupPurchaseBean groupBean) {
                    showErweimaDialog(groupBean);
                }

                @Override
                public void onShareWechat(LiveCourse.GroupPurchaseBean groupBean) {
                    ShareHelper.shareWebpageToWeChatSession(
                            BuyActivationActivity.this,course.getName(),
                            BuyActivationActivity.this.getString(R.string.invite_friend_pintuan_content_tip),
                            groupBean.getShareUrl());
                    BuyActivationActivity.this.closePage();
                }
            });
            // Closing the dialog without sharing closes the page.
            joinSuccessDialog.setOnCancelListener(dialog -> BuyActivationActivity.this.closePage());
        }
        if(!joinSuccessDialog.isShowing()){
            joinSuccessDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must be set before ButterKnife.bind finds the views, and
        // initData must run after binding.
        initPage(this);
        setContentView(R.layout.activity_buy_activation);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycling frees the kept share bitmap, and the null check avoids recycling twice.
        if(shareBitmap!=null&&!shareBitmap.isRecycled()){
            shareBitmap.recycle();
            shareBitmap=null;
        }
        if(joinSuccessDialog!=null){
            // Each dialog's countdown is stopped before it is dismissed, and the field is cleared
            // so no reference outlives the page.
            joinSuccessDialog.stopCountDown();
            joinSuccessDialog.dismiss();
            joinSuccessDialog=null;
        }
        if(joinFinishDialog!=null){
            joinFinishDialog.cancelCountDown();
            joinFinishDialog.dismiss();
            joinFinishDialog=null;
        }
        if(erweimaDialog!=null){
            erweimaDialog.dismiss();
            erweimaDialog=null;
        }
        if(payDialog!=null){
            payDialog.dismiss();
            payDialog.cancel();
            payDialog=null;
        }
        if(loginDialog!=null){
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog=null;
        }
    }

    /**
     * Runs on the main thread for PaySuccess events. The loading indicator from onPay is always
     * hidden, but the group query runs only for isSuccess 1 with a logged-in user, after the pay
     * dialog is dismissed and cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPay(PaySuccess event){
        //用户拼团支付成功
        dismissLoading();
        if(event.getIsSuccess()==1) {
            if(isLogin()) {
                if (payDialog != null) {
                    payDialog.dismiss();
                    payDialog = null;
                }
                //查询拼团信息
                requestPintuanData();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. A grant shares the kept bitmap and closes the
        // page, while a denial shows a toast and leaves the page open.
        if(requestCode==REQUEST_CODE_PERMISSION){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ShareHelper.shareImageToQq(BuyActivationActivity.this,shareBitmap);
                closePage();
            } else {
                ToastUtils.show(getString(R.string.get_permission_fail_tip));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coupon info is refreshed each time the page resumes while a pay dialog exists, such as
        // on return from another screen.
        if(payDialog!=null){
            //更新优惠券信息
            payDialog.refreshCouponTip();
        }
    }

    /**
     * The back button closes the page, and the confirm button goes through the login check in
     * showPayDialog.
     */
    @OnClick({R.id.head_back, R.id.tvBuyactivationPingtuanConfirmPay})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.head_back:
                closePage();
                break;
            case R.id.tvBuyactivationPingtuanConfirmPay:
                showPayDialog();
                break;
        }
    }
}
