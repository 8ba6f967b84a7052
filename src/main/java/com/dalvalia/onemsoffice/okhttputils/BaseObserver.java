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
public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {
    /**
     * 上下文
     */
    private Context mContext;

    protected BaseObserver(Context mContext) {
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


    @Override
    public void onCompleted() {

    }

    /**
     * 返回错误、失败回调
     * @param throwable
     */
    @Override
    public void onError(Throwable throwable) {
       // Any I/O error (a refused or reset connection, an unknown host, a read timeout, a TLS
       // failure), a TimeoutException and a NetworkErrorException count as network failures and go
       // to onFailure with the localized network message. Every other throwable takes the
       // HttpException path below, and any exception there ends in the catch without a callback.
       if (throwable instanceof IOException || throwable instanceof TimeoutException
               || throwable instanceof NetworkErrorException) {
           try {
               onFailure(throwable,mContext.getString(R.string.network_error_msg));
           } catch (Exception e) {
               e.printStackTrace();
           }
        }else{
            try {
                ResponseBody responseBody = ((HttpException) throwable).response().errorBody();
                if (responseBody != null) {
                    String str=responseBody.string();
                    // An error message containing "502" is dropped here, so neither onFailure nor
                    // onCodeError runs for it.
                    if(JsonUtils.getMessage(str).contains("502")){
                        return;
                    }

                    if(JsonUtils.getCode(str)==400){
                        onCodeError(JsonUtils.getMessage(str));
                    }else {
                        onCodeError(JsonUtils.getMessage(str));
                    }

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
        // Status -1 is delivered to onSuccess as if it succeeded. Status 400 goes straight to
        // onCodeError. Any other status shows a toast first.
        if (response.isSuccess()) {
            onSuccess(response);
        } else {
            if(response.getStatus()==-1) {
                onSuccess(response);
            }
            else if(response.getStatus()==400){
                onCodeError(response.getInfo());
            }else {
                ToastUtils.show(response.getInfo());

                onCodeError(response.getInfo());
            }
        }
    }

}
