/*
 * Builds the screen of tools an exam needs. onCreate labels or hides the software-download row
 * based on the exam type code from getExamType, and onClick sends each tapped row to another
 * screen. The same type code drives three separate switches: the row label, the outline target and
 * the integer applyType for downloads. A new code must be added to each switch to behave the same
 * everywhere. For most types the outline is resolved by openExamLink, which fetches link data on
 * an IO thread and, back on the main thread, picks a video, in-app web or external target from the
 * returned fields.
 */
package com.dalvalia.onemsoffice.activity.main1;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import api2.ApiUrls;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.news.ComputerQuestionActivity;
import com.dalvalia.onemsoffice.activity.PlayVideoActivity;
import com.dalvalia.onemsoffice.activity.main4.ReceiveMaterialActivity;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.base.BaseWebActivity;
import com.dalvalia.onemsoffice.model.main4.LinkMode;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.AppUtils;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//计算机必备考核
public class SoftwareActivity extends BaseActivity {

    @BindView(R.id.tvSoftwareSoftDown)
    TextView tvSoftwareSoftDown;
    @BindView(R.id.tvSoftDownTip)
    TextView tvSoftDownTip;
    /**
     * Tapping it opens the outline; what opens depends on the exam type switch in onClick.
     */
    @BindView(R.id.btnSoftwareExamDagan)
    RelativeLayout btnSoftwareExamDagan;
    /**
     * Hidden in onCreate for exam types "14", "18" and "4", which are also the types with no
     * applyType branch in the download click.
     */
    @BindView(R.id.btnSoftwareSoftDown)
    RelativeLayout btnSoftwareSoftDown;
    @BindView(R.id.head_title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity(this);
        // The layout has to be inflated before ButterKnife.bind, because binding looks up every
        // annotated view in it and the title and rows are used right below.
        setContentView(R.layout.activity_software);
        ButterKnife.bind(this);
        //设置标题
        title.setTextColor(getResources().getColor(R.color.colorWhite));
        title.setText(getString(R.string.main1_necessary_test));
        // 设置软件名
       switch (getExamType()) {
            case "1"://一级
            case "12":
                tvSoftwareSoftDown.setText(R.string.software_ms);
                // The tip template carries a "##" placeholder that is replaced by the software
                // name, so one string resource serves every exam type.
                tvSoftDownTip.setText(getString(R.string.software_tip).replace("##",
                        getString(R.string.software_ms)));
                break;
            case "2":
            case "8":
                tvSoftwareSoftDown.setText(R.string.software_wps);
                tvSoftDownTip.setText(getString(R.string.software_tip).replace("##",
                        getString(R.string.software_wps)));
                break;
            case "3"://PS 平面设计师
                tvSoftwareSoftDown.setText(R.string.software_ps);
                tvSoftDownTip.setText(getString(R.string.software_tip).replace("##",
                        getString(R.string.software_ps)));
                break;
           case "5"://C 语言程序设计
               tvSoftwareSoftDown.setText(R.string.software_c);
               tvSoftDownTip.setText(getString(R.string.software_tip).replace("##",
                       getString(R.string.software_c)));
               break;
           case "6"://Python 程序设计
               tvSoftwareSoftDown.setText(R.string.software_python);
               tvSoftDownTip.setText(getString(R.string.software_tip).replace("##",
                       getString(R.string.software_python)));
               break;
           case "7"://Java 程序设计
               tvSoftwareSoftDown.setText(R.string.software_java);
               tvSoftDownTip.setText(getString(R.string.software_tip).replace("##",
                       getString(R.string.software_java)));
               break;
           case "14":
           case "18":
           case "4":
               //隐藏
               btnSoftwareSoftDown.setVisibility(View.GONE);
               break;
       }
    }

