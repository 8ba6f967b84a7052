/*
 * Wraps the product request's callbacks for one RandomSelectAct; every outcome hides the loading
 * view first.
 */
package com.dalvalia.onemsoffice.activity;

import android.content.Context;

import com.dalvalia.onemsoffice.model.main1.Product;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.JsonUtils;
import com.dalvalia.onemsoffice.utils.MmkvStore;

/**
 * Receives the exam product of the older exam screen: caches it under "productInfo" (where
 * UserUtils.getProduct reads it) and then lets the screen offer it.
 */
class ProductObserver extends BaseObserver<Product> {
    private final RandomSelectAct act;

    ProductObserver(Context context, RandomSelectAct act) {
        super(context);
        this.act = act;
    }

    @Override
    public void onSuccess(BaseResponse<Product> response) {
        act.hideLoading();
        // Null data counts as nothing to offer: there is no cache write and no payment step.
        if (response.getData() != null) {
            MmkvStore.putString(JsonUtils.toJson(response.getData()), "productInfo");
            // Runs after the cache write, so the check can read the product that was just stored.
            act.checkProductAndPay();
        }
    }

    @Override
    public void onFailure(Throwable throwable, String errorMessage) {
        act.hideLoading();
    }

    @Override
    public void onCodeError(String errorMessage) {
        act.hideLoading();
    }
}
