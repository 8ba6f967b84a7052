/*
 * Shows a free past-paper video course: a header with cover image, course name and learner count,
 * above a list of expandable groups whose rows open videos. onCreate binds the views, then
 * initViews creates the dialogs and adapters, and only after that does loadCourseInfo request the
 * course summary. On success that request fills the header, stores studyNum and calls
 * buildCourseList, which refills the shared courses list with as many groups as the server
 * reports. Tapping a group title flips its select flag and redraws the list. Tapping a row's play
 * area checks login, reports study, shows the learner count plus one and calls loadVideo, which
 * opens the returned video in PlayVideoActivity or through DialogUtils.openUrl.
 */
package com.dalvalia.onemsoffice.activity.news;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.PlayVideoActivity;
import com.dalvalia.onemsoffice.adapter.BaseRecyclerAdapter;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder2;
import com.dalvalia.onemsoffice.base.BaseActivity;
import api2.ApiUrls;
import com.dalvalia.onemsoffice.util.DialogUtils;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.util.UserUtils;
import com.dalvalia.onemsoffice.model.main1.ComprehensiveDetails;
import com.dalvalia.onemsoffice.model.main1.FreeVideoCourse;
import com.dalvalia.onemsoffice.model.main1.VideoCourseInfo;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.dialog.LoginDialog;
import com.dalvalia.onemsoffice.dialog.ShowCommentsDialog;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 免费课程
 */

