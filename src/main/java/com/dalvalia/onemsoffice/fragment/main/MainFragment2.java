/*
 * Shows a four-tab course screen, with a ViewPager of four course pages under four text tabs whose
 * look follows the current page. Tab clicks, swipes, the activity's tab-switch callback and a
 * GoLook event on the bus all end in updateTabs and setCurrentItem with the same index. That
 * index, from 0 to 3, is the only state shared by the tab styling and the pager position.
 * createView must bind views before initViewPager runs, and it registers the fragment on the event
 * bus, which onDestroy undoes.
 */
package com.dalvalia.onemsoffice.fragment.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.MainActivity;
import com.dalvalia.onemsoffice.adapter.CourseTabAdapter;
import com.dalvalia.onemsoffice.base.BaseFragment2;
import com.dalvalia.onemsoffice.util.UserUtils;
import com.dalvalia.onemsoffice.fragment.tabCourse.ContentCourseFragment;
import com.dalvalia.onemsoffice.fragment.tabCourse.MineCourseFragment;
import com.dalvalia.onemsoffice.fragment.tabCourse.PublicCourseFragment;
import com.dalvalia.onemsoffice.fragment.tabCourse.VideoCourseFragment;
import com.dalvalia.onemsoffice.model.eventbus.GoLook;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MainFragment2 extends BaseFragment2 implements MainActivity.TabSwitchListener {

    @BindView(R.id.tv_course_mine)
    TextView tvCourseMine;
    @BindView(R.id.tv_course_public)
    TextView tvCoursePublic;
    @BindView(R.id.tv_course_content)
    TextView tvCourseContent;
    @BindView(R.id.tv_course_system)
    TextView tvCourseSystem;
    @BindView(R.id.course_viewpager)
    ViewPager courseViewpager;
    @BindView(R.id.course_system)
    RelativeLayout courseSystem;

    /**
     * viewPager初始化
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initViewPager() {
        // Page order here fixes the indices used everywhere else, so 0 to 3 must match the cases
        // in updateTabs and onViewClicked.
        List<Fragment> list = new ArrayList<>();
        list.add(new MineCourseFragment());
        list.add(new PublicCourseFragment());
        list.add(new VideoCourseFragment());
        list.add(new ContentCourseFragment());
        // The child manager keeps the pages owned by this fragment rather than by the activity.
        CourseTabAdapter adapter = new CourseTabAdapter(getChildFragmentManager(), list);
        courseViewpager.setAdapter(adapter);
        // A limit of 3 with four pages keeps every page alive, because from any index the other
        // three are at most three steps away, so switching tabs never recreates a page.
        courseViewpager.setOffscreenPageLimit(3);

        // a pending flag of 1 opens the public course tab once, then the flag is reset
        if (UserUtils.getPublicCourseFlag(getActivity()) == 1) {
            // updateTabs is called directly because the page-change listener is only attached
            // below, so setCurrentItem here cannot reach it.
            updateTabs(1);
            courseViewpager.setCurrentItem(1);
            UserUtils.setPublicCourseFlag(0, getActivity());
        } else {
            updateTabs(0);
            courseViewpager.setCurrentItem(0);
        }

        // Swipes reach the tabs only through this listener; ViewPager calls onPageSelected only
        // when the index actually changes, which is why every other path also calls updateTabs
        // itself.
        courseViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Fake bold thickens the glyphs through the paint, so the typeface stays the same and only the
     * selected tab is drawn heavier.
     */
    private void setBoldText(TextView tab, boolean isBold) {
        tab.getPaint().setFakeBoldText(isBold);
    }

    /**
     * 刷新Tab状态
     */
    private void updateTabs(int position) {
        // Exactly one tab is marked selected, bold and 17 sp while the other three go back to
        // plain 16 sp; for position 2, for instance, only tvCourseContent is enlarged. An index
        // outside 0 to 3 matches no case and leaves all tabs as they were.
        switch (position) {
            case 0:
                tvCourseMine.setSelected(true);
                tvCoursePublic.setSelected(false);
                tvCourseContent.setSelected(false);
                tvCourseSystem.setSelected(false);
                setBoldText(tvCourseMine, true);
                setBoldText(tvCoursePublic, false);
                setBoldText(tvCourseContent, false);
                setBoldText(tvCourseSystem, false);
                tvCourseMine.setTextSize(17);
                tvCoursePublic.setTextSize(16);
                tvCourseContent.setTextSize(16);
                tvCourseSystem.setTextSize(16);
                break;
            case 1:
                tvCourseMine.setSelected(false);
                tvCoursePublic.setSelected(true);
                tvCourseContent.setSelected(false);
                tvCourseSystem.setSelected(false);
                setBoldText(tvCourseMine, false);
                setBoldText(tvCoursePublic, true);
                setBoldText(tvCourseContent, false);
                setBoldText(tvCourseSystem, false);
                tvCourseMine.setTextSize(16);
                tvCoursePublic.setTextSize(17);
                tvCourseContent.setTextSize(16);
                tvCourseSystem.setTextSize(16);
                break;
            case 2:
                tvCourseMine.setSelected(false);
                tvCoursePublic.setSelected(false);
                tvCourseContent.setSelected(true);
                tvCourseSystem.setSelected(false);
                setBoldText(tvCourseMine, false);
                setBoldText(tvCoursePublic, false);
                setBoldText(tvCourseContent, true);
                setBoldText(tvCourseSystem, false);
                tvCourseMine.setTextSize(16);
                tvCoursePublic.setTextSize(16);
                tvCourseContent.setTextSize(17);
                tvCourseSystem.setTextSize(16);
                break;
            case 3:
                tvCourseMine.setSelected(false);
                tvCoursePublic.setSelected(false);
                tvCourseContent.setSelected(false);
                tvCourseSystem.setSelected(true);
                setBoldText(tvCourseMine, false);
                setBoldText(tvCoursePublic, false);
                setBoldText(tvCourseContent, false);
                setBoldText(tvCourseSystem, true);
                tvCourseMine.setTextSize(16);
                tvCoursePublic.setTextSize(16);
                tvCourseContent.setTextSize(16);
                tvCourseSystem.setTextSize(17);
                break;
        }
    }

    @Override
    public void setCourseTab(boolean isSelect, int position) {
        // Only a selection request acts, and a false isSelect leaves both the tabs and the pager
        // untouched.
        if (isSelect) {
            updateTabs(position);
            courseViewpager.setCurrentItem(position);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main2, container, false);
        // Binding must come before initViewPager, which reads the bound pager and tab views.
        ButterKnife.bind(this, view);
        // Registration here pairs with the unregister in onDestroy, and until then GoLook events
        // can move the pager.
        EventBus.getDefault().register(this);
        initViewPager();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so it may touch views directly; a GoLook whose isGo is false
     * is ignored, otherwise the pager jumps to the last tab, index 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLook(GoLook look) {
        if (look.isGo()) {
            updateTabs(3);
            courseViewpager.setCurrentItem(3);
        }
    }

    @OnClick({R.id.course_mine, R.id.course_public, R.id.course_content, R.id.course_system})
    public void onViewClicked(View view) {
        // Each tab container id maps to its page index, and clicks arrive through the debouncing
        // listeners set up in the binding class.
        switch (view.getId()) {
            case R.id.course_mine:
                updateTabs(0);
                courseViewpager.setCurrentItem(0);
                break;
            case R.id.course_public:
                updateTabs(1);
                courseViewpager.setCurrentItem(1);
                break;
            case R.id.course_content:
                updateTabs(2);
                courseViewpager.setCurrentItem(2);
                break;
            case R.id.course_system:
                updateTabs(3);
                courseViewpager.setCurrentItem(3);
                break;
            default:
                break;
        }
    }

}
