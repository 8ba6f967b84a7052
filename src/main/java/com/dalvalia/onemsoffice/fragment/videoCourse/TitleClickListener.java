/*
 * Opens or closes a group row when its title is clicked. A user who is not logged in gets the
 * login dialog. Rows 0 and 1 toggle for any logged-in user; later rows toggle only for VIP users,
 * and others get the VIP dialog. The toggle flips the title's checked state, showing the nested
 * list when checked and hiding it when not.
 */
package com.dalvalia.onemsoffice.fragment.videoCourse;

import android.view.View;

import com.dalvalia.onemsoffice.adapter.BaseViewHolder2;
import com.dalvalia.onemsoffice.util.UserUtils;
import com.dalvalia.onemsoffice.util.DialogUtils;

import java.util.Objects;

class TitleClickListener implements BaseViewHolder2.OnItemClickListener {
    final ComplexAdapter complexAdapter;
    final ComprehensiveVideoFragment.TitleHodler holder;
    TitleClickListener(ComplexAdapter complexAdapter,ComprehensiveVideoFragment.TitleHodler holder) {
        this.complexAdapter =complexAdapter;
        this.holder=holder;
    }

    @Override
    public void onItemClick(int position, View v) {
        // The open state lives only in the views; the next bind in ComplexAdapter resets row 0 to
        // open and the other rows to closed.
        if (UserUtils.isLogin(Objects.requireNonNull(complexAdapter.fragment.getActivity()))) {
            // 前两组直接展开，其余需要会员
            if (position < 2) {
                // Checked becomes unchecked and the list is hidden; the inner test reads the state
                // just set.
                if (holder.mTvTitle.isChecked()) {
                    holder.mTvTitle.setChecked(false);
                    if (holder.mTvTitle.isChecked()) {
                        holder.xRecycle.setVisibility(View.VISIBLE);
                    } else {
                        holder.xRecycle.setVisibility(View.GONE);
                    }
                } else {
                    // Unchecked becomes checked and the list is shown.
                    holder.mTvTitle.setChecked(true);
                    if (holder.mTvTitle.isChecked()) {
                        holder.xRecycle.setVisibility(View.VISIBLE);
                    } else {
                        holder.xRecycle.setVisibility(View.GONE);
                    }
                }
            } else {
                // The same toggle for rows from index 2 on, allowed only for VIP users.
                if (UserUtils.isVip(complexAdapter.fragment.getActivity())) {
                    if (holder.mTvTitle.isChecked()) {
                        holder.mTvTitle.setChecked(false);
                        if (holder.mTvTitle.isChecked()) {
                            holder.xRecycle.setVisibility(View.VISIBLE);
                        } else {
                            holder.xRecycle.setVisibility(View.GONE);
                        }
                    } else {
                        holder.mTvTitle.setChecked(true);
                        if (holder.mTvTitle.isChecked()) {
                            holder.xRecycle.setVisibility(View.VISIBLE);
                        } else {
                            holder.xRecycle.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Only the dialog appears; the row keeps its current state.
                    complexAdapter.fragment.showVipDialog();
                }
            }
        } else {
            DialogUtils.showLoginDialog(complexAdapter.fragment.loginDialog,complexAdapter.fragment.getActivity());
        }
    }
}
