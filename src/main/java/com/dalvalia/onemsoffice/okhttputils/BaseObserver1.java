/*
 * Sorts the outcome of one request into onSuccess, onFailure for network-level errors, and
 * onCodeError for errors the server reports. onNext decides by the BaseResponse success flag and
 * status, while onError decides by the throwable's type and, for HTTP errors, by the JSON error
 * body.
 */
package com.dalvalia.onemsoffice.okhttputils;

import android.accounts.NetworkErrorException;
import android.content.Context;

import com.hjq.toast.ToastUtils;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.utils.JsonUtils;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;

/**  
 * 类功能描述：RestApi 请求结果处理基类。
 */
public abstract class BaseObserver1<T> implements Observer<BaseResponse<T>> {
    /**
     * 上下文
     */
    private Context mContext;

    /**
     * The context is held only to resolve the localized network error message in onError.
     */
    protected BaseObserver1(Context mContext) {
        super();
        this.mContext = mContext;
    }

    /**
     * 请求成功回调
     * @param mBaseResponse
     */
    public abstract void onSuccess(BaseResponse<T> mBaseResponse);
    /**
     * 请求失败回调
     * @param throwable
     * @param errorMessage
     */
    public abstract void onFailure(Throwable throwable, String errorMessage) throws Exception;
    /**
     * 请求成功但是返回错误码回调
     * @param errorMessage
     */
    public abstract void onCodeError(String errorMessage);


    /**
     * Receives the status along with the message; onNext calls this overload only for status 2.
     */
    public abstract void onCodeError(String errorMessage,int code);


    @Override
    public void onCompleted() {

    }

    /**
     * 返回错误、失败回调
     * @param throwable
     */
    @Override
    public void onError(Throwable throwable) {
       // Network-level failures, including OkHttp timeouts that surface as an IOException, get the
       // localized message rather than any server text.
       if (throwable instanceof IOException || throwable instanceof TimeoutException
               || throwable instanceof NetworkErrorException) {
           try {
               onFailure(throwable,mContext.getString(R.string.network_error_msg));
           } catch (Exception e) {
               e.printStackTrace();
           }
        }else{
            try {
                // Any other throwable is cast to HttpException; a different type throws
                // ClassCastException, which the catch below swallows, so no callback runs.
                ResponseBody responseBody = ((HttpException) throwable).response().errorBody();
                if (responseBody != null) {
                    // The body can be read only once, so its text is kept in str and parsed from
                    // there.
                    String str=responseBody.string();
                    ToastUtils.show(JsonUtils.getMessage(str));
                    // A message containing 502 is still toasted but gets no onCodeError call.
                    if(JsonUtils.getMessage(str).contains("502")){
                        return;
                    }
                    onCodeError(JsonUtils.getMessage(str));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 返回成功回调
     * @param response
     */
    @Override
    public void onNext(BaseResponse<T> response) {
        if (response.isSuccess()) {
            onSuccess(response);
        } else {
            // Status 400 gets onCodeError without a toast, status 2 gets the two-argument overload
            // without a toast, and any other failing status is toasted before onCodeError.
            if(response.getStatus()==400){
                onCodeError(response.getInfo());
            }else  if(response.getStatus()==2){
                onCodeError(response.getInfo(),response.getStatus());
            }
            else {
                ToastUtils.show(response.getInfo());
                onCodeError(response.getInfo());
            }
        }
    }

}
