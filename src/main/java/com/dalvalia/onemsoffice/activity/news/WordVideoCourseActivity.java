/*
 * Shows a video course screen: it fetches the course from the server, then builds four pager pages
 * from the response and links a tab strip to the pager. The request runs on an IO thread and its
 * callbacks run on the main thread; a successful fetch refills the shared fragment list, sets a
 * new adapter and then sets up the indicator. A cached VIP flag, read at start and refreshed by a
 * VIP update event, decides whether the evaluation editor appears on the last tab. Submitting an
 * evaluation posts it to the server and then broadcasts an update event on EventBus.
 */
package com.dalvalia.onemsoffice.activity.news;

import android.annotation.SuppressLint;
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
import com.dalvalia.onemsoffice.activity.main4.AddQQGroupActivity;
import com.dalvalia.onemsoffice.adapter.FragmentListAdapter;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.fragment.baseVideo.WordVideoCourseIntroductionFragment;
import com.dalvalia.onemsoffice.fragment.baseVideoFragment.BaseVideoLiveIntroductionFragment;
import com.dalvalia.onemsoffice.fragment.courseFragment.DownloadFragment;
import com.dalvalia.onemsoffice.fragment.courseFragment.EvaluationFragment;
import com.dalvalia.onemsoffice.model.course.BaseVideoCourse;
import com.dalvalia.onemsoffice.model.eventbus.UpdateEvaluation;
import com.dalvalia.onemsoffice.model.eventbus.UpdateVipInfo;
import com.dalvalia.onemsoffice.model.eventbus.ViewpagerGo;
import api2.ApiUrls;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.util.DialogUtils;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.util.UserUtils;
import com.dalvalia.onemsoffice.dialog.EvaluationDialog;
import com.dalvalia.onemsoffice.dialog.LoginDialog;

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

import org.json.JSONException;
import org.json.JSONObject;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;

