/*
 * Shows the questions of the last exam attempt as swipeable pages and lets the user mark each one
 * as collected. onCreate binds views and calls loadExamRecords, which reads the attempt as JSON
 * from MmkvStore under "examRecord", gets the TopicExam DAO and hands the list to setupPager. That
 * same list object then backs the page counter, collect toggling and note updates. Collect toggles
 * are written through topicExamDao, while notes from NoteInfo events change only the in-memory
 * list.
 */
package com.dalvalia.onemsoffice.activity.main1;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.adapter.CourseTabAdapter;
import com.dalvalia.onemsoffice.base.AppApplication;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.fragment.topicFragment.TestRecordsFragment;
import com.dalvalia.onemsoffice.greendao.TopicExamDao;
import com.dalvalia.onemsoffice.model.eventbus.NoteInfo;
import com.dalvalia.onemsoffice.model.topic.LocalExam;
import com.dalvalia.onemsoffice.model.topic.TopicExam;
import com.dalvalia.onemsoffice.util.DateUtils;
import com.dalvalia.onemsoffice.utils.JsonUtils;
import com.dalvalia.onemsoffice.utils.MmkvStore;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//测试记录
public class TestRecordsActivity extends BaseActivity {


    @BindView(R.id.head_title)
    TextView title;
    @BindView(R.id.index_viewpager)
    ViewPager indexViewpager;
    @BindView(R.id.tv_pos)
    TextView tvPos;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    /**
     * Filled by setupPager, which appends to it instead of replacing it.
     */
    private List<Fragment> fragments = new ArrayList<>();
    public TopicExamDao topicExamDao;
    /**
     * Set only in onPageSelected, so it stays 0 until the first page change, which matches the
     * first page shown.
     */
    private int currentPos = 0;//当前题目在list中的位置
    private List<LocalExam> localExams = new ArrayList<>();

    // 读取本次考试记录
    private void loadExamRecords() {
        title.setText("本次考试记录");
        topicExamDao = AppApplication.getDaoSession().getTopicExamDao();
        // The parsed list is the same object passed to setupPager, so changes made through
        // localExams are also seen by the pager listener.
        localExams = JsonUtils.jsonToList(MmkvStore.getString("examRecord", ""), LocalExam.class);
        setupPager(localExams);
    }

    //配置ViewPager
    public void setupPager(List<LocalExam> exams) {
        // Each page gets its exam, a 1-based position and type 1. An empty list still gets an
        // adapter, just with no pages.
        if (exams.size() != 0) {
            for (int i = 0; i < exams.size(); i++) {
                Fragment topicFragment = new TestRecordsFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("exam", exams.get(i));
                // The position is 1-based, and onEventMainThread subtracts 1 from NoteInfo.getPos
                // to get back to the list index.
                bundle.putInt("position", i + 1);
                bundle.putInt("type", 1);
                topicFragment.setArguments(bundle);
                fragments.add(topicFragment);
            }
        }
        CourseTabAdapter fragmentPagerAdapter = new CourseTabAdapter(getSupportFragmentManager(), fragments);
        indexViewpager.setAdapter(fragmentPagerAdapter);
        indexViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The collect state comes from the current item while the counter uses the
                // scrolled position; for example, index 2 of 5 shows "3/5".
                int current = indexViewpager.getCurrentItem();
                TopicExam topicExam = exams.get(current);
                tvPos.setText(position + 1 + "/" + exams.size());
                if (topicExam.getIsCollect() == 1) {
                    tvCollect.setSelected(true);
                } else {
                    tvCollect.setSelected(false);
                }
            }

            @Override
            public void onPageSelected(int position) {
                currentPos = position;
                // Toasts on the final page, for example index 4 in a 5-item list, and cancels the
                // toast on any other page.
                if (exams.size() - 1 == position) {
                    showToast("已经是最后一道题");
                } else {
                    cancelToast();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity(this);
        setContentView(R.layout.activity_test_records);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because loadExamRecords writes to the title and the pager.
        loadExamRecords();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoteInfo msgBean) {
        //修改笔记内容
        int index = msgBean.getPos() - 1;
        // Only the in-memory record's note changes, and a pos of 0 or less is ignored. Example:
        // pos 3 updates localExams index 2.
        if (index >= 0) {
            String note = msgBean.getNote();
            localExams.get(index).setNote(note);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @OnClick({R.id.head_back, R.id.tv_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back://返回
                goBack();
                break;
            case R.id.tv_collect://收藏或取消收藏
                // Covers an empty record list, where currentPos 0 is already out of range.
                if (currentPos >= localExams.size()) {
                    break;
                }
                TopicExam exam = localExams.get(currentPos);
                // Toggles between 1 and 0 and updates the button state at once. Collecting stamps
                // today's date as yyyy-MM-dd, and uncollecting clears it.
                if (exam.getIsCollect() == 1) {
                    exam.setIsCollect(0);
                    exam.setCollectTime("");
                    tvCollect.setSelected(false);
                } else {
                    exam.setIsCollect(1);
                    exam.setCollectTime(DateUtils.formatDate("yyyy-MM-dd", new Date()));
                    tvCollect.setSelected(true);
                }
                // desc is read from the stored row with the same id rather than from the record,
                // and falls back to an empty string when no such row exists.
                TopicExam topicExam = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Id.eq(exam.getId())).unique();
                String desc = "";
                if (topicExam != null) {
                    desc = topicExam.getDesc();
                }
                // Copies every field of the record, plus the looked-up desc, into a fresh
                // TopicExam so the DAO update overwrites the row with this id, collect fields
                // included.
                TopicExam exam1 = new TopicExam(
                        exam.getId(),
                        exam.getTitle(),
                        exam.getSelection(),
                        desc,
                        exam.getAnswer(),
                        exam.getLevel(),
                        exam.getTitle_type(),
                        exam.getNum(),
                        exam.getIsError(),
                        exam.getErrorTime(),
                        exam.getIsCollect(),
                        exam.getCollectTime(),
                        exam.getPracticeTimes(),
                        exam.getErrorCount(),
                        exam.getNote(),
                        exam.getCorrectCount(),
                        exam.getImg(),
                        exam.getType(),
                        exam.getDescImg(),
                        exam.getJingXuan()
                );
                topicExamDao.update(exam1);
                break;
        }
    }
}
