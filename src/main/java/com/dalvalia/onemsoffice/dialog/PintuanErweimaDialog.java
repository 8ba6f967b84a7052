/*
 * Builds a bottom-anchored group-purchase poster dialog for one LiveCourse. It shows the cover,
 * name, purchase tip, current and struck-through prices, the stop time, and a QR code of the group
 * purchase's share URL. The constructor only stores its inputs, and all view setup runs in
 * onCreate through initView, so the bound fields stay null until the dialog is first shown. Every
 * button routes through onViewClicked. Each share button captures the poster container as a
 * bitmap, passes it to the matching ShareListener method and dismisses. Every branch calls the
 * listener without a null check, so the caller must supply one.
 */
package com.dalvalia.onemsoffice.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.base.AppApplication;
import com.dalvalia.onemsoffice.model.course.LiveCourse;
import com.dalvalia.onemsoffice.utils.CommonUtils;
import com.dalvalia.onemsoffice.utils.ImageLoader;

/**
 * 创建拼团生成二维码
 */
public class PintuanErweimaDialog extends Dialog {

    /**
     * Poster container captured for sharing. It and the other bound views are assigned during
     * ButterKnife.bind in initView and are null before onCreate and after unbind.
     */
    @BindView(R.id.dialogPintuanErweimaView)
    LinearLayout dialogPintuanErweimaView;
    @BindView(R.id.dialogPintuanErweimaImage)
    ImageView dialogPintuanErweimaImage;
    @BindView(R.id.dialogPintuanErweimaTitle)
    TextView dialogPintuanErweimaTitle;
    @BindView(R.id.dialogPintuanErweimaBuyTip)
    TextView dialogPintuanErweimaBuyTip;
    @BindView(R.id.dialogPintuanErweimaNewPrice)
    TextView dialogPintuanErweimaNewPrice;
    @BindView(R.id.dialogPintuanErweimaOldPrice)
    TextView dialogPintuanErweimaOldPrice;
    /**
     * Receives the QR bitmap only when encoding succeeds in initView.
     */
    @BindView(R.id.dialogPintuanErweimaCode)
    ImageView dialogPintuanErweimaCode;
    @BindView(R.id.dialogPintuanErweimaDiscountTime)
    TextView dialogPintuanErweimaDiscountTime;

    private Context context;
    private ShareListener listener;
    private LiveCourse.GroupPurchaseBean groupPurchase;
    private LiveCourse liveCourse;

    /**
     * Holds the latest capture and is overwritten on each share click.
     */
    private Bitmap shareBitmap = null;

    /**
     * Stores arguments only. liveCourse and groupPurchase must be non-null by onCreate, because
     * initView dereferences both.
     */
    public PintuanErweimaDialog(@NonNull Context context, LiveCourse.GroupPurchaseBean groupPurchace, LiveCourse liveCourse, ShareListener listener) {
        super(context, R.style.NormalDialogStyle);
        this.context = context;
        this.listener=listener;
        this.liveCourse = liveCourse;
        this.groupPurchase = groupPurchace;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        // Inflating with a null parent drops the root's own layout params, so the window
        // attributes set below decide the size.
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_pintuan_erweima, null);
        setContentView(root);
        // Back key and outside touches are ignored, so the close button is the only exit that does
        // not share. It also notifies the listener.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Binding must happen after inflation and before any bound field is used below.
        ButterKnife.bind(this, root);
        // Window attributes are applied after setContentView: full width, height wrapping content,
        // pinned to the bottom.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);

