/*
 * Runs the hub screen for sequential practice. It counts the stored questions for the user's
 * level, shows how many are undone, wrong and collected along with a progress percentage, and
 * routes taps to the practice, exam, course and collection screens. refreshCounts runs on every
 * onResume, so the counts reflect changes made in the screens this one opens. All counts come from
 * TopicExamDao, queried by getTopicLevel(), with extra level-12 or level-0 title-type ranges added
 * for some levels. The undone count shown on screen also decides whether the not-done practice
 * button opens anything.
 */
package com.dalvalia.onemsoffice.activity.main1;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.news.ComputerQuestionActivity;
import com.dalvalia.onemsoffice.activity.course.CourseTotalActivity;
import com.dalvalia.onemsoffice.base.AppApplication;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.dialog.LoginDialog;
import com.dalvalia.onemsoffice.dialog.SkiillCustomDialog;
import com.dalvalia.onemsoffice.greendao.TopicExamDao;
import com.dalvalia.onemsoffice.model.topic.TopicExam;
import com.dalvalia.onemsoffice.utils.AppUtils;

import java.util.List;

public class OrderPracticeActivity extends BaseActivity {

    @BindView(R.id.order_practice_progress)
    TextView orderPracticeProgress;
    @BindView(R.id.not_do_num)
    TextView notDoNum;
    @BindView(R.id.error_num)
    TextView errorNum;
    @BindView(R.id.collect_num)
    TextView collectNum;
    @BindView(R.id.tv_jingxuankaoti)
    TextView tvJingxuankaoti;
    @BindView(R.id.order_practice_video)
    TextView orderPracticeVideo;
    @BindView(R.id.zt_do_practice)
    TextView mZtDoPractice;

    /**
     * Taken from the application's DaoSession in onCreate; refreshCounts depends on it, which
     * holds because Android calls onResume after onCreate.
     */
    private TopicExamDao topicExamDao;

    /**
     * Both dialogs are dismissed and cleared in onDestroy; skillDialog is only created on demand
     * in onPracticeClicked, so it may still be null by then.
     */
    private LoginDialog loginDialog;
    private SkiillCustomDialog skillDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        setContentView(R.layout.activity_order_practice);
        ButterKnife.bind(this);
        topicExamDao = AppApplication.getDaoSession().getTopicExamDao();
        loginDialog = new LoginDialog(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        refreshCounts();
    }

