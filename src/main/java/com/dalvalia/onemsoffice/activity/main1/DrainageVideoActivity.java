/*
 * Shows a video-course page: loadVideoCourseInfo fetches the header data, counts and trial limits,
 * and buildCourseList turns a count into collapsible course groups that each hold the same
 * per-level list of child videos. Two tabs switch between isRealExamMode groups and groups whose
 * request ids come from yatiList, and updatePurchaseState recomputes isPurchased for the active
 * tab. Tapping a child passes through login, purchase and free-trial checks in onChildClick before
 * loadVideoUrl asks the server for a URL and opens PlayVideoActivity. The courses list is shared
 * by reference with courseAdapter, so it is refilled in place and followed by
 * notifyDataSetChanged. context must be set before initAdapters, and courseAdapter must exist
 * before buildCourseList runs.
 */
package com.dalvalia.onemsoffice.activity.main1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import api2.ApiUrls;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.PlayVideoActivity;
import com.dalvalia.onemsoffice.activity.course.CourseTotalActivity;
import com.dalvalia.onemsoffice.activity.main4.ReceiveMaterialActivity;
import com.dalvalia.onemsoffice.activity.news.ComputerQuestionActivity;
import com.dalvalia.onemsoffice.adapter.BaseRecyclerAdapter;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder2;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.dialog.CustomDialog;
import com.dalvalia.onemsoffice.dialog.LoginDialog;
import com.dalvalia.onemsoffice.dialog.ShareDialog;
import com.dalvalia.onemsoffice.dialog.ShowCommentsDialog;
import com.dalvalia.onemsoffice.model.eventbus.RefreshDrainage;
import com.dalvalia.onemsoffice.model.eventbus.UpdateVipInfo;
import com.dalvalia.onemsoffice.model.main1.ComprehensiveDetails;
import com.dalvalia.onemsoffice.model.main1.DrainageDesc;
import com.dalvalia.onemsoffice.model.main1.FreeVideoCourse;
import com.dalvalia.onemsoffice.model.main1.VideoCourseInfo;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.utils.JsonUtils;
import com.dalvalia.onemsoffice.utils.MmkvStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DrainageVideoActivity extends BaseActivity {

    /**
     * Outer adapter over courses; each row is a group header with its own nested grid of child
     * videos.
     */
    private BaseRecyclerAdapter<FreeVideoCourse> courseAdapter;//课程
    /**
     * Reassigned on every outer bind, so this field only holds the adapter of the most recently
     * bound row; each row's RecyclerView keeps the instance it was given.
     */
    private BaseRecyclerAdapter<FreeVideoCourse.ChildBean> childAdapter;

    /**
     * Handed to courseAdapter by reference; buildCourseList clears and refills this same list, and
     * assigning a new list here would leave the adapter showing the old one.
     */
    private List<FreeVideoCourse> courses = new ArrayList<>();
    private ShowCommentsDialog commentsDialog;
    private LoginDialog loginDialog;
    private ShareDialog shareDialog;
    private Context context;
    private CustomDialog customDialog;
    /**
     * Set by bindDesc and read in onViewClicked; while still null or empty, tapping the matching
     * intro item shows a toast instead of playing.
     */
    private String descUrl1;
    private String descUrl2;
    /**
     * When true, group titles use the past-exam prefix and a group's request sort is its 1-based
     * position; when false, the sort is looked up in yatiList.
     */
    private boolean isRealExamMode = true;//默认真题模式
    /**
     * Index i holds the sort id for group i + 1 in the pre-exam tab, e.g. "12#30" gives group 1 →
     * 12 and group 2 → 30.
     */
    private List<String> yatiList = new ArrayList<>();//压题id
    /**
     * 0 for the past-exam tab, 1 for the pre-exam tab; read by updatePurchaseState and by the row
     * binder to hide the trial badge.
     */
    private int selectedTab = 0; // 当前选中的标签
    /**
     * Group count for the past-exam tab, taken from getNum; it is 0 until the course info response
     * arrives.
     */
    private int examCount;
    /**
     * Equals yatiList.size() after a non-empty yati string; it is 0 before that, so the pre-exam
     * tab then has no groups.
     */
    private int yatiCount;
    @BindView(R.id.desc1)
    TextView desc1;
    @BindView(R.id.desc2)
    TextView desc2;
    @BindView(R.id.video_title)
    TextView videoTitle;
    /**
     * Groups whose position is below this are free-trial groups, e.g. freeCount 2 marks positions
     * 0 and 1.
     */
    private int freeCount;
    private int studyCount;
    private int type;
    /**
     * Set only by updatePurchaseState; it decides whether trial badges are hidden and whether any
     * child can be played.
     */
    private boolean isPurchased;//是否购买(用于试听)
    /**
     * Passed unchanged to CourseTotalActivity when the locked-video dialog's left button is
     * tapped.
     */
    private int menuType;

    @BindView(R.id.tv_join)
    TextView tvJoin;
    @BindView(R.id.add_study_group)
    ImageView addStudy;
    @BindView(R.id.video_number)
    TextView videoNumber;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.schedule_recycle)
    RecyclerView scheduleRecycle;

    @BindView(R.id.linian_zhenti)
    TextView tvLinianZhenti;
    @BindView(R.id.kaoqian_yati)
    TextView tvKaoqianYati;
    @BindView(R.id.ll_daoxue)
    LinearLayout llDaoxue;//导学视频区域
    @BindView(R.id.title_desc)
    CheckedTextView titleDesc;

    /**
     * context is assigned before initAdapters because the dialogs and adapters are built with it.
     * switchTab(0) runs with examCount still 0, so it only sets tab state and purchase state on an
     * empty list, and the course info response later fills the groups.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        setContentView(R.layout.activity_drainage_video);
        ButterKnife.bind(this);
        context = this;
        initAdapters();
        switchTab(0);//默认加载真题模式
        loadVideoCourseInfo();
    }

    /**
     * Posts applyType and softwareType to updateExamInfo and ignores every outcome; the learner
     * count shown after a tap is raised locally in onChildClick, not from this reply.
     */
    private void loadPlanInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("applyType", getApplyType2());
        params.put("softwareType", getLevelCode());
        BaseRequest.getInstance(this)
                .getApiService(ApiUrls.examUrl)
                .updateExamInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onFailure(Throwable throwable, String msg) throws Exception {

                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<String> responseData) {
                    }

                    @Override
                    public void onCodeError(String msg) {

                    }
                });
    }

    /*
     * 获取课程
     * */
    private void loadVideoCourseInfo() {
        // Requests course info for the current applyType and level code, then fills the header,
        // counts, yati ids and intro videos. In past-exam mode it also rebuilds the groups.
        HashMap<String, String> params = new HashMap<>();
        params.put("applyType", getApplyType2());
        params.put("softwareType", getLevelCode());
        BaseRequest.getInstance(this)
                .getApiService(ApiUrls.examUrl)
                .getExamInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VideoCourseInfo>(this) {
                    @Override
                    public void onFailure(Throwable throwable, String msg) throws Exception {
                        hideLoading();
                        showToast("网络异常");
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<VideoCourseInfo> responseData) {
                        // With no data, nothing is changed and only the loading indicator is
                        // hidden.
                        if (responseData.getData() != null) {
                            ImageLoader.loadImage(context, responseData.getData().getImg(), image, 0);
                            videoTitle.setText(responseData.getData().getCourseName());
                            studyCount = responseData.getData().getStudyNum();//学习人数
                            freeCount = responseData.getData().getFreeNum();//试听
                            type = responseData.getData().getType();
                            menuType = responseData.getData().getMenuType();//课程类型
                            String yatiInfo = responseData.getData().getYatiInfo();//压题

                            // yatiList and yatiCount are replaced only for a non-empty string, so
                            // an empty value keeps the ids from an earlier response.
                            if (!TextUtils.isEmpty(yatiInfo)) {
                                // Splits on '#', e.g. "3#7#9" gives three ids and yatiCount 3;
                                // String.split drops trailing empty entries, so "3#7#" gives two.
                                String[] yatiarr = yatiInfo.split("#");
                                if (yatiarr != null && yatiarr.length != 0) {
                                    List<String> yatiList1 = Arrays.asList(yatiarr);
                                    if (yatiList1 != null && yatiList1.size() > 0) {
                                        yatiList.clear();
                                        yatiList.addAll(yatiList1);
                                        yatiCount = yatiList.size();
                                    }
                                }
                            }
                            // Counts above 9999 go through AppUtils.formatCount, e.g. 12000 is
                            // formatted, while 9999 is shown as is before the "人学习" suffix.
                            if (studyCount > 9999) {
                                String count = AppUtils.formatCount(studyCount);
                                videoNumber.setText(count + "人学习");
                            } else {
                                videoNumber.setText(studyCount + "人学习");
                            }

                            examCount = responseData.getData().getNum();
                            //绑定导学视频
                            String study = responseData.getData().getStudy();
                            bindDesc(study);
                            // If the user is already on the pre-exam tab, its list is left alone,
                            // and examCount is kept for when switchTab(0) rebuilds the past-exam
                            // groups.
                            if (isRealExamMode) {
                                buildCourseList(examCount);
                            }
                        }
                        hideLoading();
                    }

                    @Override
                    public void onCodeError(String msg) {
                        hideLoading();
                        showToast("网络异常");
                    }
                });
    }

    /**
     * Creates the dialogs and both list levels. The comments dialog opens at once only when the
     * stored isShowGood flag is true and isClick is false.
     */
    private void initAdapters() {
        loginDialog = new LoginDialog(context);
        shareDialog = new ShareDialog(context, true);
        commentsDialog = new ShowCommentsDialog(context);
        boolean isShowGood = MmkvStore.getBoolean("isShowGood", false);
        if (isShowGood) {
            boolean isClick = MmkvStore.getBoolean("isClick", false);
            if (!isClick) {
                commentsDialog.show();
            }
        }

        courseAdapter = new BaseRecyclerAdapter<FreeVideoCourse>(context, courses, R.layout.item_course_introduction_fragment) {
            @Override
            protected BaseViewHolder2 createViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position, FreeVideoCourse course) {
                ViewHolder holder = (ViewHolder) viewHolder;
                //是否购买
                if (isPurchased || selectedTab == 1) {
                    holder.freeAudition.setVisibility(View.GONE);
                } else {
                    //未购买
                    boolean isShare = MmkvStore.getBoolean("isShare", false);
                    if (isShare) {
                        if (position < freeCount && isRealExamMode) {
                            //试听
                            holder.freeAudition.setVisibility(View.VISIBLE);
                        } else {
                            //未购买没有试听
                            holder.freeAudition.setVisibility(View.GONE);
                        }

                    } else {
                        if (position < freeCount) {
                            //试听
                            holder.freeAudition.setVisibility(View.VISIBLE);
                        } else {
                            //未购买没有试听
                            holder.freeAudition.setVisibility(View.GONE);
                        }

                    }

                }
                holder.title.setText(course.getTitle());
                // Expansion state lives on the model via isSelect, so it survives rebinding;
                // toggleSelect flips it.
                if (course.isSelect()) {
                    holder.courseRecycle.setVisibility(View.VISIBLE);
                } else {
                    holder.courseRecycle.setVisibility(View.GONE);
                }
                // A fresh child adapter is built on every bind. All groups from buildCourseList
                // share one beans list, so their children are identical and differ only by the
                // group position captured in the click listener.
                childAdapter = new BaseRecyclerAdapter<FreeVideoCourse.ChildBean>(context, course.getChildBeans(), R.layout.item_detail_live2) {
                    @Override
                    protected BaseViewHolder2 createViewHolder(View view, int viewType) {
                        return new DetailViewHolder(view);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int detailPosition, FreeVideoCourse.ChildBean detailBean) {
                        DetailViewHolder holder = (DetailViewHolder) viewHolder;
                        holder.detailTitle.setText(detailBean.getTitle());
                        // Captures the outer bind position and the child position; onChildClick
                        // uses them to index courses and to build the 1-based group number.
                        holder.play.setOnClickListener(v -> {
                            onChildClick(position, detailPosition, v);
                        });
                    }

                    // Checks run in order: not logged in opens the login dialog; purchased plays;
                    // otherwise a free-trial group in past-exam mode plays; anything else opens
                    // the locked-video dialog.
                    private void onChildClick(int position, int detailPosition, View v) {
                        if (!isLoggedIn()) {
                            AppUtils.showLoginDialog(loginDialog, context);
                            return;
                        }
                        if (isPurchased) {
                            loadPlanInfo();
                            // Shows studyCount + 1 without storing it, so repeated taps keep
                            // showing the same number, e.g. 41 for a stored 40.
                            if (studyCount + 1 > 9999) {
                                String count = AppUtils.formatCount(studyCount + 1);
                                videoNumber.setText(count + "人学习");
                            } else {
                                videoNumber.setText((studyCount + 1) + "人学习");
                            }
                            // position + 1 is the 1-based group number that loadVideoUrl turns
                            // into a sort value. The child's type and title pick the video inside
                            // that group.
                            loadVideoUrl(position + 1, courses.get(position).getChildBeans().get(detailPosition).getType(), courses.get(position).getChildBeans().get(detailPosition).getTitle(), true);
                        } else {
                            // A free-trial play is only allowed in past-exam mode, so pre-exam
                            // groups are always locked for buyers who have not purchased.
                            if (position < freeCount && isRealExamMode) {
                                loadPlanInfo();
                                if (studyCount + 1 > 9999) {
                                    String count = AppUtils.formatCount(studyCount + 1);
                                    videoNumber.setText(count + "人学习");
                                } else {
                                    videoNumber.setText((studyCount + 1) + "人学习");
                                }
                                loadVideoUrl(position + 1, courses.get(position).getChildBeans().get(detailPosition).getType(), courses.get(position).getChildBeans().get(detailPosition).getTitle(), true);
                            } else {
                                //课程未购买
                                customDialog = new CustomDialog(DrainageVideoActivity.this, "您暂无此课程权限，需购刷题班，解锁此视频！", "残忍拒绝", "去看看");
                                customDialog.setListener(new CustomDialog.ButtonClickListener() {
                                    @Override
                                    public void onLeftClick() {
                                        // Opens CourseTotalActivity with type and menuType from
                                        // the course info. Integer.parseInt throws
                                        // NumberFormatException if getApplyType2 or getLevelCode
                                        // return non-numeric text.
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("type", type);
                                        bundle.putInt("applyType", Integer.parseInt(getApplyType2()));
                                        bundle.putInt("softwareType", Integer.parseInt(getLevelCode()));
                                        bundle.putInt("menuType", menuType);
                                        startActivityWithBundle(CourseTotalActivity.class, bundle);
                                        customDialog.dismiss();
                                    }

                                    @Override
                                    public void onRightClick() {
                                        customDialog.dismiss();
                                    }
                                });
                                customDialog.show();
                            }
                        }


                    }
                };
                // A two-column grid with vertical scrolling turned off, so the nested list does
                // not scroll on its own inside the outer list.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2) {
                    @Override
                    public boolean canScrollVertically() {
                        //禁止滑动
                        return false;
                    }

                };
                gridLayoutManager.setReverseLayout(false);
                holder.courseRecycle.setLayoutManager(gridLayoutManager);
                holder.courseRecycle.setAdapter(childAdapter);
                holder.title.setOnClickListener(v -> {
                    //课程展开
                    toggleSelect(position, v);
                });
            }

            // Flips the group's isSelect and refreshes the whole outer adapter, which rebinds
            // every row and rebuilds each child adapter.
            private void toggleSelect(int position, View view) {
                if (courses.get(position).isSelect()) {
                    courses.get(position).setSelect(false);
                } else {
                    courses.get(position).setSelect(true);
                }
                courseAdapter.notifyDataSetChanged();
            }
        };

        // The outer list also refuses vertical scrolling, so its rows are laid out in full rather
        // than scrolled within this RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        layoutManager.setReverseLayout(false);
        scheduleRecycle.setLayoutManager(layoutManager);
        scheduleRecycle.setAdapter(courseAdapter);
    }

    /**
     * 播放地址获取
     */
    private void loadVideoUrl(int vodVid, int v, String title, boolean isStudy) {
        // vodVid is the 1-based group number, v the child type, and title the child title that
        // later selects a URL part. isStudy chooses between opening the player and the AppUtils
        // video screens; both calls in onChildClick pass true.
        showLoading("加载中...");
        int vodVids = 0;
        // In pre-exam mode the group number becomes a stored id, e.g. vodVid 2 with yatiList
        // ["12","30"] sends sort 30. A non-numeric entry throws NumberFormatException, and a group
        // beyond the list throws IndexOutOfBoundsException.
        if (!isRealExamMode) {
            //压题  sort   id获取
            vodVids = Integer.parseInt(yatiList.get(vodVid - 1));
        } else {
            vodVids = vodVid;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("applyType", getApplyType2());
        params.put("sort", String.valueOf(vodVids));
        params.put("type", String.valueOf(v));
        params.put("softwareType", getLevelCode());
        BaseRequest.getInstance(this)
                .getApiService(ApiUrls.examUrl)
                .getOperationBySort(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ComprehensiveDetails>(this) {
                    @Override
                    public void onFailure(Throwable throwable, String msg) throws Exception {
                        hideLoading();
                        showToast("网络异常");
                    }

                    @Override
                    public void onSuccess(BaseResponse<ComprehensiveDetails> responseData) {
                        if (responseData.getData() != null) {
                            String jeepType = responseData.getData().getJeepType();
                            String videoUrl = "";
                            // An empty jeepType means no video is available yet, and the user gets
                            // the "更新中" toast.
                            if (!TextUtils.isEmpty(jeepType)) {
                                // For level "6", "综合应用" uses the whole URL field. Other titles
                                // take a '#'-separated part chosen by their trailing digit, e.g.
                                // "a#b#c" with "基本操作2" gives "b". An unlisted title leaves
                                // videoUrl empty, which leads to "获取失败".
                                if (getLevel().equals("6")) {
                                    if (title.equals("综合应用")) {
                                        videoUrl = responseData.getData().getUrl();
                                    } else {
                                        String[] onenetarr = responseData.getData().getUrl().split("#");
                                        List<String> onenetarr2 = Arrays.asList(onenetarr);
                                        if (onenetarr2.size() > 0) {
                                            switch (title) {
                                                case "简单应用1":
                                                case "基本操作1":
                                                    videoUrl = onenetarr2.get(0);
                                                    break;
                                                case "简单应用2":
                                                case "基本操作2":
                                                    videoUrl = onenetarr2.get(1);
                                                    break;
                                                case "基本操作3":
                                                    videoUrl = onenetarr2.get(2);
                                                    break;
                                            }
                                        }
                                    }
                                } else if (getLevel().equals("14")) {
                                    //应用题
                                    if (title.equals("应用题")) {
                                        // For level "14", "应用题" uses the whole URL field, and
                                        // "综合题1" to "综合题4" take parts 0 to 3 of the '#'-split
                                        // value. Asking for a part that does not exist throws
                                        // IndexOutOfBoundsException.
                                        videoUrl = responseData.getData().getUrl();
                                    } else {
                                        //综合题
                                        String[] onenetarr = responseData.getData().getUrl().split("#");
                                        List<String> onenetarr2 = Arrays.asList(onenetarr);
                                        if (onenetarr2.size() > 0) {
                                            switch (title) {
                                                case "综合题1":
                                                    videoUrl = onenetarr2.get(0);
                                                    break;
                                                case "综合题2":
                                                    videoUrl = onenetarr2.get(1);
                                                    break;
                                                case "综合题3":
                                                    videoUrl = onenetarr2.get(2);
                                                    break;
                                                case "综合题4":
                                                    videoUrl = onenetarr2.get(3);
                                                    break;
                                            }
                                        }
                                    }
                                } else {
                                    // Every other level uses the URL field as it comes.
                                    videoUrl = responseData.getData().getUrl();
                                }

                                // The server value is treated as a file stem: it gets a fixed host
                                // prefix and an ".mp4" suffix before playback.
                                if (!TextUtils.isEmpty(videoUrl)) {
                                    if (getLevel().equals("5")) {
                                        videoUrl = "http://video.example/" + videoUrl + ".mp4";
                                    } else {
                                        videoUrl = "http://video.example/" + videoUrl + ".mp4";
                                    }

                                    // Opens the player with isVip set from isPurchased and ads
                                    // turned off.
                                    if (isStudy) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", "视频解析");
                                        bundle.putString("url", videoUrl);
                                        bundle.putBoolean("isVip", isPurchased);
                                        bundle.putBoolean("isLoadAd", false);
                                        startActivityWithBundle(PlayVideoActivity.class, bundle);
                                    } else {
                                        // A stored vipMode of 0 or 1, or no stored value (default
                                        // 1), shows the free-video screen; any other value shows
                                        // the member screen.
                                        int vipMode = MmkvStore.getInt("vipMode", 1);
                                        if (vipMode == 1 || vipMode == 0) {
                                            AppUtils.showFreeVideo(DrainageVideoActivity.this);
                                        } else {
                                            AppUtils.showMemberVideo(DrainageVideoActivity.this);
                                        }
                                    }
                                } else {
                                    showToast("获取失败");
                                }
                            } else {
                                showToast("更新中");
                            }
                        }
                        // Runs after every success, including the empty-data, "更新中" and "获取失败"
                        // paths.
                        hideLoading();
                    }

                    @Override
                    public void onCodeError(String msg) {
                        hideLoading();
                        showToast("网络异常");
                    }
                });
    }

    /**
     * Picks a child-title array and a type base v from the level. For most levels, child i gets
     * type i + v, e.g. level "3" with v 12 gives types 12, 13 and so on. Levels "6" and "14" read
     * types from a parallel array instead. Any other level throws IllegalStateException.
     */
    private void buildCourseList(int size) {
        List<FreeVideoCourse.ChildBean> beans = new ArrayList<>();
        String[] titleArray = {};
        String[] title2Array = {};
        int v = 9;
        switch (getLevel()) {
            case "1":
            case "2":
                titleArray = getResources().getStringArray(R.array.video_name_s);
                v = 1;
                break;
            case "3":
                titleArray = getResources().getStringArray(R.array.video_name_ps);
                v = 12;
                break;
            case "4":
                titleArray = getResources().getStringArray(R.array.video_name_onenet);
                v = 25;
                break;
            case "5":
                titleArray = getResources().getStringArray(R.array.video_name_c);
                v = 6;
                break;
            case "6":
                titleArray = getResources().getStringArray(R.array.video_name_python);
                title2Array = getResources().getStringArray(R.array.video_name_python_type);
                break;
            case "7":
                titleArray = getResources().getStringArray(R.array.video_name_java);
                v = 20;
                break;
            case "8":
            case "12":
                titleArray = getResources().getStringArray(R.array.video_name_ms);
                v = 3;
                break;
            case "14":
                titleArray = getResources().getStringArray(R.array.video_name_three_net);
                v = 15;
                title2Array = getResources().getStringArray(R.array.video_name_threenet_type);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + getLevel());
        }

        beans.clear();
        // For levels "6" and "14", title2Array must be at least as long as titleArray and hold
        // integers, otherwise indexing or parseInt throws.
        for (int i = 0; i < titleArray.length; i++) {
            if (getLevel().equals("6") || getLevel().equals("14")) {
                //类型编号不连续
                beans.add(new FreeVideoCourse.ChildBean(titleArray[i], Integer.parseInt(title2Array[i])));
            } else {
                beans.add(new FreeVideoCourse.ChildBean(titleArray[i], i + v));
            }
        }

        // Rebuilds exactly size groups, all sharing the same beans list. Group 0 starts expanded,
        // and titles get a 1-based suffix, e.g. the third group ends in "3". A size of 0 leaves
        // the list empty.
        courses.clear();
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                if (isRealExamMode) {
                    courses.add(new FreeVideoCourse("历年真题" + (i + 1), beans, true));
                } else {
                    courses.add(new FreeVideoCourse("高频考题" + (i + 1), beans, true));
                }
            } else {
                if (isRealExamMode) {
                    courses.add(new FreeVideoCourse("历年真题" + (i + 1), beans, false));
                } else {
                    courses.add(new FreeVideoCourse("高频考题" + (i + 1), beans, false));
                }
            }
        }
        // The list was changed in place, so the adapter must be told before the rows reflect the
        // new groups.
        courseAdapter.notifyDataSetChanged();
    }


    /**
     * 绑定导学视频
     */
    private void bindDesc(String study) {
        // An empty study string hides the whole intro section. Otherwise it is parsed as JSON into
        // DrainageDesc, and with one or two entries their titles and URLs go to desc1 and desc2.
        // With more than two entries neither branch runs, so desc1 and desc2 keep their current
        // visibility and the URLs stay unchanged.
        if (TextUtils.isEmpty(study)) {
            titleDesc.setVisibility(View.GONE);
            llDaoxue.setVisibility(View.GONE);
            desc1.setVisibility(View.GONE);
            desc2.setVisibility(View.GONE);
        } else {
            DrainageDesc desc = JsonUtils.fromJson(study, DrainageDesc.class);
            if (desc != null && desc.getCourse().size() > 0) {
                titleDesc.setChecked(true);
                titleDesc.setVisibility(View.VISIBLE);
                llDaoxue.setVisibility(View.VISIBLE);

                titleDesc.setText(desc.getTitle());
                if (desc.getCourse().size() == 1) {
                    desc1.setVisibility(View.VISIBLE);
                    desc1.setText(desc.getCourse().get(0).getTitle());
                    descUrl1 = desc.getCourse().get(0).getUrl();
                } else if (desc.getCourse().size() == 2) {
                    desc1.setVisibility(View.VISIBLE);
                    desc1.setText(desc.getCourse().get(0).getTitle());
                    descUrl1 = desc.getCourse().get(0).getUrl();

                    desc2.setVisibility(View.VISIBLE);
                    desc2.setText(desc.getCourse().get(1).getTitle());
                    descUrl2 = desc.getCourse().get(1).getUrl();
                }
            }
        }
    }

    @OnClick({R.id.tv_join, R.id.add_study_group,
            R.id.head_back, R.id.share, R.id.image,
            R.id.linian_zhenti, R.id.kaoqian_yati, R.id.desc1, R.id.desc2, R.id.title_desc})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_join:
            case R.id.add_study_group:
                // tv_join sends type 6 and add_study_group sends type 7. Here the level and apply
                // codes go as strings, unlike the ints sent to CourseTotalActivity.
                bundle.putInt("type", view.getId() == R.id.tv_join ? 6 : 7);
                bundle.putString("softwareType", getLevelCode());
                bundle.putString("applyType", getApplyType2());
                startActivityWithBundle(ReceiveMaterialActivity.class, bundle);
                break;
            case R.id.image:
                startActivityWithAnim(ComputerQuestionActivity.class);
                break;
            case R.id.desc1:
                if (!TextUtils.isEmpty(descUrl1)) {
                    bundle.putString("title", desc1.getText().toString());
                    bundle.putString("url", descUrl1);
                    startActivityWithBundle(PlayVideoActivity.class, bundle);
                } else {
                    showToast("获取链接失败");
                }
                break;
            case R.id.desc2:
                if (!TextUtils.isEmpty(descUrl2)) {
                    bundle.putString("title", desc2.getText().toString());
                    bundle.putString("url", descUrl2);
                    startActivityWithBundle(PlayVideoActivity.class, bundle);
                } else {
                    showToast("获取链接失败");
                }
                break;
            case R.id.share:
                shareDialog.show();
                break;
            case R.id.linian_zhenti:
                //历年真题
                switchTab(0);
                break;
            case R.id.kaoqian_yati:
                //考前压题
                switchTab(1);
                break;
            case R.id.title_desc:
                //导学视频
                if (titleDesc.isChecked()) {
                    titleDesc.setChecked(false);
                    desc1.setVisibility(View.GONE);
                    desc2.setVisibility(View.GONE);
                    llDaoxue.setVisibility(View.GONE);
                } else {
                    titleDesc.setChecked(true);
                    desc1.setVisibility(View.VISIBLE);
                    desc2.setVisibility(View.VISIBLE);
                    llDaoxue.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.head_back:
                // Leaves through the base activity's stack handling rather than a plain back
                // press.
                removeFromActivityStack();
                break;
        }
    }

    /**
     * Both tabs rebuild the groups for their own count and then recompute purchase state.
     * notifyDataSetChanged only schedules rebinding for the next layout pass, so rows are bound
     * with the updated isPurchased and selectedTab.
     */
    private void switchTab(int position) {
        if (position == 0) {
            //历年真题
            selectedTab = 0;
            tvLinianZhenti.setSelected(true);
            tvKaoqianYati.setSelected(false);
            tvLinianZhenti.setBackgroundResource(R.drawable.shape_theme_left);
            tvKaoqianYati.setBackgroundResource(0);
            isRealExamMode = true;
            buildCourseList(examCount);
            updatePurchaseState();
        } else if (position == 1) {
            //考前压题
            tvLinianZhenti.setSelected(false);
            tvKaoqianYati.setSelected(true);
            tvLinianZhenti.setBackgroundResource(0);
            tvKaoqianYati.setBackgroundResource(R.drawable.shape_theme_right);
            isRealExamMode = false;
            buildCourseList(yatiCount);
            selectedTab = 1;
            updatePurchaseState();
        }
    }

    /*
     * 购买状态
     * */
    public void updatePurchaseState() {
        // Counts as purchased if AppUtils.containsType matches the level code for types 5 to 9, or
        // also type 14 on the past-exam tab. Purchased hides the study-group button; otherwise it
        // is shown. tvJoin is hidden either way. Integer.valueOf throws on a non-numeric level
        // code.
        if (selectedTab == 0) {
            //历年真题
            if (AppUtils.containsType(5, Integer.valueOf(getLevelCode())) ||
                    AppUtils.containsType(6, Integer.valueOf(getLevelCode())) ||
                    AppUtils.containsType(7, Integer.valueOf(getLevelCode())) ||
                    AppUtils.containsType(8, Integer.valueOf(getLevelCode())) ||
                    AppUtils.containsType(9, Integer.valueOf(getLevelCode())) ||
                    AppUtils.containsType(14, Integer.valueOf(getLevelCode()))) {
                //已购
                isPurchased = true;
                addStudy.setVisibility(View.GONE);
                tvJoin.setVisibility(View.GONE);
            } else {
                isPurchased = false;
                addStudy.setVisibility(View.VISIBLE);
                tvJoin.setVisibility(View.GONE);
            }
        } else {
            //考前压题
            if (AppUtils.containsType(5, Integer.valueOf(getLevelCode())) ||
                    AppUtils.containsType(6, Integer.valueOf(getLevelCode())) ||
                    AppUtils.containsType(7, Integer.valueOf(getLevelCode())) ||
                    AppUtils.containsType(8, Integer.valueOf(getLevelCode())) ||
                    AppUtils.containsType(9, Integer.valueOf(getLevelCode()))) {
                //已购
                isPurchased = true;
                addStudy.setVisibility(View.GONE);
                tvJoin.setVisibility(View.GONE);
            } else {
                isPurchased = false;
                addStudy.setVisibility(View.VISIBLE);
                tvJoin.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Each dialog is dismissed and its field nulled so no window stays attached to the
        // destroyed activity; Dialog.dismiss does nothing if the dialog is not showing.
        super.onDestroy();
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

        if (customDialog != null) {
            customDialog.dismiss();
            customDialog.cancel();
            customDialog = null;
        }

        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog.cancel();
            shareDialog = null;
        }
    }

    /**
     * Only rebinds rows from the current model; courses is not rebuilt and nothing is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshDrainage refreshChangeCourseEvent) {
        //刷新列表
        if (refreshChangeCourseEvent.isRefresh()) {
            courseAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateVipInfo eventBusBean) {
        // Recomputes purchase state only for logged-in users, then rebinds so badges and play
        // rules follow the new isPurchased.
        if (eventBusBean.isUpdate()) {
            if (isLoggedIn()) {
                isPurchased = false;
                updatePurchaseState();
                courseAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The fields are package-private so DrainageVideoActivity$ViewHolder_ViewBinding can assign
     * them when ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.title)
        CheckedTextView title;
        @BindView(R.id.free_audition)
        ImageView freeAudition;
        @BindView(R.id.course_recycle)
        RecyclerView courseRecycle;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Holds one child video cell; the row binder sets the title and attaches the play click
     * listener to play.
     */
    static class DetailViewHolder extends BaseViewHolder2 {
        @BindView(R.id.item_detail_live_title)
        TextView detailTitle;
        @BindView(R.id.play)
        RelativeLayout play;

        DetailViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
