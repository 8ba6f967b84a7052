/*
 * Shows, for the current topic level, how many questions are marked wrong or collected, both in
 * total and for today. It lets the user switch between those two lists, open them for practice, or
 * clear every mark. onCreate reads the starting mode from the intent and passes it to switchMode,
 * which restyles the screen, stores the mode in the mode field and as the tag of llAllError, then
 * calls loadCounts. loadCounts queries the greenDAO TopicExamDao and writes the totals into the
 * number views; onResume and the clear dialog call it again so the numbers follow database
 * changes. The click handler reads those displayed numbers and the tag to decide which exercise
 * screen to open.
 */
package com.dalvalia.onemsoffice.activity.main1;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.course.CourseTotalActivity;
import com.dalvalia.onemsoffice.base.AppApplication;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.dialog.CustomDialog;
import com.dalvalia.onemsoffice.greendao.TopicExamDao;
import com.dalvalia.onemsoffice.model.topic.TopicExam;
import com.dalvalia.onemsoffice.util.DateUtils;

import java.util.Date;
import java.util.List;

/**
 * Level strings come from the inherited helpers getTopicLevel and getLevel; every query and branch
 * below compares them against fixed strings, so both helpers must return non-null values.
 */
public class ErrorAndCollectActivity extends BaseActivity {

    @BindView(R.id.tvError)
    TextView tvError;
    @BindView(R.id.tvCollect)
    TextView tvCollect;

    @BindView(R.id.tv_error_collect)
    LinearLayout tvErrorCollect;

    @BindView(R.id.tvTitle)
    TextView tvTitle;


    @BindView(R.id.clToStudy)
    ConstraintLayout clToStudy;

    /**
     * Only the clear-all action reads this field; counting and the two count clicks read
     * llAllError's tag instead, so switchMode has to update both together.
     */
    private int mode = 0;//0:显示错题数相关，1：显示收藏夹相关

    @BindView(R.id.tvErrorNum)
    TextView tvErrorNum;

    @BindView(R.id.tvAllErrorNum)
    TextView tvAllErrorNum;//总错题数

    @BindView(R.id.tvAllErrorDesc)
    TextView tvAllErrorDesc;//总错题描述

    @BindView(R.id.tvToDayErrorNum)
    TextView tvToDayErrorNum;//今日错题数

    @BindView(R.id.tvToDayErrorDesc)
    TextView tvToDayErrorDesc;//今日错题描述

    /**
     * Its tag holds the same 0/1 mode as an Integer; loadCounts and the count clicks cast it with
     * (int), so switchMode must have set it before either of them runs.
     */
    @BindView(R.id.llAllError)
    LinearLayout llAllError;

    @BindView(R.id.tvNumDesc)
    TextView tvNumDesc;

    @BindView(R.id.ivNumBg)
    ImageView ivNumBg;

    /**
     * Its label changes with the mode, so the user sees which list the clear-all action will
     * empty.
     */
    @BindView(R.id.tvDele)
    TextView tvDele;


    //数据库操作类
    private TopicExamDao topicExamDao;


