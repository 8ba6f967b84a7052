/*
 * Shows a user's detail page. It parses a user record from the intent's "data" JSON extra and
 * fills the avatar, name, praise text and collapsing title from it. It then builds four
 * PsPersonDetailFragment1 pages in a ViewPager2 with a MagicIndicator tab bar kept in step with
 * the pager. Pull-up load-more and collect-change events are routed to whichever page is current,
 * through four fragment fields that mirror the fragments list. updateUserInfo later replaces the
 * header with fuller data, including the like count. onCreate must bind views before initUserInfo
 * touches them.
 */
package com.dalvalia.onemsoffice.activity.mainPs;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.adapter.FragmentListAdapter;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.fragment.psPersonDetailFragment.PsPersonDetailFragment1;
import com.dalvalia.onemsoffice.model.eventbus.RefreshPsMyCollectData;
import com.dalvalia.onemsoffice.model.ps.DetailTiktokBean;
import com.dalvalia.onemsoffice.model.ps.TiktokBean;
import com.dalvalia.onemsoffice.utils.CommonUtils;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.utils.JsonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 个人详情页
 */
public class PsPersonDetailActivity extends BaseActivity {
    /**
     * Pages in pager order. List index i is pager position i and is handed to the adapter.
     */
    private List<Fragment> fragments;
    /**
     * The same four instances as in fragments, kept so loadMore and refresh can be called by pager
     * position without casting list entries.
     */
    private PsPersonDetailFragment1 firstFragment, secondFragment, thirdFragment, fourthFragment;

