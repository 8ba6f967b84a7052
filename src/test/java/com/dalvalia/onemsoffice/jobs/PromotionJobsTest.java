/*
 * End-to-end Robolectric tests for the promotion screens (invitees, commission, Alipay binding,
 * withdrawal) and for the user's own posts. Each test creates fresh users by calling the backend
 * over HTTP through call: captcha, register, login for a token, and order. It then logs the same
 * user into the app, opens a screen from the me tab and walks through the activities each tap
 * starts. Backend hooks such as markOrderPaid and captchaCode drive state the app cannot reach by
 * itself. Results are read from views, dialogs and the latest toast.
 */
package com.dalvalia.onemsoffice.jobs;

import static com.dalvalia.onemsoffice.jobs.JobSupport.backend;
import static com.dalvalia.onemsoffice.jobs.JobSupport.click;
import static com.dalvalia.onemsoffice.jobs.JobSupport.follow;
import static com.dalvalia.onemsoffice.jobs.JobSupport.nextStarted;
import static com.dalvalia.onemsoffice.jobs.JobSupport.tap;
import static com.dalvalia.onemsoffice.jobs.JobSupport.texts;
import static com.dalvalia.onemsoffice.jobs.JobSupport.waitFor;
import static com.dalvalia.onemsoffice.jobs.JobSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.main3.DynamicInfoActivity;
import com.dalvalia.onemsoffice.activity.main3.WriteDynamicActivity;
import com.dalvalia.onemsoffice.activity.main4.MineDynamicActivity;
import com.dalvalia.onemsoffice.activity.main4.tuiguang.BindZhifubaoActivity;
import com.dalvalia.onemsoffice.activity.main4.tuiguang.MyCommissionActivity;
import com.dalvalia.onemsoffice.activity.main4.tuiguang.TuiguangActivity;
import com.dalvalia.onemsoffice.utils.HashUtils;
import com.dalvalia.onemsoffice.utils.MmkvStore;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Promotion (invite, commission, withdraw) and my posts, from the me tab. */
@RunWith(RobolectricTestRunner.class)
public class PromotionJobsTest {
    /**
     * Added to the time-based number in newPhone, so phones made within the same microsecond still
     * differ.
     */
    private static int seq;

    @Before
    public void setUp() {
        // Every test reaches the same backend() for request URLs and for hooks such as
        // markOrderPaid and captchaCode.
        backend();
    }

