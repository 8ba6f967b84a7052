/*
 * Shows the course page for multiple-choice topic videos. onCreate binds the views, and initView
 * reads the intent extras and the stored purchase flag before calling loadData. When loadData
 * succeeds it fills a ViewPager2 with four fragment pages, then calls init to connect a tab title
 * indicator to that pager. The pager's page index and scroll position decide whether the
 * evaluation bar is shown. Clicks go through onViewClicked to the back, consult, evaluation and
 * buy actions, and EventBus events either reload the data or move the pager to the second page.
 */
package com.dalvalia.onemsoffice.activity.course;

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
import com.dalvalia.onemsoffice.activity.main4.ReceiveMaterialActivity;
import com.dalvalia.onemsoffice.adapter.FragmentListAdapter;
import com.dalvalia.onemsoffice.base.BaseActivity;
import api2.ApiUrls;
import com.dalvalia.onemsoffice.dialog.CustomDialog;
import com.dalvalia.onemsoffice.dialog.EvaluationDialog;
import com.dalvalia.onemsoffice.dialog.LoginDialog;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.utils.SpUtils;
import com.dalvalia.onemsoffice.fragment.courseFragment.DownloadFragment;
import com.dalvalia.onemsoffice.fragment.courseFragment.EvaluationFragment;
import com.dalvalia.onemsoffice.fragment.multipleChoiceVideoFragment.MultipleChoiceCourseIntroductionFragment;
import com.dalvalia.onemsoffice.fragment.multipleChoiceVideoFragment.MultipleChoiceLiveIntroductionFragment;
import com.dalvalia.onemsoffice.model.course.MultipleChoiceVideo;
import com.dalvalia.onemsoffice.model.eventbus.UpdateEvaluation;
import com.dalvalia.onemsoffice.model.eventbus.UpdateVipInfo;
import com.dalvalia.onemsoffice.model.eventbus.ViewpagerGo;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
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
import org.json.JSONException;
import org.json.JSONObject;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 选择题考点视频界面
 */
public class MultipleChoiceVideoActivity extends BaseActivity {


    /**
     * Holds the pages built in loadData; its current index also drives the title indicator and the
     * evaluation bar logic in init.
     */
    @BindView(R.id.vp_two)
    ViewPager2 vpTwo;
    @BindView(R.id.title_indicator)
    MagicIndicator titleIndicator;
    @BindView(R.id.top_image)
    ImageView topImage;
    @BindView(R.id.head_title)
    TextView title;
    @BindView(R.id.liner_limit_offers)
    LinearLayout linerLimitOffers;
    @BindView(R.id.go_pay)
    TextView goPay;
    @BindView(R.id.liner_buy)
    LinearLayout linerBuy;
    @BindView(R.id.liner_edit_evaluation)
    LinearLayout linerEditEvaluation;


    /**
     * The dialogs are kept in fields so onDestroy can dismiss, cancel and release whichever ones
     * were created.
     */
    private CustomDialog buyDialog;
    private EvaluationDialog evaluationDialog;
    private LoginDialog loginDialog;

    private FragmentListAdapter courseAdapter;
    /**
     * Cleared and refilled on each successful load. The order sets the tab order: live
     * introduction, course introduction, download, evaluation. It must line up with the
     * course_title_m titles, because a title index selects the page at the same index.
     */
    private List<Fragment> fragments = new ArrayList<>();
    //是否购买
    private boolean isVip;
    /**
     * Both are read from the launching intent's extras in initView and stay false when there are
     * no extras or no matching key.
     */
    private boolean isNoPay;

    private boolean isReview;

    /**
     * The value 2 is passed as "type" to DownloadFragment and sent as "type" in the comment
     * request.
     */
    private int courseType = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind because binding looks up views in the
        // layout. initView must run after the bind because it uses the bound views.
        super.onCreate(savedInstanceState);
        addActivity(this);
        setContentView(R.layout.activity_base_course);

        ButterKnife.bind(this);

