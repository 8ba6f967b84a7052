/*
 * Shows a paged, pull-to-refresh list of Dynamic.DataBean items for one category, read from the
 * "key" argument, where 0 means all categories. It also lets the user like items and open their
 * detail page, picture preview or video. createView binds the views and registers with EventBus,
 * then sets up the list and the first load before adding the refresh listeners. loadDynamics
 * fetches one page at a time into the shared dynamics list, which the adapter renders and which
 * the like and open handlers change in place. RefreshDynamic events from the detail page update
 * counts at a position, and only the fragment held in detailOpener applies them.
 */
package com.dalvalia.onemsoffice.fragment.dynamicFragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.PlayVideoActivity;
import com.dalvalia.onemsoffice.activity.main3.DynamicInfoActivity;
import com.dalvalia.onemsoffice.base.BaseWebActivity;
import com.dalvalia.onemsoffice.base.BaseFragment;
import api2.ApiUrls;
import com.dalvalia.onemsoffice.dialog.LoginDialog;
import com.dalvalia.onemsoffice.util.DialogUtils;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.utils.SpUtils;
import com.dalvalia.onemsoffice.model.dynamic.Dynamic;
import com.dalvalia.onemsoffice.model.dynamic.RefreshComments;
import com.dalvalia.onemsoffice.model.dynamic.RefreshDynamic;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import rx.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;

