/*
 * Runs the practice features as a user would under Robolectric, each test against a started stub
 * backend: ordered and chapter practice, the mock exam and its saved score, wrong and collected
 * lists, notes, knowledge images and locked video help, the exam-software screen and a paid plan's
 * material link. The later tests pin the rules these rest on: resuming at the last question per
 * list, clearing questions from a shared pool, and scoring a mock exam that mixes single and
 * multiple choices. Tests build screens directly or follow the intents earlier screens start, then
 * check what is shown, the intents' extras and the rows in the DAO session. Private helpers
 * register a fresh account, open a started screen with its controller, and read options, topic
 * rows, texts and colours.
 */
package com.dalvalia.onemsoffice.jobs;

import static com.dalvalia.onemsoffice.jobs.JobSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.MainActivity;
import com.dalvalia.onemsoffice.activity.main1.DoExerciseActivity;
import com.dalvalia.onemsoffice.activity.main1.ErrorAndCollectActivity;
import com.dalvalia.onemsoffice.activity.main1.OrderPracticeActivity;
import com.dalvalia.onemsoffice.activity.main1.ProjectPracticeActivity;
import com.dalvalia.onemsoffice.activity.main1.ResultActivity;
import com.dalvalia.onemsoffice.activity.main1.SimulationTestActivity;
import com.dalvalia.onemsoffice.activity.main1.SoftwareActivity;
import com.dalvalia.onemsoffice.activity.user.RegActivity;
import com.dalvalia.onemsoffice.base.AppApplication;
import com.dalvalia.onemsoffice.base.BaseWebActivity;
import com.dalvalia.onemsoffice.greendao.DaoSession;
import com.dalvalia.onemsoffice.greendao.TopicExamDao;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.utils.MmkvStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import api2.ApiUrls;

