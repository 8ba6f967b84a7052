/*
 * Shows a paged list of community posts ("dynamics") for one category taken from the fragment
 * arguments, with pull-to-refresh and load-more. createView binds the views, registers on
 * EventBus, then initRecyclerView requests page one; the refresh and load-more listeners adjust
 * pageNum and call loadDynamics, whose callbacks replace or extend the shared dynamics list and
 * switch between the list and the empty-state panel. The adapter renders each post as photos, a
 * link card or a video cover, and routes taps to openDynamic or to an immediate local like toggle
 * sent on by updateLikeStatus. EventBus events from the detail and comment screens patch counts in
 * place or reload page one, and onDestroy unregisters and releases the static opener and the
 * dialog.
 */
package com.dalvalia.onemsoffice.fragment.community;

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
import com.dalvalia.onemsoffice.base.BaseFragment2;
import com.dalvalia.onemsoffice.util.UserUtils;
import com.dalvalia.onemsoffice.util.DialogUtils;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.model.dynamic.Dynamic;
import com.dalvalia.onemsoffice.model.dynamic.RefreshComments;
import com.dalvalia.onemsoffice.model.dynamic.RefreshDynamic;
import api2.ApiUrls;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.dialog.LoginDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 动态页面Fragment
 */
public class DynamicFragment extends BaseFragment2 {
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

    /**
     * One-based page index sent as "num"; raised before a load-more request and lowered again when
     * that request fails, so it stays on the last page that actually loaded.
     */
    private int pageNum = 1;
    /**
     * Backing list for the adapter; the row click handlers and the EventBus handlers index into it
     * by list position.
     */
    private List<Dynamic.DataBean> dynamics = new ArrayList<>();
    private DynamicAdapter adapter;
    private Context context;
    /**
     * Category read from the "key" argument; 0 sends no "type" field and makes every row show a
     * category tag.
     */
    private int type;
    /**
     * Created in initRecyclerView, shown when a logged-out user taps like, and dismissed in
     * onDestroy.
     */
    private LoginDialog loginDialog;
    /**
     * The list that last opened the detail page. The detail's events carry a position in that
     * list, so only it applies them.
     */
    private static DynamicFragment detailOpener;

