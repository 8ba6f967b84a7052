/*
 * Shows the user's invitation records as two swipeable tabs and offers a QR-code share dialog.
 * onCreate binds the views and calls initData, which parses the TuiguangHomeBean from the "data"
 * extra and then builds the pager. initPager creates two InvitRecordFragment pages, told apart by
 * a "key" argument, and connects a MagicIndicator tab bar to the ViewPager2 in both directions.
 * showErweimaDialog builds the dialog once from the bean's share URL and hands the rendered bitmap
 * to ShareHelper or to the gallery. onDestroy dismisses the dialog.
 */
package com.dalvalia.onemsoffice.activity.main4.tuiguang;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.adapter.FragmentListAdapter;
import com.dalvalia.onemsoffice.base.AppApplication;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.dialog.TuiguangErweimaDialog;
import com.dalvalia.onemsoffice.fragment.invit.InvitRecordFragment;
import com.dalvalia.onemsoffice.model.tuiguang.tuiguanghome.TuiguangHomeBean;
import com.dalvalia.onemsoffice.utils.ShareHelper;
import com.dalvalia.onemsoffice.utils.JsonUtils;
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

public class InvitRecordActivity extends BaseActivity {

    @BindView(R.id.head_title)
    TextView title;



    /**
     * Filled only when a non-empty "data" extra arrives; showErweimaDialog reads its share URL.
     */
    private TuiguangHomeBean homeBean;

    /**
     * Created lazily on first use and reused afterwards; onDestroy releases it.
     */
    private TuiguangErweimaDialog erweimaDialog;
    /**
     * The bean is parsed before the pager is built, so any page set up afterwards can rely on the
     * extras having been read.
     */
    private void initData(){
        title.setText(getString(R.string.tuiguang_bottom_title));

        Bundle bundle = getIntent().getExtras();

        if (bundle != null){
            String data = bundle.getString("data","");
            if (!TextUtils.isEmpty(data)){
                homeBean = JsonUtils.fromJson(data, TuiguangHomeBean.class);
            }



        }


        initPager();
    }


    @BindView(R.id.psViewPager)
    ViewPager2 psViewPager;
    @BindView(R.id.psIndicator)
    MagicIndicator psIndicator;
    private InvitRecordFragment fragmentOne;
    private InvitRecordFragment fragmentTwo;

    /**
     * Cleared at the start of every initPager call, so repeated calls never stack duplicate pages.
     */
    private List<Fragment> fragments = new ArrayList<>();




    /**
     * The tab titles come from a string array while the pages come from this list; the tab count
     * follows the array's length.
     */
    private void initPager(){
        CommonNavigator commonNavigator = new CommonNavigator(this);
        fragments.clear();


        fragmentOne = new InvitRecordFragment();
        Bundle bundleOne = new Bundle();
        // The "key" argument (0 or 1) is the only difference between the two otherwise identical
        // fragments.
        bundleOne.putInt("key", 0);
        fragmentOne.setArguments(bundleOne);

        fragmentTwo = new InvitRecordFragment();
        Bundle bundleTwo = new Bundle();
        bundleTwo.putInt("key", 1);
        fragmentTwo.setArguments(bundleTwo);

        fragments.add(fragmentOne);
        fragments.add(fragmentTwo);

        final List<String> titles = Arrays.asList(getResources().getStringArray(R.array.my_invit_record));
        // Adjust mode spreads the tabs evenly across the bar's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        FragmentListAdapter adapter = new FragmentListAdapter(this, fragments);
        psViewPager.setAdapter(adapter);
        // A limit equal to the page count (2) keeps both record pages alive, so switching tabs
        // does not rebuild them.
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
                // MODE_EXACTLY draws the underline at the fixed width set below, 20 dp, rather
                // than the title's width; its height is 6 pixels.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getResources().getColor(R.color.colorWhite));
                indicator.setLineWidth(CommonUtils.dp2px(20.0f));
                indicator.setLineHeight(6);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.colorfac9d2));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorWhite));
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.f);
                // A tap moves the pager, and the page-change callback below then moves the
                // indicator, so the tab bar and pager stay in step.
                simplePagerTitleView.setOnClickListener(v -> onTabClick(index, v));
                return simplePagerTitleView;
            }

            private void onTabClick(int index, View view) {
                psViewPager.setCurrentItem(index);
            }
        });
        psIndicator.setNavigator(commonNavigator);

        // Passes each ViewPager2 scroll, settle and select event to the indicator, so the
        // highlight and underline follow swipes.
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


    /**
     * homeBean must already be set, since its share URL is read when the dialog is first built.
     * Later calls reuse that dialog, so a URL change after the first call is not picked up.
     */
    public void showErweimaDialog(){
        if (erweimaDialog == null){
            erweimaDialog = new TuiguangErweimaDialog(this, homeBean.getShareUrl(), new TuiguangErweimaDialog.ShareListener() {
                @Override
                public void onClose() {

                }

                @Override
                public void onShareWechat(Bitmap bitmap) {
                    ShareHelper.shareImageToWeChatSession(InvitRecordActivity.this,bitmap);
                }

                @Override
                public void onShareWechatFriend(Bitmap bitmap) {
                    ShareHelper.shareImageToWeChatTimeline(InvitRecordActivity.this,bitmap);
                }

                @Override
                public void onShareQq(Bitmap bitmap) {
                    ShareHelper.shareImageToQq(InvitRecordActivity.this,bitmap);
                }

                @Override
                public void onShareQqZone(Bitmap bitmap) {
                    ShareHelper.publishImageToQzone(InvitRecordActivity.this,bitmap);
                }

                @Override
                public void onDownload(Bitmap bitmap) {
                    // The file name is the current time in milliseconds, so each save gets a
                    // distinct name; an empty returned path means the save failed.
                    String path = CommonUtils.savePngToGallery(bitmap,System.currentTimeMillis() + ".jpg",
                            AppApplication.getInstance());
                    if (!TextUtils.isEmpty(path)){
                        ToastUtils.show(getString(R.string.save_success));
                    }else{
                        ToastUtils.show(getString(R.string.save_fail));
                    }
                }
            });
        }

        // Guards against calling show on a dialog that is already visible.
        if (!erweimaDialog.isShowing()){
            erweimaDialog.show();
        }

    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        setContentView(R.layout.activity_invit_record);
        ButterKnife.bind(this);
        initData();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismissing here keeps the dialog from outliving its activity window; nulling it lets a
        // later call build a new one.
        if (erweimaDialog != null){
            erweimaDialog.dismiss();
            erweimaDialog = null;
        }


    }


    @OnClick(R.id.head_back)
    public void onViewClicked(View view) {
        // Only the back button is bound, so this switch has a single case.
        switch (view.getId()){
            case R.id.head_back:
                removeFromActivityStack();
                break;
        }
    }

}
