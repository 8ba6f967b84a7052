/*
 * Shows the outcome of a finished exam and offers follow-up destinations. On creation it binds the
 * layout and reads the score and elapsed seconds passed in the intent extras. It saves them as an
 * exam record for the current office type, writes the score into tvNum and picks a colour scheme
 * from it. The click handler then starts one of several pages, and most of its branches close this
 * result page afterwards.
 */
package com.dalvalia.onemsoffice.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.news.ComputerQuestionActivity;
import com.dalvalia.onemsoffice.activity.news.ErrorAndCollectActivity;
import com.dalvalia.onemsoffice.activity.news.MultipleChoiceVideoActivity;
import com.dalvalia.onemsoffice.activity.news.SimulationTestActivity;
import com.dalvalia.onemsoffice.activity.news.TestRecordsActivity;
import com.dalvalia.onemsoffice.activity.news.TranscriptActivity;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.util.UserUtils;

public class ResultActivity extends BaseActivity {

    @BindView(R.id.ksjgq)
    ImageView ksjgq;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ksjg)
    TextView ksjg;
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;
    @BindView(R.id.tv_num_desc)
    TextView tvNumDesc;


    // 60 and above uses the "passed" style, below it the "not passed" style
    @SuppressLint("ResourceAsColor")
    private void updateResultStyle(int num) {
        // The threshold is inclusive: a score of 60 takes this branch and 59 takes the other. Only
        // the failing branch replaces ksjg's text; the passing branch keeps whatever text the
        // layout gives it.
        if (num >= 60) {
            rlTop.setBackgroundResource(R.mipmap.icon_exam_end_90_bg);
            ksjgq.setImageResource(R.mipmap.icon_exam_90_content_bg);
            tvNumDesc.setTextColor(Color.parseColor("#3e7dff"));
            tvNum.setTextColor(Color.parseColor("#3e7dff"));
            ksjg.setTextColor(Color.parseColor("#3e7dff"));
            ksjg.setBackgroundResource(R.mipmap.icon_exam_90_desc_bg);
        } else {
            rlTop.setBackgroundResource(R.mipmap.icon_exam_60_end);
            ksjgq.setImageResource(R.mipmap.icon_exam_60_content_bg);
            tvNumDesc.setTextColor(Color.parseColor("#FF703E"));
            tvNum.setTextColor(Color.parseColor("#FF703E"));
            ksjg.setTextColor(Color.parseColor("#FF703E"));
            ksjg.setBackgroundResource(R.mipmap.icon_exam_60_desc_bg);
            ksjg.setText(getResources().getString(R.string.exam_not_pass));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        setTranslucent(this);
        setDarkMode(this, false);
        // Bind after setContentView and before showResult, which writes to tvNum and, through
        // updateResultStyle, to the other bound views.
        ButterKnife.bind(this);
        showResult();
    }

    /**
     * With no extras at all, nothing is saved and the views keep their layout defaults. If extras
     * exist but a key is missing, getInt yields 0, so a missing score is recorded as 0 and shown
     * in the failing style.
     */
    public void showResult() {
        int officeType = UserUtils.getOfficeType(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            int second = extras.getInt("second");
            int score = extras.getInt("score");
            UserUtils.saveExamRecord(score, this, officeType, second);
            tvNum.setText(String.valueOf(score));
            updateResultStyle(score);
        }
    }

    /**
     * Every branch except this_practice calls closePage() after starting the next page;
     * this_practice starts TestRecordsActivity and leaves this activity as it is. tv_ctk opens
     * ErrorAndCollectActivity with type 0, and rl_desc1 passes a fixed title string to the video
     * page.
     */
    @OnClick({R.id.rlBack, R.id.tv_ctk, R.id.tv_mnks, R.id.tv_ksjl, R.id.rl_desc1, R.id.rl_desc2, R.id.this_practice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                closePage();
                break;
            case R.id.tv_ctk:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                startPageWithBundle(ErrorAndCollectActivity.class, bundle);
                closePage();
                break;
            case R.id.tv_mnks:
                startPage(SimulationTestActivity.class);
                closePage();
                break;
            case R.id.tv_ksjl:
                startPage(TranscriptActivity.class);
                closePage();
                break;
            case R.id.rl_desc1:
                Bundle bundle1 = new Bundle();
                bundle1.putString("title", "选择题考点视频");
                startPageWithBundle(MultipleChoiceVideoActivity.class, bundle1);
                closePage();
                break;
            case R.id.rl_desc2:
                startPage(ComputerQuestionActivity.class);
                closePage();
                break;
            case R.id.this_practice:
                startPage(TestRecordsActivity.class);
                break;
        }
    }

}
