/*
 * Shows a promotion page whose content is fetched when the activity is created. loadRecommend
 * requests the data off the main thread, and every outcome hides the loading indicator and calls
 * updateContent. updateContent shows the data layout or a retry layout depending on whether
 * recommend is null. The recommend field is the shared state read by the display methods, the
 * click handler and the QR dialog. onViewClicked handles clicks on the bound views: it navigates
 * back, opens the app store page, starts a WeChat customer-service chat, or shows a reused sharing
 * dialog whose callbacks share or save a bitmap.
 */
package com.dalvalia.onemsoffice.activity.main4;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import api2.ApiUrls;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.base.AppApplication;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.dialog.TuiguangErweimaDialog;
import com.dalvalia.onemsoffice.model.recommend.RecommendBean;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.CommonUtils;
import com.dalvalia.onemsoffice.utils.ShareHelper;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecommendActivity extends BaseActivity {
    /**
     * Data from the last successful response, or null after a failed load; the display methods,
     * click actions and dialog all read it.
     */
    private RecommendBean recommend;

    @BindView(R.id.tvRecommendTopBtn)
    TextView tvRecommendTopBtn;
    @BindView(R.id.tv_dianzan)
    FrameLayout flDianzan;
    @BindView(R.id.tvRecommendBottomMiddleStep1Info1)
    TextView tvRecommendBottomMiddleStep1Info1;
    @BindView(R.id.tvRecommendBottomMiddleStep3Info1)
    TextView tvRecommendBottomMiddleStep3Info1;
    @BindView(R.id.ivRecommendBtn)
    ImageView ivRecommendBtn;
    @BindView(R.id.rlRecommendData)
    RelativeLayout rlRecommendData;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_desc)
    TextView noDataDesc;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.no_data_go)
    TextView noDataGo;

    /**
     * Single switch point between the two layouts, called after each request outcome.
     */
    private void updateContent(){
        if(recommend!=null){
            showRecommendData();
        }else {
            showNoData();
        }
    }
    private void loadButtonImage(){
        Glide.with(this)
                .load(R.mipmap.btn_tuiguang)
                .into(ivRecommendBtn);
    }
    /**
     * Callbacks run on the main thread because of observeOn, so they can update views directly;
     * the empty parameter map sends the request with no parameters.
     */
    private void loadRecommend(){
        showLoading(getString(R.string.loading));
        HashMap<String, String> paramsMap = new HashMap<>();
        BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl)
            .getFreeComputer(paramsMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<RecommendBean>(this) {

                @Override
                public void onCodeError(String msg) {
                    RecommendActivity.this.hideLoading();
                    // Both error paths clear any earlier data, so the retry layout replaces stale
                    // content.
                    recommend = null;
                    updateContent();
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) throws Exception {
                    RecommendActivity.this.hideLoading();
                    recommend = null;
                    updateContent();
                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onSuccess(BaseResponse<RecommendBean> response) {
                    RecommendActivity.this.hideLoading();
                    recommend = response.getData();
                    updateContent();
                }
            });

    }
    /**
     * Called only when recommend is non-null; it shows the data layout and hides the no-data
     * layout, so only one of the two is visible.
     */
    private void showRecommendData(){
        rlRecommendData.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        tvRecommendTopBtn.setText(recommend.getTitle());
        // The rating frame is shown only when the raw content text contains the phrase tested
        // here; the check runs on the text before HTML rendering.
        if(recommend.getContent().contains("互动好评")){
            flDianzan.setVisibility(View.VISIBLE);
        }else {
            flDianzan.setVisibility(View.GONE);
        }
        // Content and description are parsed as HTML, so tags in the server text become
        // formatting.
        tvRecommendBottomMiddleStep1Info1.setText(Html.fromHtml(recommend.getContent()));
        tvRecommendBottomMiddleStep3Info1.setText(Html.fromHtml(recommend.getDesc()));
        // With no URL the share button is hidden, so showQrDialog, which builds its dialog from
        // this URL, cannot be reached through that button.
        if(!TextUtils.isEmpty(recommend.getUrl())){
            ivRecommendBtn.setVisibility(View.VISIBLE);
        }else{
            ivRecommendBtn.setVisibility(View.GONE);
        }
    }
    /**
     * Sets a new retry listener each time it runs; a tap restarts the whole load, including the
     * loading indicator.
     */
    private void showNoData(){
        rlRecommendData.setVisibility(View.GONE);
        noData.setVisibility(View.VISIBLE);
        noDataImage.setImageResource(R.mipmap.icon_tuiguang_no_data);
        noDataDesc.setText(getString(R.string.load_error_tip));
        noDataGo.setVisibility(View.VISIBLE);
        noDataGo.setText(getString(R.string.repeat_load));
        noDataGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRecommend();
            }
        });
    }

    /**
     * Asks the WeChat app to open a customer-service chat for the corp ID and the chat URL passed
     * in; sendReq hands the request to WeChat, and this method does not check the returned result.
     */
    public void openCustomerService(String wechat){
        String appId = "YOUR_WECHAT_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(RecommendActivity.this, appId);
        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
        String corpId = "YOUR_WECHAT_CORP_ID";//企业ID
        req.corpId = corpId;
        String url = wechat;//客服URL
        req.url = url;
        api.sendReq(req);
    }

    /**
     * Created on first use and then reused, so the dialog keeps the URL that recommend held at
     * that first call.
     */
    private TuiguangErweimaDialog tuiguangDialog;

    public void showQrDialog(){
        if(tuiguangDialog ==null){
            tuiguangDialog= new TuiguangErweimaDialog(this, recommend.getUrl(), new TuiguangErweimaDialog.ShareListener() {
                @Override
                public void onShareQqZone(Bitmap bitmap) {
                    ShareHelper.publishImageToQzone(RecommendActivity.this,bitmap);
                }

                @Override
                public void onShareWechat(Bitmap bitmap) {
                    ShareHelper.shareImageToWeChatSession(RecommendActivity.this,bitmap);
                }

                @Override
                public void onShareQq(Bitmap bitmap) {
                    ShareHelper.shareImageToQq(RecommendActivity.this,bitmap);
                }

                @Override
                public void onShareWechatFriend(Bitmap bitmap) {
                    ShareHelper.shareImageToWeChatTimeline(RecommendActivity.this,bitmap);
                }

                @Override
                public void onDownload(Bitmap bitmap) {
                    // The file name is the current time in milliseconds plus an extension, so two
                    // saves get the same name only within the same millisecond; an empty returned
                    // path counts as a failed save.
                    String filePath = CommonUtils.savePngToGallery(bitmap, System.currentTimeMillis()+".jpg", AppApplication.getInstance());
                    if(!TextUtils.isEmpty(filePath)){
                        ToastUtils.show(getString(R.string.save_success));
                    }else {
                        ToastUtils.show(getString(R.string.save_fail));
                    }
                }

                @Override
                public void onClose() {

                }
            });
        }
        // Skips show when the reused dialog is already on screen.
        if(!tuiguangDialog.isShowing()){
            tuiguangDialog.show();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        // The layout must be set before binding, and binding must happen before the two load
        // calls, because both use bound views.
        setContentView(R.layout.activity_recommend);
        ButterKnife.bind(this);
        loadButtonImage();
        loadRecommend();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog's window from outliving the activity, and nulling the
        // field lets a later call build a fresh dialog.
        if(tuiguangDialog!=null){
            tuiguangDialog.dismiss();
            tuiguangDialog = null;
        }
    }

    @OnClick({R.id.head_back, R.id.tv_dianzan,R.id.tvRecommendBottomMiddleStep2,R.id.ivRecommendBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                removeFromActivityStack();
                break;
            case R.id.tv_dianzan:
                // Opens the store listing for this app's package in a new task; if no app handles
                // market URIs, startActivity throws and the catch shows a toast saying no market
                // is available.
                try {
                    Uri uri = Uri.parse("market://details?id=" + "com.dalvalia.onemsoffice");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    showToast(getString(R.string.no_application_market));
                    e.printStackTrace();
                }
                break;
            // Passes the WeChat URL from the last loaded data as the chat URL.
            case R.id.tvRecommendBottomMiddleStep2:
                openCustomerService(recommend.getWechat());
                break;
            case R.id.ivRecommendBtn://推广二维码
                showQrDialog();
                break;
        }
    }
}
