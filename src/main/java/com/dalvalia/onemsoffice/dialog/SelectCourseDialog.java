/*
 * Full-screen dialog for choosing one of seven exam courses, with the current choice shown as the
 * selected item. On creation it reads the stored level (default "1") and replays it through
 * selectLevel without closing. Each course tap calls selectLevel with closing enabled. For a
 * recognized level, selectLevel marks exactly one of the seven views selected, writes the level,
 * topicLevel and applyType preferences, and posts a SwitchCourse event on the default EventBus. As
 * a result, each opening of the dialog also posts that event and rewrites the same preferences,
 * even when the user picks nothing.
 */
package com.dalvalia.onemsoffice.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.model.eventbus.SwitchCourse;
import com.dalvalia.onemsoffice.util.SpUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

public class SelectCourseDialog extends Dialog {

    /**
     * Used only to inflate the dialog layout.
     */
    private Context context;

    public SelectCourseDialog(@NonNull Context context) {
        super(context, R.style.SwitchDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_course, null);
        // System bar flags are applied before the content view is attached.
        setupWindow();
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Binding must come before the restore call below, because selectLevel calls setSelected
        // on the bound TextViews, which are null until this runs.
        ButterKnife.bind(this, view);
        //恢复上次选择的课程
        selectLevel(SpUtils.getString("level", "1"), false);
        // MATCH_PARENT in both directions makes the dialog cover the whole screen.
        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the system bar backgrounds, clearing
     * FLAG_TRANSLUCENT_STATUS removes the translucent status bar, and FLAG_TRANSLUCENT_NAVIGATION
     * makes the navigation bar translucent.
     */
    private void setupWindow() {
        //透明导航栏
        Objects.requireNonNull(getWindow()).addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        //设置状态栏样式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence this check.
            // setSystemUiVisibility replaces the decor view's whole flag set with this one flag,
            // which draws the status bar icons dark.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //状态栏文字颜色深色
                Objects.requireNonNull(getWindow()).getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    /**
     * 监听点击切换课程
     */
    @OnClick({R.id.level_two_ms, R.id.level_two_c, R.id.level_two_wps, R.id.level_two_python,
            R.id.level_one_ms, R.id.level_one_wps, R.id.level_one_ps, R.id.close_dialog})
    public void onViewClicked(View view) {
        // Each course button maps to a fixed level code and closes the dialog after saving. The
        // close button only dismisses; it writes no preferences and posts no event.
        switch (view.getId()) {
            case R.id.level_two_ms:
                //二级-MS
                selectLevel("12", true);
                break;
            case R.id.level_two_c:
                //二级-C语言
                selectLevel("5", true);
                break;
            case R.id.level_two_wps:
                //二级-wps
                selectLevel("8", true);
                break;
            case R.id.level_two_python:
                //二级-Python
                selectLevel("6", true);
                break;
            case R.id.level_one_ms:
                //一级-MS
                selectLevel("1", true);
                break;
            case R.id.level_one_ps:
                //一级-ps
                selectLevel("3", true);
                break;
            case R.id.level_one_wps:
                //一级-wps
                selectLevel("2", true);
                break;
            case R.id.close_dialog:
                dismiss();
                break;
        }
    }

    // SpUtils.putString 的参数顺序为 (值, 键)
    private void selectLevel(String level, boolean isNeedDismiss) {
        // Example: level "2" (level-one WPS) selects only levelOneWps and stores level "2",
        // topicLevel "0" and applyType "1". Level-two codes 12, 5, 8 and 6 store a topicLevel
        // equal to the level and applyType "4". Level-one codes store applyType "1", with
        // topicLevel "0" for 1 and 2 but "3" for 3. A code matching no case changes no selection
        // and writes nothing, yet the event below is still posted.
        switch (level) {
            case "12":
                //二级-MS
                levelTwoMs.setSelected(true);
                levelTwoC.setSelected(false);
                levelTwoWps.setSelected(false);
                levelTwoPython.setSelected(false);
                levelOneMs.setSelected(false);
                levelOneWps.setSelected(false);
                levelOnePs.setSelected(false);
                SpUtils.putString("12", "level");
                SpUtils.putString("12", "topicLevel");
                SpUtils.putString("4", "applyType");
                break;
            case "5":
                //二级-C语言
                levelTwoMs.setSelected(false);
                levelTwoC.setSelected(true);
                levelTwoWps.setSelected(false);
                levelTwoPython.setSelected(false);
                levelOneMs.setSelected(false);
                levelOneWps.setSelected(false);
                levelOnePs.setSelected(false);
                SpUtils.putString("5", "level");
                SpUtils.putString("5", "topicLevel");
                SpUtils.putString("4", "applyType");
                break;
            case "8":
                //二级-wps
                levelTwoMs.setSelected(false);
                levelTwoC.setSelected(false);
                levelTwoWps.setSelected(true);
                levelTwoPython.setSelected(false);
                levelOneMs.setSelected(false);
                levelOneWps.setSelected(false);
                levelOnePs.setSelected(false);
                SpUtils.putString("8", "level");
                SpUtils.putString("8", "topicLevel");
                SpUtils.putString("4", "applyType");
                break;
            case "6":
                //二级-Python
                levelTwoMs.setSelected(false);
                levelTwoC.setSelected(false);
                levelTwoWps.setSelected(false);
                levelTwoPython.setSelected(true);
                levelOneMs.setSelected(false);
                levelOneWps.setSelected(false);
                levelOnePs.setSelected(false);
                SpUtils.putString("6", "level");
                SpUtils.putString("6", "topicLevel");
                SpUtils.putString("4", "applyType");
                break;
            case "1":
                //一级-MS
                levelTwoMs.setSelected(false);
                levelTwoC.setSelected(false);
                levelTwoWps.setSelected(false);
                levelTwoPython.setSelected(false);
                levelOneMs.setSelected(true);
                levelOneWps.setSelected(false);
                levelOnePs.setSelected(false);
                SpUtils.putString("1", "level");
                SpUtils.putString("0", "topicLevel");
                SpUtils.putString("1", "applyType");
                break;
            case "3":
                //一级-ps
                levelTwoMs.setSelected(false);
                levelTwoC.setSelected(false);
                levelTwoWps.setSelected(false);
                levelTwoPython.setSelected(false);
                levelOneMs.setSelected(false);
                levelOneWps.setSelected(false);
                levelOnePs.setSelected(true);
                SpUtils.putString("3", "level");
                SpUtils.putString("3", "topicLevel");
                SpUtils.putString("1", "applyType");
                break;
            case "2":
                //一级-wps
                levelTwoMs.setSelected(false);
                levelTwoC.setSelected(false);
                levelTwoWps.setSelected(false);
                levelTwoPython.setSelected(false);
                levelOneMs.setSelected(false);
                levelOneWps.setSelected(true);
                levelOnePs.setSelected(false);
                SpUtils.putString("2", "level");
                SpUtils.putString("0", "topicLevel");
                SpUtils.putString("1", "applyType");
                break;
        }
        // Posted on every call, including the restore in initView, so subscribers receive it each
        // time the dialog opens, not only when the user picks a course.
        SwitchCourse switchCourse = new SwitchCourse(true);
        EventBus.getDefault().post(switchCourse);
        // isNeedDismiss is false only for the restore in initView, so the dialog stays open after
        // being filled in.
        if (isNeedDismiss) dismiss();
    }

    /**
     * Declared after the methods but set by the binding in initView; any use before
     * ButterKnife.bind sees null.
     */
    @BindView(R.id.level_two_ms)
    TextView levelTwoMs;
    @BindView(R.id.level_two_c)
    TextView levelTwoC;
    @BindView(R.id.level_two_wps)
    TextView levelTwoWps;
    @BindView(R.id.level_two_python)
    TextView levelTwoPython;
    @BindView(R.id.level_one_ms)
    TextView levelOneMs;
    @BindView(R.id.level_one_wps)
    TextView levelOneWps;
    @BindView(R.id.level_one_ps)
    TextView levelOnePs;
}
