/*
 * Shows a row of course pages in a swipeable pager under a tab strip, and keeps the two in step.
 * initCourseTabs rebuilds the page list, adapter, tab titles and scroll forwarding each time it
 * runs. It runs when the view is created, when a SwitchCourse event reports success, and when
 * setCourseTab is called with isChangeView false. The preference key "goType" works as a one-shot
 * request to open a given page, and both initCourseTabs and onResume reset it to 0 once it has
 * been used. EventBus registration in createView is paired with unregistration in onDestroy.
 */
package com.dalvalia.onemsoffice.fragment.mainFragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.MainActivity;
import com.dalvalia.onemsoffice.adapter.FragmentListAdapter;
import com.dalvalia.onemsoffice.base.BaseFragment;
import com.dalvalia.onemsoffice.util.SpUtils;
import com.dalvalia.onemsoffice.fragment.main2Fragment.MineCourseFragment;
import com.dalvalia.onemsoffice.fragment.main2Fragment.PayCourseFragment;
import com.dalvalia.onemsoffice.fragment.main2Fragment.PublicCourseFragment;
import com.dalvalia.onemsoffice.fragment.main2Fragment.SkillsCourseFragment;
import com.dalvalia.onemsoffice.fragment.main2Fragment.VideoCourseFragment;
import com.dalvalia.onemsoffice.model.eventbus.GoLook;
import com.dalvalia.onemsoffice.model.eventbus.SwitchCourse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MainFragment2T extends BaseFragment implements MainActivity.OnCourseSwitchListener {

    @BindView(R.id.course_indicator)
    MagicIndicator courseIndicator;
    @BindView(R.id.course_view_pager)
    ViewPager2 courseViewPager;

    /**
     * Backing list for the pager adapter. initCourseTabs clears and refills it in place, so after
     * each rebuild it holds three or five fragments, depending on course type.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private void initCourseTabs() {
        CommonNavigator naviPublic = new CommonNavigator(getActivity());
        List<String> courseTitles;
        // Clearing first stops repeated rebuilds from stacking duplicate pages.
        fragments.clear();
        fragments.add(new MineCourseFragment());//我的课程
        fragments.add(new PayCourseFragment());
        fragments.add(new SkillsCourseFragment());//技能课程
        // Course types "3", "5" and "6" get only the first three pages and the shorter title
        // array, in adjust mode, which spreads the tabs across the full width. Every other type
        // appends two more pages, making five, and uses a scrolling tab strip.
        if(getCourseType().equals("3") || getCourseType().equals("5") || getCourseType().equals("6")){
            courseTitles = Arrays.asList(getResources().getStringArray(R.array.all_course_ps));
            naviPublic.setAdjustMode(true);
        }else{
            courseTitles = Arrays.asList(getResources().getStringArray(R.array.all_course));
            fragments.add(new VideoCourseFragment());
            fragments.add(new PublicCourseFragment());//公共课程
            naviPublic.setAdjustMode(false);
        }
        // A fresh adapter is built on each rebuild so the pager takes up the new fragment list.
        FragmentListAdapter courseFragmentAdapter = new FragmentListAdapter(requireActivity(), fragments);
        courseViewPager.setAdapter(courseFragmentAdapter);
        // Keeping every page offscreen (3 or 5) means switching tabs does not recreate the page
        // fragments.
        courseViewPager.setOffscreenPageLimit(fragments.size());
        courseViewPager.setCurrentItem(0);
        courseIndicator.setBackgroundColor(Color.WHITE);
        naviPublic.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from the title array, not from fragments. The chosen array
                // must therefore match the page count, or tab indexes will not line up with pages.
                return courseTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.colorTheme));
                indicator.setLineHeight(6);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color333));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.colorTheme));
                colorTransitionPagerTitleView.setText(courseTitles.get(index));
                // Tapping a tab moves the pager to the page with the same index. The page-change
                // callback registered below then moves the indicator.
                colorTransitionPagerTitleView.setOnClickListener(v -> courseViewPager.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }
        });
        courseIndicator.setNavigator(naviPublic);
        // ViewPager2 does not drive a MagicIndicator by itself, so each scroll state, offset and
        // selection event is forwarded to the indicator by hand.
        courseViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                courseIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                courseIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                courseIndicator.onPageSelected(position);
            }
        });
        // goType requests a starting page: 1 opens page 4, 2 opens page 3 and 3 opens page 1. Each
        // value that is used is written back as 0 so the jump happens only once. Any other value,
        // including the default 0, leaves the pager on the first page.
        int courseId = SpUtils.getInt("goType", 0);
        if (courseId == 1) {
            courseViewPager.setCurrentItem(4);
            SpUtils.putInt(0, "goType");
        } else if (courseId == 2) {
            courseViewPager.setCurrentItem(3);
            SpUtils.putInt(0, "goType");
        } else if (courseId == 3) {
            courseViewPager.setCurrentItem(1);
            SpUtils.putInt(0, "goType");
        } else {
            //我的课程
            courseViewPager.setCurrentItem(0);
        }

    }

    /**
     * With isChangeView true, the caller's position is mapped to a pager index by skipping index
     * 2. For example, pos 2 becomes 3 and pos 3 becomes 4, while 0 and 1 stay the same. With
     * false, the whole tab set is rebuilt instead.
     */
    @Override
    public void setCourseTab(boolean isChangeView, int pos) {
        if (isChangeView) {
            if (pos >= 2) {
                pos++;
            }
            courseViewPager.setCurrentItem(pos);
        } else {
            initCourseTabs();
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main2_test, container, false);
        // Views must be bound before initCourseTabs, because it uses courseViewPager and
        // courseIndicator straight away.
        ButterKnife.bind(this, view);
        // 注册事件栈EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initCourseTabs();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销事件栈EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * A GoLook event with isGo true jumps to page 1. It is delivered on the main thread because it
     * changes the pager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLook(GoLook look) {
        if (look.isGo()) {
            courseViewPager.setCurrentItem(1);
        }
    }

    /**
     * Only goType 3 is handled here, covering a request set while the tabs were already built.
     * After jumping to page 1 it clears the key.
     */
    @Override
    public void onResume() {
        super.onResume();
        int goType = SpUtils.getInt("goType", 0);
        if (goType == 3) {
            courseViewPager.setCurrentItem(1);
            SpUtils.putInt(0, "goType");
        }
    }

    /**
     * Rebuilds only on a successful switch, since the page set depends on getCourseType.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchCourse(SwitchCourse event) {
        if (event.isSwitchSuccess()) {
            initCourseTabs();
        }
    }
}
