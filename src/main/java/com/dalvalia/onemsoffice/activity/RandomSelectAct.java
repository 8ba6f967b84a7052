/*
 * Runs a question-practice screen: the launch extras pick a mode, and loadExams queries
 * OneLevelExam rows through greenDAO for it (random 50, random 20, all, noted, one Num value,
 * flagged wrong, collected, one Title_type, or never practised). Each row is wrapped in an Exam
 * with its parsed options and shown as one DoExerciseFragment in a ViewPager. Pages report
 * answers, notes and selections back over EventBus, and the handlers write the current question
 * back to the database and update the live right/wrong tallies. examList and fragments stay
 * index-aligned while exams keeps every loaded row, so pageIndex maps a page's 1-based "position"
 * argument to its current index. In mode 2 a 900-second countdown or the submit button grades the
 * first chosen option of each question, stores an ExamRecord, posts the score and opens
 * ResultActivity.
 */
package com.dalvalia.onemsoffice.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.adapter.CourseTabAdapter;
import com.dalvalia.onemsoffice.base.AppApplication;
import com.dalvalia.onemsoffice.base.BaseActivity;
import api2.ApiUrls;
import com.dalvalia.onemsoffice.util.DateUtils;
import com.dalvalia.onemsoffice.util.DialogUtils;
import com.dalvalia.onemsoffice.utils.JsonUtils;
import com.dalvalia.onemsoffice.util.LoginInterceptor;
import com.dalvalia.onemsoffice.util.UserUtils;
import com.dalvalia.onemsoffice.activity.main1.ResultActivity;
import com.dalvalia.onemsoffice.activity.main4.AddQQGroupActivity;
import com.dalvalia.onemsoffice.fragment.DoExerciseFragment;
import com.dalvalia.onemsoffice.greendao.DaoSession;
import com.dalvalia.onemsoffice.greendao.LastPositionDao;
import com.dalvalia.onemsoffice.greendao.OneLevelExamDao;
import com.dalvalia.onemsoffice.model.eventbus.EventOptions;
import com.dalvalia.onemsoffice.mode.Exam;
import com.dalvalia.onemsoffice.model.topic.ExamRecord;
import com.dalvalia.onemsoffice.model.topic.LastPosition;
import com.dalvalia.onemsoffice.model.login.LoginSuccessInfo;
import com.dalvalia.onemsoffice.model.eventbus.NextTopic;
import com.dalvalia.onemsoffice.model.eventbus.NoteInfo;
import com.dalvalia.onemsoffice.mode.OneLevelExam;
import com.dalvalia.onemsoffice.model.pay.PaySuccess;
import com.dalvalia.onemsoffice.model.main1.Product;
import com.dalvalia.onemsoffice.model.eventbus.SelectMode;
import com.dalvalia.onemsoffice.model.topic.SelectionInfo;
import com.dalvalia.onemsoffice.model.eventbus.UpdateVipInfo;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.view.ActionPopup;
import com.dalvalia.onemsoffice.dialog.CustomDialog;
import com.dalvalia.onemsoffice.dialog.LoginDialog;
import com.dalvalia.onemsoffice.dialog.PayDialog;
import com.dalvalia.onemsoffice.dialog.ShowCommentsDialog;
import com.dalvalia.onemsoffice.dialog.TabPopWind;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;
import org.json.JSONObject;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 随机选择
 *
 * 考试页面
 *
 */

public class RandomSelectAct extends BaseActivity {
    @BindView(R.id.rl_mode)
    LinearLayout rlMode;
    @BindView(R.id.tv_join)
    TextView tvJoin;//交卷
    @BindView(R.id.noitemview)
    LinearLayout mLlNoData;//空视图父控件
    @BindView(R.id.noitem_text)
    TextView mTvNoData;
    @BindView(R.id.index_viewpager)
    ViewPager mIndexViewpager;//题目排列的ViewPage
    @BindView(R.id.tv_collect)
    TextView mTvCollect;//收藏
    @BindView(R.id.activity_selection_action)
    RelativeLayout parent;
    @BindView(R.id.tv_pos)
    TextView mTvPos;//记录题目位置
    @BindView(R.id.tv_error)
    TextView tvError;//错题数
    @BindView(R.id.tv_right)
    TextView tvRight;//正确数
    /**
     * 错题模式
     */
    @BindView(R.id.rlDelete)
    RelativeLayout rlDelete;
    @BindView(R.id.tv_delete)//删除笔记
            TextView tvDelete;
    /**
     * 竞速模式
     */
    @BindView(R.id.tv_count_time)
    TextView tvCounttime;//闯关计时器
    /**
     * 随机模式
     */
    @BindView(R.id.tv_study_mode)
    TextView tvStudyMode;//学习模式
    @BindView(R.id.tv_anwer_mode)
    TextView tvAnwerMode;//答题模式

    private LoginDialog loginDialog;
    private CustomDialog continueDialog;
    private CustomDialog confirmDialog;
    private ShowCommentsDialog commentsDialog;//添加评论
    PayDialog payDialog;
    /**
     * One DoExerciseFragment per entry of examList, in the same order; every removal from examList
     * removes the same index here, so both lists stay aligned.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Every row loaded by loadExams; nothing is removed from it when a page is deleted, so its
     * indexes follow the original 1-based page positions rather than the current pager.
     */
    private List<OneLevelExam> exams = new ArrayList<>();
    /**
     * Working copies of the loaded rows with their parsed options and the user's selections; the
     * pager, grading and every write-back to the database read from this list.
     */
    private List<Exam> examList = new ArrayList<>();
    public OneLevelExamDao examDao;
    private LastPositionDao lastPositionDao;

    private int mode;//1:随机，2：竞速，3：顺序，4：笔记，5：章节，6：错题，7：收藏，8:题型
    private int level = 1;//当前级别
    /**
     * Row count for mode 1's random query; mode 2 uses a fixed 20 instead.
     */
    private int questionLimit = 50;
    /**
     * Set from the "pos" extra in modes 5 and 8, otherwise 0; mode 5 queries Num equal to index +
     * 1, and it is part of the key under which the resume position is stored.
     */
    private int index = 0;
    /**
     * Page index last reported by onPageSelected; it starts at 0 so the first page is used before
     * any swipe. Note deletion, collecting, NextTopic write-backs and the saved resume position
     * all act on this page.
     */
    private int currentPosition = 0;
    /**
     * Decremented once per timer tick; the time used that is stored and reported is 900 minus this
     * value, e.g. 300 left gives 600 seconds.
     */
    int remainingSeconds = 900; // 每个人固定时长  900秒
    private CourseTabAdapter pagerAdapter = null;
    /**
     * When true in modes 6 and 7, only rows whose error or collect date equals today's yyyy-MM-dd
     * string are loaded.
     */
    private boolean isToday = false;
    /**
     * Title_type value matched in mode 8; in that mode it also takes the place of the mode as the
     * Type column of the saved resume position.
     */
    private int topicType = 0;
    /**
     * Num value matched in mode 9.
     */
    private int receiveNum = 0;