public class DynamicFragment extends BaseFragment {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_desc)
    TextView noDataDesc;
    @BindView(R.id.no_data_go)
    TextView noDataGo;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.community_refresh)
    SmartRefreshLayout communityRefresh;

    private Context context;
    /**
     * Category from the "key" argument. 0 shows every category and makes each row show its
     * category tag. Categories 0 and 1 are the only ones that reload on refresh events. Any
     * nonzero value is sent to the server as "type".
     */
    private int type;
    private DynamicAdapter adapter;
    /**
     * 1-based page number of the current request. Refresh, reload and refresh events reset it to
     * 1, load-more raises it before the call, and the error paths lower it again.
     */
    private int page = 1;
    /**
     * Backing list for the adapter. Click and EventBus handlers index it by adapter position, so
     * it must stay in step with the rows on screen.
     */
    private List<Dynamic.DataBean> dynamics = new ArrayList<>();
    private LoginDialog loginDialog;//登录框
    /**
     * The list that last opened the detail page. The detail's events carry a position in that
     * list, so only it applies them.
     */
    private static DynamicFragment detailOpener;

    /**
     * Requests one page of 10 items for the current page value. The type argument is added only
     * when nonzero, and userId only when a non-empty one is stored, so a logged-out request omits
     * it.
     */
    private void loadDynamics(int type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("applyType", "3");
        map.put("num", String.valueOf(page));
        map.put("size", "10");
        if (type != 0) {
            map.put("type", String.valueOf(type));
        }
        String userId = SpUtils.getString("userId", "");
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        }

        // The request runs on an IO thread and its callbacks run on the main thread, because every
        // callback below changes views.
        BaseRequest.getInstance(context).getApiService(ApiUrls.baseUrl)
                .getDynamicList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Dynamic>(context) {
                    @Override
                    public void onCodeError(String msg) {
                        // A server error on the first page swaps the list for the empty-data view
                        // without a reload button. On a later page it ends the load-more and steps
                        // the page number back so the same page is asked for again.
                        if (page == 1) {
                            communityRefresh.finishRefresh(false);
                            noData.setVisibility(View.VISIBLE);
                            noDataImage.setImageResource(R.mipmap.no_mine_course);
                            noDataDesc.setText(getString(R.string.no_data));
                            noDataGo.setVisibility(View.GONE);
                            communityRefresh.setVisibility(View.GONE);
                        } else {
                            page--;
                            communityRefresh.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) throws Exception {
                        // A network failure on the first page shows the no-network view with a
                        // reload button, which restarts at page 1. On a later page it ends the
                        // load-more and steps the page number back.
                        if (page == 1) {
                            communityRefresh.finishRefresh(false);
                            noData.setVisibility(View.VISIBLE);
                            noDataImage.setImageResource(R.mipmap.no_net);
                            noDataDesc.setText(getString(R.string.no_net));
                            noDataGo.setText(getString(R.string.reload));
                            noDataGo.setVisibility(View.VISIBLE);
                            communityRefresh.setVisibility(View.GONE);
                        } else {
                            page--;
                            communityRefresh.finishLoadMore(false);
                        }
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<Dynamic> response) {
                        // Page 1 replaces the list and later pages append to it. Example: after
                        // pages 1 and 2 returned 10 items each, a page 3 with 4 items leaves 24 in
                        // the list and ends the load-more successfully.
                        if (response.getData().getData().size() > 0) {
                            if (page == 1) {
                                dynamics.clear();
                                dynamics.addAll(response.getData().getData());
                                communityRefresh.finishRefresh(true);
                            } else {
                                dynamics.addAll(response.getData().getData());
                                communityRefresh.finishLoadMore(true);
                            }
                            noData.setVisibility(View.GONE);
                            communityRefresh.setVisibility(View.VISIBLE);
                            // The whole list is handed to the adapter after every successful
                            // change, so appended pages and replaced lists are both redrawn.
                            adapter.setData(dynamics);
                        } else {
                            // An empty first page shows the empty-data view without a reload
                            // button. An empty later page only ends the load-more; page is not
                            // stepped back, so the next load-more asks for the page after it.
                            if (page == 1) {
                                communityRefresh.finishRefresh(true);
                                noData.setVisibility(View.VISIBLE);
                                noDataImage.setImageResource(R.mipmap.no_mine_course);
                                noDataDesc.setText(getString(R.string.no_data));
                                noDataGo.setVisibility(View.GONE);
                                communityRefresh.setVisibility(View.GONE);
                            } else {
                                communityRefresh.finishLoadMore(true);
                            }
                        }
                    }
                });
    }

    /**
     * Creates the login dialog, then, only when arguments exist, reads the category, attaches the
     * adapter and starts the first load. Without arguments, adapter stays null and nothing is
     * requested.
     */
    private void initRecyclerView() {
        loginDialog = new LoginDialog(context);

        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("key");

            adapter = new DynamicAdapter(recycleView);

            LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            };

            // The adapter must be set before loadDynamics, whose success callback passes the data
            // to it.
            recycleView.setLayoutManager(layoutManager);
            recycleView.setAdapter(adapter);

            loadDynamics(type);
        }

    }

    /**
     * Reload button of the no-network view: the request restarts from page 1 so the list is
     * replaced, not appended to.
     */
    @OnClick(R.id.no_data_go)
    public void onViewClicked() {
        page = 1;
        loadDynamics(type);
    }

    /**
     * Renders each list item with the item_dynamic layout and acts as delegate of each row's
     * picture grid, so picture taps reach onClickNinePhotoItem.
     */
    private class DynamicAdapter extends BGARecyclerViewAdapter<Dynamic.DataBean> implements BGANinePhotoLayout.Delegate {

        public DynamicAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_dynamic);
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void fillData(BGAViewHolderHelper helper, final int position, final Dynamic.DataBean item) {

            // A new holder is bound to the row's root view on every fill, so the listeners below
            // are set again, with the current position, each time a row is rebound.
            ViewHolderDynamic holderDynamic = new ViewHolderDynamic(helper.getConvertView());

            //头像
            if (item.getUserImg() != null && !TextUtils.isEmpty(item.getUserImg())) {
                ImageLoader.loadImage(context, item.getUserImg(), holderDynamic.itemHead, 4);
            } else {
                ImageLoader.loadImageResource(getActivity(), R.mipmap.default_head, holderDynamic.itemHead, 4);
            }
            //标签种类
            if (type == 0) {
                holderDynamic.itemTag.setText(getResources().getStringArray(R.array.dynamic_all_names)[item.getType()]);
                holderDynamic.itemTag.setVisibility(View.VISIBLE);
            } else {
                holderDynamic.itemTag.setVisibility(View.GONE);
            }
            //昵称
            holderDynamic.itemName.setText(item.getUserName());
            //创建时间
            holderDynamic.itemTime.setText(item.getCreateTime());
            //动态内容
            if (item.getStateType() == 1) {//图片动态
                holderDynamic.itemLinerImage.setVisibility(View.VISIBLE);
                holderDynamic.itemPhotos.setVisibility(View.VISIBLE);
                holderDynamic.itemVideoCover.setVisibility(View.GONE);
                holderDynamic.itemLinerLink.setVisibility(View.GONE);
                holderDynamic.itemRel.setVisibility(View.GONE);
                holderDynamic.itemLinerCz.setVisibility(View.VISIBLE);
                if (item.getContent() != null && !TextUtils.isEmpty(item.getContent())) {
                    holderDynamic.itemContent.setVisibility(View.VISIBLE);
                    holderDynamic.itemContent.setText(item.getContent());
                } else {
                    holderDynamic.itemContent.setVisibility(View.GONE);
                }
                holderDynamic.itemPhotos.setDelegate(this);
                // This cast needs getImg to return an ArrayList; the grid then shows those image
                // addresses.
                holderDynamic.itemPhotos.setData((ArrayList<String>) item.getImg());
            } else if (item.getStateType() == 3) {//链接动态
                holderDynamic.itemLinerImage.setVisibility(View.GONE);
                holderDynamic.itemLinerLink.setVisibility(View.VISIBLE);
                holderDynamic.itemRel.setVisibility(View.GONE);
                holderDynamic.itemLinerCz.setVisibility(View.GONE);

                ImageLoader.loadImage(context, item.getUrlImg(), holderDynamic.itemLinkPhoto, 5);
                holderDynamic.itemLinkContent.setText(item.getUrlTitle());
            } else if (item.getStateType() == 2) {//视频动态
                holderDynamic.itemLinerImage.setVisibility(View.VISIBLE);
                holderDynamic.itemPhotos.setVisibility(View.GONE);
                holderDynamic.itemVideoCover.setVisibility(View.VISIBLE);
                holderDynamic.itemLinerLink.setVisibility(View.GONE);
                holderDynamic.itemRel.setVisibility(View.VISIBLE);
                holderDynamic.itemView.setVisibility(View.VISIBLE);
                holderDynamic.itemPlay.setVisibility(View.VISIBLE);
                holderDynamic.itemLinerCz.setVisibility(View.VISIBLE);
                if (item.getContent() != null && !TextUtils.isEmpty(item.getContent())) {
                    holderDynamic.itemContent.setVisibility(View.VISIBLE);
                    holderDynamic.itemContent.setText(item.getContent());
                } else {
                    holderDynamic.itemContent.setVisibility(View.GONE);
                }

                ImageLoader.loadImage(context, item.getUrlImg(), holderDynamic.itemVideoCover, 5);
            }
            //点赞状态
            if (item.getIsLike() == 1) {
                holderDynamic.itemFabulous1.setSelected(false);
                holderDynamic.itemFabulous.setSelected(false);
            } else if (item.getIsLike() == 2) {
                holderDynamic.itemFabulous1.setSelected(true);
                holderDynamic.itemFabulous.setSelected(true);
            }
            //点赞数量
            holderDynamic.itemFabulous.setText("" + item.getLikeNum());
            holderDynamic.itemFabulous1.setText("" + item.getLikeNum());
            //评论数量
            holderDynamic.itemLeaveMessage1.setText("" + item.getReplyNum());
            holderDynamic.itemLeaveMessage.setText("" + item.getReplyNum());

            //点赞监听
            holderDynamic.itemFabulous.setOnClickListener(view -> {
                if (SpUtils.getBoolean("loginState", false)) {
                    int likeNum = dynamics.get(position).getLikeNum();

                    if (holderDynamic.itemFabulous.isSelected()) {
                        dynamics.get(position).setLikeNum(likeNum - 1);
                        dynamics.get(position).setIsLike(1);
                        adapter.notifyDataSetChanged();
                        likeDynamic(dynamics.get(position).getId(), false);
                    } else {
                        dynamics.get(position).setLikeNum(likeNum + 1);
                        dynamics.get(position).setIsLike(2);
                        adapter.notifyDataSetChanged();
                        likeDynamic(dynamics.get(position).getId(), true);
                    }
                } else {
                    DialogUtils.showLoginDialog(loginDialog, context);
                }
            });

            // Same toggle for the second like view, which always shows the same state as the
            // first.
            holderDynamic.itemFabulous1.setOnClickListener(view -> {
                if (SpUtils.getBoolean("loginState", false)) {
                    int likeNum = dynamics.get(position).getLikeNum();

                    if (holderDynamic.itemFabulous1.isSelected()) {
                        dynamics.get(position).setLikeNum(likeNum - 1);
                        dynamics.get(position).setIsLike(1);
                        adapter.notifyDataSetChanged();
                        likeDynamic(dynamics.get(position).getId(), false);
                    } else {
                        dynamics.get(position).setLikeNum(likeNum + 1);
                        dynamics.get(position).setIsLike(2);
                        adapter.notifyDataSetChanged();
                        likeDynamic(dynamics.get(position).getId(), true);
                    }
                } else {
                    DialogUtils.showLoginDialog(loginDialog, context);
                }
            });

            //打开动态详情
            holderDynamic.itemLeaveMessage1.setOnClickListener(view -> {
                openDynamic(position, 1);
            });
            holderDynamic.itemLeaveMessage.setOnClickListener(view -> {
                openDynamic(position, 1);
            });
            holderDynamic.itemLiner.setOnClickListener(view -> {
                openDynamic(position, 1);
            });
            //打开视频
            holderDynamic.itemVideoCover.setOnClickListener(view -> {
                openDynamic(position, 3);
            });
        }

        /**
         * Taps on the grid's expand control are ignored.
         */
        @Override
        public void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {

        }

        @Override
        public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
            if (ninePhotoLayout == null) {
                return;
            }
            BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(getActivity());
            if (ninePhotoLayout.getItemCount() == 1) {
                builder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
            } else if (ninePhotoLayout.getItemCount() > 1) {
                builder.previewPhotos(ninePhotoLayout.getData()).currentPosition(ninePhotoLayout.getCurrentClickItemPosition());
            }
            startActivity(builder.build());
        }
    }

    /**
     * Plain holder for one row's views. ButterKnife fills it through its view-binding class when
     * it is constructed, and the Unbinder returned by bind is discarded.
     */
    static class ViewHolderDynamic {
        @BindView(R.id.item_head)
        ImageView itemHead;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_tag)
        TextView itemTag;
        @BindView(R.id.item_link_photo)
        ImageView itemLinkPhoto;
        @BindView(R.id.item_link_content)
        TextView itemLinkContent;
        @BindView(R.id.item_liner_link)
        LinearLayout itemLinerLink;
        @BindView(R.id.item_video_cover)
        ImageView itemVideoCover;
        @BindView(R.id.item_view)
        View itemView;
        @BindView(R.id.item_play)
        View itemPlay;
        @BindView(R.id.item_rel)
        RelativeLayout itemRel;
        @BindView(R.id.item_content)
        TextView itemContent;
        @BindView(R.id.item_photos)
        BGANinePhotoLayout itemPhotos;
        @BindView(R.id.item_liner_image)
        LinearLayout itemLinerImage;
        @BindView(R.id.item_fabulous1)
        TextView itemFabulous1;
        @BindView(R.id.item_leave_message1)
        TextView itemLeaveMessage1;
        @BindView(R.id.item_fabulous)
        TextView itemFabulous;
        @BindView(R.id.item_leave_message)
        TextView itemLeaveMessage;
        @BindView(R.id.item_liner_cz)
        LinearLayout itemLinerCz;
        @BindView(R.id.item_liner)
        LinearLayout itemLiner;

        public ViewHolderDynamic(View view) {
            ButterKnife.bind(this, view);
        }
    }

    //动态点赞
    private void likeDynamic(int id, boolean isLike) {
        JSONObject obj = new JSONObject();

        try {
            obj.put("id", id);
            if (isLike) {
                obj.put("status", 2);//点赞
            } else {
                obj.put("status", 1);//取消点赞
            }
            obj.put("type", 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        BaseRequest.getInstance(context).getApiService(ApiUrls.baseUrl)
                .submitLike(BaseRequest.toJson(obj.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context) {

                    @Override
                    public void onCodeError(String msg) {

                    }

                    @Override
                    public void onFailure(Throwable e, String msg) throws Exception {

                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {

                    }
                });
    }

    /**
     * Pull-down resets to page 1. Pull-up raises page before loading, and loadDynamics lowers it
     * again if that page fails. Example: on page 2, a load-more asks for page 3, and a failure
     * returns page to 2.
     */
    private void initRefresh() {

        communityRefresh.setRefreshHeader(new ClassicsHeader(context));
        communityRefresh.setRefreshFooter(new ClassicsFooter(context));

        communityRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            loadDynamics(type);
        });
        communityRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            loadDynamics(type);
        });
    }


    //上报浏览量
    private void reportTopicView(int id) {
        JSONObject object = new JSONObject();
        try {
            object.put("topicId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRequest.getInstance(context).getApiService(ApiUrls.baseUrl)
                .addTopicExposure(BaseRequest.toJson(object.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    public void onCodeError(String msg) {

                    }

                    @Override
                    public void onFailure(Throwable e, String msg) throws Exception {

                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {

                    }
                });
    }

    /**
     * Every open first reports a view and raises the local exposure count by one, then branches on
     * mode: 1 for the detail page, 2 for the web page, 3 for the video player. The mode parameter
     * hides the category field of the same name inside this method.
     */
    private void openDynamic(int position, int type) {
        //上报浏览量
        reportTopicView(dynamics.get(position).getId());
        //本地浏览量+1
        int exposureNum = dynamics.get(position).getExposureNum();
        dynamics.get(position).setExposureNum(exposureNum + 1);
        adapter.notifyDataSetChanged();

        Bundle bundle = new Bundle();
        if (type == 1) {//跳转动态详情
            // The position travels with the item so the detail page's RefreshDynamic events can
            // name which entry of this list to update. Recording this fragment as detailOpener
            // makes it the only list that applies them.
            bundle.putInt("position", position);
            bundle.putSerializable("dynamic", dynamics.get(position));
            detailOpener = this;
            openActivity(DynamicInfoActivity.class, bundle);
        } else if (type == 2) {//打开网页
            Intent intent = new Intent(getActivity(), BaseWebActivity.class);
            intent.putExtra("url", dynamics.get(position).getUrl());
            intent.putExtra("title", dynamics.get(position).getUrlTitle());
            intent.putExtra("type", 2);
            startActivity(intent);
        } else if (type == 3) {//打开视频
            bundle.putString("title", dynamics.get(position).getUrlTitle());
            bundle.putString("url", dynamics.get(position).getUrl());
            // isLoadAd false is passed to the player together with the item's title and url.
            bundle.putBoolean("isLoadAd", false);
            openActivity(PlayVideoActivity.class, bundle);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound and context is set before initRecyclerView and initRefresh, because both
        // use them.
        View mView = inflater.inflate(R.layout.fragment_dynamic, container, false);
        ButterKnife.bind(this, mView);
        // Registered here and unregistered in onDestroyView, so events reach this fragment only
        // while its view exists.
        EventBus.getDefault().register(this);

        context = getActivity();

        initRecyclerView();
        initRefresh();

        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static slot only if it still points here, so a fragment that opened the
        // detail page later keeps its claim.
        if (detailOpener == this) {
            detailOpener = null;
        }
        // The dialog is dismissed and dropped so it does not outlive the fragment.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentsRefresh(RefreshComments refreshComments) {
        if (refreshComments.getFlag() != 11 || refreshComments.getFlag() != 22 || refreshComments.getFlag() != 33) {
            if (refreshComments.isRefreshComments()) {
                // Only the all-category list and category 1 reload from page 1; lists of other
                // categories keep their contents.
                if (type == 0 || type == 1) {
                    page = 1;
                    loadDynamics(type);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicRefresh(RefreshDynamic refreshDynamic) {
        // Checks run in order: comment count, like state, full refresh. A comment or like update
        // applies only in detailOpener's list, at the event's position. Example: position 3 with
        // commentsNum 7 sets item 3's reply count to 7. Failing the first two checks, a full
        // refresh reloads page 1 for categories 0 and 1 only.
        if (refreshDynamic.isRefreshComments() && detailOpener == this) {
            dynamics.get(refreshDynamic.getPosition()).setReplyNum(refreshDynamic.getCommentsNum());
            adapter.notifyDataSetChanged();
        } else if (refreshDynamic.isRefreshLike() && detailOpener == this) {
            dynamics.get(refreshDynamic.getPosition()).setLikeNum(refreshDynamic.getLikeNum());
            // likeState true maps to isLike 2 (liked), and false to 1, matching the values used by
            // the like buttons.
            if (refreshDynamic.isLikeState()) {
                dynamics.get(refreshDynamic.getPosition()).setIsLike(2);
            } else {
                dynamics.get(refreshDynamic.getPosition()).setIsLike(1);
            }
            adapter.notifyDataSetChanged();
        } else if (refreshDynamic.isRefreshDynamic()) {
            if (type == 0 || type == 1) {
                page = 1;
                loadDynamics(type);
            }
        }
    }
}
