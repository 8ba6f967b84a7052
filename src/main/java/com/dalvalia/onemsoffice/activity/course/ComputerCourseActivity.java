/*
 * Shows one computer course. The activity reads the course's title, image, product ID, price and
 * count from the launching intent, and reads the VIP flag from SpUtils. It then fills a ViewPager2
 * with two or three fragments, depending on the course type, behind a tab strip. The VIP flag
 * decides whether the buy bar shows and which page onEventGo opens. EventBus events can rebuild
 * the pages when VIP status changes, and can close the pay dialog after a successful payment. In
 * onCreate, initData must run before setupFragments, because the fragments copy title, price, num
 * and isVip.
 */
package com.dalvalia.onemsoffice.activity.course;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.main4.ReceiveMaterialActivity;
import com.dalvalia.onemsoffice.adapter.FragmentListAdapter;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.dialog.CustomDialog;
import com.dalvalia.onemsoffice.dialog.LoginDialog;
import com.dalvalia.onemsoffice.dialog.PayDialog;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.util.SpUtils;
import com.dalvalia.onemsoffice.fragment.liveFragment.AllQuestionsFragment;
import com.dalvalia.onemsoffice.fragment.liveFragment.ChoiceQuestionFragment;
import com.dalvalia.onemsoffice.fragment.topicFragment.ComputerFragment;
import com.dalvalia.onemsoffice.model.eventbus.UpdateVipInfo;
import com.dalvalia.onemsoffice.model.eventbus.ViewpagerGo;
import com.dalvalia.onemsoffice.model.pay.PaySuccess;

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

public class ComputerCourseActivity extends BaseActivity {
    @BindView(R.id.vp_two)
    ViewPager2 vpTwo;
    @BindView(R.id.title_indicator)
    MagicIndicator titleIndicator;
    @BindView(R.id.top_image)
    ImageView topImage;
    @BindView(R.id.head_title)
    TextView title;
    @BindView(R.id.go_pay)
    TextView goPay;
    @BindView(R.id.liner_buy)
    LinearLayout linerBuy;
    @BindView(R.id.liner_edit_evaluation)
    LinearLayout linerEditEvaluation;
    private FragmentListAdapter adapter;
    /**
     * Reused on every rebuild; setupFragments clears it first so the pages are not appended twice.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private PayDialog payDialog;
    private CustomDialog confirmDialog;
    // 付费后需要用的支付参数
    private int productId;
    private String price;
    /**
     * extraInfo and payType are passed to PayDialog as they are; nothing in this class reassigns
     * them.
     */
    private String extraInfo = "";
    private int num;
    private LoginDialog loginDialog; //登录提醒窗口
    /**
     * Read from SpUtils; it decides buy-bar visibility, the fragments' isVip argument and the
     * target page in onEventGo.
     */
    private boolean isVip = false;
    private String payType = "1";

    /**
     * Rebuilds every page from the current fields and builds a new adapter, then calls init to
     * rebuild the tab strip. For example, course type "2" gives three pages and type "5" gives
     * two.
     */
    private void setupFragments() {
        if (isVip){
            linerBuy.setVisibility(View.GONE);
        }else {
            linerBuy.setVisibility(View.VISIBLE);
        }
        fragments.clear();
        Fragment computerFragment = new ComputerFragment();
        Bundle bundle1=new Bundle();
        // Reads the title from the TextView, so initData must already have set it from the intent
        // extras.
        bundle1.putString("title", title.getText().toString());
        bundle1.putString("price", price);
        bundle1.putInt("num", num);
        computerFragment.setArguments(bundle1);
        fragments.add(computerFragment);
        //全部试题
        Fragment allQuestionsFragment = new AllQuestionsFragment();
        Bundle bundle2=new Bundle();
        bundle2.putBoolean("isVip",isVip);
        bundle2.putBoolean("isNewest",true);
        allQuestionsFragment.setArguments(bundle2);
        fragments.add(allQuestionsFragment);
        //单选题
        if (!getCourseType().equals("3")&&!getCourseType().equals("5")&&!getCourseType().equals("6")){
            Fragment choiceQuestionFragment = new ChoiceQuestionFragment();
            Bundle bundle3=new Bundle();
            bundle3.putBoolean("isVip",isVip);
            bundle3.putBoolean("isNewest",true);
            choiceQuestionFragment.setArguments(bundle3);
            fragments.add(choiceQuestionFragment);
        }

        adapter = new FragmentListAdapter(this, fragments);

        vpTwo.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        vpTwo.setVerticalScrollBarEnabled(false);
        vpTwo.setAdapter(adapter);
        // Setting the limit to the item count keeps every page alive, for example all 3 when the
        // choice page is present, so switching tabs does not recreate fragments.
        vpTwo.setOffscreenPageLimit(adapter.getItemCount());
        init();
    }

