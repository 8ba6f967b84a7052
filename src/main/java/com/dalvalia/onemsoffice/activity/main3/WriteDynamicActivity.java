/*
 * Lets the user write a text post with up to nine photos and publish it to the server. At creation
 * the screen binds its views and asks the Qiniu endpoint for an upload token, which is stored in
 * qiniuToken for later uploads. When publish is tapped with photos attached, the work runs in
 * three stages: compression, then upload to Qiniu, then publishDynamic. Each stage hands its list
 * to the next through a callback once every item of that stage has succeeded. Without photos, the
 * text is length-checked and published directly, while adding, previewing and deleting photos come
 * through the nine-photo layout's delegate callbacks and onActivityResult.
 */
package com.dalvalia.onemsoffice.activity.main3;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.qiniu.android.http.ResponseInfo;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.base.BaseActivity;
import app.api.FileListCallback;
import app.api.StringListCallback;
import api2.ApiUrls;
import com.dalvalia.onemsoffice.dialog.CustomDialog;
import com.dalvalia.onemsoffice.utils.HashUtils;
import com.dalvalia.onemsoffice.utils.QiniuUploader;
import com.dalvalia.onemsoffice.utils.RsaUtils3;
import com.dalvalia.onemsoffice.model.dynamic.QiNiuToken;
import com.dalvalia.onemsoffice.model.dynamic.RefreshDynamic;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Describe:发表动态
 */
public class WriteDynamicActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate {

    @BindView(R.id.head_title)
    TextView title;
    @BindView(R.id.head_edit)
    TextView headEdit;
    @BindView(R.id.edit_dynamic)
    EditText editDynamic;
    @BindView(R.id.add_photos)
    BGASortableNinePhotoLayout addPhotos;

    //权限说明dialog
    private CustomDialog permissionDialog;
    /**
     * The photo picker launch and the storage permission request share this request code. The
     * preview screen uses the literal 2 instead.
     */
    private static final int REQUEST_CODE_PICK_PHOTO = 1;

