/*
 * Shows one post passed in by the caller, loads its comments page by page, and lets a logged-in
 * user like the post, like comments and add a comment. onCreate binds views, fills the header from
 * the serialized post in the extras, builds the comment list and refresh gestures, then loads page
 * 1. loadComments must run after the post is set, because it sends the post's id. pageNum and the
 * comments list are shared by refresh, load-more, the request callbacks and the event handler, and
 * each request callback picks refresh or load-more handling from pageNum. Like and comment changes
 * show locally at once and go out as RefreshDynamic events carrying the post's list position.
 */
package com.dalvalia.onemsoffice.activity.main3;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.PlayVideoActivity;
import com.dalvalia.onemsoffice.activity.mainPs.PsVideoAllCommentsActivity;
import com.dalvalia.onemsoffice.adapter.CommonAdapter;
import com.dalvalia.onemsoffice.adapter.CommonViewHolder;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.base.BaseWebActivity;
import api2.ApiUrls;
import com.dalvalia.onemsoffice.dialog.LoginDialog;
import com.dalvalia.onemsoffice.util.DialogUtils;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.utils.SpUtils;
import com.dalvalia.onemsoffice.model.dynamic.Comments;
import com.dalvalia.onemsoffice.model.dynamic.Dynamic;
import com.dalvalia.onemsoffice.model.dynamic.RefreshComments;
import com.dalvalia.onemsoffice.model.dynamic.RefreshDynamic;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import rx.schedulers.Schedulers;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能: 动态详情页
 */
public class DynamicInfoActivity extends BaseActivity implements BGANinePhotoLayout.Delegate {