    /**
     * 考试倒计时
     */
    @SuppressLint("HandlerLeak")
    private Handler timerHandler = new Handler() {
        // Each tick decrements first and re-posts itself one second later while time remains, so
        // the first value shown is 899 (14分59秒). When the count reaches 0 no message is re-posted
        // and the answers are graded. Only initData starts the chain, in mode 2; onDestroy removes
        // pending ticks.
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            remainingSeconds--;

            // 更新 UI
            if (remainingSeconds > 0) {
                tvCounttime.setText(formatTime(remainingSeconds));
                // 每 1 秒检查一次
                timerHandler.sendMessageDelayed(new Message(), 1000);
            } else {
                // 时间到了，调用函数或执行操作
                submitAnswers();
            }
        }
    };
    /**
     * totalNum, errorNum and correctNum are filled only by submitAnswers and passed to
     * ResultActivity; the score everywhere is correctNum times 5.
     */
    int totalNum = 0;//总题数
    int errorNum = 0;//错题数
    int correctNum = 0;//正确数
    /**
     * Live tallies raised by NextTopic events as questions are answered and shown in tvRight and
     * tvError; they are separate from the grading done at submission.
     */
    int rightCount;//记录答对正确数
    int errorCount;//记录答错错误数
    // 选项常量定义
    private static final int OPTION_A = 1;
    private static final int OPTION_B = 2;
    private static final int OPTION_C = 3;
    private static final int OPTION_D = 4;
    private static final int OPTION_E = 5;
    private static final int OPTION_F = 6;
    private ActionPopup rightPopup = null;
    private TabPopWind tabPopup = null;
    private static final int TOPIC_TYPE_MODE = 8;//按题型练习


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(this, R.color.white);
        setLightMode(this, true);
        setContentView(R.layout.activity_random_select);
        ButterKnife.bind(this);

        initData();
    }

    /**
     * Reads the launch extras, sets up the toolbar for the mode, loads the questions and may
     * prompt to resume. Extras are read only for the modes that use them: pos for 5 and 8, topicType for 8,
     * isToday for 6 and 7, receiveNum for 9.
     */
    private void initData() {
        // The dialogs are built up front so later handlers only need to show or dismiss them;
        // onDestroy releases each one.
        payDialog = new PayDialog(this,"8", "", 0, "");
        loginDialog = new LoginDialog(this);
        commentsDialog = new ShowCommentsDialog(this);

        // Without extras mode stays 0, which matches no query branch in loadExams, so no questions
        // are loaded and no resume dialog is offered.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mode = bundle.getInt("type");
            if (mode == 5 || mode == 8) {
                index = bundle.getInt("pos");
            }
            if (mode == 8) {
                topicType = bundle.getInt("topicType");
            }
            if (mode == 6 || mode == 7) {
                isToday = bundle.getBoolean("isToday");
            }
            if (mode == 9) {
                receiveNum = bundle.getInt("receiveNum");
            }
        }
        // level is part of the resume-position key used by showLastPositionDialog and
        // saveLastPosition.
        level = UserUtils.getLevel(this);//获取当前科目
        // Mode 2 starts the countdown one second from now and replaces the right/wrong counters
        // and the mode switcher with the submit button and the timer.
        if (mode == 2) {
            timerHandler.sendMessageDelayed(new Message(),1000);
            tvRight.setVisibility(View.GONE);
            tvError.setVisibility(View.GONE);
            tvJoin.setVisibility(View.VISIBLE);
            rlMode.setVisibility(View.GONE);
            tvCounttime.setVisibility(View.VISIBLE);
        } else if (mode == 4) {
            // Mode 4 shows the delete-note button; modes 6 and 7 show the remove button that
            // removeCurrentExam handles.
            tvDelete.setVisibility(View.VISIBLE);
        } else if (mode == 6 || mode == 7) {
            rlDelete.setVisibility(View.VISIBLE);
        }

        examDao = AppApplication.getDaoSession().getOneLevelExamDao();
        lastPositionDao = AppApplication.getDaoSession().getLastPositionDao();
        loadExams();
        // Must run after loadExams: the dialog closes the page when exams is empty and otherwise
        // moves the pager that loadExams set up.
        if (mode == 3 || mode == 5 || mode == 8) {
            showLastPositionDialog();//上次练习到第几题
        }
        // The review dialog is shown when UserUtils reports one is needed and none has been
        // recorded yet.
        boolean hasComment = UserUtils.needComment(this);
        boolean isFiveMode = UserUtils.isCommented(this);
        if (hasComment && !isFiveMode) {
            commentsDialog.show();
        }
    }

    /**
     * On Lollipop and later, colours the status bar, clears the system UI visibility flags, and
     * turns off fitsSystemWindows on the first content child so that view does not pad itself for
     * the status bar; earlier versions are left unchanged.
     */
    @Override
    public void setStatusBarColor(Activity activity, int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(colorId));
            // Passing 0 clears every visibility flag, so any set before this call are lost;
            // onCreate calls setLightMode afterwards.
            window.getDecorView().setSystemUiVisibility(0);
            // 内容不延伸到状态栏下方
            View childView = ((ViewGroup) window.findViewById(android.R.id.content)).getChildAt(0);
            // getChildAt returns null when the content view has no child yet, and the inset change
            // is then skipped.
            if (childView != null) {
                ViewCompat.setFitsSystemWindows(childView, false);
                ViewCompat.requestApplyInsets(childView);
            }
        }
    }

    /**
     * Back follows the same per-mode routing as onKeyDown: mode 2 asks before discarding the
     * attempt, modes 1, 3, 5, 8 and 9 save progress first, and the rest simply close. The study
     * and answer buttons update the option modes locally and post SelectMode so subscribers see
     * the change.
     */
    @OnClick({R.id.back, R.id.rightbtn, R.id.tv_anwer_mode, R.id.tv_study_mode, R.id.tv_collect,
            R.id.tv_join, R.id.tv_delete, R.id.add_study_group, R.id.rlDelete,R.id.tv_pay_deposit})
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                if (mode == 2) {
                    confirmExit();
                } else if (mode == 1 || mode == 3 || mode == 5||mode==8||mode==9) {
                    handleBackExit();
                } else {
                    closePage();
                }
                break;
            case R.id.tv_study_mode:
                switchAnswerMode(1); // 学习模式
                EventBus.getDefault().post(new SelectMode(1));
                break;
            case R.id.tv_anwer_mode:
                switchAnswerMode(0); // 答题模式
                EventBus.getDefault().post(new SelectMode(0));
                break;
            case R.id.tv_join://交卷
                // Submitting needs at least one question; otherwise only a toast is shown.
                if (examList.size() != 0) {
                    confirmSubmit();
                } else {
                    Toast.makeText(this, "暂无练题信息", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rlDelete:
                removeCurrentExam();
                break;
            case R.id.tv_delete://删除笔记
                // Clears the note by writing the row back with a null note while keeping every
                // other field; the page is then dropped from examList and fragments at the same
                // index, and the screen closes once no noted question is left.
                Exam examNote = examList.get(currentPosition);
                OneLevelExam unique = examDao.queryBuilder()
                        .where(OneLevelExamDao.Properties.Id.eq(examNote.getId()))
                        .unique();//修改
                // The description written back comes from the stored row, falling back to an empty
                // string when the id is not found; every write-back in this class follows the same
                // pattern.
                String desc = "";
                if (unique != null) {
                    desc = unique.getDesc();
                }
                OneLevelExam oe = new OneLevelExam(examNote.getId(), examNote.getTitle(), examNote.getSelection(),
                        desc, examNote.getAnswer(), examNote.getTitle_type(),
                        examNote.getNum(),
                        examNote.getIsError(),
                        examNote.getErrorTime(), examNote.getIsCollect(),
                        examNote.getCollectTime(),
                        examNote.getPracticeTimes(), examNote.getErrorCount(),
                        null, examNote.getCorrectCount());
                // greenDAO's update matches the row by its key, so the rebuilt object replaces
                // that row's columns.
                examDao.update(oe);
                examList.remove(currentPosition);
                fragments.remove(currentPosition);
                pagerAdapter.setFragments(fragments);
                // After the removal the same index holds the question that followed the removed
                // one.
                mIndexViewpager.setCurrentItem(currentPosition);
                if (examList == null || examList.size() == 0) {
                    showToast("暂无笔记");
                    closePage();
                }
                break;
            case R.id.tv_collect://收藏
                Exam collectExam = examList.get(currentPosition);
                Drawable drawable;
                // Toggles the collect flag: un-collecting clears the date, collecting stamps
                // today's yyyy-MM-dd, which mode 7's today filter compares against. The icon
                // switches to match and the row is saved immediately.
                if (collectExam.getIsCollect() == 1) {
                    collectExam.setIsCollect(0);
                    collectExam.setCollectTime("");
                    //没有填充图片
                    drawable = getResources().getDrawable(R.drawable.icon_cyxq_sc);
                } else {
                    collectExam.setIsCollect(1);
                    collectExam.setCollectTime(DateUtils.formatDate("yyyy-MM-dd", new Date()));
                    //已经填充图片
                    drawable = getResources().getDrawable(R.drawable.icon_cyxq_ysc);
                }
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight());
                    mTvCollect.setCompoundDrawables(drawable, null, null, null);
                }
                OneLevelExam uniqueQuery = examDao.queryBuilder()
                        .where(OneLevelExamDao.Properties.Id.eq(collectExam.getId()))
                        .unique();//修改
                String oessDesc = "";
                if (uniqueQuery != null) {
                    oessDesc = uniqueQuery.getDesc();
                }
                OneLevelExam oess = new OneLevelExam(collectExam.getId(), collectExam.getTitle(), collectExam.getSelection(),
                        oessDesc, collectExam.getAnswer(), collectExam.getTitle_type(),
                        collectExam.getNum(),
                        collectExam.getIsError(),
                        collectExam.getErrorTime(), collectExam.getIsCollect(),
                        collectExam.getCollectTime(),
                        collectExam.getPracticeTimes(), collectExam.getErrorCount(),
                        collectExam.getNote(), collectExam.getCorrectCount());
                examDao.update(oess);
                break;
            case R.id.tv_pay_deposit:
                // A new popup is built on each click from the current examList; choosing an item
                // moves the pager to that index.
                tabPopup = new TabPopWind(this, examList, mode);
                tabPopup.setOnItemClickListener(position1 -> {
                    mIndexViewpager.setCurrentItem(position1);
                });

                tabPopup.showAtLocation(parent, Gravity.CENTER, 0, 0);
                break;
            case R.id.rightbtn:
                // A new popup is created on each click; onDestroy dismisses the last one created.
                rightPopup = new ActionPopup(RandomSelectAct.this);
                rightPopup.showAtLocation(parent, Gravity.CENTER, 0, 0);
                break;
            case R.id.add_study_group:
                openActivity(AddQQGroupActivity.class);
                break;
            default:
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void removeCurrentExam() {
        if (examList.size() == 0) {
            return;
        }
        // Takes the question at the pager's current index; modes other than 6 and 7 change nothing
        // but can still close an empty page.
        OneLevelExam examNote = examList.get(mIndexViewpager.getCurrentItem());
        // Clearing the error flag and date takes the question out of mode 6's query; it is removed
        // from examList and fragments together and the adapter is told to refresh.
        if (mode == 6) { // 错题模式
            examNote.setIsError(0);
            examNote.setErrorTime("");
            OneLevelExam unique = examDao.queryBuilder()
                    .where(OneLevelExamDao.Properties.Id.eq(examNote.getId()))
                    .unique();//修改
            String desc = "";
            if (unique != null) {
                desc = unique.getDesc();
            }
            OneLevelExam oe = new OneLevelExam(examNote.getId(), examNote.getTitle(), examNote.getSelection(),
                    desc, examNote.getAnswer(), examNote.getTitle_type(),
                    examNote.getNum(),
                    examNote.getIsError(),
                    examNote.getErrorTime(), examNote.getIsCollect(),
                    examNote.getCollectTime(),
                    examNote.getPracticeTimes(), examNote.getErrorCount(),
                    examNote.getNote(), examNote.getCorrectCount());
            examDao.update(oe);
            examList.remove(mIndexViewpager.getCurrentItem());
            fragments.remove(mIndexViewpager.getCurrentItem());
            mTvPos.setText(mIndexViewpager.getCurrentItem() + "/" + examList.size());
            pagerAdapter.notifyDataSetChanged();
        } else if (mode == 7) { // 收藏模式
            examNote.setIsCollect(0);
            examNote.setCollectTime("");
            OneLevelExam unique = examDao.queryBuilder()
                    .where(OneLevelExamDao.Properties.Id.eq(examNote.getId()))
                    .unique();//修改
            String desc = "";
            if (unique != null) {
                desc = unique.getDesc();
            }
            OneLevelExam oe = new OneLevelExam(examNote.getId(), examNote.getTitle(), examNote.getSelection(),
                    desc, examNote.getAnswer(), examNote.getTitle_type(),
                    examNote.getNum(),
                    examNote.getIsError(),
                    examNote.getErrorTime(), examNote.getIsCollect(),
                    examNote.getCollectTime(),
                    examNote.getPracticeTimes(), examNote.getErrorCount(),
                    examNote.getNote(), examNote.getCorrectCount());
            examDao.update(oe);
            examList.remove(mIndexViewpager.getCurrentItem());
            fragments.remove(mIndexViewpager.getCurrentItem());
            mTvPos.setText(mIndexViewpager.getCurrentItem() + "/" + examList.size());
            pagerAdapter.notifyDataSetChanged();
        }
        // With nothing left to show the page closes.
        if (examList.size() == 0) {
            closePage();
        }
    }

    /**
     * 获取试题
     */
    @SuppressLint("SetTextI18n")
    public void loadExams() {
        // Each branch fills questions from one query; an empty result just leaves it empty, except
        // in mode 4, which toasts and closes. Example: mode 5 opened with pos 2 loads the rows
        // whose Num is 3.
        List<OneLevelExam> questions = new ArrayList<>();
        // Modes 1 to 5 record a normal-mode flag through UserUtils, false only in mode 2; the
        // later modes leave it as it was.
        if (mode == 1) { // 随机模式
            UserUtils.setNormalMode(this, true);
            QueryBuilder<OneLevelExam> qb = examDao.queryBuilder();
            qb.limit(questionLimit);
            // Ordering by SQLite's RANDOM() shuffles the rows before the limit applies, so each
            // visit draws a different set of at most questionLimit questions.
            List<OneLevelExam> exam = qb.orderRaw("RANDOM()").list();
            if (exam != null && exam.size() != 0) {
                questions.clear();
                questions.addAll(exam);
            }
        } else if (mode == 2) { // 竞速模式
            UserUtils.setNormalMode(this, false);
            QueryBuilder<OneLevelExam> qb = examDao.queryBuilder();
            // Mode 2 draws 20 random rows; at 5 points per correct answer a full score is 100.
            qb.limit(20);
            List<OneLevelExam> exam = qb.orderRaw("RANDOM()").list();
            if (exam != null && exam.size() != 0) {
                questions.clear();
                questions.addAll(exam);
            }
        } else if (mode == 3) { // 顺序模式
            UserUtils.setNormalMode(this, true);
            List<OneLevelExam> exam = examDao.queryBuilder()
                    .list();

            if (exam!=null && exam.size() != 0) {
                questions.clear();
                questions.addAll(exam);
            }
        } else if (mode == 4) { // 笔记模式
            UserUtils.setNormalMode(this, true);
            List<OneLevelExam> exam = examDao.queryBuilder()
                    .where(OneLevelExamDao.Properties.Note.isNotNull())
                    .list();
            if (exam != null && exam.size() != 0) {
                questions.clear();
                questions.addAll(exam);
            } else {
                showToast("暂无笔记");
                closePage();
            }
        } else if (mode == 5) { // 章节模式
            UserUtils.setNormalMode(this, true);
            List<OneLevelExam> exam = examDao.queryBuilder()
                    .where(OneLevelExamDao.Properties.Num.eq(index + 1))
                    .list();
            if (exam != null && exam.size() != 0) {
                questions.clear();
                questions.addAll(exam);
            }
        } else if (mode == 6) { // 错题模式
            QueryBuilder<OneLevelExam> qb = examDao.queryBuilder();
            List<OneLevelExam> exam;
            if (isToday) {
                exam = qb
                        .where(OneLevelExamDao.Properties.IsError.eq(1),
                                OneLevelExamDao.Properties.ErrorTime.eq(DateUtils.formatDate("yyyy-MM-dd", new Date())))
                        .list();
            } else {
                exam = qb
                        .where(OneLevelExamDao.Properties.IsError.eq(1))
                        .list();
            }
            if (exam != null && exam.size() > 0) {
                questions.clear();
                questions.addAll(exam);
            }
        } else if (mode == 7) { // 收藏模式
            QueryBuilder<OneLevelExam> qb = examDao.queryBuilder();
            List<OneLevelExam> exam;
            if (isToday) {
                exam = qb.where(OneLevelExamDao.Properties.IsCollect.eq(1),
                        OneLevelExamDao.Properties.CollectTime.eq(DateUtils.formatDate("yyyy-MM-dd", new Date())))
                        .list();
            } else {
                exam = qb.where(OneLevelExamDao.Properties.IsCollect.eq(1))
                        .list();
            }
            if (exam != null && exam.size() > 0) {
                questions.clear();
                questions.addAll(exam);
            }
            // The collect button is hidden in mode 7.
            mTvCollect.setVisibility(View.GONE);
        } else if (mode == TOPIC_TYPE_MODE) { // 题型模式 8
            List<OneLevelExam> list = examDao.queryBuilder()
                    .where(OneLevelExamDao.Properties.Title_type.eq(topicType))
                    .list();
            if (list != null && list.size() != 0) {
                questions.clear();
                questions.addAll(list);
            }
        } else if (mode == 9) {
            List<OneLevelExam> list = examDao.queryBuilder()
                    .where(OneLevelExamDao.Properties.Num.eq(receiveNum))
                    .list();
            if (list != null && list.size() != 0) {
                questions.clear();
                questions.addAll(list);
            }
        } else if (mode == 10) {/*未做*/
            List<OneLevelExam> list = examDao.queryBuilder()
                    .where(OneLevelExamDao.Properties.PracticeTimes.eq(0))
                    .list();
            if (list != null && list.size() != 0) {
                questions.clear();
                questions.addAll(list);
            }
        }

        // With no questions the method returns before the counters, position label and pager are
        // set up, so pagerAdapter stays null.
        if (questions.size() != 0) {
            exams.addAll(questions);
        } else {
            return;
        }

        if (exams != null && exams.size() != 0) {
            // 获取各个选项的实际内容
            String topic;
            List<String> selectionStrs;
            for (int i = 0; i < exams.size(); i++) {
                topic = exams.get(i).getSelection();
                // The Selection column holds a JSON array of option texts; a null value gives a
                // question with no options. Mode 2 gives every option mode value 3, the others 1,
                // the same value switchAnswerMode uses for answer mode.
                selectionStrs = new Gson().fromJson(topic, new TypeToken<ArrayList<String>>() {
                }.getType());
                List<SelectionInfo> selections = new ArrayList<>();
                if (selectionStrs != null && selectionStrs.size() != 0) {
                    for (String selectionStr : selectionStrs) {
                        if (mode == 2) {
                            selections.add(new SelectionInfo(selectionStr,
                                    0, 3));
                        } else {
                            selections.add(new SelectionInfo(selectionStr,
                                    0, 1));
                        }
                    }
                }
                // Each Exam copies all stored fields plus its option list; pages and grading work
                // on these copies, and changes reach the database only through explicit updates.
                examList.add(new Exam(exams.get(i).getId(), exams.get(i).getTitle(),
                        exams.get(i).getSelection(), exams.get(i).getDesc(),
                        exams.get(i).getAnswer(), exams.get(i).getTitle_type(),
                        exams.get(i).getNum(),
                        exams.get(i).getIsError(),
                        exams.get(i).getErrorTime(), exams.get(i).getIsCollect(),
                        exams.get(i).getCollectTime(),
                        exams.get(i).getPracticeTimes(), exams.get(i).getErrorCount(),
                        exams.get(i).getNote(), exams.get(i).getCorrectCount(), selections));
            }
        }
        // 初始化答题统计
        tvError.setText(errorCount + "");
        tvRight.setText(rightCount + "");
        // The label starts at page 1 of the total, e.g. 1/50 when mode 1 finds at least 50 rows.
        mTvPos.setText("1/" + examList.size());
        setupViewPager();
    }

    /**
     * Builds one fragment per question carrying the Exam, its 1-based position and type 1;
     * pageIndex matches on the position argument, so it must stay 1-based. The adapter and
     * listener are attached even when the list is empty.
     */
    public void setupViewPager() {
        if (examList.size() != 0) {
            // 生成其他布局文件并初始化数据
            for (int i = 0; i < examList.size(); i++) {
                Fragment doFragment = new DoExerciseFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("exam", examList.get(i));
                bundle.putInt("position", i + 1);
                bundle.putInt("type", 1);
                doFragment.setArguments(bundle);
                fragments.add(doFragment);
            }
        }
            pagerAdapter = new CourseTabAdapter(getSupportFragmentManager(), fragments);
            mIndexViewpager.setAdapter(pagerAdapter);

            mIndexViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Runs repeatedly during a swipe; the collect icon follows the pager's current
                    // item and both tallies are refreshed, while the label uses the scroll
                    // position, e.g. page 0 of 20 shows 1/20.
                    int cur = mIndexViewpager.getCurrentItem();
                    OneLevelExam exams = examList.get(cur);
                    tvRight.setText(rightCount + "");
                    tvError.setText(errorCount + "");
                    mTvPos.setText(position + 1 + "/" + examList.size());

                    Drawable drawable;
                    if (exams.getIsCollect() == 1) {
                        //已经填充图片
                        drawable = getResources().getDrawable(R.drawable.icon_cyxq_ysc);
                    } else {
                        //没有填充图片
                        drawable = getResources().getDrawable(R.drawable.icon_cyxq_sc);
                    }
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                                drawable.getIntrinsicHeight());
                        mTvCollect.setCompoundDrawables(drawable, null, null, null);
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps currentPosition in step with the pager, warns on the last page, and in
                    // charge mode rechecks the payment status on every page change.
                    currentPosition = position;
                    if (examList.size() - 1 == position) {
                        showToast("已经是最后一道题");
                    } else {
                        cancelToast();
                    }
                    if (UserUtils.isChargeMode(RandomSelectAct.this)){
                        refreshPaymentStatus();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }

    /**
     * Grades only the first selected option of each question: appendOptionLetter turns index 0
     * into "=" and 1 to 6 into A to F, and the result must equal the stored answer string exactly.
     * Example: a selection of 2 against answer "B" counts as correct.
     */
    public void submitAnswers() {
        if (examList == null) {
            Toast.makeText(this, "请检查网络", Toast.LENGTH_SHORT).show();
            return;
        }

        totalNum = this.examList.size();
        // The JSON snapshot is saved before the loop changes practice counts and error flags.
        String paperjson = JsonUtils.toJson(this.examList);
        UserUtils.savePaperJson(paperjson, this);
        for (int i = 0; i < this.examList.size(); ++i) {
            Exam thisExam = this.examList.get(i);
            Integer[] selectIndex = thisExam.getSelectPos();
            String anser = thisExam.getAnswer();//答案
            String answer = "";
            answer = appendOptionLetter(answer, selectIndex[0]);

            // Any mapped selection, the "=" of an unanswered question included, gives a non-empty
            // string, so the practice count goes up and the row is written; only selection values
            // outside 0 to 6 leave it empty.
            if (!TextUtils.isEmpty(answer)) {
                thisExam.setPracticeTimes(thisExam.getPracticeTimes() + 1);
                OneLevelExam unique = examDao.queryBuilder()
                        .where(OneLevelExamDao.Properties.Id.eq(thisExam.getId()))
                        .unique();
                String desc = "";
                if (unique != null) {
                    desc = unique.getDesc();
                }
                // 修改所做次数
                OneLevelExam oess = new OneLevelExam(thisExam.getId(), thisExam.getTitle(), thisExam.getSelection(),
                        desc, thisExam.getAnswer(), thisExam.getTitle_type(),
                        thisExam.getNum(),
                        thisExam.getIsError(),
                        thisExam.getErrorTime(), thisExam.getIsCollect(),
                        thisExam.getCollectTime(),
                        thisExam.getPracticeTimes(), thisExam.getErrorCount(),
                        thisExam.getNote(), thisExam.getCorrectCount());
                examDao.update(oess);
            }

            // Every mismatch adds to errorNum; only mismatches with a real choice are also flagged
            // as errors in the database, since "=" marks a question left unanswered.
            if (answer.equals(anser)) {
                correctNum++;
            } else {
                // 未选择的不计入错题库
                if (!"=".equals(answer)) {
                    saveWrongExam(thisExam);
                }
                errorNum++;
            }
        }
        // Stores the attempt locally with 5 points per correct answer and the seconds used, e.g.
        // 14 correct with 120 seconds left gives 70 points and 780 seconds.
        final DaoSession daoSession = AppApplication.getDaoSession();
        final AbstractDao dao = daoSession.getExamRecordDao();
        ExamRecord exam = new ExamRecord();
        exam.setDate(System.currentTimeMillis());
        exam.setFraction(correctNum * 5);
        exam.setSecond(900 - remainingSeconds);
        dao.insertInTx(exam);

        // 提交，并上报学习数据
        JSONObject object = new JSONObject();

        try {
            // The report carries applyType 1, the score, the seconds used, an empty completion and
            // value type 2; reportStudyNum posts to the same endpoint with type 1.
            object.put("applyType", 1);//应用类型
            object.put("score", correctNum * 5);//分数
            object.put("time", 900 - remainingSeconds);//用时秒
            object.put("degreeCompletion", "");//完成度
            object.put("type",2);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The result screen opens whether the post succeeds, returns an error code or fails, so
        // finishing never waits on the network; each path also hides the loading text
        // confirmSubmit showed.
        BaseRequest.getInstance(this).getApiService(
                ApiUrls.baseUrl).postAchievement(
                BaseRequest.toJson(object.toString())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(RandomSelectAct.this) {
                    @Override
                    public void onSuccess(BaseResponse<String> stringBaseResponse) {
                        RandomSelectAct.this.hideLoading();
                        openResultActivity();
                    }

                    @Override
                    public void onCodeError(String s) {
                        RandomSelectAct.this.hideLoading();
                        openResultActivity();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String s) throws Exception {
                        RandomSelectAct.this.hideLoading();
                        openResultActivity();
                    }
                });
    }

    /**
     * 跳转到结果页面并传值
     */
    private void openResultActivity() {
        // Carries the totals from submitAnswers, with score and time computed by the same formulas
        // used for the record, then closes this page.
        Intent intent = new Intent(RandomSelectAct.this, ResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("totalNum", this.totalNum);
        bundle.putInt("errorNum", errorNum);
        bundle.putInt("score", correctNum * 5);
        bundle.putInt("second", 900 - remainingSeconds); // 用时 900
        intent.putExtras(bundle);
        startActivity(intent);
        closePage();
    }

    // 获取实时同步信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void onEventMainThread(NextTopic mode) {
        // 得到当前的模式，实时同步
        Exam exam = examList.get(currentPosition);
        // Persists the current page's Exam before anything else, so its state at the moment the
        // answer is reported is stored before the pager moves on.
        OneLevelExam unique = examDao.queryBuilder()
                .where(OneLevelExamDao.Properties.Id.eq(exam.getId()))
                .unique();
        String desc = "";
        if (unique != null) {
            desc = unique.getDesc();
        }
        OneLevelExam oe = new OneLevelExam(exam.getId(), exam.getTitle(), exam.getSelection(),
                desc, exam.getAnswer(), exam.getTitle_type(),
                exam.getNum(),
                exam.getIsError(),
                exam.getErrorTime(), exam.getIsCollect(),
                exam.getCollectTime(),
                exam.getPracticeTimes(), exam.getErrorCount(),
                exam.getNote(), exam.getCorrectCount());
        examDao.update(oe);

        // Auto-advance needs both the event's next flag and the user's auto-next setting, and
        // stops at the last index of exams.
        if (mode.isNextMode()) {
            if (UserUtils.isAutoNext(this)) {
                if (currentPosition < exams.size() - 1) {
                    mIndexViewpager.setCurrentItem(currentPosition + 1);
                }
            }
        }
        // Each event counts as right or wrong, so the two tallies together equal the number of
        // events received.
        if (mode.isRight()) {
            rightCount++;
        } else {
            errorCount++;
        }
        tvError.setText(errorCount + "");
        tvRight.setText(rightCount + "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoteInfo noteInfo) {
        // pos is 1-based; pageIndex finds where that page now sits in examList, while exams, which
        // never shrinks, is indexed directly with pos - 1.
        int pos = noteInfo.getPos();
        if (pos - 1 >= 0) {
            String noteMessage = noteInfo.getNote();
            examList.get(pageIndex(pos)).setNote(noteMessage);
            exams.get(pos - 1).setNote(noteMessage);
        }
    }

    /**
     * The examList index of the page built for the 1-based position, or -1 when it was removed.
     * A removed question moves the later pages forward; exams keeps every question.
     */
    private int pageIndex(int position) {
        // Linear search over the position arguments. Example: pages built as 1 to 5 with page 2
        // removed hold positions 1, 3, 4, 5, so position 4 is found at index 2.
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i).getArguments().getInt("position") == position) {
                return i;
            }
        }
        return -1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessInfo info) {
        // Only a successful login closes the login dialog.
        if (info.isSuccessful()) {
            if (loginDialog != null) {
                loginDialog.dismiss();
                loginDialog.cancel();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventOptions event) {
        // The event's position is taken as 0-based, so 1 is added before matching; a page that has
        // been removed is ignored.
        int pos = pageIndex(event.getPosition() + 1);
        Integer[] selectIndex = event.getSelectPos();
        if (pos >= 0) {
            examList.get(pos).setSelectPos(selectIndex);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPay(PaySuccess paySuccess) {
        hideLoading();
        // The loading text is hidden either way; the success dialog appears only for a success
        // flag of 1 and a logged-in user.
        if (paySuccess.getIsSuccess() == 1) {
            if (UserUtils.isLogin(this)){
                DialogUtils.showPaySuccessDialog(this, true);
            }
        }

    }

    /**
     * 显示上次做到第几题
     */
    public void showLastPositionDialog() {
        // Looks up the resume position under the same level, index and type key saveLastPosition
        // writes, with topicType as the type in mode 8. A stored 0 is the first page and shows no
        // dialog; otherwise the number shown is the 0-based position plus one, e.g. 9 shows 第10道.
        int lastPosition = 0;
        if (exams.size() == 0) {
            closePage();
        } else {
            List<LastPosition> list;
            if (mode == 8) {
                list = lastPositionDao.queryBuilder()
                        .where(LastPositionDao.Properties.Level.eq(level),
                                LastPositionDao.Properties.Index.eq(index),
                                LastPositionDao.Properties.Type.eq(topicType))
                        .list();
            } else {
                list = lastPositionDao.queryBuilder()
                        .where(LastPositionDao.Properties.Level.eq(level),
                                LastPositionDao.Properties.Index.eq(index),
                                LastPositionDao.Properties.Type.eq(mode))
                        .list();
            }
            if (list != null && list.size() > 0) {
                lastPosition = list.get(0).getPosition();
            }

            if (lastPosition == 0) {
                return;
            }
            final int finalLastPosition = lastPosition;
            // CustomDialog takes the left label and then the right label. The right button ("是")
            // jumps to the saved page.
            continueDialog = new CustomDialog(this, "你上次做到第" + (lastPosition + 1) + "道，是否继续练习？", "否", "是");
            // onLeftClick moves the pager to the saved index; onRightClick only dismisses.
            continueDialog.setListener(new CustomDialog.ButtonClickListener() {
                @Override
                public void onLeftClick() {
                    mIndexViewpager.setCurrentItem(finalLastPosition);
                    continueDialog.dismiss();
                }

                @Override
                public void onRightClick() {
                    continueDialog.dismiss();
                }
            });
            continueDialog.show();
        }
    }

    /**
     * 保存当前做到的位置
     */
    private void saveLastPosition() {
        // Keeps one row per level, index and type key: an existing match is deleted and a fresh
        // row inserted with the current page and the current time as its id. Only the first
        // matching row is replaced.
        List<LastPosition> list;
        if (mode == 8) {
            list = lastPositionDao.queryBuilder()
                    .where(LastPositionDao.Properties.Level.eq(level),
                            LastPositionDao.Properties.Index.eq(index),
                            LastPositionDao.Properties.Type.eq(topicType))
                    .list();
        } else {
            list = lastPositionDao.queryBuilder()
                    .where(LastPositionDao.Properties.Level.eq(level),
                            LastPositionDao.Properties.Index.eq(index),
                            LastPositionDao.Properties.Type.eq(mode))
                    .list();
        }
        if (list != null && list.size() > 0) {
            LastPosition postion = new LastPosition();
            postion.setId(System.currentTimeMillis());
            postion.setLevel(level);
            postion.setIndex(index);
            if (mode == 8) {
                postion.setType(topicType);
            } else {
                postion.setType(mode);
            }
            postion.setPosition(currentPosition);
            lastPositionDao.delete(list.get(0));
            lastPositionDao.insert(postion);
        } else {
            LastPosition postion = new LastPosition();
            postion.setId(System.currentTimeMillis());
            postion.setLevel(UserUtils.getLevel(this));
            postion.setIndex(index);
            if (mode == 8) {
                postion.setType(topicType);
            } else {
                postion.setType(mode);
            }
            postion.setPosition(currentPosition);
            lastPositionDao.insert(postion);
        }
    }

    /**
     * 学习模式和答题模式
     */
    public void switchAnswerMode(int from) {
        // Sets every option of every question: 0 gives option mode 1, any other value gives mode
        // 2; the tab colours change only for 0 and 1.
        for (Exam item : examList) {
            List<SelectionInfo> selections = item.getSelectionInfos();
            if (from == 0) {
                for (SelectionInfo s : selections) {
                    s.setMode(1);
                }
            } else {
                for (SelectionInfo s : selections) {
                    s.setMode(2);
                }
            }
        }
        if (from == 0) {
            tvStudyMode.setBackgroundResource(0);
            tvAnwerMode.setBackgroundResource(R.drawable.shape_tab_foucused);
            tvStudyMode.setTextColor(getResources().getColor(R.color.custom_blue));
            tvAnwerMode.setTextColor(Color.WHITE);
        } else if (from == 1) {
            tvStudyMode.setBackgroundResource(R.drawable.rigth_shape_tab_foucused);
            tvAnwerMode.setBackgroundResource(0);
            tvStudyMode.setTextColor(Color.WHITE);
            tvAnwerMode.setTextColor(getResources().getColor(R.color.custom_blue));
        }
    }
    // 通用的选项追加方法
    public  String appendOptionLetter(String sb, int option) {
        // Appends the letter for a selection index: 0 gives "=", 1 to 6 give A to F, and any other
        // value returns the input unchanged. Example: appendOptionLetter("", 3) returns "C".
        switch (option) {
            case 0: return sb + "=";
            case OPTION_A: return sb + "A";
            case OPTION_B: return sb + "B";
            case OPTION_C: return sb + "C";
            case OPTION_D: return sb + "D";
            case OPTION_E: return sb + "E";
            case OPTION_F: return sb + "F";
            default:
                break;
        }
        return sb;
    }

    /**
     * 保存错误试题
     */
    public void saveWrongExam(Exam e) {
        // Marks the question wrong with today's date in the same yyyy-MM-dd form that mode 6's
        // today filter compares against, then writes the whole row back.
        e.setErrorTime(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        e.setIsError(1);
        OneLevelExam unique = examDao.queryBuilder()
                .where(OneLevelExamDao.Properties.Id.eq(e.getId()))
                .unique();//修改
        String desc = "";
        if (unique != null) {
            desc = unique.getDesc();
        }
        OneLevelExam oe = new OneLevelExam(e.getId(), e.getTitle(), e.getSelection(),
                desc, e.getAnswer(), e.getTitle_type(),
                e.getNum(),
                e.getIsError(),
                e.getErrorTime(), e.getIsCollect(),
                e.getCollectTime(),
                e.getPracticeTimes(), e.getErrorCount(),
                e.getNote(), e.getCorrectCount());
        examDao.update(oe);
    }

    /**
     * 把答错且已作答的试题存入错题库
     */
    public void saveWrongExams() {
        // Applies the submission rule without counting: a question is stored as wrong only when
        // its first selection maps to a letter that differs from the answer and is not the
        // unanswered "=".
        for (Exam item : examList) {
            Integer[] selectIndex = item.getSelectPos();
            String anser = item.getAnswer();
            String answer = appendOptionLetter("", selectIndex[0]);
            if (!answer.equals(anser) && !"=".equals(answer)) {
                saveWrongExam(item);
            }
        }
    }

    /**
     * 闯关模式格式化时间显示
     */
    public String formatTime(int seconds) {
        // Minutes are left out when zero and seconds are not padded, e.g. 125 gives 2分5秒, 120
        // gives 2分0秒 and 45 gives 45秒.
        int minutes = seconds / 60;
        int remainingSeconds = seconds % 60;

        String timeString = "";
        if (minutes != 0) {
            timeString = timeString + minutes + "分";
        }
        timeString = timeString + remainingSeconds + "秒";
        return timeString;
    }

    /**
     * 闯关模式交卷处理
     */
    public void confirmSubmit() {
        // Counts questions whose first selection index is 0, the value appendOptionLetter treats
        // as unanswered, and names that count in the prompt. onLeftClick shows the loading text
        // and grades; onRightClick only dismisses.
        int count = 0;//未做题数
        for (Exam item : examList) {
            Integer[] selectIndex = item.getSelectPos();
            if (selectIndex[0] == 0) {
                count++;
            }
        }

        if (count == 0) {
            confirmDialog = new CustomDialog(this, "是否确定交卷?", "否", "是");
        } else {
            confirmDialog = new CustomDialog(this, "你还有" + count + "题没做是否确定交卷?", "否", "是");
        }
        confirmDialog.setListener(new CustomDialog.ButtonClickListener() {
            @Override
            public void onLeftClick() {
                showLoading("提交中....");
                submitAnswers();
            }

            @Override
            public void onRightClick() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * 竞速模式退出确认
     */
    public void confirmExit() {
        // With no questions loaded the page closes without asking. Otherwise onLeftClick only
        // dismisses and onRightClick closes without grading, so no record or wrong answer is
        // stored.
        if (this.exams.size() == 0) {
            closePage();
        } else {
            confirmDialog = new CustomDialog(this, "您正在考试，退出后成绩将作废且错题无法保存到错题库，确定是否退出？", "确定", "取消");
            confirmDialog.setListener(new CustomDialog.ButtonClickListener() {
                @Override
                public void onLeftClick() {
                    confirmDialog.dismiss();
                }

                @Override
                public void onRightClick() {
                    closePage();
                }
            });
            confirmDialog.show();
        }
    }

    /**
     * 随机、章节、顺序模式返回退出处理
     */
    public void handleBackExit() {
        // Progress is saved only when questions were loaded: modes 3, 5 and 8 store the page
        // index, and wrong answers are stored when the auto-save setting is on. The page closes in
        // every case.
        if (this.exams.size() != 0) {
            if (mode == 3 || mode == 5||mode==8) {
                saveLastPosition();
            }
            if (UserUtils.isAutoSaveError(this)){
                saveWrongExams();
            }
        }
        closePage();
    }

    /**
     * Routes the back key the same way as the toolbar back button; the method returns false for
     * every key, reporting the event as not consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mode == 2) {
                confirmExit();
            } else if (mode == 1 || mode == 3 || mode == 5||mode==8||mode==9) {
                handleBackExit();//保存错题信息
            } else {
                closePage();
            }
        }

        return false;
    }

    /**
     * Unregisters from EventBus and dismisses every dialog and popup still held, so none is left
     * showing once the activity is gone.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        hideLoading();
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog.cancel();
            confirmDialog = null;

        }
        if (commentsDialog != null) {
            commentsDialog.dismiss();
            commentsDialog.cancel();
            commentsDialog = null;
        }

        if (continueDialog != null) {
            continueDialog.dismiss();
            continueDialog.cancel();
            continueDialog = null;
        }

        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
        if (rightPopup != null) {
            rightPopup.dismiss();
        }
        if (tabPopup != null) {
            tabPopup.dismiss();
            tabPopup = null;
        }
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog.cancel();
            payDialog = null;
        }

        // Drops any pending countdown tick; otherwise the handler would keep decrementing and
        // could grade the answers after the activity is destroyed.
        timerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    // 显示支付弹窗
    final void checkProductAndPay() {
        // With a stored product, the pay dialog is shown on the UI thread to non-VIP users with
        // the product's id and price; without one a toast is shown and the page closes.
        final Product product = UserUtils.getProduct(RandomSelectAct.this);
        if (product != null) {
            this.runOnUiThread(() -> {
                if (!UserUtils.isVip(RandomSelectAct.this)) {
                    if (payDialog != null) {
                        payDialog.setProductPrice(product.getId(), product.getSum());
                        payDialog.setListener(new PayResultListener(RandomSelectAct.this));
                        payDialog.show();
                    }
                }
            });
        } else {
            RandomSelectAct.this.runOnUiThread(() -> Toast.makeText(RandomSelectAct.this, "无网络", Toast.LENGTH_LONG).show());
            closePage();
        }
    }


    /**
     * Non-VIP users go through LoginInterceptor: logged-in users fetch the product with fixed
     * request fields and ProductObserver handles the reply, others get a login dialog that cannot
     * be cancelled. For VIP users the pay dialog is dismissed and released.
     */
    private void refreshPaymentStatus() {
        //获取支付相关数据...
        if (!UserUtils.isVip(this)){
            LoginInterceptor.getInstance().check(RandomSelectAct.this, () -> {
                // 已登录
                if (UserUtils.isLogin(RandomSelectAct.this)) {
                    showLoading("");
                    // 获取产品信息
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("applyType", 1);
                    map.put("softwareType", "1");
                    map.put("type", 8);
                    BaseRequest.getInstance(RandomSelectAct.this).getApiService(
                            ApiUrls.baseUrl).getProduct(map).observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io()).subscribe(new ProductObserver(RandomSelectAct.this, RandomSelectAct.this));
                } else {
                    if (loginDialog != null) {
                        loginDialog.setCancelable(false);
                        // The key listener closes the page on key code 4 and returns false, so the
                        // dialog still receives the key.
                        loginDialog.setOnKeyListener((dialog, keyCode, event) -> {
                            if (keyCode == 4) {
                                closePage();
                            }
                            return false;
                        });
                        DialogUtils.showDialog(loginDialog, RandomSelectAct.this);
                    }
                }
            });
        } else {
            if (payDialog != null) {
                payDialog.dismiss();
                payDialog.cancel();
                payDialog = null;
            }
        }

    }


    // 上报学习时间
    @Override
    protected void onStop() {
        // Reports the stored study time each time the activity stops.
        super.onStop();
        reportStudyNum();
    }
    private void reportStudyNum() {
        // Sent only for logged-in non-VIP users, as value type 1; the reply is not used and errors
        // are only printed.
        if (UserUtils.isLogin(this) && !UserUtils.isVip(this)) {
            JSONObject object = new JSONObject();
            try {
                object.put("applyType", 1);//应用类型
                object.put("num", UserUtils.getStudyTime(this));//值
                object.put("type", 1);//值类型
            } catch (JSONException e) {
                e.printStackTrace();
            }
            BaseRequest.getInstance(RandomSelectAct.this).getApiService(
                    ApiUrls.baseUrl).postAchievement(
                    BaseRequest.toJson(
                            object.toString())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                    Subscriber<BaseResponse<String>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(BaseResponse<String> obj) {
                            obj.isSuccess();
                        }
                    }
            );
        }
    }

    /**
     * A VIP update reruns the payment check so the dialogs follow the new status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateVipInfo info){
        if (info.isUpdate()){
            refreshPaymentStatus();
        }
    }

    /**
     * In charge mode the payment status is rechecked whenever the screen comes back; otherwise a
     * leftover confirm dialog is dismissed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UserUtils.isChargeMode(this)){
            refreshPaymentStatus();

        }else{
            if (confirmDialog != null) {
                confirmDialog.dismiss();
            }
        }
    }
    /**
     * Shows a toast after the default back handling has run.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Toast.makeText(this, "按下了back键   onBackPressed()", Toast.LENGTH_SHORT).show();
    }
}