    private void refreshCounts() {
        // Levels 5, 7 and 18 hide both the video entry and the selected-questions label, and all
        // other levels show them; visibility is set again on each resume.
        if (getLevel().equals("5") || getLevel().equals("7") || getLevel().equals("18")) {
            orderPracticeVideo.setVisibility(View.GONE);
            tvJingxuankaoti.setVisibility(View.GONE);
        } else {
            orderPracticeVideo.setVisibility(View.VISIBLE);
            tvJingxuankaoti.setVisibility(View.VISIBLE);
        }
        // Keep this level set equal to the one in the tv_jingxuankaoti click handler. That handler
        // opens ComputerQuestionActivity for exactly the levels that get this label.
        if (getLevel().equals("4") || getLevel().equals("3") || getLevel().equals("6") || getLevel().equals("14")) {
            tvJingxuankaoti.setText("电脑练题");
        } else {
            tvJingxuankaoti.setText("考前秘卷");
        }
        //总题目数
        List<TopicExam> totalList = topicExamDao.queryBuilder()
                .where(TopicExamDao.Properties.Level.eq(getTopicLevel()))
                .list();

        // The same mixed test, getLevel() for 6 and 8 but getTopicLevel() for 5 and 7, is repeated
        // for the total, undone, error and collect lists. All four copies must change together, or
        // the counts stop matching each other.
        if (getLevel().equals("6") || getLevel().equals("8") || getTopicLevel().equals("5") || getTopicLevel().equals("7")) {
            // greenDAO between is inclusive at both ends, so these queries add level-12 questions
            // with title types 140 to 166 (27 types) and 5000 to 5005 (6 types).
            totalList.addAll(topicExamDao.queryBuilder().where(TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(140, 166)).list());
            totalList.addAll(topicExamDao.queryBuilder().where(TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(5000, 5005)).list());
        } else if (getLevel().equals("3")) {
            // Level 3 instead adds level-0 questions with title types 100 to 137 inclusive.
            totalList.addAll(topicExamDao.queryBuilder().where(TopicExamDao.Properties.Level.eq(0), TopicExamDao.Properties.Title_type.between(100, 137)).list());
        }

        //未做题数
        List<TopicExam> unDoList = topicExamDao.queryBuilder()
                .where(TopicExamDao.Properties.PracticeTimes.eq(0), TopicExamDao.Properties.Level.eq(getTopicLevel()))
                .list();

        if (getLevel().equals("6") || getLevel().equals("8") || getTopicLevel().equals("5") || getTopicLevel().equals("7")) {
            unDoList.addAll(topicExamDao.queryBuilder().where(TopicExamDao.Properties.PracticeTimes.eq(0), TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(140, 166)).list());
            unDoList.addAll(topicExamDao.queryBuilder().where(TopicExamDao.Properties.PracticeTimes.eq(0), TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(5000, 5005)).list());
        } else if (getLevel().equals("3")) {
            unDoList.addAll(topicExamDao.queryBuilder()
                    .where(TopicExamDao.Properties.PracticeTimes.eq(0), TopicExamDao.Properties.Level.eq(0), TopicExamDao.Properties.Title_type.between(100, 137))
                    .list());
        }

        // Undone means PracticeTimes is 0, and each undone query adds a PracticeTimes filter to
        // the matching total query, so this count never exceeds the total.
        notDoNum.setText(String.valueOf(unDoList.size()));

        //练习进度
        if (totalList.size() > 0) {
            // The size check above avoids dividing by zero, and with no questions the progress
            // text keeps its previous value. Example: 200 total and 50 undone gives (200 - 50) *
            // 100.0 / 200 = 75.0, which AppUtils.formatPercent formats for the
            // order_practice_progress string.
            double percent = (totalList.size() - unDoList.size()) * 100.0 / totalList.size();
            orderPracticeProgress.setText(getResources().getString(R.string.order_practice_progress, AppUtils.formatPercent(percent)));
        }
        //错题库
        List<TopicExam> errorList = topicExamDao.queryBuilder()
                .where(TopicExamDao.Properties.IsError.eq(1), TopicExamDao.Properties.Level.eq(getTopicLevel()))
                .list();

        if (getLevel().equals("6") || getLevel().equals("8") || getTopicLevel().equals("5") || getTopicLevel().equals("7")) {
            errorList.addAll(topicExamDao.queryBuilder().where(TopicExamDao.Properties.IsError.eq(1), TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(140, 166)).list());
            errorList.addAll(topicExamDao.queryBuilder().where(TopicExamDao.Properties.IsError.eq(1), TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(5000, 5005)).list());
        } else if (getLevel().equals("3")) {
            errorList.addAll(topicExamDao.queryBuilder()
                    .where(TopicExamDao.Properties.IsError.eq(1), TopicExamDao.Properties.Level.eq(0), TopicExamDao.Properties.Title_type.between(100, 137))
                    .list());
        }

        // Wrong questions are those with IsError equal to 1, gathered with the same extra ranges
        // as the total.
        errorNum.setText(String.valueOf(errorList.size()));
        //收藏夹
        List<TopicExam> collectList = topicExamDao.queryBuilder()
                .where(TopicExamDao.Properties.IsCollect.eq(1), TopicExamDao.Properties.Level.eq(getTopicLevel()))
                .list();

        if (getLevel().equals("6") || getLevel().equals("8") || getTopicLevel().equals("5") || getTopicLevel().equals("7")) {
            collectList.addAll(topicExamDao.queryBuilder().where(TopicExamDao.Properties.IsCollect.eq(1), TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(140, 166)).list());
            collectList.addAll(topicExamDao.queryBuilder().where(TopicExamDao.Properties.IsCollect.eq(1), TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(5000, 5005)).list());
        } else if (getLevel().equals("3")) {
            collectList.addAll(topicExamDao.queryBuilder()
                    .where(TopicExamDao.Properties.IsCollect.eq(1), TopicExamDao.Properties.Level.eq(0), TopicExamDao.Properties.Title_type.between(100, 137))
                    .list());
        }
        // Collected questions are those with IsCollect equal to 1, again with the same extra
        // ranges.
        collectNum.setText(String.valueOf(collectList.size()));
    }

