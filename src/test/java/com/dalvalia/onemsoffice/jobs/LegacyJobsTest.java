/*
 * Drives older screens end to end under Robolectric against the stub backend started before each
 * test: a race exam graded and stored, notes kept on the right question, past-exam videos, paid
 * and free course screens, the community feed and the exam-set activation screen. Each test builds
 * activities directly or follows the intents earlier screens start, using JobSupport to wait for
 * replies and to read the text shown. Results are checked on screen, in intent extras and in the
 * app's DAO session. The private helpers find a question page's fragment by its position argument,
 * locate community tab lists and rows, and read a TextView's text.
 */
package com.dalvalia.onemsoffice.jobs;

import static com.dalvalia.onemsoffice.jobs.JobSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.MainActivity;
import com.dalvalia.onemsoffice.activity.RandomSelectAct;
import com.dalvalia.onemsoffice.activity.VideoCourseActivity;
import com.dalvalia.onemsoffice.activity.VideoIntensiveActivity;
import com.dalvalia.onemsoffice.activity.ZjlxListActivity;
import com.dalvalia.onemsoffice.activity.course.CourseTotalActivity;
import com.dalvalia.onemsoffice.activity.course.PayCourseActivity;
import com.dalvalia.onemsoffice.activity.main1.ResultActivity;
import com.dalvalia.onemsoffice.activity.main2.MoreListActivity;
import com.dalvalia.onemsoffice.activity.main2.PublicVideoActivity;
import com.dalvalia.onemsoffice.activity.news.BrushQuestionsActivity;
import com.dalvalia.onemsoffice.activity.news.ReceiveActivity;
import com.dalvalia.onemsoffice.activity.news.SystemClassActivity;
import com.dalvalia.onemsoffice.base.AppApplication;
import com.dalvalia.onemsoffice.fragment.main.MainFragment3;
import com.dalvalia.onemsoffice.greendao.OneLevelExamDao;
import com.dalvalia.onemsoffice.mode.Exam;
import com.dalvalia.onemsoffice.utils.MmkvStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The older screens kept in the build — exam on the ONE_LEVEL_EXAM bank, past-exam videos, courses, community. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class LegacyJobsTest {

    /**
     * Runs before each test, so every test talks to a started stub backend; the returned server is
     * not kept here.
     */
    @Before
    public void setUp() {
        backend();
    }

    @Test
    public void raceExamIsGradedSavedAndScored() {
        // Type 2 opens the race exam; setup() runs create, start and resume, so the question pages
        // exist before answer() looks for their fragments.
        RandomSelectAct exam = Robolectric.buildActivity(RandomSelectAct.class,
                new Intent().putExtra("type", 2)).setup().get();
        // Page 1 is answered right and page 2 wrong; each call returns that page's Exam, so the
        // bank rows can be checked by id afterwards.
        Exam first = answer(exam, 1, true);
        ((ViewPager) exam.findViewById(R.id.index_viewpager)).setCurrentItem(1);
        // Idling lets the pager settle on the second page before its option is tapped.
        ShadowLooper.idleMainLooper();
        Exam second = answer(exam, 2, false);
        click(exam, R.id.tv_join);
        // The right-hand button of the latest dialog confirms the submission, so no other dialog
        // may open between tv_join and here.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_right).performClick();   // "是"
        Intent result = nextStarted(exam);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        // One right and one wrong answer are expected to give 5, both in the extra handed to the
        // result screen and in the first stored exam record.
        assertEquals(5, result.getIntExtra("score", -1));
        assertEquals(5, AppApplication.getDaoSession().getExamRecordDao().loadAll().get(0).getFraction());
        OneLevelExamDao bank = AppApplication.getDaoSession().getOneLevelExamDao();
        // isError is 0 for the question answered right and 1 for the one answered wrong, read back
        // by the ids answer() returned.
        assertEquals(0, bank.load(first.getId()).getIsError());
        assertEquals(1, bank.load(second.getId()).getIsError());
    }

    @Test
    public void aNoteStaysWithItsQuestionAfterAnotherLeavesTheNotes() {
        // Type 3 is the screen the notes are written from and type 4 the notes list; the two notes
        // go on pages 1 and 2.
        RandomSelectAct order = Robolectric.buildActivity(RandomSelectAct.class, new Intent().putExtra("type", 3)).setup().get();
        writeNote(order, 1, "笔记1");
        writeNote(order, 2, "笔记2");
        RandomSelectAct notes = Robolectric.buildActivity(RandomSelectAct.class, new Intent().putExtra("type", 4)).setup().get();
        // Removes the question on the current page, page 1 with its note 笔记1, from the notes list
        // before page 2's note is changed.
        click(notes, R.id.tv_delete);
        writeNote(notes, 2, "位是最小单位");
        click(notes, R.id.tv_collect);                               // collecting writes the question back
        // A fresh notes list must then start with the second question and the new note, so the
        // edit did not land on the removed question.
        RandomSelectAct again = Robolectric.buildActivity(RandomSelectAct.class, new Intent().putExtra("type", 4)).setup().get();
        assertEquals("位是最小单位", ((TextView) page(again, 1).findViewById(R.id.tvNote)).getText().toString());
    }

    @Test
    public void pastExamVideosListAndDetail() {
        // Built before logIn(), so the first video's description loads without an account.
        VideoCourseActivity course = Robolectric.buildActivity(VideoCourseActivity.class).setup().get();
        waitFor(() -> text(course, R.id.tv_desc).equals("第1套真题 选择题讲解"));

        logIn();
        ZjlxListActivity list = Robolectric.buildActivity(ZjlxListActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        RecyclerView papers = list.findViewById(R.id.recy_zjlx_list);
        // The list is filled from a backend reply, hence the wait for both rows.
        waitFor(() -> papers.getChildCount() == 2);
        // texts() joins shown texts with newlines in tree order, so this checks the two lines
        // appear one right after the other.
        assertTrue(texts(papers).contains("历年真题(2)\nwindows基本操作"));
        // getChildAt(1) is the second visible row; its detail is expected to describe the second
        // set.
        papers.getChildAt(1).performClick();
        Activity detail = follow(list);
        waitFor(() -> text(detail, R.id.tv_title_detail).equals("第2套真题 选择题讲解"));
    }

    @Test
    public void browseCoursesAndLessons() {
        logIn();
        PayCourseActivity paid = Robolectric.buildActivity(PayCourseActivity.class).setup().get();
        waitForText(paid, "计算机一级 WPS 直播全程班");
        RecyclerView rows = paid.findViewById(R.id.recycle_content);
        // The first row's click is expected to start the course page with menuType 13; only the
        // intent is checked, the page is not built.
        rows.getChildAt(0).performClick();
        Intent detail = nextStarted(paid);
        assertEquals(CourseTotalActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(13, detail.getIntExtra("menuType", 0));

        PublicVideoActivity videos = Robolectric.buildActivity(PublicVideoActivity.class).setup().get();
        waitForText(videos, "计算机一级 MS Office 直播全程班");
        ((RecyclerView) videos.findViewById(R.id.video_recycle)).getChildAt(0).performClick();
        Activity lessons = follow(videos);
        // go_pay raises a dialog whose right-hand button starts the full-course page, followed
        // here to check its text.
        click(lessons, R.id.go_pay);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_right).performClick();   // "全程班"
        waitForText(follow(lessons), "计算机一级全程班");

        VideoIntensiveActivity basics = Robolectric.buildActivity(VideoIntensiveActivity.class).setup().get();
        // tap() sends a down and up pair at the title's centre, so whichever view takes touches
        // there must start the player with the lesson's title.
        tap(((RecyclerView) basics.findViewById(R.id.recyview)).getChildAt(0).findViewById(R.id.tv_title));
        assertEquals("电脑常用的快捷键", nextStarted(basics).getStringExtra("title"));

        SystemClassActivity system = Robolectric.buildActivity(SystemClassActivity.class).setup().get();
        waitForText(system, "【回放】WPS 文字排版");
        waitForText(system, "【未开始】WPS 表格函数");

        BrushQuestionsActivity brush = Robolectric.buildActivity(BrushQuestionsActivity.class).setup().get();
        click(brush, R.id.ivStudyVideo);
        Activity choice = follow(brush);
        waitForText(choice, "进制转换");

        MoreListActivity more = Robolectric.buildActivity(MoreListActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        waitForText(more, "一级 Office 备考攻略");
        ((RecyclerView) more.findViewById(R.id.recycle_list)).getChildAt(0).performClick();
        Intent play = nextStarted(more);
        assertTrue(play.getStringExtra("url").contains("/page/article"));
        // After the article is opened the row is expected to show the count 1人学习.
        waitForText(more, "1人学习");
    }

    @Test
    public void communityListAndPost() {
        // The second seeded account is used, and the login flag is awaited by hand as logIn() does
        // for the first.
        logIn("13800000002", "123456");
        waitFor(() -> MmkvStore.getBoolean("loginState", false));
        // A bare FragmentActivity hosts MainFragment3: the theme and a container with a generated
        // id are set first, and commitNow() adds the fragment at once so its views exist for the
        // wait below.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        FrameLayout box = new FrameLayout(host);
        box.setId(View.generateViewId());
        host.setContentView(box);
        host.getSupportFragmentManager().beginTransaction().add(box.getId(), new MainFragment3()).commitNow();
        waitForText(host, "今天 Excel 模拟考了 92 分，函数题全对！");

        // a like on the detail page shows on the row it was opened from, and on no other tab's row
        RecyclerView all = communityTab(host, 0), questions = communityTab(host, 1);
        // Scans the first tab row by row until the post is found; the same position on the second
        // tab then serves as the control row.
        int p = 0;
        while (!texts(rowAt(all, p)).contains("今天 Excel 模拟考了 92 分")) {
            p++;
        }
        View row = rowAt(all, p);
        // The like count is kept as text, so the wait below ends as soon as that text changes.
        String likes = ((TextView) row.findViewById(R.id.item_fabulous)).getText().toString();
        String other = texts(rowAt(questions, p));
        row.findViewById(R.id.item_liner).performClick();
        click(follow(host), R.id.item_fabulous);
        waitFor(() -> !likes.equals(((TextView) row.findViewById(R.id.item_fabulous)).getText().toString()));
        // The row at the same position on the questions tab must be unchanged by the like.
        assertEquals(other, texts(rowAt(questions, p)));
        rowAt(all, 0);

        click(host, R.id.in_dynamic);
        Activity write = follow(host);
        // The nanoTime suffix keeps the text unique, so the wait cannot match a post from an
        // earlier run.
        String post = "备考第七天，PPT 动画题全对 " + System.nanoTime();
        ((EditText) write.findViewById(R.id.edit_dynamic)).setText(post);
        tap(write.findViewById(R.id.published));
        // Publishing finishes the editor; only then is the feed checked for the new post.
        waitFor(write::isFinishing);
        waitForText(host, post);
    }

    @Test
    public void examSetsRefuseEveryActivationCode() {
        // customer becoming 3 marks that the settings reply has been stored; the activation screen
        // is opened only after that.
        Robolectric.buildActivity(MainActivity.class).setup();       // the start loads the settings
        waitFor(() -> "3".equals(MmkvStore.getString("customer", "")));
        Activity sets = Robolectric.buildActivity(ReceiveActivity.class).setup().get();
        ((EditText) sets.findViewById(R.id.edReceiveType3)).setText("1");
        click(sets, R.id.tvReceiveType3Btn);
        assertEquals(sets.getString(R.string.error_ed_code), ShadowToast.getTextOfLatestToast());

        // behind the code: a wrong answer in an exam set is kept as a mistake when the page's back is tapped
        RandomSelectAct set = Robolectric.buildActivity(RandomSelectAct.class,
                new Intent().putExtra("type", 9).putExtra("receiveNum", 1)).setup().get();
        // Type 9 with receiveNum 1 opens exam set 1; its first page is answered wrong, and the
        // back button must store isError 1 for that question.
        Exam wrong = answer(set, 1, false);
        click(set, R.id.back);
        assertEquals(1, AppApplication.getDaoSession().getOneLevelExamDao().load(wrong.getId()).getIsError());
    }

    /** Taps an option on the question page at the 1-based position: the right one, or a wrong one. */
    private static Exam answer(FragmentActivity exam, int position, boolean right) {
        for (Fragment f : exam.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("position") == position) {
                Exam e = (Exam) f.getArguments().getSerializable("exam");
                // The answer's first letter gives the option index: answer C gives 2. The wrong
                // pick is the next option, wrapping after the fourth: C picks 3, D picks 0.
                int correct = e.getAnswer().charAt(0) - 'A';
                RecyclerView options = f.getView().findViewById(R.id.recyview);
                // getChildAt counts visible rows, so the tall screen set in @Config has to keep
                // all four options laid out.
                options.getChildAt(right ? correct : (correct + 1) % 4).findViewById(R.id.tv_title).performClick();
                ShadowLooper.idleMainLooper();
                return e;
            }
        }
        throw new AssertionError("no page " + position);
    }

    /** The post list on the community page's tab at the index. */
    private static RecyclerView communityTab(Activity host, int index) {
        // The pager's first child is taken as a RecyclerView whose holders are the tab pages; the
        // holder at the tab index must already be laid out.
        RecyclerView pages = (RecyclerView) ((ViewGroup) host.findViewById(R.id.community_view_pager)).getChildAt(0);
        return pages.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.recycleView);
    }

    /** The row at the adapter position, scrolled into the list. */
    private static View rowAt(RecyclerView list, int position) {
        // Scrolling and then idling so that layout runs makes the holder for the position exist;
        // rows off the screen have none.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }
}
