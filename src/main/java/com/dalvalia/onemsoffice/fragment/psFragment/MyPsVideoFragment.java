/*
 * Shows a vertically paged video feed that loads pages of ten items from the server into a list
 * shared with the adapter. A single VideoView is moved into the container of the selected page and
 * started there. Playback runs only while isCurrentSelect, set by the parent through setSelected
 * and setUnselected, and isResumed, set by the lifecycle, are both true. Otherwise playAtPosition
 * marks pendingPlay, and startPlayback replays that position later. Like and collect taps flip the
 * local state and counts first, then post the new state to the server. A comment popup opens for
 * logged-in users.
 */
package com.dalvalia.onemsoffice.fragment.psFragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import xyz.doikki.videoplayer.player.VideoView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.mainPs.PsPersonDetailActivity;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder2;
import com.dalvalia.onemsoffice.adapter.ps.TikTokAdapter;
import com.dalvalia.onemsoffice.base.BaseFragment;
import com.dalvalia.onemsoffice.dialog.LoginDialog;
import com.dalvalia.onemsoffice.model.ps.TiktokBean;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.utils.CommonUtils;
import com.dalvalia.onemsoffice.utils.JsonUtils;
import com.dalvalia.onemsoffice.utils.MmkvStore;
import com.dalvalia.onemsoffice.view.ps.RenderViewFactories;
import com.dalvalia.onemsoffice.view.ps.TikTokController;

import de.hdodenhof.circleimageview.CircleImageView;

