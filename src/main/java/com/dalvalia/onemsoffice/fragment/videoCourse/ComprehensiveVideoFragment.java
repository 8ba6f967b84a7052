/*
 * Screen that plays past-exam videos in an embedded player above three tabs: a grouped video list,
 * a description text and a second list. On creation it binds views, registers for EventBus events,
 * builds the outer list adapter over complexModes and requests the groups. The first video is then
 * set up paused and its description is fetched. Item clicks in ExamItemClickListener write
 * selectedGroup, selectedIndex, videoTitle and videoUrl. saveRecordAndExit stores these as the
 * resume record when an IsBack event arrives. complexModes is read directly by the adapters and
 * listeners, so it is cleared and refilled in place rather than reassigned.
 */
package com.dalvalia.onemsoffice.fragment.videoCourse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.news.BaseVideoCourseActivity;
import com.dalvalia.onemsoffice.adapter.BaseRecyclerAdapter;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder2;
import com.dalvalia.onemsoffice.base.BaseFragment2;
import com.dalvalia.onemsoffice.util.UserUtils;
import api2.ApiUrls;
import com.dalvalia.onemsoffice.mode.ComplexMode;
import com.dalvalia.onemsoffice.mode.ExamVideoMode;
import com.dalvalia.onemsoffice.mode.ExamVideoTitle;
import com.dalvalia.onemsoffice.mode.IsBack;
import com.dalvalia.onemsoffice.model.login.LoginSuccessInfo;
import com.dalvalia.onemsoffice.mode.VideoTime;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.dialog.LoginDialog;
import com.dalvalia.onemsoffice.dialog.CustomDialog;
import com.dalvalia.onemsoffice.view.SampleVideo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import org.greenrobot.eventbus.EventBus;

public class ComprehensiveVideoFragment extends BaseFragment2 {

    @BindView(R.id.video_player)
    SampleVideo videoPlayer;

