/*
 * Base for the app's fragments: onCreateView hands inflation to the subclass's createView, and the
 * first onResume runs the onViewCreated and initData hooks once per instance. Other helpers read
 * saved settings (applyType, level, topicLevel, loginState, userId) from MmkvStore and turn them
 * into server codes. They also build refresh header and footer views with larger text, launch
 * activities with a slide animation, and drive the LoadingDialogManager instance and toasts.
 * onDestroy cancels network requests tagged with this fragment and dismisses and destroys the
 * loading dialog. Nearly all the alias methods at the end forward to these helpers, so changing a
 * helper changes every alias built on it.
 */
package com.dalvalia.onemsoffice.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.utils.LoadingDialogManager;
import com.dalvalia.onemsoffice.utils.MmkvStore;

import org.greenrobot.eventbus.EventBus;

/**
 * Subclasses build their view in createView. onViewCreated() serves as one-time setup on the
 * first resume.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Cleared after the first onResume. As a plain field it is not saved in the instance state, so
     * a fragment the system recreates starts at true and runs its setup hooks again.
     */
    private boolean isFirstResume = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes getArguments() as the bundle, so createView sees the arguments set on the
        // fragment, not savedInstanceState; the bundle is null when no arguments were set.
        return createView(inflater, container, getArguments());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消ｅvn
        EventBus.getDefault().unregister(this);
        //取消当前fragment的所有网络请求
        BaseRequest.getInstance(requireActivity()).cancelTag(this);
        //销毁loading弹窗
        dismissLoading();
        // Runs after dismissLoading and acts on the same getInstance() object that
        // BaseLiveActivity uses.
        LoadingDialogManager.getInstance().destroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Setup waits for the first resume rather than onCreateView. The flag is cleared only
        // after both hooks return, so an exception in either leaves it true.
        if (isFirstResume){
            onViewCreated();
            initData();
            isFirstResume = false;
        }
    }

    public abstract View createView(LayoutInflater inflater,
                                       @Nullable ViewGroup container,
                                       @Nullable Bundle bundle);

    /**
     * Empty hook for subclasses; it runs before initData on the first resume, so any view setup
     * done here is in place when data loading starts.
     */
    public void onViewCreated() {

    }

    /**
     * Loads the page's data; runs once, right after onViewCreated(), on the first resume.
     */
    public void initData() {

    }

    /**
     * 获取应用类型
     *
     * @return applyType
     */
    public String getApplyType3() {
        // Falls back to "1" when nothing is stored; getApplyChannel maps that default to "1" and
        // getAppId gives it the first app id.
        return MmkvStore.getString("applyType", "1");
    }

    public String getApplyChannel() {
        // Maps applyType to a channel code: "1"→"1", "9"→"3", "4"→"2". Any other stored value
        // gives an empty string, which callers receive as it is.
        String applyCode = "";
        switch (getApplyType3()) {
            case "1":
                applyCode = "1";
                break;
            case "9":
                applyCode = "3";
                break;
            case "4":
                applyCode = "2";
                break;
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
        // Default "1" when no level has been saved; getLevelCode turns that into code "1".
        return MmkvStore.getString("level", "1");
    }

    /**
     * 根据应用类型获取对应的app id
     */
    public String getAppId() {
        // Only applyType "1", including the unset default, selects the first id; every other
        // value, e.g. "4" or "9", gets the second.
        if (getApplyType3().equals("1")) {
            return "YOUR_APP_ID_1";
        }else{
            return "YOUR_APP_ID_2";
        }
    }

    /**
     * 获取智能刷新控件的页脚
     * @return 页脚控件
     */
    public ClassicsFooter createFooter(){
        // Built on the host activity through requireActivity(), so this throws if the fragment is
        // not attached.
        ClassicsFooter classicsFooter = new ClassicsFooter(requireActivity());
        try {
            // Takes the footer's third child by position and casts it to TextView. If the library
            // lays the footer out differently, the cast or null access fails and is only printed,
            // and the footer keeps its default text size.
            TextView textView = (TextView) classicsFooter.getChildAt(2);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return classicsFooter;
    }

    /**
     * 获取智能刷新控件的页头
     * @return 页头控件
     */
    public ClassicsHeader createHeader(){
        ClassicsHeader classicsHeader = new ClassicsHeader(requireActivity());
        try {
            // Same positional lookup for the header: child 2 is taken as a layout holding the
            // title and the update time, resized to 16dp and 14dp. Any mismatch is caught and the
            // header keeps its defaults.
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
        // Turns a stored level into the code sent to the server, and several levels share a code:
        // "4", "14" and "18" all give "6", while "3" gives "5". Unlisted levels give an empty
        // string. BaseLiveActivity's copy has no "18" case, so level "18" gives "6" here and ""
        // there.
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
            case "18":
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
        // Reads its own key with default "0", separate from the level that getLevel returns.
        return MmkvStore.getString("topicLevel", "0");
    }

    /**
     * 跳转页面
     *
     * @param toActivity
     */
    public void startPage(Class toActivity) {
        startActivity(new Intent(getActivity(), toActivity));
        // overridePendingTransition must follow startActivity directly to apply the slide to this
        // launch.
        requireActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * 带参数的页面跳转
     * @param toActivity
     * @param bundle
     */
    public void startActivityWithBundle(Class toActivity, Bundle bundle) {
        Intent intent = new Intent(getContext(), toActivity);
        // A null bundle launches the activity with no extras instead of failing.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        requireActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    public void startActivityForResultWithBundle(Class toActivity, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getContext(), toActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Uses the fragment's startActivityForResult, so the result is routed back to this
        // fragment's onActivityResult.
        startActivityForResult(intent, requestCode);
        requireActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * 关闭loading
     */
    public void dismissLoading() {
        // Skips the dismiss while the host activity is finishing; requireActivity() throws once
        // the fragment is detached.
        if (!requireActivity().isFinishing()) {
            LoadingDialogManager.getInstance().dismiss();
        }
    }
    /**
     * 判断手机是否已经登录
     * (true 已经登录，false 没有登录)
     */
    public boolean isLoggedIn() {
        // False when the flag was never written.
        return MmkvStore.getBoolean("loginState", false);
    }

    /**
     * 显示Loading
     *
     * @param resId
     */
    public void showLoadingRes(int resId) {
        // Resolves the string resource first; otherwise it is the same call as showLoading.
        LoadingDialogManager.getInstance().show(getActivity(), getString(resId));
    }

    /**
     * 显示Loading
     *
     * @param message
     */
    public void showLoading(String message) {
        LoadingDialogManager.getInstance().show(getActivity(), message);
    }

    /**
     * 显示Toast
     * @param message
     */
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    // ---- the names the subclasses call these members by ----

    public String getApplyType() {
        return getApplyType3();
    }

    /** The level code, as sent to the server under "softwareType". */
    public String getSoftwareType() {
        return getLevelCode();
    }

    /** The stored level; the callers compare it with level values ("1", "3", "12"...). */
    public String getExamType() {
        return getLevel();
    }

    /**
     * getCourseType, getProductType, getOfficeVersion, getType, getCategory, getCurrentLevel and
     * getSubjectType all return the raw stored level, not the level code; getSoftwareType,
     * getVipType and getVipLevel give the code.
     */
    public String getCourseType() {
        return getLevel();
    }

    public String getProductType() {
        return getLevel();
    }

    public String getOfficeVersion() {
        return getLevel();
    }

    public String getType() {
        return getLevel();
    }

    public String getCategory() {
        return getLevel();
    }

    /** The stored level; the callers compare it with level values ("1", "2", "18"...), which topicLevel never holds. */
    public String getCurrentLevel() {
        return getLevel();
    }

    public String getSubjectType() {
        return getLevel();
    }

    /** The applyType, as sent under "grade" (as BaseActivity's screens send it). */
    public String getGrade() {
        return getApplyType3();
    }

    public String getUserType() {
        // Channel code from getApplyChannel, so applyType "9" gives "3" and unknown types give "".
        return getApplyChannel();
    }

    /** The give_type sent with a live reminder; subclasses may map it their own way. */
    public String getCourseType2() {
        return getApplyChannel();
    }

    public String getLiveTypeCode() {
        // Goes through getCourseType2 rather than getApplyChannel directly, so a subclass that
        // overrides getCourseType2 changes this value too.
        return getCourseType2();
    }

    /** The level code the VIP checks of AppUtils take. */
    public String getVipType() {
        return getLevelCode();
    }

    public String getVipLevel() {
        return getLevelCode();
    }

    public String getUserId() {
        // Empty string when no user id is stored.
        return MmkvStore.getString("userId", "");
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    public void hideLoading() {
        dismissLoading();
    }

    public void showMessage(String message) {
        showToast(message);
    }

    public ClassicsHeader getRefreshHeader() {
        // Builds a new header on every call rather than reusing one.
        return createHeader();
    }

    public void startActivityWithAnim(Class toActivity) {
        startPage(toActivity);
    }

    public void openActivity(Class toActivity) {
        startPage(toActivity);
    }

    public void openActivity(Class toActivity, Bundle bundle) {
        startActivityWithBundle(toActivity, bundle);
    }

    public void openActivityWithBundle(Class toActivity, Bundle bundle) {
        startActivityWithBundle(toActivity, bundle);
    }

    public void openActivityWithExtras(Class toActivity, Bundle bundle) {
        startActivityWithBundle(toActivity, bundle);
    }
}
