/*
 * Loads the invite summary on every onResume and keeps it in bean, which the three share buttons
 * read when tapped. Until a load succeeds with data, a share tap only shows a load-error toast.
 * The header shows the earnings formatted by CommonUtils, the invite count, and a rule text built
 * from four per-invite amounts.
 */
package com.dalvalia.onemsoffice.activity.main4;

import android.os.Bundle;
import android.widget.TextView;

import api2.ApiUrls;

import com.hjq.toast.ToastUtils;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.model.invitefriend.InviteFriendBean;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.CommonUtils;
import com.dalvalia.onemsoffice.utils.ShareHelper;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 邀请好友: the user's invite earnings and count, the reward per invite, sharing of the invite link
 * (WeChat, Moments, QQ) and the way to the invite records.
 */
public class InviteFriendActivity extends BaseActivity {

    private TextView tvMoney;
    private TextView tvCount;
    private TextView tvRule;
    /**
     * Replaced by each successful response, even by null. The share buttons check it through
     * hasUrl before using it.
     */
    private InviteFriendBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        setContentView(R.layout.activity_invite_friend);
        ((TextView) findViewById(R.id.head_title)).setText(getString(R.string.invite_friend_title));
        tvMoney = findViewById(R.id.tv_invite_money);
        tvCount = findViewById(R.id.tv_invite_count);
        tvRule = findViewById(R.id.tv_invite_rule);
        findViewById(R.id.head_back).setOnClickListener(v -> removeFromActivityStack());
        findViewById(R.id.tv_invite_record).setOnClickListener(v -> openActivity(InviteFriendRecordListActivity.class));
        // All three share targets pass the same app name, description and invite URL; only the
        // channel differs.
        findViewById(R.id.invite_share_wechat).setOnClickListener(v -> {
            if (hasUrl()) {
                ShareHelper.shareWebpageToWeChatSession(this, getString(R.string.app_name), getString(R.string.share_desc), bean.getUrl());
            }
        });
        findViewById(R.id.invite_share_moments).setOnClickListener(v -> {
            if (hasUrl()) {
                ShareHelper.shareWebpageToWeChatTimeline(this, getString(R.string.app_name), getString(R.string.share_desc), bean.getUrl());
            }
        });
        findViewById(R.id.invite_share_qq).setOnClickListener(v -> {
            if (hasUrl()) {
                ShareHelper.shareToQq(this, getString(R.string.app_name), getString(R.string.share_desc), bean.getUrl());
            }
        });
    }

    /**
     * Reloading on every resume refreshes the figures whenever the user comes back to this page,
     * for example from the record list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadInviteInfo();
    }

    /**
     * Returns true only for a non-empty URL. Otherwise it shows the toast itself, so callers just
     * skip sharing.
     */
    private boolean hasUrl() {
        if (bean == null || bean.getUrl() == null || bean.getUrl().isEmpty()) {
            ToastUtils.show(getString(R.string.load_error_tip));
            return false;
        }
        return true;
    }

    private void loadInviteInfo() {
        // Every callback below dismisses this loading view, whatever the outcome.
        showLoading(getString(R.string.loading));
        BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl).getShareRedPacket(new HashMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<InviteFriendBean>(this) {
                    @Override
                    public void onSuccess(BaseResponse<InviteFriendBean> response) {
                        dismissLoading();
                        // Assigned before the null check, so a response without data also drops an
                        // earlier bean and disables sharing until the next load.
                        bean = response.getData();
                        if (bean == null) {
                            return;
                        }
                        tvMoney.setText(CommonUtils.formatMoney(bean.getMoney()));
                        tvCount.setText(bean.getCount());
                        // The rule string takes four format arguments in this order: one, two and
                        // three invites, then passive.
                        tvRule.setText(getString(R.string.invite_friend_rule, bean.getOneInviteMoney(),
                                bean.getTwoInviteMoney(), bean.getThreeInviteMoney(), bean.getPassiveInviteMoney()));
                    }

                    @Override
                    public void onCodeError(String msg) {
                        dismissLoading();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        dismissLoading();
                        // Network failures show a fixed message, not errorMsg, while code errors
                        // show the server's text.
                        ToastUtils.show(getString(R.string.network_error_msg));
                    }
                });
    }
}
