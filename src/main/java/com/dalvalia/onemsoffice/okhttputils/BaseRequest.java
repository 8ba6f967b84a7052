/*
 * Holds one shared OkHttpClient, with 9-second connect, read and write timeouts, no retry on
 * connection failure, and logging and header interceptors, and builds Retrofit ApiService proxies
 * on top of it. Calls can be cancelled by request tag, and toJson wraps a string as a JSON request
 * body.
 */
package com.dalvalia.onemsoffice.okhttputils;

import android.content.Context;

import app.api.ApiService;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseRequest {


    public OkHttpClient client;
    public static BaseRequest instance;

    private BaseRequest(Context context) {

        // The logging interceptor is an application interceptor and the header one a network
        // interceptor, so the logged request does not show the headers added later.
        client = new OkHttpClient.Builder()
              .retryOnConnectionFailure(false)
              .connectTimeout(9, TimeUnit.SECONDS)
              .readTimeout(9, TimeUnit.SECONDS)
              .writeTimeout(9, TimeUnit.SECONDS)
              .addInterceptor(InterceptorUtil.LogInterceptor(context))
              .addNetworkInterceptor(InterceptorUtil.HeaderInterceptor())
              .build();
    }



    /**
     * Only the first caller's context is used to build the client; contexts passed later are
     * ignored.
     */
    public static BaseRequest getInstance(Context context) {
        if (instance == null) {
            synchronized (BaseRequest.class) {
                if (instance == null) {
                    instance = new BaseRequest(context);
                }
            }
        }
        return instance;
    }

    public ApiService getApiService(String baseUrl) {
        // Each call builds a fresh Retrofit for the given base URL, but all of them share the same
        // client and so the same timeouts and interceptors.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(baseUrl)
                .client(client)
                .build();
        return retrofit.create(ApiService.class);

    }


    public void cancelTag(Object tag) {
        cancelCallsWithTag(tag);
    }

    public void cancelCallsWithTag(Object tag) {
        if (tag == null) return;

        synchronized (client.dispatcher().getClass()) {
            for (Call call : client.dispatcher().queuedCalls()) {
                // Matches by equals on the tag set on the request, checking queued calls first and
                // then running ones.
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
            for (Call call : client.dispatcher().runningCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
    }

    public static RequestBody toJson(String str) {
        return RequestBody.create(str, MediaType.get("application/json"));
    }

}
