/*
 * Shows one comment with its replies. onCreate fills the header from intent extras, sets up the
 * list and pull-to-refresh, then fetches the first page. loadComments shares pageNum and the
 * comments list with the refresh and load-more listeners: a good response replaces or appends
 * rows, and a failed later page rolls pageNum back. Liking and replying require the stored login
 * flag, update the header counts locally, call the server and post RefreshComments events over
 * EventBus. Touches outside the focused edit text hide the soft keyboard.
 */
package com.dalvalia.onemsoffice.activity.mainPs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.adapter.CommonAdapter;
import com.dalvalia.onemsoffice.adapter.CommonViewHolder;
import com.dalvalia.onemsoffice.base.BaseActivity;
import api2.ApiUrls;
import com.dalvalia.onemsoffice.dialog.LoginDialog;
import com.dalvalia.onemsoffice.util.DialogUtils;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.util.SpUtils;
import com.dalvalia.onemsoffice.model.dynamic.RefreshComments;
import com.dalvalia.onemsoffice.model.dynamic.ReplyComments;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class PsVideoAllCommentsActivity extends BaseActivity {
    @BindView(R.id.head_title) TextView title;
    @BindView(R.id.item_head) CircleImageView itemHead;
    @BindView(R.id.comments_name) TextView commentsName;
    @BindView(R.id.comments_content) TextView commentsContent;
    @BindView(R.id.comments_like_num) TextView commentsLikeNum;
    @BindView(R.id.comments_leave_message_num) TextView commentsLeaveMessageNum;
    @BindView(R.id.write_comments) EditText writeComments;
    @BindView(R.id.all_comments_recycle) RecyclerView allCommentsRecycle;

    @BindView(R.id.no_data_image) ImageView noDataImage;
    @BindView(R.id.no_data_desc) TextView noDataDesc;
    @BindView(R.id.no_data) LinearLayout noData;
    @BindView(R.id.refresh) SmartRefreshLayout refresh;

    /**
     * flag and position are only passed on inside RefreshComments events; this screen does not
     * otherwise read them.
     */
    private int flag;
    private int position;
    /**
     * Id of the shown comment; it is the key for the reply list and also the node that is liked
     * and replied to.
     */
    private int commentId;
    /**
     * Sent as toUser when posting a reply.
     */
    private int userId;
    /**
     * 1-based page index for the reply list; load-more raises it before the request and the error
     * callbacks lower it again for pages after the first.
     */
    private int pageNum=1;
    /**
     * Backing list given to the adapter; it is changed in place, so rows update only after
     * notifyDataSetChanged.
     */
    private List<ReplyComments.DataBean> comments=new ArrayList<>();
    private CommonAdapter<ReplyComments.DataBean> commentsAdapter;
    private LoginDialog loginDialog;

    @SuppressLint("SetTextI18n")
    private void initViews() {
        title.setText(getString(R.string.pinglun_detail));
        loginDialog =new LoginDialog(this);

        writeComments.clearFocus();
        // Without extras every field keeps its default, so later requests use commentId 0 and the
        // header stays empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            flag = bundle.getInt("flag");
            commentId = bundle.getInt("id");
            userId = bundle.getInt("userId");
            position = bundle.getInt("position");
            String head = bundle.getString("head");
            String name = bundle.getString("name");
            String context = bundle.getString("context");
            int likeNum = bundle.getInt("likeNum");
            int replyNum = bundle.getInt("replyNum");
            boolean isLike = bundle.getBoolean("isLike");

            ImageLoader.loadImage(this,head,itemHead);
            commentsName.setText(name);
            commentsContent.setText(context);
            commentsLikeNum.setSelected(isLike);
            // Counts are shown as plain decimal text because the like and reply handlers parse
            // them back with Integer.parseInt.
            commentsLikeNum.setText(likeNum+"");
            commentsLeaveMessageNum.setText(replyNum+"");
        }
    }

    private void initRecyclerView() {
        commentsAdapter = new CommonAdapter<ReplyComments.DataBean>(this, comments,R.layout.item_all_comments) {
            @Override
            protected CommonViewHolder createViewHolder(View view, int viewType) {
                // Rows use the nested ViewHolder so bindViewHolder can cast to it and reach its
                // bound views.
                return new ViewHolder(view);
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position, ReplyComments.DataBean dataBean) {
                ViewHolder viewHolder = (ViewHolder) holder;
                ImageLoader.loadImage(PsVideoAllCommentsActivity.this,dataBean.getFromUserImg(),viewHolder.itemHead);
                viewHolder.itemName.setText(dataBean.getFromUserName());
                viewHolder.itemContent.setText(dataBean.getContent());
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        linearLayoutManager.setReverseLayout(false);

        allCommentsRecycle.setLayoutManager(linearLayoutManager);
        allCommentsRecycle.setAdapter(commentsAdapter);
    }

    private void initRefresh() {
        refresh.setRefreshHeader(new ClassicsHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        //刷新
        refresh.setOnRefreshListener(refreshLayout -> {
            // Resetting to page 1 makes the response replace the list instead of appending to it.
            pageNum=1;
            loadComments(false);

        });
        //加载
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // pageNum is raised before the call because loadComments reads it both for the request
            // and in the callbacks to choose between append and replace; passing false skips the
            // loading dialog.
            pageNum++;
            loadComments(false);
        });
    }

    private void loadComments(boolean isProgress) {
        if (isProgress){
            showLoading(getString(R.string.loading));
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("commentId", String.valueOf(commentId));
        // num is the page index and size fixes ten replies per page.
        map.put("num", String.valueOf(pageNum));
        map.put("size","10");
        BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl)
                .getReplyList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ReplyComments>(this) {
                    @Override
                    public void onSuccess(BaseResponse<ReplyComments> baseResponse) {
                        // A non-empty page 1 replaces the list and ends the refresh, while later
                        // pages append and end load-more. Example: after pages 1 and 2 return 10
                        // rows each, the list holds 20, and a pull-down clears it back to the new
                        // first page.
                        if (baseResponse.getData().getData().size()>0){
                            if (pageNum==1){
                                comments.clear();
                                comments.addAll(baseResponse.getData().getData());
                                refresh.finishRefresh(true);
                            }else {
                                comments.addAll(baseResponse.getData().getData());
                                refresh.finishLoadMore(true);
                            }
                            noData.setVisibility(View.GONE);
                            allCommentsRecycle.setVisibility(View.VISIBLE);
                            commentsAdapter.notifyDataSetChanged();
                        }else {
                            // An empty first page switches to the empty state; an empty later page
                            // only ends load-more and leaves the rows shown.
                            if (pageNum==1){
                                refresh.finishRefresh(true);
                                noData.setVisibility(View.VISIBLE);
                                noDataImage.setImageResource(R.mipmap.no_mine_course);
                                noDataDesc.setText(getString( R.string.no_data));
                                allCommentsRecycle.setVisibility(View.GONE);
                            }else {
                                refresh.finishLoadMore(true);
                            }
                        }
                        // dismissLoading is called on every outcome, including loads that never
                        // showed the dialog.
                        dismissLoading();
                    }

                    @Override
                    public void onCodeError(String msg) {
                        // On a server error code, page 1 shows the empty state; a later page
                        // undoes the increment so the next load-more asks for the same page again.
                        if (pageNum==1){
                            refresh.finishRefresh(false);
                            noData.setVisibility(View.VISIBLE);
                            noDataImage.setImageResource(R.mipmap.no_mine_course);
                            noDataDesc.setText(getString( R.string.no_data));
                            allCommentsRecycle.setVisibility(View.GONE);
                        }else {
                            pageNum--;
                            refresh.finishLoadMore(false);
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String msg) throws Exception {
                        // A network failure is handled like onCodeError except that the no-network
                        // image and text are shown.
                        if (pageNum==1){
                            refresh.finishRefresh(false);
                            noData.setVisibility(View.VISIBLE);
                            noDataImage.setImageResource(R.mipmap.no_net);
                            noDataDesc.setText(getString( R.string.no_net));
                            allCommentsRecycle.setVisibility(View.GONE);
                        }else {
                            pageNum--;
                            refresh.finishLoadMore(false);
                        }
                        dismissLoading();
                    }
                });
    }

    /**
     * Row holder for the reply list; the constructor binds its three views through ButterKnife.
     */
    static class ViewHolder extends CommonViewHolder {
        @BindView(R.id.item_head) CircleImageView itemHead;
        @BindView(R.id.item_name) TextView itemName;
        @BindView(R.id.item_content) TextView itemContent;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addActivity(this);
        setContentView(R.layout.activity_all_comments);
        initStatusBar(this);
        // Binding must follow setContentView because the views are looked up by id in the inflated
        // layout, and every init step below uses the bound fields.
        ButterKnife.bind(this);

        initViews();
        initRecyclerView();
        initRefresh();
        // Only this first load shows the loading dialog.
        loadComments(true);
    }


    @SuppressLint("SetTextI18n")
    @OnClick({R.id.head_back, R.id.send_comments, R.id.comments_like_num, R.id.comments_leave_message_num})
    public void onViewClicked(View view) {
        // Single handler for the four clickable views wired by the binding class, chosen by view
        // id.
        switch (view.getId()) {
            case R.id.head_back:
                goBack();
                break;
            case R.id.comments_leave_message_num:
                // 点击显示输入法
                writeComments.requestFocus();
                // Showing the keyboard is posted so it runs after the focus request has taken
                // effect.
                writeComments.post(() -> {
                    InputMethodManager imm = (InputMethodManager) writeComments.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(writeComments, 0);
                });

                break;
            case R.id.comments_like_num:
                // Liking requires the stored loginState flag; without it the login dialog opens
                // instead.
                if (SpUtils.getBoolean("loginState",false)){
                    // The count is read back from the label, and the label and selected state
                    // change before the server call. Example: an unselected "5" becomes a selected
                    // "6" and sends a like; tapping again shows "5" and sends an unlike.
                    int likeNum = Integer.parseInt(commentsLikeNum.getText().toString());

                    if (commentsLikeNum.isSelected()) {
                        commentsLikeNum.setSelected(false);
                        commentsLikeNum.setText((likeNum - 1) + "");
                        likeComment(commentId, false);
                    } else {
                        commentsLikeNum.setSelected(true);
                        commentsLikeNum.setText((likeNum + 1) + "");
                        likeComment(commentId, true);
                    }
                }else {
                    DialogUtils.showLoginDialog(loginDialog,this);
                }

                break;
            case R.id.send_comments:
                if (SpUtils.getBoolean("loginState",false)){
                    // The text is trimmed, so input of only whitespace counts as empty and shows
                    // the prompt.
                    String content = writeComments.getText().toString().trim();
                    if (!TextUtils.isEmpty(content)) {
                        sendComment(content);
                    } else {
                        showToast(getString(R.string.please_input_complete_tip));
                    }
                }else {
                    DialogUtils.showLoginDialog(loginDialog,this);
                }

                break;
        }
    }

    /**
     * 点赞评论
     *
     * @param likeCommentId 评论ID
     * @param isLike        true 赞， false 取消赞
     */
    private void likeComment(int likeCommentId, boolean isLike) {
        // In the request body, node is the comment id, status is 2 for like and 1 for unlike, and
        // type is fixed at 4.
        JSONObject map = new JSONObject();
        try {
            map.put("node", likeCommentId);
            if (isLike) {
                map.put("status", 2);
            } else {
                map.put("status", 1);
            }
            map.put("type", 4);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRequest.getInstance(PsVideoAllCommentsActivity.this).getApiService(ApiUrls.baseUrl)
                .submitLike(BaseRequest.toJson(map.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onSuccess(BaseResponse<String> bean) {
                        // The event carries the count now shown, after the local change, with
                        // position and flag so subscribers can update the matching item. Both
                        // failure callbacks are empty, so the label keeps its local value.
                        int likeNum = Integer.parseInt(commentsLikeNum.getText().toString());
                        EventBus.getDefault().post(new RefreshComments(true, position, likeNum, isLike,flag));
                    }

                    @Override
                    public void onCodeError(String msg) {

                    }

                    @Override
                    public void onFailure(Throwable throwable, String msg) throws Exception {

                    }
                });
    }

    /**
     * 评论
     */
    @SuppressLint("SetTextI18n")
    private void sendComment(String content) {

        JSONObject map = new JSONObject();
        try {
            // replyId and commentId both carry the shown comment's id, replyType is sent as the
            // string "1", and toUser is the userId from the extras.
            map.put("content", content);
            map.put("replyId", commentId);
            map.put("replyType", "1");
            map.put("toUser", userId);
            map.put("commentId", commentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl)
                .postCommentReply(BaseRequest.toJson(map.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        // After a post succeeds, the input is cleared and the reply count goes up
                        // by one. Listeners are then notified and page 1 is reloaded with the
                        // loading dialog so the new reply shows.
                        writeComments.setText("");
                        writeComments.clearFocus();
                        int leaveMessage = Integer.parseInt(commentsLeaveMessageNum.getText().toString());
                        commentsLeaveMessageNum.setText((leaveMessage + 1) + "");
                        //发送消息刷新评论
                        EventBus.getDefault().post(new RefreshComments(true,flag));
                        pageNum=1;
                        //加载数据
                        loadComments(true);

                    }

                    @Override
                    public void onCodeError(String msg) {
                        // Errors are only toasted, and the typed text stays in the input so it can
                        // be sent again.
                        showToast(msg);
                    }

                    @Override
                    public void onFailure(Throwable throwable, String msg) throws Exception {
                        showToast(msg);
                    }

                });
    }

    /**
     * 点击软键盘外部，隐藏软件盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // On ACTION_DOWN, if the focused view is an EditText and the touch lands outside it, the
        // keyboard is hidden and focus cleared; the event is then passed on as usual.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The null check covers only this lookup; hideKeyboard fetches the service again
                // from the view's context.
                if (imm != null) {
                    hideKeyboard(v);
                    if (writeComments != null) {
                        writeComments.clearFocus();
                    }
                }
            }
            return super.dispatchTouchEvent(event);
        }

        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * @param view  编辑框
     * @param event 事件
     * @return true|false
     */
    private boolean isTouchOutsideEditText(View view, MotionEvent event) {
        // A focused view that is null or not an EditText returns false, so the keyboard is left
        // alone.
        if (view instanceof EditText) {
            // This also sets writeComments to whichever EditText has focus, and later sends and
            // clears use that field.
            writeComments = (EditText) view;
            int[] loc = {0, 0};
            // Window coordinates are compared with the event's x and y. Example: a field at left
            // 0, top 1200, sized 1080x120, treats a touch at y 1100 as outside. Because the checks
            // are strict, touches exactly on an edge also count as outside.
            view.getLocationInWindow(loc);
            int left = loc[0];
            int top = loc[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            return !(event.getX() > left
                    && event.getX() < right
                    && event.getY() > top
                    && event.getY() < bottom);
        }
        return false;
    }

    /**
     * HIDE_NOT_ALWAYS asks the input method to hide the keyboard only if the user did not open it
     * explicitly. This is reached only with the focused EditText, so view is never null here.
     */
    private static void hideKeyboard(View view) {
        ((InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
