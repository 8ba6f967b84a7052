/*
 * Builds a community screen of paged DynamicFragment lists, one per name in the
 * community_type_names array, with a MagicIndicator title strip kept in step with a ViewPager2.
 * Each page learns its type through a "key" argument. Title clicks move the pager, and the pager's
 * callback feeds scroll and selection back into the indicator. The in_dynamic button shows only on
 * the first two pages and opens InDynamicActivity for a logged-in user, otherwise the shared
 * LoginDialog. createView must set context before initCommunityTabs, which builds that dialog from
 * it.
 */
package com.dalvalia.onemsoffice.fragment.main;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.news.InDynamicActivity;
import com.dalvalia.onemsoffice.adapter.FragmentListAdapter;
import com.dalvalia.onemsoffice.base.BaseFragment2;
import com.dalvalia.onemsoffice.util.UserUtils;
import com.dalvalia.onemsoffice.util.DialogUtils;
import com.dalvalia.onemsoffice.fragment.community.DynamicFragment;
import com.dalvalia.onemsoffice.dialog.LoginDialog;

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

public class MainFragment3 extends BaseFragment2 {

    @BindView(R.id.community_indicator)
    MagicIndicator communityIndicator;
    @BindView(R.id.community_view_pager)
    ViewPager2 communityViewPager;
    @BindView(R.id.in_dynamic)
    ImageView inDynamic;
    /**
     * Pages in tab order; the adapter and the offscreen limit both read this list.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private Context context;
    private LoginDialog loginDialog;

    /**
     * 动态tab初始化
     */
    private void initCommunityTabs() {
        // The dialog is built once here and reused by every button click until onDestroy dismisses
        // it.
        loginDialog = new LoginDialog(context);
        List<String> names = Arrays.asList(getResources().getStringArray(R.array.community_type_names));
        // With five names, for example, pages 0 to 4 get keys 0, 1, 2, 4 and 5.
        for (int i = 0; i < names.size(); i++) {
            Fragment fragment = new DynamicFragment();
            Bundle bundle = new Bundle();
            // type keys skip the value 3
            if (i > 2) {
                bundle.putInt("key", i + 1);
            } else {
                bundle.putInt("key", i);
            }
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        FragmentListAdapter adapter = new FragmentListAdapter(this, fragments);
        communityViewPager.setAdapter(adapter);
        // Using the page count as the limit keeps every page created, so a list keeps its state
        // when the user returns to it.
        communityViewPager.setOffscreenPageLimit(fragments.size());
        communityViewPager.setCurrentItem(0);

        communityIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // The indicator builds one title per name, so its count and the pager's page count both
        // come from names and stay equal.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return names.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.custom_blue));
                indicator.setLineHeight(6);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.color333333));
                titleView.setSelectedColor(getResources().getColor(R.color.custom_blue));
                titleView.setText(names.get(index));
                // index is captured per title, so tapping the third title selects page 2, and the
                // indicator then follows through the page callback.
                titleView.setOnClickListener(v -> communityViewPager.setCurrentItem(index));
                return titleView;
            }
        });

        communityIndicator.setNavigator(commonNavigator);

        // The indicator has no direct tie to ViewPager2, so every callback is forwarded by hand;
        // without this the underline would not move on swipes.
        communityViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                communityIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                communityIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                communityIndicator.onPageSelected(position);
                // Only the first two pages show the in_dynamic button, and every other page hides
                // it without keeping its space.
                if (position == 0 || position == 1) {
                    inDynamic.setVisibility(View.VISIBLE);
                } else {
                    inDynamic.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment3, container, false);
        ButterKnife.bind(this, view);

        // context must be set first because initCommunityTabs passes it to the LoginDialog.
        context = getActivity();
        initCommunityTabs();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check covers a fragment destroyed before createView built the dialog.
        if (null != loginDialog) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
    }

    @OnClick(R.id.in_dynamic)
    public void onViewClicked() {
        // Logged-in users go straight to InDynamicActivity, and others get the shared dialog
        // instead.
        if (UserUtils.isLogin(context)) {
            openActivity(InDynamicActivity.class);
        } else {
            DialogUtils.showLoginDialog(loginDialog, context);
        }
    }

}
