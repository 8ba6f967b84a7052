/*
 * Shows a question bank as a two-page ViewPager, with a computer fragment and a mobile fragment,
 * and uses two text labels as its tabs. onCreate binds the views and then calls setupViewPager,
 * which fills the pager and marks page 0 as active. From then on, selectTab keeps the labels
 * styled to match the current page. This happens both when the user swipes, through the page
 * change listener, and when the user taps a topic header in onViewClicked. The back control closes
 * the activity.
 */
package com.dalvalia.onemsoffice.activity.main1;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.adapter.CourseTabAdapter;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.fragment.topicFragment.ComputerFragment;
import com.dalvalia.onemsoffice.fragment.topicFragment.MobileFragment;

import java.util.ArrayList;
import java.util.List;

public class QuestionBankActivity extends BaseActivity {

    @BindView(R.id.tv_course_mine)
    TextView tvCourseMine;
    @BindView(R.id.tv_course_public)
    TextView tvCoursePublic;
    @BindView(R.id.topic_viewpager)
    ViewPager topicViewpager;

    /**
     * Must run after ButterKnife.bind, because it uses topicViewpager and, through selectTab, both
     * labels; before binding these fields are null.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ComputerFragment());
        fragments.add(new MobileFragment());

        CourseTabAdapter adapter = new CourseTabAdapter(getSupportFragmentManager(), fragments);
        topicViewpager.setAdapter(adapter);
        // A limit of 1 keeps the page next to the current one alive, so with only two pages both
        // fragments stay created once the pager is laid out.
        topicViewpager.setOffscreenPageLimit(1);

        // The page change listener is only registered below, so the starting tab's styling has to
        // be applied by hand here.
        selectTab(0);
        topicViewpager.setCurrentItem(0);

        topicViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the labels in step with swipes; the pager passes the index of the newly
                // selected page, 0 or 1.
                selectTab(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setTabTextBold(TextView textView, boolean isBold) {
        // Fake bold thickens the glyphs through the Paint without switching to a bold typeface, so
        // the font stays the same.
        textView.getPaint().setFakeBoldText(isBold);
    }

    /**
     * Position 0 makes tvCourseMine the active tab and 1 makes tvCoursePublic active. The active
     * label gets the selected state, bold text and 17dp size, and the other gets 16dp. Any other
     * position leaves both labels unchanged.
     */
    private void selectTab(int position) {
        switch (position) {
            case 0:
                tvCourseMine.setSelected(true);
                tvCoursePublic.setSelected(false);
                setTabTextBold(tvCourseMine, true);
                setTabTextBold(tvCoursePublic, false);
                tvCourseMine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                tvCoursePublic.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                break;
            case 1:
                tvCourseMine.setSelected(false);
                tvCoursePublic.setSelected(true);
                setTabTextBold(tvCourseMine, false);
                setTabTextBold(tvCoursePublic, true);
                tvCourseMine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tvCoursePublic.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity(this);
        setContentView(R.layout.activity_question_bank);
        ButterKnife.bind(this);
        setupViewPager();
    }

    @OnClick({R.id.back, R.id.computer_topic, R.id.mobile_topic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                closeActivity();
                break;
            // The tab is styled directly as well as through setCurrentItem. If the pager actually
            // moves, onPageSelected restyles with the same position, which gives the same result.
            case R.id.computer_topic:
                selectTab(0);
                topicViewpager.setCurrentItem(0);
                break;
            case R.id.mobile_topic:
                selectTab(1);
                topicViewpager.setCurrentItem(1);
                break;
        }
    }
}
