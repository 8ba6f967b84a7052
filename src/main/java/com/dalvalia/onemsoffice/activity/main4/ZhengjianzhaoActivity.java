/*
 * Lets the user pick a gallery image or take a camera photo, cuts the person out with an image
 * segmentation analyzer, and shows the cut-out over a solid red, blue or white background in a
 * zoomable photo view. A draggable rectangle over that view marks the crop. On submit, the view is
 * captured as a bitmap, cut to the rectangle, scaled to a fixed pixel size chosen by sizeType, and
 * saved to the gallery. State passes through shared fields: segmentImage fills sourceBitmap and
 * foregroundBitmap, updateDisplay reads colorType, sizeType and needsImageUpdate, and
 * saveCroppedPhoto needs sourceBitmap to be set first.
 */
package com.dalvalia.onemsoffice.activity.main4;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.base.AppApplication;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.dialog.CustomDialog;
import com.dalvalia.onemsoffice.dialog.PictureSelectDialog;
import com.dalvalia.onemsoffice.utils.CommonUtils;
import com.dalvalia.onemsoffice.view.CustomScrollView;
import com.dalvalia.onemsoffice.view.DraggableRectangleView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import pub.devrel.easypermissions.EasyPermissions;

import uk.co.senab.photoview.PhotoView;

public class ZhengjianzhaoActivity extends BaseActivity {

