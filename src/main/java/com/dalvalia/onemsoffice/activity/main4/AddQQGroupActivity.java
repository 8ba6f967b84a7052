/*
 * Fetches a study-group record on open, shows its code image and labels, and lets the single
 * button either join a QQ group or copy a contact ID and launch the chat app, depending on the
 * record's type. onCreate binds the views and then calls loadGroupInfo. The request's success
 * callback fills studyInfo, which onViewClicked reads later. Until a response with a non-empty
 * code URL arrives, studyInfo stays null and the button only shows a failure toast. Type 1 selects
 * the QQ path, and any other type selects the copy-and-open path.
 */
package com.dalvalia.onemsoffice.activity.main4;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.onemsoffice.R;
import api2.ApiUrls;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.model.main4.StudyWeChatrOrQQ;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.utils.ImageLoader;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddQQGroupActivity extends BaseActivity {

    @BindView(R.id.tvTypeName)
    TextView tvTypeName;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvAddGroupBtn)
    TextView tvAddGroupBtn;
    /**
     * Set only by a successful load with a non-empty code URL; null means the button has nothing
     * to act on.
     */
    private StudyWeChatrOrQQ studyInfo;

    /**
     * Shows a spinner and requests the group record; every callback path hides the spinner again.
     */
    private void loadGroupInfo() {
        showLoading("");
        // Work runs on an IO thread and results come back on the main thread, so the callbacks may
        // touch views directly.
        BaseRequest.getInstance(this).
                getApiService(ApiUrls.BASE_URL)
                .getAllCustomers(null, null, null, "-1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<StudyWeChatrOrQQ>(this) {

                    // Server or network errors leave studyInfo null and the views as laid out.
                    @Override
                    public void onCodeError(String msg) {
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) throws Exception {
                        hideLoading();
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<StudyWeChatrOrQQ> response) {
                        hideLoading();
                        // A record with a null or empty code URL is ignored entirely, so nothing
                        // is stored or shown.
                        if (response.getData() != null && response.getData().getCodeUrl() != null && !TextUtils.isEmpty(response.getData().getCodeUrl())) {
                            studyInfo =response.getData();
                            ImageLoader.loadImage(AddQQGroupActivity.this, response.getData().getCodeUrl(), ivIcon);
                            // Type 1 labels the screen for QQ; any other value takes the teacher
                            // path, and the label gets the ID from getQqstr appended after the
                            // localized text.
                            if (response.getData().getType() == 1){
                                tvTypeName.setText(getResources().getString(R.string.qq_study));
                                tvAddGroupBtn.setText(getResources().getString(R.string.copy_qq));
                            }else {
                                tvTypeName.setText(getResources().getString(R.string.we_chart_study)+studyInfo.getQqstr());
                                tvAddGroupBtn.setText(getResources().getString(R.string.copy_teacher));
                            }
                        }

                    }
                });
    }

    private void copyWeChatAndOpen() {
        // Reached only after onViewClicked has checked that studyInfo is non-null; an empty ID
        // stops here with a toast before anything is copied.
        if (studyInfo.getQqstr() == null || TextUtils.isEmpty(studyInfo.getQqstr())) {
            Toast.makeText(this, "获取微信号错误，请联系客服", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            AppUtils.copyText(studyInfo.getQqstr(), this);
            Toast.makeText(this, "微信号已复制，搜索粘贴即可！", Toast.LENGTH_LONG).show();
            // Launches the named launcher activity directly as a new task; if that app is absent,
            // startActivity throws ActivityNotFoundException and the catch shows an install hint,
            // though the ID has already been copied by then.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show();
        }
    }

    public void joinQqGroup(String key) {
        Intent intent = new Intent();
        // The group key is appended as the last query value of the fixed deep link, with no extra
        // encoding here; any failure to resolve the link is caught broadly and shown as a toast.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
        try {
            startActivity(intent);
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            showToast("未安装手Q或安装的版本不支持");
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must come before
        // loadGroupInfo, whose callbacks write into the bound views.
        setContentView(R.layout.activity_add_study_group);
        initActivity(this);
        ButterKnife.bind(this);
        loadGroupInfo();
    }

    /**
     * Routes the button by the loaded record's type; with no record yet it only reports failure.
     */
    @OnClick(R.id.tvAddGroupBtn)
    public void onViewClicked() {
        if(studyInfo!=null){
            if (studyInfo.getType()==1){
                joinQqGroup(studyInfo.getQqKey());
            }else {
                copyWeChatAndOpen();
            }
        }else {
            showToast("复制失败");
        }
    }
}
