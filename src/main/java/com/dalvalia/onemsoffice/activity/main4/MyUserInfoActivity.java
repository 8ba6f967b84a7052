/*
 * Profile screen that shows the user's avatar, id, nickname, sex and description, and lets the
 * user change the avatar and sex. onCreate starts the upload-token fetch, builds the sex dialog,
 * hooks the avatar tap and loads the profile. An avatar change runs in this order: a permission
 * check, a gallery pick, onActivityResult turning the picked item into a file path,
 * uploadHeadImage sending the file with uploadToken, then updateUserInfo saving the returned URL.
 * A sex choice goes straight to updateUserInfo. Successful loads and updates write the values to
 * MmkvStore as well as to the views.
 */
package com.dalvalia.onemsoffice.activity.main4;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import api2.ApiUrls;

import com.qiniu.android.http.ResponseInfo;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.dialog.CustomDialog;
import com.dalvalia.onemsoffice.dialog.SexDialog;
import com.dalvalia.onemsoffice.model.dynamic.QiNiuToken;
import com.dalvalia.onemsoffice.model.login.LoginSuccessInfo;
import com.dalvalia.onemsoffice.model.login.UserInfo;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.utils.JsonUtils;
import com.dalvalia.onemsoffice.utils.MmkvStore;
import com.dalvalia.onemsoffice.utils.HashUtils;
import com.dalvalia.onemsoffice.utils.QiniuUploader;
import com.dalvalia.onemsoffice.utils.RsaUtils3;
import com.dalvalia.onemsoffice.utils.UriUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyUserInfoActivity extends BaseActivity {
    private CustomDialog permissionDialog;
    /**
     * updateUserInfo treats only this type as an avatar change. Every other type, such as the 2
     * used for sex, sends "sex".
     */
    private static final int UPDATE_TYPE_PIC = 1;
    private static final int REQUEST_PICK_IMAGE = 161;
    /**
     * Result code whose reply carries "nameKey" and "nameEdit" extras, handled in
     * onActivityResult.
     */
    private static final int REQUEST_EDIT_NAME = 163;
    /**
     * Stays empty until fetchQiNiuToken succeeds. onActivityResult refuses to upload while it is
     * empty.
     */
    private String uploadToken = "";

    //自定义对话框
    private SexDialog sexDialog;

    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.user_id)
    TextView id;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.introduction)
    TextView introduction;

    /**
     * If the storage permission is already held, the gallery opens at once. Otherwise a dialog
     * explains the need, and only its left button asks the system, using request code 1.
     */
    private void requestStoragePermission() {
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, permissions)) {
            openGallery();
        } else {
            permissionDialog = new CustomDialog(this, getString(R.string.gallery_permissions), getString(R.string.known), true, true, getString(R.string.app_get_per));
            permissionDialog.show();
            permissionDialog.setListener(new CustomDialog.ButtonClickListener() {
                @Override
                public void onRightClick() {

                }

                @Override
                public void onLeftClick() {
                    EasyPermissions.requestPermissions(MyUserInfoActivity.this, getResources().getString(R.string.select_photo_permission), 1, permissions);
                }
            });
        }
    }

    /**
     * Also sets the header title, so it must run after ButterKnife.bind.
     */
    private void initSexDialog() {

        headTitle.setText(getString(R.string.mine_info));

        sexDialog = new SexDialog(this);
        sexDialog.setOnSexSelectedListener(this::onSexSelected);
    }


    /**
     * Only the exact "man" label maps to "1". Any other item maps to "2". Both calls use type 2,
     * so the request body is {"sex": "1"} or {"sex": "2"}.
     */
    private void onSexSelected(String item, int position) {
        if (item.equals(getString(R.string.mine_sex_man))) {
            updateUserInfo(2, "1");
        } else {
            updateUserInfo(2, "2");
        }
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * Builds a one-field JSON body from type and value. For example, (1, url) sends {"pic": url},
     * and (2, "2") sends {"sex": "2"}. On success, the same type and value decide which view
     * changes.
     */
    private void updateUserInfo(int type, String value) {
        showLoading(getString(R.string.changing));
        JSONObject jsonObject = new JSONObject();
        try {
            switch (type) {
                case UPDATE_TYPE_PIC:
                    jsonObject.put("pic", value);
                    break;
                default:
                    jsonObject.put("sex", value);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request runs on the io scheduler, and its callbacks are observed on the main thread,
        // so they can touch views and dialogs.
        BaseRequest.getInstance(this).getApiService(ApiUrls.userUrl).updateUserInfo(BaseRequest.toJson(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        hideLoading();
                        showToast(getString(R.string.change_success));
                        switch (type) {
                            case UPDATE_TYPE_PIC:
                                ImageLoader.loadImage(MyUserInfoActivity.this, value, head);
                                // MmkvStore.putString takes the value first and the key second,
                                // here caching the new avatar URL under "userHead".
                                MmkvStore.putString(value, "userHead");
                                LoginSuccessInfo info = new LoginSuccessInfo(true);
                                // Posts LoginSuccessInfo(true) to the default EventBus, so
                                // subscribers elsewhere are told of the avatar change.
                                EventBus.getDefault().post(info);
                                break;
                            default:
                                // "1" is shown as man and anything else as woman, matching the
                                // mapping in onSexSelected.
                                if (value.equals("1")) {
                                    sex.setText(getString(R.string.mine_sex_man));
                                } else {
                                    sex.setText(getString(R.string.mine_sex_woman));
                                }
                                sexDialog.dismiss();
                                break;
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        // On failure or an error code, only the loading view is hidden. The sex
                        // dialog stays open and the old values remain on screen.
                        hideLoading();
                    }

                    @Override
                    public void onCodeError(String msg) {
                        hideLoading();
                    }
                });

    }

    private void uploadHeadImage(String picPath) {
        // The storage key is "picHead/" plus the MD5 hex of the current time, formatted down to
        // milliseconds, plus ".jpg". Each upload therefore gets a new name unless two start in the
        // same millisecond.
        String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS", Locale.CHINA).format(new Date());
        String md5Str = HashUtils.md5Hex(format);
        String keyName = String.format("%s/%s.jpg", "picHead", md5Str);
        QiniuUploader uploader = new QiniuUploader();
        uploader.uploadFile(picPath, keyName, uploadToken, new QiniuUploader.UploadCallback() {
            @Override
            public void onSuccess(String url) {
                // The URL returned by the upload becomes the new "pic" value sent to the user API.
                updateUserInfo(UPDATE_TYPE_PIC, url);
            }

            @Override
            public void onFailure(ResponseInfo info) {
                String error = info.error;
            }
        });

    }

    /**
     * Run at start-up so the token is usually ready before an image is picked. The token is passed
     * through RsaUtils3.decodeToken before it is stored. Failure or an error code leaves uploadToken empty.
     */
    public void fetchQiNiuToken() {
        BaseRequest.getInstance(this).getApiService(ApiUrls.qiniuUrl).getQiNiuToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<QiNiuToken>(this) {
                    @Override
                    public void onSuccess(BaseResponse<QiNiuToken> response) {
                        uploadToken = RsaUtils3.decodeToken(response.getData().getToken());
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {

                    }

                    @Override
                    public void onCodeError(String msg) {

                    }
                });

    }

    /**
     * On success with data, the profile is cached in MmkvStore under userHead, userName, userId,
     * userDesc and, as one JSON string, userInfo. It is then shown on screen. Null data skips both
     * steps and only hides the loading view. Failures show the server's message as a toast.
     */
    public void loadUserInfo() {
        showLoading(getString(R.string.loading));
        BaseRequest.getInstance(this).getApiService(ApiUrls.userUrl).getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfo>(this) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<UserInfo> response) {
                        if (response.getData() != null) {
                            MmkvStore.putString(response.getData().getPic(), "userHead");
                            MmkvStore.putString(response.getData().getName(), "userName");
                            MmkvStore.putString(String.valueOf(response.getData().getUserId()), "userId");
                            MmkvStore.putString(JsonUtils.toJson(response.getData()), "userInfo");
                            MmkvStore.putString(response.getData().getDesc(), "userDesc");

                            ImageLoader.loadHead(MyUserInfoActivity.this, response.getData().getPic(), head);
                            nickname.setText(response.getData().getName());
                            id.setText(response.getData().getUserId() + "");
                            // A sex of 1 shows man. Any other number, including 0, shows woman.
                            if (response.getData().getSex() == 1) {
                                sex.setText(getString(R.string.mine_sex_man));
                            } else {
                                sex.setText(getString(R.string.mine_sex_woman));
                            }
                            introduction.setText(response.getData().getDesc());
                        }
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        hideLoading();
                        showToast(errorMsg);
                    }

                    @Override
                    public void onCodeError(String msg) {
                        hideLoading();
                        showToast(msg);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches only on requestCode. Null data is skipped for both handled codes.
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                if (data != null) {
                    // UriUtils turns the picked content URI into a file path for the uploader.
                    String picPath = UriUtils.getPath(this, data.getData());
                    // The token is fetched in onCreate. Picking before it arrives, or after its
                    // fetch failed, only shows the upload-failed toast.
                    if(uploadToken.equals("")){
                        showToast(getString(R.string.upload_filed));
                    }else{
                        uploadHeadImage(picPath);
                    }
                }
                break;
            case REQUEST_EDIT_NAME:
                if (data != null) {
                    // A "nameKey" of "name" updates the nickname and its cached "userName". Any
                    // other value, including a missing one, updates only the on-screen
                    // introduction.
                    if (Objects.equals(data.getStringExtra("nameKey"), "name")) {
                        nickname.setText(data.getStringExtra("nameEdit"));
                        MmkvStore.putString(data.getStringExtra("nameEdit"), "userName");
                    } else {
                        introduction.setText(data.getStringExtra("nameEdit"));
                    }

                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        setContentView(R.layout.activity_my_user_info);
        ButterKnife.bind(this);
        // Started before the avatar tap is enabled, so the token is usually present by the time a
        // picture is picked.
        fetchQiNiuToken();
        initSexDialog();
        // A tap on the avatar picks a new one from the gallery (after the storage permission).
        head.setOnClickListener(v -> requestStoragePermission());

        loadUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any open dialogs so they are not left attached to the finished activity. Only
        // sexDialog is also set to null.
        if (sexDialog != null) {
            sexDialog.dismiss();
            sexDialog.cancel();
            sexDialog = null;
        }
        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog.cancel();
        }
    }


    @OnClick({R.id.head_back, R.id.liner_sex, R.id.rl_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                removeFromActivityStack();
                break;
            case R.id.liner_sex:
                sexDialog.show();
                break;
            case R.id.rl_copy:
                // Copies whatever the id view shows. Before loadUserInfo succeeds it may be empty,
                // and then nothing is copied.
                String copyStr = id.getText().toString();
                if (!copyStr.isEmpty()) {
                    AppUtils.copyToClipboard(copyStr, this);
                    showToast("复制成功");
                }
                break;
            default:
                break;
        }
    }
}