    /**
     * Filled asynchronously by fetchQiniuToken. It stays empty until that request succeeds, and
     * stays empty if it fails, because both failure handlers do nothing.
     */
    private String qiniuToken = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerActivity(this);
        setContentView(R.layout.activity_write_dynamic);
        // Must follow setContentView, because the binding looks the views up in the window and
        // throws if they are absent. initView, called after this, relies on the bound fields.
        ButterKnife.bind(this);
        setStatusBar(this);
        // The token request starts here, ahead of any publish tap. Uploads read whatever
        // qiniuToken holds at the moment they start, and nothing waits for this request to finish.
        fetchQiniuToken();
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are appended to the photos already in the layout. Preview results,
        // returned under request 2, replace the whole list through setData.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PICK_PHOTO) {//选择图片
            addPhotos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == 2) {//预览图片
            ArrayList<String> photos = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
            addPhotos.setData(photos);
        }
    }

    /**
     * 压缩分享的图片
     *
     * @param photoPaths
     */
    private void compressAndUploadPhotos(final List<String> photoPaths, final FileListCallback callback) {
        // Compressed files collect here from asynchronous callbacks. The callback fires only when
        // the count equals the number of input paths: with 3 paths, it runs on the third onSuccess
        // with all 3 files.
        final List<File> files = new ArrayList<>();
        files.clear();
        for (int i = 0; i < photoPaths.size(); i++) {
            // Each path gets its own Luban job. The filter answers false for empty paths and for
            // names ending in .gif in any letter case, so those are not compressed.
            Luban.with(this).load(photoPaths.get(i))
                    .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            files.add(file);
                            if (photoPaths.size() == files.size()) {
                                callback.onResult(files);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A single failure hides the loading indicator and shows an
                            // upload-failed toast. The other jobs keep running, but the count can
                            // no longer reach the path count, so the callback is never reached.
                            dismissLoading();
                            showToast("上传失败");
                        }
                    }).launch();
        }
    }

    /**
     * 上传图片到七牛
     *
     * @param files
     * @param callback
     */
    private void uploadPhotosToQiniu(List<File> files, StringListCallback callback) {
        // One uploader serves all files, and each upload gets its own key and completes on its
        // own.
        QiniuUploader qiniuUploader = new QiniuUploader();
        final List<String> urls = new ArrayList<>();
        urls.clear();
        for (int i = 0; i < files.size(); i++) {
            // The key is picDynamic/<name>.jpg. The name comes from HashUtils.toFileName applied to the
            // current time, with milliseconds included, followed by the photo's index.
            String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS", Locale.CHINA).format(new Date());
            // Appending the index keeps the hash input distinct for photos whose loop passes fall
            // in the same millisecond. For example, inputs ending in " 0" and " 1" differ even
            // when the time part is the same.
            String imageName = HashUtils.toFileName(currentTime + " " + i);
            String imageKey = String.format("%s/%s.jpg", "picDynamic", imageName);
            // Uses qiniuToken as it is at this moment, so an upload started before fetchQiniuToken
            // succeeded goes out with an empty token.
            qiniuUploader.upload(files.get(i).getAbsolutePath(), imageKey, qiniuToken, new QiniuUploader.UploadCallback() {
                @Override
                public void onSuccess(String imageUrl) {
                    urls.add(imageUrl);
                    // As with compression, the callback runs once the URL count reaches the file
                    // count. A failed upload leaves the count short, so only the toast appears.
                    if (files.size() == urls.size()) {
                        callback.onResult(urls);
                    }
                }

                @Override
                public void onFailure(ResponseInfo info) {
                    dismissLoading();
                    showToast("上传失败");
                }
            });
        }
    }

    /**
     * 获取七牛图片上传token
     */
    public void fetchQiniuToken() {
        //获取Api服务
        BaseRequest.getInstance(this).getApiService(ApiUrls.qiniuUrl)
                //获取上传token
                .getQiNiuToken()
                //切换线程
                .subscribeOn(Schedulers.io())
                //切换线程
                .observeOn(AndroidSchedulers.mainThread())
                //订阅观察者
                .subscribe(new BaseObserver<QiNiuToken>(this) {
                    @Override
                    public void onCodeError(String info) {
                    }

                    @Override
                    public void onFailure(Throwable throwable, String s) throws Exception {
                    }

                    @Override
                    public void onSuccess(BaseResponse<QiNiuToken> data) {
                        // The token from the response goes through RsaUtils3.decodeToken before it
                        // is stored. The two handlers above leave qiniuToken unchanged.
                        qiniuToken = RsaUtils3.decodeToken(data.getData().getToken());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The permission dialog exists only if a photo was requested without permission, hence the
        // null check before dismissing it with the activity.
        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog.cancel();
        }
    }

    @OnClick({R.id.head_back, R.id.head_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                goBack();
                break;
            case R.id.head_edit:
                // The loading indicator is shown first. Every branch below either hides it itself
                // or leaves that to the upload error handlers or to publishDynamic's observer.
                showLoading("加载中...");
                String content = editDynamic.getText().toString();
                // With photos, the text is not checked at all, so an empty caption is accepted.
                // The chain compresses, uploads, then copies the returned URLs into a JSONArray
                // for publishDynamic.
                if (addPhotos.getData().size() > 0) {
                    compressAndUploadPhotos(addPhotos.getData(), list -> uploadPhotosToQiniu(list, list1 -> {
                        JSONArray jsonArray = new JSONArray();
                        for (int i = 0; i < list1.size(); i++) {
                            jsonArray.put(list1.get(i));
                        }
                        publishDynamic(content, jsonArray);
                    }));
                } else {
                    if (TextUtils.isEmpty(content)) {
                        dismissLoading();
                        showToast("请填写完成再发表");
                        return;
                    }
                    // A text-only post needs at least 7 characters: "abcdef" (6) is rejected,
                    // while "abcdefg" (7) is published.
                    if (content.length() < 7) {
                        dismissLoading();
                        showToast("请至少填写至少7个字");
                        return;
                    }
                    publishDynamic(content, null);
                }
                break;
        }
    }

    private void initView() {
        title.setText("");
        // The publish button is made visible here, because onViewClicked treats head_edit as the
        // publish action.
        headEdit.setVisibility(View.VISIBLE);
        addPhotos.setDelegate(this);
        // The limit of 9 also bounds the picker: requestPhotoPermissionAndPick offers only the
        // slots left, and the preview is capped at this count.
        addPhotos.setMaxItemCount(9);
    }

    /**
     * 添加照片
     */
    private void requestPhotoPermissionAndPick() {
        // Only storage write permission is checked, and the picker opens only once it is held.
        // Until then, each add tap shows the explanation dialog, whose left button requests the
        // permission.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        //判断用户是否已经有相应权限
        if (!EasyPermissions.hasPermissions(this, perms)) {
            //SD卡读写权限
            permissionDialog = new CustomDialog(WriteDynamicActivity.this, "感谢您下载学习助手计算机考试，为了给您提供更好的体验，建议您自行开起访问手机上的照片及文件权限，开起后便于为您提供选择图片功能!", "知道了",
                    true, true, "学习助手申请获取权限");
            permissionDialog.show();
            permissionDialog.setListener(new CustomDialog.ButtonClickListener() {
                @Override
                public void onLeftClick() {
                    //申请相应权限
                    EasyPermissions.requestPermissions(WriteDynamicActivity.this, getResources().getString(R.string.select_photo_permission), REQUEST_CODE_PICK_PHOTO, perms);
                }

                @Override
                public void onRightClick() {
                }
            });
        } else {
            // Photos taken with the camera from inside the picker are saved to a oneGradeTakePhoto
            // folder at the root of external storage.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "oneGradeTakePhoto");
            // The picker may fill only the free slots: with 9 allowed and 4 already added,
            // maxChooseCount is 5.
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this).cameraFileDir(takePhotoDir).maxChooseCount(addPhotos.getMaxItemCount() - addPhotos.getItemCount()).selectedPhotos(null).pauseOnScroll(false).build(), REQUEST_CODE_PICK_PHOTO);
        }
    }

    /**
     * 删除图片
     *
     * @param sortableNinePhotoLayout 控件
     * @param view                    图片view
     * @param position                图片索引
     * @param model                   图片
     */
    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removal works by position in the layout's own list, which is the same list that
        // publishing reads through getData.
        addPhotos.removeItem(position);
    }

    /**
     * 添加图片
     *
     * @param bgaSortableNinePhotoLayout
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        requestPhotoPermissionAndPick();
    }

    /**
     * 预览图片
     *
     * @param sortableNinePhotoLayout 控件
     * @param view                    图片view
     * @param position                图片索引
     * @param model                   图片
     * @param models
     */
    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The preview opens with the current list as both the photos shown and the selection,
        // under request code 2. Its result replaces the list in onActivityResult.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(WriteDynamicActivity.this).previewPhotos(models).selectedPhotos(models).maxChooseCount(addPhotos.getMaxItemCount()).currentPosition(position).isFromTakePhoto(false).build(), 2);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    /**
     * 发表动态
     *
     * @param content 输入内容
     * @param img     图片
     */
    private void publishDynamic(String content, JSONArray img) {
        JSONObject param = new JSONObject();
        try {
            // When img is null, org.json's put removes the key instead of storing a null value, so
            // a text-only post is sent with no imgUrl field.
            param.put("imgUrl", img);
            // getApplyType comes from the base class. Any value other than "1" is sent as "2".
            if (getApplyType().equals("1"))
                param.put("applyType", "1");
            else
                param.put("applyType", "2");
            param.put("content", content);
            param.put("stateType", 1);
            param.put("type", 1);
        } catch (JSONException e) {
            // A JSON error is only printed, and the request still goes out with whatever fields
            // were set before it.
            e.printStackTrace();
        }
        //获取Api服务
        BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl)
                //提交动态
                .addDynamic(BaseRequest.toJson(param.toString()))
                //切换线程
                .subscribeOn(Schedulers.io())
                //切换线程
                .observeOn(AndroidSchedulers.mainThread())
                //订阅观察者
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onSuccess(BaseResponse<String> data) {
                        // Posts a RefreshDynamic(true) event on the default EventBus for any
                        // subscriber, then hides loading, shows the server's message and leaves
                        // the screen.
                        EventBus.getDefault().post(new RefreshDynamic(true));
                        dismissLoading();
                        showToast(data.getInfo());
                        goBack();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String s) throws Exception {
                        // Both failure paths hide the loading indicator and show the message they
                        // receive, leaving the user on the screen with the text and photos intact.
                        dismissLoading();
                        showToast(s);
                    }

                    @Override
                    public void onCodeError(String info) {
                        dismissLoading();
                        showToast(info);
                    }
                });
    }
}
