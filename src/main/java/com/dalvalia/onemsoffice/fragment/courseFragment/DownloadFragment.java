/*
 * Shows a download link and extraction code to members, shows a membership prompt to everyone
 * else, and copies the link to the clipboard on request. createView inflates the layout and binds
 * the views. It then reads the fragment arguments into link, code and vip and chooses which panel
 * is visible. A main-thread UpdateVipInfo event redraws the panels when its update flag is set and
 * a user is logged in. Clicks on the copy button and on the prompt button go to one shared
 * handler.
 */
package com.dalvalia.onemsoffice.fragment.courseFragment;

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
import com.dalvalia.onemsoffice.model.eventbus.UpdateVipInfo;
import com.dalvalia.onemsoffice.utils.AppUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadFragment extends BaseFragment {
    /**
     * Kept from createView so onDestroyView can release the bound views; it is null until
     * createView runs.
     */
    Unbinder binding;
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
     * Starts empty, so a copy click made before any arguments are read shows the failure toast
     * instead of copying.
     */
    private String link = "";
    private String code = "";
    private boolean vip = false;

    /**
     * Has to run after binding in createView because it writes to the bound text views. With no
     * arguments the fields keep their defaults and neither panel is toggled, so the layout's own
     * visibility stays.
     */
    private void loadArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            link = arguments.getString("link");
            code = arguments.getString("code");
            vip = arguments.getBoolean("isVip");
            downloadLink.setText(link);
            downloadCode.setText(code);
            updateVipView();
        }
    }

    /**
     * Exactly one state is shown at a time. Members see the title and the link block with the
     * no-data panel hidden; others see only the no-data panel with the membership image and prompt
     * text.
     */
    private void updateVipView() {
        if (vip) {
            noData.setVisibility(View.GONE);
            linerDownload.setVisibility(View.VISIBLE);
            downloadTitle.setVisibility(View.VISIBLE);
            downloadLink.setText(link);
            downloadCode.setText(code);
        } else {
            linerDownload.setVisibility(View.GONE);
            downloadTitle.setVisibility(View.GONE);
            noDataImage.setImageResource(R.mipmap.no_live_vip);
            noData.setVisibility(View.VISIBLE);
            noDataDesc.setText("解锁会员，立即下载资料");
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_download, null);
        binding = ButterKnife.bind(this, rootView);
        loadArguments();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views once the view is gone; a second unbind throws, so this must
        // pair with the single bind in createView.
        binding.unbind();
    }

    @OnClick({R.id.download_copy, R.id.no_data_go})
    public void onViewClicked(View view) {
        // Only the copy button acts here. An empty link shows a failure toast rather than copying
        // an empty string.
        if (view.getId() == R.id.download_copy) {
            if (!link.isEmpty()) {
                AppUtils.copyText(link, requireContext());
                showToast("复制成功，请到电脑浏览器访问下载。");
            } else {
                showToast("复制失败");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateVipInfo user) {
        // The event flag and the login check must both pass before the panels are redrawn from the
        // stored vip flag.
        if (user.isUpdate() && isLoggedIn()) {
            updateVipView();
        }
    }
}
