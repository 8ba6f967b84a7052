/*
 * Plays a vertical pager of short videos, lets a logged-in user toggle like and collect on the
 * current one, and adds entries by pull-to-refresh and load-more. onCreate binds the views and
 * calls initData, which reads the start list, page and index from the intent, then sets up the
 * adapter with its page callback, the single player and the proxy cache. Each page selection posts
 * playVideoAt, which moves the one VideoView and its controller into the holder at that adapter
 * position. dataList is shared by the adapter, the like and collect handlers and loadData. page is
 * the next page to request and only advances after a non-empty response.
 */
package com.dalvalia.onemsoffice.activity.mainPs;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import xyz.doikki.videoplayer.player.VideoView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.dialog.LoginDialog;
import com.dalvalia.onemsoffice.model.eventbus.RefreshPsMyCollectData;
import com.dalvalia.onemsoffice.model.ps.DetailTiktokBean;
import com.dalvalia.onemsoffice.model.ps.TiktokBean;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.utils.CommonUtils;
import com.dalvalia.onemsoffice.utils.JsonUtils;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder2;
import com.dalvalia.onemsoffice.adapter.ps.TikTokAdapter;
import com.dalvalia.onemsoffice.view.ps.RenderViewFactories;
import com.dalvalia.onemsoffice.view.ps.TikTokController;

import api2.ApiUrls;
import com.dalvalia.onemsoffice.utils.VideoPlayerUtils;
import com.dalvalia.onemsoffice.utils.ProxyCacheManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dalvalia.onemsoffice.utils.LogUtils;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Full-screen vertical video pager. It opens with a list already serialized into the intent extras
 * and pages in more items from the server, 18 at a time. A single VideoView is moved into
 * whichever page is playing. flag 22 shows the collect title and loads with getSelfTiktoks. flag 33
 * loads one user's list with getUserTiktoks. Any other flag loads nothing.
 */
