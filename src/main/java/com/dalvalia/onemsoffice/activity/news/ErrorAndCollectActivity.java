/*
 * Shows how many questions the user got wrong or has favourited, with a total and a count for
 * today, read from the local exam table. The current mode lives in the tag of llAllError: 0 means
 * wrong questions and 1 means favourites. switchMode writes that tag and restyles the page, while
 * refreshCounts and the click handler read it. onCreate picks the starting mode from the intent's
 * "type" extra, and onResume recounts on each return to the screen. Tapping a count opens
 * RandomSelectAct in practice type 6 or 7 only when the shown number is above zero; otherwise it
 * shows a toast.
 */
package com.dalvalia.onemsoffice.activity.news;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.RandomSelectAct;
import com.dalvalia.onemsoffice.base.AppApplication;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.util.DateUtils;
import com.dalvalia.onemsoffice.greendao.OneLevelExamDao;

import java.util.Date;

/**
 * 错题和收藏页面
 */
public class ErrorAndCollectActivity extends BaseActivity {

    @BindView(R.id.tvError)
    TextView tvError;
    @BindView(R.id.tvCollect)
    TextView tvCollect;
    @BindView(R.id.ivNumBg)
    ImageView ivNumBg;
    @BindView(R.id.tvErrorNum)
    TextView tvErrorNum;
    @BindView(R.id.rlErrorTop)
    RelativeLayout rlErrorTop;
    @BindView(R.id.tvToDayErrorDesc)
    TextView tvToDayErrorDesc;
    @BindView(R.id.tvToDayErrorNum)
    TextView tvToDayErrorNum;
    @BindView(R.id.llToDayError)
    LinearLayout llToDayError;
    @BindView(R.id.tvAllErrorDesc)
    TextView tvAllErrorDesc;
    @BindView(R.id.tvAllErrorNum)
    TextView tvAllErrorNum;
    @BindView(R.id.llAllError)
    LinearLayout llAllError;
    @BindView(R.id.ivDesc)
    ImageView ivDesc;
    @BindView(R.id.tvToStudy)
    TextView tvToStudy;
    @BindView(R.id.clToStudy)
    ConstraintLayout clToStudy;
    @BindView(R.id.tvExercise)
    TextView tvExercise;
    @BindView(R.id.tvNumDesc)
    TextView tvNumDesc;

    /***
     * 重新赋值错题和收藏的题量
     */
    private void refreshCounts() {
        // Each count loads the matching rows as a list and takes its size. Today's count also
        // needs ErrorTime or CollectTime to equal today's date formatted as yyyy-MM-dd, so it
        // matches only values stored as that exact string.
        OneLevelExamDao oneLevelExamDao = AppApplication.getDaoSession().getOneLevelExamDao();
        int allQuestionNum = 0;
        int toDayQuestionNum = 0;
        // The tag stays null when no mode has been chosen, for example when the intent has no
        // extras. Both counts then stay 0.
        if (llAllError.getTag() != null) {
            if ((int) llAllError.getTag() == 0) {
                //错题
                allQuestionNum = oneLevelExamDao.queryBuilder().where(
                        OneLevelExamDao.Properties.IsError.eq(1)).list().size();
                toDayQuestionNum = oneLevelExamDao.queryBuilder().where(
                        OneLevelExamDao.Properties.IsError.eq(1), OneLevelExamDao.Properties.ErrorTime.eq(DateUtils.formatDate("yyyy-MM-dd", new Date()))).list().size();

            } else {
                //收藏
                allQuestionNum = oneLevelExamDao.queryBuilder().where(
                        OneLevelExamDao.Properties.IsCollect.eq(1)).list().size();
                toDayQuestionNum = oneLevelExamDao.queryBuilder().where(
                        OneLevelExamDao.Properties.IsCollect.eq(1), OneLevelExamDao.Properties.CollectTime.eq(DateUtils.formatDate("yyyy-MM-dd", new Date()))).list().size();

            }
        }

        // The header and the total row show the same number. The click handler later parses these
        // texts to decide whether practice may open, so they must always hold plain integers.
        tvErrorNum.setText(String.valueOf(allQuestionNum));
        tvAllErrorNum.setText(String.valueOf(allQuestionNum));
        tvToDayErrorNum.setText(String.valueOf(toDayQuestionNum));
    }

