/*
 * Each public entry builds a WeChat message or a QQ or Qzone Bundle and hands it to the SDK; the
 * many alias methods only pick the target. WeChat sends go through send, which prefers the
 * application's IWXAPI and otherwise builds one from WX_APP_ID. QQ calls use tencent, which
 * prefers the application's Tencent instance. QQ outcomes come back as toasts from a fresh
 * listener per call, while WeChat sends report nothing here.
 */
package com.dalvalia.onemsoffice.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvalia.onemsoffice.base.AppApplication;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

/**
 * Sharing a web page or a picture to a WeChat chat, the WeChat timeline, QQ or Qzone. WeChat goes
 * through the app's IWXAPI, QQ through the app's Tencent instance.
 */
public class ShareHelper {

    /**
     * Used only when the application provides no IWXAPI.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Used only when the application provides no Tencent instance.
     */
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    /**
     * Thumbnail width in pixels; the height follows the picture's aspect ratio.
     */
    private static final int THUMB_SIZE = 120;

    // ---------------------------------------------------------------- web pages

    public static void shareWebpageToWeChatSession(Context context, String title, String desc, String url) {
        // The session scene sends to a single chat; shareToWeChat, shareWebPage and shareLink all
        // end here.
        shareWebpage(context, title, desc, url, SendMessageToWX.Req.WXSceneSession);
    }

    public static void shareWebpageToWeChatTimeline(Context context, String title, String desc, String url) {
        // The timeline scene posts to the WeChat timeline; shareToWeChatMoments and shareToMoments
        // also end here.
        shareWebpage(context, title, desc, url, SendMessageToWX.Req.WXSceneTimeline);
    }

    public static void shareToWeChat(Context context, String title, String desc, String url) {
        shareWebpageToWeChatSession(context, title, desc, url);
    }

    public static void shareWebPage(Context context, String title, String desc, String url) {
        shareWebpageToWeChatSession(context, title, desc, url);
    }

    public static void shareLink(Context context, String title, String desc, String url) {
        shareWebpageToWeChatSession(context, title, desc, url);
    }

    public static void shareToWeChatMoments(Context context, String title, String desc, String url) {
        shareWebpageToWeChatTimeline(context, title, desc, url);
    }

    public static void shareToMoments(Context context, String title, String desc, String url) {
        shareWebpageToWeChatTimeline(context, title, desc, url);
    }

    public static void shareToQQ(Activity activity, String title, String desc, String url) {
        // Keys follow the Tencent SDK's QQ share Bundle; title, summary and targetUrl are passed
        // without null checks.
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", desc);
        params.putString("targetUrl", url);
        // Takes the activity because the fallback instance is created from it.
        Tencent tencent = tencent(activity);
        tencent.shareToQQ(activity, params, listener());
    }

    public static void shareToQq(Activity activity, String title, String desc, String url) {
        // shareToQq and shareToQqWebpage only forward to shareToQQ.
        shareToQQ(activity, title, desc, url);
    }

    public static void shareToQqWebpage(Activity activity, String title, String desc, String url) {
        shareToQQ(activity, title, desc, url);
    }

