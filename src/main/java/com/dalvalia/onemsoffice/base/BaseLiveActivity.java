/*
 * Base activity whose instances join the app's ActivityStack and EventBus. onCreate adds the
 * instance to the stack, subscribes it and asks for dark status-bar icons. onDestroy unsubscribes
 * it, cancels network requests tagged with it, and dismisses and destroys the loading dialog. Each
 * instance takes WxEntryCode events on the main thread and starts the code login with itself as
 * context. The other helpers match BaseFragment's: settings from MmkvStore mapped to codes,
 * refresh header and footer builders, animated launches, and loading and toast wrappers, plus a
 * status-bar transparency routine and a 200 ms repeat-click check.
 */
package com.dalvalia.onemsoffice.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.model.login.WxEntryCode;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.utils.ActivityStack;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.utils.LoadingDialogManager;
import com.dalvalia.onemsoffice.utils.MmkvStore;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.hjq.toast.ToastUtils;

public class BaseLiveActivity extends AppCompatActivity {

    /**
     * Both point at this activity once onCreate has run; null before then.
     */
    protected Context context;
    protected Activity activity;
    //防止重复点击
    private long lastClickTime = 0;

    private boolean hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED; a null
            // token returns false without asking the input method service.
            return manager.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return false;
    }

    /*判断触摸点是否在输入框之外*/
    private boolean isTouchOutsideEditText(View view, MotionEvent event) {
        // Only an EditText can be "outside"; for any other view, or null, this returns false.
        if (view instanceof EditText) {
            int[] coors = {0, 0};
            view.getLocationInWindow(coors);
            int left = coors[0];
            int top = coors[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            // Bounds are strict, so a touch exactly on an edge counts as outside. For an EditText
            // at window position (100, 200) sized 300×50, a touch is inside only when x is in
            // (100, 400) and y is in (200, 250). The event's x and y are compared directly with
            // window coordinates, so they must be in that frame.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Removes this activity through ActivityStack before the default back handling runs.
        removeFromStack();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy; a subclass that overrides either method must
        // call super to keep the two balanced, since EventBus rejects a second register of the
        // same object.
        ActivityStack.getInstance().addActivity(this);
        EventBus.getDefault().register(this);
        if (Build.VERSION.SDK_INT >= 23) {
            // Sets LIGHT_STATUS_BAR as the only flag, which replaces any system UI flags set
            // earlier; setStatusBarTransparent sets it again together with its layout flags.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        context = this;
        activity = this;
    }


    @Subscribe
    public void onEventMainThread(Object obj) {

    }

    /**
     * Every live instance of every subclass receives this; loginWithWxCode exchanges each code
     * only once, so one WxEntryCode post logs in once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxLoginResult(WxEntryCode res) {
        // Unsuccessful results are dropped with no feedback. With ThreadMode.MAIN the login starts
        // on the main thread even when the event was posted from another thread.
        if (res.isSuccess()) {
            AppUtils.loginWithWxCode(res.getCode(), this);
        }
    }

    public void removeFromStack(){
        // Hands this activity to ActivityStack.finishActivity; onBackPressed calls it before
        // super.
        ActivityStack.getInstance().finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消ｅvn
        EventBus.getDefault().unregister(this);
        //取消当前activity的所有网络请求
        BaseRequest.getInstance(this).cancelTag(this);
        //销毁loading弹窗
        dismissLoading();
        // dismissLoading skips its dismiss once the activity is finishing, which is the usual case
        // here, so then only destroy() acts on the manager.
        LoadingDialogManager.getInstance().destroy();
    }

    public void setStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        // From API 21 the window draws the status bar itself. The layout flags let content extend
        // under the bar, the translucent flag is cleared so the color applies, and the color is
        // set to transparent. API 23 and later also ask for dark icons. Older versions only get
        // the translucent-status flag.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = window.getDecorView();
            int layoutParams = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                layoutParams |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            decorView.setSystemUiVisibility(layoutParams);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            WindowManager.LayoutParams localLayoutParams = window.getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
            window.setAttributes(localLayoutParams);
        }


        // 如果需要实现状态栏的文字颜色及图标为暗色，设置状态栏颜色透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and later the decor view keeps its own semi-transparent status bar color.
            // This sets that private field to transparent by reflection on this activity's window,
            // and a failure to find or reach it is only printed.
            Class decorViewClazz;
            try {
                decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
            } catch (ClassNotFoundException | IllegalAccessException | NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取应用类型
     *
     * @return applyType
     */
    public String getApplyType() {
        // Defaults to "1" when unset.
        return MmkvStore.getString("applyType", "1");
    }

    public String getApplyTypeCode() {
        // Only "1"→"1" and "4"→"2" are mapped. "9" falls through to default along with every other
        // value and gives an empty string, whereas BaseFragment.getApplyChannel gives "3".
        String applyCode = "";
        switch (getApplyType()) {
            case "1":
                applyCode = "1";
                break;
            case "4":
                applyCode = "2";
                break;
            case "9":
            default:
                break;
        }
        return applyCode;
    }

    /**
     * 获取考试难度
     *
     * @return level
     */
    public String getLevel() {
        return MmkvStore.getString("level", "1");
    }

    /**
     * 获取智能刷新控件的页脚
     */
    public ClassicsFooter createFooter(){
        // Same positional child lookup as BaseFragment.createFooter, with this activity as
        // context; a failure leaves the default sizes.
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        try {
            TextView textView = (TextView) classicsFooter.getChildAt(2);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return classicsFooter;
    }

    /**
     * 获取智能刷新控件的页头
     */
    public ClassicsHeader createHeader(){
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        try {
            LinearLayout linearLayout = (LinearLayout) classicsHeader.getChildAt(2);
            TextView title = (TextView) linearLayout.getChildAt(0);
            TextView time = (TextView) linearLayout.getChildAt(1);
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            time.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return classicsHeader;
    }

    /**
     * 获取考试难度Code
     *
     * @return level
     */
    public String getLevelCode() {
        // Same table as BaseFragment.getLevelCode except that level "18" is not listed, so it
        // reaches default and gives "".
        String levelCode = "";
        switch (getLevel()) {
            case "1":
            case "12":
                levelCode = "1";
                break;
            case "2":
            case "8":
                levelCode = "2";
                break;
            case "3":
                levelCode = "5";
                break;
            case "4":
            case "14":
                levelCode = "6";
                break;
            case "5":
                levelCode = "3";
                break;
            case "6":
                levelCode = "4";
                break;
            case "7":
                levelCode = "7";
                break;
            default:
                break;
        }
        return levelCode;
    }

    /**
     * 获取体系课程考试难度
     *
     * @return 体系课程考试难度
     */
    public String getTopicLevel(){
        return MmkvStore.getString("topicLevel", "0");
    }

    /**
     * 跳转页面
     *
     * @param toActivity
     */
    public void startActivityWithAnim(Class toActivity) {
        startActivity(new Intent(this, toActivity));
        // Called right after startActivity so the slide applies to this launch.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * 带参数的页面跳转
     *
     * @param toActivity
     * @param bundle
     */
    public void startActivityWithBundle(Class toActivity, Bundle bundle) {
        Intent intent = new Intent(this, toActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    public void startActivityForResultWithBundle(Class toActivity, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, toActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * 关闭loading
     */
    public void dismissLoading() {
        // Skips the dismiss once finishing has begun.
        if (!isFinishing()) {
            LoadingDialogManager.getInstance().dismiss();
        }
    }

    /*取消Toast
     * */
    public void cancelToast() {
        ToastUtils.cancel();
    }

    /**
     * 判断是否为快速点击
     */
    public boolean isFastDoubleClick() {
        // Every call records the current time, so each call is compared with the previous call,
        // not with the last accepted click. Calls at 1000 ms and 1150 ms give 150 ≤ 200, which is
        // true; a third call at 1300 ms is also true, since only 150 ms have passed since 1150.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        return timeD <= 200;
    }

    /**
     * 判断手机是否已经登录
     * (true 已经登录，false 没有登录)
     */
    public boolean isLoggedIn() {
        return MmkvStore.getBoolean("loginState", false);
    }
    public boolean isAdOpen(){
        // False unless the flag was stored.
        return MmkvStore.getBoolean("isOpenAd", false);
    }

    /**
     * 显示Loading
     *
     * @param resId
     */
    public void showLoadingResId(int resId) {
        LoadingDialogManager.getInstance().show(this, getString(resId));
    }

    /**
     * 显示Loading
     *
     * @param message
     */
    public void showLoadingMessage(String message) {
        // Unlike showLoadingResId, this skips showing the dialog while the activity is finishing.
        if (!isFinishing()) {
            LoadingDialogManager.getInstance().show(this, message);
        }
    }

    /**
     * 显示Toast
     *
     * @param message
     */
    public void showToast(String message) {
        ToastUtils.show(message);
    }
}
