/*
 * Shows a screen whose content depends on an integer "type" passed in the launching intent: it
 * offers either joining a QQ study group or contacting a teacher on WeChat, through a
 * customer-service chat or by saving a QR code image. onCreate reads the extras and calls
 * setupViewsByType, which sets static texts and icons and then calls loadData. loadData fetches
 * the group key, QR code URL, contact mode (jeepType) and chat link, and stores them in fields.
 * The click handler reads those fields, so a tap before the response arrives finds them empty.
 * Saving the QR code first passes a storage-permission check.
 */
package com.dalvalia.onemsoffice.activity.main4;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import api2.ApiUrls;

import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.base.AppApplication;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.dialog.CustomDialog;
import com.dalvalia.onemsoffice.model.main4.StudyWeChatrOrQQ;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.utils.CommonUtils;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReceiveMaterialActivity extends BaseActivity {

    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.tv_tag1)
    TextView tvTag1;
    @BindView(R.id.tv_tag2)
    TextView tvTag2;
    @BindView(R.id.tv_tag3)
    TextView tvTag3;
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.tv_tab3)
    TextView tvTab3;
    @BindView(R.id.tv_tab4)
    TextView tvTab4;
    @BindView(R.id.tv_tab5)
    TextView tvTab5;
    @BindView(R.id.tv_tab6)
    TextView tvTab6;
    @BindView(R.id.ll_tab2)
    LinearLayout llTab2;
    @BindView(R.id.tv_fu_title)
    TextView mTvFutitle;
    @BindView(R.id.go_we)
    TextView mTvGoWe;
    @BindView(R.id.ll_tab1)
    LinearLayout llTab1;

    /**
     * Shows the QR code loaded from codeUrl; saveQrCodeToAlbum captures this view's pixels, so the
     * saved image is whatever the view currently displays.
     */
    @BindView(R.id.ivWechat)
    ImageView ivWechat;

    /**
     * Screen variant. The branches handle 2, 5, 6, 7 and 15. The default 1 only remains when the
     * intent has no extras, and then neither setupViewsByType nor loadData runs.
     */
    private int type = 1;
    /**
     * Sent to the server as a string; 1 is used when the extra is absent.
     */
    private int courseType = 1;
    /**
     * Filled by loadData; the QQ group types need it non-empty before the join button can open QQ.
     */
    private String qqKey;
    private String codeUrl;
    private String wechatUrl;
    /**
     * Contact mode from the server: 1 opens a customer-service chat and 2 saves the QR code. It is
     * assigned only for types 2 and 15; otherwise it stays 0, and a tap on a WeChat type then does
     * nothing.
     */
    private int jeepType;
    /**
     * softwareType and applyType are passed unchanged to the request and are null when the extras
     * lack them.
     */
    private String softwareType;
    private String applyType;

    /**
     * Kept in a field so onDestroy can close it if the activity ends while it is showing.
     */
    private CustomDialog dialog;
    /**
     * Request code handed to EasyPermissions when asking for storage access.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        setContentView(R.layout.activity_receive_material);
        // Binding must follow setContentView, because the bound views are looked up in the
        // inflated layout and setupViewsByType writes to them straight after.
        ButterKnife.bind(this);

        Bundle mBundle = getIntent().getExtras();
        if (null != mBundle) {
            // getInt returns 0 when the key is missing; 0 matches no branch, so only loadData
            // runs, sending type "0".
            type = mBundle.getInt("type");
            courseType = mBundle.getInt("courseType", 1);
            softwareType = mBundle.getString("softwareType");
            applyType = mBundle.getString("applyType");
            setupViewsByType();
        }
    }

    /**
     * 根据当前 type 设置界面 UI。
     */
    private void setupViewsByType() {
        // Types 6, 7 and 5 share the QQ join button with the plus icon. They differ only in the
        // tag texts and in which icon sits above each of the six tabs.
        if (type == 6) {
            // 刷题班学习群
            headTitle.setText("刷题班学习群");
            mTvGoWe.setText("加入QQ学习群");
            mTvFutitle.setText("加群可享受以下服务:");
            setLeftDrawable(mTvGoWe, R.mipmap.receive_jia);
            tvTag1.setText(getString(R.string.receive_material_desc6));
            tvTag2.setText(getString(R.string.receive_material_desc7));
            tvTag3.setText(getString(R.string.receive_material_desc8));
            tvTab1.setText(getString(R.string.receive_material_tab13));
            tvTab2.setText(getString(R.string.receive_material_tab14));
            tvTab3.setText(getString(R.string.receive_material_tab15));
            tvTab4.setText(getString(R.string.receive_material_tab16));
            tvTab5.setText(getString(R.string.receive_material_tab17));
            tvTab6.setText(getString(R.string.receive_material_tab18));
            setTopDrawable(tvTab1, R.mipmap.receive_material_tab3);
            setTopDrawable(tvTab2, R.mipmap.receive_material_tab9);
            setTopDrawable(tvTab3, R.mipmap.receive_material_tab1);
            setTopDrawable(tvTab4, R.mipmap.receive_material_tab10);
            setTopDrawable(tvTab5, R.mipmap.receive_material_tab5);
            setTopDrawable(tvTab6, R.mipmap.receive_material_tab4);
        } else if (type == 7) {
            // 领取资料
            headTitle.setText("领取资料");
            mTvGoWe.setText("加入QQ学习群");
            mTvFutitle.setText("加群可享受以下服务:");
            setLeftDrawable(mTvGoWe, R.mipmap.receive_jia);
            tvTag1.setText(getString(R.string.receive_material_desc9));
            tvTag2.setText(getString(R.string.receive_material_desc10));
            tvTag3.setText(getString(R.string.receive_material_desc11));
            tvTab1.setText(getString(R.string.receive_material_tab19));
            tvTab2.setText(getString(R.string.receive_material_tab20));
            tvTab3.setText(getString(R.string.receive_material_tab21));
            tvTab4.setText(getString(R.string.receive_material_tab22));
            tvTab5.setText(getString(R.string.receive_material_tab23));
            tvTab6.setText(getString(R.string.receive_material_tab24));
            setTopDrawable(tvTab1, R.mipmap.receive_material_tab5);
            setTopDrawable(tvTab2, R.mipmap.receive_material_desc21);
            setTopDrawable(tvTab3, R.mipmap.receive_material_tab3);
            setTopDrawable(tvTab4, R.mipmap.receive_material_tab1);
            setTopDrawable(tvTab5, R.mipmap.receive_material_tab4);
            setTopDrawable(tvTab6, R.mipmap.receive_material_desc22);
        } else if (type == 5) {
            // 全程班学习群
            headTitle.setText("全程班学习群");
            mTvGoWe.setText("加入QQ学习群");
            mTvFutitle.setText("加群可享受以下服务:");
            setLeftDrawable(mTvGoWe, R.mipmap.receive_jia);
            tvTag1.setText(getString(R.string.receive_material_desc4));
            tvTag2.setText(getString(R.string.receive_material_desc5));
            // Type 5 has just two description tags, so the third is hidden rather than left with
            // its layout text.
            tvTag3.setVisibility(View.GONE);
            tvTab1.setText(getString(R.string.receive_material_tab1));
            setTopDrawable(tvTab1, R.mipmap.receive_material_tab1);
            tvTab2.setText(getString(R.string.receive_material_tab2));
            setTopDrawable(tvTab2, R.mipmap.receive_material_tab2);
            tvTab3.setText(getString(R.string.receive_material_tab3));
            setTopDrawable(tvTab3, R.mipmap.receive_material_tab3);
            tvTab4.setText(getString(R.string.receive_material_tab4));
            setTopDrawable(tvTab4, R.mipmap.receive_material_tab4);
            tvTab5.setText(getString(R.string.receive_material_tab5));
            setTopDrawable(tvTab5, R.mipmap.receive_material_tab5);
            tvTab6.setText(getString(R.string.receive_material_tab6));
            setTopDrawable(tvTab6, R.mipmap.receive_material_tab6);
        } else if (type == 2) {
            // 课程咨询
            headTitle.setText("课程咨询");
            // Type 2 hides both tab rows and shows the QR image. The tag text and button text set
            // here are replaced once the response arrives, according to jeepType.
            mTvFutitle.setText("课程咨询服务:");
            tvTag3.setText("同学如果对课程内容、授课方式、包含权益等有疑问请点击【保存二维码至相册】或者【截图本界面】，微信中扫码识别，添加老师的微信详细咨询哦！");
            mTvGoWe.setText("保存二维码至相册");
            llTab1.setVisibility(View.GONE);
            llTab2.setVisibility(View.GONE);
            ivWechat.setVisibility(View.VISIBLE);
        } else if (type == 15) {
            // 助教老师
            mTvFutitle.setText("一对一助教服务老师微信:");
            headTitle.setText("助教老师");
            mTvGoWe.setText("加助教老师微信");
            tvTag3.setText("同学你好，非常感谢选择学习乐园，我是助教小明老师，软件问题、学习任何问题都可以享受一对一服务，添加老师的微信陪你一起上岸！");
            mTvGoWe.setText("保存二维码至相册");
            llTab1.setVisibility(View.GONE);
            llTab2.setVisibility(View.GONE);
            ivWechat.setVisibility(View.VISIBLE);
        }

        // Runs after every branch, so the request is also sent for a type that has no branch of
        // its own.
        loadData();
    }


    /**
     * 加载接口数据
     */
    private void loadData() {
        // Each of the three callbacks below dismisses this indicator, so it closes on success,
        // error code or failure alike.
        showLoading("");
        BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl)
                .getAllCustomers(applyType, softwareType, String.valueOf(courseType), String.valueOf(type))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<StudyWeChatrOrQQ>(this) {
                    @Override
                    public void onCodeError(String e) {
                        // Only hides the loading indicator; fields keep their previous values, so
                        // a later tap may again find qqKey empty.
                        ReceiveMaterialActivity.this.dismissLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) throws Exception {
                        ReceiveMaterialActivity.this.dismissLoading();
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<StudyWeChatrOrQQ> t) {
                        ReceiveMaterialActivity.this.dismissLoading();
                        StudyWeChatrOrQQ data = t.getData();
                        // A response without data leaves every field unchanged.
                        if (data != null) {
                            qqKey = data.getQqKey();
                            codeUrl = data.getCodeUrl();

                            // The image is loaded only for a non-empty URL; otherwise ivWechat
                            // keeps whatever it already shows.
                            if (!TextUtils.isEmpty(codeUrl)) {
                                ImageLoader.loadImage(ReceiveMaterialActivity.this, codeUrl, ivWechat);
                            }

                            // Only the WeChat types read jeepType and wechatUrl. For the QQ group
                            // types jeepType stays 0.
                            if (type == 2) {
                                jeepType = data.getJeepType();
                                wechatUrl = data.getWechatUrl();
                                // For type 2, a value of 1 turns the button into a human-agent
                                // chat and 2 into a save action. Any other value keeps the texts
                                // from setupViewsByType.
                                if (jeepType == 1) {
                                    tvTag3.setText("同学如果对课程内容、授课方式、包含权益等有疑问请点击【转人工客服】详细咨询哦！");
                                    mTvGoWe.setText("转人工客服");
                                } else if (jeepType == 2) {
                                    tvTag3.setText("同学如果对课程内容、授课方式、包含权益等有疑问请点击【保存二维码至相册】或者【截图本界面】，微信中扫码识别，添加老师的微信详细咨询哦！");
                                    mTvGoWe.setText("保存二维码至相册");
                                }
                            } else if (type == 15) {
                                jeepType = data.getJeepType();
                                wechatUrl = data.getWechatUrl();
                                // For type 15 the text always describes saving the QR code,
                                // whatever jeepType is, yet the click still routes on jeepType.
                                tvTag3.setText("软件问题、学习任何问题都可享受一对一服务，添加老师的微信陪你一起上岸！请点击【保存二维码至相册】或者【截图本界面】，微信中扫码识别，添加老师的微信哦！");
                                mTvGoWe.setText("保存二维码至相册");
                            }
                        }
                    }
                });
    }


    /**
     * 检查是否有访问相册图片的权限
     */
    public void checkStoragePermission() {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // When storage write access is already granted, the code is saved at once without any
        // dialog.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            saveQrCodeToAlbum();
        } else {
            // Otherwise a dialog explains why access is needed before the system request is made.
            dialog = new CustomDialog(this, getString(R.string.gallery_permissions),
                    getString(R.string.known), true, true, getString(R.string.app_get_per));
            dialog.show();
            dialog.setListener(new CustomDialog.ButtonClickListener() {
                @Override
                public void onLeftClick() {
                    // Only the left button starts the system permission request. The save is not
                    // triggered from this callback.
                    EasyPermissions.requestPermissions(ReceiveMaterialActivity.this,
                            getResources().getString(R.string.select_photo_permission),
                            PERMISSION_REQUEST_CODE, permissions);
                }

                @Override
                public void onRightClick() {

                }
            });
        }
    }


    /**
     * 唤起微信小程序
     */
    public void launchMiniProgram(String path) {
        // Shows a toast when WeChat is not detected. path is passed unchanged as the page to open
        // inside the mini program.
        if (isWeChatInstalled()) {
            String appId = "YOUR_WECHAT_APP_ID";
            IWXAPI api = WXAPIFactory.createWXAPI(this, appId);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID";
            req.path = path;
            req.miniprogramType = 0; // 正式版
            api.sendReq(req);
        } else {
            ToastUtils.show("请安装微信");
        }
    }

    /**
     * 是否安装了微信
     *
     * @return true 有安装 false 没有安装
     */
    public boolean isWeChatInstalled() {
        IWXAPI wxapi = AppApplication.getInstance().getWxApi();
        // The SDK check passes only if WeChat is installed and reports a non-zero supported API
        // level.
        boolean wxInstalled = wxapi.isWXAppInstalled() && wxapi.getWXAppSupportAPI() != 0;
        // If the SDK check fails, the installed packages are scanned for the WeChat package name,
        // ignoring case. Example: WeChat is installed but reports API level 0, so wxInstalled is
        // false, the scan finds the package, and the method returns true.
        if (!wxInstalled) {
            List<PackageInfo> packageInfoList = getPackageManager().getInstalledPackages(0);
            if (packageInfoList != null) {
                int size = packageInfoList.size();
                for (int i = 0; i < size; ++i) {
                    PackageInfo packageInfo = packageInfoList.get(i);
                    if (packageInfo.packageName.equalsIgnoreCase("com.tencent.mm")) {
                        return true;
                    }
                }
            }
        }
        return wxInstalled;
    }

    @OnClick({R.id.head_back, R.id.rl_click, R.id.ll_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                removeFromActivityStack();
                break;
            // Both click areas share the same handling.
            case R.id.ll_click:
            case R.id.rl_click:
                if (type == 5 || type == 6 || type == 7) {
                    // An empty key means the response has not arrived or lacked it. The user is
                    // told, a new request starts, and they must tap again once it completes.
                    if (TextUtils.isEmpty(qqKey)) {
                        showToast("获取数据失败，请稍后重试");
                        loadData();
                        return;
                    }
                    openQqChat(qqKey);
                } else if (type == 2 || type == 15) {
                    // jeepType 1 opens the chat at the link from the server and 2 saves the QR
                    // code. Any other value, including 0 before loading, does nothing.
                    if (jeepType == 1) {
                        // 打开企业微信聊天窗口
                        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                        req.corpId = "YOUR_CORP_ID"; // 企业ID
                        req.url = wechatUrl; // 客服链接
                        api.sendReq(req);
                    } else if (jeepType == 2) {
                        // 保存到相册
                        checkStoragePermission();
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog exists only if a permission request was prompted during this activity's life.
        if (null != dialog) {
            dialog.dismiss();
            dialog.cancel();
        }
    }

    /**
     * 打开QQ加群页面
     */
    public void openQqChat(String qqKey) {
        Intent intent = new Intent();
        // Builds a QQ deep link whose embedded group-page URL is already percent-encoded. The key
        // is appended as-is at the end, so it becomes the final query value.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + qqKey));
        try {
            // startActivity throws when no app handles this scheme; the catch turns that into a
            // toast instead of a crash.
            startActivity(intent);
        } catch (Exception e) {
            showToast("未安装手Q或安装的版本不支持");
        }
    }


    /**
     * 保存二维码
     */
    public void saveQrCodeToAlbum() {
        // Captures the view's current pixels in RGB_565, which stores no alpha channel.
        Bitmap bitmap = CommonUtils.captureViewRgb565(ivWechat);
        // A millisecond timestamp keeps file names from clashing between saves, unless two saves
        // happen in the same millisecond.
        String fileName = System.currentTimeMillis() + ".jpg";
        CommonUtils.savePngToGallery(bitmap, fileName, this);
        showToast("保存成功，请使用微信识别二维码，添加老师微信");
    }

    /**
     * 设置Top
     */
    public void setTopDrawable(TextView textView, int drawable) {
        Drawable drawableId = getResources().getDrawable(drawable);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
        // to its minimum size first.
        drawableId.setBounds(0, 0, drawableId.getMinimumWidth(), drawableId.getMinimumHeight());
        textView.setCompoundDrawables(null, drawableId, null, null);
    }

    /**
     * 设置左边
     */
    public void setLeftDrawable(TextView textView, int drawable) {
        // Same sizing as setTopDrawable, placing the icon on the left instead of on top.
        Drawable drawableId = getResources().getDrawable(drawable);
        drawableId.setBounds(0, 0, drawableId.getMinimumWidth(), drawableId.getMinimumHeight());
        textView.setCompoundDrawables(drawableId, null, null, null);
    }


}
