/*
 * A two-button confirmation dialog whose texts and visibility flags are fixed by the chosen
 * constructor. The view is built only in onCreate, when the dialog is first shown, from the
 * dialog_custom layout at 80% of the screen width, and it cannot be closed by the back key or an
 * outside touch. Clicks on the two text buttons go to the ButtonClickListener given to setListener
 * and then dismiss the dialog; with no listener set, those buttons do nothing. The optional close
 * icon only dismisses.
 */
package com.dalvalia.onemsoffice.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvalia.onemsoffice.R;

public class CustomDialog extends Dialog {

    /**
     * Only the value 1 is checked, in initView.
     */
    private int type;
    /**
     * When true, the title's gravity becomes LEFT; otherwise the layout's own gravity is kept.
     */
    private boolean titleLeftAligned = false;
    /**
     * When true, the left button is set to GONE, so the right button is the only action.
     */
    private boolean hideLeftText = false;
    /**
     * When true, the iv_clear close icon is made visible; when false its visibility comes from the
     * layout.
     */
    private boolean showClose = false;
    /**
     * Shown in tv_all_title only when showHeader is true.
     */
    private String headerText;
    private boolean showHeader = false;
    private Context context;
    private String title;
    private String leftText;
    private String rightText;
    private ButtonClickListener listener;

    /**
     * Sets only the theme and the context. Texts and flags keep their defaults.
     */
    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Two buttons and a centered title, using the DialogStyle theme like every constructor except
     * the first.
     */
    public CustomDialog(Context context, String title, String leftText, String rightText) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.title = title;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    public CustomDialog(Context context, String title, String leftText, String rightText, boolean titleLeftAligned) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.title = title;
        this.leftText = leftText;
        this.rightText = rightText;
        this.titleLeftAligned = titleLeftAligned;
    }

    public CustomDialog(Context context, String title, String leftText, String rightText, boolean titleLeftAligned, boolean showClose) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.title = title;
        this.leftText = leftText;
        this.rightText = rightText;
        this.titleLeftAligned = titleLeftAligned;
        this.showClose = showClose;
    }

    /**
     * Single-button variant: leftText is left null and the left button is hidden when hideLeftText
     * is true.
     */
    public CustomDialog(Context context, String title, String rightText, boolean hideLeftText) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.title = title;
        this.hideLeftText = hideLeftText;
        this.rightText = rightText;
    }

    public CustomDialog(Context context, String title, String rightText, boolean hideLeftText, boolean titleLeftAligned, boolean showClose) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.title = title;
        this.hideLeftText = hideLeftText;
        this.rightText = rightText;
        this.showClose = showClose;
        this.titleLeftAligned = titleLeftAligned;
    }

    /**
     * Single-button variant with an extra header line above the title; the close icon and left
     * alignment keep their false defaults.
     */
    public CustomDialog(Context context, String title, String rightText, boolean hideLeftText, boolean showHeader, String headerText) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.title = title;
        this.hideLeftText = hideLeftText;
        this.rightText = rightText;
        this.showHeader = showHeader;
        this.headerText = headerText;
    }

    /**
     * Same as the left-aligned two-button constructor, plus the type value that initView reads.
     */
    public CustomDialog(Context context, String title, String leftText, String rightText, boolean titleLeftAligned, int type) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.title = title;
        this.leftText = leftText;
        this.rightText = rightText;
        this.titleLeftAligned = titleLeftAligned;
        this.type = type;
    }

    /**
     * 初始化view及数据
     */
    private void initView() {
        // Inflated with no parent, so setContentView below becomes the root of the dialog's
        // window.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
        TextView mTitle = dialogView.findViewById(R.id.tv_title);
        TextView leftBtn = dialogView.findViewById(R.id.text_left);
        TextView rightBtn = dialogView.findViewById(R.id.text_right);
        ImageView clearBtn = dialogView.findViewById(R.id.iv_clear);
        TextView tvTitle = dialogView.findViewById(R.id.tv_all_title);
        // GONE rather than INVISIBLE, so a hidden header takes no space in the layout.
        if (showHeader) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(headerText);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        setContentView(dialogView);
        if (showClose) {
            clearBtn.setVisibility(View.VISIBLE);
        }
        // Outside touches and the back key are both ignored, so the dialog closes only through its
        // buttons, the close icon or a call to dismiss.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        if (titleLeftAligned) {
            mTitle.setGravity(Gravity.LEFT);
        }

        if (type == 1) {
            setCanceledOnTouchOutside(false);
        }
        if (hideLeftText) {
            leftBtn.setVisibility(View.GONE);
        }

        clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Texts are applied after the flags; a null text from a constructor that leaves it unset
        // simply clears the view.
        mTitle.setText(title);
        leftBtn.setText(leftText);
        rightBtn.setText(rightText);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRightClick();
                    dismiss();
                }
            }
        });
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLeftClick();
                    dismiss();
                }
            }
        });
        // Width is 80% of the screen: 1080 px gives 864 px; the height follows the content.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.width = dm.widthPixels * 8 / 10;//设置宽度
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(wl);
    }

    /**
     * The click handlers read this field at click time, so it can be set before or after the
     * dialog is shown.
     */
    public void setListener(ButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    //接口回调监听左右按钮的点击事件
    public interface ButtonClickListener {
        void onLeftClick();
        void onRightClick();
    }

}