    @OnClick({R.id.back,R.id.tv_moni,R.id.zt_do_practice, R.id.ll_collect, R.id.ll_error, R.id.ll_no_pratise, R.id.tv_shouchang, R.id.tv_cuoti, R.id.not_do_practice,
            R.id.order_practice_continue, R.id.order_practice_video, R.id.tv_jingxuankaoti})
    public void onViewClicked(View view) {
        // A fresh bundle is built per click and filled only by the branch taken. The list branches
        // differ in the type integer they put in it: 1 for collected, 0 for wrong, 10 for undone
        // and 3 for continue.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.back:
                removeFromActivityStack();
                break;
            case R.id.tv_moni:
                //模拟考试
                startActivityWithAnim(SimulationTestActivity.class);
                break;
            case R.id.zt_do_practice:
                //项目实操
                startActivityWithAnim(ProjectPracticeActivity.class);
                break;
            case R.id.ll_collect:
            case R.id.tv_shouchang:
                //收藏
                bundle.putInt("type", 1);
                startActivityWithBundle(ErrorAndCollectActivity.class, bundle);
                break;
            case R.id.ll_error:
            case R.id.tv_cuoti:
                //错题
                bundle.putInt("type", 0);
                startActivityWithBundle(ErrorAndCollectActivity.class, bundle);
                break;
            case R.id.ll_no_pratise:
            case R.id.not_do_practice:
                // This check reads the label written by refreshCounts instead of querying again,
                // so it uses the count from the last resume; a zero count shows a toast and opens
                // nothing.
                if (notDoNum.getText().toString().equals("0")) {
                    showToast("暂无未作练习");
                    return;
                }
                bundle.putInt("type", 10);
                startActivityWithBundle(DoExerciseActivity.class, bundle);
                break;
            case R.id.order_practice_continue:
                bundle.putInt("type", 3);
                startActivityWithBundle(DoExerciseActivity.class, bundle);
                break;
            case R.id.order_practice_video:
                // Integer.valueOf throws NumberFormatException if getApplyType2() or
                // getLevelCode() is not a decimal number; both values are sent alongside type 2
                // and menuType 1.
                bundle.putInt("applyType", Integer.valueOf(getApplyType2()));
                bundle.putInt("softwareType", Integer.valueOf(getLevelCode()));
                bundle.putInt("type", 2);
                bundle.putInt("menuType", 1);
                startActivityWithBundle(CourseTotalActivity.class, bundle);
                break;
            case R.id.tv_jingxuankaoti:
                // Levels outside this set go through onPracticeClicked, which requires a login.
                if (getLevel().equals("4") || getLevel().equals("3") || getLevel().equals("6") || getLevel().equals("14")) {//跳到电脑练题界面
                    startActivityWithAnim(ComputerQuestionActivity.class);
                } else {
                    onPracticeClicked();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Logged-out users get the login dialog. Logged-in users whose getLevelCode() passes
     * AppUtils.isSpecialSoftware open DoExerciseActivity with type 12. Other users see a purchase
     * dialog whose confirm button opens CourseTotalActivity with type 7 and menuType 6.
     */
    private void onPracticeClicked() {
        if (isLoggedIn()) {
            if (AppUtils.isSpecialSoftware(getLevelCode())) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 12);
                startActivityWithBundle(DoExerciseActivity.class, bundle);
            } else {
                // A new dialog is created on every tap and replaces the field, so onDestroy only
                // dismisses the most recent one.
                skillDialog = new SkiillCustomDialog(this, "精选考题", "该题库为指定课程专属题库，需购买刷题班才能使用！", "取消", "去购买");
                skillDialog.setOnConfirmListener(() -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 7);
                    bundle.putInt("menuType", 6);
                    bundle.putInt("softwareType", Integer.parseInt(getLevelCode()));
                    bundle.putInt("applyType", Integer.parseInt(getApplyType2()));
                    startActivityWithBundle(CourseTotalActivity.class, bundle);
                });
                skillDialog.show();
            }
        } else {
            //请先登录
            AppUtils.showLoginDialog(loginDialog, this);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing both dialogs here and dropping the references ties their lifetime to this
        // activity.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog = null;
        }
        if (skillDialog != null) {
            skillDialog.dismiss();
            skillDialog = null;
        }
    }
}
