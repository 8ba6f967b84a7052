/*
 * Hosts a four-page course pager with a matching tab strip and keeps the two in step.
 * setupCourseTabs builds both from scratch: it creates the page fragments, connects tab clicks to
 * the pager and pager movement back to the tab strip, and picks the starting page from the "pos"
 * argument and from a one-time index kept in MmkvStore. The same setup reruns when navigateTo is
 * called with select false or when a successful SwitchCourse event arrives. A GoLook event, or
 * navigateTo with select true, only moves the current page. EventBus registration starts in
 * createView and ends in onDestroy.
 */
package com.dalvalia.onemsoffice.fragment.mainFragment;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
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
import com.dalvalia.onemsoffice.fragment.main2Fragment.MineCourseFragment;
import com.dalvalia.onemsoffice.fragment.main2Fragment.NewPublicFragment;
import com.dalvalia.onemsoffice.fragment.main2Fragment.PayCourseFragment;
import com.dalvalia.onemsoffice.fragment.main2Fragment.SkillsCourseFragment;
import com.dalvalia.onemsoffice.model.eventbus.GoLook;
import com.dalvalia.onemsoffice.model.eventbus.SwitchCourse;
import com.dalvalia.onemsoffice.utils.CommonUtils;
import com.dalvalia.onemsoffice.utils.MmkvStore;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment2 extends BaseFragment implements MainActivity.FragmentNavigator {

    @BindView(R.id.course_indicator)
    MagicIndicator courseIndicator;
    @BindView(R.id.course_view_pager)
    ViewPager2 courseViewPager;
    /**
     * Shared across setup calls and cleared each time, so a rebuild holds exactly four pages
     * instead of appending to the previous ones.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Starting page; it keeps its last value when a later call finds no arguments or no "pos" key.
     */
    private int initialPos = 0;

    private void setupCourseTabs() {
        Bundle b = getArguments();
        if (b != null) {
            initialPos = b.getInt("pos", initialPos);
        }
        //标签导航器
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        //设置fragment的数据
        fragments.clear();
        // Page order must line up by index with the titles in R.array.all_course_ps, because tab i
        // selects page i.
        fragments.add(new PayCourseFragment());
        fragments.add(new SkillsCourseFragment());
        fragments.add(new NewPublicFragment());
        fragments.add(new MineCourseFragment());
        //课程标题的数据
        List<String> titles =  Arrays.asList(getResources().getStringArray(R.array.all_course_ps));

        commonNavigator.setAdjustMode(true);

        FragmentListAdapter mainFrgPagerAdapter = new FragmentListAdapter(requireActivity(), fragments);
        courseViewPager.setAdapter(mainFrgPagerAdapter);
        // With the limit equal to the page count, every page stays loaded, so switching tabs does
        // not recreate them.
        courseViewPager.setOffscreenPageLimit(fragments.size());
        courseViewPager.setCurrentItem(initialPos);//默认选中
        courseIndicator.setBackgroundColor(0xFFFFFFFF);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            // The tab count comes from the title array, not from the fragments list.
            @Override public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setColors(getResources().getColor(R.color.colorTheme));
                // The width is converted from 20 dp to pixels, while the 6f height is passed as a
                // raw pixel value.
                indicator.setLineWidth(CommonUtils.dp2px(20.0f));
                indicator.setLineHeight(6f);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView v = new ColorTransitionPagerTitleView(context);
                v.setNormalColor(getResources().getColor(R.color.color333));
                v.setSelectedColor(getResources().getColor(R.color.colorTheme));
                v.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                v.setText(titles.get(index));
                // A tab click only moves the pager. The pager callback below then updates the tab
                // strip, so both stay in step through the pager.
                v.setOnClickListener(v1 -> selectPage(index, v1));
                return v;
            }

            private void selectPage(int currentIndex, View v) {
                courseViewPager.setCurrentItem(currentIndex);
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        courseIndicator.setNavigator(commonNavigator);

        // Forwards pager movement to the indicator so the underline follows swipes as well as tab
        // clicks.
        courseViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //当页面滚动的时候，动态的刷新viewpager和tag之间的对应关系
                courseIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                //当页面被选中的时候，动态的通知tag做相应的变化（UI）
                courseIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //当页面发生滚动的时候，动态的刷新tag仓库(底部的横线)
                courseIndicator.onPageScrollStateChanged(state);
            }
        });

        // Applies a page index stored elsewhere, and only once. Values above 0 override the "pos"
        // argument, and the key is reset to -1 first so the next setup ignores it. For example, a
        // stored 2 opens the third tab, and later calls fall back to initialPos. A stored 0 is
        // neither applied nor reset.
        int mode = MmkvStore.getInt("fragment2_pos", -1);
        if (mode > 0) {
            MmkvStore.putInt(-1, "fragment2_pos");
            courseViewPager.setCurrentItem(mode);
        }
    }

    @Override
    public void navigateTo(boolean select, int index) {
        // With select true, this only moves to index. With select false, index is ignored and
        // every page and the adapter are rebuilt.
        if (select) courseViewPager.setCurrentItem(index);
        else setupCourseTabs();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main2_test, container, false);
        ButterKnife.bind(this, view);
        // The guard prevents a second registration when the view is recreated for the same
        // fragment instance, since unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        setupCourseTabs();

        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it touches the pager; a GoLook with isGo set returns to
     * the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLook(GoLook event){
        if (event.isGo()){
                courseViewPager.setCurrentItem(0);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchCourse(SwitchCourse event) {
        // A successful switch rebuilds the tab set, replacing all four page fragments with new
        // instances.
        if (event.isSwitchSuccess()) {
            setupCourseTabs();
        }
    }
}
