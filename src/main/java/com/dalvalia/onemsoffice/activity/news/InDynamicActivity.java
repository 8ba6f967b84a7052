/*
 * Lets the user write a post with up to nine photos and publish it to the server. On publish, the
 * chosen photos are compressed with Luban, and each compressed file is uploaded through
 * QiniuUploader with the token fetched in onCreate. When every URL is back, the text and a JSON
 * array of the URLs are sent through addDynamic; without photos the text alone is checked and
 * sent. Each stage hands its full result list to the next through a callback, and starts it only
 * when its own count reaches the number of inputs. The qiNiuToken field is written by the token
 * request and read by every upload, and a successful publish posts a RefreshDynamic(true) event
 * before the screen closes.
 */
package com.dalvalia.onemsoffice.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.dalvalia.onemsoffice.utils.HashUtils;
import com.dalvalia.onemsoffice.utils.RsaUtils3;
import com.dalvalia.onemsoffice.utils.QiniuUploader;
import com.dalvalia.onemsoffice.model.dynamic.QiNiuToken;
import com.dalvalia.onemsoffice.model.dynamic.RefreshDynamic;
import api2.ApiUrls;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.dialog.CustomDialog;

import rx.android.schedulers.AndroidSchedulers;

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
import rx.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the delegate of the photo grid, so taps on add, open and delete, and reorder events,
 * arrive in the four callbacks below.
 */
