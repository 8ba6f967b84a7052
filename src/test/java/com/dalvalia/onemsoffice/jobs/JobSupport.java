package com.dalvalia.onemsoffice.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.TestBackend;
import com.dalvalia.onemsoffice.activity.user.LoginActivity;
import com.dalvalia.onemsoffice.utils.MmkvStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** What the job tests share: the backend, waiting for replies, following screens and reading what they show. */
public final class JobSupport {
    private JobSupport() {
    }

    public static backend.StubServer backend() {
        return TestBackend.start();
    }

    /** Runs the main looper until the condition holds (replies arrive from the I/O threads), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the screen shows the text somewhere in its window. */
    public static void waitForText(Activity activity, String text) {
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains(text));
    }

    /** The intent of the screen the activity started (waiting for a worker thread to start it). */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the screen the activity started, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity activity) {
        Intent intent = nextStarted(activity);
        assertNotNull(intent.getComponent());
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T next = Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper();
            return next;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in through the log-in screen, as a user does (agree to the terms, phone, password). */
    public static LoginActivity logIn(String phone, String password) {
        backend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.editText_tel)).setText(phone);
        ((EditText) login.findViewById(R.id.editText_password)).setText(password);
        click(login, R.id.rel_agree);
        click(login, R.id.btn_login);
        return login;
    }

    /** A seeded account of the backend replacement, logged in. */
    public static void logIn() {
        logIn("13800000001", "123456");
        waitFor(() -> MmkvStore.getBoolean("loginState", false));
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Scrolls the view into sight and taps the middle of it: the touch goes to whichever view takes it there. */
    public static void tap(View view) {
        ShadowLooper.idleMainLooper();
        assertTrue("not on screen", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Every text the view tree shows is words of the app (Chinese) or figures, not a resource's or view's name. */
    public static void assertShowsWords(View view) {
        for (String line : texts(view).split("\n")) {
            org.junit.Assert.assertTrue(line, line.matches("(?s).*[\\u4e00-\\u9fff].*") || !line.matches("(?s).*[A-Za-z].*"));
        }
    }

    /** The view of the question page at the 1-based position. */
    public static View page(FragmentActivity exam, int position) {
        for (Fragment f : exam.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("position") == position) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + position);
    }

    /** Writes the note of the question page at the 1-based position through the note editor, and saves it. */
    public static void writeNote(FragmentActivity exam, int position, String note) {
        page(exam, position).findViewById(R.id.tvAddNote).performClick();
        Activity editor = follow(exam);
        ((EditText) editor.findViewById(R.id.et_note)).setText(note);
        click(editor, R.id.tv_save);
    }

    /** Every text the view tree shows, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