    /**
     * Created anew by each playVideo call; while it is null, saveRecordAndExit stores no record.
     */
    private OrientationUtils orientationUtils;
    @BindView(R.id.kc_lb)
    CheckedTextView kcLb;
    @BindView(R.id.kc_desc)
    CheckedTextView kcDesc;
    @BindView(R.id.kc_xz)
    CheckedTextView kcXz;
    @BindView(R.id.lb_recycle)
    RecyclerView lbRecycle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.kc_recycle)
    RecyclerView kcRecycle;
    @BindView(R.id.no_network)
    RelativeLayout noNetwork;
    @BindView(R.id.no_data_desc)
    TextView noDataDesc;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.ll_checked)
    LinearLayout llChecked;
    @BindView(R.id.lin_zb)
    LinearLayout linZb;

    /**
     * Holds one entry per group returned by the server, in the map's iteration order. An entry's
     * index is the group number used by ExamAdapter and by both click listeners.
     */
    List<ComplexMode> complexModes = new ArrayList<>();
    private CustomDialog vipDialog;
    LoginDialog loginDialog;

    private BaseRecyclerAdapter complexAdapter;
    /**
     * ComplexAdapter reassigns this on every row bind, so it refers only to the adapter of the row
     * bound last.
     */
    BaseRecyclerAdapter examAdapter;
    /**
     * URL of the item clicked last. It is set before the login and VIP checks, so it can differ
     * from videoUrl when playback was refused.
     */
    String currentUrl;
    /**
     * URL of the video currently set up in the player; this is the one written into the resume
     * record.
     */
    String videoUrl;
    private List<VideoTime> videoTimes = new ArrayList<>();
    /**
     * Group and index of the last played item; both stay 0 until ExamItemClickListener plays an
     * item.
     */
    int selectedGroup;
    int selectedIndex;
    /**
     * Player title of the last played item; it stays null until one is clicked, because the
     * initial load does not set it.
     */
    String videoTitle;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comprehensive_video, container, false);
        ButterKnife.bind(this, view);
        // This registration is undone in onDestroyView. initAdapter must run before
        // loadExamVideos, because the response notifies complexAdapter.
        EventBus.getDefault().register(this);
        // requireNonNull makes creation fail at once when no activity is attached.
        loginDialog = new LoginDialog(Objects.requireNonNull(getActivity()));
        initAdapter();
        loadExamVideos();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            videoPlayer.onVideoResume();
        }
    }

    /**
     * 加载标题
     */
    final void loadTitle(int id) {
        // Fetches the description for a video id and shows it in tvDesc. A null response, title or
        // error leaves the previous text in place.
        BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.baseUrl).getExamVideoTitle(id)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ExamVideoTitle>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<ExamVideoTitle> baseResponse) {
                        if (baseResponse!=null&&baseResponse.getData()!=null&&baseResponse.getData().getTitle()!=null){
                            tvDesc.setText(baseResponse.getData().getTitle());
                        }
                    }

                    @Override
                    public void onCodeError(String msg) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {

                    }
                });
    }

    /**
     * 播放视频
     */
    final void playVideo(String playUrl, String title, int time, boolean stop) {
        // The flag named stop starts playback when true; when false the player is only prepared
        // and paused, as on the first load. time goes to setSeekOnStart and is 0 for every caller
        // here.
        videoPlayer.setUp(playUrl, true, title);

        //增加封面
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer.setThumbImageView(imageView);

        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);

        //设置旋转
        orientationUtils = new OrientationUtils(getActivity(), videoPlayer);

        //设置全屏按键功能
        videoPlayer.getFullscreenButton().setOnClickListener(v -> {
            videoPlayer.startWindowFullscreen(getActivity(), true, true);
        });

        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowFullAnimation(false);
        //是否可以滑动调整
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.setSeekOnStart(time);
        // This hides the back button again after the earlier call showed it, so it ends up hidden.
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.setStartAfterPrepared(true);
        videoPlayer.setSpeed(1);
        if (stop) {
            videoPlayer.startPlayLogic();
        } else {
            videoPlayer.onVideoPause();
        }

    }

    /**
     * 加载历年真题视频列表
     */
    private void loadExamVideos() {
        // Requests all groups for the current user type. The response maps a group key to that
        // group's videos, and every callback first clears the loading indicator.
        showLoading("");
        String type = String.valueOf(UserUtils.getUserType(getActivity()));
        BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.baseUrl).getExamVideos(1, type, String.valueOf(-1))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Map<String, List<ExamVideoMode>>>(getActivity()) {
                    @Override
                    public void onCodeError(String msg) {
                        dismissLoading();
                        showToast(msg);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        dismissLoading();
                        noNetwork.setVisibility(View.VISIBLE);
                        showToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Map<String, List<ExamVideoMode>>> baseResponse) {
                        dismissLoading();
                        noNetwork.setVisibility(View.GONE);
                        noData.setVisibility(View.GONE);
                        // A null data field leaves the no-network and no-data views hidden and the
                        // list unchanged.
                        if (baseResponse.getData() != null) {
                            Map<String, List<ExamVideoMode>> modes = baseResponse.getData();
                            Set set = modes.entrySet();
                            java.util.Iterator iterator = set.iterator();
                            if (modes.size() > 0) {
                                // The first video under key "1" sets up the start-up player, so
                                // the map must hold that key with at least one entry. If that URL
                                // is null, videoUrl keeps its previous value.
                                if (modes.get("1").get(0).getVideoUrl() != null) {
                                    videoUrl = modes.get("1").get(0).getVideoUrl();
                                }
                                loadTitle(modes.get("1").get(0).getId());
                                // false prepares the player without starting it. For example, type
                                // 4 gives the title 历年真题1:电子表格.
                                playVideo(videoUrl, "历年真题1:" + getTypeName(modes.get("1").get(0).getType()), 0, false);
                                // The list is cleared and refilled rather than replaced, because
                                // the adapters and listeners read this same list. Each map key
                                // fills the last_past format to form the group name.
                                complexModes.clear();
                                while (iterator.hasNext()) {
                                    Map.Entry mapEntry = (Map.Entry) iterator.next();
                                    complexModes.add(new ComplexMode(getString(R.string.last_past, mapEntry.getKey()), (List<ExamVideoMode>) mapEntry.getValue()));
                                }
                                complexAdapter.notifyDataSetChanged();
                            } else {
                                // An empty map shows the no-data view; clicking its description
                                // retries the load.
                                noData.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                });
    }

    public void initAdapter() {
        // Rows use test_item, and each row nests an ExamAdapter over test_item2 that is built
        // during binding.
        complexAdapter = new ComplexAdapter(this, getActivity(), complexModes, R.layout.test_item);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        linearLayoutManager.setReverseLayout(false);
        lbRecycle.setLayoutManager(linearLayoutManager);
        lbRecycle.setAdapter(complexAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(IsBack back) {
        // Progress is saved only on a true back event while the player reports a position above 0,
        // so a video that never started leaves the stored record alone.
        if (back.getBack() && videoPlayer.getCurrentPositionWhenPlaying() > 0) {
            saveRecordAndExit();
        }

    }


    /**
     * 保存播放进度和退出
     */
    public void saveRecordAndExit() {
        // orientationUtils exists only after playVideo has run, so when no player was set up
        // nothing is saved.
        if (orientationUtils != null) {
            int current_time = videoPlayer.getCurrentPositionWhenPlaying();
            String title = tvDesc.getText().toString();

            // The stored list holds exactly one record. It is built from the last played group,
            // index, URL and title, plus the description text and current position, and is saved
            // under the user type.
            List<VideoTime> newList = new ArrayList<>();
            VideoTime videoTime = new VideoTime(selectedGroup, selectedIndex, videoUrl, videoTitle, title, current_time);
            newList.add(videoTime);
            UserUtils.saveVideoTimes(Objects.requireNonNull(getActivity()), newList, UserUtils.getUserType(getActivity()));

            //先返回正常状态
            if (orientationUtils.getScreenType() == 0) {
                // When the screen type is 0, the fullscreen button is clicked and the method
                // returns early, so the player callback is not cleared on that path.
                if (videoPlayer != null)
                    videoPlayer.getFullscreenButton().performClick();
                return;
            }
        }
        if (videoPlayer != null) {
            // Reached when no player was set up or the screen type is not 0.
            videoPlayer.setVideoAllCallBack(null);
        }
    }

    /**
     * Tab 1 shows the group list, 2 the description text and 3 the second list. The chosen tab is
     * checked and turns custom_blue, the others turn black. Any other value changes nothing.
     */
    public void selectTab(int tab) {
        switch (tab) {
            case 1:
                kcLb.setChecked(true);
                kcDesc.setChecked(false);
                kcXz.setChecked(false);
                kcLb.setTextColor(getResources().getColor(R.color.custom_blue));
                kcDesc.setTextColor(getResources().getColor(R.color.black));
                kcXz.setTextColor(getResources().getColor(R.color.black));
                lbRecycle.setVisibility(View.VISIBLE);
                tvDesc.setVisibility(View.GONE);
                kcRecycle.setVisibility(View.GONE);
                break;
            case 2:
                kcLb.setChecked(false);
                kcDesc.setChecked(true);
                kcXz.setChecked(false);
                kcLb.setTextColor(getResources().getColor(R.color.black));
                kcDesc.setTextColor(getResources().getColor(R.color.custom_blue));
                kcXz.setTextColor(getResources().getColor(R.color.black));
                lbRecycle.setVisibility(View.GONE);
                tvDesc.setVisibility(View.VISIBLE);
                kcRecycle.setVisibility(View.GONE);
                break;
            case 3:
                kcLb.setChecked(false);
                kcDesc.setChecked(false);
                kcXz.setChecked(true);
                kcLb.setTextColor(getResources().getColor(R.color.black));
                kcDesc.setTextColor(getResources().getColor(R.color.black));
                kcXz.setTextColor(getResources().getColor(R.color.custom_blue));
                lbRecycle.setVisibility(View.GONE);
                tvDesc.setVisibility(View.GONE);
                kcRecycle.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void showVipDialog() {
        int click_max;
        // User type 1 gets 30 in the message and every other type gets 10; the number only fills
        // the vip_desc text.
        if (UserUtils.getUserType(getActivity()) == 1) {
            click_max = 30;
        } else {
            click_max = 10;
        }
        vipDialog = new CustomDialog(getActivity(), getString(R.string.vip_desc, click_max), "取消", "了解详情", true);
        vipDialog.setListener(new CustomDialog.ButtonClickListener() {
            @Override
            public void onLeftClick() {
                // The left button opens BaseVideoCourseActivity with type 1; the right button only
                // closes the dialog.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                openActivity(BaseVideoCourseActivity.class, bundle);
                vipDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                vipDialog.dismiss();
            }
        });
        vipDialog.show();
    }

    //考试item 标题
    class TitleHodler2 extends BaseViewHolder2 {

        /**
         * Holder for one video row inside a group; ExamAdapter creates it and
         * ExamItemClickListener changes its title.
         */
        @BindView(R.id.x_title)
        CheckedTextView xTitle;
        @BindView(R.id.item_image)
        ImageView xImage;

        TitleHodler2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for one group row; the checked state of mTvTitle decides whether the nested xRecycle
     * is shown.
     */
    class TitleHodler extends BaseViewHolder2 {

        @BindView(R.id.tv_title)
        CheckedTextView mTvTitle;
        @BindView(R.id.x_recycle)
        RecyclerView xRecycle;

        TitleHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    @OnClick({R.id.kc_lb, R.id.kc_desc, R.id.kc_xz})
    public void onClick(View view) {
        // Each of the three tab views maps to its selectTab number.
        switch (view.getId()) {
            case R.id.kc_lb:
                selectTab(1);
                break;
            case R.id.kc_desc:
                selectTab(2);
                break;
            case R.id.kc_xz:
                selectTab(3);
                break;
        }
    }

    /**
     * 根据类型返回数据
     */
    final String getTypeName(int type) {
        // Types 1 to 5 map to fixed subject names and any other type yields an empty string, so a
        // title built from it ends at the colon.
        String name = "";
        switch (type) {
            case 1:
                name = "windows基本操作";
                break;
            case 2:
                name = "上网题";
                break;
            case 3:
                name = "文字处理";
                break;
            case 4:
                name = "电子表格";
                break;
            case 5:
                name = "演示文稿";
                break;
        }
        return name;
    }


    @Override
    public void onDestroyView() {
        // Balances the register call in createView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player managed by the library, then the orientation listener, and
        // dismisses both dialogs before dropping the references to them.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        if (vipDialog != null) {
            vipDialog.dismiss();
            vipDialog.cancel();
            vipDialog = null;
        }
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
    }

    @OnClick(R.id.no_data_desc)
    public void onViewClicked() {
        // Clicking the no-data text repeats the full load.
        loadExamVideos();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessInfo info) {
        // Only successful logins trigger the refresh.
        if (info.isSuccessful()) {
            refreshAfterLogin();
        }
    }

    private void refreshAfterLogin() {
    }
}
