/*
 * Shows the course introduction as a list of course groups, each expandable into its live
 * sessions, built from course data cached in MmkvStore rather than fetched here. createView binds
 * the views, builds both adapter levels and then loads the cached data into the shared courses
 * list. Each session row uses the isVip and menuType arguments, the user type and its own position
 * to decide whether it can be played. Playback either opens a cached replay directly or asks the
 * server for the session's current state through requestLiveUrl. A fixed set of user IDs also gets
 * a button that switches a session's live state through updateLiveState.
 */
package com.dalvalia.onemsoffice.fragment.oldLiveFragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.PlayVideoActivity;
import com.dalvalia.onemsoffice.adapter.BaseRecyclerAdapter;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder2;
import com.dalvalia.onemsoffice.base.BaseFragment;
import com.dalvalia.onemsoffice.dialog.LoginDialog;
import com.dalvalia.onemsoffice.model.course.LiveCourse;
import com.dalvalia.onemsoffice.model.course.LivingMode;
import com.dalvalia.onemsoffice.model.eventbus.ViewpagerGo;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.utils.JsonUtils;
import com.dalvalia.onemsoffice.utils.MmkvStore;

import api2.ApiUrls;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <p>Description: 课程介绍 </p>
 *
 */
@SuppressLint("ValidFragment")
public class CourseIntroductionFragment extends BaseFragment {

    @BindView(R.id.recycle_live)
    RecyclerView recycleLive;
    /**
     * Set by ButterKnife.bind in createView and released in onDestroyView.
     */
    Unbinder unbinder;

    private BaseRecyclerAdapter<LiveCourse.CourseBean> courseAdapter;//直播列表

    /**
     * Reassigned every time a group row is bound, so it always refers to the adapter of the most
     * recently bound group.
     */
    private BaseRecyclerAdapter<LiveCourse.CourseBean.LiveListBean> detailAdapter;

    /**
     * The same list instance is handed to courseAdapter. loadCourseData mutates it in place and
     * then notifies the adapter, so it must never be replaced with a new list.
     */
    private List<LiveCourse.CourseBean> courses = new ArrayList<>();
    /**
     * Read from the arguments. The value 6, combined with user type 1 or 2, hides the trial badge
     * and removes free playback.
     */
    private int menuType;
    private boolean isVip = false;
    private LoginDialog loginDialog;

    /**
     * Cached during adapter setup and compared against a fixed set of IDs that may start or stop a
     * live session.
     */
    private String userId = "";


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout parameters from container are not applied to the
        // root view.
        View view = inflater.inflate(R.layout.fragment_currency, null);
        unbinder = ButterKnife.bind(this, view);
        // The adapters must exist before loadCourseData runs, because it calls
        // courseAdapter.notifyDataSetChanged.
        initRecyclerViews();
        loadCourseData();