    @Test
    public void promotionHomeShowsInviteesAndCommissionOnlyOncePaid() throws Exception {
        // The inviter registers with inviterId "0". The invitee registers with the inviter's
        // returned id and then places an order that stays unpaid.
        String inviter = newPhone();
        String inviterId = register(inviter, "0");
        String invitee = newPhone();
        register(invitee, inviterId);
        String order = order(invitee);
        Activity home = openFromMeTab(inviter, R.id.fragment5_tuiguang);
        assertTrue(home instanceof TuiguangActivity);
        // newPhone gives 11 characters, so substring(7) keeps the last four digits; phone
        // 17000012345 is expected to appear as 学员2345.
        String name = "学员" + invitee.substring(7);
        waitForText(home, name);
        // Before payment the invitee counts as invited but not as a buyer, and no commission is
        // pending.
        assertEquals("1", text(home, R.id.tvTuiguangHadInvit));
        assertEquals("0", text(home, R.id.tvTuiguangHadBuy));
        assertEquals("0.00", text(home, R.id.tvTuiguangWaitMoney));
        tap(home.findViewById(R.id.tvTuiguangInvitSeeAll));
        waitForText(follow(home), name);                           // the invite records list shows the row

        // The second bottom tab lists buyers only. With the order unpaid it shows the no-data
        // view.
        click(home, R.id.llTuiguangBottomSelect2);
        waitFor(() -> home.findViewById(R.id.llTuiguangInvitNoData).isShown());
        // Clicking the same tab again after payment reloads the list, which now holds the invitee.
        backend().markOrderPaid(order);
        click(home, R.id.llTuiguangBottomSelect2);
        waitForText(home, name);
        assertEquals("1", text(home, R.id.tvTuiguangHadBuy));
        // The 19.80 shows both as pending and inside the withdrawable text.
        assertEquals("19.80", text(home, R.id.tvTuiguangWaitMoney));
        assertTrue(text(home, R.id.tvTuiguangCanUseMoney).contains("19.80"));
        click(home, R.id.tvTuiguangRewardRule);                   // the rule the 19.80 of 99.00 follows
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("20% 的佣金"));
        click(home, R.id.ivTuiguangInvitBtn);                      // the QR card names the app
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("计算机一级等考宝典"));
    }

    @Test
    public void bindAlipayThenWithdrawWithinTheBalanceAndSeeTheRecord() throws Exception {
        String inviter = newPhone();
        String invitee = newPhone();
        // The inner register returns the inviter's id, which becomes the invitee's inviterId.
        register(invitee, register(inviter, "0"));
        backend().markOrderPaid(order(invitee));
        Activity home = openFromMeTab(inviter, R.id.fragment5_tuiguang);
        // The home screen loads its numbers asynchronously, so the test waits rather than reading
        // at once.
        waitFor(() -> text(home, R.id.tvTuiguangWaitMoney).equals("19.80"));
        click(home, R.id.tvTuiguangTixian);
        // The commission screen is built from the intent the home screen started, through a
        // controller so it can later be paused and resumed.
        ActivityController<MyCommissionActivity> controller =
                Robolectric.buildActivity(MyCommissionActivity.class, nextStarted(home)).setup();
        MyCommissionActivity commission = controller.get();
        assertEquals("19.80", text(commission, R.id.tvMyCommissionTopMoney));
        // With an amount typed but no Alipay account bound yet, submit stays disabled.
        type(commission, R.id.tvMyCommissionTixianMoney, "5");
        assertFalse(commission.findViewById(R.id.tvMyCommissionSubmit).isEnabled());

        click(commission, R.id.rlMyCommissionZhifubaoAcount);
        BindZhifubaoActivity bind = follow(commission);
        assertFalse(bind.findViewById(R.id.tvBindZhifubaoModifyZhifubao).isShown());   // only the view mode offers it
        type(bind, R.id.etBindZhifubaoName, "张三");
        type(bind, R.id.etBindZhifubaoCard, "110101199001011234");
        type(bind, R.id.etBindZhifubaoAccount, "zs@example.com");
        click(bind, R.id.tvBindZhifubaoSubmit);
        waitFor(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming the commission screen makes it show the account bound meanwhile;
        // the wait checks for it.
        controller.pause().resume();
        waitFor(() -> text(commission, R.id.tvMyCommissionZhifubaoAcount).equals("zs@example.com"));

        // 100 is above the 19.80 balance, so the toast refuses it and the screen stays open.
        type(commission, R.id.tvMyCommissionTixianMoney, "100");
        submit(commission, "¥100.00");
        waitFor(() -> "可提现金额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(commission.isFinishing());
        type(commission, R.id.tvMyCommissionTixianMoney, "5");
        submit(commission, "¥5.00");
        waitFor(commission::isFinishing);
        assertEquals(commission.getString(R.string.tixian_success_tip), ShadowToast.getTextOfLatestToast());

        // The head_edit button on a new commission screen opens the withdrawal records, which list
        // the 5.00 just taken.
        click(home, R.id.tvTuiguangTixian);
        Activity again = follow(home);
        click(again, R.id.head_edit);
        Activity records = follow(again);
        waitForText(records, "5.00");
        // After reloading through tab 1, the withdrawable amount is 19.80 minus 5.00, which gives
        // 14.80.
        click(home, R.id.llTuiguangBottomSelect1);
        waitFor(() -> text(home, R.id.tvTuiguangCanUseMoney).contains("14.80"));
    }

    @Test
    public void modifyingTheAlipayAccountRefusesTheMaskedValuesUntilRetyped() throws Exception {
        String phone = newPhone();
        register(phone, "0");
        // The account is bound directly on the backend. call puts the pairs in the query string,
        // the only place a GET carries them.
        call("GET", "tuiguang/addZfbAcount", token(phone), "userName", "李四", "sfzAccount", "110101199001011234",
                "zfbAccount", "ls@example.com");
        // The token is taken before this app log-in, which ends that other session.
        logIn(phone);
        ActivityController<MyCommissionActivity> controller = Robolectric.buildActivity(MyCommissionActivity.class).setup();
        MyCommissionActivity commission = controller.get();
        waitFor(() -> text(commission, R.id.tvMyCommissionZhifubaoAcount).equals("ls@example.com"));
        click(commission, R.id.rlMyCommissionZhifubaoAcount);
        Activity viewOnly = follow(commission);
        // View mode shows the name masked and not editable. Modify opens a second screen prefilled
        // with the masked values.
        assertEquals("李*", text(viewOnly, R.id.etBindZhifubaoName));
        assertFalse(viewOnly.findViewById(R.id.etBindZhifubaoName).isEnabled());
        tap(viewOnly.findViewById(R.id.tvBindZhifubaoModifyZhifubao));
        Activity modify = follow(viewOnly);
        assertEquals("110***********1234", text(modify, R.id.etBindZhifubaoCard));
        // Submitting masked values is refused field by field: first the name, then once it is
        // retyped, the masked card.
        click(modify, R.id.tvBindZhifubaoSubmit);
        assertEquals(modify.getString(R.string.bind_zhifubao_please_input_name_tip), ShadowToast.getTextOfLatestToast());
        type(modify, R.id.etBindZhifubaoName, "李四");
        click(modify, R.id.tvBindZhifubaoSubmit);
        assertEquals(modify.getString(R.string.bind_zhifubao_please_input_card_tip), ShadowToast.getTextOfLatestToast());

        type(modify, R.id.etBindZhifubaoCard, "110101199001011234");
        type(modify, R.id.etBindZhifubaoAccount, "ls2@example.com");
        click(modify, R.id.tvBindZhifubaoSubmit);
        // On success, both the modify screen and the view screen under it finish.
        waitFor(() -> modify.isFinishing() && viewOnly.isFinishing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        controller.pause().resume();
        waitFor(() -> text(commission, R.id.tvMyCommissionZhifubaoAcount).equals("ls2@example.com"));
    }

    @Test
    public void writeAPostSeeItInMyPostsAndDeleteIt() throws Exception {
        String phone = newPhone();
        register(phone, "0");
        Activity main = meTab(phone);
        // nothing in the program opens the write screen, so the test starts it
        Activity write = Robolectric.buildActivity(WriteDynamicActivity.class).setup().get();
        // Three characters are below the seven-character minimum. The next text has eleven and is
        // published.
        type(write, R.id.edit_dynamic, "太短了");
        click(write, R.id.head_edit);
        assertEquals("请至少填写至少7个字", ShadowToast.getTextOfLatestToast());
        type(write, R.id.edit_dynamic, "今天做完了第一套模拟题");
        click(write, R.id.head_edit);
        waitFor(write::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        click(main, R.id.fragment4_my_tiezi);
        Activity mine = follow(main);
        assertTrue(mine instanceof MineDynamicActivity);
        waitForText(mine, "今天做完了第一套模拟题");
        RecyclerView list = mine.findViewById(R.id.recycleView);
        // The user is new, so the single row is the post just written.
        assertEquals(1, list.getChildCount());
        // A long press on the row opens the delete dialog. Deleting leaves the empty-list text and
        // closes the dialog.
        list.getChildAt(0).findViewById(R.id.item_liner).performLongClick();
        Dialog delete = ShadowDialog.getLatestDialog();
        delete.findViewById(R.id.delete).performClick();
        waitForText(mine, "暂无相关数据");
        assertFalse(delete.isShowing());
    }

    @Test
    public void commentOnAndLikeMyPost() throws Exception {
        String phone = newPhone();
        register(phone, "0");
        // The post is created over HTTP with applyType "1", so the app only has to list it.
        call("POST", "topic", token(phone), "content", "Excel 的 VLOOKUP 总是出错", "applyType", "1");
        Activity main = meTab(phone);
        click(main, R.id.fragment4_my_tiezi);
        Activity mine = follow(main);
        waitForText(mine, "Excel 的 VLOOKUP 总是出错");
        RecyclerView list = mine.findViewById(R.id.recycleView);
        list.getChildAt(0).findViewById(R.id.item_liner).performClick();
        Activity info = follow(mine);
        assertTrue(info instanceof DynamicInfoActivity);
        // The no_data view shown here means the post has no comments yet.
        waitFor(() -> info.findViewById(R.id.no_data).isShown());

        type(info, R.id.write_comments, "要用绝对引用");
        click(info, R.id.send_comments);
        waitFor(() -> texts(info.findViewById(R.id.comments_recycle)).contains("要用绝对引用"));
        click(info, R.id.item_fabulous);
        // Liking selects the button, and the detail screen counts one comment and one like.
        assertTrue(info.findViewById(R.id.item_fabulous).isSelected());
        assertEquals("1", text(info, R.id.item_leave_message));
        assertEquals("1", text(info, R.id.item_fabulous));
        // The my-posts list behind the detail screen updates its first row to the same counts.
        waitFor(() -> row(list, R.id.item_fabulous).equals("1") && row(list, R.id.item_leave_message).equals("1"));

        // A freshly opened list reads the counts and the liked state back from the backend.
        click(main, R.id.fragment4_my_tiezi);
        Activity reopened = follow(main);
        waitForText(reopened, "Excel 的 VLOOKUP 总是出错");
        RecyclerView fresh = reopened.findViewById(R.id.recycleView);
        assertEquals("1", row(fresh, R.id.item_fabulous));
        assertEquals("1", row(fresh, R.id.item_leave_message));
        assertTrue(fresh.getChildAt(0).findViewById(R.id.item_fabulous).isSelected());
    }

    /** Taps submit, checks that the confirmation shows the amount, and confirms. */
    private static void submit(Activity commission, String amount) {
        // Submit must be enabled before tapping. The confirmation dialog must show the amount
        // formatted as in "¥5.00" before its confirm button is pressed.
        assertTrue(commission.findViewById(R.id.tvMyCommissionSubmit).isEnabled());
        click(commission, R.id.tvMyCommissionSubmit);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains(amount));
        confirm.findViewById(R.id.tvTuiguangTixianInfoConfirmGoBtn).performClick();
    }

    // ---- helpers

    /** Logs in, opens the me tab of the main screen and taps the entry; returns the screen it opens. */
    private static Activity openFromMeTab(String phone, int entry) {
        // The returned activity is whatever the entry started, so callers check its type when it
        // matters.
        Activity main = meTab(phone);
        click(main, entry);
        return follow(main);
    }

    /** Logs in through the log-in screen and opens the me tab of the main screen it leads to. */
    private static Activity meTab(String phone) {
        // rb_5 is the radio button that selects the me tab.
        Activity main = follow(logIn(phone));
        click(main, R.id.rb_5);
        return main;
    }

    private static Activity logIn(String phone) {
        Activity login = JobSupport.logIn(phone, "123456");
        // Log-in finishes asynchronously. Waiting for the stored loginState flag keeps later taps
        // from running while logged out.
        waitFor(() -> MmkvStore.getBoolean("loginState", false));
        return login;
    }

    /**
     * Reads only the first row, which is enough because every list here holds one post.
     */
    private static String row(RecyclerView list, int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String newPhone() {
        // "17" plus nine zero-padded digits of microseconds plus seq, modulo one billion; a value
        // of 123 gives 17000000123.
        return String.format("17%09d", (System.nanoTime() / 1000 + seq++) % 1_000_000_000L);
    }

    /** Another user signs up on their own phone (captcha, then the register call); returns the new user id. */
    private static String register(String phone, String inviterId) throws Exception {
        // The captcha is requested first so that backend().captchaCode can return it for the
        // register call. The password is the MD5 hex of "123456", the one logIn uses.
        call("POST", "captcha/register", "", "phone", phone);
        return call("POST", "user/register", "", "phone", phone, "password", HashUtils.md5Hex("123456"),
                "code", backend().captchaCode("register", phone), "inviterId", inviterId).get("data").getAsString();
    }

    /** The user (on their own phone) orders the MS Office cram course; the order stays unpaid. */
    private static String order(String phone) throws Exception {
        // Orders productId "3" and returns the order id from data for markOrderPaid.
        return call("POST", "order", token(phone), "productId", "3").get("data").getAsString();
    }

    /** A session of the user on another phone (a later log-in in the app ends it). */
    private static String token(String phone) throws Exception {
        // Logs in over HTTP and returns data.token. A later app log-in for the same phone ends
        // this session.
        return call("POST", "user/login", "", "phone", phone, "password", HashUtils.md5Hex("123456"))
                .getAsJsonObject("data").get("token").getAsString();
    }

    /**
     * kv holds keys and values alternately, so its length must be even. The empty-string token is
     * used for calls that need no session.
     */
    private static JsonObject call(String method, String path, String token, String... kv) throws Exception {
        JsonObject body = new JsonObject();
        // Each pair goes into both the JSON body and the query string, so one helper serves GET
        // and POST endpoints alike.
        HttpUrl.Builder url = HttpUrl.get(backend().root() + path).newBuilder();
        for (int k = 0; k < kv.length; k += 2) {
            body.addProperty(kv[k], kv[k + 1]);
            url.addQueryParameter(kv[k], kv[k + 1]);
        }
        // GET is sent with no body. Other methods send the JSON object as application/json, with
        // the session in the COMPUTER-TOKEN header.
        Request request = new Request.Builder().url(url.build()).header("COMPUTER-TOKEN", token).method(method,
                method.equals("GET") ? null : RequestBody.create(body.toString(), MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String text = response.body().string();
            // A body that does not start with "{" returns null instead of being parsed.
            return text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : null;
        }
    }
}