    public static void shareToQZone(Activity activity, String title, String desc, String url) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", desc);
        params.putString("targetUrl", url);
        // Qzone gets the same fields as QQ, and the imageUrl list is always sent empty.
        params.putStringArrayList("imageUrl", new ArrayList<>());
        tencent(activity).shareToQzone(activity, params, listener());
    }

    public static void shareToQzone(Activity activity, String title, String desc, String url) {
        shareToQZone(activity, title, desc, url);
    }

    public static void shareToQzoneWebpage(Activity activity, String title, String desc, String url) {
        shareToQZone(activity, title, desc, url);
    }

    // ---------------------------------------------------------------- pictures

    public static void shareImageToWeChatSession(Context context, Bitmap bitmap) {
        shareImage(context, bitmap, SendMessageToWX.Req.WXSceneSession);
    }

    public static void shareImageToWeChatTimeline(Context context, Bitmap bitmap) {
        shareImage(context, bitmap, SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * shareImageToWechat, shareImageToWechatFriend and shareImageToFriend go to the chat scene;
     * shareImageToTimeline goes to the timeline.
     */
    public static void shareImageToWechat(Context context, Bitmap bitmap) {
        shareImageToWeChatSession(context, bitmap);
    }

    public static void shareImageToWechatFriend(Context context, Bitmap bitmap) {
        shareImageToWeChatSession(context, bitmap);
    }

    public static void shareImageToFriend(Context context, Bitmap bitmap) {
        shareImageToWeChatSession(context, bitmap);
    }

    public static void shareImageToTimeline(Context context, Bitmap bitmap) {
        shareImageToWeChatTimeline(context, bitmap);
    }

    /** QQ takes a picture as a saved file. */
    public static void shareImageToQq(Activity activity, Bitmap bitmap) {
        // QQ reads the picture from a file, so it is saved first under a millisecond-stamped name;
        // each share writes a new file.
        String path = CommonUtils.saveBitmap(bitmap, "share_" + System.currentTimeMillis() + ".jpg", activity);
        // A null or empty path means the save failed: a toast is shown and nothing is shared.
        if (TextUtils.isEmpty(path)) {
            ToastUtils.show("图片保存失败");
            return;
        }
        Bundle params = new Bundle();
        params.putInt("req_type", 5);
        // imageLocalUrl carries the saved file's path.
        params.putString("imageLocalUrl", path);
        tencent(activity).shareToQQ(activity, params, listener());
    }

    /** A Qzone post with the picture. */
    public static void publishImageToQzone(Activity activity, Bitmap bitmap) {
        // Saved the same way as for QQ; publishToQzone takes a list of local paths, here holding
        // just one.
        String path = CommonUtils.saveBitmap(bitmap, "share_" + System.currentTimeMillis() + ".jpg", activity);
        if (TextUtils.isEmpty(path)) {
            ToastUtils.show("图片保存失败");
            return;
        }
        Bundle params = new Bundle();
        params.putInt("req_type", 3);
        ArrayList<String> images = new ArrayList<>();
        images.add(path);
        params.putStringArrayList("imageUrl", images);
        tencent(activity).publishToQzone(activity, params, listener());
    }

    /**
     * shareImageToQzone and shareImageToQqZone forward here.
     */
    public static void shareImageToQzone(Activity activity, Bitmap bitmap) {
        publishImageToQzone(activity, bitmap);
    }

    public static void shareImageToQqZone(Activity activity, Bitmap bitmap) {
        publishImageToQzone(activity, bitmap);
    }

    // ---------------------------------------------------------------- the services

    private static void shareWebpage(Context context, String title, String desc, String url, int scene) {
        // url, title and desc go in unchecked; send decides whether anything is sent.
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = desc;
        send(context, message, scene, "webpage");
    }

    private static void shareImage(Context context, Bitmap bitmap, int scene) {
        // A null picture returns silently, with no toast.
        if (bitmap == null) {
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        // Scaled to 120 px wide with the ratio kept: a 1080x1920 picture gives 120*1920/1080 = 213
        // px high by integer division. Both Math.max calls stop a zero width from dividing by zero
        // and a zero height from producing an empty bitmap.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE,
                Math.max(1, THUMB_SIZE * bitmap.getHeight() / Math.max(1, bitmap.getWidth())), true);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // JPEG at quality 80 keeps the thumbnail bytes small; the full bitmap travels separately
        // in the WXImageObject.
        thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
        message.thumbData = out.toByteArray();
        send(context, message, scene, "img");
    }

    private static void send(Context context, WXMediaMessage message, int scene, String kind) {
        // Both getInstance and getWxApi may return null, and each is checked before the fallback
        // is used.
        IWXAPI api = AppApplication.getInstance() == null ? null : AppApplication.getInstance().getWxApi();
        if (api == null) {
            // The last argument asks the SDK to check the app signature.
            api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
        }
        // If WeChat is not installed, the user gets a toast and the request is dropped.
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("请先安装微信");
            return;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The kind prefix plus the current milliseconds gives each request its own transaction id.
        req.transaction = kind + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }

    private static Tencent tencent(Activity activity) {
        Tencent tencent = AppApplication.getInstance() == null ? null : AppApplication.getInstance().getTencent();
        // The fallback passes the app's package name plus .fileprovider as the file provider
        // authority.
        return tencent != null ? tencent : Tencent.createInstance(QQ_APP_ID, activity, activity.getPackageName() + ".fileprovider");
    }

    private static IUiListener listener() {
        // A new listener is made per call, so each share toasts its own outcome.
        return new IUiListener() {
            @Override
            public void onComplete(Object response) {
                ToastUtils.show("分享成功");
            }

            @Override
            public void onError(UiError error) {
                // The SDK's errorMessage is appended to the failure toast.
                ToastUtils.show("分享失败：" + error.errorMessage);
            }

            @Override
            public void onCancel() {
                ToastUtils.show("已取消分享");
            }

            @Override
            public void onWarning(int code) {
            }
        };
    }
}
