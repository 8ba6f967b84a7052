/*
 * Shows a two-page pager, a video page and a pay-course page, under a tab indicator, and relays
 * module pause and resume events to whichever page is current. createView binds the views,
 * registers with EventBus and builds pages and tabs; onDestroyView unregisters. onResume, onPause
 * and the two event handlers share a resumed flag, so an event reaches the current child only when
 * it changes that flag. MainActivity switches pages through navigateTo once the view exists.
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
import com.dalvalia.onemsoffice.fragment.psFragment.MyPsPayCourseFragment;
import com.dalvalia.onemsoffice.fragment.psFragment.MyPsVideoFragment;
import com.dalvalia.onemsoffice.model.eventbus.PsModulePause;
import com.dalvalia.onemsoffice.model.eventbus.PsModuleResume;
import com.dalvalia.onemsoffice.model.eventbus.SwitchCourse;
import com.dalvalia.onemsoffice.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class MainFragmentPs extends BaseFragment implements MainActivity.FragmentNavigator{
    @BindView(R.id.psIndicator)
    MagicIndicator psIndicator;
    @BindView(R.id.psViewPager)
    ViewPager2 psViewPager;

    /**
     * Page order is fixed by setupTabs: index 0 is videoFragment and index 1 is payCourseFragment,
     * which the event handlers rely on when they test getCurrentItem() == 0.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Kept alongside the list so the event handlers can call the child page directly; both stay
     * null until setupTabs first runs.
     */
    private MyPsVideoFragment videoFragment;
    private MyPsPayCourseFragment payCourseFragment;

    //标识当前Fragment的resumed方法是否被调用
    private boolean resumed = false;
    //标识Fragment的onResume方法调用了几次
    private int resumeCount = 0;

    private void setupTabs() {

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Without the clear, a second createView would append two more fragments, giving four
        // pages for the same titles.
        fragments.clear();
        videoFragment = new MyPsVideoFragment();
        payCourseFragment = new MyPsPayCourseFragment();

        fragments.add(videoFragment);
        fragments.add(payCourseFragment);

        // The tab count comes from this array while the page count comes from fragments; title i
        // selects page i, so the array needs one entry per fragment.
        final List<String> titles = Arrays.asList(getResources().getStringArray(R.array.my_ps));
        commonNavigator.setAdjustMode(true);

        FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(requireActivity(), fragments);
        psViewPager.setAdapter(fragmentListAdapter);
        // With two pages this is 2, so the page not on screen stays created instead of being
        // rebuilt on each switch.
        psViewPager.setOffscreenPageLimit(fragments.size());
        psViewPager.setCurrentItem(0);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setColors(getResources().getColor(R.color.color6E95FD));
                indicator.setLineWidth(CommonUtils.dp2px(20.0F));
                indicator.setLineHeight(6);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ColorTransitionPagerTitleView commonPagerTitleView = new ColorTransitionPagerTitleView(context);
                commonPagerTitleView.setNormalColor(getResources().getColor(R.color.color666));
                commonPagerTitleView.setSelectedColor(getResources().getColor(R.color.color6E95FD));
                commonPagerTitleView.setText(titles.get(i));
                commonPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                commonPagerTitleView.setOnClickListener(v -> selectTab(i, v));
                return commonPagerTitleView;
            }

            private void selectTab(int i, View v) {
                psViewPager.setCurrentItem(i);
            }
        });
        psIndicator.setNavigator(commonNavigator);

        // The indicator is not attached to the ViewPager2 directly, so these three forwards are
        // what keep its line and title colours in step with swipes and tab taps.
        psViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                psIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                psIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                psIndicator.onPageSelected(position);
            }
        });
        psViewPager.setCurrentItem(0);
    }

    @Override
    public void navigateTo(boolean isLogin, int position) {
        if (isLogin){
            psViewPager.setCurrentItem(position);
        }
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_ps,container,false);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so each view lifetime registers once;
        // EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
        setupTabs();
        return view;
    }

    /**
     * fragment被销毁时取消注册EventBus
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A tab hidden behind another one is not active, so the next PsModuleResume resumes it.
        resumed = !isHidden();
        // Never reset, so it only separates never resumed (0) from resumed at least once; events
        // arriving before the first onResume are ignored by both handlers.
        resumeCount++;
    }

    /**
     * 收到PsModulePause事件时，暂停当前页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModulePause(PsModulePause pause) {
        // Example: onResume while visible gives resumed=true, resumeCount=1; a PsModulePause then
        // sets resumed=false and pauses the current page, and a repeated pause is ignored until a
        // resume sets the flag again.
        if (resumed && resumeCount > 0) {
            resumed = false;

            if (psViewPager.getCurrentItem()==0){
                if (videoFragment!=null){
                    videoFragment.setUnselected();
                }
            }else {
                if (payCourseFragment !=null){
                    payCourseFragment.onInvisible();
                }
            }
        }
    }

    /**
     * 收到PsModuleResume事件时，恢复当前页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModuleResume(PsModuleResume resume) {
        // Mirror of onModulePause: acts only when the flag is false, e.g. after a pause event or
        // after onResume while hidden, so the current page never gets two resumes in a row.
        if (!resumed && resumeCount > 0) {
            resumed = true;

            if (psViewPager.getCurrentItem()==0){
                if (videoFragment!=null){
                    videoFragment.setSelected();
                }
            }else {
                if (payCourseFragment !=null){
                    payCourseFragment.onVisible();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchCourse(SwitchCourse switchCourse){
    }
}
