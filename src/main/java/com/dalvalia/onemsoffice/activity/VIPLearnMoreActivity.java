/*
 * Describes the computer question bank for the user's selected office type and offers three
 * actions: buying it, opening this app's page in an app market, and playing an intro video.
 * initView fills the title and description text according to the office type and sets the
 * market-link row's initial visibility. onResume then decides that visibility again each time the
 * page returns to the foreground. A LoginDialog created in initView is shown when a user who is
 * not logged in taps buy, and onDestroy releases it.
 */
package com.dalvalia.onemsoffice.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.util.DialogUtils;
import com.dalvalia.onemsoffice.utils.PackageUtils;
import com.dalvalia.onemsoffice.util.UserUtils;
import com.dalvalia.onemsoffice.dialog.LoginDialog;

public class VIPLearnMoreActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView titleText;
    @BindView(R.id.btn_buy_pc)
    Button btnBuyPc;
    @BindView(R.id.iv_tab_icon_1)
    ImageView ivTabIcon1;
    @BindView(R.id.yjsvip)
    TextView yjshy;
    @BindView(R.id.rl_computer_video)
    RelativeLayout rlComputerVideo;
    @BindView(R.id.select_pc_type)
    ImageView selectPcType;
    @BindView(R.id.tv_learn_more)
    TextView tvLearnMore;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.tab_link)
    RelativeLayout tabLink;

    /**
     * Created in initView and reused for every login prompt from the buy button; onDestroy
     * dismisses and drops it.
     */
    private LoginDialog loginDialog;

    /**
     * Value 1 selects the first description and screenshot; any other value falls through to the
     * second text.
     */
    private int officeType;
    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    private void initView() {
        titleText.setText("电脑题库详情");
        loginDialog = new LoginDialog(this);
        // Flag 0 hides the market-link row and any other value shows it, though onResume may
        // override this right after.
        if (UserUtils.getMarketLinkFlag(this) == 0) {
            tabLink.setVisibility(View.GONE);
        } else {
            tabLink.setVisibility(View.VISIBLE);
        }
        officeType = UserUtils.getOfficeType(this);
        // Only type 1 changes the screenshot background; other types keep the layout's drawable.
        if (officeType == 1) {
            selectPcType.setBackground(getResources().getDrawable(R.drawable.pc_jietu2));
            tvLearnMore.setText("单项选择题20分,操作题（文字处理30分，电子表格25分，演示文稿25分）,电脑题库操作题是拿证的关键。");
        } else {
            tvLearnMore.setText("单项选择题20分,操作题（Windows 操作系统的使用10分，WPS 文字的操作25分," +
                    "WPS表格的操作20分，WPS演示软件的操作15分，浏览器IE的简单使用和电子邮件收发10 分）,电脑题库操作题是拿证的关键。");
        }

    }



    /**
     * initStatusBar runs before setContentView and ButterKnife.bind. initView must come after bind
     * because it writes to the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(this);
        setContentView(R.layout.activity_viplearn_more);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a dialog that is still showing from outliving the activity's
        // window.
        if (loginDialog!= null){
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the page, including right after onCreate. Channel 3 hides the
        // row whatever the flag is. With flag 1, the hidden setting decides, and any other flag
        // leaves the visibility initView chose. Example: channel 2, flag 1 and isMarketLinkHidden
        // true gives GONE, even though initView showed the row.
        if (UserUtils.getChannel(this) == 3){
            tabLink.setVisibility(View.GONE);
        } else if (UserUtils.getMarketLinkFlag(this) == 1) {
            if (UserUtils.isMarketLinkHidden(this)) {
                tabLink.setVisibility(View.GONE);
            } else {
                tabLink.setVisibility(View.VISIBLE);
            }
        }
    }



    @OnClick({R.id.back, R.id.btn_buy_pc,R.id.tab_link, R.id.iv_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                closePage();
                break;
            case R.id.btn_buy_pc:
                // A tap from a user who is not logged in shows the login dialog and returns,
                // leaving this page open. A logged-in user goes to VipActivity with comeFromType
                // 2, and this page closes.
                if (!UserUtils.isLogin(this)){
                    DialogUtils.showLoginDialog(loginDialog,this);
                    return;
                }
                Bundle bundle1 = new Bundle();
                bundle1.putInt("comeFromType", 2);
                startPageWithBundle(VipActivity.class, bundle1);
                closePage();
                break;
            case R.id.tab_link:
                try {
                    Uri uri = Uri.parse("market://details?id=" + PackageUtils.getPackageInfo(this).packageName);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    showToast("您的手机没有安装Android应用市场");
                    e.printStackTrace();
                }
                break;
            case R.id.iv_start:
                Bundle bundle = new Bundle();
                // Reads the office type again instead of using the field, then passes a matching
                // title and video url to PlayVideoActivity.
                if (UserUtils.getOfficeType(this) == 1) {
                    bundle.putString("title", "计算机一级Ms Office电脑题库");
                    bundle.putString("url", "http://cdn.media.example/%E4%B8%80%E7%BA%A7MS%20office%E7%94%B5%E8%84%91%E9%A2%98%E5%BA%93%E4%BB%8B%E7%BB%8D.mp4");
                } else {
                    bundle.putString("title", "计算机一级WPS电脑题库");
                    bundle.putString("url", "http://cdn.media.example/%E4%B8%80%E7%BA%A7wps%E7%94%B5%E8%84%91%E9%A2%98%E5%BA%93.mp4");
                }
                startPageWithBundle(PlayVideoActivity.class, bundle);
                break;

        }
    }

}