    /**
     * Needs communityRefresh already injected and context already set, so it runs after
     * ButterKnife.bind in createView.
     */
    private void initRefresh() {
        communityRefresh.setRefreshHeader(new ClassicsHeader(context));
        communityRefresh.setRefreshFooter(new ClassicsFooter(context));

        communityRefresh.setOnRefreshListener(refreshLayout -> {
            // Pull-down restarts at page one, so onSuccess clears the list instead of appending.
            pageNum = 1;
            loadDynamics(type);
        });
        communityRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Raised before the request so onSuccess sees a page above 1 and appends.
            pageNum++;
            loadDynamics(type);
        });
    }

    /**
     * 浏览动态量
     */
    private void reportTopicView(int topicId) {
        // Sends {"topicId": id} to the exposure endpoint on an IO thread; all three callbacks are
        // empty, so the result is ignored.
        JSONObject json = new JSONObject();
        try {
            json.put("topicId", topicId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRequest.getInstance(context).getApiService(ApiUrls.baseUrl).addTopicExposure(BaseRequest.toJson(json.toString())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    public void onSuccess(BaseResponse<String> t) {
                    }

                    @Override
                    public void onCodeError(String errorMsg) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {

                    }
                });
    }

    /**
     * 点击item进入详情、外链或视频
     */
    private void openDynamic(int position, int type) {
        //上报动态浏览量
        reportTopicView(dynamics.get(position).getId());
        // The view count is bumped locally at once so the list shows the visit without a reload,
        // e.g. 41 becomes 42.
        int exposureNum = dynamics.get(position).getExposureNum();
        dynamics.get(position).setExposureNum(exposureNum + 1);
        // Rebinds every row, not just this one.
        adapter.notifyDataSetChanged();
        Bundle bundle = new Bundle();
        // This type is the click kind passed by the adapter (1 detail, 2 link, 3 video) and
        // shadows the category field; any other value still reports and counts the view but opens
        // nothing.
        if (type == 1) {//跳转到动态详情
            bundle.putInt("position", position);
            bundle.putSerializable("dynamic", dynamics.get(position));
            // Recorded before opening so the detail screen's later RefreshDynamic events, which
            // carry this position, are applied by this fragment only.
            detailOpener = this;
            openActivity(DynamicInfoActivity.class, bundle);
        } else if (type == 2) {//跳转到外链
            Intent intent = new Intent(getActivity(), BaseWebActivity.class);
            intent.putExtra("url", dynamics.get(position).getUrl());
            intent.putExtra("title", dynamics.get(position).getUrlTitle());
            intent.putExtra("type", 2);
            startActivity(intent);
        } else if (type == 3) {
            //跳转到视频播放
            bundle.putString("title", dynamics.get(position).getUrlTitle());
            bundle.putString("url", dynamics.get(position).getUrl());
            openActivity(PlayVideoActivity.class, bundle);
        }

    }

    /**
     * 加载动态数据
     */
    private void loadDynamics(int type) {
        // Request parameters: applyType fixed at "1", num the current page and size 10 rows per
        // page.
        HashMap<String, String> map = new HashMap<>();
        map.put("applyType", "1");
        map.put("num", String.valueOf(pageNum));
        map.put("size", "10");
        if (type != 0) {   //0时不传递该字段
            map.put("type", String.valueOf(type));
        }
        // userId is sent only when one is stored, so logged-out requests omit it.
        if (!TextUtils.isEmpty(UserUtils.getUserId(context))) {
            map.put("userId", UserUtils.getUserId(context));
        }
        BaseRequest.getInstance(context).getApiService(ApiUrls.baseUrl).getDynamicList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Dynamic>(context) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<Dynamic> t) {
                        // A non-empty page: page one replaces the list and ends the refresh
                        // spinner, later pages append and end the load-more spinner; both then
                        // show the list.
                        if (t.getData().getData().size() > 0) {
                            if (pageNum == 1) {
                                dynamics.clear();
                                dynamics.addAll(t.getData().getData());
                                communityRefresh.finishRefresh(true);
                            } else {
                                dynamics.addAll(t.getData().getData());
                                communityRefresh.finishLoadMore(true);
                            }
                            noData.setVisibility(View.GONE);
                            communityRefresh.setVisibility(View.VISIBLE);
                            adapter.setData(dynamics);
                        } else {
                            // An empty first page shows the no-data panel without a retry button,
                            // while an empty later page only stops the load-more spinner.
                            if (pageNum == 1) {
                                communityRefresh.finishRefresh(true);
                                noData.setVisibility(View.VISIBLE);
                                noDataImage.setImageResource(R.mipmap.no_mine_course);
                                noDataDesc.setText("暂无相关数据");
                                noDataGo.setVisibility(View.GONE);
                                communityRefresh.setVisibility(View.GONE);
                            } else {
                                communityRefresh.finishLoadMore(true);
                            }
                        }
                    }

                    @Override
                    public void onCodeError(String errorMsg) {
                        // A server-reported error on page one swaps the list for the no-data
                        // panel; on a later page pageNum is rolled back, e.g. a failed page 3
                        // returns it to 2 so the next pull-up asks for page 3 again.
                        if (pageNum == 1) {
                            communityRefresh.finishRefresh(false);
                            noData.setVisibility(View.VISIBLE);
                            noDataImage.setImageResource(R.mipmap.no_mine_course);
                            noDataDesc.setText("暂无相关数据");
                            noDataGo.setVisibility(View.GONE);
                            communityRefresh.setVisibility(View.GONE);
                        } else {
                            pageNum--;
                            communityRefresh.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        // Differs from onCodeError only on page one, where it shows the no-network
                        // image and a visible retry button handled by onViewClicked.
                        if (pageNum == 1) {
                            communityRefresh.finishRefresh(false);
                            noData.setVisibility(View.VISIBLE);
                            noDataImage.setImageResource(R.drawable.no_net);
                            noDataDesc.setText("暂无网络或网络差");
                            noDataGo.setText("重新加载");
                            noDataGo.setVisibility(View.VISIBLE);
                            communityRefresh.setVisibility(View.GONE);
                        } else {
                            pageNum--;
                            communityRefresh.finishLoadMore(false);
                        }
                    }
                });
    }

    /**
     * Only when arguments are present are the category read, the adapter attached and page one
     * requested; without them the adapter stays null.
     */
    private void initRecyclerView() {
        loginDialog = new LoginDialog(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("key");
            adapter = new DynamicAdapter(recycleView);
            LinearLayoutManager manager = new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            };
            recycleView.setLayoutManager(manager);
            recycleView.setAdapter(adapter);
            loadDynamics(type);
        }
    }

    /**
     * Holder for the views of one item_dynamic_new row, filled by the generated binding when it is
     * constructed.
     */
    static class ViewHolderDynamic {
        @BindView(R.id.item_liner)
        LinearLayout itemLiner;
        @BindView(R.id.item_head)
        ImageView itemHead;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_tag)
        TextView itemTag;
        @BindView(R.id.item_liner_link)
        LinearLayout itemLinerLink;
        @BindView(R.id.item_link_photo)
        ImageView itemLinkPhoto;
        @BindView(R.id.item_link_content)
        TextView itemLinkContent;
        @BindView(R.id.item_video_cover)
        ImageView itemVideoCover;
        @BindView(R.id.item_view)
        View itemView;
        @BindView(R.id.item_play)
        View itemPlay;
        @BindView(R.id.item_rel)
        RelativeLayout itemRel;
        @BindView(R.id.item_liner_image)
        LinearLayout itemLinerImage;
        @BindView(R.id.item_content)
        TextView itemContent;
        @BindView(R.id.item_photos)
        BGANinePhotoLayout itemPhotos;
        @BindView(R.id.item_fabulous)
        TextView itemFabulous;
        @BindView(R.id.item_leave_message)
        TextView itemLeaveMessage;

        /**
         * Binding throws if any annotated id is missing from view.
         */
        public ViewHolderDynamic(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Fills rows from the item_dynamic_new layout and acts as delegate for each row's photo grid,
     * opening a preview when a photo is tapped.
     */
    private class DynamicAdapter extends BGARecyclerViewAdapter<Dynamic.DataBean> implements BGANinePhotoLayout.Delegate {

        public DynamicAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_dynamic_new);
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void fillData(BGAViewHolderHelper viewHolder, int position, Dynamic.DataBean model) {
            // A new holder is bound on every fillData call, so every view lookup is repeated per
            // bind.
            ViewHolderDynamic holderDynamic = new ViewHolderDynamic(viewHolder.getConvertView());
            // A missing or empty avatar URL falls back to the bundled default avatar drawable.
            if (model.getUserImg() != null && !TextUtils.isEmpty(model.getUserImg())) {
                ImageLoader.loadImage(context, model.getUserImg(), holderDynamic.itemHead, 4);
            } else {
                ImageLoader.loadImageRes(getActivity(), R.drawable.touxiang_icon, holderDynamic.itemHead, 4);
            }

            // With category 0 the post's own type indexes the string array for the tag text, e.g.
            // type 2 shows the array's third entry.
            if (type == 0) {
                String[] typeNames = getResources().getStringArray(R.array.community_type_names_);
                holderDynamic.itemTag.setText(typeNames[model.getType()]);
                holderDynamic.itemTag.setVisibility(View.VISIBLE);
            } else {
                holderDynamic.itemTag.setVisibility(View.GONE);
            }

            holderDynamic.itemName.setText(model.getUserName());
            holderDynamic.itemTime.setText(model.getCreateTime());
            // stateType picks the row body: 1 photos, 3 link card, 2 video cover with play
            // overlay; each branch sets the other sections' visibility too because rows are
            // recycled.
            if (model.getStateType() == 1) {//照片
                holderDynamic.itemLinerImage.setVisibility(View.VISIBLE);
                holderDynamic.itemPhotos.setVisibility(View.VISIBLE);
                holderDynamic.itemVideoCover.setVisibility(View.GONE);
                holderDynamic.itemLinerLink.setVisibility(View.GONE);
                holderDynamic.itemRel.setVisibility(View.GONE);
                if (model.getContent() != null && !TextUtils.isEmpty(model.getContent())) {
                    holderDynamic.itemContent.setVisibility(View.VISIBLE);
                    holderDynamic.itemContent.setText(model.getContent());
                } else {
                    holderDynamic.itemContent.setVisibility(View.GONE);
                }
                // Setting this adapter as delegate routes photo taps to onClickNinePhotoItem.
                holderDynamic.itemPhotos.setDelegate(this);
                holderDynamic.itemPhotos.setData((ArrayList<String>) model.getImg());
            } else if (model.getStateType() == 3) {//外链
                holderDynamic.itemLinerImage.setVisibility(View.GONE);
                holderDynamic.itemLinerLink.setVisibility(View.VISIBLE);
                holderDynamic.itemRel.setVisibility(View.GONE);
                ImageLoader.loadImage(context, model.getUrlImg(), holderDynamic.itemLinkPhoto, 5);
                holderDynamic.itemLinkContent.setText(model.getUrlTitle());
            } else if (model.getStateType() == 2) {//视频
                holderDynamic.itemLinerImage.setVisibility(View.VISIBLE);
                holderDynamic.itemPhotos.setVisibility(View.GONE);
                holderDynamic.itemVideoCover.setVisibility(View.VISIBLE);
                holderDynamic.itemLinerLink.setVisibility(View.GONE);
                holderDynamic.itemRel.setVisibility(View.VISIBLE);
                holderDynamic.itemView.setVisibility(View.VISIBLE);
                holderDynamic.itemPlay.setVisibility(View.VISIBLE);
                if (model.getContent() != null && !TextUtils.isEmpty(model.getContent())) {
                    holderDynamic.itemContent.setVisibility(View.VISIBLE);
                    holderDynamic.itemContent.setText(model.getContent());
                } else {
                    holderDynamic.itemContent.setVisibility(View.GONE);
                }
                ImageLoader.loadImage(context, model.getUrlImg(), holderDynamic.itemVideoCover, 5);
            }
            // isLike 2 marks the button selected (liked) and 1 clears it; the selected state is
            // what the tap handler below reads.
            if (model.getIsLike() == 1) {
                holderDynamic.itemFabulous.setSelected(false);
            } else if (model.getIsLike() == 2) {
                holderDynamic.itemFabulous.setSelected(true);
            }

            // Appending "" turns the int counts into text.
            holderDynamic.itemFabulous.setText(model.getLikeNum() + "");
            holderDynamic.itemLeaveMessage.setText(model.getReplyNum() + "");
            // The tap uses isSelected to choose the direction, updates count and flag in the list,
            // rebinds, then sends the request; e.g. 10 likes unselected becomes 11 and selected.
            // The position is the one captured at bind time.
            holderDynamic.itemFabulous.setOnClickListener(v -> {
                if (UserUtils.isLogin(context)) {
                    int likeCount = dynamics.get(position).getLikeNum();
                    if (holderDynamic.itemFabulous.isSelected()) {
                        dynamics.get(position).setLikeNum(likeCount - 1);
                        dynamics.get(position).setIsLike(1);
                        adapter.notifyDataSetChanged();
                        updateLikeStatus(dynamics.get(position).getId(), false);
                    } else {
                        dynamics.get(position).setLikeNum(likeCount + 1);
                        dynamics.get(position).setIsLike(2);
                        adapter.notifyDataSetChanged();
                        updateLikeStatus(dynamics.get(position).getId(), true);
                    }
                } else {
                    // A logged-out user gets the login dialog and nothing else changes.
                    DialogUtils.showLoginDialog(loginDialog, context);
                }
            });

            // Both the comment count and the row body open the detail page; the link card opens
            // the web page and the video cover opens the player.
            holderDynamic.itemLeaveMessage.setOnClickListener(v -> openDynamic(position, 1));

            holderDynamic.itemLiner.setOnClickListener(v -> openDynamic(position, 1));

            holderDynamic.itemLinerLink.setOnClickListener(v -> openDynamic(position, 2));

            holderDynamic.itemVideoCover.setOnClickListener(v -> openDynamic(position, 3));
        }

        /**
         * Left empty, so expanding the grid adds no behaviour here.
         */
        @Override
        public void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        }

        @Override
        public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
            // With no layout there is nothing to preview, so nothing is started.
            if (ninePhotoLayout == null) {
                return;
            }

            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(getActivity());
            // One photo previews just the tapped one; more than one opens the whole set at the
            // tapped index; with zero items the builder is started with neither call.
            if (ninePhotoLayout.getItemCount() == 1) {
                // 预览单张图片
                photoPreviewIntentBuilder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
            } else if (ninePhotoLayout.getItemCount() > 1) {
                // 预览多张图片
                photoPreviewIntentBuilder.previewPhotos(ninePhotoLayout.getData()).currentPosition(ninePhotoLayout.getCurrentClickItemPosition());
            }
            startActivity(photoPreviewIntentBuilder.build());
        }
    }

    /**
     * 是否点赞
     */
    private void updateLikeStatus(int id, boolean like) {
        // Body is {"id", "status", "type": 3}, where status uses the same coding as isLike: 2 for
        // liked and 1 for not liked.
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            if (like) {
                json.put("status", 2);//点赞
            } else {
                json.put("status", 1);//取消点赞
            }
            json.put("type", 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Callbacks are empty, so a rejected request leaves the locally updated count and flag in
        // place.
        BaseRequest.getInstance(context).getApiService(ApiUrls.baseUrl).submitLike(BaseRequest.toJson(json.toString())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<String>(context) {
            @Override
            public void onSuccess(BaseResponse<String> t) {
            }

            @Override
            public void onCodeError(String errorMsg) {

            }

            @Override
            public void onFailure(Throwable e, String errorMsg) throws Exception {

            }
        });
    }


    /**
     * 点赞及评论数判断
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDynamic(RefreshDynamic refreshDynamic) {
        // Comment and like updates carry a detail-page list position, so they apply only to the
        // opener; e.g. position 4 with commentsNum 7 sets row 4's reply count to 7. A general
        // refresh reloads page one for categories 0 and 1 regardless of the opener.
        if (refreshDynamic.isRefreshComments() && detailOpener == this) {
            dynamics.get(refreshDynamic.getPosition()).setReplyNum(refreshDynamic.getCommentsNum());
            adapter.notifyDataSetChanged();
        } else if (refreshDynamic.isRefreshLike() && detailOpener == this) {
            dynamics.get(refreshDynamic.getPosition()).setLikeNum(refreshDynamic.getLikeNum());
            // A true likeState maps to isLike 2, false to 1.
            if (refreshDynamic.isLikeState()) {
                dynamics.get(refreshDynamic.getPosition()).setIsLike(2);
            } else {
                dynamics.get(refreshDynamic.getPosition()).setIsLike(1);
            }
            adapter.notifyDataSetChanged();
        } else if (refreshDynamic.isRefreshDynamic()) {
            if (type == 0 || type == 1) {
                pageNum = 1;
                loadDynamics(type);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshComments(RefreshComments refreshComments) {
        // Reloads page one only for categories 0 and 1; other categories ignore the event.
        if (refreshComments.isRefreshComments()) {
            if (type == 0 || type == 1) {
                pageNum = 1;
                loadDynamics(type);
            }
        }
    }


    /**
     * Order matters: views are bound before any code touches them, registration makes events reach
     * this fragment, and context is set before initRecyclerView and initRefresh use it.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        context = getActivity();
        initRecyclerView();
        initRefresh();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clearing the static opener only when it is this fragment stops a destroyed fragment
        // staying reachable, without discarding another list's claim.
        if (detailOpener == this) {
            detailOpener = null;
        }
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
    }

    /**
     * The retry button restarts at page one for the current category.
     */
    @OnClick(R.id.no_data_go)
    public void onViewClicked() {
        pageNum = 1;
        loadDynamics(type);
    }
}
