/*
 * Shows the result of a finished test and records it. onCreate binds the views, notes whether the
 * activity is being recreated, and then calls setupResultView. setupResultView hides or shows the
 * course entry by course type, reads the score and elapsed seconds from the intent extras, inserts
 * a Transcript row through the DAO and applies pass or fail styling. onClick sends the result
 * screen's buttons to other screens and closes this one for every button except this_practice.
 */
package com.dalvalia.onemsoffice.activity.main1;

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
import com.dalvalia.onemsoffice.activity.course.CourseTotalActivity;
import com.dalvalia.onemsoffice.base.AppApplication;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.model.topic.Transcript;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.greendao.AbstractDao;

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
    @BindView(R.id.rl_desc1)
    RelativeLayout rlDesc1;
    @BindView(R.id.line)
    View line;

    /**
     * True when the activity is restored from saved state; set in onCreate before setupResultView
     * reads it.
     */
    private boolean resultStored;

    @SuppressLint("ResourceAsColor")
    private void updateResultState(int grade) {
        // The pass mark is inclusive: a grade of 60 shows the pass images, blue text and pass
        // label, while 59 shows the no-pass set in orange.
        if (grade >= 60) {
            rlTop.setBackgroundResource(R.mipmap.result_top_bg_pass);
            ksjgq.setImageResource(R.mipmap.result_center_bg_pass);
            tvNumDesc.setTextColor(Color.parseColor("#3e7dff"));
            tvNum.setTextColor(Color.parseColor("#3e7dff"));
            ksjg.setTextColor(Color.parseColor("#3e7dff"));
            ksjg.setBackgroundResource(R.mipmap.result_state_bg_pass);
            ksjg.setText(getResources().getString(R.string.result_pass));
        } else {
            rlTop.setBackgroundResource(R.mipmap.result_top_bg_no_pass);
            ksjgq.setImageResource(R.mipmap.result_center_bg_no_pass);
            tvNumDesc.setTextColor(Color.parseColor("#FF703E"));
            tvNum.setTextColor(Color.parseColor("#FF703E"));
            ksjg.setTextColor(Color.parseColor("#FF703E"));
            ksjg.setBackgroundResource(R.mipmap.result_state_bg_no_pass);
            ksjg.setText(getResources().getString(R.string.result_no_pass));
        }
    }

    /**
     * Needs the bound views, so it may run only after ButterKnife.bind.
     */
    public void setupResultView() {
        // The course entry is hidden for these course types
        if ((getCourseType().equals("5")) || (getCourseType().equals("7")) || (getCourseType().equals("18"))) {
            rlDesc1.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            rlDesc1.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }
        AbstractDao dao = AppApplication.getDaoSession().getTranscriptDao();
        Bundle bundle = getIntent().getExtras();
        // With no extras, nothing is stored and the score views keep their layout defaults; only
        // the course entry visibility has been set.
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing key, so an absent score is stored as 0 and
            // shown with the no-pass styling.
            int second = bundle.getInt("second");
            int grade = bundle.getInt("score");
            // The formatted string holds the display time, and setDate below stores the moment as
            // a Date value.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 hh时mm分ss秒");
            String time = simpleDateFormat.format(new Date());
            Transcript transcript = new Transcript();
            transcript.setTime(time);
            transcript.setGrade(grade);
            transcript.setLevel(getLevel());
            transcript.setDate(new Date());
            transcript.setSecond(second);
            // This runs from onCreate; only the first creation inserts a row, recreation reuses it.
            if (!resultStored) {
                // insertInTx wraps the single insert in a database transaction.
                dao.insertInTx(transcript);
            }
            tvNum.setText(String.valueOf(grade));
            updateResultState(grade);
        }
    }

    @OnClick({R.id.rlBack, R.id.tv_mnks, R.id.tv_ksjl, R.id.rl_desc1, R.id.rl_desc2, R.id.this_practice, R.id.tv_ctk})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                closeActivity();
                break;
            case R.id.tv_mnks:
                openActivity(SimulationTestActivity.class);
                closeActivity();
                break;
            case R.id.tv_ksjl:
                openActivity(TranscriptActivity.class);
                closeActivity();
                break;
            case R.id.rl_desc1:
                Bundle b = new Bundle();
                // Both values come back as strings and must be numeric, otherwise Integer.valueOf
                // throws NumberFormatException.
                b.putInt("applyType", Integer.valueOf(getApplyType()));
                b.putInt("softwareType", Integer.valueOf(getSoftwareType()));
                b.putInt("type", 2);
                b.putInt("menuType", 1);
                openActivityWithBundle(CourseTotalActivity.class, b);
                closeActivity();
                break;
            case R.id.rl_desc2:
                openActivity(ComputerQuestionActivity.class);
                closeActivity();
                break;
            // This is the only button that opens a screen without closing the result screen, so
            // back returns here.
            case R.id.this_practice:
                openActivity(TestRecordsActivity.class);
                break;
            case R.id.tv_ctk:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 0);
                openActivityWithBundle(ErrorAndCollectActivity.class,bundle1);
                closeActivity();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity(this);
        setContentView(R.layout.activity_result);

        ButterKnife.bind(this);

        // savedInstanceState is non-null only when the system recreates the activity, for example
        // after a configuration change, so a rotation does not insert a second transcript.
        resultStored = savedInstanceState != null;
        setupResultView();
    }
}
