/*
 * Runs a question session over topics stored in a local greenDAO table. The launch extras pick a
 * mode (type), loadExams queries the matching topics and wraps each one as a LocalExam with parsed
 * options, and setupPager shows one DoExerciseFragment per topic in a ViewPager. Fragments report
 * back through EventBus: EventOptions stores the chosen options, NextTopic writes the topic back
 * and updates the right/wrong counters, and NoteInfo updates notes. In exam mode (type 2) a
 * Handler counts down, and submitExam grades every topic, writes an ExamRecord, posts the score
 * and opens ResultActivity; the other modes save the resume position, record wrong answers and
 * upload practice counters on exit. The lists examList, localExams and fragments share indices and
 * are trimmed together.
 */
package com.dalvalia.onemsoffice.activity.main1;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import api2.ApiUrls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.main4.ReceiveMaterialActivity;
import com.dalvalia.onemsoffice.adapter.CourseTabAdapter;
import com.dalvalia.onemsoffice.base.AppApplication;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.dialog.CustomDialog;
import com.dalvalia.onemsoffice.dialog.LoginDialog;
import com.dalvalia.onemsoffice.dialog.PayDialog;
import com.dalvalia.onemsoffice.dialog.ShareDialog;
import com.dalvalia.onemsoffice.dialog.ShowCommentsDialog;
import com.dalvalia.onemsoffice.dialog.TabPopWind;
import com.dalvalia.onemsoffice.fragment.topicFragment.DoExerciseFragment;
import com.dalvalia.onemsoffice.greendao.LastPositionDao;
import com.dalvalia.onemsoffice.greendao.TopicExamDao;
import com.dalvalia.onemsoffice.model.eventbus.EventOptions;
import com.dalvalia.onemsoffice.model.eventbus.NextTopic;
import com.dalvalia.onemsoffice.model.eventbus.NoteInfo;
import com.dalvalia.onemsoffice.model.eventbus.RefreshDrainage;
import com.dalvalia.onemsoffice.model.eventbus.SelectMode;
import com.dalvalia.onemsoffice.model.eventbus.UpdateVipInfo;
import com.dalvalia.onemsoffice.model.login.LoginSuccessInfo;
import com.dalvalia.onemsoffice.model.main1.Product;
import com.dalvalia.onemsoffice.model.pay.PaySuccess;
import com.dalvalia.onemsoffice.model.topic.ExamRecord;
import com.dalvalia.onemsoffice.model.topic.LastPosition;
import com.dalvalia.onemsoffice.model.topic.LocalExam;
import com.dalvalia.onemsoffice.model.topic.SelectionInfo;
import com.dalvalia.onemsoffice.model.topic.TopicExam;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.utils.CommentLimiter;
import com.dalvalia.onemsoffice.util.DateUtils;
import com.dalvalia.onemsoffice.utils.JsonUtils;
import com.dalvalia.onemsoffice.utils.MmkvStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 做题页面
 */
public class DoExerciseActivity extends BaseActivity {

    /**
     * Mode value whose saved resume position is keyed by topicType instead of type, because that
     * mode loads its topics by Title_type = topicType rather than by level.
     */
    private static final int FILTER_TYPE = 8;

    /**
     * Running count of right answers reported by NextTopic events; it is only ever incremented,
     * and is shown in tvCorrect alongside wrongCount.
     */
    private int correctCount;
    /**
     * Pages built by setupPager, one per entry of localExams and in the same order;
     * deleteCurrentExam removes entries here at the same index as the two topic lists so positions
     * stay aligned.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private CourseTabAdapter adapter = null;
    private int wrongCount;
    private TabPopWind tabPopup = null;
    /**
     * Topics as read from the database; localExams is built from this list one-to-one, so an index
     * into one addresses the same topic in the other, which NoteInfo handling relies on.
     */
    private List<TopicExam> examList = new ArrayList<>();
    /**
     * In-memory topics with parsed options and the user's selections (selectPos); grading,
     * collection toggling, the answer sheet and the pager all read from this list.
     */
    private List<LocalExam> localExams = new ArrayList<>();
    /**
     * Session mode from the launch extras; a missing value reads as 0, which matches no branch in
     * loadExams, so nothing is loaded and onExitRequested ignores Back.
     */
    private int type = 0;
    /**
     * Remaining exam time in seconds; initData may set it to 90 minutes by level, the countdown
     * handler lowers it once a second, and submitExam derives elapsed time as the starting limit
     * minus what is left.
     */
    private int timeLimit = 15 * 60;
    /**
     * Index from the launch extras; it is part of the resume-position key and, in mode 5, selects
     * the topic whose Num equals pos + 1.
     */
    private int pos = 0;
    /**
     * When true, the error and collection modes only list rows whose stored date equals today's
     * date.
     */
    private boolean isToday = false;
    /**
     * Topic number matched against Num in mode 9.
     */
    private int receiveNum = 0;
    /**
     * Title_type filter for mode 8, which is also stored as the resume key's type in that mode.
     */
    private int topicType = 0;
    /**
     * Limit on the random query in mode 1; a level with fewer topics simply yields fewer rows.
     */
    private int pageSize = 50; //随机练习的题数
    private TopicExamDao topicExamDao;
    /**
     * Index of the selected page, updated in onPageSelected; it starts at 0, matching the pager's
     * first page, and is what NextTopic, toggleCollect and saveLastPosition act on.
     */
    private int currentPos = 0;
    private LoginDialog loginDialog;
    private LastPositionDao lastPositionDao;
    private ShowCommentsDialog commentsDialog;
    /**
     * Confirmation dialogs for submitting, leaving an exam and resuming; each is created anew
     * whenever it is needed.
     */
    private CustomDialog submitDialog, exitDialog, resumeDialog;
    private PayDialog purchaseDialog;
    private ShareDialog shareDialog;
    /**
     * Set by submitExam: the topic count, the number of topics answered wrong or left empty, and
     * the number answered right; the first two are passed to ResultActivity.
     */
    private int totalNum = 0;
    private int errorNum = 0;
    private int scoreCount = 0;

