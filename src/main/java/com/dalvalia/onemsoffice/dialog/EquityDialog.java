/*
 * A full-width dialog anchored to the bottom of the screen that shows a name, an item text with an
 * icon chosen by iconType, and a description. All values come from the constructor and are applied
 * in initView when onCreate runs on the first show. The confirm button calls AppUtils.handleAdd
 * first when addMode is true, then dismisses; the close area only dismisses. An outside touch also
 * closes it.
 */
package com.dalvalia.onemsoffice.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.utils.AppUtils;

import java.util.Objects;

public class EquityDialog extends Dialog {

    private Context context;
    private String name;
    private String mc;
    private String description;
    /**
     * Picks the item text's left icon in initView; values without a branch leave the text without
     * an icon.
     */
    private int iconType;
    /**
     * Decides whether confirm calls AppUtils.handleAdd before closing, and, for iconType 6, which
     * label the confirm button shows.
     */
    private boolean addMode; // 是否为添加模式

    public EquityDialog(Context context, String name, String mc, String description, int iconType,
                        boolean addMode) {
        super(context, R.style.NormalDialogStyle);
        this.context = context;
        this.name = name;
        this.mc = mc;
        this.description = description;
        this.iconType = iconType;
        this.addMode = addMode;
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_equity, null);
        TextView title = view.findViewById(R.id.dtv_title);
        TextView text = view.findViewById(R.id.dtv_mc);
        TextView desc = view.findViewById(R.id.dtv_desc);
        TextView ok = view.findViewById(R.id.dtv_qd);
        RelativeLayout cancel = view.findViewById(R.id.dtv_gb);
        title.setText(name);
        text.setText(mc);
        desc.setText(description);
        // Mapping of iconType to icon: 1 to icon1, 2 to icon2, 3 and 4 both to icon5, 5 to icon3,
        // 6 to icon4.
        if (iconType == 1) {
            text.setCompoundDrawables(loadDrawable(R.mipmap.icon1, context), null, null, null);
        } else if (iconType == 2) {
            text.setCompoundDrawables(loadDrawable(R.mipmap.icon2, context), null, null, null);
        } else if (iconType == 3 || iconType == 4) {
            text.setCompoundDrawables(loadDrawable(R.mipmap.icon5, context), null, null, null);
        } else if (iconType == 5) {
            text.setCompoundDrawables(loadDrawable(R.mipmap.icon3, context), null, null, null);
        } else if (iconType == 6) {
            text.setCompoundDrawables(loadDrawable(R.mipmap.icon4, context), null, null, null);
            // The label is set only inside the iconType 6 branch; every other type keeps the text
            // from the layout.
            if (addMode) {
                ok.setText("添加");
            } else {
                ok.setText("确定");
            }
        }
        ok.setOnClickListener(view1 -> onConfirmClicked(view1));
        cancel.setOnClickListener(view1 -> onCloseClicked(view1));
        setContentView(view);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        // Fails right away with a NullPointerException if the dialog has no window, instead of
        // failing later on getAttributes.
        Objects.requireNonNull(dialogWindow);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full width, height from the content, gravity BOTTOM: the dialog sits along the bottom
        // edge of the screen.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
    }

    private void onConfirmClicked(View view) {
        if(addMode){
           AppUtils.handleAdd(context);
        }
        dismiss();
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * setCompoundDrawables draws a drawable only inside its bounds, so they are set here to the
     * drawable's minimum size; without them the icon would have zero size.
     */
    public Drawable loadDrawable(int resId, Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

}
