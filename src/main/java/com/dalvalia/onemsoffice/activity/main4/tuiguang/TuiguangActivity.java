/*
 * Shows a page of amounts, counts, a reward percentage, scrolling messages and up to four invite
 * records. Each resume, tab switch or retry fires two requests in parallel: home data and invite
 * records. Each callback appends a status string to loadStatus and calls refreshPage. refreshPage
 * acts only once two statuses are present, then fills the page or shows a retry panel, hides the
 * loading indicator and clears the statuses. selectedTab is shared: it picks the isPayCourse
 * parameter and whether rows show sign or buy time. Dialogs are built lazily and dismissed on
 * destroy, and marquee flipping follows onStart and onStop.
 */
package com.dalvalia.onemsoffice.activity.main4.tuiguang;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import api2.ApiUrls;

import com.bumptech.glide.Glide;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.main4.ReceiveMaterialActivity;
import com.dalvalia.onemsoffice.base.AppApplication;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.dialog.CustomDialog;
import com.dalvalia.onemsoffice.dialog.TuiguangErweimaDialog;
import com.dalvalia.onemsoffice.dialog.TuiguangRewardRuleDialog;
import com.dalvalia.onemsoffice.model.tuiguang.tuiguanghome.ComplexViewMF;
import com.dalvalia.onemsoffice.model.tuiguang.tuiguanghome.TuiguangHomeBean;
import com.dalvalia.onemsoffice.model.tuiguang.tuiguanginviterecord.TuiguangInviteRecord;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.CommonUtils;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.utils.JsonUtils;
import com.dalvalia.onemsoffice.utils.ShareHelper;
import com.dalvalia.onemsoffice.view.marqueeview.MarqueeFactory;
import com.dalvalia.onemsoffice.view.marqueeview.MarqueeView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.hjq.toast.ToastUtils;

/**
 * 推广赚钱主页
 */
public class TuiguangActivity extends BaseActivity {

  /**
   * Milliseconds, used both as the delay before the first flip and as the flip interval.
   */
  private static final int MARQUEE_INTERVAL = 2500;

  private static final int DEFAULT_COUNT = 1;

  // 邀请记录Tab，作为isPayCourse参数请求邀请记录
  private int selectedTab = 0;
  private final int pageType = 2;
  /**
   * Statuses from the two request callbacks: "0" means failure, "1" means success, and "10" means
   * the records call succeeded but returned no rows. refreshPage treats only "0" as failure.
   */
  private ArrayList<String> loadStatus = new ArrayList<>();
  /**
   * Set by a successful home response; refreshPage reads it only when no "0" status arrived in the
   * current pair.
   */
  private TuiguangHomeBean homeBean;
  /**
   * Cleared and refilled on each successful records response; a failed records request leaves the
   * previous rows in place.
   */
  private List<TuiguangInviteRecord> inviteRecords = new ArrayList<>();
  private TuiguangRewardRuleDialog rewardRuleDialog;
  private TuiguangErweimaDialog qrCodeDialog;

  @BindView(R.id.lineTuiguangBottomSelect1) View lineTuiguangBottomSelect1;

  @BindView(R.id.lineTuiguangBottomSelect2) View lineTuiguangBottomSelect2;

  @BindView(R.id.llTuiguangInvitData) LinearLayout llTuiguangInvitData;

  @BindView(R.id.llTuiguangInvitNoData) LinearLayout llTuiguangInvitNoData;

  @BindView(R.id.no_data) LinearLayout noData;
  @BindView(R.id.no_data_desc) TextView noDataDesc;
  @BindView(R.id.no_data_go1) TextView noDataGo1;
  @BindView(R.id.no_data_image) ImageView noDataImage;

  @BindView(R.id.rlTuiguangData) RelativeLayout rlTuiguangData;
  @BindView(R.id.tvTuiguangMarquee) MarqueeView tuiguangMarquee;

  @BindView(R.id.tvTuiguangBottomSelect1) TextView tvTuiguangBottomSelect1;

  @BindView(R.id.tvTuiguangBottomSelect2) TextView tvTuiguangBottomSelect2;

  @BindView(R.id.tvTuiguangCanUseMoney) TextView tvTuiguangCanUseMoney;

  @BindView(R.id.tvTuiguangHadBuy) TextView tvTuiguangHadBuy;

