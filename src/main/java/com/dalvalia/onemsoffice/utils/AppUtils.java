/*
 * Gathers the static helpers the screens call directly: purchase and log-in prompts, reloading the
 * user and the course entitlements, WeChat log-in, order creation and the payment hand-off, link
 * and banner routing, live bookings and formatters. Server calls run on the io scheduler and
 * answer on the main thread through BaseObserver. Results are stored in MmkvStore or UserUtils
 * before any EventBus event goes out, so listeners read fresh values. Many public methods are
 * aliases of one shared implementation, so a behaviour change belongs in that implementation.
 * Entitlement queries read only the list UserUtils stored from getVipQualifications.
 */
package com.dalvalia.onemsoffice.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.MainActivity;
import com.dalvalia.onemsoffice.activity.PlayVideoActivity;
import com.dalvalia.onemsoffice.activity.course.CourseTotalActivity;
import com.dalvalia.onemsoffice.activity.main4.ReceiveMaterialActivity;
import com.dalvalia.onemsoffice.base.AppApplication;
import com.dalvalia.onemsoffice.base.BaseWebActivity;
import com.dalvalia.onemsoffice.dialog.CustomDialog;
import com.dalvalia.onemsoffice.model.eventbus.AppointmentFreeLive;
import com.dalvalia.onemsoffice.model.eventbus.GoToPublic;
import com.dalvalia.onemsoffice.model.eventbus.UpdateVipInfo;
import com.dalvalia.onemsoffice.model.login.AccessToken;
import com.dalvalia.onemsoffice.model.login.LoginSuccessInfo;
import com.dalvalia.onemsoffice.model.login.UserInfo;
import com.dalvalia.onemsoffice.model.login.WXUserInfo;
import com.dalvalia.onemsoffice.model.pay.CreateOrderBean;
import com.dalvalia.onemsoffice.model.universal.VipBean;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.util.DialogUtils;
import com.dalvalia.onemsoffice.util.UserUtils;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import api2.ApiUrls;
import pl.droidsonroids.gif.GifImageView;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The app's helpers: log-in and purchase prompts, loading the user and the course entitlements
 * from the server (kept by UserUtils), orders, link openers, live reservations and small
 * formatters. Entitlement checks read only what the server granted; nothing here marks a course paid.
 */
public class AppUtils {

    // ---------------------------------------------------------------- log-in and prompts

    public static void showLoginDialog(Dialog dialog, Context context) {
        DialogUtils.showLoginDialog(dialog, context);
    }

    /**
     * Alias of showLoginDialog; showLogin below shows the same dialog too.
     */
    public static void showDialog(Dialog dialog, Context context) {
        DialogUtils.showLoginDialog(dialog, context);
    }

    public static void showLogin(Dialog dialog, Context context) {
        DialogUtils.showLoginDialog(dialog, context);
    }

    public static void showVipDialog(Context context) {
        // Defaults to the membership wording rather than the course wording.
        showVipDialog(context, false);
    }

    /** course: the content belongs to a course (buy it) rather than to the membership. */
    public static void showVipDialog(Context context, boolean course) {
        promptPurchase(context, course ? "购买该课程后即可观看全部视频" : "开通会员后即可观看全部视频");
    }

    public static void showOpenVipDialog(Context context) {
        promptPurchase(context, "该内容为会员专享，开通会员后即可学习");
    }

    public static void showVipPrompt(Context context) {
        promptPurchase(context, "该视频为会员专享，开通会员后即可观看");
    }

    public static void showPurchaseDialog(Context context) {
        promptPurchase(context, "您暂无此课程权限，购买课程后即可观看");
    }

    public static void showNoVideoPermission(Context context) {
        promptPurchase(context, "您暂无视频权限，购买课程后即可观看讲解视频");
    }

    public static void showFreeVideo(Context context) {
        promptPurchase(context, "免费试看已结束，购买课程后即可继续观看");
    }

    public static void showMemberVideo(Context context) {
        promptPurchase(context, "该视频为会员专享，开通会员后即可观看");
    }

