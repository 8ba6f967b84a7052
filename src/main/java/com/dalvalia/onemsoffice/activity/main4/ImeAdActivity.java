/*
 * Picks the title and ad type from the intent's type extra. It then requests the index ads for
 * that type, together with the user's apply and software types. It shows either the first ad's
 * image or the no-data view. The image gets its click listener only once an ad has loaded, so a
 * tap before that does nothing.
 */
package com.dalvalia.onemsoffice.activity.main4;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import api2.ApiUrls;

import com.bumptech.glide.Glide;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.base.BaseWebActivity;
import com.dalvalia.onemsoffice.model.main1.IndexAd;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Image-ad landing page opened with int "type": 1 the gift pack (home ad type 17, the me tab's
 * "receive material"), 2 the me tab's posts entry (home ad type 18). It shows the first index ad
 * of that ad type, full width; a tap opens the ad's page.
 */
public class ImeAdActivity extends BaseActivity {

    /**
     * Hidden and shown opposite to noData, so only one of them is visible after a response.
     */
    private ImageView ivAd;
    private View noData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        setContentView(R.layout.activity_ime_ad);
        // A missing extra defaults to 1. Any value other than 2, for example 3, is treated like 1
        // and gives title1 and ad type "17".
        int type = getIntent().getIntExtra("type", 1);
        ((TextView) findViewById(R.id.head_title)).setText(getString(type == 2 ? R.string.ime_ad_title2 : R.string.ime_ad_title1));
        ivAd = findViewById(R.id.iv_ad);
        noData = findViewById(R.id.no_data);
        findViewById(R.id.head_back).setOnClickListener(v -> removeFromActivityStack());
        loadAd(type == 2 ? "18" : "17");
    }

    private void loadAd(String adType) {
        BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl)
                .getIndexAds(adType, getApplyType(), getSoftwareType(), "2", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<IndexAd>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<IndexAd>> response) {
                        // Null and empty lists both fall back to the no-data view, as do code
                        // errors and failures below.
                        if (response.getData() == null || response.getData().isEmpty()) {
                            showNoData();
                            return;
                        }
                        // Only the first ad of the list is used; any others are ignored.
                        IndexAd ad = response.getData().get(0);
                        noData.setVisibility(View.GONE);
                        ivAd.setVisibility(View.VISIBLE);
                        // Glide is bound to this activity, so the load is abandoned if the page is
                        // destroyed first.
                        Glide.with(ImeAdActivity.this).load(ad.getImgUrl()).into(ivAd);
                        // Captures ad, so each tap opens that ad's url in BaseWebActivity with an
                        // empty title and type 2.
                        ivAd.setOnClickListener(v -> {
                            Intent intent = new Intent(ImeAdActivity.this, BaseWebActivity.class);
                            intent.putExtra("url", ad.getUrl());
                            intent.putExtra("title", "");
                            intent.putExtra("type", 2);
                            startActivity(intent);
                        });
                    }

                    @Override
                    public void onCodeError(String msg) {
                        showNoData();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        showNoData();
                    }
                });
    }

    /**
     * Shared by every non-success path; the image is hidden rather than cleared.
     */
    private void showNoData() {
        ivAd.setVisibility(View.GONE);
        noData.setVisibility(View.VISIBLE);
    }
}