  @BindView(R.id.tvTuiguangHadInvit) TextView tvTuiguangHadInvit;

  @BindView(R.id.tvTuiguangInvitSeeAll) TextView tvTuiguangInvitSeeAll;

  @BindView(R.id.tvTuiguangRewardRule) TextView tvTuiguangRewardRule;

  @BindView(R.id.tvTuiguangRewardRulePercent) TextView tvTuiguangRewardRulePercent;

  @BindView(R.id.tvTuiguangWaitMoney) TextView tvTuiguangWaitMoney;

  @BindView(R.id.ivTuiguangInvitBtn) ImageView ivTuiguangInvitBtn;
  private CustomDialog loadingDialog;

  /** 两个请求都返回后刷新页面，任一失败则显示加载失败 */
  private void refreshPage() {
    // The first callback to arrive only records its status; the page is rebuilt when the second
    // one lands.
    if (loadStatus.size() >= 2) {
      // An empty record list ("10") still shows the data layout, with the no-records panel inside
      // it.
      if (!loadStatus.contains("0")) {
        showDataLayout();
        // 添加滚动消息公告
        setupMarquee(homeBean.getMsgList());
        String s = homeBean.getProportion();
        // The proportion replaces "##" in the template, and lastIndexOf then locates it so both
        // spans cover only that text. For example, if the result were "reward 10%", start is 7 and
        // the spans cover indices 7 to 10.
        s = getString(R.string.tuiguang_rule).replace("##", s);
        int start = s.lastIndexOf(homeBean.getProportion());
        SpannableStringBuilder ssb = new SpannableStringBuilder(s);
        // AbsoluteSizeSpan given an int takes pixels, so 14sp is converted first.
        int proportionSize = CommonUtils.sp2px(14f);
        ssb.setSpan(
            new AbsoluteSizeSpan(proportionSize),
            start,
            start + homeBean.getProportion().length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(
            new ForegroundColorSpan(Color.parseColor("#c22400")),
            start,
            start + homeBean.getProportion().length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTuiguangRewardRulePercent.setText(ssb);
        String number =
            getString(R.string.tuiguang_middle_tip1)
                .replace("##", CommonUtils.formatMoney(homeBean.getIncarnateMoney()));
        tvTuiguangCanUseMoney.setText(number + "元");
        tvTuiguangHadInvit.setText(String.valueOf(homeBean.getAllNum()));
        tvTuiguangHadBuy.setText(String.valueOf(homeBean.getBuyNum()));
        tvTuiguangWaitMoney.setText(CommonUtils.formatMoney(homeBean.getSumMoney()));

        // Rows are rebuilt on every refresh, so old rows are removed first to avoid stacking
        // duplicates after each resume.
        llTuiguangInvitData.removeAllViews();
        if (inviteRecords.size() <= 0) {
          llTuiguangInvitData.setVisibility(View.GONE);
          llTuiguangInvitNoData.setVisibility(View.VISIBLE);
        } else {
          llTuiguangInvitData.setVisibility(View.VISIBLE);
          llTuiguangInvitNoData.setVisibility(View.GONE);
          // 最多只显示前4条邀请记录
          int count = 4;
          if (inviteRecords.size() <= 4) {
            count = inviteRecords.size();
          }
          for (int i = 0; i < count; i++) {
            View inflate = View.inflate(this, R.layout.item_invit_record_small, null);
            View lineItemInvitRecordSmallTop =
                inflate.findViewById(R.id.lineItemInvitRecordSmallTop);
            CircleImageView ivItemInvitRecordSmallHeader =
                inflate.findViewById(R.id.ivItemInvitRecordSmallHeader);
            TextView tvItemInvitRecordSmallTitle =
                inflate.findViewById(R.id.tvItemInvitRecordSmallTitle);
            TextView tvItemInvitRecordSmallTime =
                inflate.findViewById(R.id.tvItemInvitRecordSmallTime);
            TuiguangInviteRecord inviteRecord = inviteRecords.get(i);
            // The top divider is hidden on the first row, so lines appear only between rows.
            if (i == 0) {
              lineItemInvitRecordSmallTop.setVisibility(View.GONE);
            } else {
              lineItemInvitRecordSmallTop.setVisibility(View.VISIBLE);
            }
            ImageLoader.loadImage(this, inviteRecord.getImgUrl(), ivItemInvitRecordSmallHeader);
            tvItemInvitRecordSmallTitle.setText(inviteRecord.getUserName());
            // Tab 0 shows the sign time and tab 1 the buy time, matching the isPayCourse value
            // that was sent with the request.
            if (selectedTab == 0) {
              tvItemInvitRecordSmallTime.setText(inviteRecord.getSignTime());
            } else {
              tvItemInvitRecordSmallTime.setText(inviteRecord.getBuyTime());
            }
            llTuiguangInvitData.addView(inflate);
          }
        }

      } else {
        showLoadError();
      }
      // The loading indicator is hidden on both outcomes. Clearing the list lets the next pair of
      // responses be counted from zero.
      hideLoading();
      loadStatus.clear();
    }
  }

  /** 设置消息滚动及消息滚动时的点击事件 */
  private void setupMarquee(List<String> msgList) {
    // A new factory is built on each refresh from the current message list; item clicks do
    // nothing.
    MarqueeFactory<RelativeLayout, String> marqueeFactory = new ComplexViewMF(this);
    marqueeFactory.setData(msgList);
    marqueeFactory.setOnItemClickListener(
        new MarqueeFactory.OnItemClickListener<RelativeLayout, String>() {
          @Override
          public void onItemClick(MarqueeFactory.ViewHolder<RelativeLayout, String> holder) {}
        });

    tuiguangMarquee.setInterval(MARQUEE_INTERVAL);
    tuiguangMarquee.setAnimInAndOut(R.anim.marquee_bottom_in, R.anim.marquee_top_out);
    tuiguangMarquee.setMarqueeFactory(marqueeFactory);
    // Flipping starts one interval later, and each time an entry animation ends the interval is
    // set to MARQUEE_INTERVAL again.
    tuiguangMarquee.postDelayed(
        new Runnable() {
          @Override
          public void run() {
            tuiguangMarquee
                .getAnimIn()
                .setAnimationListener(
                    new Animation.AnimationListener() {
                      @Override
                      public void onAnimationStart(Animation animation) {}

                      @Override
                      public void onAnimationEnd(Animation animation) {
                        tuiguangMarquee.setInterval(MARQUEE_INTERVAL);
                      }

                      @Override
                      public void onAnimationRepeat(Animation animation) {}
                    });
            tuiguangMarquee.startFlipping();
          }
        },
        MARQUEE_INTERVAL);
  }

  /** 该页面初始化所需的View */
  private void initViews() {
    Glide.with(this).load(R.mipmap.btn_tuiguang).into(ivTuiguangInvitBtn);
    // setFlags replaces all paint flags with underline alone, which drops anti-aliasing, so it is
    // turned back on right after.
    tvTuiguangRewardRule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    tvTuiguangRewardRule.getPaint().setAntiAlias(true);
    tvTuiguangInvitSeeAll.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    tvTuiguangInvitSeeAll.getPaint().setAntiAlias(true);
  }

  /** 请求推广中心相关数据请求 */
  private void requestHomeData() {
    HashMap<String, String> map = new HashMap<>();
    // The request runs on the IO scheduler and callbacks return on the main thread, so refreshPage
    // can touch views.
    BaseRequest.getInstance(this)
        .getApiService(ApiUrls.baseUrl)
        .getPromotionHome(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new BaseObserver<TuiguangHomeBean>(this) {
              @Override
              public void onFailure(Throwable e, String errorMsg) throws Exception {
                // Both error paths still add a status, so refreshPage always reaches its
                // two-status threshold and can show the retry panel.
                loadStatus.add("0");
                refreshPage();
              }

              @Override
              public void onCodeError(String msg) {
                loadStatus.add("0");
                refreshPage();
              }

              @SuppressLint("SetTextI18n")
              @Override
              public void onSuccess(BaseResponse<TuiguangHomeBean> baseResponse) {
                homeBean = baseResponse.getData();
                // A response with no data counts as a failure.
                if (homeBean != null) {
                  loadStatus.add("1");
                } else {
                  loadStatus.add("0");
                }
                refreshPage();
              }
            });
  }

  /** 请求推广中心邀请记录的相关数据 */
  private void requestInviteRecords() {
    HashMap<String, String> map = new HashMap<>();
    // selectedTab is sent as "0" or "1".
    map.put("isPayCourse", String.valueOf(selectedTab));
    BaseRequest.getInstance(this)
        .getApiService(ApiUrls.baseUrl)
        .getInviteRecordList(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new BaseObserver<ArrayList<TuiguangInviteRecord>>(this) {
              @Override
              public void onFailure(Throwable e, String errorMsg) throws Exception {
                loadStatus.add("0");
                refreshPage();
              }

              @Override
              public void onCodeError(String msg) {
                loadStatus.add("0");
                refreshPage();
              }

              @SuppressLint("SetTextI18n")
              @Override
              public void onSuccess(
                  BaseResponse<ArrayList<TuiguangInviteRecord>> baseResponse) {
                // Old rows are dropped first, so an empty or null response leaves the list empty.
                inviteRecords.clear();
                if (baseResponse.getData() != null && baseResponse.getData().size() > 0) {
                  inviteRecords.addAll(baseResponse.getData());
                  loadStatus.add("1");
                } else {
                  loadStatus.add("10");
                }
                refreshPage();
              }
            });
  }

  private void selectSecondTab() {
    // Highlights the second tab's text and line. The other line becomes INVISIBLE, not GONE, so it
    // keeps its space and the tab row does not shift.
    tvTuiguangBottomSelect2.setTextColor(getResources().getColor(R.color.colorde1d0b));
    lineTuiguangBottomSelect2.setVisibility(View.VISIBLE);
    tvTuiguangBottomSelect1.setTextColor(getResources().getColor(R.color.colorAEB4BD));
    lineTuiguangBottomSelect1.setVisibility(View.INVISIBLE);
  }

  private void selectFirstTab() {
    tvTuiguangBottomSelect1.setTextColor(getResources().getColor(R.color.colorde1d0b));
    lineTuiguangBottomSelect1.setVisibility(View.VISIBLE);
    tvTuiguangBottomSelect2.setTextColor(getResources().getColor(R.color.colorAEB4BD));
    lineTuiguangBottomSelect2.setVisibility(View.INVISIBLE);
  }

  private void showDataLayout() {
    rlTuiguangData.setVisibility(View.VISIBLE);
    noData.setVisibility(View.GONE);
  }

  private void showLoadError() {
    rlTuiguangData.setVisibility(View.GONE);
    noData.setVisibility(View.VISIBLE);
    noDataImage.setImageResource(R.mipmap.icon_tuiguang_no_data);
    noDataDesc.setText(getString(R.string.load_error_tip));
    noDataGo1.setVisibility(View.VISIBLE);
    noDataGo1.setText(getString(R.string.repeat_load));
    // Retry reissues both requests, because refreshPage waits for two statuses.
    noDataGo1.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            showLoading(getString(R.string.loading));
            requestHomeData();
            requestInviteRecords();
          }
        });
  }

  /** 推广二维码弹窗 */
  private void showQrCodeDialog() {
    // Created once with the share URL that homeBean holds at first show, then reused. A later home
    // response does not change the URL in the existing dialog.
    if (qrCodeDialog == null) {
      qrCodeDialog =
          new TuiguangErweimaDialog(
              this,
              homeBean.getShareUrl(),
              new TuiguangErweimaDialog.ShareListener() {
                @Override
                public void onShareQqZone(Bitmap bitmap) {
                  ShareHelper.publishImageToQzone(TuiguangActivity.this, bitmap);
                }

                @Override
                public void onShareWechat(Bitmap bitmap) {
                  ShareHelper.shareImageToWeChatSession(TuiguangActivity.this, bitmap);
                }

                @Override
                public void onShareQq(Bitmap bitmap) {
                  ShareHelper.shareImageToQq(TuiguangActivity.this, bitmap);
                }

                @Override
                public void onShareWechatFriend(Bitmap bitmap) {
                  ShareHelper.shareImageToWeChatTimeline(TuiguangActivity.this, bitmap);
                }

                @Override
                public void onDownload(Bitmap bitmap) {
                  // The file is named from the current time in milliseconds. An empty path from
                  // saveBitmap is reported as a save failure.
                  String imagePath =
                      CommonUtils.saveBitmap(
                          bitmap,
                          System.currentTimeMillis() + ".jpg",
                          AppApplication.getInstance());
                  if (!TextUtils.isEmpty(imagePath)) {
                    ToastUtils.show(getString(R.string.save_success));
                  } else {
                    ToastUtils.show(getString(R.string.save_fail));
                  }
                }

                @Override
                public void onClose() {}
              });
    }
    if (!qrCodeDialog.isShowing()) {
      qrCodeDialog.show();
    }
  }

  /** 推广奖励规则弹窗 */
  private void showRewardRuleDialog() {
    if (rewardRuleDialog == null) {
      rewardRuleDialog =
          new TuiguangRewardRuleDialog(
              this,
              new TuiguangRewardRuleDialog.RewardRuleListener() {
                @Override
                public void onConfirm() {}
              });
    }
    if (!rewardRuleDialog.isShowing()) {
      rewardRuleDialog.show();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStatusBarTransparent(this);
    setContentView(R.layout.activity_tuiguang);
    ButterKnife.bind(this);
    initViews();
    // The loading indicator shown here is hidden by refreshPage once the requests that onResume
    // sends have both answered.
    showLoading(getString(R.string.loading));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Both dialogs are dismissed and dropped so they do not outlive the activity window.
    if (rewardRuleDialog != null) {
      rewardRuleDialog.dismiss();
      rewardRuleDialog = null;
    }
    if (qrCodeDialog != null) {
      qrCodeDialog.dismiss();
      qrCodeDialog = null;
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // 每次回到此页面都自动刷新数据
    requestHomeData();
    requestInviteRecords();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Flipping runs only while the activity is visible and is paused in onStop.
    tuiguangMarquee.startFlipping();
  }

  @Override
  protected void onStop() {
    super.onStop();
    tuiguangMarquee.stopFlipping();
  }

  @OnClick({
    R.id.head_back,
    R.id.llTuiguangWaitComputeTip,
    R.id.tvTuiguangInvitSeeAll,
    R.id.tvTuiguangTixian,
    R.id.llTuiguangBottomSelect1,
    R.id.llTuiguangBottomSelect2,
    R.id.llTuiguangInvitNoDataGo,
    R.id.tvTuiguangRewardRule,
    R.id.ivTuiguangInvitBtn,
    R.id.tv_join,
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.head_back:
        removeFromActivityStack();
        break;
      case R.id.tv_join:
        // Opens ReceiveMaterialActivity with fixed extras: softwareType "1", applyType "1" and
        // type 2.
        Bundle bundle1 = new Bundle();
        bundle1.putString("softwareType", "1");
        bundle1.putString("applyType", "1");
        bundle1.putInt("type", 2);
        startActivityWithBundle(ReceiveMaterialActivity.class, bundle1);
        break;
      case R.id.llTuiguangWaitComputeTip:
        startActivityWithAnim(ProfitDetailActivity.class);
        break;
      case R.id.tvTuiguangTixian:
        Bundle bundle = new Bundle();
        // homeBean goes to the next screen as JSON under "data" only once loaded; otherwise the
        // bundle is empty.
        if (homeBean != null) {
          bundle.putString("data", JsonUtils.toJson(homeBean));
        }
        startActivityWithBundle(MyCommissionActivity.class, bundle);
        break;
      case R.id.tvTuiguangRewardRule:
        showRewardRuleDialog();
        break;
      case R.id.ivTuiguangInvitBtn:
        // 邀请按钮
        showQrCodeDialog();
        break;
      case R.id.llTuiguangBottomSelect1:
        // selectedTab changes before the requests, so isPayCourse carries the new tab. Home data
        // is re-requested too, because refreshPage needs two statuses to proceed.
        selectedTab = 0;
        selectFirstTab();
        showLoading(getString(R.string.loading));
        requestHomeData();
        requestInviteRecords();
        break;
      case R.id.llTuiguangBottomSelect2:
        selectedTab = 1;
        selectSecondTab();
        showLoading(getString(R.string.loading));
        requestHomeData();
        requestInviteRecords();
        break;
      case R.id.llTuiguangInvitNoDataGo:
        // 暂无邀请记录
        showQrCodeDialog();
        break;
      case R.id.tvTuiguangInvitSeeAll:
        Bundle bundle2 = new Bundle();
        if (homeBean != null) {
          bundle2.putString("data", JsonUtils.toJson(homeBean));
        }
        startActivityWithBundle(InvitRecordActivity.class, bundle2);
        break;
    }
  }
}
