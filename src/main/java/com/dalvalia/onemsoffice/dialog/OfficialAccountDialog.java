/*
 * Shows a centered popup with a follow button and a close image. Following copies an account name
 * from string resources to the clipboard, shows a hint toast, tries to open another app's launcher
 * screen, then closes the popup. show2 builds the popup and stores it in the dialog field, which
 * both click handlers and dismissDialog act on, so show2 must run before any of them.
 */
package com.dalvalia.onemsoffice.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvalia.onemsoffice.R;

public class OfficialAccountDialog {
    /**
     * Replaced on every show2 call and set back to null by dismissDialog, so it only ever refers
     * to the most recent popup.
     */
    private Dialog dialog;

    private void shareWechatAccount(Context context){
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cn = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // Needed because the context may not be an Activity, and starting an activity from a
            // non-Activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cn);
            // 获取系统剪贴板
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clipboard and toast steps run before startActivity, so they take effect even
            // when the launch fails and the catch shows its second toast.
            clipboard.setText(context.getString(R.string.wechat_official_account));
            Toast.makeText(context,"公众号已复制，微信搜索公众号粘贴即可！",Toast.LENGTH_SHORT).show();
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context,"检查到您手机没有安装微信，请安装后使用该功能",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 微信关注公众号
     * @param view 传进来的view
     */
    private void onFollowClick(Context context,View view) {
        shareWechatAccount(context);
        // Runs after the launch attempt, whether or not it succeeded.
        dialog.dismiss();
    }

    private void onCloseClick(View view) {
        dialog.dismiss();
    }

     /**
     * 微信关注公众号弹窗
     *
     * @param context 传进来的上下文
     */
    public void show2(Context context) {
        dialog = new Dialog(context, R.style.NormalDialogStyle);
        View content = View.inflate(context, R.layout.dialog_official_account, null);
        TextView followButton = content.findViewById(R.id.follow);
        ImageView closeButton = content.findViewById(R.id.close);

        followButton.setOnClickListener( view -> onFollowClick(context,view));

        closeButton.setOnClickListener(this::onCloseClick);

        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(true);// 点击外边消失
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Seventy percent of the screen width in pixels, using integer math: 1080 * 7 / 10 = 756.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels * 7 / 10;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(layoutParams); // 设置生效
        dialog.show();
    }

    /***
     * 清除弹窗
     */
    public void dismissDialog(){
        if( dialog != null ) {
            dialog.dismiss();
            dialog.cancel();
            // Nulling the field makes a second dismissDialog call a no-op.
            dialog = null;
        }
    }
}