    /**
     * Shows the buy bar by default. It reads VIP status under the key "computerVip" plus the
     * course type, for example "computerVip2", and defaults to false.
     */
    private void initData() {
        linerBuy.setVisibility(View.VISIBLE);
        isVip = SpUtils.getBoolean("computerVip"+getCourseType(),false);
        Bundle b = getIntent().getExtras();
        // If the intent has no extras, productId and num stay 0, price stays null and the title
        // keeps its layout text.
        if (b != null) {
            String title1 = b.getString("title");
            String img = b.getString("img");
            ImageLoader.loadImage(this,img, topImage);
            // Bundle.getInt returns 0 and getString returns null for missing keys, and these
            // values flow into PayDialog unchanged.
            productId = b.getInt("productId");
            price = b.getString("price");
            num = b.getInt("num");

            title.setText(title1);
        }

        // Created up front so that go_pay can show it right away when the user is not logged in.
        loginDialog = new LoginDialog(this);
    }

    /**
     * Builds the tab strip and ties it to the pager. Tab clicks move the pager, and a page-change
     * callback forwards scroll state, offset and selection so the indicator follows swipes.
     */
    private void init() {
        final List<String> titles;
        if (!getCourseType().equals("3")&&!getCourseType().equals("5")&&!getCourseType().equals("6")){
            titles= Arrays.asList(getResources().getStringArray(R.array.course_title_4_all));
        }else {
            titles= Arrays.asList(getResources().getStringArray(R.array.course_title_4));
        }
        titleIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.colorTheme));
                // The indicator line height is in pixels.
                indicator.setLineHeight(6);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.color666));
                titleView.setSelectedColor(getResources().getColor(R.color.colorTheme));
                titleView.setText(titles.get(position));
                // Each tab captures its own final position, so tapping tab 2 always selects page
                // 2.
                titleView.setOnClickListener(v -> vpTwo.setCurrentItem(position));
                return titleView;
            }
        });
        titleIndicator.setNavigator(commonNavigator);
        vpTwo.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                titleIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                titleIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                titleIndicator.onPageSelected(position);
// 判断是否滑动到底部
                int childHeight = vpTwo.getChildAt(vpTwo.getChildCount() - 1).getBottom() - (vpTwo.getHeight() + vpTwo.getScrollY());
                if (childHeight == 0) {
                    if (position == titles.size() - 1) {
                        if (isVip){
                            linerBuy.setVisibility(View.GONE);
                        }else {
                            linerBuy.setVisibility(View.VISIBLE);
                        }
                        linerEditEvaluation.setVisibility(View.VISIBLE);
                    } else {
                        linerEditEvaluation.setVisibility(View.GONE);
                    }
                }else {
                    linerEditEvaluation.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity(this);
        setContentView(R.layout.activity_base_course);
        // Binding must follow setContentView, because the views are found in the content that was
        // just set.
        ButterKnife.bind(this);

        // initData must run before setupFragments, because the fragments copy title, price, num
        // and isVip.
        initData();
        setupFragments();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each dialog is dismissed, cancelled and dropped so none stays attached to the finished
        // activity.
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog.cancel();
            payDialog = null;
        }
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog.cancel();
            confirmDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGo(ViewpagerGo viewpagerGo) {
        // VIP users land on page 1 (all questions); everyone else lands on page 0, the course page
        // with its price.
        if (viewpagerGo.isGo()) {
            if (isVip){
                vpTwo.setCurrentItem(1);
            }else {
                vpTwo.setCurrentItem(0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateVipInfo info) {
        // The pages are rebuilt only for a logged-in user, using the VIP flag just re-read from
        // SpUtils.
        if (info.isUpdate()) {
            if (isLogin()) {
                isVip = SpUtils.getBoolean("computerVip"+getCourseType(),false);
                setupFragments();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPay(PaySuccess paySuccess) {
        // Runs before the success check, so the loading shown by PayDialog's onPay is cleared on
        // both success and failure.
        dismissLoading();
        // Only the result code 1 with a logged-in user closes the pay dialog; otherwise it stays
        // open for another try.
        if (paySuccess.getIsSuccess() == 1) {
            if (isLogin()) {
                if (payDialog != null) {
                    payDialog.dismiss();
                    payDialog = null;
                }
            }
        }
    }


    @OnClick({R.id.head_back, R.id.go_pay,R.id.consult})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                goBack();
                break;
            case R.id.go_pay:
                // A new PayDialog is made on each tap, so it carries the current title and the
                // price from the intent.
                if (isLogin()) {
                    String courseTitle = title.getText().toString();
                    payDialog = new PayDialog(this, payType, extraInfo, productId, price,courseTitle);
                    payDialog.setListener(new PayDialog.PayDialogListener() {
                        @Override
                        public void onPay() {
                            showLoading("");
                        }
                        @Override
                        public void close() {
                        }
                    });
                    payDialog.show();
                } else {
                    // A user who is not logged in gets the login prompt instead of the pay dialog.
                    AppUtils.showLoginDialog(loginDialog, this);
                }
                break;
            case R.id.consult:
                Bundle bundle = new Bundle();
                // Type 2 is passed to ReceiveMaterialActivity as given.
                bundle.putInt("type", 2);
                goToActivity(ReceiveMaterialActivity.class, bundle);
                break;
        }
    }
}