    /**
     * Bundle.getInt returns 0 for a missing "type" key, so extras without that key open
     * wrong-question mode. No extras at all leaves the mode unset.
     */
    private void readIntentType() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            int type = bundle.getInt("type");
            switchMode(type);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void switchMode(int type) {
        Drawable drawable;
        // Any value other than 0 selects favourites; for example type 7 and type 1 both show
        // favourites.
        if (type == 0) {
            //错题
            llAllError.setTag(0);
            tvError.setSelected(true);
            tvCollect.setSelected(false);
            tvAllErrorDesc.setText(getResources().getString(R.string.all_error));
            tvToDayErrorDesc.setText(getResources().getString(R.string.today_error));
            tvNumDesc.setText(getResources().getString(R.string.tv_error));
            ivNumBg.setImageResource(R.mipmap.ic_error);
            drawable = getDrawable(R.mipmap.ic_error_today);
        } else {
            //收藏
            llAllError.setTag(1);
            tvError.setSelected(false);
            tvCollect.setSelected(true);
            tvAllErrorDesc.setText(getResources().getString(R.string.all_collect));
            tvToDayErrorDesc.setText(getResources().getString(R.string.today_collect));
            tvNumDesc.setText(getResources().getString(R.string.tv_collect));
            ivNumBg.setImageResource(R.mipmap.ic_collect_num_bg);
            drawable = getDrawable(R.mipmap.ic_collect_fun1);
        }

        // setCompoundDrawables draws with the drawable's current bounds, so they are first set to
        // its minimum size; getDrawable may return null, so that case is skipped.
        if (drawable != null) {
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvToDayErrorDesc.setCompoundDrawables(drawable, null, null, null);
        }
        // This runs after the tag is set because refreshCounts chooses its query from the tag.
        refreshCounts();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_and_collect);
        ButterKnife.bind(this);
        setStatusBar(this);
        // This must follow ButterKnife.bind, because switchMode writes to the bound view fields.
        readIntentType();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recounting here shows changes made in a practice screen when the user comes back. On
        // first launch the counts are therefore computed twice: once in onCreate and again here.
        refreshCounts();
    }

    /**
     * Handles clicks for seven views. The two tabs switch mode, the two count rows start practice
     * for the current mode, and the other views open the video list, go back, or start random
     * practice.
     */
    @OnClick({R.id.tvError, R.id.tvCollect, R.id.llToDayError, R.id.llAllError, R.id.clToStudy, R.id.tvExercise, R.id.rlBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clToStudy:
                Bundle bundle = new Bundle();
                bundle.putString("title", "选择题精讲考点视频");
                openActivity(MultipleChoiceVideoActivity.class, bundle);
                break;
            case R.id.rlBack:
                goBack();
                break;
            case R.id.tvError:
                switchMode(0);
                break;
            case R.id.tvCollect:
                switchMode(1);
                break;
            case R.id.llToDayError:
                //今日练习
                if (!TextUtils.isEmpty(tvToDayErrorNum.getText().toString())) {
                    // The displayed text is the count from the last refresh. Today's practice
                    // sends isToday true together with type 6 for wrong questions or type 7 for
                    // favourites.
                    if (Integer.parseInt(tvToDayErrorNum.getText().toString()) > 0) {
                        Bundle bundle2 = new Bundle();
                        bundle2.putBoolean("isToday", true);
                        if ((int) llAllError.getTag() == 0) {
                            bundle2.putInt("type", 6);
                        } else {
                            bundle2.putInt("type", 7);
                        }
                        openActivity(RandomSelectAct.class, bundle2);
                    } else {
                        // equals is used instead of a cast here, so a null tag and a tag of 0 both
                        // show the wrong-question message.
                        if (!Integer.valueOf(1).equals(llAllError.getTag())) {
                            showToast(getString(R.string.not_to_day_error));
                        } else {
                            showToast(getString(R.string.not_to_day_collect));
                        }
                    }
                }
                break;
            case R.id.llAllError:
                //全部练习
                if (!TextUtils.isEmpty(tvAllErrorNum.getText().toString())) {
                    // All-time practice sends the same type values as today's practice, but
                    // without the isToday flag.
                    if (Integer.parseInt(tvAllErrorNum.getText().toString()) > 0) {
                        Bundle bundle2 = new Bundle();
                        if ((int) llAllError.getTag() == 0) {
                            bundle2.putInt("type", 6);
                        } else {
                            bundle2.putInt("type", 7);
                        }
                        openActivity(RandomSelectAct.class, bundle2);
                    } else {
                        if ((int) llAllError.getTag() == 0) {
                            showToast(getString(R.string.not_error));
                        } else {
                            showToast(getString(R.string.not_collect));
                        }
                    }
                }
                break;
            // Random practice always sends type 3, whatever the current mode.
            case R.id.tvExercise:
                //随机模式练习
                Bundle ttt = new Bundle();
                ttt.putInt("type", 3);
                openActivity(RandomSelectAct.class, ttt);
                break;
        }
    }
}
