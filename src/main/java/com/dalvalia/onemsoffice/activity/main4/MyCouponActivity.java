/*
 * Shows three coupon lists as swipeable pages under a row of tabs. onCreate binds the views and
 * calls initView, which sets the header title and calls initPagerAndIndicator. That method builds
 * three MyCouponFragment pages, each with a different int under "key". It hands the pages to the
 * ViewPager2 through FragmentListAdapter and builds the tab titles from the my_coupon string
 * array. Tab taps move the pager, and a page-change callback relays pager events back to the
 * MagicIndicator, so the two stay in step in both directions.
 */
package com.dalvalia.onemsoffice.activity.main4;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.adapter.FragmentListAdapter;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.fragment.coupon.MyCouponFragment;
import com.dalvalia.onemsoffice.utils.CommonUtils;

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

public class MyCouponActivity extends BaseActivity {
    @BindView(R.id.psViewPager)
    ViewPager2 psViewPager;
    @BindView(R.id.psIndicator)
    MagicIndicator psIndicator;
    @BindView(R.id.head_title)
    TextView title;
    // 定义需要加载的页面
    private List<Fragment> fragments = new ArrayList<>();
    private MyCouponFragment firstFragment;
    private MyCouponFragment secondFragment;
    private MyCouponFragment thirdFragment;

    private void initView() {
        title.setText(getString(R.string.my_coupon_title));
        initPagerAndIndicator();
    }

    private void initPagerAndIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);

        // Clearing first keeps the list at exactly three pages if this method runs again.
        fragments.clear();
        firstFragment = new MyCouponFragment();
        Bundle bundle = new Bundle();
        // The three pages differ only in this argument: 1, 2 and 3, in tab order.
        bundle.putInt("key",1);
        firstFragment.setArguments(bundle);

        secondFragment = new MyCouponFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("key",2);
        secondFragment.setArguments(bundle2);

        thirdFragment = new MyCouponFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("key",3);
        thirdFragment.setArguments(bundle3);

        fragments.add(firstFragment);
        fragments.add(secondFragment);
        fragments.add(thirdFragment);

        // The tab count comes from this array's length, while the page count comes from the
        // fragments list. Tab i is matched to page i by position.
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.my_coupon));

        // Adjust mode makes the tabs share the full width instead of scrolling.
        commonNavigator.setAdjustMode(true);

        FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(this, fragments);

        psViewPager.setAdapter(fragmentListAdapter);
        // With a limit equal to the page count (3), all three pages are kept alive once created,
        // so switching tabs does not rebuild them.
        psViewPager.setOffscreenPageLimit(fragments.size());
        psViewPager.setCurrentItem(0);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.color333));
                titleView.setSelectedColor(getResources().getColor(R.color.colorTheme));
                titleView.setText(titles.get(index));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                // Tapping a tab only moves the pager. The indicator then follows through the
                // onPageSelected relay registered below.
                titleView.setOnClickListener(view -> switchToPage(index, view));
                return titleView;
            }

            private void switchToPage(int index, View view) {
                psViewPager.setCurrentItem(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getResources().getColor(R.color.colorTheme));
                // The width is converted from 20 dp to pixels, while the height of 6 is passed
                // without conversion.
                indicator.setLineWidth(CommonUtils.dp2px(20));
                indicator.setLineHeight(6F);
                return indicator;
            }
        });
        psIndicator.setNavigator(commonNavigator);
        // The indicator is not attached to the ViewPager2 itself, so scroll state, scroll offset
        // and selection are each forwarded by hand. Without this, swiping would leave the tab
        // highlight where it was.
        psViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int position) {
                psIndicator.onPageScrollStateChanged(position);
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
        // Runs again after the callback is registered, so the indicator also receives the
        // selection of page 0.
        psViewPager.setCurrentItem(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        setContentView(R.layout.activity_my_coupon);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The only bound view here is the header's back button, which leaves the screen through
     * removeFromActivityStack.
     */
    @OnClick({R.id.head_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.head_back) {
            removeFromActivityStack();
        }
    }
}