public class CommonPsVideoPlayActivity extends BaseActivity {

    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_desc)
    TextView noDataDesc;
    @BindView(R.id.no_data_go)
    TextView noDataGo;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//刷新控件
    @BindView(R.id.head_title)
    TextView title;
    @BindView(R.id.viewPager2)
    ViewPager2 mViewPager;
    /**
     * ViewPager2's internal RecyclerView, taken in initAdapter. playVideoAt scans its attached
     * children to find the holder for a position.
     */
    private RecyclerView recyclerView;
    private TikTokController controller;
    private SmartRefreshLayout smartRefreshLayout;
    private LoginDialog loginDialog;
    /**
     * The one player for every page. playVideoAt gives it a new URL and adds it to the chosen
     * page's container.
     */
    VideoView videoView;
    /**
     * Turns video URLs into proxy URLs. The page callback also reports to it, with the playing
     * position and scroll direction, whenever scrolling goes idle or becomes active.
     */
    private ProxyCacheManager proxyCache;

    /**
     * 当前播放位置
     */
    private int currentPosition;

    /**
     * The same list instance backs TikTokAdapter, so it is changed in place and each change is
     * followed by a notify call rather than a new list.
     */
    private ArrayList<TiktokBean.DataBean> dataList = new ArrayList<>();
    private TikTokAdapter adapter;
    /**
     * Next page to request. While it is 1, loadData's callbacks replace dataList; any other value
     * makes them append. When a bundle is present it starts from the "page" extra.
     */
    private int page = 1;
    /**
     * Read from the "key" extra and sent as a string to getUserTiktoks when flag is 33.
     */
    private int dataId;
    private String userId;
    /**
     * Picks the title, the data source and what an avatar tap does. It is also posted in
     * RefreshPsMyCollectData from onDestroy.
     */
    private int flag;
    /**
     * Start index from the extras. Index 0 is played directly; any other index makes the pager
     * jump there.
     */
    private int position;
    private String pageTitle;

    private void showList() {//显示列表，隐藏nodata
        refreshLayout.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
    }

    private void showLoadError() {//显示加载错误 也可以写成重复加载
        refreshLayout.setVisibility(View.GONE);
        noData.setVisibility(View.VISIBLE);
        noDataImage.setImageResource(R.mipmap.bg_collect_no_data);
        noDataDesc.setText(getString(R.string.load_error_tip));
        noDataGo.setVisibility(View.VISIBLE);
        noDataGo.setText(getString(R.string.repeat_load));
        noDataGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(CommonPsVideoPlayActivity.this.getString(R.string.loading));
                // Resetting page to 1 sends the response down the first-page path: the loading
                // dialog is dismissed, the refresh finishes and dataList is replaced.
                page = 1;
                loadData();
            }
        });
    }

    private void showEmpty() {//显示空页面
        refreshLayout.setVisibility(View.GONE);
        noData.setVisibility(View.VISIBLE);
        noDataImage.setImageResource(R.mipmap.bg_collect_no_data);
        noDataDesc.setText(getString(R.string.no_video_tip));
        noDataGo.setVisibility(View.GONE);
    }

    /**
     * 播放指定索引的视频
     */
    private void playVideoAt(int position) {
        // Only holders currently attached to the RecyclerView are searched. If none has the
        // requested adapter position, nothing plays and currentPosition keeps its old value. Every
        // child's tag must be a TikTokAdapter.VideoViewHolder, or the cast fails.
        int childCount = recyclerView.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            TikTokAdapter.VideoViewHolder viewHolder = (TikTokAdapter.VideoViewHolder) childAt.getTag();
            if (viewHolder.adapterPosition == position) {

                // The earlier playback is released before the same VideoView is given a new
                // source.
                videoView.release();

                //释放掉其它地方的VideoView
                VideoPlayerUtils.releaseOthers(videoView);

                //开始播放视频
                TiktokBean.DataBean data = dataList.get(position);
                // The player receives the proxy cache's URL rather than the raw video URL.
                String playUrl = proxyCache.getProxyUrl(data.getVideoUrl());
                LogUtils.log("startPlay: " + "position: " + position + "  url: " + playUrl);
                videoView.setUrl(playUrl);

                //将控制器添加到需要播放的视频的itemView中
                controller.attachView(viewHolder.tikTokView, true);

                //将VideoView添加到需要播放的视频的item中
                viewHolder.container.addView(videoView, 0);

                // Playback starts only after the URL, controller and container are set.
                // currentPosition is updated last; onPageSelected compares against it to skip the
                // page already playing.
                videoView.start();
                currentPosition = position;
                break;
            }
        }
    }

    private void initData() {
        // Without a bundle, flag stays 0, dataList stays empty and loadData later sends no
        // request.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            dataId = bundle.getInt("key");
            userId = bundle.getString("userId");
            flag = bundle.getInt("flag");
            position = bundle.getInt("position");
            page = bundle.getInt("page");
            String data = bundle.getString("data");
            pageTitle = bundle.getString("title");
            // The parsed list is appended before initAdapter runs, so the pager opens on these
            // items.
            ArrayList<TiktokBean.DataBean> aList = JsonUtils.parseList(data, TiktokBean.DataBean.class);
            dataList.addAll(aList);
        }

        // Flag 22 shows a fixed string resource. Every other flag shows the "title" extra, which
        // is null if the extra was absent.
        if (flag == 22) {
            title.setText(getString(R.string.main4_my_collect));
        } else {
            title.setText(pageTitle);
        }
        loginDialog = new LoginDialog(this);
        initAdapter();
        initPlayer();
        // Callbacks registered in initAdapter call proxyCache, so it is set before setCurrentItem
        // below can change the page.
        proxyCache = ProxyCacheManager.getInstance(this);
        refreshLayout.setRefreshHeader(createHeader());
        refreshLayout.setRefreshFooter(createFooter());
        // Pull-down resets to page 1. Pull-up requests the current page value, which a successful
        // load has already moved past the loaded pages.
        refreshLayout.setOnRefreshListener(this::refreshFirstPage);
        refreshLayout.setOnLoadMoreListener(this::loadNextPage);
        // currentPosition starts at 0, so onPageSelected(0) returns early at its guard and would
        // never start page 0. It is therefore started by hand, posted so the pager's children
        // exist when playVideoAt scans them.
        if (position == 0) {
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    //初始化首页时, 手动播放第一个视频
                    playVideoAt(0);
                }
            });
        } else {
            // For any other index the jump selects a page different from currentPosition (0), and
            // onPageSelected posts playVideoAt for it.
            mViewPager.setCurrentItem(position, false);
        }
    }

    private void initPlayer() {
        videoView = new VideoView(this);
        // Looping makes each page replay until the user swipes away.
        videoView.setLooping(true);

        videoView.setRenderViewFactory(RenderViewFactories.create());

        videoView.setScreenScaleType(0);

        //创建控制器
        controller = new TikTokController(this);
        // The controller is created once. playVideoAt moves it between pages with attachView.
        videoView.setVideoController(controller);
    }

    private void initAdapter() {
        adapter = new TikTokAdapter(this, dataList);
        adapter.setActionListener(new TikTokAdapter.ActionListener() {
            @Override
            public void onAvatarClick(View view, int position) {
                // For flags other than 33, the avatar opens PsPersonDetailActivity with the tapped
                // item as JSON. For flag 33 it calls removeFromActivityStack instead.
                if (flag != 33) {
                    TiktokBean.DataBean data = dataList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("data", JsonUtils.toJson(data));
                    CommonPsVideoPlayActivity.this.startActivityWithBundle(PsPersonDetailActivity.class, bundle);
                } else {
                    //当前页面关掉
                    removeFromActivityStack();
                }
            }

            @Override
            public void onCommentClick(View view, int position) {
                boolean isLogin = isLoggedIn();
                if (!isLogin) {
                    AppUtils.showLoginDialog(loginDialog, CommonPsVideoPlayActivity.this);
                    return;
                }
            }

            @Override
            public void onLikeClick(ImageView icon, TextView countView, int position) {
                boolean isLogin = isLoggedIn();
                if (isLogin) {
                    TiktokBean.DataBean data = dataList.get(position);
                    long num = data.getLikeNum();
                    // An isLike of 1 means not liked. Example: likeNum 10 with isLike 1 becomes 11
                    // with isLike 2 and the loved icon; a second tap returns to 10 with isLike 1.
                    // dataList and the views change before the request is sent.
                    if (data.getIsLike() == 1) {
                        num = num + 1;
                        dataList.get(position).setIsLike(2);
                        dataList.get(position).setLikeNum(num);
                        icon.setImageResource(R.mipmap.icon_ps_video_loved);
                        countView.setText(CommonUtils.formatCount(num));
                    } else {
                        num = num - 1;
                        dataList.get(position).setIsLike(1);
                        dataList.get(position).setLikeNum(num);
                        icon.setImageResource(R.mipmap.icon_ps_video_love);
                        countView.setText(CommonUtils.formatCount(num));
                    }
                    // sendLikeStatus reads the item at the pager's current item, so dataList must
                    // already hold the new state. After a like it finds isLike 2 and sends status
                    // 1; after an unlike it sends status 2.
                    sendLikeStatus();
                } else {
                    AppUtils.showLoginDialog(loginDialog, CommonPsVideoPlayActivity.this);
                }
            }

            @Override
            public void onCollectClick(ImageView icon, TextView countView, int position) {
                boolean isLogin = isLoggedIn();
                if (isLogin) {
                    TiktokBean.DataBean data = dataList.get(position);
                    long num = data.getCollectNum();
                    // Same toggle as likes, for isCollect and collectNum. Example: collectNum 5
                    // with isCollect 1 becomes 6 with isCollect 2 and the collected icon.
                    if (data.getIsCollect() == 1) {
                        num = num + 1;
                        dataList.get(position).setIsCollect(2);
                        dataList.get(position).setCollectNum(num);
                        icon.setImageResource(R.mipmap.icon_ps_video_collected);
                        countView.setText(CommonUtils.formatCount(num));
                    } else {
                        num = num - 1;
                        dataList.get(position).setIsCollect(1);
                        dataList.get(position).setCollectNum(num);
                        icon.setImageResource(R.mipmap.icon_ps_video_collect);
                        countView.setText(CommonUtils.formatCount(num));
                    }
                    // Like sendLikeStatus, this reads the updated item at the current pager index:
                    // status 1 after collecting, status 2 after uncollecting.
                    sendCollectStatus();
                } else {
                    AppUtils.showLoginDialog(loginDialog, CommonPsVideoPlayActivity.this);
                }
            }

            @Override
            public void onItemClick(View view, int position) {

            }

        });
        mViewPager.setAdapter(adapter);
        //取消ViewPager2的RecyclerView的滚动到顶部和底部时的滚动陈宜
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        //监听ViewPager2的滚动
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            // True when the current drag moved to a lower index than lastPage. It is passed to
            // proxyCache as the scroll direction.
            private boolean scrollToPrevious;

            // The item that was current when the latest drag began.
            private int lastPage;

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // The start page is recorded when a drag begins, so onPageScrolled can compare
                // against it.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    lastPage = mViewPager.getCurrentItem();
                }
                // Idle is reported separately from every other state, dragging or settling, each
                // time with the playing position.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    proxyCache.onPageIdle(currentPosition, scrollToPrevious);
                } else {
                    proxyCache.onPageScrolling(currentPosition, scrollToPrevious);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (dataList.size() >= 0) {
                    // Only a reported position different from lastPage updates the direction.
                    // Example from page 3: dragging back reports 2, so scrollToPrevious becomes
                    // true; settling on 4 sets it to false.
                    if (position == lastPage) {
                        return;
                    }
                    scrollToPrevious = position < lastPage;
                }
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Selecting the page already playing does nothing. This guard is also why page 0
                // is started by hand in initData and after a first-page load.
                if (position == currentPosition) return;

                // The call is posted rather than made here, so the scan of attached children runs
                // after this callback returns.
                mViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        playVideoAt(position);
                    }
                });
            }
        });

        // ViewPager2's first child is its internal RecyclerView, which playVideoAt needs for its
        // child scan.
        recyclerView = (RecyclerView) mViewPager.getChildAt(0);
    }

    private void refreshFirstPage(RefreshLayout event) {
        page = 1;
        loadData();
    }

    /**
     * page was already raised after the last non-empty response, so this asks for the next unseen
     * page.
     */
    private void loadNextPage(RefreshLayout event) {
        loadData();
    }

    /**
     * Posts node, type 4 and status 2 when isFollowed is true, otherwise 1, to the same submitLike
     * endpoint. All callbacks ignore the result.
     */
    private void sendFollowStatus(int nodeId, boolean isFollowed) {
        int status = 1;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("node", nodeId);
            if (isFollowed) {
                status = 2;
                jsonObject.put("status", status);
            } else {
                status = 1;
                jsonObject.put("status", status);
            }
            jsonObject.put("type", 4);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl)
                .submitLike(BaseRequest.toJson(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onSuccess(BaseResponse<String> responseBody) {
                    }

                    @Override
                    public void onCodeError(String errMsg) {
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                    }
                });
    }

    private void sendCollectStatus() {//收藏视频
        // The item comes from the pager's current index, not from the tapped adapter position.
        TiktokBean.DataBean data = dataList.get(mViewPager.getCurrentItem());
        int status = 1;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("node", data.getId());
            // An isCollect of 1 sends status 2; any other value sends status 1.
            if (data.getIsCollect() == 1) {
                status = 2;
                jsonObject.put("status", status);
            } else {
                status = 1;
                jsonObject.put("status", status);
            }
            // In this file the type field tells submitLike requests apart: 1 for collect, 3 for
            // like, 4 for follow. On failure only a toast appears; the local toggle stays.
            jsonObject.put("type", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl)
                .submitLike(BaseRequest.toJson(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<String> responseBody) {
                    }

                    @Override
                    public void onCodeError(String errMsg) {
                        CommonPsVideoPlayActivity.this.showToast(errMsg);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        CommonPsVideoPlayActivity.this.showToast(errorMsg);
                    }
                });
    }

    private void loadData() {

        // Both sources ask for 18 items per page and handle the response the same way. For any
        // flag other than 22 or 33, no request is made.
        if (flag == 22) {
            BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl)
                    .getSelfTiktoks(page, 18)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<TiktokBean>(this) {
                        @Override
                        public void onSuccess(BaseResponse<TiktokBean> testDataResponse) {
                            // The first page clears dataList and refills it, notifies the whole
                            // set and restarts playback at index 0. Later pages append and notify
                            // only the inserted range.
                            if (page == 1) {
                                dismissLoading();
                                refreshLayout.finishRefresh();
                                // An empty first page hides the list and shows the empty view, and
                                // page stays 1.
                                if (testDataResponse.getData().getData().size() > 0) {
                                    showList();
                                    int size = dataList.size();
                                    dataList.clear();

                                    List<TiktokBean.DataBean> pageList = testDataResponse.getData().getData();
                                    dataList.addAll(pageList);
                                    adapter.notifyDataSetChanged();
                                    // Posted so the rebound holders are attached before
                                    // playVideoAt looks for index 0.
                                    mViewPager.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            playVideoAt(0);
                                        }
                                    });
                                    page++;
                                } else {
                                    showEmpty();
                                }
                            } else {
                                refreshLayout.finishLoadMore();
                                if (testDataResponse.getData().getData().size() > 0) {
                                    int size = dataList.size();
                                    List<TiktokBean.DataBean> pageList = testDataResponse.getData().getData();
                                    dataList.addAll(pageList);
                                    // Example: 18 items held and 18 received gives
                                    // notifyItemRangeInserted(18, 18), and page moves from 2 to 3.
                                    adapter.notifyItemRangeInserted(size, pageList.size());
                                    page++;
                                } else {
                                    // An empty later page only shows a toast, and page is not
                                    // advanced.
                                    showToast(getString(R.string.no_more_data));
                                }
                            }
                            // Load-more stays enabled until dataList holds at least getItems()
                            // entries. Example: with 40 items, pages of 18, 18 and 4 reach 40 and
                            // load-more turns off.
                            if (testDataResponse != null && dataList.size() >= testDataResponse.getData().getItems()) {
                                refreshLayout.setEnableLoadMore(false);
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                            }
                        }

                        @Override
                        public void onCodeError(String errMsg) {
                            // A failed first page replaces the screen with the retry view. A
                            // failed later page only shows a toast and keeps the loaded items.
                            if (page == 1) {
                                dismissLoading();
                                refreshLayout.finishRefresh();
                                showLoadError();
                            } else {
                                refreshLayout.finishLoadMore();
                                showToast(errMsg);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) throws Exception {
                            if (page == 1) {
                                dismissLoading();
                                refreshLayout.finishRefresh();
                                showLoadError();
                            } else {
                                refreshLayout.finishLoadMore();
                                showToast(errorMsg);
                            }
                        }
                    });
        } else if (flag == 33) {//用户视频列表
            BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl)
                    .getUserTiktoks(page, 18, String.valueOf(dataId), userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<DetailTiktokBean>(this) {
                        @Override
                        public void onSuccess(BaseResponse<DetailTiktokBean> testDataResponse) {
                            if (page == 1) {
                                dismissLoading();
                                refreshLayout.finishRefresh();
                                // Here the list sits under getVideoVos.
                                // CommonUtils.convertTiktokList turns it into TiktokBean.DataBean
                                // items, so the same adapter and dataList can hold them.
                                if (testDataResponse.getData().getData().getVideoVos().size() > 0) {
                                    showList();
                                    int size = dataList.size();
                                    dataList.clear();

                                    ArrayList<TiktokBean.DataBean> pageList = CommonUtils.convertTiktokList(testDataResponse.getData().getData().getVideoVos());
                                    dataList.addAll(pageList);
                                    adapter.notifyDataSetChanged();
                                    mViewPager.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            playVideoAt(0);
                                        }
                                    });
                                    page++;
                                } else {
                                    showEmpty();
                                }
                            } else {
                                refreshLayout.finishLoadMore();
                                if (testDataResponse.getData().getData().getVideoVos().size() > 0) {
                                    int size = dataList.size();
                                    ArrayList<TiktokBean.DataBean> pageList = CommonUtils.convertTiktokList(testDataResponse.getData().getData().getVideoVos());
                                    dataList.addAll(pageList);
                                    adapter.notifyItemRangeInserted(size, pageList.size());
                                    page++;
                                } else {
                                    showToast(getString(R.string.no_more_data));
                                }
                            }
                            // Same load-more rule as the flag 22 branch, using this response's
                            // getItems().
                            if (testDataResponse != null && dataList.size() >= testDataResponse.getData().getItems()) {
                                refreshLayout.setEnableLoadMore(false);
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                            }
                        }

                        @Override
                        public void onCodeError(String errMsg) {
                            if (page == 1) {
                                dismissLoading();
                                refreshLayout.finishRefresh();
                                showLoadError();
                            } else {
                                refreshLayout.finishLoadMore();
                                showToast(errMsg);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) throws Exception {
                            if (page == 1) {
                                dismissLoading();
                                refreshLayout.finishRefresh();
                                showLoadError();
                            } else {
                                refreshLayout.finishLoadMore();
                                showToast(errorMsg);
                            }
                        }
                    });
        }
    }

    private void sendLikeStatus() {//点赞动态
        // The item comes from the pager's current index.
        TiktokBean.DataBean data = dataList.get(mViewPager.getCurrentItem());
        int status = 1;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("node", data.getId());
            // An isLike of 1 sends status 2; any other value sends status 1. Type 3 marks this as
            // a like.
            if (data.getIsLike() == 1) {
                status = 2;
                jsonObject.put("status", status);
            } else {
                status = 1;
                jsonObject.put("status", status);
            }
            jsonObject.put("type", 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl)
                .submitLike(BaseRequest.toJson(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<String> responseBody) {
                        String data1 = responseBody.getData();
                    }

                    @Override
                    public void onCodeError(String errMsg) {
                        CommonPsVideoPlayActivity.this.showToast(errMsg);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        CommonPsVideoPlayActivity.this.showToast(errorMsg);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        setContentView(R.layout.activity_common_ps_video_list);
        // Binding must come before initData, which uses title, refreshLayout, mViewPager and the
        // empty-view fields.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // EventBus subscribers get the flag on every destroy, whether or not anything changed.
        EventBus.getDefault().post(new RefreshPsMyCollectData(flag));
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
        // The player and proxy cache are released only here, after the login dialog is closed.
        if (videoView != null) {
            videoView.release();
        }
        if (proxyCache != null) {
            proxyCache.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            // The shared player follows the activity lifecycle: it pauses here and resumes in
            // onResume.
            videoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
        }
    }

    @OnClick({R.id.head_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                // The back arrow calls removeFromActivityStack, as the avatar does when flag is
                // 33.
                removeFromActivityStack();
                break;
        }
    }

    /**
     * Holder for a comment row with nine bound views; ViewHolderPinglun_ViewBinding performs the
     * lookups.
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

        ViewHolderPinglun(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            // Binding runs first, because the creation-time view must be set before it can be made
            // visible.
            itemCreateTime.setVisibility(View.VISIBLE);
        }

    }
}
