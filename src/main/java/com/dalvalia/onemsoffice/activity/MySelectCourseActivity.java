/*
 * Runs a course-picker screen: a scrolling list of four course sections sits beside four side
 * labels, and the label for the section in view is highlighted. Tapping a label highlights it and
 * scrolls its section to the top. Scrolling moves the highlight by comparing the scroll offset
 * with each section's bottom edge. Tapping a course tile stores three string preferences ("level",
 * "topicLevel", "applyType"), posts a SwitchCourse event and closes the screen. On first launch
 * the exit also clears the "isFirst" flag and opens MainActivity, and the back path stores a fixed
 * default course before doing so.
 */
package com.dalvalia.onemsoffice.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.model.eventbus.SwitchCourse;
import com.dalvalia.onemsoffice.utils.DisplayUtils;
import com.dalvalia.onemsoffice.utils.PreferenceUtils;
import com.dalvalia.onemsoffice.view.MyScrollView;

import org.greenrobot.eventbus.EventBus;

public class MySelectCourseActivity extends BaseActivity {


    @BindView(R.id.rlLabel1)
    RelativeLayout rlLabel1;
    @BindView(R.id.rlLabel2)
    RelativeLayout rlLabel2;
    @BindView(R.id.rlLabel3)
    RelativeLayout rlLabel3;
    @BindView(R.id.rlLabel4)
    RelativeLayout rlLabel4;
    @BindView(R.id.tvLabel1)
    TextView tvLabel1;
    @BindView(R.id.viewLabelFlag1)
    View viewLabelFlag1;
    @BindView(R.id.tvLabel2)
    TextView tvLabel2;
    @BindView(R.id.viewLabelFlag2)
    View viewLabelFlag2;
    @BindView(R.id.tvLabel3)
    TextView tvLabel3;
    @BindView(R.id.viewLabelFlag3)
    View viewLabelFlag3;
    @BindView(R.id.tvLabel4)
    TextView tvLabel4;
    @BindView(R.id.viewLabelFlag4)
    View viewLabelFlag4;
    @BindView(R.id.scrollViewMySelectCourse)
    MyScrollView scrollViewMySelectCourse;
    @BindView(R.id.llMySelectCourseContainer)
    LinearLayout llMySelectCourseContainer;
    @BindView(R.id.llMySelectCourse1)
    LinearLayout llMySelectCourse1;
    /**
     * The view id is spelled llMySelecltCourse2 while the field is llMySelectCourse2, so the
     * layout and this annotation must keep that exact id spelling in step.
     */
    @BindView(R.id.llMySelecltCourse2)
    LinearLayout llMySelectCourse2;
    @BindView(R.id.llMySelectCourse3)
    LinearLayout llMySelectCourse3;
    @BindView(R.id.llMySelectCourse4)
    LinearLayout llMySelectCourse4;
    @BindView(R.id.head_title)
    TextView title;
    /**
     * Read once in onCreate and not refreshed when the exit methods write false to "isFirst"; that
     * is harmless because each exit closes the activity right after the write.
     */
    private boolean firstLaunch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initActivity runs before the layout is set; ButterKnife.bind must come after
        // setContentView so the views exist, and setupViews must come after bind because it uses
        // the bound fields.
        initActivity(this);
        setContentView(R.layout.activity_my_select_course);
        ButterKnife.bind(this);
        // The default of true means a missing "isFirst" key counts as a first launch.
        firstLaunch = PreferenceUtils.getBoolean("isFirst", true);
        setupViews();
    }


    /**
     * 展示Label1并初始化Label的响应事件
     */
    private void setupViews() {
        title.setText(getString(R.string.switch_course));
        // Reads the full display height in pixels, which sizes the spacer below.
        DisplayMetrics d = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(d);
        int height = d.heightPixels;
        // spacer so the last section can still scroll to the top
        View tempView = new View(this);
        // Spacer height is screen height minus 100dp; for example a 1920px screen at density 3
        // gives 1920 - 300 = 1620px. It is appended after the four sections already in the
        // container.
        tempView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height - DisplayUtils.dpToPx(100.0F)));
        llMySelectCourseContainer.addView(tempView);

        // The scroll starts at offset 0, so the first label is highlighted to match.
        showLabel1Selected();

        tvLabel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectLabel1(MySelectCourseActivity.this);
                // The scroll is posted to the view's message queue so it runs after any pending
                // layout and reads settled getTop() values; getTop() is measured within the
                // section's parent, so it matches the scroll offset as long as that parent starts
                // at the top of the scroll content.
                scrollViewMySelectCourse.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollViewMySelectCourse.scrollTo(0, llMySelectCourse1.getTop());
                    }
                });

            }
        });
        tvLabel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectLabel2(MySelectCourseActivity.this);
                scrollViewMySelectCourse.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollViewMySelectCourse.scrollTo(0, llMySelectCourse2.getTop());
                    }
                });

            }
        });
        tvLabel3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectLabel3(MySelectCourseActivity.this);
                scrollViewMySelectCourse.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollViewMySelectCourse.scrollTo(0, llMySelectCourse3.getTop());
                    }
                });

            }
        });
        tvLabel4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectLabel4(MySelectCourseActivity.this);
                scrollViewMySelectCourse.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollViewMySelectCourse.scrollTo(0, llMySelectCourse4.getTop());
                    }
                });

            }
        });


        // t is the new vertical scroll offset, and the highlighted label is the first section
        // whose bottom lies below it. For example, with section bottoms at 800, 1600, 2400 and
        // 3200, t = 1000 fails the first test and passes the second, so label 2 is highlighted.
        // When t reaches the fourth bottom (inside the spacer) no branch matches and the current
        // highlight stays. A label tap's own scroll also fires this listener and reselects the
        // same label.
        scrollViewMySelectCourse.setOnScrollChanged(new MyScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged2(int l, int t, int oldl, int oldt) {
                if (t < llMySelectCourse1.getBottom()) {
                    selectLabel1(MySelectCourseActivity.this);

                } else if (t < llMySelectCourse2.getBottom()) {
                    selectLabel2(MySelectCourseActivity.this);
                } else if (t < llMySelectCourse3.getBottom()) {
                    selectLabel3(MySelectCourseActivity.this);
                } else if (t < llMySelectCourse4.getBottom()) {
                    selectLabel4(MySelectCourseActivity.this);
                }

            }
        });


    }


    /**
     * Package-level static forwarders used from the anonymous listeners to reach the private show
     * methods.
     */
    static void selectLabel1(MySelectCourseActivity a) {
        a.showLabel1Selected();
    }

    static void selectLabel2(MySelectCourseActivity a) {
        a.showLabel2Selected();
    }

    static void selectLabel3(MySelectCourseActivity a) {
        a.showLabel3Selected();

    }

    static void selectLabel4(MySelectCourseActivity a) {
        a.showLabel4Selected();
    }

    /**
     * Every show method sets all four labels: the chosen one gets the colorF8F8F8 background and a
     * visible flag view, and the other three get white with the flag GONE. One label therefore
     * ends up marked whatever the previous state was.
     */
    private void showLabel1Selected() {
        rlLabel1.setBackgroundColor(getResources().getColor(R.color.colorF8F8F8));
        viewLabelFlag1.setVisibility(View.VISIBLE);
        rlLabel2.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        viewLabelFlag2.setVisibility(View.GONE);
        rlLabel3.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        viewLabelFlag3.setVisibility(View.GONE);
        rlLabel4.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        viewLabelFlag4.setVisibility(View.GONE);


    }

    private void showLabel2Selected() {
        rlLabel1.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        viewLabelFlag1.setVisibility(View.GONE);
        rlLabel2.setBackgroundColor(getResources().getColor(R.color.colorF8F8F8));
        viewLabelFlag2.setVisibility(View.VISIBLE);
        rlLabel3.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        viewLabelFlag3.setVisibility(View.GONE);
        rlLabel4.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        viewLabelFlag4.setVisibility(View.GONE);

    }


    private void showLabel3Selected() {
        rlLabel1.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        viewLabelFlag1.setVisibility(View.GONE);
        rlLabel2.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        viewLabelFlag2.setVisibility(View.GONE);
        rlLabel3.setBackgroundColor(getResources().getColor(R.color.colorF8F8F8));
        viewLabelFlag3.setVisibility(View.VISIBLE);
        rlLabel4.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        viewLabelFlag4.setVisibility(View.GONE);

    }

    private void showLabel4Selected() {
        rlLabel1.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        viewLabelFlag1.setVisibility(View.GONE);
        rlLabel2.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        viewLabelFlag2.setVisibility(View.GONE);
        rlLabel3.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        viewLabelFlag3.setVisibility(View.GONE);
        rlLabel4.setBackgroundColor(getResources().getColor(R.color.colorF8F8F8));
        viewLabelFlag4.setVisibility(View.VISIBLE);
    }


    /**
     * One handler serves the back button and every course tile, branching on the clicked view's
     * id. Preference calls pass the value first and the key second, as putBoolean(false,
     * "isFirst") against getBoolean("isFirst", true) shows.
     */
    @OnClick({R.id.head_back, R.id.flMySelectCourse1Ms, R.id.flMySelectCourse1Wps, R.id.flMySelectCourse1Ps,
            R.id.flMySelectCourse1Net, R.id.flMySelectCourse2Ms, R.id.flMySelectCourse2Wps,
            R.id.flMySelectCourse2Python, R.id.flMySelectCourse2C, R.id.flMySelectCourse3Net,
            R.id.flMySelectCourse2Java, R.id.flMySelectCourse4Net, R.id.flMySelectCourse4Windows})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back leaves through the default path, which writes a course only on first launch.
            case R.id.head_back:
                exitWithDefaultCourse();
                break;
            // Tiles in the first section all store applyType "1"; the first two store topicLevel
            // "0" while their level differs.
            case R.id.flMySelectCourse1Ms:
                PreferenceUtils.putString("1", "level");
                PreferenceUtils.putString("0", "topicLevel");
                PreferenceUtils.putString("1", "applyType");
                exitWithSelectedCourse();
                break;
            case R.id.flMySelectCourse1Wps:
                PreferenceUtils.putString("2", "level");
                PreferenceUtils.putString("0", "topicLevel");
                PreferenceUtils.putString("1", "applyType");
                exitWithSelectedCourse();
                break;
            case R.id.flMySelectCourse1Ps:
                PreferenceUtils.putString("3", "level");
                PreferenceUtils.putString("3", "topicLevel");
                PreferenceUtils.putString("1", "applyType");
                exitWithSelectedCourse();
                break;
            case R.id.flMySelectCourse1Net:
                PreferenceUtils.putString("4", "level");
                PreferenceUtils.putString("4", "topicLevel");
                PreferenceUtils.putString("1", "applyType");
                exitWithSelectedCourse();
                break;

            // Tiles in the second section store applyType "4", with level and topicLevel equal.
            case R.id.flMySelectCourse2Ms:
                PreferenceUtils.putString("12", "level");
                PreferenceUtils.putString("12", "topicLevel");
                PreferenceUtils.putString("4", "applyType");
                exitWithSelectedCourse();
                break;
            case R.id.flMySelectCourse2C:
                PreferenceUtils.putString("5", "level");
                PreferenceUtils.putString("5", "topicLevel");
                PreferenceUtils.putString("4", "applyType");
                exitWithSelectedCourse();
                break;
            case R.id.flMySelectCourse2Java:
                PreferenceUtils.putString("7", "level");
                PreferenceUtils.putString("7", "topicLevel");
                PreferenceUtils.putString("4", "applyType");
                exitWithSelectedCourse();
                break;
            case R.id.flMySelectCourse2Python:
                PreferenceUtils.putString("6", "level");
                PreferenceUtils.putString("6", "topicLevel");
                PreferenceUtils.putString("4", "applyType");
                exitWithSelectedCourse();
                break;
            case R.id.flMySelectCourse2Wps:
                PreferenceUtils.putString("8", "level");
                PreferenceUtils.putString("8", "topicLevel");
                PreferenceUtils.putString("4", "applyType");
                exitWithSelectedCourse();
                break;

            // Third section stores applyType "9".
            case R.id.flMySelectCourse3Net:
                PreferenceUtils.putString("14", "level");
                PreferenceUtils.putString("14", "topicLevel");
                PreferenceUtils.putString("9", "applyType");
                exitWithSelectedCourse();
                break;

            // Fourth section stores applyType "10".
            case R.id.flMySelectCourse4Net:
                PreferenceUtils.putString("18", "level");
                PreferenceUtils.putString("18", "topicLevel");
                PreferenceUtils.putString("10", "applyType");
                exitWithSelectedCourse();
                break;

            // This tile stores nothing itself and takes the default exit: on first launch it
            // writes the same values as the back button, otherwise the stored course is left
            // unchanged.
            case R.id.flMySelectCourse4Windows:
                exitWithDefaultCourse();
                break;
        }
    }


    /**
     * 选完科目后直接返回MainActivity
     */
    private void exitWithSelectedCourse() {
        // The event is posted before any branching, so subscribers hear of the switch on both
        // paths.
        EventBus.getDefault().post(new SwitchCourse(true));
        // On first launch the flag is cleared so later visits take the else path, and MainActivity
        // is opened before this screen closes.
        if (firstLaunch) {
            PreferenceUtils.putBoolean(false, "isFirst");
            openActivity(MainActivity.class);
            closeActivity();
        } else {
            closeActivity();
        }
    }

    /**
     * exitWithDefaultCourse 不选科目直接返回MainActivity
     */
    private void exitWithDefaultCourse() {
        // Posted even though no course was picked, so subscribers are notified on every exit.
        EventBus.getDefault().post(new SwitchCourse(true));
        if (firstLaunch) {
            PreferenceUtils.putBoolean(false, "isFirst");
            // The default written on first launch matches the flMySelectCourse1Ms branch: level
            // "1", topicLevel "0", applyType "1".
            PreferenceUtils.putString("1", "level");
            PreferenceUtils.putString("0", "topicLevel");
            PreferenceUtils.putString("1", "applyType");
            openActivity(MainActivity.class);
            closeActivity();
        } else {
            closeActivity();
        }
    }


}