    /**
     * ButterKnife.bind must follow setContentView so the annotated views exist; initContent then
     * uses them right away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        setContentView(R.layout.activity_error_and_collect);
        ButterKnife.bind(this);

        initContent();

    }


    /**
     * 加载数据
     */
    private void initContent() {

        // The extras pick the starting mode through the int "type": 0 opens the wrong-question
        // view and any other value opens the collection view. Without extras, switchMode is never
        // called from here.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mode = bundle.getInt("type");
            if (mode == 0) {
                tvTitle.setText("错题库");
            } else {
                tvTitle.setText("收藏夹");
            }
            // The title text is chosen but then hidden; the tvError/tvCollect toggle row shown
            // next takes its place.
            tvTitle.setVisibility(View.GONE);
            tvErrorCollect.setVisibility(View.VISIBLE);
            // For topic levels "5", "7" and "18" the entry to the course screen is hidden; every
            // other level shows it.
            if (getTopicLevel().equals("5") || getTopicLevel().equals("7") || getTopicLevel().equals("18")) {
                clToStudy.setVisibility(View.GONE);
            } else {
                clToStudy.setVisibility(View.VISIBLE);
            }
            switchMode(mode);
        }

    }

    /**
     * Applies one of two modes: the selected state of the two tabs, the description strings, the
     * delete label, the centre image and the icon beside today's count, then reloads the counts.
     * Any value other than 0 is treated as the collection mode, and the field is normalised to 1.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void switchMode(int mode) {
        Drawable mDrawable = null;
        if (mode == 0) {//错题库
            this.mode = 0;
            // The tag is set before loadCounts at the end of this method, because loadCounts reads
            // the mode from it.
            llAllError.setTag(0);
            tvError.setSelected(true);
            tvCollect.setSelected(false);
            tvAllErrorDesc.setText(getResources().getString(R.string.all_error));
            tvToDayErrorDesc.setText(getResources().getString(R.string.today_error));
            tvDele.setText("删除所有错题");
            tvNumDesc.setText("错题库");
            ivNumBg.setImageResource(R.mipmap.error_center_bg);
            mDrawable = getDrawable(R.mipmap.today_error);
        } else {//收藏夹
            this.mode = 1;
            llAllError.setTag(1);
            tvError.setSelected(false);
            tvCollect.setSelected(true);
            tvAllErrorDesc.setText(getResources().getString(R.string.all_collect));
            tvToDayErrorDesc.setText(getResources().getString(R.string.today_collect));
            tvNumDesc.setText("收藏夹");
            ivNumBg.setImageResource(R.mipmap.collect_center_bg);
            mDrawable = getDrawable(R.mipmap.today_collect);
            tvDele.setText("删除所有收藏题");
        }
        // setCompoundDrawables draws with the drawable's existing bounds, which start empty, so
        // they are first set to the drawable's minimum size or the icon would not appear.
        if (mDrawable != null) {
            mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
            tvToDayErrorDesc.setCompoundDrawables(mDrawable, null, null, null);
        }
        // Counts reload on every switch, so the numbers always match the tab that is selected.
        loadCounts();
    }

    /**
     * 加载错题相关
     */
    private void loadCounts() {
        // The clear-all listeners in onViewClicked reuse this field, which is assigned only here.
        topicExamDao = AppApplication.getDaoSession().getTopicExamDao();
        // The mode comes from the tag, not from the parameter passed to switchMode.
        int showMode = (int) llAllError.getTag();
        int allCounts = 0;

        int currentCounts = 0;
        // Wrong-question mode: the total counts rows of the current topic level with IsError = 1;
        // today's count adds ErrorTime equal to today formatted as yyyy-MM-dd. The stored time
        // must be that exact string to match.
        if (showMode == 0) {
            List<TopicExam> list = topicExamDao.queryBuilder()
                    .where(TopicExamDao.Properties.Level.eq(getTopicLevel()), TopicExamDao.Properties.IsError.eq(1))
                    .list();
            allCounts = list.size();
            List<TopicExam> lists = topicExamDao.queryBuilder()
                    .where(TopicExamDao.Properties.Level.eq(getTopicLevel()), TopicExamDao.Properties.IsError.eq(1), TopicExamDao.Properties.ErrorTime.eq(DateUtils.formatDate("yyyy-MM-dd", new Date())))
                    .list();
            currentCounts = lists.size();

            // Topic levels "6", "8", "5" and "7" also count level "12" rows whose Title_type lies
            // in 140..166 or 5000..5004, and greenDAO between is inclusive at both ends. Example:
            // 3 own rows, 2 rows in 140..166 and 1 in 5000..5004 give an allCounts of 6.
            if (getTopicLevel().equals("6") || getTopicLevel().equals("8") || getTopicLevel().equals("5") || getTopicLevel().equals("7")) {

                List<TopicExam> list1 = topicExamDao.queryBuilder()
                        .where(TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(140, 166), TopicExamDao.Properties.IsError.eq(1))
                        .list();

                int allCounts1 = list1.size();
                List<TopicExam> list2 = topicExamDao.queryBuilder()
                        .where(TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(5000, 5004), TopicExamDao.Properties.IsError.eq(1))
                        .list();

                int allCounts2 = list2.size();

                allCounts = allCounts + allCounts1 + allCounts2;
            } else if (getLevel().equals("3")) {
                // list is reused here; its earlier size is already stored in allCounts.
                list = topicExamDao.queryBuilder()
                        .where(TopicExamDao.Properties.Level.eq(0), TopicExamDao.Properties.Title_type.between(100, 137), TopicExamDao.Properties.IsError.eq(1))
                        .list();

                allCounts = allCounts + list.size();
            }

            // Today's count repeats the same extra groups with the date condition added, so each
            // today group is a subset of the matching total group.
            if (getTopicLevel().equals("6") || getTopicLevel().equals("8") || getTopicLevel().equals("5") || getTopicLevel().equals("7")) {

                List<TopicExam> list3 = topicExamDao.queryBuilder()
                        .where(TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(140, 166), TopicExamDao.Properties.IsError.eq(1),
                                TopicExamDao.Properties.ErrorTime.eq(DateUtils.formatDate("yyyy-MM-dd", new Date())))
                        .list();

                int currentCounts1 = list3.size();


                List<TopicExam> list4 = topicExamDao.queryBuilder()
                        .where(TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(5000, 5004), TopicExamDao.Properties.IsError.eq(1),
                                TopicExamDao.Properties.ErrorTime.eq(DateUtils.formatDate("yyyy-MM-dd", new Date())))
                        .list();

                int currentCounts2 = list4.size();

                currentCounts = currentCounts + currentCounts1 + currentCounts2;
            } else if (getLevel().equals("3")) {
                list = topicExamDao.queryBuilder()
                        .where(TopicExamDao.Properties.Level.eq(0), TopicExamDao.Properties.Title_type.between(100, 137), TopicExamDao.Properties.IsError.eq(1),
                                TopicExamDao.Properties.ErrorTime.eq(DateUtils.formatDate("yyyy-MM-dd", new Date())))
                        .list();

                currentCounts = currentCounts + list.size();
            }

        } else {
            // Collection mode mirrors the branch above, with IsCollect and CollectTime in place of
            // IsError and ErrorTime, and the same extra groups for the same levels.
            List<TopicExam> list = topicExamDao.queryBuilder()
                    .where(TopicExamDao.Properties.Level.eq(getTopicLevel()), TopicExamDao.Properties.IsCollect.eq(1))
                    .list();
            allCounts = list.size();
            List<TopicExam> lists = topicExamDao.queryBuilder()
                    .where(TopicExamDao.Properties.Level.eq(getTopicLevel()), TopicExamDao.Properties.IsCollect.eq(1), TopicExamDao.Properties.CollectTime.eq(DateUtils.formatDate("yyyy-MM-dd", new Date())))
                    .list();
            currentCounts = lists.size();

            if (getTopicLevel().equals("6") || getTopicLevel().equals("8") || getTopicLevel().equals("5") || getTopicLevel().equals("7")) {

                List<TopicExam> list1 = topicExamDao.queryBuilder()
                        .where(TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(140, 166), TopicExamDao.Properties.IsCollect.eq(1))
                        .list();

                int allCounts1 = list1.size();
                List<TopicExam> list2 = topicExamDao.queryBuilder()
                        .where(TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(5000, 5004), TopicExamDao.Properties.IsCollect.eq(1))
                        .list();

                int allCounts2 = list2.size();

                allCounts = allCounts + allCounts1 + allCounts2;
            } else if (getLevel().equals("3")) {
                list = topicExamDao.queryBuilder()
                        .where(TopicExamDao.Properties.Level.eq(0), TopicExamDao.Properties.Title_type.between(100, 137), TopicExamDao.Properties.IsCollect.eq(1))
                        .list();

                allCounts = allCounts + list.size();
            }

            if (getTopicLevel().equals("6") || getTopicLevel().equals("8") || getTopicLevel().equals("5") || getTopicLevel().equals("7")) {

                List<TopicExam> list3 = topicExamDao.queryBuilder()
                        .where(TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(140, 166), TopicExamDao.Properties.IsCollect.eq(1),
                                TopicExamDao.Properties.CollectTime.eq(DateUtils.formatDate("yyyy-MM-dd", new Date())))
                        .list();

                int currentCounts1 = list3.size();


                List<TopicExam> list4 = topicExamDao.queryBuilder()
                        .where(TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(5000, 5004), TopicExamDao.Properties.IsCollect.eq(1),
                                TopicExamDao.Properties.CollectTime.eq(DateUtils.formatDate("yyyy-MM-dd", new Date())))
                        .list();

                int currentCounts2 = list4.size();


                currentCounts = currentCounts + currentCounts1 + currentCounts2;
            } else if (getLevel().equals("3")) {
                list = topicExamDao.queryBuilder()
                        .where(TopicExamDao.Properties.Level.eq(0), TopicExamDao.Properties.Title_type.between(100, 137), TopicExamDao.Properties.IsCollect.eq(1),
                                TopicExamDao.Properties.CollectTime.eq(DateUtils.formatDate("yyyy-MM-dd", new Date())))
                        .list();


                currentCounts = currentCounts + list.size();
            }
        }

        // tvErrorNum and tvAllErrorNum both show the total. The click handler later parses
        // tvAllErrorNum and tvToDayErrorNum, so these texts decide whether practice can be opened.
        tvErrorNum.setText(String.valueOf(allCounts));
        tvAllErrorNum.setText(String.valueOf(allCounts));
        tvToDayErrorNum.setText(String.valueOf(currentCounts));
    }


    /**
     * A dialog still open when the activity is destroyed is dismissed and released, so it does not
     * outlive its window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Recounts each time the screen returns to the front, so changes made while another screen was
     * on top appear. On first start this runs after onCreate has already counted once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadCounts();
    }

    /**
     * Holds the current confirmation dialog so its listeners and onDestroy can dismiss it; each
     * delete click replaces it with a new one.
     */
    private CustomDialog dialog;

    /**
     * Single handler for all bound clicks. A fresh Bundle is built per click, and only the cases
     * that start an activity fill it.
     */
    @OnClick({R.id.rlBack, R.id.tvError, R.id.tvCollect, R.id.tvExercise, R.id.llAllError, R.id.llToDayError, R.id.ll_dele,R.id.clToStudy})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.clToStudy:
                // Both helper values are strings parsed with Integer.valueOf, so they must hold
                // decimal numbers or a NumberFormatException is thrown. The course screen also
                // receives type 2 and menuType 1.
                bundle.putInt("applyType", Integer.valueOf(getApplyType2()));
                bundle.putInt("softwareType", Integer.valueOf(getLevelCode()));
                bundle.putInt("type", 2);
                bundle.putInt("menuType", 1);
                startActivityWithBundle(CourseTotalActivity.class, bundle);
                break;
            // Back removes this activity through the base class's stack handling instead of
            // calling finish here.
            case R.id.rlBack:
                removeFromActivityStack();
                break;
            case R.id.tvError:
                switchMode(0);
                break;
            case R.id.tvCollect:
                switchMode(1);
                break;
            // Opens DoExerciseActivity with type 3 and no other extras, whatever the current mode.
            case R.id.tvExercise:
                bundle.putInt("type", 3);
                startActivityWithBundle(DoExerciseActivity.class, bundle);
                break;
            // Guarded by the displayed total. Empty text does nothing; a positive number opens
            // DoExerciseActivity with type 6 for wrong questions or 7 for collected ones; 0 shows
            // the not_error or not_collect toast. Example: text "4" with tag 0 opens it with type
            // 6.
            case R.id.llAllError:
                if (!TextUtils.isEmpty(tvAllErrorNum.getText().toString())) {
                    if (Integer.parseInt(tvAllErrorNum.getText().toString()) > 0) {
                        if ((int) llAllError.getTag() == 0) {
                            bundle.putInt("type", 6);
                        } else {
                            bundle.putInt("type", 7);
                        }
                        startActivityWithBundle(DoExerciseActivity.class, bundle);
                    } else {
                        if ((int) llAllError.getTag() == 0) {
                            showToast(getString(R.string.not_error));
                        } else {
                            showToast(getString(R.string.not_collect));
                        }
                    }
                }
                break;
            // Same gate using today's number, with isToday true added so the exercise screen gets
            // the same type plus the today flag. 0 shows not_to_day_error or not_to_day_collect.
            case R.id.llToDayError:
                if (!TextUtils.isEmpty(tvToDayErrorNum.getText().toString())) {
                    if (Integer.parseInt(tvToDayErrorNum.getText().toString()) > 0) {
                        bundle.putBoolean("isToday", true);
                        if ((int) llAllError.getTag() == 0) {
                            bundle.putInt("type", 6);
                        } else {
                            bundle.putInt("type", 7);
                        }
                        startActivityWithBundle(DoExerciseActivity.class, bundle);
                    } else {
                        if ((int) llAllError.getTag() == 0) {
                            showToast(getString(R.string.not_to_day_error));
                        } else {
                            showToast(getString(R.string.not_to_day_collect));
                        }

                    }
                }
                break;
            // The dialog is chosen by the mode field. onLeftClick clears marks in place: each
            // matching row gets its flag set to 0 and is updated one at a time, so the rows stay
            // in the table. onRightClick only dismisses the dialog.
            case R.id.ll_dele:

                if (mode == 0) {//删除所有错题
                    dialog = new CustomDialog(this, "确定要删除所有错题吗？一旦删除将无法恢复。", "取消", "确定");
                    dialog.setListener(new CustomDialog.ButtonClickListener() {
                        @Override
                        public void onLeftClick() {


                            // Clears the same row groups that loadCounts counts, so the refresh
                            // below shows 0 for both the total and today.
                            List<TopicExam> list = topicExamDao.queryBuilder()

                                    .where(TopicExamDao.Properties.Level.eq(getTopicLevel()), TopicExamDao.Properties.IsError.eq(1))
                                    .list();
                            // The empty branch deliberately does nothing; a null or empty result
                            // just skips the updates.
                            if (list == null || list.size() == 0) {

                            } else {

                                for (TopicExam mT : list) {
                                    mT.setIsError(0);
                                    topicExamDao.update(mT);
                                }
                            }


                            // Same extra level-"12" groups as in loadCounts, under the same
                            // topic-level test.
                            if (getTopicLevel().equals("6") || getTopicLevel().equals("8") || getTopicLevel().equals("5") || getTopicLevel().equals("7")) {
                                List<TopicExam> list1 = topicExamDao.queryBuilder()
                                        .where(TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(140, 166), TopicExamDao.Properties.IsError.eq(1))
                                        .list();

                                if (list1 == null || list1.size() == 0) {

                                } else {

                                    for (TopicExam mT : list1) {
                                        mT.setIsError(0);
                                        topicExamDao.update(mT);
                                    }
                                }

                                List<TopicExam> list2 = topicExamDao.queryBuilder()
                                        .where(TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(5000, 5004), TopicExamDao.Properties.IsError.eq(1))
                                        .list();

                                if (list2 == null || list2.size() == 0) {

                                } else {

                                    for (TopicExam mT : list2) {
                                        mT.setIsError(0);
                                        topicExamDao.update(mT);
                                    }
                                }
                            } else if (getLevel().equals("3")) {

                                List<TopicExam> list3 = topicExamDao.queryBuilder()
                                        .where(TopicExamDao.Properties.Level.eq(0), TopicExamDao.Properties.Title_type.between(100, 137), TopicExamDao.Properties.IsError.eq(1))
                                        .list();

                                if (list3 == null || list3.size() == 0) {

                                } else {

                                    for (TopicExam mT : list3) {
                                        mT.setIsError(0);
                                        topicExamDao.update(mT);
                                    }
                                }
                            }

                            // Refresh before dismissing so the screen already shows the cleared
                            // counts when the dialog closes.
                            loadCounts();
                            dialog.dismiss();

                        }

                        @Override
                        public void onRightClick() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {//删除所有收藏题
                    dialog = new CustomDialog(this, "确定要删除所有收藏题吗？一旦删除将无法恢复。", "取消", "确定");

                    dialog.setListener(new CustomDialog.ButtonClickListener() {
                        @Override
                        public void onLeftClick() {

                            // Collection version of the clear: every matching row gets IsCollect
                            // 0, over the same groups that collection mode counts.
                            List<TopicExam> list = topicExamDao.queryBuilder()

                                    .where(TopicExamDao.Properties.Level.eq(getTopicLevel()), TopicExamDao.Properties.IsCollect.eq(1))
                                    .list();
                            if (list == null || list.size() == 0) {

                            } else {

                                for (TopicExam mT : list) {
                                    mT.setIsCollect(0);
                                    topicExamDao.update(mT);
                                }
                            }

                            // Extra level-"12" groups for topic levels "6", "8", "5" and "7",
                            // matching the collection counts.
                            if (getTopicLevel().equals("6") || getTopicLevel().equals("8") || getTopicLevel().equals("5") || getTopicLevel().equals("7")) {

                                List<TopicExam> list1 = topicExamDao.queryBuilder()
                                        .where(TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(140, 166), TopicExamDao.Properties.IsCollect.eq(1))
                                        .list();

                                if (list1 == null || list1.size() == 0) {

                                } else {

                                    for (TopicExam mT : list1) {
                                        mT.setIsCollect(0);
                                        topicExamDao.update(mT);
                                    }
                                }

                                List<TopicExam> list2 = topicExamDao.queryBuilder()
                                        .where(TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(5000, 5004), TopicExamDao.Properties.IsCollect.eq(1))
                                        .list();

                                if (list2 == null || list2.size() == 0) {

                                } else {

                                    for (TopicExam mT : list2) {
                                        mT.setIsCollect(0);
                                        topicExamDao.update(mT);
                                    }
                                }
                            } else if (getLevel().equals("3")) {

                                List<TopicExam> list3 = topicExamDao.queryBuilder()
                                        .where(TopicExamDao.Properties.Level.eq(0), TopicExamDao.Properties.Title_type.between(100, 137), TopicExamDao.Properties.IsCollect.eq(1))
                                        .list();

                                if (list3 == null || list3.size() == 0) {

                                } else {

                                    for (TopicExam mT : list3) {
                                        mT.setIsCollect(0);
                                        topicExamDao.update(mT);
                                    }
                                }
                            }

                            // Recount so both collection numbers drop to 0 before the dialog
                            // closes.
                            loadCounts();
                            dialog.dismiss();

                        }

                        @Override
                        public void onRightClick() {
                            dialog.dismiss();
                        }
                    });
                }
                // Shows the dialog built by whichever branch ran above.
                dialog.show();


                break;
        }
    }
}