    @BindView(R.id.liner_mode)
    LinearLayout linerMode;
    @BindView(R.id.index_viewpager)
    ViewPager indexViewpager;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.rel_total)
    RelativeLayout relTotal;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_correct)
    TextView tvCorrect;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_pos)
    TextView tvPos;
    @BindView(R.id.tv_join)
    TextView tvJoin;
    @BindView(R.id.tv_their_papers)
    TextView tvTheirPapers;
    @BindView(R.id.answer_mode)
    TextView answerMode;
    @BindView(R.id.study_mode)
    TextView studyMode;
    @BindView(R.id.rel_delete)
    RelativeLayout relDelete;
    @BindView(R.id.add_study_group)
    ImageView mAddStudy;

    /**
     * Exam countdown: each message lowers timeLimit by one second, redraws the timer and queues
     * the next tick one second later, so a single chain of messages runs; sending a second
     * starting message would make the clock run twice as fast. The handler is created with the
     * activity on the main thread, so ticks run there and may touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Example: starting from 900, the first tick leaves 899 and shows 14分59秒.
            timeLimit--;
            if (timeLimit > 0) {
                tvTheirPapers.setText(formatDuration(timeLimit));
                handler.sendMessageDelayed(new Message(), 1000);
            } else {
                // At zero no further tick is queued, so the countdown submits the exam once from
                // here.
                submitExam();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        setContentView(R.layout.activity_do_exercise);
        // Views must be bound before initData, which reads and changes them.
        ButterKnife.bind(this);
        initData();
    }

    //初始化数据
    private void initData() {
        shareDialog = new ShareDialog(this, false);
        topicExamDao = AppApplication.getDaoSession().getTopicExamDao();
        lastPositionDao = AppApplication.getDaoSession().getLastPositionDao();
        // Runs before any topic is loaded, so the option loop has nothing to change yet; it only
        // sets the toggle buttons and posts SelectMode(0).
        setAnswerMode(0);

        // Picks the exam time limit by level; a level not listed keeps the field's initial 15
        // minutes.
        switch (getLevel()) {
            case "1":
            case "2":
            case "3":
            case "5":
            case "6":
            case "8":
            case "12":
            case "14":
                timeLimit = 15 * 60;
                break;
            case "18":
                timeLimit = 90 * 60;
                break;
        }
        purchaseDialog = new PayDialog(this, "8", "", 0, "");
        loginDialog = new LoginDialog(this);

        //自定义评论弹框
        commentsDialog = new ShowCommentsDialog(this);

        // Without extras nothing is loaded and no pager is built.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt and getBoolean return 0 and false for missing keys, so absent values
            // fall back to those defaults.
            type = bundle.getInt("type");
            pos = bundle.getInt("pos");
            isToday = bundle.getBoolean("isToday");
            topicType = bundle.getInt("topicType");
            receiveNum = bundle.getInt("receiveNum");
            // Topics are loaded before the per-mode setup below, because promptResume and the
            // study-mode switch act on the loaded lists.
            loadExams();
            switch (type) {
                case 2:
                    // Only exam mode starts the countdown; the first tick fires one second from
                    // now.
                    handler.sendMessageDelayed(new Message(), 1000);
                    // Exam mode hides the live right/wrong counters and the mode switch, and shows
                    // the submit button and the timer.
                    tvCorrect.setVisibility(View.GONE);
                    tvError.setVisibility(View.GONE);
                    tvJoin.setVisibility(View.VISIBLE);
                    linerMode.setVisibility(View.GONE);
                    tvTheirPapers.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    // The notes list allows removing the current topic's note and opens in study
                    // mode, which sets every loaded option to mode 2.
                    relDelete.setVisibility(View.VISIBLE);
                    setAnswerMode(1);
                    break;
                case 6:
                case 7:
                    // Error and collection lists allow removing the current topic from the list.
                    relDelete.setVisibility(View.VISIBLE);
                    break;
                // Modes 3, 5, 8 and 12 offer to jump back to the saved position; promptResume also
                // removes the activity when nothing was loaded.
                case 12:
                    promptResume();
                    break;
                case 8:
                case 5:
                case 3:
                    promptResume();
                    break;
                default:
                    break;
            }
        }

        // Shows the comments dialog when the MMKV flag isShowGood is set and isClick is not.
        if (MmkvStore.getBoolean("isShowGood", false) && !MmkvStore.getBoolean("isClick", false)) {
            commentsDialog.show();
        }

    }

    //显示购买弹框
    private void showPurchaseDialog(Product productBean) {
        // Only users that AppUtils.isVip reports as non-VIP for this level code see the purchase
        // dialog; VIP users get nothing here.
        boolean vip = AppUtils.isVip(getLevelCode());
        if (!vip) {
            if (purchaseDialog != null) {
                // Fills the dialog with the product's id and sum before showing it.
                purchaseDialog.setProductPrice(productBean.getId(), productBean.getSum());
                purchaseDialog.setListener(new PayDialog.PayDialogListener() {
                    @Override
                    public void onPay() {
                        // The loading view stays up until a PaySuccess event reaches onEventPay,
                        // which hides it.
                        showLoading("");
                    }

                    @Override
                    public void close() {
                        // Closing the purchase dialog also calls removeFromActivityStack for this
                        // screen.
                        removeFromActivityStack();
                    }
                });
                purchaseDialog.show();
            }
        }
    }

    //提示无网络
    private void showNoNetwork() {
        showToast("无网络");
    }

    //跳到某一面
    private void switchToPage(int pos) {
        // Used by the answer sheet popup to jump the pager to a chosen topic.
        indexViewpager.setCurrentItem(pos);
    }

    //监听返回键
    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back on the login dialog calls removeFromActivityStack for this screen; returning false
        // lets the dialog handle the key as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            removeFromActivityStack();
        }
        return false;
    }

    //请求产品信息
    private void requestProduct() {
        // Logged-in users get the product from the server; others get a login dialog that tapping
        // outside cannot dismiss and where Back leaves this screen.
        if (isLoggedIn()) {
            showLoading("");
            Map<String, Object> params = new HashMap<>();
            params.put("applyType", getApplyType2());
            params.put("softwareType", getLevelCode());
            params.put("isComputer", "10");
            params.put("type", 8);
            // The request runs on the io scheduler and delivers its callbacks on the main thread;
            // each callback hides the loading view first.
            BaseRequest.getInstance(context)
                    .getApiService(ApiUrls.productUrl)
                    .getProduct(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<Product>(context) {
                        @Override
                        public void onSuccess(BaseResponse<Product> response) {
                            DoExerciseActivity.this.hideLoading();
                            // A response without data only hides the loading view and shows no
                            // dialog.
                            if (response.getData() != null) {
                                // Caches the product as JSON under the key productInfo, which
                                // checkLocalProduct later reads back.
                                MmkvStore.putString(new Gson().toJson(response.getData()), "productInfo");
                                runOnUiThread(() -> showPurchase(response));
                            }
                        }

                        @Override
                        public void onCodeError(String msg) {
                            DoExerciseActivity.this.hideLoading();
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) throws Exception {
                            DoExerciseActivity.this.hideLoading();
                        }

                        private void showPurchase(BaseResponse<Product> response) {
                            // Same dialog setup as showPurchaseDialog, but it runs without the VIP
                            // check.
                            purchaseDialog.setProductPrice(response.getData().getId(), response.getData().getSum());
                            purchaseDialog.setListener(new PayDialog.PayDialogListener() {
                                @Override
                                public void onPay() {
                                    showLoading("");
                                }

                                @Override
                                public void close() {
                                    removeFromActivityStack();
                                }
                            });
                            purchaseDialog.show();
                        }
                    });
        } else {
            if (loginDialog != null) {
                loginDialog.setCancelable(false);//点击空白不能消失
                loginDialog.setOnKeyListener((dialog, keyCode, event) -> onDialogKey(dialog, keyCode, event));
                AppUtils.showDialog(loginDialog, this);
            }
        }

    }

    //校验本地产品信息
    private void checkLocalProduct() {
        // Rebuilds the purchase prompt from the cached productInfo JSON; with nothing cached, or
        // JSON that JsonUtils cannot turn into a Product, it shows a no-network toast and removes
        // the activity.
        Product bean = JsonUtils.fromJson(MmkvStore.getString("productInfo", ""), Product.class);
        if (bean != null) {
            runOnUiThread(() -> showPurchaseDialog(bean));
        } else {
            runOnUiThread(this::showNoNetwork);
            removeFromActivityStack();
        }
    }

    //保存做题位置
    private void saveLastPosition() {
        List<LastPosition> lastPositionList;
        // Keeps one resume record per key of level, pos and mode, where mode is topicType in
        // filter mode and type otherwise; promptResume reads the same key.
        if (type == FILTER_TYPE) {
            lastPositionList = lastPositionDao.queryBuilder().where(LastPositionDao.Properties.Level.eq(getTopicLevel()), LastPositionDao.Properties.Index.eq(pos), LastPositionDao.Properties.Type.eq(topicType)).list();
        } else {
            lastPositionList = lastPositionDao.queryBuilder().where(LastPositionDao.Properties.Level.eq(getTopicLevel()), LastPositionDao.Properties.Index.eq(pos), LastPositionDao.Properties.Type.eq(type)).list();
        }
        // An existing record is replaced by deleting the first matching row and inserting a fresh
        // one, so only that first row is ever updated, matching promptResume, which also reads
        // only the first.
        if (lastPositionList != null && lastPositionList.size() > 0) {
            LastPosition lastPosition = new LastPosition();
            // The new id comes from the current time in milliseconds, giving each inserted record
            // a fresh key.
            lastPosition.setId(System.currentTimeMillis());
            lastPosition.setLevel(getTopicLevel());
            lastPosition.setIndex(pos);
            if (type == FILTER_TYPE) {
                lastPosition.setType(topicType);
            } else {
                lastPosition.setType(type);
            }
            // Stores the index of the page last selected, a 0-based value.
            lastPosition.setPosition(currentPos);
            lastPositionDao.delete(lastPositionList.get(0));
            lastPositionDao.insert(lastPosition);
        } else {
            LastPosition lastPosition = new LastPosition();
            lastPosition.setId(System.currentTimeMillis());
            lastPosition.setLevel(getTopicLevel());
            lastPosition.setIndex(pos);
            if (type == FILTER_TYPE) {
                lastPosition.setType(topicType);
            } else {
                lastPosition.setType(type);
            }
            lastPosition.setPosition(currentPos);
            lastPositionDao.insert(lastPosition);
        }
    }

    //阅读计数刷新付款页面
    private void refreshPurchase() {
        // For non-VIP users requestProduct is handed to CommentLimiter as the action to run; for
        // VIP users the purchase dialog is dismissed and released.
        boolean vip = AppUtils.isVip(getLevelCode());
        if (!vip) {
            CommentLimiter.getInstance().recordComment(this::requestProduct);
        } else {
            if (purchaseDialog != null) {
                purchaseDialog.dismiss();
                purchaseDialog.cancel();
                // Null marks the purchase dialog as released; onResume, showPurchaseDialog and
                // onDestroy check for it.
                purchaseDialog = null;
            }
        }
    }

    //切换做题模式
    private void setAnswerMode(int mode) {
        // Mode 0 (answer) sets every option's mode to 1 and any other mode sets it to 2; options
        // created in exam mode start at 3 and change only if this runs after loading.
        for (LocalExam localExam : localExams) {
            List<SelectionInfo> selectionInfos = localExam.getSelectionInfos();
            if (mode == 0) {
                for (SelectionInfo selectionInfo : selectionInfos) {
                    selectionInfo.setMode(1);
                }
            } else {
                for (SelectionInfo selectionInfo : selectionInfos) {
                    selectionInfo.setMode(2);
                }
            }
        }

        // Only modes 0 and 1 change the toggle buttons; any other value still updates options and
        // posts the event.
        if (mode == 0) {
            answerMode.setSelected(true);
            studyMode.setSelected(false);
            answerMode.setBackgroundResource(R.drawable.shape_theme_left);
            studyMode.setBackgroundResource(0);
        } else if (mode == 1) {
            answerMode.setSelected(false);
            studyMode.setSelected(true);
            answerMode.setBackgroundResource(0);
            studyMode.setBackgroundResource(R.drawable.shape_theme_right);
        }

        // Subscribers learn the new mode through the default EventBus.
        EventBus.getDefault().post(new SelectMode(mode));
    }

    private void onExitRequested() {
        // Back and the header back button route here: practice modes save progress and leave, the
        // exam asks first, and list modes 4, 6 and 7 leave at once; any other type ignores the
        // request.
        switch (type) {
            case 1:
            case 9:
            case 10:
            case 12:
                finishPractice();
                break;
            case 2:
                confirmExit();
                break;
            case 3:
            case 5:
            case 8:
                finishPractice();
                break;
            case 4:
            case 6:
            case 7:
                removeFromActivityStack();
                break;
        }
    }

    //收藏记录(支持取消收藏)
    private void toggleCollect() {
        // Acts on the topic at currentPos; the flag and date are changed on the in-memory topic
        // first, so the pager and the write-back below both see the new state.
        TopicExam currentTopic = localExams.get(currentPos);
        String desc = "";
        if (currentTopic.getIsCollect() == 1) {
            currentTopic.setIsCollect(0);
            currentTopic.setCollectTime("");
            tvCollect.setSelected(false);
        } else {
            currentTopic.setIsCollect(1);
            // The yyyy-MM-dd date matches the format the today-only collection query compares
            // against.
            currentTopic.setCollectTime(DateUtils.formatDate("yyyy-MM-dd", new Date()));
            tvCollect.setSelected(true);
        }
        // The stored description is carried over into the rewritten row; when no row matches, the
        // description is written as an empty string.
        TopicExam topicExam = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Id.eq(currentTopic.getId())).unique();
        if (topicExam != null) {
            desc = topicExam.getDesc();
        }
        TopicExam exam = new TopicExam(currentTopic.getId(), currentTopic.getTitle(), currentTopic.getSelection(), desc,
                currentTopic.getAnswer(), currentTopic.getLevel(), currentTopic.getTitle_type(),
                currentTopic.getNum(), currentTopic.getIsError(), currentTopic.getErrorTime(),
                currentTopic.getIsCollect(), currentTopic.getCollectTime(), currentTopic.getPracticeTimes(),
                currentTopic.getErrorCount(), currentTopic.getNote(), currentTopic.getCorrectCount(),
                currentTopic.getImg(), currentTopic.getType(), currentTopic.getDescImg(), currentTopic.getJingXuan());
        // update rewrites the row whose key this entity carries, so every column takes the
        // in-memory value.
        topicExamDao.update(exam);
    }

    //移除当前题目
    @SuppressLint("SetTextI18n")
    private void deleteCurrentExam() {
        // Nothing to remove when the list is empty, which also covers a session where no pager was
        // built.
        if (localExams.size() == 0) {
            return;
        }
        // Uses the pager's current item rather than currentPos to pick the topic.
        LocalExam localExam = localExams.get(indexViewpager.getCurrentItem());
        // Mode 6 clears the error flag and date, so the topic no longer matches the IsError
        // queries that build the error list.
        if (type == 6) {
            localExam.setIsError(0);
            localExam.setErrorTime("");
            String desc = "";
            TopicExam topicExam = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Id.eq(localExam.getId())).unique();
            if (topicExam != null) {
                desc = topicExam.getDesc();
            }
            TopicExam exam = new TopicExam(localExam.getId(), localExam.getTitle(), localExam.getSelection(),
                    desc, localExam.getAnswer(), localExam.getLevel(),
                    localExam.getTitle_type(), localExam.getNum(), localExam.getIsError(),
                    localExam.getErrorTime(), localExam.getIsCollect(), localExam.getCollectTime(),
                    localExam.getPracticeTimes(), localExam.getErrorCount(), localExam.getNote(),
                    localExam.getCorrectCount(), localExam.getImg(), localExam.getType(), localExam.getDescImg(), localExam.getJingXuan());
            topicExamDao.update(exam);

            // The three lists are trimmed at the same index so they stay aligned, and the adapter
            // is then told its data changed.
            examList.remove(indexViewpager.getCurrentItem());
            localExams.remove(indexViewpager.getCurrentItem());
            fragments.remove(indexViewpager.getCurrentItem());
            // The counter shows the current index over the new total; for example, removing a
            // topic from five while on index 2 shows 2/4.
            tvPos.setText(indexViewpager.getCurrentItem() + "/" + localExams.size());
            adapter.notifyDataSetChanged();
        } else if (type == 7) {
            // Mode 7 clears the collection flag and date, so the topic no longer matches the
            // IsCollect queries.
            localExam.setIsCollect(0);
            localExam.setCollectTime("");
            String desc = "";
            TopicExam topicExam = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Id.eq(localExam.getId())).unique();
            if (topicExam != null) {
                desc = topicExam.getDesc();
            }
            TopicExam exam = new TopicExam(localExam.getId(), localExam.getTitle(), localExam.getSelection(),
                    desc, localExam.getAnswer(), localExam.getLevel(),
                    localExam.getTitle_type(), localExam.getNum(), localExam.getIsError(),
                    localExam.getErrorTime(), localExam.getIsCollect(), localExam.getCollectTime(),
                    localExam.getPracticeTimes(), localExam.getErrorCount(), localExam.getNote(),
                    localExam.getCorrectCount(), localExam.getImg(), localExam.getType(), localExam.getDescImg(), localExam.getJingXuan());
            topicExamDao.update(exam);

            examList.remove(indexViewpager.getCurrentItem());
            localExams.remove(indexViewpager.getCurrentItem());
            fragments.remove(indexViewpager.getCurrentItem());
            tvPos.setText(indexViewpager.getCurrentItem() + "/" + localExams.size());
            adapter.notifyDataSetChanged();
        } else if (type == 4) {
            // Mode 4 writes a null note, which drops the topic from the Note isNotNull query that
            // builds the notes list.
            String desc = "";
            TopicExam topicExam = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Id.eq(localExam.getId())).unique();
            if (topicExam != null) {
                desc = topicExam.getDesc();
            }
            TopicExam exam = new TopicExam(localExam.getId(), localExam.getTitle(), localExam.getSelection(),
                    desc, localExam.getAnswer(), localExam.getLevel(),
                    localExam.getTitle_type(), localExam.getNum(), localExam.getIsError(),
                    localExam.getErrorTime(), localExam.getIsCollect(), localExam.getCollectTime(),
                    localExam.getPracticeTimes(), localExam.getErrorCount(), null,
                    localExam.getCorrectCount(), localExam.getImg(), localExam.getType(), localExam.getDescImg(), localExam.getJingXuan());
            topicExamDao.update(exam);

            examList.remove(indexViewpager.getCurrentItem());
            localExams.remove(indexViewpager.getCurrentItem());
            fragments.remove(indexViewpager.getCurrentItem());
            tvPos.setText(indexViewpager.getCurrentItem() + "/" + localExams.size());
            adapter.notifyDataSetChanged();
        }
        // Removes the activity once the last topic is gone.
        if (localExams.size() == 0) {
            removeFromActivityStack();
        }
    }

    private void gotoResult(int grade, int time) {
        // Passes the totals, the computed grade and the elapsed seconds to ResultActivity, uploads
        // the practice counters and removes this activity; submitExam reaches this from each of
        // its network callbacks.
        Bundle bundle = new Bundle();
        bundle.putInt("totalNum", totalNum);
        bundle.putInt("errorNum", errorNum);
        bundle.putInt("score", grade);
        bundle.putInt("second", time);
        startActivityWithBundle(ResultActivity.class, bundle);
        uploadRecord();
        removeFromActivityStack();
    }

    //加载数据
    private void loadExams() {
        // Each mode's branch replaces tempList only when its query found rows, so an empty result
        // leaves tempList empty and the pager is not built.
        List<TopicExam> tempList = new ArrayList<>();
        if (type == 1) { //随机练习
            // The nextTopic flag lets NextTopic auto-advance; modes 1, 3, 4 and 5 turn it on, exam
            // mode turns it off, and the other modes leave the stored value from an earlier
            // session as it was.
            MmkvStore.putBoolean(true, "nextTopic");
            QueryBuilder<TopicExam> builder = topicExamDao.queryBuilder();
            builder.limit(pageSize);
            // RANDOM() ordering with the limit gives up to pageSize random topics of the level.
            List<TopicExam> randomTopics = builder.where(TopicExamDao.Properties.Level.eq(getTopicLevel())).orderRaw("RANDOM()").list();
            if (randomTopics != null && randomTopics.size() != 0) {
                tempList.clear();
                tempList.addAll(randomTopics);
            }
        } else if (type == 2) {//模拟考试
            MmkvStore.putBoolean(false, "nextTopic");
            // The limit set on qb applies to every query run through qb below; queries started
            // from a fresh queryBuilder() carry their own limits instead.
            QueryBuilder<TopicExam> qb = topicExamDao.queryBuilder();
            // Example: for level 3 qb is limited to 15, while levels not listed run qb without a
            // limit.
            switch (getLevel()) {
                case "1":
                case "2":
                case "14":
                    qb.limit(20);
                    break;
                case "3":
                    qb.limit(15);
                    break;
                case "4":
                    qb.limit(20);
                    break;
                case "5":
                case "6":
                case "7":
                    qb.limit(16);
                    break;
                case "8":
                case "12":
                    qb.limit(10);
                    break;
            }
            List<TopicExam> answerList = new ArrayList<>();
            if (getTopicLevel().equals("0")) {
                answerList.addAll(qb.where(TopicExamDao.Properties.Level.eq(0)).orderRaw("RANDOM()").list());
            }
            if (getTopicLevel().equals("4") || getTopicLevel().equals("14")) {
                answerList.addAll(qb.where(TopicExamDao.Properties.Level.eq(getTopicLevel())).orderRaw("RANDOM()").list());
            }
            if (getLevel().equals("3")) {
                // Level 3 draws 15 topics of its own level and 5 level-0 topics with Title_type
                // 100 to 137, each through a fresh builder.
                answerList.addAll(topicExamDao.queryBuilder().where(TopicExamDao.Properties.Level.eq(getTopicLevel())).limit(15).orderRaw("RANDOM()").list());
                answerList.addAll(topicExamDao.queryBuilder().where(TopicExamDao.Properties.Level.eq(0), TopicExamDao.Properties.Title_type.between(100, 137)).limit(5).orderRaw("RANDOM()").list());
            }
            if (getTopicLevel().equals("12")) {
                // Only the listed Title_type values are drawn through qb, and then up to 10
                // level-12 topics with Title_type 140 to 166 are added.
                List<TopicExam> topicExams = qb.where(TopicExamDao.Properties.Level.eq(getTopicLevel()), TopicExamDao.Properties.Title_type.in(1001, 1002, 1003, 2001, 2002, 2003, 3001, 3002, 3003)).orderRaw("RANDOM()").list();
                if (topicExams != null && topicExams.size() != 0) {
                    answerList.addAll(topicExams);
                }
                answerList.addAll(topicExamDao.queryBuilder().where(TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(140, 166)).limit(10).orderRaw("RANDOM()").list());
            }

            if (getTopicLevel().equals("8")) {
                answerList.addAll(qb.where(TopicExamDao.Properties.Level.eq(getTopicLevel())).orderRaw("RANDOM()").list());
                answerList.addAll(topicExamDao.queryBuilder().where(TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(140, 166)).limit(10).orderRaw("RANDOM()").list());
            }

            if (getTopicLevel().equals("6") || getTopicLevel().equals("5") || getTopicLevel().equals("7")) {
                answerList.addAll(qb.where(TopicExamDao.Properties.Level.eq(getTopicLevel())).orderRaw("RANDOM()").list());
                // These levels add up to 4 level-12 topics with Title_type 140 to 166 after their
                // own draw.
                answerList.addAll(topicExamDao.queryBuilder().where(TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(140, 166)).limit(4).orderRaw("RANDOM()").list());
            }

            // This level draws up to 30 single-choice (Type 0) and 10 multiple-choice (Type 1)
            // topics from each of two Title_type ranges, up to 80 in all; graded at 1 point per
            // single and 2 per multiple, a full set scores 60 + 40 = 100.
            if (getTopicLevel().equals("18")) {
                //单选
                List<TopicExam> wordSingles = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Level.eq(getTopicLevel()), TopicExamDao.Properties.Type.eq(0), TopicExamDao.Properties.Title_type.between(6100, 6605)).orderRaw("RANDOM()").limit(30).list();
                if (wordSingles != null && wordSingles.size() != 0) {
                    answerList.addAll(wordSingles);
                }
                List<TopicExam> xlSingles = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Level.eq(getTopicLevel()), TopicExamDao.Properties.Type.eq(0), TopicExamDao.Properties.Title_type.between(7100, 7808)).orderRaw("RANDOM()").limit(30).list();
                if (xlSingles != null && xlSingles.size() != 0) {
                    answerList.addAll(xlSingles);
                }
                //多选
                List<TopicExam> wordMultis = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Level.eq(getTopicLevel()), TopicExamDao.Properties.Type.eq(1), TopicExamDao.Properties.Title_type.between(6100, 6605)).orderRaw("RANDOM()").limit(10).list();
                if (wordMultis != null && wordMultis.size() != 0) {
                    answerList.addAll(wordMultis);
                }
                List<TopicExam> xlMultis = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Level.eq(getTopicLevel()), TopicExamDao.Properties.Type.eq(1), TopicExamDao.Properties.Title_type.between(7100, 7808)).orderRaw("RANDOM()").limit(10).list();
                if (xlMultis != null && xlMultis.size() != 0) {
                    answerList.addAll(xlMultis);
                }
            }

            // The exam list replaces tempList only if at least one of the draws above returned
            // rows.
            if (answerList.size() != 0) {
                tempList.clear();
                tempList.addAll(answerList);
            }
        } else if (type == 3) {//本级别全部题目
            MmkvStore.putBoolean(true, "nextTopic");
            // Mode 3 takes every topic of the level, plus level-12 ranges for levels 5 to 8 or a
            // level-0 range for level 3.
            List<TopicExam> chapters = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Level.eq(getTopicLevel())).list();
            if (getTopicLevel().equals("6") || getTopicLevel().equals("8") || getTopicLevel().equals("5") || getTopicLevel().equals("7")) {
                List<TopicExam> wordTypeList = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(140, 166)).list();
                List<TopicExam> wordRolesList = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(5000, 5005)).list();
                chapters.addAll(wordTypeList);
                chapters.addAll(wordRolesList);
            } else if (getLevel().equals("3")) {
                List<TopicExam> wordMulti = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Level.eq(0), TopicExamDao.Properties.Title_type.between(100, 137)).list();
                chapters.addAll(wordMulti);
            }
            if (chapters != null && chapters.size() != 0) {
                tempList.clear();
                tempList.addAll(chapters);
            }
        } else if (type == 4) {//我的笔记
            MmkvStore.putBoolean(true, "nextTopic");
            // Mode 4 lists topics that have a non-null note, with the same extra ranges as mode 3.
            List<TopicExam> topicExamList = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Note.isNotNull(), TopicExamDao.Properties.Level.eq(getTopicLevel())).list();
            if (getTopicLevel().equals("6") || getTopicLevel().equals("8") || getTopicLevel().equals("5") || getTopicLevel().equals("7")) {
                List<TopicExam> wordTypeList = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Note.isNotNull(), TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(140, 166)).list();
                List<TopicExam> wordRolesList = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Note.isNotNull(), TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(5000, 5005)).list();
                topicExamList.addAll(wordTypeList);
                topicExamList.addAll(wordRolesList);
            } else if (getLevel().equals("3")) {
                List<TopicExam> wordMulti = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Note.isNotNull(), TopicExamDao.Properties.Level.eq(0), TopicExamDao.Properties.Title_type.between(100, 137)).list();
                topicExamList.addAll(wordMulti);
            }

            if (topicExamList != null && topicExamList.size() != 0) {
                tempList.clear();
                tempList.addAll(topicExamList);
            } else {
                // With no notes it shows a toast and removes the activity; loadExams still returns
                // normally, so initData's mode-4 setup runs anyway.
                showToast("暂无笔记");
                removeFromActivityStack();
            }
        } else if (type == 5) {//按编号查询
            MmkvStore.putBoolean(true, "nextTopic");
            // Mode 5 finds the topics whose Num equals pos + 1 within the level.
            List<TopicExam> topicExamList = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Num.eq(pos + 1), TopicExamDao.Properties.Level.eq(getTopicLevel())).list();
            if (topicExamList != null && topicExamList.size() != 0) {
                tempList.clear();
                tempList.addAll(topicExamList);
            }
        } else if (type == 6) {//我的错题
            List<TopicExam> errorList;
            QueryBuilder<TopicExam> builder = topicExamDao.queryBuilder();
            // Today-only lists compare ErrorTime with today's date in yyyy-MM-dd, the same format
            // recordWrong stores.
            if (isToday) {
                errorList = builder.where(TopicExamDao.Properties.IsError.eq(1), TopicExamDao.Properties.Level.eq(getTopicLevel()), TopicExamDao.Properties.ErrorTime.eq(DateUtils.formatDate("yyyy-MM-dd", new Date()))).list();
                if (getTopicLevel().equals("6") || getTopicLevel().equals("8") || getTopicLevel().equals("5") || getTopicLevel().equals("7")) {
                    List<TopicExam> wordType = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(140, 166), TopicExamDao.Properties.IsError.eq(1), TopicExamDao.Properties.ErrorTime.eq(DateUtils.formatDate("yyyy-MM-dd", new Date()))).list();
                    List<TopicExam> wordRolesList = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(5000, 5005), TopicExamDao.Properties.IsError.eq(1), TopicExamDao.Properties.ErrorTime.eq(DateUtils.formatDate("yyyy-MM-dd", new Date()))).list();
                    errorList.addAll(wordType);
                    errorList.addAll(wordRolesList);
                } else if (getLevel().equals("3")) {
                    List<TopicExam> wordMulti = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Level.eq(0), TopicExamDao.Properties.Title_type.between(100, 137), TopicExamDao.Properties.IsError.eq(1), TopicExamDao.Properties.ErrorTime.eq(DateUtils.formatDate("yyyy-MM-dd", new Date()))).list();
                    errorList.addAll(wordMulti);
                }
            } else {
                errorList = builder.where(TopicExamDao.Properties.IsError.eq(1), TopicExamDao.Properties.Level.eq(getTopicLevel())).list();
                if (getTopicLevel().equals("6") || getTopicLevel().equals("8") || getTopicLevel().equals("5") || getTopicLevel().equals("7")) {
                    List<TopicExam> wordType = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(140, 166), TopicExamDao.Properties.IsError.eq(1)).list();
                    List<TopicExam> wordRolesList = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(5000, 5005), TopicExamDao.Properties.IsError.eq(1)).list();
                    errorList.addAll(wordType);
                    errorList.addAll(wordRolesList);

                } else if (getLevel().equals("3")) {
                    List<TopicExam> wordMulti = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Level.eq(0), TopicExamDao.Properties.Title_type.between(100, 137), TopicExamDao.Properties.IsError.eq(1)).list();
                    errorList.addAll(wordMulti);
                }
            }

            if (errorList != null && errorList.size() > 0) {
                tempList.clear();
                tempList.addAll(errorList);
            }
        } else if (type == 7) {//我的收藏
            List<TopicExam> collectTopics;
            QueryBuilder<TopicExam> builder = topicExamDao.queryBuilder();
            if (isToday) {
                // Today-only collection lists compare CollectTime with today's date, the format
                // toggleCollect stores.
                collectTopics = builder.where(TopicExamDao.Properties.IsCollect.eq(1), TopicExamDao.Properties.Level.eq(getTopicLevel()), TopicExamDao.Properties.CollectTime.eq(DateUtils.formatDate("yyyy-MM-dd", new Date()))).list();
                if (getTopicLevel().equals("6") || getTopicLevel().equals("8") || getTopicLevel().equals("5") || getTopicLevel().equals("7")) {
                    List<TopicExam> wordType = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(140, 166), TopicExamDao.Properties.IsCollect.eq(1), TopicExamDao.Properties.CollectTime.eq(DateUtils.formatDate("yyyy-MM-dd", new Date())))
                            .list();
                    List<TopicExam> wordRole = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(5000, 5005), TopicExamDao.Properties.IsCollect.eq(1), TopicExamDao.Properties.CollectTime.eq(DateUtils.formatDate("yyyy-MM-dd", new Date()))).list();
                    collectTopics.addAll(wordType);
                    collectTopics.addAll(wordRole);
                } else if (getLevel().equals("3")) {
                    List<TopicExam> wordMulti = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Level.eq(0), TopicExamDao.Properties.Title_type.between(100, 137), TopicExamDao.Properties.IsCollect.eq(1), TopicExamDao.Properties.CollectTime.eq(DateUtils.formatDate("yyyy-MM-dd", new Date()))).list();
                    collectTopics.addAll(wordMulti);
                }
            } else {
                collectTopics = builder.where(TopicExamDao.Properties.IsCollect.eq(1), TopicExamDao.Properties.Level.eq(getTopicLevel())).list();
                if (getTopicLevel().equals("6") || getTopicLevel().equals("8") || getTopicLevel().equals("5") || getTopicLevel().equals("7")) {
                    List<TopicExam> wordType = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(140, 166), TopicExamDao.Properties.IsCollect.eq(1)).list();
                    List<TopicExam> wordRole = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(5000, 5005), TopicExamDao.Properties.IsCollect.eq(1)).list();
                    collectTopics.addAll(wordType);
                    collectTopics.addAll(wordRole);
                } else if (getLevel().equals("3")) {
                    List<TopicExam> wordMulti = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Level.eq(0), TopicExamDao.Properties.Title_type.between(100, 137), TopicExamDao.Properties.IsCollect.eq(1)).list();
                    collectTopics.addAll(wordMulti);
                }
            }
            if (collectTopics != null && collectTopics.size() > 0) {
                tempList.clear();
                tempList.addAll(collectTopics);
            }
            // The collection list hides the collect toggle; topics leave this list through the
            // delete button instead.
            tvCollect.setVisibility(View.GONE);
        } else if (type == 8) {//筛选
            // Filter mode matches on Title_type alone, across every level.
            List<TopicExam> filterList = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Title_type.eq(topicType)).list();
            if (filterList != null && filterList.size() != 0) {
                tempList.clear();
                tempList.addAll(filterList);
            }
        } else if (type == 12) {//精选
            // Featured topics have JingXuan = 1; for level 8, level-12 rows are then appended,
            // including those in the 140 to 166 range with JingXuan = 2.
            List<TopicExam> topicExamList = topicExamDao.queryBuilder().where(TopicExamDao.Properties.JingXuan.eq(1), TopicExamDao.Properties.Level.eq(getTopicLevel())).list();
            if (topicExamList != null && topicExamList.size() != 0) {
                tempList.clear();
                tempList.addAll(topicExamList);
            }
            // The appends below run even when the first query found nothing, so level 8 can still
            // get a list from them.
            if (getTopicLevel().equals("8")) {
                List<TopicExam> wordTypeList = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(140, 166), TopicExamDao.Properties.JingXuan.eq(1)).list();
                if (wordTypeList != null && wordTypeList.size() != 0) {
                    tempList.addAll(wordTypeList);
                }
                List<TopicExam> wordRoleList = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(5000, 5005), TopicExamDao.Properties.JingXuan.eq(1)).list();
                if (wordRoleList != null && wordRoleList.size() != 0) {
                    tempList.addAll(wordRoleList);
                }
                List<TopicExam> commonList = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(140, 166), TopicExamDao.Properties.JingXuan.eq(2)).list();
                if (commonList != null && commonList.size() != 0) {
                    tempList.addAll(commonList);
                }
            }
        } else if (type == 9) {//按 receiveNum 查询
            // Mode 9 collects topics whose Num equals receiveNum; the extra level-12 or level-0
            // queries are capped at 10 rows each.
            List<TopicExam> wordList = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Num.eq(receiveNum), TopicExamDao.Properties.Level.eq(getTopicLevel())).list();

            if (getTopicLevel().equals("6") || getTopicLevel().equals("8") || getTopicLevel().equals("5") || getTopicLevel().equals("7")) {
                List<TopicExam> topicList = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Num.eq(receiveNum), TopicExamDao.Properties.Title_type.between(140, 166)).limit(10).list();

                List<TopicExam> rList = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Num.eq(receiveNum), TopicExamDao.Properties.Title_type.between(5000, 5005)).limit(10).list();

                wordList.addAll(topicList);
                wordList.addAll(rList);
            } else if (getLevel().equals("3")) {
                List<TopicExam> wordMulti = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Level.eq(0), TopicExamDao.Properties.Num.eq(receiveNum)).limit(10).list();
                wordList.addAll(wordMulti);
            }
            if (wordList != null && wordList.size() != 0) {
                tempList.clear();
                tempList.addAll(wordList);
            }
        } else if (type == 10) {//未练习过的题
            // Mode 10 takes topics whose PracticeTimes is 0, plus the same extra ranges as mode 3.
            List<TopicExam> practiceTopic = topicExamDao.queryBuilder().where(TopicExamDao.Properties.PracticeTimes.eq(0), TopicExamDao.Properties.Level.eq(getTopicLevel())).list();
            if (getTopicLevel().equals("6") || getTopicLevel().equals("8") || getTopicLevel().equals("5") || getTopicLevel().equals("7")) {
                List<TopicExam> wordTypeList = topicExamDao.queryBuilder().where(TopicExamDao.Properties.PracticeTimes.eq(0), TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(140, 166)).list();
                List<TopicExam> wordRolesList = topicExamDao.queryBuilder().where(TopicExamDao.Properties.PracticeTimes.eq(0), TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(5000, 5005)).list();
                practiceTopic.addAll(wordTypeList);
                practiceTopic.addAll(wordRolesList);
            } else if (getLevel().equals("3")) {
                List<TopicExam> wordMulti = topicExamDao.queryBuilder().where(TopicExamDao.Properties.PracticeTimes.eq(0), TopicExamDao.Properties.Level.eq(0), TopicExamDao.Properties.Title_type.between(100, 137)).list();
                practiceTopic.addAll(wordMulti);
            }

            if (practiceTopic != null && practiceTopic.size() != 0) {
                tempList.clear();
                tempList.addAll(practiceTopic);
            }
        }

        // Converts each loaded topic into a LocalExam, parsing its Selection column as a JSON
        // array of option strings.
        if (tempList.size() != 0) {
            examList.addAll(tempList);
            if (examList != null && examList.size() != 0) {
                for (TopicExam examBean : examList) {
                    String selections = examBean.getSelection();
                    List<SelectionInfo> tempStr = new ArrayList<>();
                    // Gson returns null for a null or empty Selection string, which leaves that
                    // topic with no options rather than failing.
                    List<String> options = new Gson().fromJson(selections, new TypeToken<ArrayList<String>>() {
                    }.getType());
                    if (options != null) {
                        for (String option : options) {
                            // Exam-mode options start with mode 3 and all others with 1;
                            // setAnswerMode later overwrites these with 1 or 2.
                            if (type == 2) {
                                tempStr.add(new SelectionInfo(option, 0, 3));
                            } else {
                                tempStr.add(new SelectionInfo(option, 0, 1));
                            }
                        }
                    }

                    // The LocalExam constructor takes its fields in a different order from the
                    // TopicExam one used for write-backs: level comes after correctCount here.
                    localExams.add(new LocalExam(examBean.getId(), examBean.getTitle(), examBean.getSelection(),
                            examBean.getDesc(), examBean.getAnswer(), examBean.getTitle_type(), examBean.getNum()
                            , examBean.getIsError(), examBean.getErrorTime(), examBean.getIsCollect(),
                            examBean.getCollectTime(), examBean.getPracticeTimes()
                            , examBean.getErrorCount(), examBean.getNote(), examBean.getCorrectCount(), examBean.getLevel(), tempStr,
                            examBean.getImg(), examBean.getType(), examBean.getDescImg(), examBean.getJingXuan()));
                }
            }
            tvError.setText(wrongCount + "");
            tvCorrect.setText(correctCount + "");
            // The counter starts at 1 of N; the pager listener keeps it current afterwards.
            tvPos.setText("1" + "/" + localExams.size());
            setupPager();
        }
    }

    //提交试卷
    public void submitExam() {
        // Only a null list is refused; an empty list grades to zero and still posts a result.
        if (localExams == null) {
            showToast(getString(R.string.no_net));
            return;
        }

        // totalNum counts every topic, answered or not.
        totalNum = localExams.size();
        // The selections are saved as JSON under examRecord before grading, so the changes the
        // loop makes below are not part of that saved copy.
        MmkvStore.putString(JsonUtils.toJson(localExams), "examRecord");
        int grade = 0;
        for (LocalExam exam : localExams) {
            // Single choice reads only selectPos[0]; optionToLetter turns 0 into "=" for
            // unanswered and 1 to 6 into A to F.
            if (exam.getType() == 0) {//单选
                Integer[] stemArray = exam.getSelectPos();
                String currentChoice = "";
                String currentAnswer = exam.getAnswer();
                String choice = optionToLetter(currentChoice, stemArray[0]);
                // Raises the practice count and writes the topic back, carrying its stored
                // description, before the answer is compared.
                if (!TextUtils.isEmpty(choice)) {
                    exam.setPracticeTimes(exam.getPracticeTimes() + 1);
                    String desc = "";
                    TopicExam topicExam = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Id.eq(exam.getId())).unique();
                    if (topicExam != null) {
                        desc = topicExam.getDesc();
                    }
                    TopicExam update = new TopicExam(exam.getId(), exam.getTitle(), exam.getSelection(), desc,
                            exam.getAnswer(), exam.getLevel(), exam.getTitle_type(), exam.getNum(), exam.getIsError(), exam.getErrorTime(),
                            exam.getIsCollect(), exam.getCollectTime(), exam.getPracticeTimes(), exam.getErrorCount(),
                            exam.getNote(), exam.getCorrectCount(), exam.getImg(), exam.getType(), exam.getDescImg(), exam.getJingXuan());
                    topicExamDao.update(update);
                }
                // An unanswered topic ("=") counts toward errorNum without being recorded as an
                // error, while a wrong letter is also recorded through recordWrong.
                if (!choice.equals(currentAnswer)) {
                    if (!"=".equals(choice)) {
                        recordWrong(exam);
                    }
                    errorNum++;
                } else {
                    // Level 18 scores 1 point per correct single choice and every other level
                    // scores 5; for example, 16 right out of 20 gives 80.
                    if (getTopicLevel().equals("18")) {
                        grade += 1;
                    } else {
                        grade += 5;
                    }
                    scoreCount++;
                }
            } else {//多选
                // Multiple choice reads slots 0 to 4 of selectPos as A to E, and any non-zero slot
                // counts as checked; for example, [1,0,3,0,0] gives "AC".
                String currentAnswer = exam.getAnswer();
                StringBuilder choice = new StringBuilder();
                Integer[] stemArray = exam.getSelectPos();
                if (stemArray[0] != 0) {//A
                    choice.append("A");
                }
                if (stemArray[1] != 0) {//B
                    choice.append("B");
                }
                if (stemArray[2] != 0) {//C
                    choice.append("C");
                }
                if (stemArray[3] != 0) {//D
                    choice.append("D");
                }
                if (stemArray[4] != 0) {//E
                    choice.append("E");
                }

                // The letters are appended in A to E order, so the stored answer has to use the
                // same sorted form for the comparison below to match.
                if (!TextUtils.isEmpty(choice.toString())) {
                    exam.setPracticeTimes(exam.getPracticeTimes() + 1);
                    String desc = "";
                    TopicExam topicExam = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Id.eq(exam.getId())).unique();
                    if (topicExam != null) {
                        desc = topicExam.getDesc();
                    }
                    TopicExam update = new TopicExam(exam.getId(), exam.getTitle(), exam.getSelection(), desc,
                            exam.getAnswer(), exam.getLevel(), exam.getTitle_type(), exam.getNum(), exam.getIsError(), exam.getErrorTime(),
                            exam.getIsCollect(), exam.getCollectTime(), exam.getPracticeTimes(), exam.getErrorCount(),
                            exam.getNote(), exam.getCorrectCount(), exam.getImg(), exam.getType(), exam.getDescImg(), exam.getJingXuan());
                    topicExamDao.update(update);
                }
                // An exact match scores 2 points; a non-empty wrong set is recorded as an error,
                // and an empty one only counts toward errorNum.
                if (currentAnswer.equals(choice.toString())) {
                    grade += 2;
                    scoreCount++;
                } else {
                    if (!TextUtils.isEmpty(choice.toString())) {
                        recordWrong(exam);
                    }
                    errorNum++;
                }
            }
        }
        //考试记录表
        AbstractDao examRecordDao = AppApplication.getDaoSession().getExamRecordDao();
        // The ExamRecord table gets one row per submission, stamped with the current time.
        ExamRecord examRecord = new ExamRecord();
        examRecord.setDate(System.currentTimeMillis());
        int totalSecond = 0;
        // Levels 1 to 8, 12 and 14 record elapsed seconds as 900 minus the time left, plus a
        // fraction of 5 per right topic; 300 seconds left gives 600. Level 18 computes elapsed
        // time from 90 minutes for the upload only, and other levels leave totalSecond at 0.
        switch (getLevel()) {
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
            case "6":
            case "7":
            case "8":
            case "12":
                examRecord.setSecond(15 * 60 - timeLimit);
                examRecord.setFraction(scoreCount * 5);
                totalSecond = 15 * 60 - timeLimit;
                break;
            case "14":
                examRecord.setSecond(15 * 60 - timeLimit);
                examRecord.setFraction(scoreCount * 5);
                totalSecond = 15 * 60 - timeLimit;
                break;
            case "18":
                totalSecond = 90 * 60 - timeLimit;
                break;
        }
        examRecordDao.insertInTx(examRecord);

        //上传分数
        JSONObject jsonObject = new JSONObject();
        // A JSONException only prints its stack trace, and the request is still sent with whatever
        // fields were set.
        try {
            jsonObject.put("applyType", getApplyType2());
            jsonObject.put("score", grade);
            jsonObject.put("time", totalSecond);
            jsonObject.put("degreeCompletion", "");
            jsonObject.put("softwareType", getLevelCode());
            jsonObject.put("type", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Effectively final copies so the observer callbacks can read the grade and time.
        int finalGrade = grade;
        int finalTotalSecond = totalSecond;
        // Whichever of the three callbacks runs, success, error code or failure, it hides the
        // loading view and opens the result screen.
        BaseRequest.getInstance(this)
                .getApiService(ApiUrls.baseUrl)
                .postAchievement(BaseRequest.toJson(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        DoExerciseActivity.this.hideLoading();
                        gotoResult(finalGrade, finalTotalSecond);
                    }

                    @Override
                    public void onCodeError(String msg) {
                        DoExerciseActivity.this.hideLoading();
                        gotoResult(finalGrade, finalTotalSecond);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        DoExerciseActivity.this.hideLoading();
                        gotoResult(finalGrade, finalTotalSecond);
                    }
                });
    }

    //记录所有答错的题（没做的不计入）
    public void markAllWrong() {
        // Checks only the first selection slot of each topic through optionToLetter, recording a
        // wrong letter as an error and skipping unanswered ones.
        for (LocalExam exam : localExams) {
            String currentChoice = "";
            Integer[] stemArray = exam.getSelectPos();
            String currentAnswer = exam.getAnswer();
            String choice = optionToLetter(currentChoice, stemArray[0]);
            if (!choice.equals(currentAnswer) && !"=".equals(choice)) {
                recordWrong(exam);
            }
        }
    }

    //结束练习并保存进度
    public void finishPractice() {
        // With topics loaded, modes 3, 5, 8, 9 and 12 save the current page and then wrong answers
        // are recorded; the counters are uploaded and the activity removed in every case.
        if (examList.size() != 0) {
            if (type == 12 || type == 9 || type == 5 || type == 8 || type == 3) {
                saveLastPosition();
            }
            markAllWrong();
        }
        uploadRecord();
        removeFromActivityStack();
    }

    //确认退出弹框
    public void confirmExit() {
        // An exam with no topics is removed at once; otherwise the dialog's right button removes
        // it without grading and the left button only dismisses.
        if (examList.size() == 0) {
            removeFromActivityStack();
        } else {
            exitDialog = new CustomDialog(this, "您正在考试，退出后成绩将作废且错题无法保存到错题库，确定是否退出？", "确定", "取消");
            exitDialog.setListener(new CustomDialog.ButtonClickListener() {
                @Override
                public void onLeftClick() {
                    exitDialog.dismiss();
                }

                @Override
                public void onRightClick() {
                    removeFromActivityStack();
                }
            });
            exitDialog.show();
        }
    }

    //提示上次做题的位置
    public void promptResume() {
        // An empty list removes the activity, which is how modes 3, 5, 8 and 12 end when their
        // query found nothing.
        if (examList.size() == 0) {
            removeFromActivityStack();
        } else {
            List<LastPosition> lastPositionList;
            if (type == FILTER_TYPE) {
                lastPositionList = lastPositionDao.queryBuilder().where(LastPositionDao.Properties.Level.eq(getTopicLevel()), LastPositionDao.Properties.Index.eq(pos), LastPositionDao.Properties.Type.eq(topicType)).list();
            } else {
                lastPositionList = lastPositionDao.queryBuilder().where(LastPositionDao.Properties.Level.eq(getTopicLevel()), LastPositionDao.Properties.Index.eq(pos), LastPositionDao.Properties.Type.eq(type)).list();
            }
            int lastPosition = 0;
            if (lastPositionList != null && lastPositionList.size() > 0) {
                lastPosition = lastPositionList.get(0).getPosition();
            }
            // A saved position of 0, or no saved record, already points at the first page, so no
            // prompt is shown.
            if (lastPosition == 0) {
                return;
            }
            int finalLastPosition = lastPosition;
            // The message shows the 1-based topic number, so saved index 9 shows 10; the left
            // button jumps to the saved page and the right button only dismisses.
            resumeDialog = new CustomDialog(this, "你上次做到第" + (lastPosition + 1) + "道，是否继续练习？", "否", "是");
            resumeDialog.setListener(new CustomDialog.ButtonClickListener() {
                @Override
                public void onLeftClick() {
                    indexViewpager.setCurrentItem(finalLastPosition);
                    resumeDialog.dismiss();
                }

                @Override
                public void onRightClick() {
                    resumeDialog.dismiss();

                }
            });
            // The dialog is shown only while the activity is not finishing, so it is never
            // attached to a closing window.
            if (!isFinishing()) {
                resumeDialog.show();
            }
        }
    }

    /**
     * Counts unanswered topics, single choice by an empty first slot and multiple choice by an
     * imgStatus of 0, and asks before grading; the left button submits behind a loading view and
     * the right button cancels.
     */
    public void confirmSubmit() {
        int noneCount = 0;
        for (LocalExam exam : localExams) {
            boolean isNone;
            if (exam.getType() == 0) {
                isNone = exam.getSelectPos()[0] == 0;
            } else {
                isNone = exam.getImgStatus() == 0;
            }
            if (isNone) {
                noneCount++;
            }
        }

        if (noneCount == 0) {
            submitDialog = new CustomDialog(this, "是否确定交卷?", "否", "是");
        } else {
            String message;
            // Level 18 adds a reminder that a multiple-choice answer must be confirmed to count as
            // done.
            if (getTopicLevel().equals("18")) {
                message = "你还有" + noneCount + "题没做是否确定交卷?,注意多选题必须点击确认答案才算完成答题!";
            } else {
                message = "你还有" + noneCount + "题没做是否确定交卷?";
            }
            submitDialog = new CustomDialog(this, message, "否", "是");
        }
        submitDialog.setListener(new CustomDialog.ButtonClickListener() {
            @Override
            public void onLeftClick() {
                showLoading("提交中...");
                submitExam();
            }

            @Override
            public void onRightClick() {
                submitDialog.dismiss();
            }
        });
        submitDialog.show();
    }

    //上传做题数量记录
    public void uploadRecord() {
        // Reads the practice counters select_count and errorr_count from MMKV; they are posted
        // with the level only when the user is logged in and either is non-zero.
        int selectCount = MmkvStore.getInt("select_count", 0);
        int errorCount = MmkvStore.getInt("errorr_count", 0);

        if (isLoggedIn()) {
            if (selectCount != 0 || errorCount != 0) {
                Map<String, String> params = new HashMap<>();
                params.put("level", getLevel());
                params.put("selectCount", String.valueOf(selectCount));
                params.put("errorCount", String.valueOf(errorCount));

                BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl).uploadStudyInfo(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<String>(this) {
                            @Override
                            public void onSuccess(BaseResponse<String> response) {
                                // Both counters are reset to 0 only on success, so after a failed
                                // upload they carry over to the next call.
                                MmkvStore.putInt(0, "select_count");
                                MmkvStore.putInt(0, "errorr_count");
                            }

                            @Override
                            public void onCodeError(String msg) {
                            }

                            @Override
                            public void onFailure(Throwable e, String errorMsg) throws Exception {
                            }
                        });
            }
        }
    }

    //初始化题目页面
    public void setupPager() {
        if (localExams.size() != 0) {
            // Each fragment receives its topic, its 1-based position and the mode through its
            // arguments.
            for (int i = 0; i < localExams.size(); i++) {
                Fragment fragment = new DoExerciseFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("exam", localExams.get(i));
                // Each fragment gets a 1-based position (i + 1). NoteInfo and EventOptions carry
                // it back, and pageIndex finds where that page stands after removals.
                bundle.putInt("position", i + 1);
                bundle.putInt("type", type);
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }

        adapter = new CourseTabAdapter(getSupportFragmentManager(), fragments);
        indexViewpager.setAdapter(adapter);
        indexViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Reads the selected item rather than the scrolling position to set the collect
                // button's state.
                int currentItem = indexViewpager.getCurrentItem();
                LocalExam exam = localExams.get(currentItem);

                tvCorrect.setText("" + correctCount);
                tvError.setText("" + wrongCount);
                // The counter uses the scrolled position plus one, so page index 0 shows 1 of N.
                tvPos.setText((position + 1) + "" + "/" + localExams.size());
                if (exam.getIsCollect() == 1) {
                    tvCollect.setSelected(true);
                } else {
                    tvCollect.setSelected(false);
                }
            }


            @Override
            public void onPageSelected(int position) {
                // Shows the add-study image on every fifth page, at indices 0, 5, 10 and so on.
                if (position % 5 == 0) {
                    mAddStudy.setVisibility(View.VISIBLE);
                } else {
                    mAddStudy.setVisibility(View.GONE);
                }
                // currentPos is the index NextTopic, toggleCollect and saveLastPosition act on.
                currentPos = position;
                // Reaching the last page shows a toast; any other page cancels it.
                if (localExams.size() - 1 == position) {
                    showToast("已经是最后一道题");
                } else {
                    cancelToast();
                }

                // When the isLimit flag is set and the user is not VIP, promptLogin is handed to
                // CommentLimiter as its action.
                boolean isLimit = MmkvStore.getBoolean("isLimit", false);
                boolean vip = AppUtils.isVip(getLevelCode());
                if (isLimit && !vip) {
                    CommentLimiter.getInstance().recordComment(this::promptLogin);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            //未登录时弹出登录框
            private void promptLogin() {
                // The login dialog can only be left by logging in or by pressing Back, which
                // removes this activity.
                if (!isLoggedIn()) {
                    if (loginDialog != null) {
                        loginDialog.setCancelable(false);//点击空白不能消失
                        loginDialog.setOnKeyListener((dialog, keyCode, event) -> onDialogKey(dialog, keyCode, event));
                        AppUtils.showDialog(loginDialog, DoExerciseActivity.this);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases each dialog and the popup, then drops pending handler messages so the countdown
        // cannot submit after the screen is gone.
        super.onDestroy();
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
        if (commentsDialog != null) {
            commentsDialog.dismiss();
            commentsDialog.cancel();
            commentsDialog = null;
        }
        if (exitDialog != null) {
            exitDialog.dismiss();
            exitDialog.cancel();
            exitDialog = null;
        }
        if (submitDialog != null) {
            submitDialog.dismiss();
            submitDialog.cancel();
            submitDialog = null;
        }
        if (tabPopup != null) {
            tabPopup.dismiss();
            tabPopup = null;
        }
        if (purchaseDialog != null) {
            purchaseDialog.dismiss();
            purchaseDialog.cancel();
            purchaseDialog = null;
        }
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog.cancel();
            shareDialog = null;
        }
        handler.removeCallbacksAndMessages(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void onEventMainThread(NextTopic event) {
        // Writes the current topic back to the database, carrying its stored description, before
        // deciding whether to advance.
        LocalExam currentTopic = localExams.get(currentPos);
        String desc = "";
        TopicExam topicExam = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Id.eq(currentTopic.getId())).unique();
        if (topicExam != null) {
            desc = topicExam.getDesc();
        }
        TopicExam exam = new TopicExam(currentTopic.getId(), currentTopic.getTitle(), currentTopic.getSelection(), desc,
                currentTopic.getAnswer(), currentTopic.getLevel(), currentTopic.getTitle_type(), currentTopic.getNum(),
                currentTopic.getIsError(), currentTopic.getErrorTime(), currentTopic.getIsCollect(), currentTopic.getCollectTime(),
                currentTopic.getPracticeTimes(), currentTopic.getErrorCount(), currentTopic.getNote(), currentTopic.getCorrectCount(),
                currentTopic.getImg(), currentTopic.getType(), currentTopic.getDescImg(), currentTopic.getJingXuan());
        topicExamDao.update(exam);

        // Advances only when the event asks for it and the stored nextTopic flag is on, and never
        // past the last topic.
        if (event.isNextMode() && MmkvStore.getBoolean("nextTopic", false)) {
            if (currentPos < (examList.size() - 1)) {
                indexViewpager.setCurrentItem(currentPos + 1);
            }
        }
        // Each event counts one right or one wrong answer, and both counters are redrawn.
        if (event.isRight()) {
            correctCount++;
        } else {
            wrongCount++;
        }
        tvError.setText(wrongCount + "");
        tvCorrect.setText(correctCount + "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPay(PaySuccess event) {
        hideLoading();
        // A success flag of 1 with a logged-in user records the paid state and removes the
        // activity; otherwise only the loading view is hidden.
        if (event.getIsSuccess() == 1) {
            if (isLoggedIn()) {
                AppUtils.setPaidState(context, true);
                removeFromActivityStack();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through onExitRequested; the method returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onExitRequested();
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes the coupon tip each time the screen returns, and rechecks the purchase state
        // when the isLimit flag is set.
        if (purchaseDialog != null) {
            purchaseDialog.refreshCouponTip();
        }
        boolean limitStatus = MmkvStore.getBoolean("isLimit", false);
        if (limitStatus) {
            refreshPurchase();
        }
    }

    @OnClick({R.id.tv_join, R.id.tv_sheet, R.id.head_back, R.id.answer_mode, R.id.study_mode, R.id.rel_delete, R.id.tv_collect, R.id.add_study_group})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The add-study button opens ReceiveMaterialActivity with a type chosen by course flags:
        // course 9 with status 20 gives 5 and status 21 gives 15 plus its courseType, course 9
        // with another status or course 6 alone gives 6, and neither gives 7.
        if (id == R.id.add_study_group) {
            Bundle bundle = new Bundle();
            // Integer.valueOf throws NumberFormatException if the level code is not a decimal
            // number.
            boolean hasExerciseVoice = AppUtils.hasCourse(9, Integer.valueOf(getLevelCode()));
            boolean hasCourseKnowledge = AppUtils.hasCourse(6, Integer.valueOf(getLevelCode()));
            boolean hasResource;
            hasResource = hasExerciseVoice || hasCourseKnowledge;
            if (hasResource) {
                if (hasExerciseVoice) {
                    int status = AppUtils.getCourseStatus(9, Integer.valueOf(getLevelCode()));
                    if (status == 20 || status == 21) {
                        bundle.clear();
                        if (status == 20) {
                            bundle.putInt("type", 5);
                        } else if (status == 21) {
                            bundle.putInt("type", 15);
                        }
                        bundle.putString("softwareType", getLevelCode());
                        bundle.putString("applyType", getApplyType2());
                        bundle.putInt("courseType", AppUtils.getCourseType(Integer.valueOf(getLevelCode()), 9));
                        startActivityWithBundle(ReceiveMaterialActivity.class, bundle);
                    } else {
                        bundle.clear();
                        bundle.putInt("type", 6);
                        bundle.putString("softwareType", getLevelCode());
                        bundle.putString("applyType", getApplyType2());
                        startActivityWithBundle(ReceiveMaterialActivity.class, bundle);
                    }
                } else if (hasCourseKnowledge) {
                    bundle.clear();
                    bundle.putInt("type", 6);
                    bundle.putString("softwareType", getLevelCode());
                    bundle.putString("applyType", getApplyType2());
                    startActivityWithBundle(ReceiveMaterialActivity.class, bundle);
                }
            } else {
                bundle.clear();
                bundle.putInt("type", 7);
                bundle.putString("softwareType", getLevelCode());
                bundle.putString("applyType", getApplyType2());
                startActivityWithBundle(ReceiveMaterialActivity.class, bundle);
            }
        } else if (id == R.id.answer_mode) {
            setAnswerMode(0);
        } else if (id == R.id.head_back) {
            onExitRequested();
        } else if (id == R.id.rel_delete) {
            deleteCurrentExam();
        } else if (id == R.id.study_mode) {
            setAnswerMode(1);
        } else if (id == R.id.tv_collect) {
            toggleCollect();
        } else if (id == R.id.tv_join) {
            confirmSubmit();
        } else if (id == R.id.tv_sheet) {
            // The answer sheet popup gets the live topic list and jumps the pager through
            // switchToPage.
            tabPopup = new TabPopWind(this, localExams, type);
            tabPopup.setListener(this::switchToPage);
            tabPopup.showAtLocation(relTotal, Gravity.CENTER, 0, 0);
        }
    }

    //答题记录错题
    public void recordWrong(LocalExam exam) {
        // Stamps today's date as yyyy-MM-dd, the format the today-only error query compares
        // against, sets the error flag and writes the topic back with its stored description.
        String errorTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        exam.setErrorTime(errorTime);
        exam.setIsError(1);
        String desc = "";
        TopicExam topicExam = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Id.eq(exam.getId())).unique();
        if (topicExam != null) {
            desc = topicExam.getDesc();
        }
        TopicExam update = new TopicExam(exam.getId(), exam.getTitle(), exam.getSelection(), desc,
                exam.getAnswer(), exam.getLevel(), exam.getTitle_type(), exam.getNum(), exam.getIsError(), exam.getErrorTime(),
                exam.getIsCollect(), exam.getCollectTime(), exam.getPracticeTimes(), exam.getErrorCount(),
                exam.getNote(), exam.getCorrectCount(), exam.getImg(), exam.getType(), exam.getDescImg(), exam.getJingXuan());
        topicExamDao.update(update);
    }

    //数字对应字母
    public String optionToLetter(String currentChoice, int stem) {
        // Appends one character to the prefix: 0 gives "=", 1 to 6 give A to F, and any other
        // value returns the prefix unchanged; every caller here passes an empty prefix, so the
        // result is one character or empty.
        switch (stem) {
            case 0:
                currentChoice = currentChoice + "=";
                break;
            case 1:
                currentChoice = currentChoice + "A";
                break;
            case 2:
                currentChoice = currentChoice + "B";
                break;
            case 3:
                currentChoice = currentChoice + "C";
                break;
            case 4:
                currentChoice = currentChoice + "D";
                break;
            case 5:
                currentChoice = currentChoice + "E";
                break;
            case 6:
                currentChoice = currentChoice + "F";
                break;
        }
        return currentChoice;
    }

    /**
     * Formats seconds as minutes and seconds, leaving out the minutes below one minute: 899 gives
     * 14分59秒 and 59 gives 59秒.
     */
    public String formatDuration(int time) {
        String result;
        int minute = time / 60;
        if (minute != 0) {
            result = minute + "分";
        } else {
            result = "";
        }
        int second = time % 60;
        result = result + second + "秒";
        return result;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventOptions eventBean) {
        // The event's position is shifted by one before the lookup, unlike NoteInfo's; a removed
        // page gives -1 and the selection is dropped.
        int position = pageIndex(eventBean.getPosition() + 1);
        Integer[] selectPos = eventBean.getSelectPos();
        // The selection is stored on the in-memory topic only, and submitExam reads it from there.
        if (position >= 0) {
            LocalExam topicExam = localExams.get(position);
            topicExam.setSelectPos(selectPos);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoteInfo noteInfo) {
        // Sets the note on both lists at the same index, so a later write-back from either one
        // carries it.
        int pos = pageIndex(noteInfo.getPos());
        if (pos >= 0) {
            String note = noteInfo.getNote();
            localExams.get(pos).setNote(note);
            examList.get(pos).setNote(note);
        }
    }

    /**
     * The list index of the page built for the 1-based position, or -1 when it was removed. A
     * removed topic moves the later pages forward.
     */
    private int pageIndex(int position) {
        // Each fragment has arguments, because setupPager sets them on every fragment before
        // adding it.
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i).getArguments().getInt("position") == position) {
                return i;
            }
        }
        return -1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateVipInfo eventBean) {
        // A positive update reruns the purchase check for the current VIP state.
        boolean update = eventBean.isUpdate();
        if (update) {
            refreshPurchase();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshDrainage eventBean) {
        boolean refresh = eventBean.isRefresh();
        if (refresh) {
            // A refresh request closes the share dialog.
            shareDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessInfo eventBean) {
        // Closes the login dialog on success but keeps the field, so later prompts can show the
        // same dialog again.
        boolean isSuccess = eventBean.isSuccessful();
        if (isSuccess && loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
        }
    }

}
