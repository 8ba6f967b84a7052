/*
 * Receives the WeChat SDK's callbacks, turns a sign-in answer into a WxEntryCode event on the
 * default EventBus, and closes at once each time it is started or reused. It uses the
 * application's shared IWXAPI when there is one and creates its own otherwise, then lets
 * handleIntent route the incoming intent to onReq or onResp.
 */
package com.dalvalia.onemsoffice.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalvalia.onemsoffice.base.AppApplication;
import com.dalvalia.onemsoffice.model.login.WxEntryCode;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity WeChat calls back after a sign-in request (LoginActivity's btn_weixin). It posts the
 * authorisation code as WxEntryCode, which the open screens exchange through the backend, and closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared API is reused when the application holds one; the fallback below only runs
        // when getWxApi returns null.
        wxApi = AppApplication.getInstance().getWxApi();
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        }
        // handleIntent reads the request or response out of the intent that started this activity
        // and dispatches it to the handler methods below.
        wxApi.handleIntent(getIntent(), this);
        // The activity shows nothing of its own, so it finishes right after dispatching and
        // control returns to the screen that started the sign-in.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer intent rather than the one the activity was
        // first created with.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a sign-in answer carries a code; a refusal or cancel posts an unsuccessful result.
        if (resp instanceof SendAuth.Resp) {
            // Any error code other than ERR_OK gives ok false, and the code is then sent as null
            // instead of being read from the answer.
            boolean ok = resp.errCode == BaseResp.ErrCode.ERR_OK;
            EventBus.getDefault().post(new WxEntryCode(ok, ok ? ((SendAuth.Resp) resp).code : null));
        }
    }
}
