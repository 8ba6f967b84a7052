/*
 * Shows a course's download link and extraction code only to users who hold the matching
 * membership, and otherwise shows a locked panel. createView binds the views, then loadArguments
 * copies the link, code, course type and starting VIP flag from the fragment arguments and calls
 * refreshContent. refreshContent recomputes the VIP flag through UserUtils for that type and
 * switches between the two panels. A main-thread UpdateVipInfo event runs refreshContent again,
 * and the copy button puts the link on the clipboard.
 */
package com.dalvalia.onemsoffice.fragment.liveCourse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.base.BaseFragment;
import com.dalvalia.onemsoffice.util.UserUtils;
import com.dalvalia.onemsoffice.util.DialogUtils;
import com.dalvalia.onemsoffice.model.eventbus.UpdateVipInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Objects;

public class DownloadFragment extends BaseFragment {

    @BindView(R.id.download_link)
    TextView downloadLink;
    @BindView(R.id.download_code)
    TextView downloadCode;
    @BindView(R.id.liner_download)
    LinearLayout linerDownload;
    @BindView(R.id.download_title)
    TextView downloadTitle;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_desc)
    TextView noDataDesc;
    @BindView(R.id.no_data)
    LinearLayout noData;
    /**
     * Kept so onDestroyView can release the bound views; once unbind runs, the view fields are
     * null.
     */
    Unbinder unbinder;

    /**
     * Course type read from the arguments; it picks which membership check refreshContent runs.
     */
    private int type;
    private String link = "";
    private String code = "";
    /**
     * Starts from the isVip argument and is overwritten by refreshContent for types 1 to 15; any
     * other type keeps the argument's value.
     */
    private boolean vip = false;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.download_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        // Must run after ButterKnife.bind, because it writes to the bound text views and toggles
        // panels.
        loadArguments();

        return view;
    }

    /**
     * Without arguments nothing is read, link and code stay empty and refreshContent is not
     * called, so the panels keep their layout defaults.
     */
    private void loadArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            link = arguments.getString("link");
            code = arguments.getString("code");
            type = arguments.getInt("type");
            vip = arguments.getBoolean("isVip");

            downloadLink.setText(link);
            downloadCode.setText(code);

            refreshContent();
        }
    }

    private void refreshContent(){
        // The VIP check depends on the course type
        switch (type) {
            case 1:
                vip = UserUtils.isVipType1(getActivity());
                break;
            case 2:
                vip = UserUtils.isVipType2(getActivity());
                break;
            case 3:
                vip = UserUtils.isVipType3(getActivity());
                break;
            case 4:
                vip = UserUtils.isVipType4(getActivity());
                break;
            case 5:
                vip = UserUtils.isVipType5(getActivity());
                break;
            case 6:
                vip = UserUtils.isVipType6(getActivity());
                break;
            case 7:
                // Type 7 asks about the membership for the user's current software type rather
                // than a fixed one.
                vip = UserUtils.isSoftwareVip(Objects.requireNonNull(getActivity()), UserUtils.getSoftwareType(getActivity()));
                break;
            case 8:
                vip = UserUtils.isVipType8(Objects.requireNonNull(getActivity()));
                break;
            case 9:
                vip = UserUtils.isVipType9(getActivity());
                break;
            // Types 10 to 15 share one lookup keyed by the type value itself; for example, type 12
            // calls isVipOfType with 12.
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                vip = UserUtils.isVipOfType(getActivity(), type);
                break;

        }

        // After this block, exactly one of the download section and the locked panel is visible.
        if (vip){
            noData.setVisibility(View.GONE);
            linerDownload.setVisibility(View.VISIBLE);
            downloadTitle.setVisibility(View.VISIBLE);

            // The texts are set again so a refresh after a VIP change shows the stored link and
            // code.
            downloadLink.setText(link);
            downloadCode.setText(code);
        } else {
            noData.setVisibility(View.VISIBLE);
            linerDownload.setVisibility(View.GONE);
            downloadTitle.setVisibility(View.GONE);

            // Non-members see a fixed image and an unlock prompt in place of the link.
            noDataImage.setImageResource(R.mipmap.no_live_vip);
            noDataDesc.setText("解锁会员，立即下载资料");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Delivered on the main thread, so refreshContent may change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateVipInfo updateVipInfo) {
        if (updateVipInfo.isUpdate()) {
            // Both the event flag and UserUtils.isVipUpdated must be true; otherwise the current
            // panel stays as it is.
            if (UserUtils.isVipUpdated(Objects.requireNonNull(getActivity()))) {
                refreshContent();
            }
        }
    }

    @OnClick({R.id.download_copy, R.id.no_data_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.download_copy:
                // An empty link shows a failure message instead of copying an empty string.
                if (!link.isEmpty()) {
                    DialogUtils.copyToClipboard(Objects.requireNonNull(getActivity()), link);
                } else {
                    showMessage("复制失败");
                }
                break;
        }
    }
}
