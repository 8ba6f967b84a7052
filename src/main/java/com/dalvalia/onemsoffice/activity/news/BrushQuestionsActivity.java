/*
 * Shows a topic practice screen with a fixed left title and two click targets: back, and a study
 * video entry that opens MultipleChoiceVideoActivity.
 */
package com.dalvalia.onemsoffice.activity.news;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.course.MultipleChoiceVideoActivity;
import com.dalvalia.onemsoffice.base.BaseActivity;

public class BrushQuestionsActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brush_questions);

        setStatusBarColor(this, R.color.white);
        // Binding must follow setContentView so that tv_left, rlBack and ivStudyVideo can be
        // found; initTitleText relies on tvLeft being set here.
        ButterKnife.bind(this);

        initTitleText();
    }

    private void initTitleText() {
        tvLeft.setText("专题练习");
    }

    @OnClick({R.id.rlBack, R.id.ivStudyVideo})
    public void onViewClicked(View view) {
        // Only the two ids registered in @OnClick reach this switch, so no other case is needed.
        switch (view.getId()) {
            case R.id.rlBack:
                goBack();
                break;
            case R.id.ivStudyVideo:
                Bundle b = new Bundle();
                // MultipleChoiceVideoActivity shows its own fixed heading; the "title" extra is not read.
                b.putString("title", "选择题精讲考点视频");
                jumpToWithExtras(MultipleChoiceVideoActivity.class, b);
                break;
        }
    }
}