    @BindView(R.id.head_title)
    TextView title;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.item_head)
    ImageView itemHead;
    @BindView(R.id.item_tag)
    TextView itemTag;//动态标签类型
    @BindView(R.id.item_name)
    TextView itemName;
    @BindView(R.id.item_content)
    TextView itemContent;
    @BindView(R.id.item_liner_image)
    LinearLayout itemLinerImage;
    @BindView(R.id.item_photos)
    BGANinePhotoLayout itemPhotos;
    @BindView(R.id.item_video_cover)
    ImageView itemVideoCover;//视频封面
    @BindView(R.id.item_play)
    View itemPlay;//视频播放
    @BindView(R.id.item_rel)
    RelativeLayout itemRel;//视频layout
    @BindView(R.id.item_view)
    View itemView;//视频缩放
    @BindView(R.id.item_liner_link)
    LinearLayout itemLinerLink;//链接动态layout
    @BindView(R.id.item_link_photo)
    ImageView itemLinkPhoto;//链接图片
    @BindView(R.id.item_link_content)
    TextView itemLinkContent;//链接标题
    @BindView(R.id.item_time)
    TextView itemTime;
    @BindView(R.id.item_fabulous)
    TextView itemFabulous;
    @BindView(R.id.item_leave_message)
    TextView itemLeaveMessage;
    @BindView(R.id.write_comments)
    EditText writeComments;

    @BindView(R.id.comments_recycle)
    RecyclerView commentsRecycle;
    /**
     * Backing list handed to the adapter. It is only cleared and appended in place, never
     * reassigned, so the adapter keeps seeing the same list object.
     */
    private List<Comments.DataBean> comments = new ArrayList<>();
    private CommonAdapter<Comments.DataBean> commentsAdapter;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_desc)
    TextView noDataDesc;

    /**
     * Index of this post in the caller's list, read from the extras. It is sent back in every
     * RefreshDynamic event posted here.
     */
    private int position;//在列表中的位置
    private Dynamic.DataBean dynamic;//动态实体类
    /**
     * One dialog shared by every login-gated action; it is dismissed and released in onDestroy.
     */
    private LoginDialog loginDialog;//登录框
    /**
     * 1-based page of the next comment request. Pull-to-refresh, a sent comment and a comments
     * event reset it to 1; each load-more raises it by one.
     */
    private int pageNum = 1;//初始页面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        register(this);
        setContentView(R.layout.activity_dynamic_info);
        setTransparent(this);
        // Binding has to come before initDynamicView and initCommentsList, which both use the
        // bound views.
        ButterKnife.bind(this);
        initDynamicView();
        initCommentsList();
        initRefresh();
        // Only this first load and the reload after a new comment pass true and show the loading
        // dialog; the gesture and event loads pass false.
        loadComments(true);
    }

    // 初始化动态详情
    @SuppressLint("SetTextI18n")
    private void initDynamicView() {
        title.setText("帖子详情");
        loginDialog = new LoginDialog(this);
        writeComments.clearFocus();//取消edittext光标
        // Extras carry position, an optional type and the serialized post. With no extras or no
        // post, nothing below is filled and dynamic stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            position = bundle.getInt("position");//传递过来的是列表中的位置
            String type = bundle.getString("type");
            dynamic = (Dynamic.DataBean) bundle.getSerializable("dynamic");
            if (dynamic != null) {
                // A missing or empty avatar URL falls back to the bundled default head image.
                if (dynamic.getUserImg() != null && !TextUtils.isEmpty(dynamic.getUserImg())) {
                    ImageLoader.load(this, dynamic.getUserImg(), itemHead, 4);
                } else {
                    ImageLoader.loadPlaceholder(this, R.mipmap.default_head, itemHead, 4);
                }
                // When the caller sends type "mine", the tag shows the fixed 我的 text instead of
                // the post's type name.
                if (type != null && type.equals("mine")) {//判断是否是我的动态
                    itemTag.setText("我的");
                } else {
                    // Maps the post type to an index in dynamic_all_names. Types up to 3 are used
                    // as they are and types 4 and above shift down by one. For example, type 2
                    // gives index 2, type 4 gives 3 and type 5 gives 4, so types 3 and 4 share a
                    // label.
                    int stateType = dynamic.getType() >= 4 ? dynamic.getType() - 1 : dynamic.getType();//动态类型
                    itemTag.setText(getResources().getStringArray(R.array.dynamic_all_names)[stateType]);
                }
                itemName.setText(dynamic.getUserName());
                itemTime.setText(dynamic.getCreateTime());
                // stateType picks the body layout: 1 is the image grid, 3 the link card and 2 the
                // video cover. Any other value leaves these views as the layout declared them. In
                // the link branch the text content is neither set nor hidden.
                if (dynamic.getStateType() == 1) {//图片
                    itemLinerImage.setVisibility(View.VISIBLE);
                    itemPhotos.setVisibility(View.VISIBLE);
                    itemVideoCover.setVisibility(View.GONE);
                    itemLinerLink.setVisibility(View.GONE);
                    itemRel.setVisibility(View.GONE);
                    if (dynamic.getContent() != null && !TextUtils.isEmpty(dynamic.getContent())) {//有文字
                        itemContent.setVisibility(View.VISIBLE);
                        itemContent.setText(dynamic.getContent());
                    } else {//没有文字
                        itemContent.setVisibility(View.GONE);
                    }
                    itemPhotos.setDelegate(this);
                    // The grid gets the post's image list cast to ArrayList. Registering this
                    // activity as delegate routes photo taps to onClickNinePhotoItem.
                    itemPhotos.setData((ArrayList<String>) dynamic.getImg());
                } else if (dynamic.getStateType() == 3) {//链接
                    itemLinerImage.setVisibility(View.GONE);
                    itemLinerLink.setVisibility(View.VISIBLE);
                    itemRel.setVisibility(View.GONE);
                    // Link posts show the URL picture and title. Tapping the card opens
                    // BaseWebActivity with getUrl.
                    ImageLoader.load(this, dynamic.getUrlImg(), itemLinkPhoto, 5);
                    itemLinkContent.setText(dynamic.getUrlTitle());
                } else if (dynamic.getStateType() == 2) {//视频
                    itemLinerImage.setVisibility(View.VISIBLE);
                    itemPhotos.setVisibility(View.GONE);
                    itemVideoCover.setVisibility(View.VISIBLE);
                    itemLinerLink.setVisibility(View.GONE);
                    itemRel.setVisibility(View.VISIBLE);
                    itemView.setVisibility(View.VISIBLE);
                    itemPlay.setVisibility(View.VISIBLE);
                    if (dynamic.getContent() != null && !TextUtils.isEmpty(dynamic.getContent())) {//有文字
                        itemContent.setVisibility(View.VISIBLE);
                        itemContent.setText(dynamic.getContent());
                    } else {//没有文字
                        itemContent.setVisibility(View.GONE);
                    }
                    // The video cover uses urlImg, the same field the link card uses for its
                    // picture. Tapping the cover opens PlayVideoActivity with getUrl.
                    ImageLoader.load(this, dynamic.getUrlImg(), itemVideoCover, 5);
                }
                // isLike 1 means not liked and 2 means liked; any other value leaves the selection
                // untouched. Later clicks read this selected state to decide between like and
                // unlike.
                if (dynamic.getIsLike() == 1) {//未点赞
                    itemFabulous.setSelected(false);
                } else if (dynamic.getIsLike() == 2) {//已点赞
                    itemFabulous.setSelected(true);
                }
                // Appending an empty string turns the count into text. Passing the int alone would
                // pick TextView's resource-id overload.
                itemFabulous.setText(dynamic.getLikeNum() + "");
                itemLeaveMessage.setText(dynamic.getReplyNum() + "");
            }
        }
    }

    // 初始化评论列表
    private void initCommentsList() {
        // Rows inflate item_comments and are wrapped in ViewHolder, whose fields ButterKnife binds
        // in its constructor.
        commentsAdapter = new CommonAdapter<Comments.DataBean>(this, comments, R.layout.item_comments) {

            @Override
            protected CommonViewHolder createViewHolder(View itemView, int viewType) {
                return new ViewHolder(itemView);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position, Comments.DataBean commentsBean) {
                ViewHolder viewHolder = (ViewHolder) holder;
                ImageLoader.loadCircle(DynamicInfoActivity.this, commentsBean.getUserImg(), viewHolder.itemHead);
                viewHolder.itemName.setText(commentsBean.getUserName());
                viewHolder.itemContent.setText(commentsBean.getContent());
                if (commentsBean.getIsLike() == 1) {//未点赞
                    viewHolder.itemLikeNum.setSelected(false);
                } else if (commentsBean.getIsLike() == 2) {//已点赞
                    viewHolder.itemLikeNum.setSelected(true);
                }
                viewHolder.itemLikeNum.setText(commentsBean.getLikeNum() + "");
                viewHolder.itemLeaveMessageNum.setText(commentsBean.getReplyNum() + "");
                // Only the first reply is previewed. Tapping the preview opens
                // PsVideoAllCommentsActivity with the same extras as the reply-count button,
                // except position.
                if (commentsBean.getTopicCommentReplyList() != null && commentsBean.getTopicCommentReplyList().size() > 0) {
                    viewHolder.itemOtherComments.setVisibility(View.VISIBLE);
                    viewHolder.itemCommentsName.setText(commentsBean.getTopicCommentReplyList().get(0).getFromUserName() + ":");
                    viewHolder.itemCommentsContent.setText(commentsBean.getTopicCommentReplyList().get(0).getContent());
                    viewHolder.itemOtherComments.setOnClickListener(v -> {
                        Bundle args = new Bundle();
                        args.putInt("id", comments.get(position).getId());//评论id
                        args.putInt("userId", comments.get(position).getUserId());//评论人ID
                        args.putString("head", comments.get(position).getUserImg());//头像
                        args.putString("name", comments.get(position).getUserName());//昵称
                        args.putString("context", comments.get(position).getContent());//评论内容
                        args.putInt("likeNum", comments.get(position).getLikeNum());//点赞数量
                        args.putInt("replyNum", comments.get(position).getReplyNum());//回复数量
                        // The like state comes from the row's selected flag, which matches the
                        // bean's isLike after a bind.
                        args.putBoolean("isLike", viewHolder.itemLikeNum.isSelected());//是否点赞
                        DynamicInfoActivity.this.openActivity(PsVideoAllCommentsActivity.class, args);
                    });
                } else {
                    viewHolder.itemOtherComments.setVisibility(View.GONE);
                }
                // 让对应的评论对应的回复
                viewHolder.itemLeaveMessageNum.setOnClickListener(v -> {
                    Bundle args = new Bundle();
                    args.putInt("id", comments.get(position).getId());//评论id
                    args.putInt("userId", comments.get(position).getUserId());//评论人ID
                    args.putInt("position", position);//在评论列表中的位置
                    args.putString("head", comments.get(position).getUserImg());//头像
                    args.putString("name", comments.get(position).getUserName());//昵称
                    args.putString("context", comments.get(position).getContent());//评论内容
                    args.putInt("likeNum", comments.get(position).getLikeNum());//点赞数量
                    args.putInt("replyNum", comments.get(position).getReplyNum());//回复数量
                    args.putBoolean("isLike", viewHolder.itemLikeNum.isSelected());//是否点赞
                    DynamicInfoActivity.this.openActivity(PsVideoAllCommentsActivity.class, args);
                });
                // 评论点赞
                viewHolder.itemLikeNum.setOnClickListener(v -> {
                    if (SpUtils.getBoolean("loginState", false)) {//登录
                        int likeNum = commentsBean.getLikeNum();//点赞数量
                        if (viewHolder.itemLikeNum.isSelected()) {//已点赞
                            viewHolder.itemLikeNum.setSelected(false);//取消点赞
                            commentsBean.setLikeNum(likeNum - 1);//点赞数减1
                            commentsBean.setIsLike(1);
                            // notifyDataSetChanged rebinds the rows, so this row redraws its count
                            // and selection from the updated bean.
                            commentsAdapter.notifyDataSetChanged();
                            updateCommentLike(commentsBean.getId(), false);
                        } else {//没点赞
                            viewHolder.itemLikeNum.setSelected(true);//点赞
                            commentsBean.setLikeNum(likeNum + 1);//点赞数加1
                            commentsBean.setIsLike(2);
                            commentsAdapter.notifyDataSetChanged();
                            updateCommentLike(commentsBean.getId(), true);
                        }
                    } else {
                        // Without the stored login flag, only the login dialog is shown and
                        // nothing changes.
                        DialogUtils.showLoginDialog(loginDialog, DynamicInfoActivity.this);
                    }
                });
            }

        };
        //评论列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //禁止竖向滚动
                return false;
            }
        };
        linearLayoutManager.setReverseLayout(false);
        commentsRecycle.setLayoutManager(linearLayoutManager);
        commentsRecycle.setAdapter(commentsAdapter);
    }

    // 初始化下拉刷新
    private void initRefresh() {
        refresh.setRefreshHeader(new ClassicsHeader(this));//经典样式刷新
        refresh.setRefreshFooter(new ClassicsFooter(this));//经典样式刷新
        //下拉刷新
        refresh.setOnRefreshListener(v -> {
            // Restarting at page 1 makes onSuccess replace the list instead of appending to it.
            pageNum = 1;
            loadComments(false);
        });
        //加载更多
        refresh.setOnLoadMoreListener(v -> {
            // Load-more requests the next page, and onSuccess appends its rows.
            pageNum += 1;
            loadComments(false);
        });
    }

    // 获取评论列表
    private void loadComments(boolean isLoading) {
        // isLoading decides only whether the loading dialog appears. Every callback dismisses it
        // either way.
        if (isLoading)
            showLoading("加载中...");
        HashMap<String, String> map = new HashMap<>();
        // The query sends applyType 3, the page as num, 10 rows per page and the post id as
        // topicId. dynamic must already be set when this runs.
        map.put("applyType", "3");
        map.put("num", String.valueOf(pageNum));
        map.put("size", "10");
        map.put("topicId", String.valueOf(dynamic.getId()));
        // userId is sent only when a non-empty one is stored.
        String userId = SpUtils.getString("userId", "");
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        }
        // The request runs on the io scheduler and the callbacks run on the main thread, so they
        // can change views.
        BaseRequest.getInstance(this)
                .getApiService(ApiUrls.baseUrl)
                .getTopicComments(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Comments>(this) {
                    @Override
                    public void onCodeError(String message) {
                        // pageNum is read when the reply arrives, not when the request was sent.
                        // On page 1 the list is hidden behind the no-comments view. On later pages
                        // only the footer reports failure, and loaded rows stay.
                        if (pageNum == 1) {
                            refresh.finishRefresh(false);
                            noData.setVisibility(View.VISIBLE);
                            noDataImage.setImageResource(R.mipmap.no_comments);
                            noDataDesc.setText(getString(R.string.no_data));
                            commentsRecycle.setVisibility(View.GONE);
                        } else {
                            refresh.finishLoadMore(false);
                        }
                        DynamicInfoActivity.this.dismissLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        // A network failure on page 1 shows the no-network picture and text
                        // instead of the no-comments ones.
                        if (pageNum == 1) {
                            refresh.finishRefresh(false);
                            noData.setVisibility(View.VISIBLE);
                            noDataImage.setImageResource(R.mipmap.no_net);
                            noDataDesc.setText(getString(R.string.no_net));
                            commentsRecycle.setVisibility(View.GONE);
                        } else {
                            refresh.finishLoadMore(false);
                        }
                        DynamicInfoActivity.this.dismissLoading();
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<Comments> response) {
                        // A non-empty page 1 replaces the list, and a later page appends. For
                        // example, after two full pages the list holds 20 rows, and page 3 adds up
                        // to 10 more.
                        if (response.getData().getData().size() > 0) {//有评论
                            if (pageNum == 1) {//下拉刷新
                                comments.clear();
                                comments.addAll(response.getData().getData());
                                refresh.finishRefresh(true);
                            } else {//加载更多
                                comments.addAll(response.getData().getData());
                                refresh.finishLoadMore(true);
                            }
                            noData.setVisibility(View.GONE);
                            commentsRecycle.setVisibility(View.VISIBLE);
                            commentsAdapter.notifyDataSetChanged();
                        } else {
                            if (pageNum == 1) {//说明是刷新，刷新没有数据，作出无评论提示
                                refresh.finishRefresh(true);
                                noData.setVisibility(View.VISIBLE);
                                noDataImage.setImageResource(R.mipmap.no_comments);
                                noDataDesc.setText(getString(R.string.no_data));
                                commentsRecycle.setVisibility(View.GONE);
                            } else {
                                // An empty later page ends load-more as a success and leaves the
                                // existing rows unchanged.
                                refresh.finishLoadMore(true);
                            }
                        }
                        DynamicInfoActivity.this.dismissLoading();
                    }
                });
    }

    // 对动态评论
    private void submitComment(String content) {
        // The body is JSON with the text and the post id. The catch only meets JSONException's
        // checked declaration.
        JSONObject object = new JSONObject();
        try {
            object.put("content", content);
            object.put("topicId", dynamic.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonStr = object.toString();
        BaseRequest.getInstance(this)
                .getApiService(ApiUrls.baseUrl)
                .postTopicComment(BaseRequest.toJson(jsonStr))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onCodeError(String message) {
                        // A failed send only shows a toast. The input keeps its text, so the same
                        // comment can be sent again.
                        DynamicInfoActivity.this.showToast(message);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        DynamicInfoActivity.this.showToast(errorMsg);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // On success the input is emptied and the post's reply count rises by one.
                        // That count is posted with the list position, and page 1 then reloads
                        // with the loading dialog.
                        writeComments.setText("");
                        writeComments.clearFocus();//取消edittext光标
                        //评论成功，将列表上的评论数量加1
                        int replyNum = dynamic.getReplyNum() + 1;
                        dynamic.setReplyNum(replyNum);
                        //更新动态列表评论数量
                        EventBus.getDefault().post(new RefreshDynamic(true, position, replyNum));
                        itemLeaveMessage.setText(dynamic.getReplyNum() + "");
                        pageNum = 1;
                        loadComments(true);//刷新评论列表
                    }
                });
    }

    // 动态点赞
    private void updateDynamicLike(int id, boolean isLike) {
        // status 2 likes and status 1 unlikes. This request sends type 3; updateCommentLike sends
        // type 2 but otherwise builds the same body.
        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
            if (isLike)
                object.put("status", 2);
            else
                object.put("status", 1);
            object.put("type", 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonStr = object.toString();
        BaseRequest.getInstance(this)
                .getApiService(ApiUrls.baseUrl)
                .submitLike(BaseRequest.toJson(jsonStr))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {

                    @Override
                    public void onCodeError(String message) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {

                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // likeNum is read when the reply arrives, so it is the count onViewClicked
                        // already changed. The event carries it with position and the like flag;
                        // failures post nothing.
                        int likeNum = dynamic.getLikeNum();
                        //更新动态列表
                        EventBus.getDefault().post(new RefreshDynamic(true, position, likeNum, isLike));
                    }
                });
    }

    // 评论列表点赞
    private void updateCommentLike(int id, boolean isFabulous) {
        // The comment row and bean were already updated in the click handler before this call, and
        // the callbacks below leave them as they are.
        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
            if (isFabulous)
                object.put("status", 2);
            else
                object.put("status", 1);
            object.put("type", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonStr = object.toString();
        BaseRequest.getInstance(this)
                .getApiService(ApiUrls.baseUrl)
                .submitLike(BaseRequest.toJson(jsonStr))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onCodeError(String message) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {

                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {

                    }
                });
    }

    // 隐藏键盘
    private static void hideKeyboard(View v) {
        // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @OnClick({R.id.head_back, R.id.item_leave_message, R.id.item_fabulous, R.id.send_comments, R.id.item_liner_link, R.id.item_video_cover})
    @SuppressLint("SetTextI18n")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back://返回
                goBack();
                break;
            case R.id.item_leave_message://打开评论框
                // Focus is requested first. Showing the keyboard is posted to the input's message
                // queue, so it runs after the focus change is handled.
                writeComments.requestFocus();
                //强制打开键盘显示
                writeComments.post(() -> {
                    InputMethodManager imm = (InputMethodManager) writeComments.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    imm.showSoftInput(writeComments, 0);
                });
                break;
            case R.id.item_fabulous://点赞
                if (SpUtils.getBoolean("loginState", false)) {//登录
                    // The action follows the selected state. For example, selected with 5 likes
                    // becomes unselected with 4, and status 1 is sent; the model count changes
                    // here, before the request.
                    int likeNum = dynamic.getLikeNum();//点赞数量
                    if (itemFabulous.isSelected()) {//已点赞
                        itemFabulous.setSelected(false);//取消点赞
                        dynamic.setLikeNum(likeNum - 1);//点赞数减1
                        itemFabulous.setText(dynamic.getLikeNum() + "");
                        updateDynamicLike(dynamic.getId(), false);
                    } else {//没点赞
                        itemFabulous.setSelected(true);//点赞
                        dynamic.setLikeNum(likeNum + 1);//点赞数加1
                        itemFabulous.setText(dynamic.getLikeNum() + "");
                        updateDynamicLike(dynamic.getId(), true);
                    }
                } else {
                    DialogUtils.showLoginDialog(loginDialog, this);
                }
                break;
            case R.id.send_comments://评论
                if (SpUtils.getBoolean("loginState", false)) {//登录
                    // The text is trimmed, so input made only of whitespace counts as empty and is
                    // rejected with a toast.
                    String commentsContent = writeComments.getText().toString().trim();
                    if (TextUtils.isEmpty(commentsContent)) {
                        showToast("请输入完整");
                        return;
                    }
                    submitComment(commentsContent);
                } else {
                    DialogUtils.showLoginDialog(loginDialog, this);
                }
                break;
            case R.id.item_liner_link://打开连接
                // dynamic is null when the intent carried no post, and then a toast is shown
                // instead.
                if (dynamic != null) {
                    Intent intent = new Intent(this, BaseWebActivity.class);
                    intent.putExtra("url", dynamic.getUrl());
                    intent.putExtra("title", dynamic.getUrlTitle());
                    intent.putExtra("type", 2);
                    startActivity(intent);
                } else {
                    showToast("获取链接地址失败");
                }
                break;
            case R.id.item_video_cover://视频
                if (dynamic != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", dynamic.getUrlTitle());
                    bundle.putString("url", dynamic.getUrl());
                    bundle.putBoolean("isLoadAd", false);
                    openActivity(PlayVideoActivity.class, bundle);
                } else {
                    showToast("获取链接地址失败");
                }
                break;
        }
    }

    // 触摸点是否在输入框之外
    private boolean isTouchOutsideEditText(View view, MotionEvent ev) {
        // Only an EditText counts; for null or any other view the result is false. As a side
        // effect, the focused EditText is stored in writeComments.
        if (view instanceof EditText) {
            writeComments = (EditText) view;
            // The bounds come from the view's position in the window and its size. The test is
            // strict, so a touch exactly on an edge counts as outside: with left 0 and width 100,
            // x 50 is inside and x 100 is outside.
            int[] loc = {0, 0};
            view.getLocationInWindow(loc);
            int left = loc[0];
            int top = loc[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            return !(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each down press, a touch outside the focused input hides the keyboard and clears the
        // input's focus. Normal dispatch then runs.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // GetCurrentFocus可以始终得到当前项目中的处于焦点状态的View
            View currentFocus = DynamicInfoActivity.this.getCurrentFocus();
            if (isTouchOutsideEditText(currentFocus, ev)) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    hideKeyboard(currentFocus);
                    if (writeComments != null)
                        writeComments.clearFocus();//取消edittext光标
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    // 全屏查看宫格图片
    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // With one photo the builder previews that photo. With more it previews the whole list,
        // starting at the tapped index. With none the preview is started with no photos set.
        if (ninePhotoLayout == null) {
            return;
        }
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this);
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

    @Override
    public void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {

    }

    // 结束时调用
    @Override
    protected void onDestroy() {
        // The login dialog is dismissed and released when the activity ends.
        super.onDestroy();
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
    }

    //评论条目
    static class ViewHolder extends CommonViewHolder {
        @BindView(R.id.item_head)
        CircleImageView itemHead;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_content)
        TextView itemContent;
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

        /**
         * Binding in the constructor means every holder the adapter creates has all eight row
         * views set; otherwise the bind throws.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 接收评论刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshComments(RefreshComments event) {
        // Events with flag 11, 22 or 33 are ignored. A like update sets the comment at the event's
        // position to the new count and state (true gives 2, false gives 1) and redraws. A
        // comments update reloads page 1 without the dialog. The event's position must be a valid
        // index into the current comments list.
        if (event.getFlag() != 11 && event.getFlag() != 22 && event.getFlag() != 33) {
            if (event.isRefreshLike()) {//更新评论点赞
                comments.get(event.getPosition()).setLikeNum(event.getLikeNum());//点赞数量
                if (event.isLikeState()) {//点赞
                    comments.get(event.getPosition()).setIsLike(2);
                } else {//未点赞
                    comments.get(event.getPosition()).setIsLike(1);
                }
                commentsAdapter.notifyDataSetChanged();
            } else if (event.isRefreshComments()) {//更新评论信息
                pageNum = 1;
                loadComments(false);
            }
        }
    }
}
