/*
 * Handles a click on one video in a group and looks the video up as
 * complexModes.get(group).getData().get(position). A user who is not logged in gets the login
 * dialog. Groups 0 and 1 play at once; later groups play only for VIP users, and others get the
 * VIP dialog. Playing starts the player, renames the row to the subject name and fetches the
 * description. It also records group, index, title and URL on the fragment for saveRecordAndExit.
 */
package com.dalvalia.onemsoffice.fragment.videoCourse;

import android.view.View;

import com.dalvalia.onemsoffice.adapter.BaseViewHolder2;
import com.dalvalia.onemsoffice.util.UserUtils;
import com.dalvalia.onemsoffice.util.DialogUtils;

import java.util.Objects;

class ExamItemClickListener implements BaseViewHolder2.OnItemClickListener {
    final ExamAdapter examAdapter;
    final ComprehensiveVideoFragment.TitleHodler2 holder;
    ExamItemClickListener(ExamAdapter examAdapter, ComprehensiveVideoFragment.TitleHodler2 holder) {
        this.examAdapter = examAdapter;
        this.holder = holder;
    }

    @Override
    public void onItemClick(int position, View v) {
        // currentUrl is written before any check, so it changes even when playback is refused.
        examAdapter.complexAdapter.fragment.currentUrl=examAdapter.complexAdapter.fragment.complexModes.get(examAdapter.group).getData().get(position).getVideoUrl();
        if (UserUtils.isLogin(Objects.requireNonNull(examAdapter.complexAdapter.fragment.getActivity()))) {
            // 前两组直接播放，其余需要会员
            if (examAdapter.group <2) {
                examAdapter.complexAdapter.fragment.loadTitle(examAdapter.complexAdapter.fragment.complexModes.get(examAdapter.group).getData().get(position).getId());
                // true starts playback from 0, and the title numbers groups from one; group 0 with
                // type 3 gives 历年真题1:文字处理.
                examAdapter.complexAdapter.fragment.playVideo(examAdapter.complexAdapter.fragment.currentUrl, "历年真题" + (examAdapter.group + 1) + ":" + examAdapter.complexAdapter.fragment.getTypeName(examAdapter.complexAdapter.fragment.complexModes.get(examAdapter.group).getData().get(position).getType()), 0, true);
                holder.xTitle.setText(examAdapter.complexAdapter.fragment.getTypeName(examAdapter.complexAdapter.fragment.complexModes.get(examAdapter.group).getData().get(position).getType()));
                // These four fields form the resume record that saveRecordAndExit stores, so they
                // are set together with playback.
                examAdapter.complexAdapter.fragment.selectedGroup=examAdapter.group;
                examAdapter.complexAdapter.fragment.selectedIndex=position;
                examAdapter.complexAdapter.fragment.videoTitle="历年真题" + (examAdapter.group + 1) + ":" + examAdapter.complexAdapter.fragment.getTypeName(examAdapter.complexAdapter.fragment.complexModes.get(examAdapter.group).getData().get(position).getType());
                examAdapter.complexAdapter.fragment.videoUrl=examAdapter.complexAdapter.fragment.currentUrl;
            } else {
                if (UserUtils.isVip(examAdapter.complexAdapter.fragment.getActivity())) {
                    // Same steps as the free branch, but the description is fetched last;
                    // loadTitle only updates tvDesc when its response arrives. For example, group
                    // 2 with type 5 gives 历年真题3:演示文稿.
                    examAdapter.complexAdapter.fragment.playVideo(examAdapter.complexAdapter.fragment.currentUrl, "历年真题" + (examAdapter.group + 1) + ":" + examAdapter.complexAdapter.fragment.getTypeName(examAdapter.complexAdapter.fragment.complexModes.get(examAdapter.group).getData().get(position).getType()), 0, true);
                    holder.xTitle.setText(examAdapter.complexAdapter.fragment.getTypeName(examAdapter.complexAdapter.fragment.complexModes.get(examAdapter.group).getData().get(position).getType()));
                    examAdapter.complexAdapter.fragment.selectedGroup=examAdapter.group;
                    examAdapter.complexAdapter.fragment.selectedIndex=position;
                    examAdapter.complexAdapter.fragment.videoTitle="历年真题" + (examAdapter.group + 1) + ":" + examAdapter.complexAdapter.fragment.getTypeName(examAdapter.complexAdapter.fragment.complexModes.get(examAdapter.group).getData().get(position).getType());
                    examAdapter.complexAdapter.fragment.videoUrl=examAdapter.complexAdapter.fragment.currentUrl;
                    examAdapter.complexAdapter.fragment.loadTitle(examAdapter.complexAdapter.fragment.complexModes.get(examAdapter.group).getData().get(position).getId());
                } else {
                    // Apart from currentUrl, nothing changes for a user without VIP.
                    examAdapter.complexAdapter.fragment.showVipDialog();
                }
            }
        } else {
            // Without a login, only the fragment's login dialog is shown.
            DialogUtils.showLoginDialog(examAdapter.complexAdapter.fragment.loginDialog,examAdapter.complexAdapter.fragment.getActivity());
        }
    }
}