    /** Asks the user to buy; "去购买" brings the main screen's course tab forward. */
    private static void promptPurchase(Context context, String text) {
        // No dialog is shown over an activity that is already finishing; any other context always
        // gets one.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        CustomDialog dialog = new CustomDialog(context, text, "取消", "去购买");
        dialog.setListener(new CustomDialog.ButtonClickListener() {
            @Override
            public void onLeftClick() {
                openCourseTab(context);
            }

            @Override
            public void onRightClick() {
            }
        });
        dialog.show();
    }

    private static void openCourseTab(Context context) {
        // When MainActivity is already in the stack, the screens above it are closed so that it
        // comes forward instead of a second copy being started.
        if (ActivityStack.containsActivity(MainActivity.class)) {
            ActivityStack.getInstance().finishActivitiesAbove(MainActivity.class);
        } else {
            start(context, new Intent(context, MainActivity.class));
        }
        // Posted in both branches, after the main screen has been brought forward or started.
        EventBus.getDefault().post(new GoToPublic(true, 0));
    }

    // ---------------------------------------------------------------- user and entitlements

    /**
     * Reloads the user from the server, then the entitlements; notify posts UpdateVipInfo once the
     * entitlements are stored.
     */
    public static void refreshUserInfo(Activity activity, boolean notify) {
        // A logged-out user has nothing to load, so no request is sent.
        if (!UserUtils.isLogin(activity)) {
            return;
        }
        BaseRequest.getInstance(activity).getApiService(ApiUrls.userUrl).getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfo>(activity) {
                    @Override
                    public void onSuccess(BaseResponse<UserInfo> response) {
                        if (response.getData() != null) {
                            // false keeps the stored login state and token; only the profile keys
                            // are rewritten.
                            saveUser(response.getData(), false);
                        }
                        // Entitlements are reloaded even when the reply carries no user.
                        loadEntitlements(activity, notify);
                    }

                    // A failed user request is silent: the stored user stays as it was and no
                    // entitlement reload happens.
                    @Override
                    public void onFailure(Throwable throwable, String errorMessage) {
                    }

                    @Override
                    public void onCodeError(String errorMessage) {
                    }
                });
    }

    /** Called after a screen stored fresh user data: reloads the entitlements. */
    public static void notifyUserInfoChanged(Activity activity, boolean notify) {
        // A null activity or a logged-out user skips the reload.
        if (activity != null && UserUtils.isLogin(activity)) {
            loadEntitlements(activity, notify);
        }
    }

    /**
     * After a payment event: the server is asked again, so the state is whatever it granted.
     */
    public static void setPaidState(Context context, boolean paid) {
        // paid only triggers a reload; passing false does nothing, and the entitlement state is
        // never set locally.
        if (paid && context != null && UserUtils.isLogin(context)) {
            loadEntitlements(context, true);
        }
    }

    private static void loadEntitlements(Context context, boolean notify) {
        Map<String, String> params = new HashMap<>();
        // The user id is read from the stored session, so this must run after log-in has written
        // it.
        params.put("userId", UserUtils.getUserId(context));
        BaseRequest.getInstance(context).getApiService(ApiUrls.baseUrl).getVipQualifications(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<VipBean>>(context) {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<VipBean>> response) {
                        // Hands the server's list to UserUtils, which every entitlement query
                        // below reads.
                        UserUtils.saveEntitlements(response.getData());
                        if (notify) {
                            // Posted only after the list is handed over, so receivers see the new
                            // entitlements.
                            EventBus.getDefault().post(new UpdateVipInfo(true));
                        }
                    }

                    // A failed entitlement request keeps the previous list and posts no event.
                    @Override
                    public void onFailure(Throwable throwable, String errorMessage) {
                    }

                    @Override
                    public void onCodeError(String errorMessage) {
                    }
                });
    }

    /** Whether the user holds the course of this type for this software (level code). */
    public static boolean containsType(int type, int softwareType) {
        // Every has-, check- and is-style alias below ends here.
        return UserUtils.holds(type, softwareType);
    }

    public static boolean hasCourse(int type, int softwareType) {
        return containsType(type, softwareType);
    }

    public static boolean hasAuthority(int type, int softwareType) {
        return containsType(type, softwareType);
    }

    public static boolean checkLevelPermission(int type, int softwareType) {
        return containsType(type, softwareType);
    }

    public static boolean hasCourseAccess(int type, int softwareType) {
        return containsType(type, softwareType);
    }

    public static boolean hasVipAccess(int type, int softwareType) {
        return containsType(type, softwareType);
    }

    /**
     * The level code arrives as text; an unparsable code becomes -1 before the lookup.
     */
    public static boolean checkPermission(int type, String levelCode) {
        return containsType(type, toInt(levelCode));
    }

    public static boolean isVipType(int type, String levelCode) {
        return containsType(type, toInt(levelCode));
    }

    public static boolean isEqual(int type, String levelCode) {
        return containsType(type, toInt(levelCode));
    }

    /** Whether the user holds any course of this software (level code). */
    public static boolean isVip(String levelCode) {
        // Checks the software alone and ignores the course type.
        return UserUtils.holdsSoftware(toInt(levelCode));
    }

    /** The selected-question bank belongs to the bought courses of this software. */
    public static boolean isSpecialSoftware(String levelCode) {
        return isVip(levelCode);
    }

    /** Finish status of the held course (20/21 = a finishing plan); 0 when not held or the server gives none. */
    public static int getCourseStatus(int type, int softwareType) {
        // Looks up the same entitlement entry that containsType tests.
        VipBean bean = UserUtils.findEntitlement(type, softwareType);
        return bean == null ? 0 : bean.getCourseStatus();
    }

    public static int getUserFinishType(int type, int softwareType) {
        return getCourseStatus(type, softwareType);
    }

    /** The course's apply type, as the material page's courseType; 1 when not held. */
    public static int getCourseType(int softwareType, int type) {
        // Note the argument order: softwareType comes first here, unlike the other lookups, which
        // take type first.
        VipBean bean = UserUtils.findEntitlement(type, softwareType);
        // A missing entry and an apply type of 0 both give 1; an entry with applyType 3 gives 3.
        return bean == null || bean.getApplyType() == 0 ? 1 : bean.getApplyType();
    }

    private static int toInt(String text) {
        try {
            // Surrounding spaces are dropped, e.g. " 12 " gives 12; null or non-numeric text lands
            // in the catch and gives -1.
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return -1;
        }
    }

    // ---------------------------------------------------------------- WeChat log-in

    private static String exchangedWxCode;

    /**
     * Trades the WeChat code for the user (access token, user info, then the backend log-in), once per code,
     * however many open screens receive it.
     */
    public static void loginWithWxCode(String code, Activity activity) {
        // A null code is ignored, and a code equal to the last one taken is not exchanged again.
        if (code == null || code.equals(exchangedWxCode)) {
            return;
        }
        // Recorded before the request starts, so a second screen receiving the same code while the
        // first exchange runs does nothing, and a failed exchange is not retried with that code.
        exchangedWxCode = code;
        Map<String, String> params = new HashMap<>();
        params.put("appid", "YOUR_WECHAT_APP_ID");
        params.put("code", code);
        params.put("grant_type", "authorization_code");
        BaseRequest.getInstance(activity).getApiService(ApiUrls.baseUrl).getAccessToken(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QuietObserver<AccessToken>() {
                    @Override
                    public void onNext(AccessToken token) {
                        // A reply without an openid stops the chain here with a toast; transport
                        // errors go to QuietObserver.onError instead.
                        if (token == null || TextUtils.isEmpty(token.getOpenid())) {
                            ToastUtils.show("微信授权失败");
                            return;
                        }
                        loadWxUser(activity, token);
                    }
                });
    }

    private static void loadWxUser(Activity activity, AccessToken token) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", token.getAccess_token());
        params.put("openid", token.getOpenid());
        BaseRequest.getInstance(activity).getApiService(ApiUrls.baseUrl).getWxUserInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QuietObserver<WXUserInfo>() {
                    @Override
                    public void onNext(WXUserInfo info) {
                        // openid is always sent; the profile fields are added only when the WeChat
                        // user info arrived.
                        JSONObject body = new JSONObject();
                        try {
                            body.put("openid", token.getOpenid());
                            if (info != null) {
                                body.put("nickname", info.getNickname());
                                body.put("headimgurl", info.getHeadimgurl());
                                body.put("sex", info.getSex());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs even when info is null, so log-in goes ahead on the openid alone.
                        wechatLogin(activity, body);
                    }
                });
    }

    private static void wechatLogin(Activity activity, JSONObject body) {
        BaseRequest.getInstance(activity).getApiService(ApiUrls.userUrl)
                .wechatLogin(BaseRequest.toJson(body.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfo>(activity) {
                    @Override
                    public void onSuccess(BaseResponse<UserInfo> response) {
                        // A successful reply without a user writes nothing and shows nothing.
                        if (response.getData() == null) {
                            return;
                        }
                        // true also writes loginState, token and isOtherLogin.
                        saveUser(response.getData(), true);
                        // Posted after the user is stored, so subscribers read the new session.
                        EventBus.getDefault().post(new LoginSuccessInfo(true));
                        ToastUtils.show(activity.getString(R.string.login_success));
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMessage) {
                        // Backend log-in errors show the server's message, unlike the fixed toast
                        // of the WeChat steps.
                        ToastUtils.show(errorMessage);
                    }

                    @Override
                    public void onCodeError(String errorMessage) {
                        ToastUtils.show(errorMessage);
                    }
                });
    }

    /** Stores the user under the keys LoginActivity writes; login also stores the state and token. */
    private static void saveUser(UserInfo user, boolean login) {
        // Session keys are written only for a fresh log-in; a profile refresh leaves them
        // untouched.
        if (login) {
            MmkvStore.putBoolean(true, "loginState");
            MmkvStore.putString(user.getToken(), "token");
            MmkvStore.putBoolean(false, "isOtherLogin");
        }
        // The whole user is also kept as JSON next to the single fields.
        MmkvStore.putString(JsonUtils.toJson(user), "userInfo");
        MmkvStore.putString(String.valueOf(user.getUserId()), "userId");
        MmkvStore.putString(user.getName(), "userName");
        // userHead never holds null; a missing picture is stored as empty text.
        MmkvStore.putString(user.getPic() == null ? "" : user.getPic(), "userHead");
        // An empty description keeps the stored one on a refresh and falls back to the default
        // text on log-in.
        if (!TextUtils.isEmpty(user.getDesc())) {
            MmkvStore.putString(user.getDesc(), "userDesc");
        } else if (login) {
            MmkvStore.putString(AppApplication.getInstance().getString(R.string.user_desc), "userDesc");
        }
    }

    /** An observer for the bare WeChat replies; failures show a toast. */
    private abstract static class QuietObserver<T> implements Observer<T> {
        /**
         * onNext is left to each caller; completion needs no action.
         */
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // Every transport error of the token and user-info calls ends in this toast, and the
            // chain stops there.
            ToastUtils.show("微信登录失败");
        }
    }

    public static boolean isWxInstalled(Context context) {
        IWXAPI api = AppApplication.getInstance().getWxApi();
        // A WeChat API that is not set up counts as not installed.
        return api != null && api.isWXAppInstalled();
    }

    // ---------------------------------------------------------------- orders

    /**
     * Creates the order on the backend, then hands it to the chosen pay service (1 WeChat,
     * 2 Alipay). The order id is kept under "orderId" for the group-buy page. Whether it was paid
     * comes back only from the server.
     */
    public static void startPay(Activity activity, String type, String sourceName, String subject, String remark,
                                int productId, int payMethod, int count, String extraInfo) {
        JSONObject body = new JSONObject();
        try {
            body.put("productId", productId);
            body.put("type", type);
            body.put("sourceName", sourceName);
            body.put("subject", subject);
            body.put("remark", remark);
            body.put("payMethod", payMethod);
            body.put("count", count);
            body.put("groupId", extraInfo == null ? "" : extraInfo);
            // Only the first coupon id of the list stored under select_coupons is sent; an empty
            // list sends empty text, as does a null extraInfo for groupId.
            List<String> coupons = JsonUtils.jsonToList(MmkvStore.getString("select_coupons", ""), String.class);
            body.put("couponId", coupons.isEmpty() ? "" : coupons.get(0));
        } catch (JSONException e) {
            // A failing put only prints the trace; the request is still sent with the fields
            // written so far.
            e.printStackTrace();
        }
        // The order is created on the server first; nothing is handed to a pay service unless that
        // call succeeds with an order.
        BaseRequest.getInstance(activity).getApiService(ApiUrls.baseUrl)
                .createOrder(BaseRequest.toJson(body.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CreateOrderBean>(activity) {
                    @Override
                    public void onSuccess(BaseResponse<CreateOrderBean> response) {
                        CreateOrderBean order = response.getData();
                        // A reply without an order stops here with no message.
                        if (order == null) {
                            return;
                        }
                        // Stored before paying, so the id is there whatever the pay app then does.
                        MmkvStore.putString(order.getOrderId(), "orderId");
                        pay(activity, payMethod, order);
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMessage) {
                        ToastUtils.show(errorMessage);
                    }

                    @Override
                    public void onCodeError(String errorMessage) {
                        ToastUtils.show(errorMessage);
                    }
                });
    }

    private static void pay(Activity activity, int payMethod, CreateOrderBean order) {
        // 1 selects WeChat; any other value, not only 2, takes the Alipay branch.
        if (payMethod == 1) {
            IWXAPI api = AppApplication.getInstance().getWxApi();
            // Checked here, after the order has already been created on the server.
            if (api == null || !api.isWXAppInstalled()) {
                ToastUtils.show("请先安装微信");
                return;
            }
            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.prepayId = order.getPrepayId();
            req.packageValue = "Sign=WXPay";
            req.nonceStr = order.getOrderId();
            // Whole seconds of the device clock, e.g. 1234567 ms gives "1234".
            req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
            req.extData = order.getOrderId();
            // Only the send happens here; whether the order was paid is learned from the server
            // later.
            api.sendReq(req);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("alipays://platformapi/startapp?orderId=" + order.getOrderId()));
            try {
                // When no app answers the alipays link, ActivityNotFoundException is caught and a
                // toast is shown.
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtils.show("请先安装支付宝");
            }
        }
    }

    // ---------------------------------------------------------------- links and pages

    /** In-app web page. */
    public static void openUrl(Context context, String url) {
        // An empty or null url shows a toast and opens nothing; openVideoLink and openExternal
        // check the same way.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show("获取链接失败");
            return;
        }
        Intent intent = new Intent(context, BaseWebActivity.class);
        intent.putExtra("url", url);
        start(context, intent);
    }

    public static void openLink(Context context, String url) {
        openUrl(context, url);
    }

    /** A video played in the app's player. */
    public static void openVideoLink(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show("获取链接失败");
            return;
        }
        Intent intent = new Intent(context, PlayVideoActivity.class);
        intent.putExtra("url", url);
        // The player always receives an empty title.
        intent.putExtra("title", "");
        start(context, intent);
    }

    /** A live room: handed to the app or browser that serves the link. */
    public static void openLiveUrl(Context context, String url) {
        openExternal(context, url);
    }

    public static void openLiveRoom(Context context, String url) {
        openExternal(context, url);
    }

    static void openExternal(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show("获取链接失败");
            return;
        }
        // When no installed app takes the link, it opens in the in-app web page instead.
        try {
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            openUrl(context, url);
        }
    }

    /**
     * Banner router: native banners (isNative 1) open the course page of the banner's course,
     * the others the banner's link (full screen or as a page).
     */
    public static void openBanner(int isNative, Activity activity, String url, int isFullScreen,
                                  int softwareType, int applyType, int menuType, int courseType) {
        // A null activity opens nothing.
        if (activity == null) {
            return;
        }
        // Native banners ignore url; the four course ints go to CourseTotalActivity as extras.
        if (isNative == 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", courseType);
            bundle.putInt("menuType", menuType);
            bundle.putInt("applyType", applyType);
            bundle.putInt("softwareType", softwareType);
            start(activity, new Intent(activity, CourseTotalActivity.class).putExtras(bundle));
        } else if (isFullScreen == 1) {
            // Full-screen links leave the app through openExternal, which still falls back to the
            // in-app page.
            openExternal(activity, url);
        } else {
            openUrl(activity, url);
        }
    }

    public static void openBannerTarget(int isNative, Activity activity, String url, int isFullScreen,
                                        int softwareType, int applyType, int menuType, int courseType) {
        openBanner(isNative, activity, url, isFullScreen, softwareType, applyType, menuType, courseType);
    }

    public static void jumpToPage(int isNative, Activity activity, String url, int isFullScreen,
                                  int softwareType, int applyType, int menuType, int courseType) {
        openBanner(isNative, activity, url, isFullScreen, softwareType, applyType, menuType, courseType);
    }

    /** Counts the clicks on a link (kept on the device). */
    public static void recordLinkClick(Context context, int id) {
        // The key is "linkClick" plus the id, and the value comes first: id 7 goes from 0 to 1
        // under linkClick7 on the first click.
        MmkvStore.putInt(MmkvStore.getInt("linkClick" + id, 0) + 1, "linkClick" + id);
    }

    /** After the confirm of a benefit: the study-group page of the current course. */
    public static void handleAdd(Context context) {
        Intent intent = new Intent(context, ReceiveMaterialActivity.class);
        intent.putExtra("type", 7);
        intent.putExtra("softwareType", UserUtils.getLevelCode(context));
        // applyType is passed on as the stored text, defaulting to "1", while type is the int 7.
        intent.putExtra("applyType", MmkvStore.getString("applyType", "1"));
        start(context, intent);
    }

    /** Leaves the app: closes every screen. */
    public static void handleExit(Activity activity) {
        // Closes everything ActivityStack tracks; the passed activity is also finished in case it
        // is still running.
        ActivityStack.getInstance().finishAllActivities();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses the start; every opener here goes through
        // this check.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ---------------------------------------------------------------- live reservations

    /**
     * Books a free live on the backend, then puts a reminder in the calendar and marks the row
     * as booked.
     */
    public static void reserveLive(int liveId, Context context, TextView state, GifImageView gif,
                                   String giveType, String openTime, String title) {
        // The calendar entry, the label and the gif change run only after the backend has
        // confirmed the booking.
        appoint(liveId, context, giveType, openTime, () -> {
            addToCalendar(context, openTime, title);
            markBooked(state);
            // The gif view is optional and is hidden once the booking is confirmed.
            if (gif != null) {
                gif.setVisibility(View.GONE);
            }
        });
    }

    public static void addCalendarReminder(int liveId, Context context, TextView state, String giveType,
                                           String openTime, String tips) {
        appoint(liveId, context, giveType, openTime, () -> {
            addToCalendar(context, openTime, tips);
            markBooked(state);
        });
    }

    /**
     * Shared by both booking entry points; booked is the caller's follow-up for a confirmed
     * booking.
     */
    static void appoint(int liveId, Context context, String giveType, String openTime, Runnable booked) {
        JSONObject body = new JSONObject();
        try {
            body.put("liveId", liveId);
            // A null give type or open time is sent as empty text.
            body.put("give_type", giveType == null ? "" : giveType);
            body.put("open_time", openTime == null ? "" : openTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRequest.getInstance(context).getApiService(ApiUrls.baseUrl)
                .getAppointmentTime(BaseRequest.toJson(body.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // The caller's follow-up runs before the toast and before the
                        // AppointmentFreeLive event.
                        booked.run();
                        // The server's info text is shown when present, otherwise a fixed success
                        // text.
                        ToastUtils.show(TextUtils.isEmpty(response.getInfo()) ? "预约成功" : response.getInfo());
                        EventBus.getDefault().post(new AppointmentFreeLive(true));
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMessage) {
                        ToastUtils.show(errorMessage);
                    }

                    @Override
                    public void onCodeError(String errorMessage) {
                        ToastUtils.show(errorMessage);
                    }
                });
    }

    static void markBooked(TextView state) {
        if (state != null) {
            // A null label is skipped, so callers may pass none.
            state.setText("已预约");
        }
    }

    /** A one-hour event with a 10-minute alarm in the first calendar of the device, if any. */
    private static void addToCalendar(Context context, String openTime, String title) {
        // openTime must follow the yyyy-MM-dd HH:mm pattern; a result of zero or less counts as
        // unparsable, and nothing is added.
        long start = CommonUtils.parseDateToMillis(openTime, "yyyy-MM-dd HH:mm");
        if (start <= 0) {
            return;
        }
        // try-with-resources closes the cursor on every return path.
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            // No readable calendar means no event, but the booking itself still stands.
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, cursor.getLong(0));
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DTSTART, start);
            // One hour later: 60 × 60 × 1000 = 3,600,000 ms after the start.
            event.put(CalendarContract.Events.DTEND, start + 60 * 60 * 1000);
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri inserted = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            if (inserted != null) {
                ContentValues alarm = new ContentValues();
                // The new event's id is the last segment of the returned uri, and the reminder is
                // linked to it.
                alarm.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(inserted.getLastPathSegment()));
                alarm.put(CalendarContract.Reminders.MINUTES, 10);
                alarm.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, alarm);
            }
        } catch (Exception e) {
            // Any failure, such as a missing calendar permission, is printed, and the booking is
            // kept.
            e.printStackTrace();
        }
    }

    // ---------------------------------------------------------------- small helpers

    public static void copyText(String text, Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            // The clip is labelled "text"; the toast shows only when a clipboard service exists.
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
            ToastUtils.show("复制成功");
        }
    }

    public static void copyToClipboard(String text, Context context) {
        copyText(text, context);
    }

    public static void loadImage(Context context, int resId, ImageView imageView) {
        // Both image loaders pass 0 as the last argument to ImageLoader.loadImageRes.
        ImageLoader.loadImageRes(context, resId, imageView, 0);
    }

    public static void loadLocalImage(Context context, int resId, ImageView imageView) {
        ImageLoader.loadImageRes(context, resId, imageView, 0);
    }

    public static int getScreenWidth(Context context) {
        // Width in pixels taken from the current display metrics.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** 1 → "A", 2 → "B" ...; 0 or less → "". */
    public static String getOptionLetter(int index) {
        // Computed as 'A' + index - 1, e.g. 3 gives 'A' + 2 = 'C'; indexes above 26 run past 'Z'
        // into other characters.
        return index <= 0 ? "" : String.valueOf((char) ('A' + index - 1));
    }

    /** Counts above 9999 in units of 万, e.g. 12345 → "1.2万". */
    public static String formatCount(int count) {
        return CommonUtils.formatCount(count);
    }

    /** One decimal place, e.g. 33.333 → "33.3"; NaN → "0.0". */
    public static String formatNumber(double value) {
        // Locale.CHINA keeps the dot as the decimal separator whatever the device locale.
        return String.format(Locale.CHINA, "%.1f", Double.isNaN(value) ? 0 : value);
    }

    public static String formatPercent(double value) {
        return formatNumber(value);
    }

    /** "有效期：3个月"; unit 1 day, 2 month, 3 year; no deadline means no limit. */
    public static String formatValidity(int unit, int deadline) {
        if (deadline <= 0) {
            return "有效期：永久有效";
        }
        // Any unit other than 1 or 2 is taken as years, so unit 0 or 5 also gives 年.
        String name = unit == 1 ? "天" : unit == 2 ? "个月" : "年";
        return "有效期：" + deadline + name;
    }

    public static String getValidityText(int unit, int deadline) {
        return formatValidity(unit, deadline);
    }
}