/**
 * Practice, chapter practice, mock exam, wrong/collected lists, notes, per-question help, exam
 * software; then the rules they rest on. A tall screen, so a question page has room for its option list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class PracticeJobsTest {

    /**
     * Starts the stub backend before each test.
     */
    @Before
    public void setUp() {
        backend();
    }

    @Test
    public void practiseInOrderAndSeeAnswersMarked() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tab5);
        // The hub is opened with its controller, so it can be paused and resumed later to reload
        // its counts after the exercise closes.
        ActivityController<Activity> hub = open(main);
        // A fresh hub shows all 20 questions as not done.
        assertEquals("20", text(hub.get(), R.id.not_do_num));
        String shown = texts(hub.get().getWindow().getDecorView());
        assertTrue(shown, shown.contains("错题本") && shown.contains("模拟考试") && shown.contains("继续练习"));
        // Every shown line must hold Chinese or no Latin letters, so no resource or view name
        // reaches the screen.
        assertShowsWords(hub.get().getWindow().getDecorView());
        click(hub.get(), R.id.order_practice_continue);
        DoExerciseActivity exercise = follow(hub.get());
        // The submit button, the remove button and the timer must not be shown while practising in
        // order.
        for (int examOnly : new int[]{R.id.tv_join, R.id.rel_delete, R.id.tv_their_papers}) {   // submit, remove, timer
            assertFalse(exercise.findViewById(examOnly).isShown());
        }

        // The first question's answer is A, so option 0 is right: the option takes colorTheme and
        // my answer shows in #6E95FD.
        View first = page(exercise, 1);                     // answer A
        option(first, 0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(color(R.color.colorTheme), option(first, 0).getCurrentTextColor());
        assertEquals(Color.parseColor("#6E95FD"), ((TextView) first.findViewById(R.id.tvMyAnswer)).getCurrentTextColor());

        ((ViewPager) exercise.findViewById(R.id.index_viewpager)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        // The second question's answer is B, so option 0 is wrong: the option turns colorEF4C4C
        // and my answer A shows in red.
        View second = page(exercise, 2);                    // answer B
        option(second, 0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(color(R.color.colorEF4C4C), option(second, 0).getCurrentTextColor());
        assertEquals("A", text(second, R.id.tvMyAnswer));
        assertEquals(Color.RED, ((TextView) second.findViewById(R.id.tvMyAnswer)).getCurrentTextColor());

        // Back finishes the exercise; pausing and resuming the hub below makes it reload its
        // counts.
        click(exercise, R.id.head_back);
        assertTrue(exercise.isFinishing());
        hub.pause().resume();
        // Two of 20 answered leaves 18 not done, and the one wrong answer gives an error count of
        // 1; the progress text is only checked to contain 10.
        assertEquals("18", text(hub.get(), R.id.not_do_num));
        assertEquals("1", text(hub.get(), R.id.error_num));
        assertTrue(text(hub.get(), R.id.order_practice_progress).contains("10"));
    }

    @Test
    public void chapterPracticeShowsDoneOfTotal() {
        // Kept as a controller so the same hub can start the chapter list a second time below.
        ActivityController<OrderPracticeActivity> hub = Robolectric.buildActivity(OrderPracticeActivity.class).setup();
        click(hub.get(), R.id.zt_do_practice);
        Activity chapters = follow(hub.get());
        View firstTopic = topicRow(chapters);
        assertEquals("0/2", text(firstTopic, R.id.item_num));     // 计算机基础知识 (101): two questions

        // Answering one question of the topic and leaving must raise its count from 0/2 to 1/2
        // when the chapter list is opened again.
        firstTopic.performClick();
        DoExerciseActivity exercise = follow(chapters);
        option(page(exercise, 1), 0).performClick();
        ShadowLooper.idleMainLooper();
        click(exercise, R.id.head_back);

        click(hub.get(), R.id.zt_do_practice);
        assertEquals("1/2", text(topicRow(follow(hub.get())), R.id.item_num));
    }

    @Test
    public void mockExamEndsInASavedScore() {
        // logIn() returns once the form is sent; waiting for the started main screen is what makes
        // sure the login has finished.
        nextStarted(logIn("13800000001", "123456"));              // logged in: the main screen is started
        Activity intro = Robolectric.buildActivity(SimulationTestActivity.class).setup().get();
        click(intro, R.id.exam_start_phone);
        DoExerciseActivity exam = follow(intro);
        assertEquals(View.VISIBLE, exam.findViewById(R.id.tv_join).getVisibility());
        assertFalse(exam.findViewById(R.id.study_mode).isShown());      // no answers shown in the exam
        for (int i = 0; i < 20; i++) {                            // twenty questions in random order, all right
            ((ViewPager) exam.findViewById(R.id.index_viewpager)).setCurrentItem(i);
            // Pager items are 0-based and pages 1-based, so item i is page i + 1; idling lets the
            // pager create that page before it is read.
            ShadowLooper.idleMainLooper();
            View question = page(exam, i + 1);
            // The first letter of the shown answer picks the option: A gives 0, C gives 2.
            option(question, text(question, R.id.tvAnswer).charAt(0) - 'A').performClick();
            ShadowLooper.idleMainLooper();
        }

        // tap() sends a real touch, so the submit button must be shown and take touches, not only
        // answer performClick().
        tap(exam.findViewById(R.id.tv_join));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("是否确定交卷?"));
        confirm.findViewById(R.id.text_right).performClick();
        // The intent the exam started is built into a result screen by hand, so it can be
        // recreated.
        ActivityController<ResultActivity> scored = Robolectric.buildActivity(ResultActivity.class, nextStarted(exam)).setup();
        scored.recreate();                                        // e.g. the phone is turned: still one transcript
        Activity result = scored.get();
        // With all 20 answers right the score reads 100 and the verdict 已通过.
        assertEquals("100", text(result, R.id.tv_num));
        assertEquals("已通过", text(result, R.id.ksjg));
        String shown = texts(result.getWindow().getDecorView());
        assertTrue(shown, shown.contains("错题库") && shown.contains("考试记录") && shown.contains("再考一次"));
        assertShowsWords(result.getWindow().getDecorView());

        DaoSession db = AppApplication.getDaoSession();
        // unique() on a greenDAO query fails when more than one row matches, so these lines also
        // check that recreating the result screen stored no second record or transcript.
        assertEquals(100, db.getExamRecordDao().queryBuilder().unique().getFraction());
        assertEquals(100, db.getTranscriptDao().queryBuilder().unique().getGrade());
        click(result, R.id.tv_ksjl);
        Activity transcript = follow(result);
        // The phone tab is tapped on the transcript screen, whose list must then show the score
        // and not the empty message.
        tap(transcript.findViewById(R.id.tab_phone));
        waitForText(transcript, "100分");
        assertFalse(texts(transcript.getWindow().getDecorView()).contains("你还没有成绩哦~"));
    }

    @Test
    public void wrongAndCollectedListsCountAndClear() {
        // Type 0 opens the wrong list, which starts with a count of 0.
        ActivityController<ErrorAndCollectActivity> list = Robolectric.buildActivity(ErrorAndCollectActivity.class,
                new Intent().putExtra("type", 0)).setup();
        assertEquals("0", text(list.get(), R.id.tvAllErrorNum));
        click(list.get(), R.id.tvExercise);
        DoExerciseActivity exercise = follow(list.get());
        option(page(exercise, 1), 1).performClick();              // B, the answer is A
        // The question is also collected, so it counts in both lists.
        click(exercise, R.id.tv_collect);
        click(exercise, R.id.head_back);

        // Resuming refreshes the counts: one question in the whole wrong list and one in today's.
        list.pause().resume();
        assertEquals("1", text(list.get(), R.id.tvAllErrorNum));
        assertEquals("1", text(list.get(), R.id.tvToDayErrorNum));
        // The collected list also shows 1; clearing it after the dialog's confirmation leaves 0.
        click(list.get(), R.id.tvCollect);
        assertEquals("1", text(list.get(), R.id.tvAllErrorNum));
        click(list.get(), R.id.ll_dele);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_right).performClick();
        assertEquals("0", text(list.get(), R.id.tvAllErrorNum));
        click(list.get(), R.id.tvError);                           // the wrong list is kept
        assertEquals("1", text(list.get(), R.id.tvAllErrorNum));
        click(list.get(), R.id.llAllError);
        Intent wrong = nextStarted(list.get());
        // Opening the whole wrong list starts an exercise of type 6.
        assertEquals(6, wrong.getIntExtra("type", 0));
    }

    @Test
    public void aNoteIsSavedWithTheQuestion() {
        DoExerciseActivity exercise = Robolectric.buildActivity(DoExerciseActivity.class,
                new Intent().putExtra("type", 3)).setup().get();
        page(exercise, 1).findViewById(R.id.tvAddNote).performClick();
        Activity editor = follow(exercise);
        ((EditText) editor.findViewById(R.id.et_note)).setText("ENIAC: 1946");
        click(editor, R.id.tv_save);
        // The saved note shows on the same page at once, before the screen is left.
        assertEquals("ENIAC: 1946", text(page(exercise, 1), R.id.tvNote));
        click(exercise, R.id.head_back);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // rb_5 switches to the tab holding the notebook count and the note entry.
        click(main, R.id.rb_5);
        assertEquals("1", text(main, R.id.fragment5_notebook_num));     // the count the list below holds
        click(main, R.id.fragment5_note);
        DoExerciseActivity notes = follow(main);
        View noted = page(notes, 1);
        assertEquals("ENIAC: 1946", text(noted, R.id.tvNote));

        noted.findViewById(R.id.tvAddNote).performClick();         // emptying the note drops it from the list
        editor = follow(notes);
        // The editor opens holding the note already saved.
        assertEquals("ENIAC: 1946", text(editor, R.id.et_note));
        ((EditText) editor.findViewById(R.id.et_note)).setText("");
        click(editor, R.id.tv_save);
        // An empty note is saved as none: the page shows the no_note text.
        assertEquals(editor.getString(R.string.no_note), text(noted, R.id.tvNote));
        click(main, R.id.fragment5_note);
        // With no noted question left, the notes list finishes as soon as it is opened.
        assertTrue(follow(main).isFinishing());

        // once a question has left the list, a note edited on the next one stays with that one
        exercise = Robolectric.buildActivity(DoExerciseActivity.class, new Intent().putExtra("type", 3)).setup().get();
        // Two noted questions; then the first leaves the notes list and the second's note is
        // changed there.
        writeNote(exercise, 1, "笔记1");
        writeNote(exercise, 2, "笔记2");
        click(main, R.id.fragment5_note);
        notes = follow(main);
        click(notes, R.id.rel_delete);
        writeNote(notes, 2, "位是最小单位");
        click(notes, R.id.tv_collect);                              // collecting writes the question back
        click(main, R.id.fragment5_note);
        // Reopened, the list's first page is the remaining question with the changed note.
        assertEquals("位是最小单位", text(page(follow(main), 1), R.id.tvNote));
    }

    @Test
    public void theVideoHelpStaysLockedWithoutTheCourse() {
        // A freshly registered account holds no course, which keeps the video help locked.
        registerAndLogIn();
        DoExerciseActivity exercise = Robolectric.buildActivity(DoExerciseActivity.class,
                new Intent().putExtra("type", 3)).setup().get();
        View question = page(exercise, 1);
        assertEquals(View.VISIBLE, question.findViewById(R.id.tvKwnolege).getVisibility());   // level 1 has knowledge images
        question.findViewById(R.id.tvKwnolege).performClick();
        grantInTheDialog(exercise);                                // asked for first; granting opens the preview
        waitForText(follow(exercise), "1/2");                      // the question's two knowledge images
        assertEquals(View.VISIBLE, question.findViewById(R.id.tvVideo).getVisibility());
        question.findViewById(R.id.tvVideo).performClick();
        ShadowLooper.idleMainLooper();
        // The video help raises a membership offer instead of starting a screen, as the next check
        // shows.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertTrue(texts(offer.getWindow().getDecorView()).contains("开通会员"));
        assertNull(shadowOf(exercise).getNextStartedActivity());

        question.findViewById(R.id.tvDownload).performClick();
        // The download help opens a screen whose entry appears once its reply arrives.
        Activity downloads = follow(exercise);
        waitForText(downloads, "qq学习群下载");

        // Storage permission is taken away again, so the chapter list has to ask for it too before
        // opening the same two-image preview.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity chapters = Robolectric.buildActivity(ProjectPracticeActivity.class).setup().get();
        // Chapter rows come from a reply, and topicRow() needs at least one group laid out.
        waitFor(() -> ((RecyclerView) chapters.findViewById(R.id.project_recycle)).getChildCount() > 0);
        topicRow(chapters).findViewById(R.id.tvKnowlege).performClick();    // the same help on the chapter list
        grantInTheDialog(chapters);
        waitForText(follow(chapters), "1/2");
    }

    /** Taps the request button of the permission dialog and grants what the screen then asks for. */
    private static void grantInTheDialog(Activity activity) {
        // The dialog may appear only after a wait, so this polls for a latest dialog that has the
        // right-hand button.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.text_right) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_right).performClick();
        // Under Robolectric, requestPermissions records the request and starts the system's
        // request intent but delivers no result, so the test grants the permissions and calls
        // onRequestPermissionsResult itself.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
    }

    @Test
    public void examSoftwareDownloadAndOutline() {
        // Both stored values are set before the screen is built; the checks below expect MS Office
        // and its office2016 download for this level.
        MmkvStore.putString("12", "level");
        MmkvStore.putString("12", "topicLevel");
        Activity software = Robolectric.buildActivity(SoftwareActivity.class).setup().get();
        assertEquals("MS Office", text(software, R.id.tvSoftwareSoftDown));
        click(software, R.id.btnSoftwareSoftDown);
        Activity download = follow(software);
        waitForText(download, "蓝奏云下载");
        RecyclerView rows = download.findViewById(R.id.download_recycle);
        // The second row's link is copied; the clipboard must then hold text ending in
        // office2016.html.
        rows.getChildAt(1).findViewById(R.id.item_copy).performClick();
        ClipboardManager clipboard = download.getSystemService(ClipboardManager.class);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("office2016.html"));

        // The outline opens in BaseWebActivity with a page link and the outline's title.
        click(software, R.id.btnSoftwareExamDagan);
        Intent outline = nextStarted(software);
        assertEquals(BaseWebActivity.class.getName(), outline.getComponent().getClassName());
        assertTrue(outline.getStringExtra("url").endsWith("link5.html"));
        assertEquals("二级 MS Office 考试大纲", outline.getStringExtra("title"));
    }

    @Test
    public void aFinishingPlanOpensItsMaterialFromTheExercise() {
        registerAndLogIn();
        // An order for product 14 is placed through the app's own API client; toBlocking().first()
        // waits for the reply, and getData() gives the order number.
        String orderNo = BaseRequest.getInstance(RuntimeEnvironment.getApplication()).getApiService(ApiUrls.baseUrl)
                .submitOrder(BaseRequest.toJson("{\"productId\":14}")).toBlocking().first().getData();
        backend().markOrderPaid(orderNo);                         // MS Office's finishing plan, status 20
        Robolectric.buildActivity(MainActivity.class).setup();    // the main screen reloads what the user holds
        // Polls until the plan shows as held; the arguments 9 and 1 are passed as they stand.
        waitFor(() -> AppUtils.hasCourse(9, 1));
        DoExerciseActivity exercise = Robolectric.buildActivity(DoExerciseActivity.class,
                new Intent().putExtra("type", 3)).setup().get();
        click(exercise, R.id.add_study_group);
        // Once the plan is held, add_study_group starts a screen of type 5.
        assertEquals(5, nextStarted(exercise).getIntExtra("type", 0));
    }

    // ---- the rules the jobs rest on ----

    @Test
    public void practiceResumesWhereTheUserLeftPerList() {
        // Moves to pager item 3 and leaves; the place is kept for this list.
        DoExerciseActivity first = Robolectric.buildActivity(DoExerciseActivity.class,
                new Intent().putExtra("type", 3)).setup().get();
        ((ViewPager) first.findViewById(R.id.index_viewpager)).setCurrentItem(3);
        ShadowLooper.idleMainLooper();
        click(first, R.id.head_back);

        DoExerciseActivity again = Robolectric.buildActivity(DoExerciseActivity.class,
                new Intent().putExtra("type", 3)).setup().get();
        // Reopening type 3 raises a resume dialog; item 3 is shown as question 4 because pager
        // items are 0-based.
        Dialog resume = ShadowDialog.getLatestDialog();
        assertTrue(texts(resume.getWindow().getDecorView()).contains("你上次做到第4道"));
        resume.findViewById(R.id.text_right).performClick();
        // Accepting returns the pager to item 3.
        assertEquals(3, ((ViewPager) again.findViewById(R.id.index_viewpager)).getCurrentItem());

        Robolectric.buildActivity(DoExerciseActivity.class,          // a chapter keeps its own place
                new Intent().putExtra("type", 8).putExtra("topicType", 101)).setup();
        // No new dialog was raised: the latest is still the earlier one, so the chapter, with no
        // place of its own, does not offer to resume.
        assertSame(resume, ShadowDialog.getLatestDialog());
    }

    @Test
    public void sharedPoolQuestionsCountTodayAndAreClearedWithTheLevel() {
        MmkvStore.putString("3", "level");                         // PS: its own questions plus the basics pool
        MmkvStore.putString("3", "topicLevel");
        ActivityController<ErrorAndCollectActivity> list = Robolectric.buildActivity(ErrorAndCollectActivity.class,
                new Intent().putExtra("type", 1)).setup();
        // Type 1 opens a list whose exercise holds this level's own questions followed by the pool
        // questions.
        click(list.get(), R.id.tvExercise);
        DoExerciseActivity exercise = follow(list.get());
        ((ViewPager) exercise.findViewById(R.id.index_viewpager)).setCurrentItem(15);  // the first pool question
        ShadowLooper.idleMainLooper();
        // Collecting the pool question files it in the list and in today's count.
        click(exercise, R.id.tv_collect);
        click(exercise, R.id.head_back);

        list.pause().resume();
        assertEquals("1", text(list.get(), R.id.tvAllErrorNum));
        assertEquals("1", text(list.get(), R.id.tvToDayErrorNum));
        // Clearing must drop the pool question too, from both counts.
        click(list.get(), R.id.ll_dele);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_right).performClick();
        assertEquals("0", text(list.get(), R.id.tvAllErrorNum));
        assertEquals("0", text(list.get(), R.id.tvToDayErrorNum));
    }

    @Test
    public void mockExamScoresExactChoicesAndFilesOnlyAnsweredWrongOnes() {
        MmkvStore.putString("4", "level");                         // nineteen single-choice questions, one multiple (ABD)
        MmkvStore.putString("4", "topicLevel");
        DoExerciseActivity exam = Robolectric.buildActivity(DoExerciseActivity.class,
                new Intent().putExtra("type", 2)).setup().get();
        // Counts the single-choice pages. The first single: singles++ compares 0, sets 1, wrong.
        // The second: compares 1, sets 2, then equals 2, right. Every later one sets 3 or more and
        // is left blank.
        int singles = 0;
        for (int i = 0; i < 20; i++) {
            ((ViewPager) exam.findViewById(R.id.index_viewpager)).setCurrentItem(i);
            ShadowLooper.idleMainLooper();
            View question = page(exam, i + 1);
            String answer = text(question, R.id.tvAnswer);
            if (answer.length() > 1) {                              // all of A, B, D: 2 points
                for (char letter : answer.toCharArray()) {
                    option(question, letter - 'A').performClick();
                }
                // A multiple choice is confirmed with tv_comfirm_answer after its letters are
                // picked.
                question.findViewById(R.id.tv_comfirm_answer).performClick();
            } else if (singles++ == 0) {                            // wrong
                option(question, (answer.charAt(0) - 'A' + 1) % 4).performClick();
            } else if (singles == 2) {                              // right: 5 points; the rest left blank
                option(question, answer.charAt(0) - 'A').performClick();
            }
            ShadowLooper.idleMainLooper();
        }
        click(exam, R.id.tv_join);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Three of 20 pages answered leaves 17 unanswered.
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("你还有17题没做"));
        confirm.findViewById(R.id.text_right).performClick();
        // The score 7 is 5 for the right single plus 2 for the multiple choice; the wrong and
        // blank pages add nothing.
        assertEquals("7", text(follow(exam), R.id.tv_num));
        // Only the page answered wrong is filed with isError 1; the blank pages are not.
        assertEquals(1, AppApplication.getDaoSession().getTopicExamDao().queryBuilder()
                .where(TopicExamDao.Properties.IsError.eq(1)).list().size());
    }

    /** A fresh account, without any course, logged in. */
    private static void registerAndLogIn() {
        // Microseconds modulo 10^8, zero-padded to 8 digits after 139: 1234567890123 µs gives
        // 13967890123, and 42 gives 13900000042.
        String phone = String.format("139%08d", System.nanoTime() / 1000 % 100000000);
        Activity reg = Robolectric.buildActivity(RegActivity.class).setup().get();
        ((EditText) reg.findViewById(R.id.editText_reg_tel)).setText(phone);
        ((EditText) reg.findViewById(R.id.editText_reg_password)).setText("123456");
        ((EditText) reg.findViewById(R.id.editText_reg_habit)).setText("跑步");
        click(reg, R.id.tvCode);
        // The code request goes through the backend, so the test polls the stub until it holds the
        // code for this phone and reads it from there.
        waitFor(() -> backend().captchaCode("register", phone) != null);
        ((EditText) reg.findViewById(R.id.et_reg)).setText(backend().captchaCode("register", phone));
        click(reg, R.id.button_reg_confirm);
        // A successful registration finishes the screen.
        waitFor(reg::isFinishing);
        nextStarted(logIn(phone, "123456"));                       // logged in: the main screen is started
    }

    /** The screen the activity started, with its controller (to bring the caller back later). */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> open(Activity from) {
        // Like follow(), but returns the controller, so the test can drive the opened screen's
        // lifecycle later, such as pause().resume() to refresh it.
        try {
            Intent intent = nextStarted(from);
            ActivityController<T> next = Robolectric.buildActivity(
                    (Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            ShadowLooper.idleMainLooper();
            return next;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The first topic row of the first (open) chapter group. */
    private static View topicRow(Activity chapters) {
        RecyclerView groups = chapters.findViewById(R.id.project_recycle);
        // getChildAt counts visible rows, so the first group must be laid out and open for its
        // inner list to have a first row.
        return ((RecyclerView) groups.getChildAt(0).findViewById(R.id.item_recycle)).getChildAt(0);
    }

    private static TextView option(View page, int index) {
        // Options are read by visible index, relying on the tall screen to lay all of them out.
        RecyclerView list = page.findViewById(R.id.recycle);
        return list.getChildAt(index).findViewById(R.id.tv_title);
    }

    private static String text(Activity activity, int id) {
        // Searches from the window's decor view.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int color(int id) {
        // Resolved through the application context, for comparing with getCurrentTextColor().
        return RuntimeEnvironment.getApplication().getColor(id);
    }
}
