/*
 * Drives the app's course screens end to end under Robolectric, against the stub backend that
 * setUp starts before each test. It covers the course tab, buying through the pay sheet, group
 * buys, coupons, activation codes and the lesson lock. The tests act only through the real
 * screens. They check results two ways: by what the next screen shows, and by reading orders and
 * groups back through the app's own ApiService. The helpers at the bottom chain the common steps:
 * openCourse, then pay or buy, then newOrder to get the order number. returnTo and reopen make the
 * app reload what the user holds after the backend has marked an order paid.
 */
package com.dalvalia.onemsoffice.jobs;

import static com.dalvalia.onemsoffice.jobs.JobSupport.backend;
import static com.dalvalia.onemsoffice.jobs.JobSupport.click;
import static com.dalvalia.onemsoffice.jobs.JobSupport.follow;
import static com.dalvalia.onemsoffice.jobs.JobSupport.logIn;
import static com.dalvalia.onemsoffice.jobs.JobSupport.nextStarted;
import static com.dalvalia.onemsoffice.jobs.JobSupport.texts;
import static com.dalvalia.onemsoffice.jobs.JobSupport.waitFor;
import static com.dalvalia.onemsoffice.jobs.JobSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.MainActivity;
import com.dalvalia.onemsoffice.activity.PlayVideoActivity;
import com.dalvalia.onemsoffice.activity.course.CourseTotalActivity;
import com.dalvalia.onemsoffice.model.course.LiveCourse;
import com.dalvalia.onemsoffice.model.eventbus.UpdateVipInfo;
import com.dalvalia.onemsoffice.model.main4.Order;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.util.UserUtils;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.utils.JsonUtils;
import com.dalvalia.onemsoffice.utils.MmkvStore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import api2.ApiUrls;
import app.api.ApiService;