public class WordVideoCourseActivity extends BaseActivity {
    /**
     * Pages shown by the pager; the same list is cleared and refilled on each successful load, so
     * a reload does not stack duplicate pages.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Replaced with a new adapter on every successful load.
     */
    private FragmentListAdapter pagerAdapter;
    @BindView(R.id.vp_two)
    ViewPager2 vpTwo;
    @BindView(R.id.title_indicator)
    MagicIndicator titleIndicator;
    @BindView(R.id.top_image)
    ImageView topImage;
    @BindView(R.id.title)
    TextView title;
    private LoginDialog loginDialog;
    @BindView(R.id.liner_buy)
    LinearLayout linerBuy;
    /**
     * Cached VIP state read in initViews and refreshed on a VIP update event; onPageSelected reads
     * it to show or hide the evaluation editor.
     */
    private boolean isVip;
    @BindView(R.id.liner_edit_evaluation)
    LinearLayout linerEditEvaluation;
    /**
     * Kept in a field only so onDestroy can close the most recently opened evaluation dialog.
     */
    private EvaluationDialog commentDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(this);
        // The content view must be set before binding, since every bound view is required and is
        // looked up in this layout.
        setContentView(R.layout.activity_s);
        ButterKnife.bind(this);
        // Runs after binding because it writes to the bound title and buy views.
        initViews();
    }

    /**
     * Builds the tab strip from a string array and keeps it in step with the pager in both
     * directions: a title tap selects the page, and page callbacks drive the indicator.
     */
    private void initIndicator() {
       String[] titleArray = getResources().getStringArray(R.array.course_title_normal);
        List<String> titles = Arrays.asList(titleArray);
        titleIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full width instead of scrolling them.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from the string array, not from the fragment list.
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(getResources().getColor(R.color.custom_blue));
                indicator.setLineHeight(6.0f);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.color666666));
                titleView.setSelectedColor(getResources().getColor(R.color.custom_blue));
                titleView.setText(titles.get(index));
                // Tapping title i moves the pager to page i, so titles and pages pair up by index.
                titleView.setOnClickListener(v -> vpTwo.setCurrentItem(index));
                return titleView;
            }
        });
        titleIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll events to the indicator, since the two are not linked in any
        // other way.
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
                // Takes the bottom edge of the pager's last child to compare with the pager's
                // visible bottom.
                int bottom = vpTwo.getChildAt(vpTwo.getChildCount() - 1).getBottom();
                // The difference is zero when the child ends exactly at height plus scroll offset;
                // for example a height of 800, scrollY 0 and a child bottom of 800 give zero,
                // while a bottom of 820 gives 20 and hides the editor.
                if ((bottom - (vpTwo.getHeight() + vpTwo.getScrollY())) == 0) {
                    // With four titles only position 3 passes here, and the editor then shows only
                    // when isVip is true.
                    if (position == titles.size() - 1) {
                        if (isVip) {
                            linerEditEvaluation.setVisibility(View.VISIBLE);
                        } else {
                            linerEditEvaluation.setVisibility(View.GONE);
                        }
                    } else {
                        linerEditEvaluation.setVisibility(View.GONE);
                    }
                } else {
                    linerEditEvaluation.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Shows a loading indicator and requests the course; every callback hides it again, including
     * a success whose data is null, which leaves the pager as it was.
     */
    private void loadCourseData() {
        showLoading("加载中...");
        // The request sends the type value 4 as a string, the same value placed in the fragment
        // bundles and in submitEvaluation, together with the user's software type.
        BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl).getBaseVideoCourse(String.valueOf(4),
                String.valueOf(UserUtils.getSoftwareType(this)),
                "1")
                .subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseVideoCourse>(this) {
            @Override
            public void onCodeError(String json) {
                hideLoading();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) throws Exception {
                hideLoading();
                // Network or parsing failures show their message, while onCodeError above only
                // hides the loader.
                showToast(errorMsg);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(BaseResponse<BaseVideoCourse> response) {
                // Pages are built only when the response carries data; otherwise the earlier pages
                // stay in place.
                if (response.getData() != null) {
                    ImageLoader.loadImage(WordVideoCourseActivity.this,
                            response.getData().getCover(), topImage);
                    fragments.clear();
                    // The first two fragments share this one bundle, holding the whole course
                    // object and the type.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("courseBean", response.getData());
                    bundle.putInt("type", 4);
                    /* 直播介绍*/

                    Fragment liveIntroductionFragment = new BaseVideoLiveIntroductionFragment();
                    liveIntroductionFragment.setArguments(bundle);
                    fragments.add(liveIntroductionFragment);

                    /* 课程介绍*/
                    Fragment introductionFragment = new WordVideoCourseIntroductionFragment();
                    introductionFragment.setArguments(bundle);
                    fragments.add(introductionFragment);

                    /*下载资料*/
                    Fragment downloadFragment = new DownloadFragment();
                    // The download page gets its own bundle holding just the data link and code
                    // from the response.
                    Bundle downLoadBundle = new Bundle();
                    downLoadBundle.putString("link", response.getData().getDatumUrl());
                    downLoadBundle.putString("code", response.getData().getDatumCode());
                    downLoadBundle.putInt("type", 4);
                    downloadFragment.setArguments(downLoadBundle);
                    fragments.add(downloadFragment);
                    /*用户评价*/
                    Fragment evaluationFragment = new EvaluationFragment();
                    Bundle evaluationBundle = new Bundle();
                    evaluationBundle.putInt("type", 4);
                    evaluationFragment.setArguments(downLoadBundle);
                    fragments.add(evaluationFragment);
                    // A fresh adapter is built over the refilled list, so the pager shows the new
                    // fragments after a reload.
                    pagerAdapter = new FragmentListAdapter(
                            WordVideoCourseActivity.this,
                            fragments);
                    vpTwo.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
                    vpTwo.setVerticalScrollBarEnabled(false);
                    vpTwo.setAdapter(pagerAdapter);
                    // The limit equals the page count, four here, so every page stays created
                    // while the user switches tabs.
                    vpTwo.setOffscreenPageLimit(pagerAdapter.getItemCount());
                    // The indicator is set up after the adapter so its page callback is registered
                    // on a pager that already has content.
                    initIndicator();

                }

                hideLoading();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void initViews() {
        loginDialog = new LoginDialog(this);
        linerBuy.setVisibility(View.GONE);
        title.setText("精讲视频");
        // Reads VIP state once before the first load; it is refreshed only by the VIP update
        // event.
        isVip = UserUtils.isVip(this);
        loadCourseData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGo(ViewpagerGo go) {
        // Only a go event whose flag is set moves the pager, to index 1, the second fragment added
        // in loadCourseData.
        if (go.isGo() ){
            vpTwo.setCurrentItem(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateVipInfo updateVipInfo) {
        // A VIP change reloads the course only when the user is logged in; otherwise both the
        // cached flag and the pages stay as they were.
        if (updateVipInfo.isUpdate()) {
            if (UserUtils.isLogin(this)) {
                isVip = UserUtils.isVip(this);
                loadCourseData();
            }
        }
    }

    /**
     * One handler serves four views, told apart by id; back and add-study-group use navigation
     * helpers inherited from BaseActivity.
     */
    @OnClick({R.id.back, R.id.consult, R.id.edit_evaluation, R.id.add_study_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                goBack();
                break;
            case R.id.consult:
                DialogUtils.showConsultDialog(this);
                break;
            case R.id.edit_evaluation:
                showEvaluationDialog();
                break;
            case R.id.add_study_group:
                openActivity(AddQQGroupActivity.class);
                break;
        }
    }

    /**
     * 展示评论弹窗
     */
    private void showEvaluationDialog() {
        // A new dialog is created on each tap and replaces the field, so onDestroy closes only the
        // latest one.
        commentDialog = new EvaluationDialog(this);
        commentDialog.show();
        // The listener is attached after show and receives the typed text and star rating.
        commentDialog.setListener((detail, star) -> {
            // An empty comment only shows a toast and leaves the dialog open; any other text is
            // sent and the dialog closes.
            if (detail.equals("")) {
                showToast("评论内容不能为空");
            } else {
                submitEvaluation(detail, String.valueOf(star));
                commentDialog.dismiss();
            }
        });
    }

    private void submitEvaluation(String detail, String star) {
        // Every field is sent as a string, including the star rating converted by the caller.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("applyType", "1");
            jsonObject.put("softwareType", String.valueOf(UserUtils.getSoftwareType(this)));
            jsonObject.put("type", String.valueOf(4));
            jsonObject.put("content", detail);
            jsonObject.put("evaluate", star);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The post runs on an IO thread with results on the main thread; both error paths show a
        // toast and nothing is retried.
        BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl).
                postComment(BaseRequest.toJson(jsonObject.toString())).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onCodeError(String json) {
                        showToast(json);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        showToast(errorMsg);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // Broadcasts that evaluations changed so any subscriber can refresh its
                        // list before the server's message is shown.
                        EventBus.getDefault().post(new UpdateEvaluation( true));
                        showToast(response.getInfo());

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Each dialog is dismissed and cancelled, then its field cleared, so the closed activity
        // does not keep an open window.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
        if (commentDialog != null) {
            commentDialog.dismiss();
            commentDialog.cancel();
            commentDialog = null;
        }
    }

}
