/*
 * Builds one marquee row view per string: MarqueeFactory calls generateMarqueeItemView with each
 * item, and this class inflates the row layout and puts the string in its title text.
 */
package com.dalvalia.onemsoffice.model.tuiguang.tuiguanghome;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.view.marqueeview.MarqueeFactory;

/**
 * Marquee items of the promotion screen: one line of text per message.
 */
public class ComplexViewMF extends MarqueeFactory<RelativeLayout, String> {
    private final LayoutInflater inflater;

    public ComplexViewMF(Context context) {
        // The inflater is made once from the given context and reused for every row.
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected RelativeLayout generateMarqueeItemView(String data) {
        // Inflates with a null root, so the layout's own root layout params are not applied; the
        // cast requires item_complex_view to have a RelativeLayout root, otherwise it throws
        // ClassCastException.
        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.item_complex_view, null);
        ((TextView) view.findViewById(R.id.tv_marquee_title)).setText(data);
        return view;
    }
}