public class  InDynamicActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.published)
    LinearLayout published;
    @BindView(R.id.edit_dynamic)
    EditText editDynamic;
    @BindView(R.id.add_photos)
    BGASortableNinePhotoLayout addPhotos;

    /**
     * Request code for the photo picker; the preview screen uses the literal 2, and
     * onActivityResult tells the two apart by these values.
     */
    private static final int REQUEST_CODE_PHOTO = 1;

    private CustomDialog loadingDialog;
    /**
     * Upload token decoded from the server reply in fetchQiNiuToken; it stays an empty string
     * until that request succeeds, and uploadImages passes whatever it holds at call time.
     */
    private String qiNiuToken="";

    /**
     * Kept in a field so onDestroy can dismiss it if the user leaves while it is showing.
     */
    private CustomDialog permissionDialog;

    /**
     * 压图
     *
     * @param imagePathList
     * @param fileListCallback
     */
    private void compressImages(List<String> imagePathList, FileListCallback fileListCallback) {
        // Filled from the Luban callbacks in the order jobs finish; the list is handed on only
        // once its size equals the number of input paths, e.g. three paths fire fileListCallback
        // after the third onSuccess.
        List<File> compressedImgFileList = new ArrayList<>();
        compressedImgFileList.clear();
        for (int i = 0; i < imagePathList.size(); i++) {
            // Each path starts its own compression job; the filter decides which paths Luban
            // compresses, leaving out empty paths and names ending in .gif.
            Luban.with(this)
                    .load(imagePathList.get(i))
                    .filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"))
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            compressedImgFileList.add(file);
                            if (imagePathList.size() == compressedImgFileList.size()) {
                                fileListCallback.onResult(compressedImgFileList);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // After any failure the list can no longer reach the full size, so
                            // fileListCallback is not called; only the dialog is hidden and a
                            // toast shown.
                            hideLoading();
                            showToast("上传失败");
                        }
                    }).launch();
        }
    }

    private void initView() {
        title.setText("");
        published.setVisibility(View.VISIBLE);

        // Grid events route back to this activity, and the cap of 9 set next also limits how many
        // photos the picker lets the user add.
        addPhotos.setDelegate(this);
        // 最大9张图片
        addPhotos.setMaxItemCount(9);
    }

    private void choosePhoto(){
        // Storage write permission is checked before opening the picker; without it a dialog
        // explains why, and its left button asks the system for the permission with request code
        // 1.
        String[] permission = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
        //检查存储权限
        if (EasyPermissions.hasPermissions(this, permission)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "oneGradeTakePhoto");
            // The picker allows only the free slots, e.g. 4 photos already in the grid leave 9 - 4
            // = 5 more, and camera shots are saved under the directory built above.
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir)
                    .maxChooseCount(addPhotos.getMaxItemCount() - addPhotos.getItemCount())
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .build();

            startActivityForResult(photoPickerIntent, REQUEST_CODE_PHOTO);
        } else {
            permissionDialog = new CustomDialog(InDynamicActivity.this, "感谢您下载计算机一级等考宝典，为了给您提供更好的体验，建议您自行开起访问手机上的照片及文件权限，开起后便于为您提供选择图片功能!", "知道了", true, true, "等考宝典申请获取权限");
            permissionDialog.show();
            permissionDialog.setListener(new CustomDialog.ButtonClickListener() {
                @Override
                public void onLeftClick() {
                    EasyPermissions.requestPermissions(InDynamicActivity.this, getResources().getString(R.string.select_photo_permission), 1, permission);

                }

                @Override
                public void onRightClick() {
                }
            });

        }
    }

    /**
     * 上传多张图
     *
     * @param compressedImgFileList
     * @param urlListCallback
     */
    private void uploadImages(List<File> compressedImgFileList, StringListCallback urlListCallback) {
        QiniuUploader qiNiuUploader = new QiniuUploader();
        // URLs collect here in the order uploads finish, and urlListCallback fires once their
        // count equals the number of files; a failed upload hides loading and shows a toast, so
        // the count is never reached.
        List<String> imgUrlList = new ArrayList<>();
        imgUrlList.clear();
        for (int i = 0; i < compressedImgFileList.size(); i++) {
            File imageFile = compressedImgFileList.get(i);
            // Each key comes from the current time to the millisecond plus the loop index, e.g.
            // the second file gets a text ending in " 1", so files started in the same millisecond
            // still get different names before HashUtils.toFileName maps the text.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS", Locale.CHINA);
            String datetime = sdf.format(new Date()) + " " + i;
            //上传图片名称格式：picDynamic/ + 由当前时间(到毫秒)及图片序号生成的名称
            String key = String.format("%s/%s.jpg", "picDynamic", HashUtils.toFileName(datetime));

            //调用上传图片的方法
            qiNiuUploader.upload(imageFile.getAbsolutePath(), key, qiNiuToken, new QiniuUploader.UploadCallback() {
                @Override
                public void onFailure(ResponseInfo info) { //上传图片失败
                    hideLoading();
                    showToast("上传失败");
                }

                @Override
                public void onSuccess(String url) {
                    imgUrlList.add(url);
                    if (compressedImgFileList.size() == imgUrlList.size()) {
                        urlListCallback.onResult(imgUrlList);
                    }
                }
            });
        }

    }

    /**
     * 发布
     * @param content
     * @param imgUrl
     */
    private void publishDynamic(String content, JSONArray imgUrl) {

        // imgUrl holds the uploaded URLs; for text-only posts it is null, so org.json leaves the
        // key out of the body. The other three numeric fields are fixed at 1.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("imgUrl", imgUrl);
            jsonObject.put("applyType", 1);
            jsonObject.put("content", content);
            jsonObject.put("stateType", 1);
            jsonObject.put("type", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The call runs on an IO thread while the observer runs on the main thread, so its
        // callbacks can touch dialogs and toasts.
        BaseRequest.getInstance(this)
                .getApiService(ApiUrls.baseUrl)
                .addDynamic(BaseRequest.toJson(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onCodeError(String code) {
                        hideLoading();
                        showToast(code);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        hideLoading();
                        showToast(errorMsg);
                    }


                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // Subscribers to RefreshDynamic learn of the new post before the screen
                        // closes.
                        EventBus.getDefault().post(new RefreshDynamic(true));
                        hideLoading();
                        showToast(response.getInfo());
                        closeActivity();
                    }
                });
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removing a photo frees a slot, which raises the count the next picker launch allows.
        addPhotos.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Previews all grid photos starting at the tapped one; photos can be deselected there, and
        // onActivityResult replaces the grid with the ones still selected under request code 2.
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models)
                .selectedPhotos(models)
                .maxChooseCount(addPhotos.getMaxItemCount())
                .currentPosition(position)
                .isFromTakePhoto(false)
                .build();
        startActivityForResult(photoPickerPreviewIntent, 2);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choosePhoto();


    }

    public void fetchQiNiuToken() {

        // Failures are ignored here, so qiNiuToken keeps its empty default if this request does
        // not succeed.
        BaseRequest.getInstance(this)
                .getApiService(ApiUrls.qiniuUrl)
                .getQiNiuToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<QiNiuToken>(this) {
                    @Override
                    public void onSuccess(BaseResponse<QiNiuToken> baseResponse) {
                        QiNiuToken qiNiuToken = baseResponse.getData();
                        // The token from the server is passed through RsaUtils3.decodeToken before
                        // it is stored for uploads.
                        InDynamicActivity.this.qiNiuToken = RsaUtils3.decodeToken(qiNiuToken.getToken());
                        String token = InDynamicActivity.this.qiNiuToken;
                    }

                    @Override
                    public void onCodeError(String error) {
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are appended only when the user confirmed; preview results replace the
        // whole grid list.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PHOTO) {
            //BGAPhotoPickerActivity
            addPhotos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == 2) {
            //BGAPhotoPickerPreviewActivity
            addPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerActivity(this);
        setContentView(R.layout.activity_in_dynamic);
        ButterKnife.bind(this);
        setStatusBarTransparent(this);
        // The token request runs asynchronously while initView sets up the screen.
        fetchQiNiuToken();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs still open when the activity is destroyed are dismissed so none outlives the
        // activity's window.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog.cancel();
        }
    }

    @OnClick({R.id.back, R.id.published})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                closeActivity();
                break;
            case R.id.published:
                // The loading dialog opens before any check, and each branch below that stops
                // early hides it again.
                showLoading("加载中...");

                String content = editDynamic.getText().toString();
                // With photos, the text is not checked: compression, upload and publish run in
                // sequence, each started by the previous stage's callback, and the URLs are copied
                // into a JSONArray for the request.
                if (addPhotos.getData().size() > 0) {
                    //有图片
                    compressImages(addPhotos.getData(), list -> uploadImages(list, result -> {
                        JSONArray urlList=new JSONArray();
                        for (int i=0;i<result.size();i++){
                            urlList.put(result.get(i));
                        }
                        publishDynamic(content, urlList);
                    }));
                } else {
                    //无图片
                    if (TextUtils.isEmpty(content)) {
                        hideLoading();
                        showToast("请填写完成再发表");
                    } else if (content.length() < 7) {
                        hideLoading();
                        showToast("请至少填写至少7个字");
                    } else {
                        publishDynamic(content, null);
                    }
                }
                break;
        }
    }
}
