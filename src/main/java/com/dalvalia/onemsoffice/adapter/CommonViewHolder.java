/*
 * Adds nothing; the whole row becomes clickable through BaseViewHolder2's constructor.
 */
package com.dalvalia.onemsoffice.adapter;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Row holder of CommonAdapter; the same as BaseViewHolder2.
 */
public class CommonViewHolder extends BaseViewHolder2 {
    public CommonViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