    @BindView(R.id.scrollView)
    CustomScrollView scrollView;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.photoviewZhengjianzhao)
    PhotoView photoviewZhengjianzhao;
    @BindView(R.id.ivZhengjianzhaoTop)
    ImageView ivZhengjianzhaoTop;
    @BindView(R.id.rectViewZhengjianzhao)
    DraggableRectangleView rectViewZhengjianzhao;
    @BindView(R.id.tvZhengjianzhaoRepeatSelect)
    TextView tvZhengjianzhaoRepeatSelect;
    /**
     * Created once in onCreate and reused for every picked or captured image.
     */
    private MLImageSegmentationAnalyzer analyzer;
    /**
     * sourceBitmap holds the decoded input, and being non-null is what lets updateDisplay and
     * saveCroppedPhoto proceed; foregroundBitmap is filled from the analyzer's foreground result.
     */
    private Bitmap sourceBitmap, foregroundBitmap;
    /**
     * colorType 1, 2 and 3 map to red, blue and white in both setColorSelection and updateDisplay;
     * sizeType values 1 to 6 pick both the rectangle size and the saved pixel size.
     */
    private int sizeType = 1, colorType = 1;//尺寸类型、背景颜色
    /**
     * Each new segmentation sets this to true, so the next updateDisplay shows the new foreground
     * and passes true to setRectSize; later colour taps then only repaint the background.
     */
    private boolean needsImageUpdate = true; // 标记是否需要更新图片

    @BindView(R.id.ivColorRed)
    ImageView ivColorRed;
    @BindView(R.id.ivColorBlue)
    ImageView ivColorBlue;
    @BindView(R.id.ivColorWhite)
    ImageView ivColorWhite;
    private PictureSelectDialog pictureSelectDialog;
    /**
     * Kept across recreation through onSaveInstanceState, because the camera result for request
     * 1002 is read from this file rather than from the returned intent.
     */
    private File photoFile; // 用于存储当前拍摄的照片文件
    private CustomDialog permissionDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        setContentView(R.layout.activity_zhengjianzhao);
        ButterKnife.bind(this);
        // Restores the pending camera file if the activity was recreated while the camera app was
        // in front; without it, the 1002 result branch would have no file to build a URI from.
        if (savedInstanceState != null) {
            String photoPath = savedInstanceState.getString("photoFile");
            if (photoPath != null) {
                photoFile = new File(photoPath);
            }
        }

        headTitle.setText("证件照");

        // The scroll container and the crop rectangle both receive the same PhotoView instance.
        scrollView.setPhotoView(photoviewZhengjianzhao);
        rectViewZhengjianzhao.setPhotoView(photoviewZhengjianzhao);

        photoviewZhengjianzhao.setMaximumScale(3.0f); // 最大放大比例
        photoviewZhengjianzhao.setMediumScale(2.0f);  // 中等放大比例
        photoviewZhengjianzhao.setMinimumScale(0.1f); // 最小缩放比例
        // 配置参数
        MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory()
                .setExact(true)
                .setAnalyzerType(0)
                .setScene(2)
                .create();
        analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
        // 设置默认值
        setSizeType(1);
        // Only highlights the red swatch and sets colorType here; no image exists yet, so nothing
        // is drawn.
        setColorSelection(1);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 关闭并释放Dialog
        if (pictureSelectDialog != null) {
            pictureSelectDialog.dismiss();
            pictureSelectDialog = null;
        }
    }

    @OnClick({R.id.head_back, R.id.ivColorRed, R.id.ivColorBlue, R.id.ivColorWhite,R.id.llZhengjianzhaoRepeatSelect,R.id.zhengjianzhao_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                removeFromActivityStack();
                break;
            // Each colour button updates the selection first and then calls updateDisplay, which
            // returns at once while no image has been loaded.
            case R.id.ivColorRed:
                setColorSelection(1);
                updateDisplay();
                break;
            case R.id.ivColorBlue:
                setColorSelection(2);
                updateDisplay();
                break;
            case R.id.ivColorWhite:
                setColorSelection(3);
                updateDisplay();
                break;
            case R.id.llZhengjianzhaoRepeatSelect:
                // Re-selecting a photo always goes through the permission check before the picker
                // dialog appears.
                requestStoragePermission();
                break;
            case R.id.zhengjianzhao_submit:
                saveCroppedPhoto();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result hides the placeholder image and shows the crop rectangle before
        // decoding starts; cancelled results leave the screen unchanged.
        if (resultCode == RESULT_OK) {
            ivZhengjianzhaoTop.setVisibility(View.GONE);
            rectViewZhengjianzhao.setVisibility(View.VISIBLE);
            if (requestCode == 1001) { // 相册
                Uri selectedImage = data.getData();
                if (selectedImage != null) {
                    segmentImage(selectedImage);
                } else {
                    ToastUtils.show("选择失败");
                }
            } else if (requestCode == 1002) { // 拍照
                // The authority string must match the one used in openCamera for the same file.
                Uri photoUri = FileProvider.getUriForFile(this, "com.dalvalia.onemsoffice.fileprovider", photoFile);
                if (photoUri != null) {
                    segmentImage(photoUri);
                } else {
                    ToastUtils.show("拍照失败");
                }
            }
        }
    }

    private void requestStoragePermission() {
        String[] perms = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
        // With all three permissions granted, the picker opens directly; otherwise an explanation
        // dialog is shown, and its left button requests the permissions with code 1007.
        if (EasyPermissions.hasPermissions(this, perms)) {
            showPictureSelectDialog();
        } else {
            permissionDialog = new CustomDialog(this, getString(R.string.select_photo_permissions), getString(R.string.known), true, true, getString(R.string.app_get_per));
            permissionDialog.show();
            permissionDialog.setListener(new CustomDialog.ButtonClickListener() {
                @Override
                public void onLeftClick() {
                    // 未获取权限，去获取
                    EasyPermissions.requestPermissions(ZhengjianzhaoActivity.this, getResources().getString(R.string.select_photo_permission), 1007, perms);
                }

                @Override
                public void onRightClick() {

                }

            });
        }
    }

    private void showPictureSelectDialog() {
        // The dialog is built lazily and reused; the isShowing check stops repeated taps from
        // showing it twice, and onDestroy dismisses it and drops the reference.
        if (pictureSelectDialog == null) {
            pictureSelectDialog = new PictureSelectDialog(this, new PictureSelectDialog.PictureSelectListener() {
                @Override
                public void onTakePhotoClick() {
                    openCamera();
                }

                @Override
                public void onSelectPhotoClick() {
                    openGallery();
                }

                @Override
                public void onCancel() {
                    // 取消操作
                }
            });
        }
        if (!pictureSelectDialog.isShowing()) {
            pictureSelectDialog.show();
        }
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        // On API 19 and later, EXTRA_MIME_TYPES narrows the generic image type to JPEG and PNG.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String[] mimeTypes = new String[]{"image/jpeg", "image/png"};
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        // Request code 1001 selects the gallery branch in onActivityResult.
        startActivityForResult(Intent.createChooser(intent, "选择照片"), 1001);
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 确保至少有一个应用能处理该 Intent
        if (intent.resolveActivity(getPackageManager()) != null) {
            // 创建需要保存图片的文件
            photoFile = createImageFile(Environment.DIRECTORY_PICTURES);
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(this, "com.dalvalia.onemsoffice.fileprovider", photoFile);
                // EXTRA_OUTPUT makes the camera app write the full image into this file through
                // the FileProvider URI.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(intent, 1002);
            }
        }
    }

    private File createImageFile(String path) {
        // The name is "JPEG_" plus a yyyyMMdd_HHmmss timestamp plus "_", to which createTempFile
        // adds random digits and ".jpg", placed in the app's external files subdirectory for the
        // given type.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(path);
        File image = null;
        try {
            image = File.createTempFile(imageFileName, ".jpg", storageDir);
        } catch (IOException e) {
            // On failure, the user gets a toast and the method returns null.
            ToastUtils.show("创建图片文件失败");
        }
        return image;
    }

    private void segmentImage(Uri imageUri) {
        // Set before decoding so that the result of this segmentation replaces whatever image was
        // shown before.
        needsImageUpdate = true;
        showLoading("");
        // 600dp converted to pixels is passed as both the requested width and the requested
        // height.
        sourceBitmap = CommonUtils.decodeSampledBitmap(this, imageUri, CommonUtils.dp2px(600.0f),CommonUtils.dp2px(600.0f));
        if (sourceBitmap != null) {
            MLFrame frame = MLFrame.fromBitmap(sourceBitmap);
            // Analysis runs asynchronously; both the success and failure listeners call
            // hideLoading, so the loading indicator always ends.
            analyzer.asyncAnalyseFrame(frame)
                    .addOnSuccessListener(new OnSuccessListener<MLImageSegmentation>() {
                        @Override
                        public void onSuccess(MLImageSegmentation result) {
                            hideLoading();
                            // Stores the foreground and redraws, which resizes the rectangle and,
                            // because needsImageUpdate is true, sets the new bitmap.
                            foregroundBitmap = result.foreground;
                            updateDisplay();
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            hideLoading();
                            ToastUtils.show("检测图像失败");
                        }
                    });
        } else {
            // Reached when decoding returned null: the loading indicator is closed and the same
            // failure toast is shown.
            hideLoading();
            ToastUtils.show("检测图像失败");
        }
    }

    private void setSizeType(int type) {
        sizeType = type;
    }

    private void setColorSelection(int type) {
        colorType = type;
        // For 1, 2 or 3, exactly one swatch gets the selected background; any other value changes
        // colorType but leaves the swatches untouched.
        if (type == 1) {
            ivColorRed.setBackgroundResource(R.drawable.select_color_zhengjianzhao);
            ivColorBlue.setBackgroundResource(R.drawable.select_color_zhengjianzhao_normal);
            ivColorWhite.setBackgroundResource(R.drawable.select_color_zhengjianzhao_normal);
        } else if (type == 2) {
            ivColorRed.setBackgroundResource(R.drawable.select_color_zhengjianzhao_normal);
            ivColorBlue.setBackgroundResource(R.drawable.select_color_zhengjianzhao);
            ivColorWhite.setBackgroundResource(R.drawable.select_color_zhengjianzhao_normal);
        } else if (type == 3) {
            ivColorRed.setBackgroundResource(R.drawable.select_color_zhengjianzhao_normal);
            ivColorBlue.setBackgroundResource(R.drawable.select_color_zhengjianzhao_normal);
            ivColorWhite.setBackgroundResource(R.drawable.select_color_zhengjianzhao);
        }

    }

    // 更新显示的逻辑
    private void updateDisplay() {
        if (sourceBitmap == null) {
            return; // 如果sourceBitmap为null，直接返回
        }
        // 更新背景颜色
        if (colorType == 1) {
            photoviewZhengjianzhao.setBackgroundColor(Color.RED);
        } else if (colorType == 2) {
            photoviewZhengjianzhao.setBackgroundColor(Color.BLUE);
        } else if (colorType == 3) {
            photoviewZhengjianzhao.setBackgroundColor(Color.WHITE);
        }
        // 更新矩形框大小
        if (sizeType == 1) {
            rectViewZhengjianzhao.setRectSize(518, 691,needsImageUpdate);
        } else if (sizeType == 2) {
            rectViewZhengjianzhao.setRectSize(518, 562,needsImageUpdate);
        } else if (sizeType == 3) {
            rectViewZhengjianzhao.setRectSize(518, 691,needsImageUpdate);
        } else if (sizeType == 4) {
            rectViewZhengjianzhao.setRectSize(518, 691,needsImageUpdate);
        } else if (sizeType == 5) {
            rectViewZhengjianzhao.setRectSize(472, 661,needsImageUpdate);
        } else if (sizeType == 6) {
            rectViewZhengjianzhao.setRectSize(413, 625,needsImageUpdate);
        }

        // 更新图片
        if (needsImageUpdate) {
            needsImageUpdate = false;
            photoviewZhengjianzhao.setImageBitmap(foregroundBitmap);
        }
    }

    protected void saveCroppedPhoto() {
        if (sourceBitmap == null) {
            ToastUtils.show("请先选择照片或者自拍照片");
            return;
        }
        // Capturing the view rather than the bitmap bakes the chosen background colour and the
        // current zoom and pan into the pixels.
        Bitmap source = CommonUtils.captureViewArgb8888(photoviewZhengjianzhao);
        // 在视图截图上裁剪出矩形框内的照片
        Bitmap croppedBitmap = Bitmap.createBitmap(source,
                rectViewZhengjianzhao.getRealX(),
                rectViewZhengjianzhao.getRealY(),
                rectViewZhengjianzhao.getRealWidth(),
                rectViewZhengjianzhao.getRealHeight());

        // These defaults also apply to any sizeType outside 1 to 6.
        int width = 288;  // 默认宽度
        int height = 384; // 默认高度

        // 根据 sizeType 设置最终尺寸
        switch (sizeType) {
            case 1:
            case 3:
            case 4:
                width = 288;
                height = 384;
                break;
            case 2:
                width = 288;
                height = 312;
                break;
            case 5:
                width = 295;
                height = 413;
                break;
            case 6:
                width = 413;
                height = 625;
                break;
        }

        // 调整图片尺寸
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(croppedBitmap, width, height, true);

        // 保存图片到相册
        String fileName = System.currentTimeMillis() + ".jpg";
        String path = CommonUtils.saveJpegToGallery(scaledBitmap, fileName, AppApplication.getInstance());
        // When the save returns an empty or null path, no message is shown.
        if (!TextUtils.isEmpty(path)){
            ToastUtils.show("保存成功,请到图库相册中查看");
        }
    }

}