        initView();
    }

    /**
     * Builds the tab strip from the string array, not from the fragment list. It is called from
     * onSuccess after the adapter is set, so the pager already has pages when the indicator
     * attaches to it.
     */
    private void init() {
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.course_title_m));

        titleIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the indicator's full width instead of
        // letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(getResources().getColor(R.color.colorTheme));
                indicator.setLineHeight(6.0f);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                ColorTransitionPagerTitleView colorTitle = new ColorTransitionPagerTitleView(context);
                colorTitle.setNormalColor(getResources().getColor(R.color.color666));
                colorTitle.setSelectedColor(getResources().getColor(R.color.colorTheme));
                colorTitle.setText((titles.get(i)));
                // Tapping a title selects the pager page with the same index, so titles and
                // fragments must share one order.
                colorTitle.setOnClickListener(v -> vpTwo.setCurrentItem(i));
                return colorTitle;
            }
        });
        titleIndicator.setNavigator(commonNavigator);

        // The indicator is not tied to the pager automatically, so every scroll-state,
        // scroll-offset and selection callback is forwarded to it to keep the underline in sync.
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
                // Gives the distance between the bottom of the pager's last child and the bottom
                // of the visible area (height plus scrollY). For example, a child bottom of 800
                // with height 800 and scrollY 0 gives 0, which means the content ends exactly at
                // the visible edge.
                int i = vpTwo.getChildAt(vpTwo.getChildCount() - 1).getBottom() - (vpTwo.getHeight() + vpTwo.getScrollY());
                if (i == 0) {
                    // On the last tab (index 3 for four titles), with i equal to 0, the buy bar is
                    // hidden and the evaluation bar is shown. Any other tab, or a nonzero i, hides
                    // only the evaluation bar and leaves the buy bar as it was.
                    if (position == titles.size() - 1) {
                        linerBuy.setVisibility(View.GONE);
                        linerEditEvaluation.setVisibility(View.VISIBLE);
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
     * Requests the course using applyType and softwareType from BaseActivity. The request runs on
     * the IO scheduler and the result is delivered on the main thread. It is called from initView
     * and again on each accepted UpdateVipInfo event.
     */
    private void loadData() {

        showLoading("加载中...");
        HashMap<String, String> params = new HashMap<>();
        params.put("applyType", getApplyType());
        params.put("softwareType", getSoftwareType());

        BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl)
                .getMultipleChoiceVideo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MultipleChoiceVideo>(this) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<MultipleChoiceVideo> objectBaseResponse) {
                        // With null data no pages are built and no indicator is set up; only the
                        // loading view is dismissed.
                        if (objectBaseResponse.getData() != null) {
                            ImageLoader.loadImage(MultipleChoiceVideoActivity.this, objectBaseResponse.getData().getCover(), topImage);
                            // Clearing first keeps a reload from appending a second set of four
                            // pages.
                            fragments.clear();
                            Bundle bundle = new Bundle();
                            // Both introduction fragments receive the same bundle, which holds the
                            // whole response object under "courseBean".
                            bundle.putSerializable("courseBean", objectBaseResponse.getData());
                            Fragment introductionFragment = new MultipleChoiceLiveIntroductionFragment();
                            introductionFragment.setArguments(bundle);
                            fragments.add(introductionFragment);

                            Fragment courseIntroductionFragment = new MultipleChoiceCourseIntroductionFragment();
                            courseIntroductionFragment.setArguments(bundle);
                            fragments.add(courseIntroductionFragment);

                            // The download page gets the material link, its code and the course
                            // type as separate bundle entries.
                            Fragment fragment = new DownloadFragment();
                            Bundle b = new Bundle();
                            b.putString("link", objectBaseResponse.getData().getDatumUrl());
                            b.putString("code", objectBaseResponse.getData().getDatumCode());
                            b.putInt("type", courseType);
                            fragment.setArguments(b);
                            fragments.add(fragment);

                            // The evaluation page is added last, so its index equals titles.size()
                            // - 1, the index the evaluation bar check in init looks for.
                            Fragment f = new EvaluationFragment();
                            Bundle bT = new Bundle();
                            bT.putInt("type", courseType);
                            f.setArguments(b);
                            fragments.add(f);

                            // A new adapter is created on each load, so setAdapter replaces any
                            // pages from an earlier load.
                            courseAdapter = new FragmentListAdapter(MultipleChoiceVideoActivity.this, fragments);
                            vpTwo.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
                            vpTwo.setVerticalScrollBarEnabled(false);
                            vpTwo.setAdapter(courseAdapter);
                            // Setting the offscreen limit to the page count (4) keeps every page
                            // created and alive instead of rebuilding pages as the user swipes.
                            vpTwo.setOffscreenPageLimit(courseAdapter.getItemCount());

                            init();
                        }
                        dismissLoading();

                    }

                    @Override
                    public void onCodeError(String msg) {

                        dismissLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) throws Exception {
                        dismissLoading();
                        showToast(msg);
                    }
                });
    }


    /**
     * Sets the header text and hides the limited-offer bar and the evaluation bar; the
     * page-selection logic can show the evaluation bar later. It then reads the extras and the
     * purchase flag, and finally starts loading.
     */
    private void initView() {
        title.setText("选择题考点视频");
        loginDialog = new LoginDialog(MultipleChoiceVideoActivity.this);
        linerLimitOffers.setVisibility(View.GONE);
        linerEditEvaluation.setVisibility(View.GONE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isNoPay = bundle.getBoolean("isNoPay");
            isReview = bundle.getBoolean("isR");
        }


        // The purchase flag is stored under "MultipleChoiceVip" plus getKeySuffix(), and reads as
        // false when nothing was ever saved.
        isVip = SpUtils.getBoolean("MultipleChoiceVip" + getKeySuffix(), false);
        if (!isVip) {
            goPay.setText("立即购买");
        }

        // The buy bar starts hidden whether or not isVip is set.
        linerBuy.setVisibility(View.GONE);


        loadData();

    }

    /**
     * 提交评价
     */
    private void submitEvaluation(String content, String start) {
        // Builds the request body from the app and software type, the course type, the text, and
        // the rating string from the dialog. A JSONException is only logged, and the request is
        // still sent with whatever fields were added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("applyType", getApplyType());
            jsonObject.put("softwareType", getSoftwareType());
            jsonObject.put("type", String.valueOf(courseType));
            jsonObject.put("content", content);
            jsonObject.put("evaluate", start);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On success an UpdateEvaluation(true) event is posted for any subscriber to refresh its
        // evaluated state, and the server's info message is shown.
        BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl)
                .postComment(BaseRequest.toJson(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<String> objectBaseResponse) {
                        //发送更新已评价的状态
                        EventBus.getDefault().post(new UpdateEvaluation(true));
                        showToast(objectBaseResponse.getInfo());
                    }

                    // A server error code and a transport failure are both reported only as a
                    // toast, so no state changes.
                    @Override
                    public void onCodeError(String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) throws Exception {
                        showToast(msg);
                    }


                });
    }


    /**
     * A new dialog replaces the field on each call. Its listener turns the int rating into a
     * string, submits it, and closes the dialog.
     */
    private void showEvaluationDialog() {
        evaluationDialog = new EvaluationDialog(this);
        evaluationDialog.show();
        evaluationDialog.setListener(new EvaluationDialog.EvaluateListener() {
            @Override
            public void onEvaluate(String evaluation, int start) {
                submitEvaluation(evaluation, String.valueOf(start));
                evaluationDialog.dismiss();
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Dismissing and cancelling the dialogs keeps them from outliving the activity window, and
        // nulling the fields drops the references.
        super.onDestroy();
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }

        if (evaluationDialog != null) {
            evaluationDialog.dismiss();
            evaluationDialog.cancel();
            evaluationDialog = null;
        }

        if (buyDialog != null) {
            buyDialog.dismiss();
            buyDialog.cancel();
            buyDialog = null;
        }

    }

    /**
     * 跳转代码
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGo(ViewpagerGo go) {
        // A ViewpagerGo event with isGo true moves to index 1, the course introduction page; a
        // false flag is ignored.
        if (go.isGo()) {
            vpTwo.setCurrentItem(1);//跳转
        }
    }


    @OnClick({R.id.head_back,
            R.id.consult,
            R.id.edit_evaluation,
            R.id.go_pay})
    public void onViewClicked(View view) {
        // The consult entry opens ReceiveMaterialActivity with type 2. The evaluation and buy
        // entries each open a freshly built dialog.
        switch (view.getId()) {
            case R.id.head_back:
                goBack();
                break;

            case R.id.consult:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                openActivity(ReceiveMaterialActivity.class, bundle);
                break;
            case R.id.edit_evaluation:
                showEvaluationDialog();

                break;

            case R.id.go_pay:
                showBuyDialog();
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateVipInfo updateVipInfo) {
        // Only an update flag of true with a logged-in user triggers a reload. isVip is not read
        // again here, so the button text follows the value read in initView.
        if (updateVipInfo.isUpdate()) {
            if (isLogin()) {
                loadData();
                if (!isVip) {
                    goPay.setText("立即购买");

                }
                linerBuy.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 显示购课弹窗
     */
    public void showBuyDialog() {

        // The left button (the first label) opens CourseTotalActivity with typeCourse 2, and the
        // right button opens it with typeCourse 1. Both buttons dismiss the dialog after starting
        // the activity.
        String title = "购买全程班或刷题班方可获得此权限，去看看？";
        String titleOne = "刷题班";
        String titleTwo = "全程班";
        buyDialog = new CustomDialog(this, title, titleOne, titleTwo, true);

        buyDialog.setListener(new CustomDialog.ButtonClickListener() {
            @Override
            public void onRightClick() {
                Bundle bundle = new Bundle();
                bundle.putInt("typeCourse", 1);
                openActivity(CourseTotalActivity.class, bundle);
                buyDialog.dismiss();
            }

            @Override
            public void onLeftClick() {
                Bundle bundle = new Bundle();
                bundle.putInt("typeCourse", 2);
                openActivity(CourseTotalActivity.class, bundle);
                buyDialog.dismiss();

            }
        });
        buyDialog.show();
    }

}