        dialogPintuanErweimaOldPrice.getPaint().setAntiAlias(true);//抗锯齿
        // setFlags replaces every paint flag, so ANTI_ALIAS_FLAG is included again here. Otherwise
        // the setAntiAlias call above would be wiped out.
        dialogPintuanErweimaOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        ImageLoader.loadImage(context, liveCourse.getCover(), dialogPintuanErweimaImage);
        dialogPintuanErweimaTitle.setText(liveCourse.getName());
        // Every "##" in the string resource is replaced. For example, a restrict number of 3 turns
        // each "##" into "3".
        dialogPintuanErweimaBuyTip.setText(context.getString(R.string.pintuan_erweima_buy_tip).replace(
                "##", String.valueOf(liveCourse.getRestrictNum()))
        );
        dialogPintuanErweimaNewPrice.setText(CommonUtils.formatYuanPrice(liveCourse.getSum()));
        dialogPintuanErweimaOldPrice.setText(CommonUtils.formatYuanPrice(liveCourse.getPrice()));
        // The stop time becomes milliseconds and is then formatted after the end-time label in the
        // discount line.
        long endTime = CommonUtils.parseDateToMillis(groupPurchase.getStopTime(), "");
        long startTime = CommonUtils.parseDateToMillis(groupPurchase.getCreateTime(), "");
        dialogPintuanErweimaDiscountTime.setText(AppApplication.getInstance().getString(R.string.end_time_tip)
                + CommonUtils.formatTime(endTime, null));

        // Encodes the share URL as a square QR code 90dp on each side. Any exception is swallowed
        // and the code image keeps whatever the layout gave it.
        try{
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.encodeBitmap(groupPurchase.getShareUrl(),
                     BarcodeFormat.QR_CODE, CommonUtils.dp2px(90.0F), CommonUtils.dp2px(90.0F));
            dialogPintuanErweimaCode.setImageBitmap(bitmap);
        }catch (Exception e){
        }
    }

    /**
     * initView runs here, when the dialog's window exists, rather than in the constructor.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick({R.id.dialogPintuanErweimaClose, R.id.dialogPintuanErweimaShareWechat,
            R.id.dialogPintuanErweimaShareWechatFriend,
            R.id.dialogPintuanErweimaShareqqZone,R.id.dialogPintuanErweimaShareqq,
            R.id.dialogPintuanErweimaShareDownload})
    public void onViewClicked(View view) {
        // Each share branch captures the poster before dismiss, while the views are still attached
        // and laid out.
        switch (view.getId()) {
            case R.id.dialogPintuanErweimaClose:
                // The listener hears about the close before the dialog is dismissed.
                listener.onClose();
                dismiss();
                break;
            case R.id.dialogPintuanErweimaShareqq:
                shareBitmap = CommonUtils.captureViewRgb565(dialogPintuanErweimaView);
                listener.onShareQq(shareBitmap);
                dismiss();
                break;
            case R.id.dialogPintuanErweimaShareqqZone:
                shareBitmap = CommonUtils.captureViewRgb565(dialogPintuanErweimaView);
                listener.onShareQqZone(shareBitmap);
                dismiss();
                break;
            case R.id.dialogPintuanErweimaShareWechat:
                shareBitmap =CommonUtils.captureViewRgb565(dialogPintuanErweimaView);
                listener.onShareWechat(shareBitmap);
                dismiss();
                break;
            case R.id.dialogPintuanErweimaShareWechatFriend:
                shareBitmap = CommonUtils.captureViewRgb565(dialogPintuanErweimaView);
                listener.onShareWechatFriend(shareBitmap);
                dismiss();
                break;
            case R.id.dialogPintuanErweimaShareDownload:
                shareBitmap = CommonUtils.captureViewRgb565(dialogPintuanErweimaView);
                listener.onShareDownload(shareBitmap);
                dismiss();
                break;
        }
    }

    /**
     * Each share method receives the bitmap from CommonUtils.captureViewRgb565 of the poster
     * container. onClose receives nothing.
     */
    public interface ShareListener {
        void onClose();
        void onShareQq(Bitmap bitmap);
        void onShareQqZone(Bitmap bitmap);
        void onShareWechat(Bitmap bitmap);
        void onShareWechatFriend(Bitmap bitmap);
        void onShareDownload(Bitmap bitmap);
    }
}