import api2.ApiUrls;
import com.dalvalia.onemsoffice.utils.LogUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dalvalia.onemsoffice.utils.VideoPlayerUtils;
import com.dalvalia.onemsoffice.utils.ProxyCacheManager;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPsVideoFragment extends BaseFragment {

    /**
     * Set to true in createView, so the first page loaded plays at once unless
     * setUnselected runs first.
     */
    private boolean isCurrentSelect = false;
    /**
     * Cleared in onPause and set in onResume; together with isCurrentSelect it decides whether
     * playAtPosition starts the video or only marks it pending.
     */
    private boolean isResumed = true;
    private PopupWindow commentPopup;
    /**
     * Turns video URLs into play URLs and pauses or resumes preloading around page scrolls;
     * released in onDestroy.
     */
    private ProxyCacheManager cacheManager;
    private TikTokAdapter adapter;
    /**
     * Last position handed to playAtPosition. onPageSelected ignores a page equal to it, and
     * startPlayback replays it when a play was deferred.
     */
    private int currentPosition;
    /**
     * Passed to the adapter in initPager and changed in place, each change followed by a notify
     * call on the adapter.
     */
    private ArrayList<TiktokBean.DataBean> dataList = new ArrayList<>();
    /**
     * Next page to request: reset to 1 for a refresh or reload, and raised only after a page that
     * returned items.
     */
    private int page = 1;

    private SmartRefreshLayout commentRefreshLayout;
    private TextView commentNum;
    private EditText commentInput;
    private View commentView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_desc)
    TextView noDataDesc;
    @BindView(R.id.no_data_go)
    TextView noDataGo;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.viewPager2)
    ViewPager2 mViewPager;

    /**
     * True while a list request is in flight; startPlayback checks it so an empty list does not
     * trigger a second first-page load.
     */
    private boolean loading = false;
    /**
     * Set when playAtPosition found the item but playback was blocked; startPlayback then replays
     * currentPosition instead of resuming the player.
     */
    private boolean pendingPlay = false;
    /**
     * One player for the whole feed, detached from its old parent and added to the target item's
     * container on each play.
     */
    VideoView videoView;
    /**
     * The pager's internal RecyclerView; playAtPosition scans its attached children to find the
     * holder for a position.
     */
    private RecyclerView recyclerView;
    private TikTokController controller;
    private LoginDialog loginDialog;
    /**
     * Last successful list response; its item total decides whether load-more stays enabled.
     */
    private BaseResponse<TiktokBean> tiktokResponse;

    private void pausePlayer() {
        if (null != videoView)
            videoView.pause();
    }

    /**
     * Resumes playback after the fragment becomes visible or resumed. A deferred play is replayed
     * from scratch, otherwise the paused player continues. If no items have arrived and no request
     * is running, page 1 is loaded.
     */
    private void startPlayback() {
        if (pendingPlay) {
            // The replay is posted 300 ms later on the pager's queue, not run at once.
            mViewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playAtPosition(currentPosition);
                }
            }, 300);
        } else {
            if (videoView != null) {
                videoView.resume();
            }
        }



        // An empty list with no request running means the first page never arrived or failed, so a
        // fresh page-1 load starts behind the loading dialog.
        if (dataList.size() <= 0 && !loading) {
            page = 1;
            showLoading(getString(R.string.loading));
            loadData();
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_my_ps_video, container, false);
        ButterKnife.bind(this, inflate);

        // Set before the first load, so the first page plays at once unless the parent calls
        // setUnselected earlier.
        isCurrentSelect = true;

        initViews();
        return inflate;
    }

    /**
     * Builds the popup, the pager, then the player, and then gets the cache manager. The pager
     * callbacks use cacheManager only on later scroll events.
     */
    private void initViews() {

        loginDialog = new LoginDialog(requireActivity());

        initCommentPopup();
        initPager();
        initVideoView();
        cacheManager = ProxyCacheManager.getInstance(getActivity());

        refreshLayout.setRefreshHeader(createHeader());
        refreshLayout.setRefreshFooter(createFooter());

        // A pull-to-refresh resets to page 1; load-more requests the current page value.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            onRefreshRequested(refreshLayout);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            onLoadMoreRequested(refreshLayout);
        });
    }

    /**
     * The popup fills the whole screen and is focusable so its input field can take text. The
     * outer area and the close icon both dismiss it, and pull-to-refresh is turned off for its
     * comment list.
     */
    private void initCommentPopup() {
        commentView = getLayoutInflater().inflate(R.layout.popupwindow_my_ps_video_pinglun, null);
        commentPopup = new PopupWindow(commentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        commentPopup.setFocusable(true);
        commentPopup.setOutsideTouchable(true);
        commentInput = commentView.findViewById(R.id.etMyPsVideoInputPinglun);
        commentRefreshLayout = commentView.findViewById(R.id.refreshLayoutPinglun);
        commentNum = commentView.findViewById(R.id.tvMyPsVideoPinglunNum);
        commentRefreshLayout.setRefreshHeader(createHeader());
        commentRefreshLayout.setRefreshFooter(createFooter());
        commentRefreshLayout.setEnableRefresh(false);

        commentView.findViewById(R.id.viewMyPsVideoPinglunOut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentPopup.dismiss();
            }
        });
        commentView.findViewById(R.id.ivMyPsVideoPinglunClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentPopup.dismiss();
            }
        });


        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * Looping makes each video repeat. The controller is attached once here, and playAtPosition
     * hands it the current item's view on each play.
     */
    private void initVideoView() {
        videoView = new VideoView(getActivity());
        videoView.setLooping(true);
        videoView.setRenderViewFactory(RenderViewFactories.create());
        videoView.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
        controller = new TikTokController(getActivity());
        videoView.setVideoController(controller);
    }

    private void initPager() {
        adapter = new TikTokAdapter(getActivity(), dataList);
        adapter.setActionListener(new TikTokAdapter.ActionListener() {
            @Override
            public void onItemClick(View v, int position) {

            }

            @Override
            public void onAvatarClick(View v, int position) {

                // The tapped item is serialised to JSON under the key "data" and handed to the
                // person detail screen.
                TiktokBean.DataBean dataBean = dataList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("data", JsonUtils.toJson(dataBean));
                startActivityWithBundle(PsPersonDetailActivity.class, bundle);
            }

            @Override
            public void onCommentClick(View v, int position) {

                // Logged-in users get the comment popup anchored to the bottom of the activity's
                // decor view; others see the login dialog.
                if (isLoggedIn()) {
                    commentPopup.setAnimationStyle(R.style.popWindow_animation);
                    commentPopup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                } else {
                    AppUtils.showLoginDialog(loginDialog, getActivity());
                }

            }

            @Override
            public void onLikeClick(ImageView v, TextView textView, int position) {

                if (isLoggedIn()) {

                    TiktokBean.DataBean dataBean = dataList.get(position);

                    // isLike 1 is the not-liked state. For example, with likeNum 5 and isLike 1,
                    // the count becomes 6, isLike becomes 2 and the filled icon is shown. A second
                    // tap returns the count to 5 and isLike to 1.
                    long likeNum = dataBean.getLikeNum();
//选中状态，因为未点赞时是未选中状态
                    if (dataBean.getIsLike() == 1) {
//                                            以前没点赞就是1提高点赞数和点赞状态
                        likeNum++;
                        dataList.get(position).setIsLike(2);
                        dataList.get(position).setLikeNum(likeNum);
                        v.setImageResource(R.mipmap.icon_ps_video_loved);
                        textView.setText(CommonUtils.formatCount(likeNum));
                    } else {
                        likeNum--;
                        dataList.get(position).setIsLike(1);
                        dataList.get(position).setLikeNum(likeNum);
                        v.setImageResource(R.mipmap.icon_ps_video_love);
                        textView.setText(CommonUtils.formatCount(likeNum));
                    }

                    // Called after the local flip, so requestLike derives its status from the new
                    // isLike value.
                    requestLike();

                } else {
                    AppUtils.showLoginDialog(loginDialog, getActivity());
                }
            }

            @Override
            public void onCollectClick(ImageView v, TextView textView, int position) {

                if (isLoggedIn()) {

                    TiktokBean.DataBean dataBean = dataList.get(position);

                    // Same toggle as likes, using isCollect and collectNum, with 1 as the
                    // not-collected state.
                    long collectNum = dataBean.getCollectNum();
                    if (dataBean.getIsCollect() == 1) {
                        collectNum++;
                        dataList.get(position).setIsCollect(2);
                        dataList.get(position).setCollectNum(collectNum);
                        v.setImageResource(R.mipmap.icon_ps_video_collected);
                        textView.setText(CommonUtils.formatCount(collectNum));
                    } else {
                        collectNum--;
                        dataList.get(position).setIsCollect(1);
                        dataList.get(position).setCollectNum(collectNum);
                        v.setImageResource(R.mipmap.icon_ps_video_collect);
                        textView.setText(CommonUtils.formatCount(collectNum));
                    }

                    requestCollect();
                } else {
                    AppUtils.showLoginDialog(loginDialog, getActivity());
                }

            }
        });
        mViewPager.setAdapter(adapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Keeps the scroll direction and the page where a drag began, so preloading can be paused
        // and resumed around the current item.
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            private boolean isBackward;
            private int lastPosition;


            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // State 1 is ViewPager2's dragging state; the page the drag starts from becomes
                // the reference for the direction.
                if (state == 1) {
                    lastPosition = mViewPager.getCurrentItem();
                }
                // Preloading is paused during every drag or settle and resumed only once the pager
                // is idle.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    cacheManager.resumePreload(currentPosition, isBackward);
                } else {
                    cacheManager.pausePreload(currentPosition, isBackward);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (dataList.size() >= 0) {
                    if (position == lastPosition) {
                        return;
                    }
                    // For example, a drag starting on page 3 that reports position 2 sets
                    // isBackward to true; reporting page 3 itself leaves it unchanged.
                    isBackward = position < lastPosition;
                }
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Reselecting the playing page does not restart its video; other pages play after
                // a 300 ms delay.
                if (position == currentPosition) return;

                mViewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playAtPosition(position);
                    }
                }, 300);
            }
        });
        // ViewPager2 holds its RecyclerView as its first child.
        recyclerView = (RecyclerView) mViewPager.getChildAt(0);
    }


    private void onRefreshRequested(RefreshLayout refreshLayout) {
        page = 1;
        loadData();
    }

    private void onLoadMoreRequested(RefreshLayout refreshLayout) {
        loadData();
    }

    // Sends a type 4 operation for the given node
    private void requestStatusChange(int node, boolean active) {

        // active sends status 2 and inactive sends status 1; all three response callbacks do
        // nothing.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("node", node);
            if (active) {
                jsonObject.put("status", 2);
            } else {
                jsonObject.put("status", 1);
            }

            jsonObject.put("type", 4);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.baseUrl)
                .submitLike(BaseRequest.toJson(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(getActivity()) {
                    @Override
                    public void onFailure(Throwable e, String code) throws Exception {
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                    }

                    @Override
                    public void onCodeError(String code) {
                    }
                });
    }


    /**
     * 收藏接口
     */
    private void requestCollect() {

        // Reads the item at the pager's current page, not the tapped position. Because the local
        // flip runs first, a new collect (isCollect now 2) sends status 1, and an undo (isCollect
        // 1) sends status 2. Errors only show the code, and the local change stays.
        TiktokBean.DataBean dataBean = dataList.get(mViewPager.getCurrentItem());

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("node", dataBean.getId());
            if (dataBean.getIsCollect() == 1) {
                jsonObject.put("status", 2);
            } else {
                jsonObject.put("status", 1);
            }

            jsonObject.put("type", 1);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.baseUrl)
                .submitLike(BaseRequest.toJson(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(getActivity()) {
                    @Override
                    public void onFailure(Throwable e, String code) throws Exception {
                        showToast(code);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                    }

                    @Override
                    public void onCodeError(String code) {
                        showToast(code);
                    }
                });

    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Requests ten items for the current page, with the user id read from MmkvStore.
        loading = true;
        String userId = MmkvStore.getString("userId", "");
        BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.baseUrl)
                .getTiktoks(page, 10, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TiktokBean>(getActivity()) {
                    @Override
                    public void onFailure(Throwable e, String code) throws Exception {
                        loading = false;
                        // A failed first page replaces the feed with the error view and its retry
                        // button; a failed later page only ends the load-more state and shows the
                        // code.
                        if (page == 1) {
                            hideLoading();
                            refreshLayout.finishRefresh();
                            showErrorView();
                        } else {
                            refreshLayout.finishLoadMore();
                            showToast(code);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<TiktokBean> response) {
                        tiktokResponse = response;
                        loading = false;
                        if (page == 1) {
                            hideLoading();
                            refreshLayout.finishRefresh();
                            // A first page with no items shows the empty view, and page stays at
                            // 1.
                            if (response.getData().getData().size() > 0) {
                                showListView();

                                int size = dataList.size();
                                // A refresh replaces the whole list rather than appending, then
                                // notifies the full data set.
                                dataList.clear();
                                List<TiktokBean.DataBean> data = response.getData().getData();

                                dataList.addAll(data);

                                adapter.notifyDataSetChanged();

                                // The first item plays 300 ms after the new data is set;
                                // playAtPosition then sets currentPosition to 0.
                                mViewPager.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        playAtPosition(0);
                                    }
                                }, 300);

                                page++;
                            } else {
                                showEmptyView();
                            }

                        } else {
                            refreshLayout.finishLoadMore();
                            if (response.getData().getData().size() > 0) {
                                int size = dataList.size();
                                List<TiktokBean.DataBean> data = response.getData().getData();

                                dataList.addAll(data);

                                // Only the new range is announced. For example, with 10 items
                                // already present and 10 returned, positions 10 to 19 are
                                // inserted.
                                adapter.notifyItemRangeInserted(size, data.size());
                                page++;
                            } else {
                                showToast(getString(R.string.no_more_data));
                            }
                        }

                        // Load-more is disabled once the list holds at least the server's item
                        // total; for example, 20 loaded of 20 items turns it off.
                        if (tiktokResponse != null && dataList.size() >= tiktokResponse.getData().getItems()) {
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            refreshLayout.setEnableLoadMore(true);
                        }
                    }

                    @Override
                    public void onCodeError(String code) {
                        // A code error is handled exactly like a failure, split by whether page is
                        // 1.
                        loading = false;
                        if (page == 1) {
                            hideLoading();
                            refreshLayout.finishRefresh();
                            showErrorView();
                        } else {
                            refreshLayout.finishLoadMore();
                            showToast(code);
                        }
                    }
                });
    }


    private void requestLike() {

        // Like requestCollect, this reads the current pager item and derives status from the
        // already flipped state: isLike 2 sends status 1, and isLike 1 sends status 2.
        TiktokBean.DataBean dataBean = dataList.get(mViewPager.getCurrentItem());

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("node", dataBean.getId());

            if (dataBean.getIsLike() == 1) {
                jsonObject.put("status", 2);
            } else {
                jsonObject.put("status", 1);
            }
            jsonObject.put("type", 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.baseUrl)
                .submitLike(BaseRequest.toJson(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(getActivity()) {
                    @Override
                    public void onFailure(Throwable e, String code) throws Exception {
                        showToast(code);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        String data = response.getData();
                    }

                    @Override
                    public void onCodeError(String code) {
                        showToast(code);
                    }
                });
    }

    private void showListView() {
        refreshLayout.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
    }

    /**
     * The retry button shows the loading dialog and reloads from page 1.
     */
    private void showErrorView() {
        refreshLayout.setVisibility(View.GONE);
        noData.setVisibility(View.VISIBLE);
        noDataImage.setImageResource(R.mipmap.bg_collect_no_data);
        noDataDesc.setText(getString(R.string.load_error_tip));

        noDataGo.setVisibility(View.VISIBLE);
        noDataGo.setText(getString(R.string.repeat_load));
        noDataGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(getString(R.string.loading));
                page = 1;
                loadData();
            }
        });
    }

    private void showEmptyView() {
        refreshLayout.setVisibility(View.GONE);
        noData.setVisibility(View.VISIBLE);
        noDataImage.setImageResource(R.mipmap.bg_collect_no_data);
        noDataDesc.setText(getString(R.string.no_video_tip));
        noDataGo.setVisibility(View.GONE);
    }


    /**
     * Plays only if the item at position is currently attached. Each child's tag is cast to a
     * VideoViewHolder, and if no child matches, nothing changes, including currentPosition.
     */
    private void playAtPosition(int position) {
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View itemView = recyclerView.getChildAt(i);
            TikTokAdapter.VideoViewHolder viewHolder = (TikTokAdapter.VideoViewHolder) itemView.getTag();
            if (viewHolder.adapterPosition != position) continue;//说明不是预播放item  跳过；

            // When the fragment is selected and resumed, the old video is released, moved into
            // this item's container and started with the item's cached play URL. Otherwise the
            // play is only marked pending.
            if (isCurrentSelect && isResumed) {
                new StringBuilder().append(":::::::::isCurrentSelect:::").append(isCurrentSelect);
                pendingPlay = false;
                //1，移除上个视频，
                videoView.release();
                //2，添加到指定位置
                VideoPlayerUtils.removeViewFromParent(videoView);
                //playUrl 每个都不一样，所以prepare
                TiktokBean.DataBean dataBean = dataList.get(position);
                String playUrl = cacheManager.getPlayUrl(dataBean.getVideoUrl());
                LogUtils.debug("startPlay: " + "position: " + position + "  url: " + playUrl);
                videoView.setUrl(playUrl);
                // Added at index 0, the player sits beneath the item's other views, and this
                // item's view is registered with the controller.
                controller.addControlComponent(viewHolder.tikTokView, true);
                viewHolder.container.addView(videoView, 0);
                //3，开始播放
                videoView.start();
            } else {
                pendingPlay = true;

                new StringBuilder().append(":::::::::isCurrentSelect:::").append(isCurrentSelect);
            }
            // Updated even when the play was deferred, so startPlayback later replays this same
            // position.
            currentPosition = position;
            break;
        }
    }

    /**
     * 不在可见区域
     * 此时执行暂停
     */
    public void setUnselected() {
        // Repeated calls do nothing; only the change from selected to unselected pauses the
        // player.
        if (isCurrentSelect) {
            isCurrentSelect = false;
            pausePlayer();
        }
    }

    /**
     * 在可见区域
     * 此时执行播放
     */
    public void setSelected() {
        // Only the change from unselected to selected calls startPlayback, which resumes or
        // replays.
        if (!isCurrentSelect) {
            isCurrentSelect = true;
            startPlayback();
        }
    }

    /**
     * Dismisses the popup and releases the player and cache manager, each guarded against never
     * having been created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (commentPopup != null) {
            commentPopup.dismiss();
        }
        if (videoView != null) {
            videoView.release();
        }
        if (cacheManager != null) {
            cacheManager.release();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (null != loginDialog) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // The player is paused only if this fragment is selected; isResumed is cleared either way,
        // so later plays are deferred.
        isResumed = false;
        if (isCurrentSelect) {
            pausePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set before startPlayback, so a deferred play can now run.
        isResumed = true;

        if (isCurrentSelect) {
            startPlayback();
        }
    }


    /**
     * Holds one comment row's views; ButterKnife fills the fields in the constructor, and the
     * creation time is forced visible.
     */
    static class ViewHolderPinglun extends BaseViewHolder2 {

        @BindView(R.id.item_head)
        CircleImageView itemHead;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_content)
        TextView itemContent;
        @BindView(R.id.item_create_time)
        TextView itemCreateTime;
        @BindView(R.id.item_like_num)
        TextView itemLikeNum;
        @BindView(R.id.item_leave_message_num)
        TextView itemLeaveMessageNum;
        @BindView(R.id.item_comments_name)
        TextView itemCommentsName;
        @BindView(R.id.item_comments_content)
        TextView itemCommentsContent;
        @BindView(R.id.item_other_comments)
        LinearLayout itemOtherComments;


        ViewHolderPinglun(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemCreateTime.setVisibility(View.VISIBLE);
        }


    }


}
