/*
 * Shows a popup of five choices, each reporting a fixed zoom factor to a listener: 0.5, 1, 1.25,
 * 1.5 and 2, in order from tvMultipleFun1 to tvMultipleFun5. The content is inflated from
 * pop_multiple and bound by ButterKnife, and the popup has a fixed width of 300 pixels with
 * wrapped height.
 */
package com.dalvalia.onemsoffice.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvalia.onemsoffice.R;

public class MultiplePop extends PopupWindow {
    @BindView(R.id.tvMultipleFun1)
    TextView tvMultipleFun1;
    @BindView(R.id.tvMultipleFun2)
    TextView tvMultipleFun2;
    @BindView(R.id.tvMultipleFun3)
    TextView tvMultipleFun3;
    @BindView(R.id.tvMultipleFun4)
    TextView tvMultipleFun4;
    @BindView(R.id.tvMultipleFun5)
    TextView tvMultipleFun5;
    
    public MultiplePop(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_multiple, null);
        // Binding must come before the listeners are set, since the TextView fields stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this, view);
        setContentView(view);
        setWidth(300);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        
        tvMultipleFun1.setOnClickListener(this::onFun1Click);
        tvMultipleFun2.setOnClickListener(this::onFun2Click);
        tvMultipleFun3.setOnClickListener(this::onFun3Click);
        tvMultipleFun4.setOnClickListener(this::onFun4Click);
        tvMultipleFun5.setOnClickListener(this::onFun5Click);
        
    }
    
    private void onFun1Click(View view) {
        // With no listener set a tap does nothing, and no handler here dismisses the popup, so
        // closing it is left to the caller.
        if (listener != null) listener.onScaleChange(0.5f);
    }
    
    private void onFun2Click(View view) {
        if (listener != null) listener.onScaleChange(1f);
    }
    
    private void onFun3Click(View view) {
        if (listener != null) listener.onScaleChange(1.25f);
    }
    
    private void onFun4Click(View view) {
        if (listener != null) listener.onScaleChange(1.5f);
    }
    
    private void onFun5Click(View view) {
        if (listener != null) listener.onScaleChange(2f);
    }
    
    private OnScaleChangeListener listener;
    
    public void setOnScaleChangeListener(OnScaleChangeListener listener) {
        this.listener = listener;
    }
    
    public interface OnScaleChangeListener {
        void onScaleChange(float scale);
    }
}