    @BindView(R.id.ivPsPersonDetailHeader)
    CircleImageView ivPsPersonDetailHeader;
    @BindView(R.id.tvPsPersonDetailName)
    TextView tvPsPersonDetailName;
    @BindView(R.id.tvPsPersonDetailPraise)
    TextView tvPsPersonDetailPraise;
    @BindView(R.id.collapsing_vip)
    CollapsingToolbarLayout collapsing_vip;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.psIndicator)
    MagicIndicator psIndicator;
    @BindView(R.id.psViewPager)
    ViewPager2 psViewPager;

    /**
     * Parsed from the intent. Each page gets its userId from this record.
     */
    private TiktokBean.DataBean userBean;
    private String dataJson;

    public PsPersonDetailActivity() {
        fragments = new ArrayList<>();
    }

    /**
     * Writes to bound views, so it must run after ButterKnife.bind.
     */
    private void initUserInfo() {
        //1.动态获取传递的参数
        dataJson = this.getIntent().getExtras().getString("data");
        // Converts the JSON string into a TiktokBean.DataBean that supplies portrait, name and
        // userId.
        userBean = JsonUtils.fromJson(dataJson, TiktokBean.DataBean.class);

        //2.初始化头布数据
        ImageLoader.loadImage(this, userBean.getUserPortrait(), ivPsPersonDetailHeader);
        tvPsPersonDetailName.setText(userBean.getUserName());
        // Until updateUserInfo runs, the "##" placeholder in the praise template is replaced with
        // "0".
        tvPsPersonDetailPraise.setText(getString(R.string.my_ps_person_detail_praise_tip).replace("##", "0"));

        //3.初始化标题栏
        collapsing_vip.setTitle(userBean.getUserName());
        // The expanded title is transparent, so the name shows only once the toolbar collapses, in
        // black on a white scrim, centred.
        collapsing_vip.setExpandedTitleColor(getResources().getColor(R.color.transparent));
        collapsing_vip.setCollapsedTitleTextColor(Color.parseColor("#000000"));// 这个是伸缩之后的title颜色
        collapsing_vip.setContentScrimColor(Color.parseColor("#ffffff"));//收缩之后背景颜色
        collapsing_vip.setCollapsedTitleGravity(Gravity.CENTER);//收缩之后title居中
        //4.设置 Header
        refreshLayout.setRefreshHeader(createHeader());
        //设置 Footer
        refreshLayout.setRefreshFooter(createFooter());
        // Pull-down refresh is off and only pull-up load-more stays active; refreshCurrentFragment
        // handles it.
        refreshLayout.setEnableRefresh(false);
        //6.监听加载更多
        refreshLayout.setOnLoadMoreListener(evt -> refreshCurrentFragment(evt));

        //7.初始化View Pager 2
        initPager();
    }

    /**
     * Builds four pages that differ only in the "key" argument (1 to 4). Each also receives the
     * user's id as a string.
     */
    private void initPager() {
        final CommonNavigator navigator = new CommonNavigator(this);
        // Cleared first so that a repeated call replaces the pages instead of appending a second
        // set of four.
        fragments.clear();
        firstFragment = new PsPersonDetailFragment1();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("key", 1);
        bundle1.putString("userId", String.valueOf(userBean.getUserId()));
        firstFragment.setArguments(bundle1);

        secondFragment = new PsPersonDetailFragment1();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("key", 2);
        bundle2.putString("userId", String.valueOf(userBean.getUserId()));
        secondFragment.setArguments(bundle2);

        thirdFragment = new PsPersonDetailFragment1();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("key", 3);
        bundle3.putString("userId", String.valueOf(userBean.getUserId()));
        thirdFragment.setArguments(bundle3);

        fourthFragment = new PsPersonDetailFragment1();
        Bundle bundle4 = new Bundle();
        bundle4.putInt("key", 4);
        bundle4.putString("userId", String.valueOf(userBean.getUserId()));
        fourthFragment.setArguments(bundle4);

        fragments.add(firstFragment);
        fragments.add(secondFragment);
        fragments.add(thirdFragment);
        fragments.add(fourthFragment);
        // The tab count comes from this string array, not from fragments. The array needs exactly
        // four entries for tab i to match page i; a shorter or longer array would leave tabs and
        // pages out of step.
        final List<String> titles = Arrays.asList(getResources().getStringArray(R.array.my_ps_persondetail));
        // Adjust mode spreads the tab titles across the full indicator width instead of letting
        // them scroll.
        navigator.setAdjustMode(true);
        FragmentListAdapter fragmentAdapter = new FragmentListAdapter(PsPersonDetailActivity.this, fragments);
        psViewPager.setAdapter(fragmentAdapter);
        // A limit of four keeps the neighbouring pages alive, so with only four pages the
        // fragments stay attached while the user swipes. The four fields then point at fragments
        // that can still respond to loadMore and refresh.
        psViewPager.setOffscreenPageLimit(fragments.size());
        psViewPager.setCurrentItem(0);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color333));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.colorTheme));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setTextSize(1, 16);
                // Tapping tab index moves the pager; the indicator then follows through the page
                // callback below.
                colorTransitionPagerTitleView.setOnClickListener(view -> selectPage(index, view));
                return colorTransitionPagerTitleView;
            }

            // The View argument is unused; only the index decides the page.
            private void selectPage(int i, View view) {
                psViewPager.setCurrentItem(i);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The underline is 20dp wide and drawn in the theme colour.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setColors(getResources().getColor(R.color.colorTheme));
                indicator.setLineWidth(CommonUtils.dp2px(20));
                indicator.setLineHeight(6);//线高
                return indicator;
            }
        });
        psIndicator.setNavigator(navigator);
        // Forwards every pager event to the indicator, so the highlighted tab and underline follow
        // swipes as well as tab taps.
        psViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                psIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                psIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                psIndicator.onPageScrollStateChanged(state);
            }
        });
        psViewPager.setCurrentItem(0);
    }

    /**
     * 刷新当前
     *
     * @param evt evt
     */
    private void refreshCurrentFragment(RefreshLayout evt) {
        // Positions 0 to 3 map to the first to fourth fragment. Any other position does nothing,
        // and neither does a null field.
        int currentItem = psViewPager.getCurrentItem();
        switch (currentItem) {
            case 0:
                if (firstFragment != null)
                    firstFragment.loadMore();
                break;
            case 1:
                if (secondFragment != null)
                    secondFragment.loadMore();
                break;
            case 2:
                if (thirdFragment != null)
                    thirdFragment.loadMore();
                break;
            case 3:
                if (fourthFragment != null)
                    fourthFragment.loadMore();
                break;
        }
    }

    /**
     * 收藏状态有变化
     *
     * @param mRefreshPsMyCollectData mRefreshPsMyCollectData
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectDataRefresh(RefreshPsMyCollectData mRefreshPsMyCollectData) {
        // Only events whose flag equals 0x21 are handled. Just the visible page is refreshed; the
        // others keep their current data.
        if (mRefreshPsMyCollectData.getFlag() == 0x21) {
            int currentItem = psViewPager.getCurrentItem();
            switch (currentItem) {
                case 0:
                    if (firstFragment != null)
                        firstFragment.refresh();
                    break;
                case 1:
                    if (secondFragment != null)
                        secondFragment.refresh();
                    break;
                case 2:
                    if (thirdFragment != null)
                        thirdFragment.refresh();
                    break;
                case 3:
                    if (fourthFragment != null)
                        fourthFragment.refresh();
                    break;
            }
        }
    }

    /**
     * Replaces the header set from the intent with server data. For example, a userLikeNum of 25
     * turns the "##" in the praise template into "25". The title colours set earlier stay as they
     * are.
     */
    public void updateUserInfo(DetailTiktokBean.DataBean result) {
        ImageLoader.loadImage(this, result.getUserPortrait(), ivPsPersonDetailHeader);
        tvPsPersonDetailName.setText(result.getUserName());
        tvPsPersonDetailPraise.setText(getString(R.string.my_ps_person_detail_praise_tip).replace("##", String.valueOf(result.getUserLikeNum())));
        collapsing_vip.setTitle(result.getUserName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made transparent before the layout is inflated.
        setStatusBarTransparent(this);
        setContentView(R.layout.activity_my_ps_persondetail);
        // Binding has to come before initUserInfo, which reads and writes the bound views.
        ButterKnife.bind(this);
        initUserInfo();
    }

    @OnClick(R.id.rlBack)
    public void onViewClicked(View view) {
        // Only the rlBack view is handled. It delegates to the base class's
        // removeFromActivityStack.
        if (view.getId() == R.id.rlBack) {
            removeFromActivityStack();
        }
    }
}