/** The course list, buying a course, group buys, coupons and activation codes; the purchase gate. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class CourseJobsTest {
    /**
     * Course titles exactly as the backend lists them; tests wait for rows and tap them by this
     * text, so these strings must match the seeded data.
     */
    private static final String MS_LIVE = "计算机一级 MS Office 直播全程班";
    private static final String WPS_LIVE = "计算机一级 WPS 直播全程班";

    @Before
    public void setUp() {
        // Every screen's requests go to the stub backend, so it must be running before any
        // activity is built.
        backend();
    }

    @Test
    public void courseTabShowsTheBackendsCourses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rb_2);
        waitForText(main, MS_LIVE);
        waitForText(main, WPS_LIVE);
        View tabs = main.findViewById(R.id.course_indicator);
        // Tab titles are matched by exact text anywhere under the indicator; each tap reloads the
        // list below, so the wait that follows checks for a row of the newly chosen tab.
        tapText(tabs, "实操训练");
        waitForText(main, "Word 实操");
        tapText(tabs, "我的课程");
        // No one is logged in here, so the own-courses tab shows its log-in prompt instead of a
        // list.
        waitForText(main, "登录后查看已购课程");
        tapText(tabs, "技能课程");
        waitForText(main, "Excel 函数技巧课");
        tap(main.getWindow().getDecorView(), "Excel 函数技巧课");
        // The detail screen is not started; nextStarted only reads the intent the row tap
        // produced.
        Intent detail = nextStarted(main);
        assertEquals(CourseTotalActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(-1, detail.getIntExtra("type", 0));
        assertEquals(4, detail.getIntExtra("menuType", 0));
    }

    @Test
    public void boughtCourseStaysUnpaidAndLockedUntilPaid() {
        logIn("13800000003", "123456");
        // Logging in completes on an I/O reply; waiting for the stored loginState flag keeps
        // MainActivity from starting as a guest.
        waitFor(() -> MmkvStore.getBoolean("loginState", false));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        CourseTotalActivity course = openCourse(main.get(), MS_LIVE);
        assertEquals(View.VISIBLE, course.findViewById(R.id.yj_liner).getVisibility());   // the flash-sale tag
        // buy() taps through the pay sheet and returns the order number the app stored; nothing
        // pays the order, so the backend keeps it unpaid.
        String orderNo = buy(course);
        assertEquals("unpaid", order(orderNo).getPayStatus());
        // returnTo makes MainActivity reload the user's holdings and waits for that reload, so
        // hasCourseAccess reads the state after this order.
        returnTo(main);
        assertFalse(AppUtils.hasCourseAccess(1, 0));
        // A fresh copy of the course screen reads holdings when it starts; with the order unpaid,
        // its buy bar still shows.
        Activity again = reopen(course);
        assertEquals(View.VISIBLE, again.findViewById(R.id.liner_buy).getVisibility());

        // Payment happens on the backend side only, as an outside payment would; the app learns of
        // it only when it reloads on the next return.
        backend().markOrderPaid(orderNo);
        returnTo(main);
        // A waitFor rather than a single check, because the reload's reply arrives on an I/O
        // thread.
        waitFor(() -> AppUtils.hasCourseAccess(1, 0));
        assertEquals(View.GONE, reopen(course).findViewById(R.id.liner_buy).getVisibility());
    }

    @Test
    public void groupBuyOrderEntersTheGroupOnlyOncePaid() {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CourseTotalActivity course = openCourse(main, WPS_LIVE);
        waitForText(course, "小李");
        // Counted before any purchase, so the comparison after the single buy shows that buying
        // alone adds no group.
        int open = openGroups();
        click(course, R.id.go_pay_single);                          // "单独购买": the course only, no group
        // The latest dialog is the pay sheet the button opened; pay_go submits the order.
        ShadowDialog.getLatestDialog().findViewById(R.id.pay_go).performClick();
        backend().markOrderPaid(newOrder());
        assertEquals(open, openGroups());
        click(course, R.id.go_pay);                                 // "3人拼团 ¥…": start a group of one's own
        // Starting one's own group opens the group screen; a three-person group with only its
        // starter still lacks two.
        waitForText(follow(course), "还差2人成团");
        // The group-list dialog lists the open groups; the row to join is found by the owner name
        // it shows.
        click(course, R.id.llLiveIntroductionPintuanMore);
        Dialog groups = ShadowDialog.getLatestDialog();
        row(groups.findViewById(R.id.dialogPlayPintuanList), "小李").findViewById(R.id.dialogItemPlayPintuanGo).performClick();
        Activity join = follow(course);
        waitForText(join, "还差1人成团");                 // 小李 and the buyer: one more
        click(join, R.id.tvBuyactivationPingtuanConfirmPay);
        ShadowDialog.getLatestDialog().findViewById(R.id.pay_go).performClick();
        // newOrder waits for the order number the app stores for this join.
        String orderNo = newOrder();
        Order.DataBean order = order(orderNo);
        assertEquals(WPS_LIVE, order.getProductName());
        assertEquals("unpaid", order.getPayStatus());
        // The group is read straight from the backend through the app's service; the same query is
        // used before and after payment, so only the order's status differs between the two reads.
        HashMap<String, String> query = new HashMap<>();
        query.put("type", "2");
        query.put("nodeId", "1");
        LiveCourse.GroupPurchaseBean group = service().getGroupPurchase(query).toBlocking().first().getData();
        // Membership is judged by whether the buyer's avatar file name appears in the serialized
        // member list.
        assertFalse("unpaid: not in 小李's group yet", JsonUtils.toJson(group.getMemberVos()).contains("avatar1."));
        backend().markOrderPaid(orderNo);
        group = service().getGroupPurchase(query).toBlocking().first().getData();
        assertTrue("paid: the buyer is in 小李's group", JsonUtils.toJson(group.getMemberVos()).contains("avatar1."));
    }

    @Test
    public void couponsAreListedAndTheChosenOneIsSentWithTheOrder() {
        logIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The coupon list is reached from the fifth tab.
        click(main.get(), R.id.rb_5);
        click(main.get(), R.id.fragment5_my_coupon);
        Activity coupons = follow(main.get());
        waitForText(coupons, "全部课程可用");
        // Switching indicator tabs changes which coupons are listed; the expired tab shows a
        // coupon the usable tab does not.
        tapText(coupons.findViewById(R.id.psIndicator), "已过期");
        waitForText(coupons, "技巧课可用");
        tapText(coupons.findViewById(R.id.psIndicator), "可使用");
        // Tapping a usable coupon closes the list; the asserts below show the user is then sent to
        // the course tab.
        tap(coupons.getWindow().getDecorView(), "全部课程可用");
        assertTrue(coupons.isFinishing());
        // Pausing and resuming main stands for coming back to it; only after that is the course
        // tab's selected state checked.
        main.pause().resume();
        assertTrue(main.get().findViewById(R.id.rb_2).isSelected());

        CourseTotalActivity course = openCourse(main.get(), MS_LIVE);
        pay(course);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's coupon entry opens a selection screen that lists the coupons usable for this
        // course.
        sheet.findViewById(R.id.pay_coupon).performClick();
        Activity select = follow(course);
        waitForText(select, "直播全程班可用");
        tap(select.getWindow().getDecorView(), "直播全程班可用");
        // head_edit confirms the choice and closes the selection screen; the sheet then submits
        // with that coupon.
        click(select, R.id.head_edit);
        assertTrue(select.isFinishing());
        sheet.findViewById(R.id.pay_go).performClick();
        // The amount is read from the backend's copy of the order, so the check proves the chosen
        // coupon reached the order, not just the screen.
        assertEquals("169.00", order(newOrder()).getAmount());
    }

    @Test
    public void activationCodeIsRefusedAndUnlocksNothing() {
        logIn("13800000002", "123456");
        waitFor(() -> MmkvStore.getBoolean("loginState", false));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.rb_5);
        click(main.get(), R.id.fragment5_activation_code);
        // The activation-code dialog is the latest one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with an empty field is refused at once with a toast.
        dialog.findViewById(R.id.confirm).performClick();
        assertEquals(main.get().getString(R.string.no_activation), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.activation_code)).setText("ONEMS-2024-FREE");
        // The backend does not accept this code; the refusal arrives as a toast after the reply,
        // hence the wait.
        dialog.findViewById(R.id.confirm).performClick();
        waitFor(() -> "激活码无效".equals(ShadowToast.getTextOfLatestToast()));
        // The dialog stays open after a refusal.
        assertTrue(dialog.isShowing());
        // After a reload of holdings, the user has no entitlements at all.
        returnTo(main);
        assertTrue(UserUtils.entitlements().isEmpty());
    }

    /** The purchase gate: with an unpaid order the paid lessons stay refused; the free auditions play. */
    @Test
    public void unpaidOrderLeavesTheLessonsLockedAndOnlyTheAuditionsOpen() {
        logIn("13800000002", "123456");
        waitFor(() -> MmkvStore.getBoolean("loginState", false));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Buys without paying, then returns so the app reloads holdings before the course is
        // opened again.
        String orderNo = buy(openCourse(main.get(), MS_LIVE));
        returnTo(main);
        CourseTotalActivity course = openCourse(main.get(), MS_LIVE);
        waitForText(course, "【未开始】Word 文档排版");               // the live course's lessons
        waitForText(course, "Office 应用");
        // Switches to the tab titled with this text, where the lesson rows with play buttons are
        // listed.
        tapText(course.getWindow().getDecorView(), "Office 应用");
        View content = course.getWindow().getDecorView();
        // Clears the intents queued by earlier screen starts, so the null check below sees only
        // what the locked lesson's play button started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        row(content, "Word 文字处理").findViewById(R.id.play).performClick();
        // A paid lesson refuses with a toast and starts nothing.
        assertEquals("请购买后观看学习", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(course).getNextStartedActivity());
        // A free audition row plays even with the order unpaid; its media URL lies under the
        // backend's root.
        row(content, "计算机基础知识").findViewById(R.id.play).performClick();
        Intent play = nextStarted(course);
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(backend().root() + "media/problem101.mp4", play.getStringExtra("url"));
        assertEquals("unpaid", order(orderNo).getPayStatus());
    }

    // ---- steps ----

    /** The course tab's paid page, then the course's row. */
    private static CourseTotalActivity openCourse(MainActivity main, String name) {
        // Goes to the course tab, waits for the row and taps it, then starts the detail screen it
        // asked for and waits until that screen shows the course title.
        click(main, R.id.rb_2);
        waitForText(main, name);
        tap(main.getWindow().getDecorView(), name);
        CourseTotalActivity course = follow(main);
        waitForText(course, name);
        return course;
    }

    /** "Buy": the offer dialog sends the user to Taobao; with no Taobao app here the pay sheet opens. */
    private static void pay(CourseTotalActivity course) {
        // checkActivities(true) makes Robolectric refuse to start an intent that nothing resolves,
        // as a device without the outside app would; the app then takes its fallback and opens the
        // pay sheet.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(course, R.id.go_pay);
        // Confirms the offer dialog; the assert then proves that the sheet, not the offer, is the
        // latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCuotikuReturnConfirm).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.pay_go));
    }

    private static String buy(CourseTotalActivity course) {
        pay(course);
        // Submitting the sheet creates the order; newOrder reads its number once the app has
        // stored it.
        ShadowDialog.getLatestDialog().findViewById(R.id.pay_go).performClick();
        return newOrder();
    }

    private static String newOrder() {
        // Empties the stored order id first (value, then key), so the wait below passes only when
        // the app stores an id for the order just made, not one left over from an earlier buy.
        MmkvStore.putString("", "orderId");
        waitFor(() -> !MmkvStore.getString("orderId", "").isEmpty());
        return MmkvStore.getString("orderId", "");
    }

    /** The order as the backend holds it, read through the app's own service. */
    private static Order.DataBean order(String orderNo) {
        HashMap<String, String> query = new HashMap<>();
        query.put("orderId", orderNo);
        // The reply nests a page of orders inside its data; the query by one id is read as its
        // first entry.
        return service().getOrder(query).toBlocking().first().getData().getData().get(0);
    }

    /** How many open groups the group course lists, read through the app's own service. */
    private static int openGroups() {
        HashMap<String, String> query = new HashMap<>();
        // Lists the group course from the public service (publicUrl), unlike service(), which uses
        // baseUrl.
        query.put("appType", "1");
        query.put("type", "2");
        return BaseRequest.getInstance(RuntimeEnvironment.getApplication()).getApiService(ApiUrls.publicUrl)
                .getNewLiveCourse(query).toBlocking().first().getData().getGroupPurchase().size();
    }

    private static ApiService service() {
        // toBlocking().first() runs the call on the test thread, so these helpers read the
        // backend's state without idling the looper.
        return BaseRequest.getInstance(RuntimeEnvironment.getApplication()).getApiService(ApiUrls.baseUrl);
    }

    /** The user comes back to the main screen (e.g. from the pay app): it reloads what the user holds. */
    private static void returnTo(ActivityController<MainActivity> main) {
        // The watcher registers before the resume, so it cannot miss the UpdateVipInfo event the
        // reload posts; seeing that event proves holdings were reloaded. Unregistering afterwards
        // leaves each return with its own watcher.
        VipWatch watch = new VipWatch();
        EventBus.getDefault().register(watch);
        main.pause().resume();
        waitFor(() -> watch.seen);
        EventBus.getDefault().unregister(watch);
    }

    /** The same screen opened anew (it reads what the user holds when it starts). */
    private static Activity reopen(Activity screen) {
        // Built with the old intent, so the same course opens; waiting for the old screen's title
        // shows the new screen has loaded its content.
        Activity again = Robolectric.buildActivity(screen.getClass(), screen.getIntent()).setup().get();
        waitFor(() -> texts(again.getWindow().getDecorView()).contains(((TextView) screen.findViewById(R.id.head_title)).getText()));
        return again;
    }

    /** Taps the list row that shows the text. */
    private static void tap(View root, String text) {
        // row returns null when no row shows the text, so the click then fails with a
        // NullPointerException.
        View row = row(root, text);
        row.performClick();
        // Idling runs what the click posted, such as a started screen or a list change, before the
        // caller checks.
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view that shows exactly this text (a tab title). */
    private static void tapText(View root, String text) {
        // Matches the whole text, not part of it; the walk continues after a hit, so every
        // matching view in the tree is clicked.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
            ShadowLooper.idleMainLooper();
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            tapText(((ViewGroup) root).getChildAt(i), text);
        }
    }

    /** The row of a list (a RecyclerView child) that shows the text. */
    private static View row(View root, String text) {
        // Children are searched before the view itself, so in nested lists the innermost row is
        // returned. A row matches when any of its shown texts contains the text as a substring.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = row(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return root.getParent() instanceof RecyclerView && texts(root).contains(text) ? root : null;
    }

    /** Hears the main screen's "what the user holds was reloaded" event. */
    public static class VipWatch {
        /**
         * volatile because the event may be delivered on whatever thread posts it, while waitFor
         * reads the flag on the test thread.
         */
        volatile boolean seen;

        @Subscribe
        public void onVip(UpdateVipInfo info) {
            seen = true;
        }
    }
}
