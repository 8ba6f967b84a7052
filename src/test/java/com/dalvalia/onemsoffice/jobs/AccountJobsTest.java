/*
 * Drives the account screens and the me tab under Robolectric against the shared backend
 * replacement, using JobSupport to follow started activities, click views and wait for
 * asynchronous work. Results are checked through the MMKV keys the app writes (loginState, token,
 * userName, isOtherLogin), through toasts and dialogs, and through the captcha codes the backend
 * records. Accounts that a test needs ready-made are created straight over HTTP by register and
 * call, as another device would. Fresh phone numbers keep tests apart on the one backend that all
 * of them share.
 */
package com.dalvalia.onemsoffice.jobs;

import static com.dalvalia.onemsoffice.jobs.JobSupport.backend;
import static com.dalvalia.onemsoffice.jobs.JobSupport.click;
import static com.dalvalia.onemsoffice.jobs.JobSupport.follow;
import static com.dalvalia.onemsoffice.jobs.JobSupport.logIn;
import static com.dalvalia.onemsoffice.jobs.JobSupport.nextStarted;
import static com.dalvalia.onemsoffice.jobs.JobSupport.tap;
import static com.dalvalia.onemsoffice.jobs.JobSupport.texts;
import static com.dalvalia.onemsoffice.jobs.JobSupport.waitFor;
import static com.dalvalia.onemsoffice.jobs.JobSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.MainActivity;
import com.dalvalia.onemsoffice.activity.main4.ImeAdActivity;
import com.dalvalia.onemsoffice.activity.main4.InviteFriendActivity;
import com.dalvalia.onemsoffice.activity.main4.MyUserInfoActivity;
import com.dalvalia.onemsoffice.activity.main4.OrderActivity;
import com.dalvalia.onemsoffice.activity.main4.RecommendActivity;
import com.dalvalia.onemsoffice.activity.main4.SetUpActivity;
import com.dalvalia.onemsoffice.activity.user.FindPasswordActivity;
import com.dalvalia.onemsoffice.activity.user.LoginActivity;
import com.dalvalia.onemsoffice.activity.user.RegActivity;
import com.dalvalia.onemsoffice.utils.HashUtils;
import com.dalvalia.onemsoffice.utils.MmkvStore;
import com.dalvalia.onemsoffice.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The jobs of the account and the me tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Added into every fresh phone number, so two numbers made within the same microsecond still
     * differ.
     */
    private static int serial;

    @Before
    public void setUp() {
        // Makes sure the backend replacement is running before any screen is built.
        backend();
    }

    @Test
    public void logInFromTheMeTab() {
        MainActivity main = meTab();
        tapMe(main, R.id.fragment_liner_user);
        // While logged out, tapping the user area opens a dialog, and its login entry leads to
        // LoginActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_login).performClick();
        LoginActivity login = follow(main);
        fill(login, R.id.editText_tel, "13800000001");
        fill(login, R.id.editText_password, "123456");
        click(login, R.id.btn_login);
        // The first login attempt is refused with a toast because the agreement box has not been
        // ticked yet.
        assertEquals("请先勾选同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        click(login, R.id.rel_agree);
        click(login, R.id.btn_login);
        // The login request finishes asynchronously, so the test waits for the loginState flag in
        // MMKV rather than checking it at once.
        waitFor(() -> MmkvStore.getBoolean("loginState", false));
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // The me tab, which is still open, shows the name and description the backend holds for
        // this account.
        assertEquals("小王", meText(main, R.id.fragment5_name));
        assertEquals("备考计算机一级", meText(main, R.id.fragment5_desc));
    }

    @Test
    public void logInThroughWeChatWithTwoScreensOpen() {
        MainActivity main = meTab();
        tapMe(main, R.id.fragment_liner_user);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_login).performClick();
        follow(main);
        // Builds a successful SendAuth answer. Its code contains a fresh number, so the backend
        // treats it as a sign-in it has not seen before.
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.errCode = BaseResp.ErrCode.ERR_OK;
        answer.code = "wx-code-" + freshPhone();
        // Calls onResp directly on a built WXEntryActivity, which posts the WxEntryCode while the
        // main and login screens are both still alive.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(answer);
        waitFor(() -> MmkvStore.getBoolean("loginState", false));
        waitFor(() -> meText(main, R.id.fragment5_name).startsWith("微信用户"));
        // Neither open screen may report a failed authorisation, even though the login did
        // succeed.
        assertFalse(ShadowToast.showedToast("微信授权失败"));
        assertTrue(MmkvStore.getBoolean("loginState", false));
    }

    @Test
    public void wrongPasswordIsRefusedAndUnknownPhoneOffersRegistration() {
        logIn("13800000001", "654321");
        // A known phone with the wrong password gets the 密码错误 toast and stays logged out.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MmkvStore.getBoolean("loginState", false));
        LoginActivity login = logIn("13700000000", "123456");
        Dialog offer = waitForDialog();
        assertTrue(texts(offer.getWindow().getDecorView()).contains("尚未注册"));
        // Declining the registration offer through text_left closes the dialog and starts nothing.
        offer.findViewById(R.id.text_left).performClick();
        assertFalse(offer.isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(MmkvStore.getBoolean("loginState", false));
    }

    @Test
    public void registerWithTheImageCaptcha() {
        String phone = freshPhone();
        LoginActivity login = logIn(phone, "abc123");
        // Accepting the offer through text_right opens RegActivity with the phone already filled
        // in.
        waitForDialog().findViewById(R.id.text_right).performClick();
        RegActivity reg = follow(login);
        assertEquals(phone, ((EditText) reg.findViewById(R.id.editText_reg_tel)).getText().toString());
        click(reg, R.id.iv_reg);
        // Tapping the captcha image makes the backend issue a code, and the test reads that code
        // back from the backend.
        waitFor(() -> backend().captchaCode("register", phone) != null);
        fill(reg, R.id.editText_reg_password, "abc123");
        fill(reg, R.id.editText_reg_habit, "跑步");
        fill(reg, R.id.et_reg, backend().captchaCode("register", phone));
        click(reg, R.id.button_reg_confirm);
        waitFor(reg::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // The finished registration hands the phone back in its result intent.
        assertEquals(phone, shadowOf(reg).getResultIntent().getStringExtra("phone"));
        logIn(phone, "abc123");
        waitFor(() -> MmkvStore.getBoolean("loginState", false));
        // The default user name is 学员 followed by the last four digits; for example 13912345678
        // gives 学员5678.
        assertEquals("学员" + phone.substring(7), MmkvStore.getString("userName", ""));
    }

    @Test
    public void resetThePasswordAndLogInWithTheNewOne() throws IOException {
        String phone = register("oldpass1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.textView_forget_password);
        Intent forget = nextStarted(login);
        // FindPasswordActivity is built from the intent the login screen started, so the result
        // fed back to the login screen answers that same request.
        FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class, forget).setup().get();
        fill(find, R.id.editText_reg_tel, phone);
        click(find, R.id.tvCode);
        waitFor(() -> backend().captchaCode("forget", phone) != null);
        fill(find, R.id.editText_reg_password, "newpass1");
        fill(find, R.id.editText_reg_habit, "跑步");
        fill(find, R.id.et_reg, backend().captchaCode("forget", phone));
        click(find, R.id.button_reg_confirm);
        waitFor(find::isFinishing);
        // This screen reports success with result code 200.
        assertEquals(200, shadowOf(find).getResultCode());
        // The two activities were built separately, so the result is delivered to the login screen
        // by hand; the screen then fills in the phone number.
        shadowOf(login).receiveResult(forget, 200, shadowOf(find).getResultIntent());
        assertEquals(phone, ((EditText) login.findViewById(R.id.editText_tel)).getText().toString());
        fill(login, R.id.editText_password, "oldpass1");
        click(login, R.id.rel_agree);
        click(login, R.id.btn_login);
        // The old password is refused and the new one accepted, which shows the reset reached the
        // backend.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        fill(login, R.id.editText_password, "newpass1");
        click(login, R.id.btn_login);
        waitFor(() -> MmkvStore.getBoolean("loginState", false));
    }

    @Test
    public void registrationAndResetRefuseAWrongCaptchaOrSecurityAnswer() throws IOException {
        String phone = register("abc123");
        RegActivity reg = Robolectric.buildActivity(RegActivity.class,
                new Intent().putExtra("tel", freshPhone())).setup().get();
        fill(reg, R.id.editText_reg_password, "abc123");
        fill(reg, R.id.editText_reg_habit, "跑步");
        // This RegActivity uses another fresh phone for which no captcha was ever requested, so
        // 0000 is refused and the screen stays open.
        fill(reg, R.id.et_reg, "0000");
        click(reg, R.id.button_reg_confirm);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reg.isFinishing());
        FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        fill(find, R.id.editText_reg_tel, phone);
        click(find, R.id.iv_reg);
        waitFor(() -> backend().captchaCode("forget", phone) != null);
        fill(find, R.id.editText_reg_password, "other12");
        // The account was registered with 跑步 as its answer, so 游泳 fails even though the captcha is
        // right.
        fill(find, R.id.editText_reg_habit, "游泳");
        fill(find, R.id.et_reg, backend().captchaCode("forget", phone));
        click(find, R.id.button_reg_confirm);
        waitFor(() -> "密保答案不正确".equals(ShadowToast.getTextOfLatestToast()));
        // Logging in with the old password still works, which shows the refused reset changed
        // nothing.
        logIn(phone, "abc123");
        waitFor(() -> MmkvStore.getBoolean("loginState", false));
    }

    @Test
    public void editTheProfile() throws IOException {
        String phone = register("abc123");
        logInAs(phone, "abc123");
        MainActivity main = meTab();
        tapMe(main, R.id.fragment_liner_user);
        MyUserInfoActivity info = follow(main);
        waitForText(info, "学员" + phone.substring(7));
        // The ID shown on the profile screen is the userId that login stored in MMKV.
        assertEquals(MmkvStore.getString("userId", ""), ((TextView) info.findViewById(R.id.user_id)).getText().toString());
        assertEquals("男", ((TextView) info.findViewById(R.id.sex)).getText().toString());
        click(info, R.id.liner_sex);
        Dialog sex = ShadowDialog.getLatestDialog();
        // Choosing tvWMan in the sex dialog switches the shown value from 男 to 女 once the dialog
        // has closed.
        sex.findViewById(R.id.tvWMan).performClick();
        waitFor(() -> !sex.isShowing());
        assertEquals("女", ((TextView) info.findViewById(R.id.sex)).getText().toString());
        // A newly built profile screen also shows 女, so the change outlives the screen that made
        // it.
        MyUserInfoActivity again = Robolectric.buildActivity(MyUserInfoActivity.class).setup().get();
        waitForText(again, "学员" + phone.substring(7));
        assertEquals("女", ((TextView) again.findViewById(R.id.sex)).getText().toString());
    }

    @Test
    public void studyGroupAndCustomerService() {
        MainActivity main = meTab();
        tapMe(main, R.id.fragment5_study_group);
        Activity group = follow(main);
        waitForText(group, "领取资料");
        // Waits until the latest dialog has closed before reading the button text, so the check
        // sees the page in its loaded state.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("加入QQ学习群", ((TextView) group.findViewById(R.id.go_we)).getText().toString());
        tap(group.findViewById(R.id.go_we));
        // The QQ group link ends with k=onems-qq-key in URL-encoded form.
        assertTrue(nextStarted(group).getDataString().endsWith("k%3Donems-qq-key"));
        tapMe(main, R.id.fragment5_customer);
        Activity consult = follow(main);
        waitForText(consult, "转人工客服");
        assertEquals("课程咨询", ((TextView) consult.findViewById(R.id.head_title)).getText().toString());
        // On the consult page neither tag view is shown.
        assertFalse(consult.findViewById(R.id.tv_tag1).isShown() || consult.findViewById(R.id.tv_tab1).isShown());
        tap(consult.findViewById(R.id.go_we));    // the chat request reaches the WeChat SDK, which has no WeChat here
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq")));
    }

    @Test
    public void personalWelfarePage() {
        MainActivity main = meTab();
        tapMe(main, R.id.fragment5_fuli_area);
        // Without a login the welfare entry only shows a dialog and starts nothing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        // JobSupport.logIn() with no arguments logs in, and after that the same tap opens
        // RecommendActivity.
        JobSupport.logIn();
        tapMe(main, R.id.fragment5_fuli_area);
        RecommendActivity welfare = follow(main);
        waitForText(welfare, "免费机房");
        waitForText(welfare, "添加老师微信领取机房账号");
        // no_data is hidden because the page has content from the backend.
        assertEquals(View.GONE, welfare.findViewById(R.id.no_data).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // 720x1280 px
    public void makeAnIdPhoto() throws IOException {
        // Native graphics mode gives the bitmaps real pixels, which the background checks below
        // need.
        MainActivity main = meTab();
        tapMe(main, R.id.fragment5_zhengjianzhao);
        Activity maker = follow(main);
        click(maker, R.id.zhengjianzhao_submit);
        assertEquals("请先选择照片或者自拍照片", ShadowToast.getTextOfLatestToast());
        // The storage and camera permissions are granted up front, so choosing a photo starts the
        // picker instead of asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
        tap(maker.findViewById(R.id.tvZhengjianzhaoRepeatSelect));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_photo).performClick();
        Intent pick = nextStarted(maker);
        // The test photo is 600×800, plain green with a brown column at x 200–399 and y 150–799,
        // so there is a clear figure to keep and a background to remove.
        Bitmap portrait = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        portrait.eraseColor(Color.GREEN);
        for (int x = 200; x < 400; x++) {
            for (int y = 150; y < 800; y++) {
                portrait.setPixel(x, y, Color.rgb(120, 60, 30));
            }
        }
        File file = new File(maker.getCacheDir(), "me.png");
        try (OutputStream out = new FileOutputStream(file)) {
            portrait.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker's result is faked with a file URI pointing at the PNG just written to the
        // cache.
        shadowOf(maker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ImageView photo = maker.findViewById(R.id.photoviewZhengjianzhao);
        waitFor(() -> photo.getDrawable() instanceof BitmapDrawable);
        Bitmap foreground = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        // The corner pixel at (10,10) was green and must now be transparent, while the centre,
        // which lies inside the brown column, must stay fully opaque.
        assertEquals(Color.TRANSPARENT, foreground.getPixel(10, 10));
        assertEquals(255, Color.alpha(foreground.getPixel(foreground.getWidth() / 2, foreground.getHeight() / 2)));
        click(maker, R.id.ivColorBlue);
        tap(maker.findViewById(R.id.zhengjianzhao_submit));
        assertEquals("保存成功,请到图库相册中查看", ShadowToast.getTextOfLatestToast());
        // Saving with the blue background writes exactly one .jpg into the app's external Pictures
        // folder.
        File[] saved = maker.getExternalFilesDir("Pictures").listFiles((d, n) -> n.endsWith(".jpg"));
        assertEquals(1, saved.length);
    }

    @Test
    public void settingsLogOutClearCacheDeleteAccount() throws IOException {
        String phone = register("abc123");
        logInAs(phone, "abc123");
        MainActivity main = meTab();
        tapMe(main, R.id.fragment4_setting);
        SetUpActivity settings = follow(main);
        // liner_is_login is visible only while a user is logged in.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.liner_is_login).getVisibility());
        // A 4096-byte file is written into the cache so that clearing it has something to remove;
        // afterwards the cache directory must be empty.
        try (OutputStream out = new FileOutputStream(new File(settings.getCacheDir(), "junk"))) {
            out.write(new byte[4096]);
        }
        click(settings, R.id.set_clear_cache);
        waitFor(() -> "清空成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, settings.getCacheDir().listFiles().length);
        click(settings, R.id.set_exit);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_right).performClick();
        // Logging out sets loginState to false and resets the me tab's name at once, while the
        // token is cleared later.
        assertFalse(MmkvStore.getBoolean("loginState", false));
        assertEquals("登录/注册", meText(main, R.id.fragment5_name));
        // With "x" as the default, this becomes true only when the token key is present and holds
        // an empty string.
        waitFor(() -> MmkvStore.getString("token", "x").isEmpty());

        logInAs(phone, "abc123");
        settings = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        click(settings, R.id.set_cancellation);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_right).performClick();
        waitFor(() -> ShadowToast.showedToast("注销账号成功"));   // a request still out with the old token may log out first
        assertFalse(MmkvStore.getBoolean("loginState", true));
        logIn(phone, "abc123");
        // After deletion the phone is unknown to the backend again, so logging in brings back the
        // registration offer.
        assertTrue(texts(waitForDialog().getWindow().getDecorView()).contains("尚未注册"));
    }

    @Test
    public void inviteOrdersAndAdEntries() throws IOException {
        MainActivity main = meTab();
        tapMe(main, R.id.fragment5_order);
        // Orders need a login: without one, the tap only shows a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        String phone = register("abc123");
        logInAs(phone, "abc123");
        // Creates an order for product 3 straight on the backend using the app's token, so the
        // order screen has a row to list.
        call("POST", "order", "{\"productId\":3}", MmkvStore.getString("token", ""));
        tapMe(main, R.id.fragment5_order);
        OrderActivity orders = follow(main);
        waitForText(orders, "MS Office 一级考前冲刺视频课");
        assertTrue(texts(orders.getWindow().getDecorView()).contains("待支付"));
        tapMe(main, R.id.fragment5_invite_friend);
        InviteFriendActivity invite = follow(main);
        // A new account has invited nobody yet.
        waitFor(() -> ((TextView) invite.findViewById(R.id.tv_invite_count)).getText().toString().equals("0"));
        for (int entry : new int[]{R.id.fragment5_receive_material, R.id.fragment5_tiezi}) {   // gift pack, featured
            tapMe(main, entry);
            ImeAdActivity ad = follow(main);
            waitFor(() -> ad.findViewById(R.id.iv_ad).getVisibility() == View.VISIBLE);
            // Earlier started activities are cleared, so the next intent read is the one the ad
            // click starts.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            ad.findViewById(R.id.iv_ad).performClick();
            assertTrue(nextStarted(ad).getStringExtra("url").contains("/page/ad-page"));
        }
    }

    @Test
    public void aStaleTokenLogsTheUserOut() throws IOException {
        String phone = register("abc123");
        logInAs(phone, "abc123");
        // A second login over HTTP for the same account, with the password MD5-hashed as the app
        // sends it, makes the token the app holds stale.
        call("POST", "user/login", "{\"phone\":\"" + phone + "\",\"password\":\"" + HashUtils.md5Hex("abc123") + "\"}", "");
        MainActivity main = meTab();
        // The me tab's next request carries the stale token, and the app answers it by logging the
        // user out.
        waitFor(() -> "登录/注册".equals(meText(main, R.id.fragment5_name)));
        assertFalse(MmkvStore.getBoolean("loginState", true));
        assertTrue(MmkvStore.getBoolean("isOtherLogin", false));
        assertEquals("", MmkvStore.getString("token", "x"));
        assertTrue(ShadowToast.showedToast("登录已失效，请重新登录"));
        // Because isOtherLogin is set, a newly opened login screen asks the user to log in again.
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    /** The main screen on its me tab, as the user opens it. */
    private static MainActivity meTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rb_5);
        return main;
    }

    private static View me(MainActivity main) {
        // The me tab's fragment is registered under the tag "fg4".
        return main.getSupportFragmentManager().findFragmentByTag("fg4").getView();
    }

    private static void tapMe(MainActivity main, int id) {
        me(main).findViewById(id).performClick();
        // Idling the looper lets the work posted by the click run before the caller inspects the
        // result.
        ShadowLooper.idleMainLooper();
    }

    private static String meText(MainActivity main, int id) {
        return ((TextView) me(main).findViewById(id)).getText().toString();
    }

    private static void fill(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static Dialog waitForDialog() {
        // Only a showing dialog that has a text_right view counts, so a dialog without that view
        // is never returned.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.text_right) != null
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static void logInAs(String phone, String password) {
        logIn(phone, password);
        // The login finishes asynchronously, so this helper waits for the flag before returning.
        waitFor(() -> MmkvStore.getBoolean("loginState", false));
    }

    private static synchronized String freshPhone() {
        // Makes an 11-digit number starting with 139 from the microsecond clock plus the counter,
        // modulo 10^8 and zero-padded. For example, 123456789012 plus 1 gives 56789013, so the
        // result is 13956789013.
        return String.format("139%08d", (System.nanoTime() / 1000 + ++serial) % 100_000_000);
    }

    /** A fresh account registered on the backend (security answer 跑步), as another device would. */
    private static String register(String password) throws IOException {
        String phone = freshPhone();
        // The captcha is requested first so the backend has a code that the registration request
        // can then quote.
        call("POST", "captcha/register", "{\"phone\":\"" + phone + "\"}", "");
        call("POST", "user/register", "{\"phone\":\"" + phone + "\",\"habit\":\"跑步\",\"password\":\""
                + HashUtils.md5Hex(password) + "\",\"code\":\"" + backend().captchaCode("register", phone) + "\"}", "");
        return phone;
    }

    /**
     * Sends a JSON body with the token in the COMPUTER-TOKEN header, using an empty token when
     * none is needed, and returns the response text. HttpURLConnection throws an IOException on
     * error statuses, which makes the calling test fail.
     */
    private static String call(String method, String path, String json, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(backend().root() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("COMPUTER-TOKEN", token);
        c.setRequestProperty("Content-Type", "application/json");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
