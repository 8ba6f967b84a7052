/*
 * Adds nothing to BaseViewHolder2; the whole row becomes clickable through that constructor.
 */
package com.dalvalia.onemsoffice.adapter;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The same row holder as BaseViewHolder2, under the name some lists use.
 */
public class BaseViewHolder extends BaseViewHolder2 {
    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
