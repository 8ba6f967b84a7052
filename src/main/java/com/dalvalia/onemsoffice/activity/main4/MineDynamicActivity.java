/*
 * Shows the current user's posts as a paged list with pull-to-refresh and load-more. loadDynamics
 * fetches page pageNum, ten items at a time. Page 1 replaces dynamicList and later pages append to
 * it. The refresh listeners, the reload button and a successful delete all move pageNum before
 * calling loadDynamics. DynamicAdapter draws each post by its stateType and routes taps to
 * onItemAction, the optimistic like toggle, or the long-press delete. onRefreshEvent patches reply
 * and like counts in dynamicList from RefreshDynamic events delivered on the main thread.
 */
package com.dalvalia.onemsoffice.activity.main4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.base.BaseWebActivity;
import api2.ApiUrls;
import com.dalvalia.onemsoffice.dialog.DeleteDynamicDialog;
import com.dalvalia.onemsoffice.dialog.LoginDialog;
import com.dalvalia.onemsoffice.util.DialogUtils;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.utils.SpUtils;
import com.dalvalia.onemsoffice.model.dynamic.Dynamic;
import com.dalvalia.onemsoffice.model.dynamic.RefreshDynamic;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import rx.schedulers.Schedulers;

/**
 * 功能：我的帖子
 */
public class MineDynamicActivity extends BaseActivity {