    @OnClick({R.id.head_back, R.id.btnSoftwareExamDagan, R.id.btnSoftwareSoftDown,
            R.id.btnSoftwareExamSystem, R.id.btnSoftwareComputerStudyInfo})
    public void onClick(View v) {
        // One bundle is created per click, and each branch puts in only the keys its target screen
        // reads.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.head_back:
                goBack();
                break;
            case R.id.btnSoftwareExamSystem://考试系统
                openActivity(ComputerQuestionActivity.class);
                break;
            case R.id.btnSoftwareComputerStudyInfo://学习资料
                bundle.clear();
                // The study-material screen gets type 7 plus the software and apply types as
                // strings, unlike the download branch, which sends applyType as an int.
                bundle.putInt("type", 7);
                bundle.putString("softwareType", getSoftwareType());
                bundle.putString("applyType", getApplyType());
                openActivityWithBundle(ReceiveMaterialActivity.class, bundle);
                break;
            case R.id.btnSoftwareExamDagan://考试大纲
                // Type "1" opens a fixed page directly with a hard-coded title, the other listed
                // types resolve their link through openExamLink by a numeric id, and an unlisted
                // type does nothing on tap.
                switch (getExamType()) {
                    case "1"://一级
                        bundle.putString("title", "计算机一级ms考试大纲");
                        bundle.putString("url", ApiUrls.informationHtmlUrl);
                        openActivityWithBundle(BaseWebActivity.class, bundle);
                        break;
                    case "12":
                        openExamLink(5);
                        break;
                    case "2":
                        openExamLink(9);
                        break;
                    case "8":
                        openExamLink(33);
                        break;
                    case "3"://ps
                        openExamLink(35);
                        break;
                    case "4":
                        openExamLink(37);
                        break;
                    case "5"://c语言
                        openExamLink(16);
                        break;
                    case "6"://python
                        openExamLink(32);
                        break;
                    case "7"://java
                        openExamLink(38);
                        break;
                    case "14":
                        openExamLink(39);
                        break;
                    case "18":
                        openExamLink(40);
                        break;
                }
                break;
            case R.id.btnSoftwareSoftDown://软件下载
                bundle.clear();
                // Maps the exam type to an integer applyType for NextSoftwareActivity. For a type
                // with no branch, the bundle stays empty but the screen still opens.
                switch (getExamType()) {
                    case "1"://一级
                    case "12":
                        bundle.putInt("applyType", 2);
                        break;
                    case "2":
                    case "8":
                        bundle.putInt("applyType", 3);
                        break;
                    case "3"://PS 平面设计
                        bundle.putInt("applyType", 6);
                        break;
                    case "5"://C 程序设计
                        bundle.putInt("applyType", 5);
                        break;
                    case "6"://Python 程序设计
                        bundle.putInt("applyType", 4);
                        break;
                    case "7"://Java 程序设计
                        bundle.putInt("applyType", 7);
                        break;
                }
                openActivityWithBundle(NextSoftwareActivity.class, bundle);
                break;
        }
    }

    /**
     * Shows the loader, asks the custom-data service for link modes for this examId and opens the
     * screen the reply describes; each of the three callbacks hides the loader first. Example:
     * examId 33 is sent as "33", and the reply's map is read back with that same key.
     */
    private void openExamLink(int examId) {
        showLoading("");
        // subscribeOn runs the request on an IO thread and observeOn brings the callbacks back to
        // the main thread, where the activity may touch views and start activities.
        BaseRequest.getInstance(SoftwareActivity.this).getApiService(ApiUrls.customDataUrl)
                .getLinkModes(getApplyType(), String.valueOf(examId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Map<String, LinkMode>>(SoftwareActivity.this) {
                    @Override
                    public void onCodeError(String msg) {
                        SoftwareActivity.this.hideLoading();
                        SoftwareActivity.this.showToast(getResources().getString(R.string.data_error_desc));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        SoftwareActivity.this.hideLoading();
                        SoftwareActivity.this.showToast(getResources().getString(R.string.data_error_desc));
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<Map<String, LinkMode>> response) {
                        SoftwareActivity.this.hideLoading();
                        // A null data map, or one with no entry for this examId, ends quietly with
                        // the loader hidden and nothing opened.
                        if (response.getData() != null) {
                            Bundle bundle = new Bundle();
                            if (response.getData().get(String.valueOf(examId)) != null) {
                                // Checks run in order. nativeType 8 with jeepType 1 plays the url
                                // in PlayVideoActivity, and nativeType 8 with jeepType 2 hands the
                                // url to AppUtils.openUrl. nativeType 1 opens BaseWebActivity, and
                                // anything else, including nativeType 8 with another jeepType,
                                // falls through to PlayVideoActivity.
                                if (response.getData().get(String.valueOf(examId)).getNativeType() == 8 &&
                                        response.getData().get(String.valueOf(examId)).getJeepType() == 1) {
                                    bundle.putString("title", response.getData().get(String.valueOf(examId)).getTitle());
                                    bundle.putString("url", response.getData().get(String.valueOf(examId)).getUrl());
                                    bundle.putBoolean("isLoadAd", false);
                                    //播放：1直接播放视频地址
                                    SoftwareActivity.this.openActivityWithBundle(PlayVideoActivity.class, bundle);
                                    // Returning here stops the later nativeType checks from
                                    // opening a second screen for the same reply.
                                    return;
                                }
                                if (response.getData().get(String.valueOf(examId)).getNativeType() == 8 &&
                                        response.getData().get(String.valueOf(examId)).getJeepType() == 2) {
                                    //2：打开链接
                                    AppUtils.openUrl(SoftwareActivity.this, response.getData().get(String.valueOf(examId)).getUrl());
                                    return;
                                }
                                if (response.getData().get(String.valueOf(examId)).getNativeType() == 1) {
                                    bundle.putString("title", response.getData().get(String.valueOf(examId)).getTitle());
                                    bundle.putString("url", response.getData().get(String.valueOf(examId)).getUrl());
                                    SoftwareActivity.this.openActivityWithBundle(BaseWebActivity.class, bundle);
                                } else {
                                    bundle.putString("title", response.getData().get(String.valueOf(examId)).getTitle());
                                    bundle.putString("url", response.getData().get(String.valueOf(examId)).getUrl());
                                    bundle.putBoolean("isLoadAd", false);
                                    SoftwareActivity.this.openActivityWithBundle(PlayVideoActivity.class, bundle);
                                }
                            }
                        }
                    }
                });
    }

}
