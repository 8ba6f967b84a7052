/*
 * Runs as a single Robolectric test that walks the first launch and prints the visible texts of
 * each screen. It accepts the consent dialog, follows the splash screen to the course picker,
 * picks the first course, and then waits on the main screen until the backend-fed lists, the
 * banner and the pop-up ad have all appeared. JobSupport supplies the navigation, waiting and
 * text-dump helpers, and each step depends on the one before it.
 */
package com.dalvalia.onemsoffice;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvalia.onemsoffice.activity.SplashActivity;
import com.dalvalia.onemsoffice.dialog.AdDialog;
import com.dalvalia.onemsoffice.jobs.JobSupport;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (see README): starts the backend replacement, launches the launcher activity through the
 * real manifest under Robolectric, the host here, and prints what the first screens show: the consent dialog,
 * the course picker, and (after the first course is chosen) the home tab once the backend's data has arrived.
 * The phone is set to Chinese, as the app's users' are, so the libraries' own texts (the refresh header) read so too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class StartApp {

    @Test
    public void start() {
        System.out.println("backend replacement at " + JobSupport.backend().root());
        // setup() drives the splash activity through create, start and resume, so the consent
        // dialog it opens already exists when the next line reads it.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        print("Consent dialog", consent.getWindow().getDecorView());
        // Agreeing is what lets the splash screen move on; the looper is idled afterwards so the
        // work this click posts actually runs before the next activity is looked up.
        consent.findViewById(R.id.agree).performClick();
        ShadowLooper.idleMainLooper();

        // follow returns the activity the splash screen started, which is the course picker.
        Activity picker = JobSupport.follow(splash);
        print("Course picker (" + picker.getClass().getSimpleName() + ")", picker.getWindow().getDecorView());
        JobSupport.click(picker, R.id.flMySelectCourse1Ms);

        Activity main = JobSupport.follow(picker);
        RecyclerView courses = main.findViewById(R.id.good_video_recycle);
        RecyclerView groupBuys = main.findViewById(R.id.listPingtuan);
        Banner<?, ?> banner = main.findViewById(R.id.image_banner);
        // Waits until every part of the home tab that depends on the backend is in place: both
        // lists have rows, the banner has its adapter, and the latest dialog is the AdDialog.
        // Printing before then would leave out those texts.
        JobSupport.waitFor(() -> courses.getChildCount() > 0 && groupBuys.getChildCount() > 0
                && banner.getAdapter() != null && ShadowDialog.getLatestDialog() instanceof AdDialog);
        print("Main screen (" + main.getClass().getSimpleName() + "), home tab", main.getWindow().getDecorView());
        System.out.println("  [banner: " + banner.getRealCount() + " pages; pop-up ad shown]");
    }

    static void print(String title, View root) {
        System.out.println("== " + title + " ==");
        // The multiline regex matches at the start of every line, so the dumped text is indented
        // by two spaces; for example "a\nb" prints as "  a\n  b".
        System.out.print(JobSupport.texts(root).replaceAll("(?m)^", "  "));
    }
}