    @BindView(R.id.head_title)
    TextView title;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.community_refresh)
    SmartRefreshLayout communityRefresh;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_desc)
    TextView noDataDesc;
    @BindView(R.id.no_data_go)
    TextView noDataGo;
    /**
     * The empty/error panel. Each loadDynamics outcome either shows it in place of
     * communityRefresh or hides it again.
     */
    @BindView(R.id.no_data)
    LinearLayout noData;


    private Context context;
    /**
     * 1-based page index sent as "num". Value 1 means the response replaces the list, and anything
     * higher appends. Load-more raises it before the request, and the error callbacks lower it
     * back.
     */
    private int pageNum = 1;
    /**
     * The list behind the adapter, handed over through setData. Click handlers and onRefreshEvent
     * index it by row position.
     */
    private List<Dynamic.DataBean> dynamicList = new ArrayList<>();
    private DynamicAdapter adapter;

    private LoginDialog loginDialog;

    /**
     * Replaced on every long press. Only the latest instance is kept and dismissed in onDestroy.
     */
    private DeleteDynamicDialog deleteDialog;


    /**
     * The id goes out wrapped in a one-element JSON array, e.g. id 42 becomes {"id":[42]}. Success
     * reloads from page 1 so the deleted post drops out of the list. Either error path only hides
     * the loading indicator and shows the message, leaving the list as it was.
     */
    private void deleteDynamic(int dynamicId) {
        showLoading("删除中...");

        JSONObject params = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            array.put(0, dynamicId);
            params.put("id", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl).deleteTopic(BaseRequest.toJson(params.toString())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<String>(this) {
            @Override
            public void onCodeError(String err) {
                hideLoading();
                showToast(err);
            }

            @Override
            public void onFailure(Throwable t, String value) throws Exception {
                hideLoading();
                showToast(value);
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                hideLoading();
                // Posted before the reload so other RefreshDynamic subscribers learn that the post
                // set changed.
                EventBus.getDefault().post(new RefreshDynamic(true));
                showToast("删除成功");
                pageNum = 1;
                loadDynamics();
            }
        });
    }


    /**
     * Fire-and-forget exposure report. All three callbacks are empty, so the local exposure bump
     * made in onItemAction stays whatever the server answers.
     */
    private void reportTopicView(int topicId) {
        JSONObject params = new JSONObject();
        try {
            params.put("topicId", topicId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRequest.getInstance(context).getApiService(ApiUrls.baseUrl).addTopicExposure(BaseRequest.toJson(params.toString())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<String>(context) {
            @Override
            public void onCodeError(String err) {
            }

            @Override
            public void onFailure(Throwable t, String value) throws Exception {
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
            }
        });
    }


    /**
     * 动态帖点击跳转
     *
     * @param position 列表位置
     * @param action   1正文 2网页 3视频
     */
    private void onItemAction(int position, int action) {
        // Reports the view and raises the row's exposureNum by one locally before navigating, then
        // redraws the list so the new count shows.
        reportTopicView(dynamicList.get(position).getId());
        int exposureNum = dynamicList.get(position).getExposureNum();
        dynamicList.get(position).setExposureNum(exposureNum + 1);
        adapter.notifyDataSetChanged();

        Bundle bundle = new Bundle();
        //跳正文
        if (action == 1) {
            bundle.putInt("type", action);
            bundle.putInt("position", position);
            bundle.putString("type", "mine");
            bundle.putSerializable("dynamic", dynamicList.get(position));
            openActivity(DynamicInfoActivity.class, bundle);
        } else if (action == 2) {
            Intent intent = new Intent(context, BaseWebActivity.class);
            intent.putExtra("url", dynamicList.get(position).getUrl());
            intent.putExtra("title", dynamicList.get(position).getUrlTitle());
            intent.putExtra("type", 2);
            startActivity(intent);
        } else if (action == 3) {
            bundle.putString("title", dynamicList.get(position).getUrlTitle());
            bundle.putString("url", dynamicList.get(position).getUrl());
            bundle.putBoolean("isLoadAd", false);
            openActivity(PlayVideoActivity.class, bundle);
        }
    }

    /**
     * 获取我的动态
     */
    private void loadDynamics() {
        // Builds the query: "num" carries pageNum and "size" is fixed at 10. userId is added only
        // when a non-empty value is stored, so without it the request goes out with no user
        // filter.
        HashMap<String, String> params = new HashMap<>();
        params.put("applyType", "3");
        params.put("num", String.valueOf(pageNum));
        params.put("size", "10");
        String userId = SpUtils.getString("userId", "");
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }

        BaseRequest.getInstance(context).getApiService(ApiUrls.baseUrl).getMyDynamicList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Dynamic>(context) {
                    @Override
                    public void onCodeError(String err) {
                        // A code error on the first page swaps the list for the empty state with
                        // no reload button. On later pages the load-more is ended, the loaded
                        // items stay and pageNum steps back so the same page is asked for again.
                        if (pageNum == 1) {
                            communityRefresh.finishRefresh(false);
                            noData.setVisibility(View.VISIBLE);
                            noDataImage.setImageResource(R.mipmap.no_mine_course);
                            noDataDesc.setText(getString(R.string.no_data));
                            noDataGo.setVisibility(View.GONE);
                            communityRefresh.setVisibility(View.GONE);
                        } else {
                            pageNum--;
                            communityRefresh.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, String value) throws Exception {
                        // Unlike a code error, a failure on page 1 shows the no-network image and
                        // a visible reload button. That button's click in onViewClicked restarts
                        // from page 1. Later pages roll back pageNum in the same way as
                        // onCodeError.
                        if (pageNum == 1) {
                            communityRefresh.finishRefresh(false);
                            noData.setVisibility(View.VISIBLE);
                            noDataImage.setImageResource(R.mipmap.no_net);
                            noDataDesc.setText(getString(R.string.no_data));
                            noDataGo.setText(getString(R.string.reload));
                            noDataGo.setVisibility(View.VISIBLE);
                            communityRefresh.setVisibility(View.GONE);
                        } else {
                            pageNum--;
                            communityRefresh.finishLoadMore(false);
                        }
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<Dynamic> response) {
                        // A non-empty page either replaces the list (page 1, which clears first)
                        // or extends it. Both cases hide the empty panel and give the adapter the
                        // full accumulated list.
                        if (response.getData().getData().size() > 0) {
                            if (pageNum == 1) {
                                dynamicList.clear();
                                dynamicList.addAll(response.getData().getData());
                                communityRefresh.finishRefresh(true);
                            } else {
                                dynamicList.addAll(response.getData().getData());
                                communityRefresh.finishLoadMore(true);
                            }

                            noData.setVisibility(View.GONE);
                            communityRefresh.setVisibility(View.VISIBLE);
                            adapter.setData(dynamicList);
                        } else {
                            // An empty first page shows the empty state with no reload button. An
                            // empty later page ends load-more as a success without rolling back
                            // pageNum. For example, if page 4 comes back empty, pageNum stays 4
                            // and the next pull asks for page 5.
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
                });
    }

    /**
     * Needs context and the ButterKnife-bound views to be set already. It creates the adapter on
     * recycleView and starts the first page load.
     */
    private void initViews() {
        title.setText("我的帖子");
        loginDialog = new LoginDialog(context);
        adapter = new DynamicAdapter(recycleView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.setAdapter(adapter);
        loadDynamics();
    }


    /**
     * A plain holder, not a RecyclerView.ViewHolder. Its constructor binds the annotated fields to
     * the given item view, and fillData builds a fresh one for every row it fills.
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
        //链接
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
        //图片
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


        public ViewHolderDynamic(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 动态帖adapter
     */
    private class DynamicAdapter extends BGARecyclerViewAdapter<Dynamic.DataBean> implements BGANinePhotoLayout.Delegate {

        /**
         * Inflates R.layout.item_dynamic for each row. It also acts as the photo-grid delegate, so
         * taps on grid images arrive in onClickNinePhotoItem.
         */
        public DynamicAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_dynamic);
        }


        @Override
        public void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {

        }

        @Override
        public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
            if (ninePhotoLayout == null) {
                return;
            }
            //点击图片跳转查看
            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(context);
            // One photo previews just the tapped image. Several photos open a preview of the whole
            // grid starting at the tapped one, e.g. tapping the third of five pages through all
            // five from the third.
            if (ninePhotoLayout.getItemCount() == 1) {
                // 预览单张图片
                photoPreviewIntentBuilder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
            } else if (ninePhotoLayout.getItemCount() > 1) {
                // 预览多张图片
                photoPreviewIntentBuilder.previewPhotos(ninePhotoLayout.getData())
                        .currentPosition(ninePhotoLayout.getCurrentClickItemPosition());
            }
            startActivity(photoPreviewIntentBuilder.build());
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, Dynamic.DataBean model) {
            // Re-binding on each fillData call means every listener below is set again and
            // captures this call's position.
            ViewHolderDynamic holderDynamic = new ViewHolderDynamic(helper.getConvertView());
            // Falls back to the bundled default avatar when the post has no image URL.
            if (model.getUserImg() != null && !TextUtils.isEmpty(model.getUserImg())) {
                ImageLoader.loadImage(context, model.getUserImg(), holderDynamic.itemHead,4);
            } else {
                //默认头像
                ImageLoader.loadImageRes(context, R.mipmap.default_head, holderDynamic.itemHead,4);
            }

            // The tag label is hidden on every row of this list.
            holderDynamic.itemTag.setVisibility(View.GONE);
            holderDynamic.itemName.setText(model.getUserName());
            //设置时间
            holderDynamic.itemTime.setText(model.getCreateTime());
            //图文
            if (model.getStateType() == 1) {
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
                // Setting the delegate routes photo taps back to this adapter's
                // onClickNinePhotoItem.
                holderDynamic.itemPhotos.setDelegate(this);
                holderDynamic.itemPhotos.setData((ArrayList<String>) model.getImg());
            }
            //链接
            else if (model.getStateType() == 3) {
                holderDynamic.itemLinerImage.setVisibility(View.GONE);
                holderDynamic.itemLinerLink.setVisibility(View.VISIBLE);
                holderDynamic.itemRel.setVisibility(View.GONE);
                ImageLoader.loadImage(context, model.getUrlImg(), holderDynamic.itemLinkPhoto, 5);
                holderDynamic.itemLinkContent.setText(model.getUrlTitle());
            } else if (model.getStateType() == 2) {
                holderDynamic.itemLinerImage.setVisibility(View.VISIBLE);
                holderDynamic.itemPhotos.setVisibility(View.GONE);
                holderDynamic.itemVideoCover.setVisibility(View.VISIBLE);
                holderDynamic.itemLinerLink.setVisibility(View.GONE);
                holderDynamic.itemRel.setVisibility(View.VISIBLE);
                holderDynamic.itemView.setVisibility(View.VISIBLE);
                holderDynamic.itemPlay.setVisibility(View.VISIBLE);

                if (model.getUrlTitle() != null && !TextUtils.isEmpty(model.getUrlTitle())) {
                    holderDynamic.itemContent.setVisibility(View.VISIBLE);
                    holderDynamic.itemContent.setText(model.getUrlTitle());
                } else {
                    holderDynamic.itemContent.setVisibility(View.GONE);
                }
                ImageLoader.loadImage(context, model.getUrlImg(), holderDynamic.itemVideoCover, 5);
            }

            // isLike 2 marks the heart selected and 1 unselects it. Other values keep the view's
            // current state. The click handler below reads this selected state to decide which way
            // to toggle.
            if (model.getIsLike() == 1) {
                holderDynamic.itemFabulous.setSelected(false);
            } else if (model.getIsLike() == 2) {
                holderDynamic.itemFabulous.setSelected(true);
            }
            holderDynamic.itemFabulous.setText(model.getLikeNum() + "");
            holderDynamic.itemLeaveMessage.setText(model.getReplyNum() + "");

            // Optimistic like toggle: the count and isLike change in dynamicList and redraw before
            // updateLike is sent. For example, a selected heart with likeNum 5 becomes 4 with
            // isLike 1, and the request carries false. When not logged in, only the login dialog
            // appears and nothing changes.
            holderDynamic.itemFabulous.setOnClickListener(v -> {
                if (isLogin()) {
                    int likeNum = dynamicList.get(position).getLikeNum();
                    if (holderDynamic.itemFabulous.isSelected()) {
                        dynamicList.get(position).setLikeNum(likeNum - 1);
                        dynamicList.get(position).setIsLike(1);
                        adapter.notifyDataSetChanged();
                        updateLike(dynamicList.get(position).getId(), false);
                    } else {
                        dynamicList.get(position).setLikeNum(likeNum + 1);
                        dynamicList.get(position).setIsLike(2);
                        adapter.notifyDataSetChanged();
                        updateLike(dynamicList.get(position).getId(), true);
                    }

                } else {
                    DialogUtils.showLoginDialog(loginDialog, context);
                }

            });

            //跳动态帖详情评论
            holderDynamic.itemLeaveMessage.setOnClickListener(v -> {
                onItemAction(position, 1);
            });

            //跳正文
            holderDynamic.itemLiner.setOnClickListener(v -> {
                onItemAction(position, 1);
            });
            //跳网页
            holderDynamic.itemLinerLink.setOnClickListener(v -> {
                onItemAction(position, 2);
            });

            //播放视频
            holderDynamic.itemVideoCover.setOnClickListener(v -> {
                onItemAction(position, 3);
            });

            //长按删除
            holderDynamic.itemLiner.setOnLongClickListener(v -> {
                deleteDialog = new DeleteDynamicDialog(context);
                deleteDialog.setListener(() -> {
                    deleteDynamic(dynamicList.get(position).getId());
                    deleteDialog.dismiss();
                });
                deleteDialog.show();

                return true;
            });

        }
    }


    /**
     * 更新点赞
     *
     * @param dynamicId 动态id
     * @param isLike    是否点赞
     */
    private void updateLike(int dynamicId, boolean isLike) {
        // The request uses status 2 for liking and 1 for unliking, matching the isLike values the
        // click handler writes locally. type is always 3. The response is ignored, so the
        // optimistic change stays in the row whatever the server returns.
        JSONObject params = new JSONObject();
        try {
            params.put("id", dynamicId);
            if (isLike) {
                params.put("status", 2);
            } else {
                params.put("status", 1);
            }
            params.put("type", 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRequest.getInstance(context).getApiService(ApiUrls.baseUrl).submitLike(BaseRequest.toJson(params.toString())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    public void onCodeError(String err) {
                    }

                    @Override
                    public void onFailure(Throwable t, String value) throws Exception {
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {

                    }
                });
    }


    /**
     * Pull-down resets to page 1, and pull-up increments pageNum before loading. The matching
     * finishRefresh and finishLoadMore calls come from loadDynamics's callbacks.
     */
    private void initRefresh() {
        ClassicsHeader header = new ClassicsHeader(context);
        communityRefresh.setRefreshHeader(header);
        ClassicsFooter footer = new ClassicsFooter(context);
        communityRefresh.setRefreshFooter(footer);
        communityRefresh.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            loadDynamics();
        });
        communityRefresh.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            loadDynamics();
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity(this);
        // setContentView must come before ButterKnife.bind, because the binding looks the views up
        // in the inflated layout.
        setContentView(R.layout.activity_mine_dynamic);
        ButterKnife.bind(this);
        // context has to be set before initViews, because the login dialog, the adapter's image
        // loading and the first request all read it.
        context = this;
        initViews();
        initRefresh();
    }

    /**
     * Dismisses and cancels whichever dialogs were created, then drops the references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog.cancel();
            deleteDialog = null;
        }
    }


    @OnClick({R.id.head_back, R.id.no_data_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                goBack();
                break;
            // The reload button from the failure state restarts loading at page 1.
            case R.id.no_data_go:
                pageNum = 1;
                loadDynamics();
                break;
        }
    }

    /**
     * 评论、点赞刷新
     *
     * @param event 刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshDynamic event) {
        // The event's position indexes dynamicList directly. A comments update only sets replyNum.
        // A like update sets likeNum and sets isLike to 2 or 1 from likeState. If both flags are
        // set, only the comments branch runs.
        if (event.isRefreshComments()) {
            dynamicList.get(event.getPosition()).setReplyNum(event.getCommentsNum());
            adapter.notifyDataSetChanged();
        } else if (event.isRefreshLike()) {
            dynamicList.get(event.getPosition()).setLikeNum(event.getLikeNum());
            if (event.isLikeState()) {
                dynamicList.get(event.getPosition()).setIsLike(2);
            } else {
                dynamicList.get(event.getPosition()).setIsLike(1);
            }
            adapter.notifyDataSetChanged();
        }

    }
}
