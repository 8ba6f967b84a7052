/*
 * Supplies the two interceptors used by the shared client. One logs full request and response
 * bodies and watches each logged line for the localized code_fail text. The other adds a JSON
 * content type, the stored token and a close-connection header to each request.
 */
package com.dalvalia.onemsoffice.okhttputils;

import android.content.Context;

import com.hjq.toast.ToastUtils;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.model.login.LoginSuccessInfo;
import com.dalvalia.onemsoffice.model.pay.PaySuccess;
import com.dalvalia.onemsoffice.utils.MmkvStore;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;

public class InterceptorUtil {
    public static final String TAG = "------";

    public static HttpLoggingInterceptor LogInterceptor(Context context) {
        return new HttpLoggingInterceptor(message -> {
                // On a match, the stored login fields and the token are blanked, isOtherLogin is
                // set, LoginSuccessInfo and PaySuccess events are posted and a localized notice is
                // toasted; this runs again for every log line that matches.
                if(message.contains(context.getString(R.string.code_fail))){
                    new StringBuilder().append("netLog:401").append(message);
                    try {
                        MmkvStore.putBoolean(false,"loginState");
                        MmkvStore.putString("", "userName");
                        MmkvStore.putString("", "userHead");
                        MmkvStore.putString("","userId");
                        MmkvStore.putString("", "userInfo");
                        MmkvStore.putBoolean(true, "isOtherLogin");
                        MmkvStore.putString("", "userDesc");
                        MmkvStore.putString("", "token");
                        MmkvStore.putString("", "dkbdvip-");
                        EventBus.getDefault().post(new LoginSuccessInfo(true));
                        EventBus.getDefault().post(new PaySuccess(404));
                        ToastUtils.show(context.getString(R.string.other_login_tips));
                    }catch (Exception e){
                        e.getStackTrace();
                    }
                }
        }).setLevel(HttpLoggingInterceptor.Level.BODY);
    }

    public static Interceptor HeaderInterceptor(){
        return chain -> {
                // The token is read from MmkvStore for each request, so a token stored or cleared
                // after the client is built takes effect on the next call.
                Request original = chain.request();
                //构建自己的请求
                Request request = original.newBuilder()
                        .addHeader("Content-Type", "application/json;charSet=UTF-8")
                        .addHeader("COMPUTER-TOKEN", MmkvStore.getString("token", ""))
                        .addHeader("Connection", "close")
                        .build();
                return chain.proceed(request);
        };
    }
}