public class FreeVideoCourseActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.schedule_recycle)
    RecyclerView scheduleRecycle;

    @BindView(R.id.video_title)
    TextView videoTitle;

    @BindView(R.id.video_number)
    TextView videoNumber;
    @BindView(R.id.image)
    ImageView image;


    /**
     * Set in onCreate before initViews, because initViews passes it to both dialogs and both
     * adapters.
     */
    private Context context;
    private LoginDialog loginDialog;
    /**
     * Handed to courseAdapter once. buildCourseList clears and refills this same instance instead
     * of assigning a new list, then notifies the adapter.
     */
    private List<FreeVideoCourse> courses = new ArrayList<>();
    private BaseRecyclerAdapter<FreeVideoCourse> courseAdapter;
    /**
     * Reassigned every time a group row is bound, so it only ever refers to the child adapter of
     * the most recently bound row.
     */
    private BaseRecyclerAdapter<FreeVideoCourse.ChildBean> childAdapter;
    /**
     * Set only from the server response. Play taps display studyNum + 1 without storing it, so
     * repeated taps keep showing the same number.
     */
    private int studyNum;//学习人数
    private ShowCommentsDialog commentsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(this);
        setContentView(R.layout.activity_drainage_video);
        // Binding must come before initViews, which writes to title and scheduleRecycle.
        ButterKnife.bind(this);
        context = this;
        // Must run before loadCourseInfo, because its success path calls buildCourseList, and that
        // uses courseAdapter, which stays null until initViews assigns it.
        initViews();
        loadCourseInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each dialog is dismissed and released here so it does not stay attached after the
        // activity is gone.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }

        if (commentsDialog != null) {
            commentsDialog.dismiss();
            commentsDialog.cancel();
            commentsDialog = null;
        }

    }

    @SuppressLint("SetTextI18n")
    private void reportStudy() {
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("applyType", "1");
        requestMap.put("softwareType", String.valueOf(UserUtils.getSoftwareType(this)));

        // The call runs on the io scheduler and its callbacks are delivered on the main thread,
        // which lets them touch views.
        BaseRequest.getInstance(this)
                .getApiService(ApiUrls.baseUrl)
                .updateExamInfo(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {

                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                    }

                    @Override
                    public void onCodeError(String msg) {
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void loadCourseInfo() {
        // Each of the three callbacks below calls hideLoading, so the loading indicator closes
        // whatever the outcome.
        showLoading("加载中...");
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("applyType", "1");
        requestMap.put("softwareType", String.valueOf(UserUtils.getSoftwareType(this)));

        BaseRequest.getInstance(this)
                .getApiService(ApiUrls.baseUrl)
                .getExamInfo(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VideoCourseInfo>(this) {

                    @Override
                    public void onSuccess(BaseResponse<VideoCourseInfo> restClient) {
                        // When data is null, only hideLoading runs: the header keeps its layout
                        // defaults and the list stays empty.
                        if (restClient.getData() != null) {
                            ImageLoader.loadImage(context, restClient.getData().getImg(), image, 0);
                            videoTitle.setText(restClient.getData().getCourseName());
                            studyNum = restClient.getData().getStudyNum();
                            // Counts above 9999 go through DialogUtils.formatCount. For example,
                            // 9999 shows as "9999人学习", while 10000 is formatted first.
                            if (studyNum > 9999) {
                                String s = DialogUtils.formatCount(studyNum);
                                videoNumber.setText(s + "人学习");
                            } else {
                                videoNumber.setText(studyNum + "人学习");
                            }


                            //构建集合
                            buildCourseList(restClient.getData().getNum());
                        }

                        hideLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        hideLoading();
                        showToast("网络异常");
                    }

                    @Override
                    public void onCodeError(String msg) {
                        hideLoading();
                        showToast("网络异常");
                    }
                });
    }

    private void initViews() {
        title.setText("历年真题");
        loginDialog = new LoginDialog(context);
        commentsDialog = new ShowCommentsDialog(context);

        // The comments dialog appears only when this is the first launch and the policy has not
        // yet been agreed to.
        if (UserUtils.isFirstLaunch(context) && !UserUtils.hasAgreedPolicy(context)) {
            commentsDialog.show();
        }

        courseAdapter = new BaseRecyclerAdapter<FreeVideoCourse>(context, courses, R.layout.item_course_introduction_fragment) {
            @Override
            protected BaseViewHolder2 createViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder1, int position, FreeVideoCourse bean) {

                ViewHolder holder = (ViewHolder) holder1;
                holder.title.setText(bean.getTitle());

                // isSelect decides whether a group's lesson list is expanded. buildCourseList
                // selects only the first group, so that group starts open.
                if (bean.isSelect()) {
                    holder.courseRecycle.setVisibility(View.VISIBLE);
                } else {
                    holder.courseRecycle.setVisibility(View.GONE);
                }


                //子列表展示
                childAdapter = new BaseRecyclerAdapter<FreeVideoCourse.ChildBean>(context, bean.getChildBeans(), R.layout.item_detail_live) {
                    @Override
                    protected BaseViewHolder2 createViewHolder(View view, int viewType) {
                        return new DetailViewHolder(view);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void bindViewHolder(RecyclerView.ViewHolder holder, int position1, FreeVideoCourse.ChildBean childBean) {
                        DetailViewHolder holder1 = (DetailViewHolder) holder;
                        holder1.detailTitle.setText(childBean.getTitle());

                        // The time view is hidden, and its text is set anyway.
                        holder1.detailTime.setVisibility(View.GONE);
                        holder1.detailTime.setText("暂无");

                        //视频播放
                        holder1.play.setOnClickListener(v -> {
                            //判断登录
                            if (!UserUtils.isLogin(context)) {
                                // Without a login, the login dialog is shown and the tap does
                                // nothing else: no study report, no count change, no video
                                // request.
                                DialogUtils.showLoginDialog(loginDialog, context);
                                return;
                            }

                            //上报学习
                            reportStudy();

                            //学习次数加一
                            if ((studyNum + 1) > 9999) {
                                // Uses the same 9999 threshold as the header; for studyNum 9999
                                // the value 10000 is formatted.
                                String s = DialogUtils.formatCount(studyNum + 1);
                                videoNumber.setText(s + "人学习");
                            } else {
                                videoNumber.setText((studyNum + 1) + "人学习");
                            }
                            // num is the 1-based group index, matching the "历年真题" + (i + 1)
                            // titles, and type is the lesson's type, 1 to 5. For example, the
                            // third lesson of the first group requests num 1, type 3. Both indexes
                            // are captured when the row is bound.
                            loadVideo(position + 1, courses.get(position).getChildBeans().get(position1).getType());
                        });
                    }
                };

                // Vertical scrolling is turned off, so this nested list does not scroll by itself
                // inside its row.
                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                linearLayoutManager1.setReverseLayout(false);
                holder.courseRecycle.setLayoutManager(linearLayoutManager1);
                holder.courseRecycle.setAdapter(childAdapter);


                //展开隐藏
                holder.title.setOnClickListener(v -> {
                    // notifyDataSetChanged rebinds every group row, so each row gets a fresh child
                    // adapter and fresh click listeners.
                    if (courses.get(position).isSelect()) {
                        courses.get(position).setSelect(false);
                    } else {
                        courses.get(position).setSelect(true);
                    }
                    courseAdapter.notifyDataSetChanged();
                });
            }
        };
        // The outer group list also refuses vertical scrolling of its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setReverseLayout(false);
        scheduleRecycle.setLayoutManager(linearLayoutManager);
        scheduleRecycle.setAdapter(courseAdapter);
    }

    /**
     * num and types come from the play click in initViews: the 1-based group index and the lesson
     * type.
     */
    private void loadVideo(int num, int types) {
        showLoading("加载中...");
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("applyType", "1");
        requestMap.put("num", String.valueOf(num));
        requestMap.put("type", String.valueOf(types));
        requestMap.put("softwareType", String.valueOf(UserUtils.getSoftwareType(this)));
        BaseRequest.getInstance(this)
                .getApiService(ApiUrls.baseUrl)
                .getOperationBySort(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ComprehensiveDetails>(this) {

                    @Override
                    public void onSuccess(BaseResponse<ComprehensiveDetails> restClient) {

                        // A null data field leaves the screen unchanged apart from hiding the
                        // loading indicator, and no toast is shown.
                        if (restClient.getData() != null) {
                            int nativeType = restClient.getData().getNativeType();
                            String videoUrl = restClient.getData().getVideoUrl();
                            // nativeType 1 plays in PlayVideoActivity and 2 passes the URL to
                            // DialogUtils.openUrl. Any other value, or an empty URL, only shows
                            // "获取失败".
                            if (nativeType == 1) {
                                if (!TextUtils.isEmpty(videoUrl)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", "视频解析");
                                    bundle.putString("url", videoUrl);
                                    openActivity(PlayVideoActivity.class, bundle);
                                } else {
                                    showToast("获取失败");
                                }
                            } else if (nativeType == 2) {
                                if (!TextUtils.isEmpty(videoUrl)) {
                                    DialogUtils.openUrl(context, videoUrl);
                                } else {
                                    showToast("获取失败");
                                }
                            } else {
                                showToast("获取失败");
                            }
                        }
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        hideLoading();
                        showToast("网络异常");
                    }

                    @Override
                    public void onCodeError(String msg) {
                        hideLoading();
                        showToast("网络异常");
                    }
                });
    }

    /**
     * Holds the views of one lesson row and binds them from the row view when it is constructed.
     */
    static class DetailViewHolder extends BaseViewHolder2 {
        @BindView(R.id.item_detail_live_title)
        TextView detailTitle;

        @BindView(R.id.item_detail_live_time)
        TextView detailTime;

        @BindView(R.id.play)
        LinearLayout play;

        DetailViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }

    }

    //构建课程列表
    private void buildCourseList(int num) {
        //子列表
        List<FreeVideoCourse.ChildBean> childBeans = new ArrayList<>();
        // The loop below reads indexes 0 to 4, so this array must have at least five entries or an
        // ArrayIndexOutOfBoundsException is thrown.
        String[] videoS = getResources().getStringArray(R.array.item_video_s);

        childBeans.clear();
        for (int i = 0; i < 5; i++) {
            // Each lesson gets the type i + 1, which loadVideo later sends to the server as
            // "type".
            childBeans.add(new FreeVideoCourse.ChildBean(videoS[i], i + 1));
        }

        courses.clear();
        // Every group shares this one childBeans instance. A num of 0 or less leaves courses
        // empty. With num 3, the groups are 历年真题1 to 历年真题3 and only the first is selected.
        for (int i = 0; i < num; i++) {
            if (i == 0) {
                courses.add(new FreeVideoCourse("历年真题" + (i + 1), childBeans, true));
            } else {
                courses.add(new FreeVideoCourse("历年真题" + (i + 1), childBeans, false));
            }
        }
        courseAdapter.notifyDataSetChanged();
    }


    /**
     * Holds one group row: a title that toggles expansion and the nested list of lessons.
     */
    static class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.title)
        CheckedTextView title;

        @BindView(R.id.course_recycle)
        RecyclerView courseRecycle;

        ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * The back button runs through this handler and closes the page with finishPage.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finishPage();
    }
}