        return view;
    }

    /**
     * Fills courses from the JSON cached under liveCourseData. Nothing happens when there are no
     * arguments or when the cache does not parse into a LiveCourse. courses is cleared before
     * adding, so repeated calls do not duplicate groups.
     */
    private void loadCourseData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            isVip = arguments.getBoolean("isVip");
            menuType = arguments.getInt("menuType");
            LiveCourse liveCourse = JsonUtils.fromJson(MmkvStore.getString("liveCourseData", ""), LiveCourse.class);
            if (liveCourse != null) {
                courses.clear();
                List<LiveCourse.CourseBean> course = liveCourse.getCourse();
                if (course != null && course.size() != 0) {
                    courses.addAll(course);
                    // For each group, only the first session in state 5 (live) posts a LivingMode
                    // event, because break leaves just the inner loop. For example, two groups
                    // that each contain a live session post two events.
                    for (LiveCourse.CourseBean bean : course) {
                        List<LiveCourse.CourseBean.LiveListBean> liveList = bean.getLiveList();
                        for (LiveCourse.CourseBean.LiveListBean b : liveList) {
                            if (b.getIsLive() == 5) {
                                //加载直播的课程ID
                                EventBus.getDefault().post(new LivingMode(b.getVideoUrl(), b.getRoomNum2(), String.valueOf(b.getId())));
                                break;
                            }
                        }
                    }
                }
                courseAdapter.notifyDataSetChanged();
                // This event is posted only when cached data parsed, so a VIP with an empty cache
                // posts nothing.
                if (isVip) {
                    EventBus.getDefault().post(new ViewpagerGo(true));
                }
            }
        }
    }

    /**
     * Builds a two-level list. courseAdapter shows one row per course group, and each group row
     * creates its own adapter over that group's sessions and attaches it to the nested
     * courseRecycle.
     */
    private void initRecyclerViews() {
        userId = MmkvStore.getString("userId", "");
        // Created once here and reused by every play click from a logged-out user; onDestroy
        // dismisses it.
        loginDialog = new LoginDialog(requireActivity());
        courseAdapter = new BaseRecyclerAdapter<LiveCourse.CourseBean>(getActivity(), courses, R.layout.item_course_introduction_fragment) {

            @Override
            protected BaseViewHolder2 createViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position, LiveCourse.CourseBean bean) {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.title.setText(bean.getTitle());
                // The first three groups are set expanded with their title checked, and later
                // positions are collapsed. For example, with five groups, positions 0 to 2 show
                // their sessions, while positions 3 and 4 show only the title.
                if (position == 0 || position == 1 || position == 2) {
                    viewHolder.courseRecycle.setVisibility(View.VISIBLE);
                    viewHolder.title.setChecked(true);
                } else {
                    viewHolder.courseRecycle.setVisibility(View.GONE);
                }
                List<LiveCourse.CourseBean.LiveListBean> liveList = bean.getLiveList();
                // A new adapter is built on every bind. liveList is captured by the click
                // listeners below, which read the clicked session from it by livePosition.
                detailAdapter = new BaseRecyclerAdapter<LiveCourse.CourseBean.LiveListBean>(getActivity(), liveList, R.layout.item_detail_live) {


                    @SuppressLint("SetTextI18n")
                    @Override
                    public void bindViewHolder(RecyclerView.ViewHolder holder, int livePosition, LiveCourse.CourseBean.LiveListBean bean) {
                        DetailViewHolder viewHolder = (DetailViewHolder) holder;
                        viewHolder.detailTime.setText(bean.getTimeStr());
                        // The trial badge is shown only to non-VIP users, on the first three
                        // sessions of the first group (group 0, sessions 0, 1 and 2). It is hidden
                        // for everyone when the user type is 1 or 2 and menuType is 6, matching
                        // the play rule below.
                        if (!isVip) {
                            if ((getUserType().equals("1") || getUserType().equals("2")) && menuType == 6) {
                                viewHolder.liveAudition.setVisibility(View.GONE);
                            } else {
                                if (livePosition < 3 && position == 0) {
                                    viewHolder.liveAudition.setVisibility(View.VISIBLE);
                                } else {
                                    viewHolder.liveAudition.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            viewHolder.liveAudition.setVisibility(View.GONE);
                        }
                        // The title prefix and icon follow the session state from the code's own
                        // labels. States 2 and 3 share the replay look, and state 4 additionally
                        // replaces the time text with a still-generating note.
                        switch (bean.getIsLive()) {
                            case 1://未开始
                                viewHolder.detailTitle.setText("【未开始】" + bean.getTitle());
                                viewHolder.detailTitle.setCompoundDrawables(getScaledDrawable(R.mipmap.item_live, getActivity()), null, null, null);
                                // Only the listed accounts see the start/stop button. Its selected
                                // flag records whether the session is treated as live (selected)
                                // or not live.
                                if (userId.equals("1089555") || userId.equals("102629901") || userId.equals("109271729") || userId.equals("1078770")) {//是否为可开关直播的账号
                                    viewHolder.liveStateLimit.setVisibility(View.VISIBLE);
                                    viewHolder.liveStateLimit.setText("开始直播");
                                    viewHolder.liveStateLimit.setSelected(false);
                                }
                                break;
                            case 2://已回放
                            case 3://已结束
                                viewHolder.detailTitle.setText("【回放】" + bean.getTitle());
                                viewHolder.detailTitle.setCompoundDrawables(getScaledDrawable(R.mipmap.item_playback, getActivity()), null, null, null);
                                break;
                            case 4://回放生成中
                                viewHolder.detailTitle.setText("【回放】" + bean.getTitle());
                                viewHolder.detailTitle.setCompoundDrawables(getScaledDrawable(R.mipmap.item_playback, getActivity()), null, null, null);

                                viewHolder.detailTime.setText("生成录播视频中...");
                                break;
                            case 5://直播中
                                viewHolder.detailTitle.setText("【直播中】" + bean.getTitle());
                                viewHolder.detailTitle.setCompoundDrawables(getScaledDrawable(R.mipmap.item_living, getActivity()), null, null, null);
                                if (userId.equals("1089555") || userId.equals("102629901") || userId.equals("109271729") || userId.equals("1078770")) {//是否为可开关直播的账号
                                    viewHolder.liveStateLimit.setVisibility(View.VISIBLE);
                                    viewHolder.liveStateLimit.setText("关闭直播");
                                    viewHolder.liveStateLimit.setSelected(true);
                                }
                                break;
                        }
                        //点击关闭或开启直播
                        viewHolder.liveStateLimit.setOnClickListener(v -> {
                            if (userId.equals("1089555") || userId.equals("102629901") || userId.equals("109271729") || userId.equals("1078770")) {
                                if (viewHolder.liveStateLimit.isSelected()) {
                                    viewHolder.liveStateLimit.setText("开始直播");
                                    viewHolder.liveStateLimit.setSelected(false);
                                    updateLiveState(String.valueOf(liveList.get(livePosition).getId()), "2");
                                } else {
                                    viewHolder.liveStateLimit.setText("关闭直播");
                                    viewHolder.liveStateLimit.setSelected(true);
                                    updateLiveState(String.valueOf(liveList.get(livePosition).getId()), "1");
                                }
                            }
                        });

                        //点击播放
                        viewHolder.play.setOnClickListener(v -> {
                            // Logged-out users get the login dialog instead of any playback.
                            if (isLogin()) {
                                // 可免费试看的条数，-1 表示不可试看
                                int temp = 3;
                                if (getUserType().equals("1") || getUserType().equals("2")) {
                                    if (menuType == 6) {
                                        temp = -1;
                                    }
                                }
                                // VIPs can play every session. Other users can play only group 0
                                // sessions whose index is below temp. With temp 3, sessions 0 to 2
                                // of the first group play. With temp -1, no index qualifies, so
                                // only VIPs can play.
                                if (isVip || (livePosition < temp && position == 0)) {//是否购买了VIP
                                    Bundle bundle = new Bundle();
                                    // Not-started and live sessions are re-checked on the server,
                                    // because the cached state may be outdated. A replay in state
                                    // 2 plays straight from the cached title, URL and full-screen
                                    // flag, without the type extra that requestLiveUrl adds.
                                    switch (bean.getIsLive()) {//是视频回放还是直播回放
                                        case 1://未开始
                                        case 5://直播中
                                            requestLiveUrl(String.valueOf(liveList.get(livePosition).getId()));
                                            break;
                                        case 4: //回放视频
                                            showToast("录播视频生成中");
                                            break;
                                        case 3://回放结束
                                            showToast("直播结束，不支持回放");
                                            break;
                                        case 2://回放中
                                            bundle.putString("title", liveList.get(livePosition).getTitle());
                                            bundle.putString("url", liveList.get(livePosition).getVideoUrl());
                                            bundle.putInt("isAsc", liveList.get(livePosition).getIsFullScreen());
                                            openActivity(PlayVideoActivity.class, bundle);
                                            break;
                                    }
                                } else {
                                    showToast("购买后即可观看");
                                }
                            } else {
                                AppUtils.showLogin(loginDialog, getActivity());
                            }
                        });
                    }

                    @Override
                    protected BaseViewHolder2 createViewHolder(View view, int viewType) {
                        return new DetailViewHolder(view);
                    }
                };

                // The nested list never scrolls by itself, so it lays out every session and leaves
                // scrolling to its container.
                LinearLayoutManager recyclerLayoutParams = new LinearLayoutManager(getActivity()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                recyclerLayoutParams.setReverseLayout(false);
                viewHolder.courseRecycle.setLayoutManager(recyclerLayoutParams);
                viewHolder.courseRecycle.setAdapter(detailAdapter);
                // Tapping a title collapses an expanded group or expands a collapsed one. It
                // toggles the checked state and then matches the nested list's visibility to it.
                // This state is kept only on the view.
                viewHolder.title.setOnClickListener(v -> {
                    if (viewHolder.title.isChecked()) {
                        viewHolder.title.setChecked(false);
                    } else {
                        viewHolder.title.setChecked(true);
                    }
                    if (viewHolder.title.isChecked()) {
                        viewHolder.courseRecycle.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.courseRecycle.setVisibility(View.GONE);
                    }
                });
            }



        };
        // The outer list also declines vertical scrolling, so scrolling must come from whatever
        // contains recycleLive.
        LinearLayoutManager recyclerLayoutParams = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerLayoutParams.setReverseLayout(false);
        recycleLive.setLayoutManager(recyclerLayoutParams);
        recycleLive.setAdapter(courseAdapter);
    }

    //视频或直播地址
    private void requestLiveUrl(String data) {
        BaseRequest.getInstance(getActivity())
                .getApiService(ApiUrls.publicUrl)
                .getLiveCourseDetail(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LiveCourse.CourseBean.LiveListBean>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<LiveCourse.CourseBean.LiveListBean> o) {
                        if (o.getData() != null) {
                            switch (o.getData().getIsLive()) {
                                case 1://1直播未开始
                                    showToast("直播课程尚未开播");
                                    break;
                                case 5://5直播中
                                    // A live session without a URL reports failure instead of
                                    // opening.
                                    if (o.getData().getVideoUrl() != null) {
                                        AppUtils.openLiveUrl(getActivity(), o.getData().getVideoUrl());
                                    } else {
                                        showToast("打开失败");
                                    }
                                    break;
                                case 4://4录播视频生成中
                                    showToast("录播视频生成中");
                                    break;
                                case 3://3直播已结束
                                    showToast("直播课程已经结束，不支持观看回放");
                                    break;

                                case 2://2直播已结束
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", o.getData().getTitle());
                                    bundle.putString("url", o.getData().getVideoUrl());
                                    bundle.putInt("type", 2);
                                    bundle.putInt("isAsc", o.getData().getIsFullScreen());
                                    openActivity(PlayVideoActivity.class, bundle);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onCodeError(String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        showToast(errorMsg);
                    }
                });
    }

    //是否开播或关闭直播
    private void updateLiveState(String id, String status) {
        BaseRequest.getInstance(getActivity())
                .getApiService(ApiUrls.publicUrl)
                .updateLiveState(id, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(getActivity()) {
                    @Override
                    public void onCodeError(String msg) {
                        showToast("失败");
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        showToast(errorMsg);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<String> o) {
                        showToast("成功");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed and cancelled before the reference is dropped, so a dialog that
        // is showing does not stay on screen after the fragment is destroyed.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the @BindView references set in createView. recycleLive must not be used after
        // this point.
        unbinder.unbind();
    }

    /**
     * setCompoundDrawables draws with the drawable's current bounds, so the bounds are first set
     * to its minimum size; without this the icon would not appear. The resource ID is expected to
     * resolve to a drawable.
     */
    private Drawable getScaledDrawable(int id, Context activity) {
        Drawable drawable = ContextCompat.getDrawable(activity, id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * Holder for a course-group row. ButterKnife.bind fills the three fields through the matching
     * ViewBinding, so these IDs must exist in the group-row layout.
     */
    static
    class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.free_audition)
        ImageView freeAudition;
        @BindView(R.id.title)
        CheckedTextView title;
        @BindView(R.id.course_recycle)
        RecyclerView courseRecycle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for a session row. Its five fields are filled the same way, and each one is a
     * required view in the row layout.
     */
    static class DetailViewHolder extends BaseViewHolder2 {

        @BindView(R.id.item_detail_live_title)
        TextView detailTitle;
        @BindView(R.id.item_detail_live_time)
        TextView detailTime;
        @BindView(R.id.live_audition)
        TextView liveAudition;
        @BindView(R.id.live_state_limit)
        TextView liveStateLimit;
        @BindView(R.id.play)
        LinearLayout play;

        DetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
