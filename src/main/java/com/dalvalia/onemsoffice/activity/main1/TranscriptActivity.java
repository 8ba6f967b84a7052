/*
 * Shows the user's exam transcript for one of two exam types: summary numbers, a completion
 * percentage and a list of past results, or an empty-state prompt when there are none. onCreate
 * binds the views, builds the adapter over the shared achievements list and loads one type. Tab
 * clicks call selectTab and then setData, and examType remembers the current type so onResume can
 * reload it. setData fetches the summary over the network and updates the views on the main
 * thread, while for type 2 the percentage comes from local TopicExamDao counts. The empty-state
 * button opens ComputerQuestionActivity or SimulationTestActivity and clears KOE, so returning
 * from there triggers a refresh.
 */
package com.dalvalia.onemsoffice.activity.main1;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api2.ApiUrls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.news.ComputerQuestionActivity;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder2;
import com.dalvalia.onemsoffice.adapter.BaseRecyclerAdapter;
import com.dalvalia.onemsoffice.base.AppApplication;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.greendao.TopicExamDao;
import com.dalvalia.onemsoffice.model.main1.TranscriptBeans;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TranscriptActivity extends BaseActivity {


    @BindView(R.id.tab_computer)
    TextView tabComputer;
    @BindView(R.id.tab_phone)
    TextView tabPhone;
    @BindView(R.id.percentage)
    TextView percentage;
    @BindView(R.id.exam_times)
    TextView examTimes;
    @BindView(R.id.exam_average)
    TextView examAverage;
    @BindView(R.id.exam_highest)
    TextView examHighest;
    @BindView(R.id.recycle_exam)
    RecyclerView recycleExam;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_desc)
    TextView noDataDesc;
    @BindView(R.id.no_data_go)
    TextView noDataGo;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.liner_desc)
    LinearLayout linerDesc;

    /**
     * setData refills achievements in place rather than replacing it, because this same list
     * object was handed to the adapter here.
     */
    private BaseRecyclerAdapter<TranscriptBeans.HistoryAchievementBean> transcriptAdapter;
    private List<TranscriptBeans.HistoryAchievementBean> achievements = new ArrayList<>();
    /**
     * Current exam type, 1 or 2. selectTab sets it, or onCreate sets it directly, and the
     * no_data_go click and onResume read it.
     */
    private int examType = 1;
    /**
     * Starts true. The no_data_go click sets it false and nothing sets it back, so from then on
     * every onResume reloads examType.
     */
    private boolean KOE = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        setContentView(R.layout.activity_transcript);
        ButterKnife.bind(this);
        // The adapter must exist before setData runs, because onSuccess calls notifyDataSetChanged
        // on it.
        initRecycle();
        // For levels "18" and "3" the computer tab is hidden and only type 2 is loaded. selectTab
        // is not called here, so examType is set directly.
        if (getLevel().equals("18") || getLevel().equals("3")) {
            tabComputer.setVisibility(View.GONE);
            tabPhone.setBackground(null);
            examType = 2;
            setData(2);
        } else {
            selectTab(1);
            setData(1);
        }
    }

    private void initRecycle() {
        transcriptAdapter = new BaseRecyclerAdapter<TranscriptBeans.HistoryAchievementBean>(this,achievements,R.layout.item_transcript) {
            @Override
            protected BaseViewHolder2 createViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position, TranscriptBeans.HistoryAchievementBean achievement) {
                // The cast holds because createViewHolder always returns this ViewHolder.
                ViewHolder viewHolder = (ViewHolder) holder;
                // Only an isPass of exactly 1 takes this branch; any other value, including 0,
                // falls to the selected branch with 已通过.
                if (achievement.getIsPass() == 1) {
                    viewHolder.itemScore.setSelected(false);
                    viewHolder.itemState.setSelected(false);
                    viewHolder.itemState.setText("未通过");
                } else {
                    viewHolder.itemScore.setSelected(true);
                    viewHolder.itemState.setSelected(true);
                    viewHolder.itemState.setText("已通过");
                }
                // A score of 85 shows as "85分". The time goes through formatSeconds, so 90 seconds
                // shows as "1分30秒", and createTime is shown as received.
                viewHolder.itemScore.setText(achievement.getScore() + "分");
                viewHolder.itemTotalTime.setText(formatSeconds(achievement.getTime()));
                viewHolder.itemTime.setText(achievement.getCreateTime());
            }

        };
        // The override always returns true, which keeps vertical scrolling enabled for the list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        recycleExam.setLayoutManager(layoutManager);
        recycleExam.setAdapter(transcriptAdapter);
    }

    /**
     * One handler for all four clickable views. TranscriptActivity_ViewBinding routes each click
     * here, and the switch picks the action by view id.
     */
    @OnClick({R.id.back, R.id.tab_computer, R.id.tab_phone, R.id.no_data_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                closeActivity();
                break;
            case R.id.tab_computer:
                selectTab(1);
                setData(1);
                break;
            case R.id.tab_phone:
                selectTab(2);
                setData(2);
                break;
            case R.id.no_data_go:
                // Type 1 opens ComputerQuestionActivity, which matches the "去下载" label. Type 2 opens
                // SimulationTestActivity, which matches "去考试".
                if(examType == 1){
                    startActivityWithAnim(ComputerQuestionActivity.class);
                } else {
                    startActivityWithAnim(SimulationTestActivity.class);
                }
                // Marks that the user left for another screen, so onResume reloads the current
                // type on return.
                KOE = false;
                break;
        }
    }

    /**
     * Requests the transcript for type 1 or 2 with applyType, type and softwareType taken from the
     * base activity. Each of the three callbacks hides the loading indicator shown here. The
     * request runs on the io scheduler and the callbacks run on the main thread, so they may touch
     * views.
     */
    private void setData(int type) {
        showLoading("加载中...");
        HashMap<String, String> map = new HashMap<>();
        map.put("applyType", getApplyType2());
        map.put("type", String.valueOf(type));
        map.put("softwareType", getLevelCode());
        BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl).getAchievement(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TranscriptBeans>(this) {
                    @Override
                    public void onSuccess(BaseResponse<TranscriptBeans> t) {
                        hideLoading();
                        // With null data, only the loading indicator is hidden; the counts, list
                        // and empty state keep whatever the previous load left.
                        if (t.getData() != null) {
                            examTimes.setText(String.valueOf(t.getData().getNum()));
                            examAverage.setText(String.valueOf(t.getData().getAverage()));
                            examHighest.setText(String.valueOf(t.getData().getMaxScore()));
                            //完成度：type为1时使用后台数据，否则使用本地数据
                            if (type == 1) {
                                // An empty completion string shows "0". For type 2 this block is
                                // skipped, so the locally computed value set at the end of setData
                                // is not overwritten.
                                if (t.getData().getDegreeCompletion().equals("")) {
                                    percentage.setText("0");
                                } else {
                                    percentage.setText(t.getData().getDegreeCompletion());
                                }
                            }
                            // A non-empty history replaces the list contents and shows the list
                            // and its header. An empty one hides them and shows the empty state
                            // with a button labelled by type.
                            if (t.getData().getHistoryAchievement().size() > 0) {
                                achievements.clear();
                                achievements.addAll(t.getData().getHistoryAchievement());
                                transcriptAdapter.notifyDataSetChanged();
                                recycleExam.setVisibility(View.VISIBLE);
                                noData.setVisibility(View.GONE);
                                linerDesc.setVisibility(View.VISIBLE);
                            } else {
                                // achievements is not cleared on this path, but the RecyclerView
                                // is hidden, so earlier rows are not visible.
                                linerDesc.setVisibility(View.GONE);
                                recycleExam.setVisibility(View.GONE);
                                noData.setVisibility(View.VISIBLE);
                                noDataImage.setImageResource(R.mipmap.no_transcript);
                                noDataDesc.setText("你还没有成绩哦~");
                                noDataGo.setVisibility(View.VISIBLE);
                                if (type == 1) {
                                    noDataGo.setText("去下载");
                                } else {
                                    noDataGo.setText("去考试");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        // A failed request only hides loading and shows the message; the views
                        // keep their previous content.
                        hideLoading();
                        showToast(errorMsg);
                    }

                    // Shows the same empty state as an empty history, without touching the summary
                    // numbers or the percentage.
                    @Override
                    public void onCodeError(String Msg) {
                        hideLoading();
                        linerDesc.setVisibility(View.GONE);
                        recycleExam.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        noDataImage.setImageResource(R.mipmap.no_transcript);
                        noDataDesc.setText("你还没有成绩哦~");
                        noDataGo.setVisibility(View.VISIBLE);
                        if (type == 1) {
                            noDataGo.setText("去下载");
                        } else {
                            noDataGo.setText("去考试");
                        }
                    }
                });


        // This runs right after subscribing, not inside a callback, so for type 2 the percentage
        // is set from the local database before the network response arrives.
        if (type == 2) {
            TopicExamDao topicExamDao = AppApplication.getDaoSession().getTopicExamDao();
            //完成度
            List<?> topicExams = topicExamDao.queryBuilder().where(TopicExamDao.Properties.PracticeTimes.gt(0), TopicExamDao.Properties.Level.eq(getTopicLevel())).list();
            List<?> topicAllExams = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Level.eq(getTopicLevel())).list();
            // The share of this level's topics with PracticeTimes above 0, as a percentage. For
            // example, 30 practised out of 120 gives 3000.0 / 120 = 25.0, which
            // AppUtils.formatNumber turns into the shown text.
            String s = AppUtils.formatNumber((topicExams.size() * 100.0) / topicAllExams.size());
            percentage.setText(s);
        }
    }

    /**
     * Records value as examType and selects exactly one tab: 1 selects the computer tab and any
     * other value the phone tab. It loads nothing, so callers follow it with setData.
     */
    private void selectTab(int value) {
        examType = value;
        if (value == 1) {
            tabComputer.setSelected(true);
            tabPhone.setSelected(false);
        } else {
            tabComputer.setSelected(false);
            tabPhone.setSelected(true);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        //从下载或考试页面返回后刷新
        if (!KOE) {
            // Reloads whichever type was active when the user left for the download or exam
            // screen.
            setData(examType);
        }
    }

    /**
     * Row holder for item_transcript; bindViewHolder in initRecycle fills its four TextViews.
     */
    static class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.item_score)
        TextView itemScore;
        @BindView(R.id.item_total_time)
        TextView itemTotalTime;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_state)
        TextView itemState;

        ViewHolder(View view) {
            super(view);
            // Fills the four fields through TranscriptActivity$ViewHolder_ViewBinding; they stay
            // null until this call returns.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Formats seconds as minutes plus "分" and seconds plus "秒". 125 gives "2分5秒", 3600 gives
     * "60分0秒" and 3660 gives "61分0秒".
     */
    private String formatSeconds(int totalSecond) {
        //1分钟 = 60秒
        return totalSecond / 60 + "分" + totalSecond % 60 + "秒";
    }
}
