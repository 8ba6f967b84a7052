/*
 * Robolectric tests that drive the app's launch path against the backend from JobSupport: the
 * consent dialog on SplashActivity, the course picker and the main screen's home tab. Each test
 * builds an activity, taps its views, then follows the intent it started to the next activity and
 * asserts on MmkvStore values, toasts, dialogs and shown text. The course picker leaves its choice
 * in the keys level, topicLevel and applyType, which the main screen's course label then reflects.
 * home() is the shared start for the home-tab tests: it waits for the pop-up ad and closes it, so
 * later taps reach the screen underneath.
 */
package com.dalvalia.onemsoffice.jobs;

import static com.dalvalia.onemsoffice.jobs.JobSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.MainActivity;
import com.dalvalia.onemsoffice.activity.MySelectCourseActivity;
import com.dalvalia.onemsoffice.activity.PassRateActivity;
import com.dalvalia.onemsoffice.activity.SplashActivity;
import com.dalvalia.onemsoffice.activity.main1.OrderPracticeActivity;
import com.dalvalia.onemsoffice.base.AppApplication;
import com.dalvalia.onemsoffice.base.BaseWebActivity;
import com.dalvalia.onemsoffice.dialog.AdDialog;
import com.dalvalia.onemsoffice.dialog.AgreeDialog;
import com.dalvalia.onemsoffice.model.main1.BannerBean;
import com.dalvalia.onemsoffice.model.main1.IndexAd;
import com.dalvalia.onemsoffice.utils.MmkvStore;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The launch, the course choice and the home tab. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Before
    public void setUp() {
        // Called before every test so the backend exists before any activity asks it for data; the
        // returned value is not needed here.
        backend();
    }

    /** A tap on a view of a dialog or fragment; the looper then runs, as between two taps of a user. */
    private static void tap(View view) {
        // performClick runs the click listener at once, but anything the listener posts
        // (dismissals, started screens, toasts) waits on the main looper.
        view.performClick();
        // Running the looper here makes that posted work visible to the next assertion.
        ShadowLooper.idleMainLooper();
    }

    /** The home tab's top label names the course (a course's own name may hold the same words). */
    private static void waitForCourse(MainActivity main, int label) {
        // The expected text is read from the string resource, and the whole label must equal it,
        // so a course name that merely contains the words does not pass.
        waitFor(() -> main.getString(label).equals(((TextView) main.findViewById(R.id.select_course)).getText().toString()));
    }

    /** The main screen once the home tab's data has arrived: the backend's pop-up ad shows, and the user closes it. */
    private static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The ad dialog appears only once the home data is in, so this wait also waits for the
        // data; while no dialog exists getLatestDialog gives null and instanceof is false, so the
        // check just fails until the ad shows.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AdDialog);
        // Closed through its own close view, so the dialog's own click handling runs as it does
        // for a user.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_close));
        return main;
    }

    /** The first launch asks for consent; refusing closes the app, agreeing leads to the course picker. */
    @Test
    public void consentThenCoursePicker() {
        // No consent flag is stored yet, so setting up the splash screen shows the consent dialog.
        SplashActivity refused = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof AgreeDialog && consent.isShowing());
        // Refusing finishes the splash screen without starting anything, which the next two
        // assertions check.
        tap(consent.findViewById(R.id.disagree));
        assertTrue(refused.isFinishing());
        assertNull(shadowOf(refused).getNextStartedActivity());

        // Refusing stored nothing that skips the dialog, so a second launch asks again.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // The terms link opens the bundled agreement page in BaseWebActivity while the consent
        // dialog stays, so the agree button of the same dialog can be tapped next.
        tap(consent.findViewById(R.id.user_agree));
        Intent terms = shadowOf(splash).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("file:///android_asset/agreement.html", terms.getStringExtra("url"));
        tap(consent.findViewById(R.id.agree));
        // Agreeing is what sets up the WeChat and QQ API handles on the application.
        assertNotNull(AppApplication.getInstance().getWxApi());
        assertNotNull(AppApplication.getInstance().getTencent());
        // follow gives the activity the splash screen started after consent.
        Activity next = follow(splash);
        assertEquals(0, ShadowToast.shownToastCount());                 // no SDK set-up error
        assertTrue(next instanceof MySelectCourseActivity);
        assertTrue(texts(next.getWindow().getDecorView()).contains("二级 Python"));
    }

    /** On the first run the chosen course is stored and the main screen opens on it. */
    @Test
    public void chooseCourseOnFirstRun() {
        // Built with an empty store, this is the first-run picker.
        MySelectCourseActivity picker = Robolectric.buildActivity(MySelectCourseActivity.class).setup().get();
        click(picker, R.id.flMySelectCourse2Python);
        // getString falls back to an empty string, so a key the picker did not write fails the
        // comparison instead of throwing.
        assertEquals("6", MmkvStore.getString("level", ""));
        assertEquals("6", MmkvStore.getString("topicLevel", ""));
        assertEquals("4", MmkvStore.getString("applyType", ""));
        assertTrue(picker.isFinishing());
        // On the first run the picker finishes and starts the main screen itself.
        MainActivity main = follow(picker);
        waitForCourse(main, R.string.level_two_python1);
    }

    /** The home tab shows the backend's banners and the courses of the stored course. */
    @Test
    public void homeTabShowsBannersAndCourses() {
        MainActivity main = home();
        waitForText(main, "MS Office 一级考前冲刺视频课");
        String shown = texts(main.getWindow().getDecorView());
        assertTrue(shown, shown.contains("计算机一级 WPS 直播全程班"));
        waitForCourse(main, R.string.level_one_ms1);
        Banner<?, ?> banner = main.findViewById(R.id.image_banner);
        // The banner's adapter is set only after the data arrives, so the null check keeps
        // getRealCount from being read too early.
        waitFor(() -> banner.getAdapter() != null && banner.getRealCount() == 2);
        // The image URL must start with this test backend's own root, so the app builds it from
        // the backend's answer.
        assertTrue(((BannerBean) banner.getAdapter().getData(0)).getImg().startsWith(backend().root() + "img/banner1"));
    }

    /** The home carousel's pass-rate ad opens the pass-rate page with the backend's figures, then the practice. */
    @Test
    public void passRatePageThenPractice() {
        MainActivity main = home();
        Banner<?, ?> ads = main.findViewById(R.id.ic_banner_id);
        // More than one page is needed, since the carousel only loops and offsets its pages when
        // there are several.
        waitFor(() -> ads.getAdapter() != null && ads.getRealCount() > 1);
        int page15 = 0;
        // Finds the data index of the ad with type 15; for example, if it is the first ad, page15
        // stays 0 and the carousel position swiped to is 1.
        while (((IndexAd) ads.getAdapter().getData(page15)).getType() != 15) {
            page15++;
        }
        ads.setCurrentItem(page15 + 1, false);                      // the user swipes to it (the carousel loops: pages start at 1)
        // A short run of the looper lets the pager settle on the new page and lay it out before
        // its view holder is looked up.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        ((RecyclerView) ads.getViewPager2().getChildAt(0)).findViewHolderForAdapterPosition(page15 + 1).itemView.performClick();
        PassRateActivity page = follow(main);
        waitForText(page, "模考人次");
        String shown = texts(page.getWindow().getDecorView());
        assertTrue(shown, shown.contains("按模考成绩统计") && shown.contains("每天练一套操作题") && shown.contains("%"));
        assertTrue(shown, shown.contains("开始刷题") && shown.contains("电脑练题"));
        assertShowsWords(page.getWindow().getDecorView());
        click(page, R.id.tvPassRateBtn1);
        // The practice button only starts OrderPracticeActivity; the test checks the intent
        // without opening it.
        assertEquals(OrderPracticeActivity.class.getName(), nextStarted(page).getComponent().getClassName());
    }

    /** Sharing from the home and me tabs; WeChat and QQ are not installed here, and the user is told. */
    @Test
    public void shareTheApp() {
        MainActivity main = home();
        // No WeChat is installed under Robolectric, so the home tab's WeChat share ends in the
        // not-installed toast.
        click(main, R.id.share_we_chat);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        click(main, R.id.share_qq);
        // Without storage permission the QQ share first asks for it in a dialog.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing() && texts(ask.getWindow().getDecorView()).contains("分享需要存储权限。"));

        // Cleared so the toasts checked below come only from the me tab.
        ShadowToast.reset();
        click(main, R.id.rb_5);
        // rb_5 switches to the me tab, whose fragment is registered under the tag fg4.
        View me = main.getSupportFragmentManager().findFragmentByTag("fg4").requireView();
        tap(me.findViewById(R.id.share_circle_friends));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        // With storage permission granted, the QQ zone share gets past the permission step and
        // fails at sharing itself.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(me.findViewById(R.id.share_qq_zone));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("分享失败"));
    }

    /** Following the official account copies its name; without WeChat the user is told. */
    @Test
    public void followOfficialAccount() {
        MainActivity main = home();
        // With this set, Robolectric throws when an intent resolves to no known activity, so the
        // app's attempt to open WeChat fails as on a phone without it.
        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
        click(main, R.id.rel_wechat);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.follow));
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The account name is copied to the clipboard before WeChat is tried, so it is there even
        // though WeChat is missing.
        assertEquals(main.getString(R.string.wechat_official_account), clip.getText().toString());
        assertEquals("检查到您手机没有安装微信，请安装后使用该功能", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    /** The flags of the first run (consent, course) are read on the next launch: no dialog, straight to the main screen. */
    @Test
    public void secondLaunchGoesStraightToMain() {
        // Stores consent as already given, the flag a completed first launch leaves.
        MmkvStore.putBoolean(true, "isAgree");
        MySelectCourseActivity picker = Robolectric.buildActivity(MySelectCourseActivity.class).setup().get();
        // Choosing a course here stores it and starts the main screen.
        click(picker, R.id.flMySelectCourse1Wps);
        assertEquals(MainActivity.class.getName(), nextStarted(picker).getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Consent is stored, so the splash screen shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
        MainActivity main = follow(splash);
        waitForCourse(main, R.string.level_one_wps1);
    }

    /** Leaving the picker: back on the first run stores the default course; a later switch only closes it and reloads home. */
    @Test
    public void coursePickerExits() {
        MySelectCourseActivity first = Robolectric.buildActivity(MySelectCourseActivity.class).setup().get();
        // Going back on the first run still stores a course: level 1 with applyType 1, the one the
        // main screen then names.
        click(first, R.id.head_back);
        assertEquals("1", MmkvStore.getString("level", ""));
        assertEquals("1", MmkvStore.getString("applyType", ""));
        MainActivity main = follow(first);
        waitForCourse(main, R.string.level_one_ms1);

        // Reopening the picker from the main screen starts it as a later switch, not a first run.
        click(main, R.id.select_course);
        MySelectCourseActivity picker = follow(main);
        click(picker, R.id.flMySelectCourse2C);
        assertTrue(picker.isFinishing());
        // A later switch only finishes the picker; the existing main screen picks up the new
        // course, which the wait below shows.
        assertNull(shadowOf(picker).getNextStartedActivity());
        waitForCourse(main, R.string.level_two_c1);
        assertEquals("4", MmkvStore.getString("applyType", ""));
    }
}
