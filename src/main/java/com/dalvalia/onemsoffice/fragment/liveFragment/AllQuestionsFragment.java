/*
 * Shows a list of exam video sets, each expanding into a two-column grid of clips, and opens a
 * chosen clip in PlayVideoActivity. createView binds the views, registers for EventBus and reads
 * the arguments and builds both adapters in initViews. loadVideoInfo then asks the server for the
 * set count, the free count and a '#'-separated high-frequency list, and buildCourseList turns
 * these into courseList. A play tap checks login and access; loadVideoUrl then fetches the clip
 * address by sort and type and picks the part that matches the clip title. courseList, freeNum,
 * yatiList and the VIP and exam-kind flags are shared by all these steps.
 */
package com.dalvalia.onemsoffice.fragment.liveFragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import api2.ApiUrls;

import com.hjq.toast.ToastUtils;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.PlayVideoActivity;
import com.dalvalia.onemsoffice.adapter.BaseRecyclerAdapter;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder2;
import com.dalvalia.onemsoffice.base.BaseFragment;
import com.dalvalia.onemsoffice.dialog.LoginDialog;
import com.dalvalia.onemsoffice.dialog.ShareDialog;
import com.dalvalia.onemsoffice.model.eventbus.RefreshDrainage;
import com.dalvalia.onemsoffice.model.main1.ComprehensiveDetails;
import com.dalvalia.onemsoffice.model.main1.FreeVideoCourse;
import com.dalvalia.onemsoffice.model.main1.VideoCourseInfo;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.utils.MmkvStore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//学习视频
public class AllQuestionsFragment extends BaseFragment {
    /**
     * Set in createView and used without a null check in onDestroy, so createView must have run
     * before the fragment is destroyed.
     */
    Unbinder unbinder;
    @BindView(R.id.no_network)
    RelativeLayout noNetwork;
    @BindView(R.id.recycle_live)
    RecyclerView recycleLive;
    /**
     * Outer adapter over courseList, refreshed with notifyDataSetChanged after each rebuild of the
     * list and each change to a row's expanded state.
     */
    private BaseRecyclerAdapter<FreeVideoCourse> courseAdapter;
    private Context context;
    private LoginDialog loginDialog;
    private int applyType;//试卷类型
    private int softwareType;//视频类别
    /**
     * Backing list of courseAdapter; buildCourseList refills it in place so the adapter keeps the
     * same reference.
     */
    private List<FreeVideoCourse> courseList = new ArrayList<>();
    /**
     * isRealExam starts as true and selects the mode: true labels rows as past exams and sizes the
     * list from the server count, false sizes it from yatiList.
     */
    private boolean isVip, isRealExam = true; //是否vip，是否历年真题
    /**
     * Reassigned on every outer bind, so it holds only the grid adapter of the row bound last.
     */
    private BaseRecyclerAdapter<FreeVideoCourse.ChildBean> childAdapter;
    /**
     * freeNum is how many leading rows a non-VIP user may play in past-exam mode; yatiCount is the
     * size of yatiList.
     */
    private int freeNum, yatiCount, pageIndex;
    private ShareDialog shareDialog;
    /**
     * Sort values split from the server string, one per high-frequency row: '3#7#12' gives three
     * rows, and the second row requests sort 7.
     */
    private List<String> yatiList = new ArrayList<>();

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_currency, null);
        unbinder = ButterKnife.bind(this, view);
        // Registration lets onEventMainThread receive RefreshDrainage events on the main thread.
        EventBus.getDefault().register(this);
        context = getActivity();
        // initViews runs first so that applyType and softwareType come from the arguments before
        // loadVideoInfo sends them.
        initViews();
        //获取视频信息
        loadVideoInfo();
        return view;
    }

    /**
     * 获取视频信息
     */
    private void loadVideoInfo() {
        // Both numbers are sent as strings; the response decides how many course rows appear.
        Map<String, String> maps = new HashMap<>();
        maps.put("applyType", applyType + "");
        maps.put("softwareType", softwareType + "");
        BaseRequest.getInstance(requireContext()).getApiService(ApiUrls.examUrl).getExamInfo(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VideoCourseInfo>(requireContext()) {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onSuccess(BaseResponse<VideoCourseInfo> t) {
                        if (t.getData() != null) {
                            // Past-exam mode sizes the list from getNum at once; high-frequency
                            // mode waits until yatiList has been parsed below.
                            if (isRealExam) {
                                buildCourseList(t.getData().getNum());
                            }
                            freeNum = t.getData().getFreeNum();
                            String yati = t.getData().getYatiInfo();//高频考题-----yatiInfo为以"#"分隔的序号字符串
                            if (!TextUtils.isEmpty(yati)) {
                                // An empty or missing string leaves yatiList and yatiCount as they
                                // were, so high-frequency mode then builds no rows.
                                String[] s = yati.split("#");
                                if (s != null && s.length != 0) {
                                    List<String> stringList = Arrays.asList(s);
                                    if (stringList != null && stringList.size() > 0) {
                                        yatiList.clear();
                                        yatiList.addAll(stringList);//将高频考题集合拿到
                                        yatiCount = yatiList.size();//考题数量
                                        if (!isRealExam) {//高频考题
                                            buildCourseList(yatiCount);
                                        }
                                    }
                                }
                            }
                        }
                        // Runs even when data is null, so every success path ends the loading
                        // state.
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        hideLoading();
                        showToast("网络异常");
                    }

                    @Override
                    public void onCodeError(String errorMsg) {
                        hideLoading();
                        showToast("网络异常");
                    }
                });
    }

    //初始化控件
    private void initViews() {
        // Without arguments isVip stays false and isRealExam stays true; a missing isLinianzhengti
        // key also falls back to true.
        if (getArguments() != null) {
            isVip = getArguments().getBoolean("isVip");
            isRealExam = getArguments().getBoolean("isLinianzhengti", true);//是否历年真题
            softwareType = getArguments().getInt("softwareType");//视频类别
            applyType = getArguments().getInt("applyType");//试卷类型
        }
        loginDialog = new LoginDialog(requireContext());
        shareDialog = new ShareDialog(requireContext(), true);
        // Each row is a FreeVideoCourse whose children fill a nested grid, shown only while the
        // row's isSelect is true.
        courseAdapter = new BaseRecyclerAdapter<FreeVideoCourse>(context, courseList, R.layout.item_course_introduction_fragment) {
            @Override
            protected BaseViewHolder2 createViewHolder(View v, int viewType) {
                return new ViewHolder(v);
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position, FreeVideoCourse modelObject) {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.title.setText(modelObject.getTitle());
                if (modelObject.isSelect()) {
                    viewHolder.courseRecycle.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.courseRecycle.setVisibility(View.GONE);
                }
                // The free badge is hidden for VIP users. For other users it shows only on the
                // first freeNum rows in past-exam mode: with freeNum 2, rows 0 and 1 get it.
                if (isVip) {
                    viewHolder.freeAudition.setVisibility(View.GONE);
                } else if (position < freeNum && isRealExam) {
                    viewHolder.freeAudition.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.freeAudition.setVisibility(View.GONE);
                }
                // A new child adapter is built on each bind over this row's children, so the grid
                // always matches the course at this position.
                childAdapter = new BaseRecyclerAdapter<FreeVideoCourse.ChildBean>(context, modelObject.getChildBeans(), R.layout.item_detail_live2) {
                    @Override
                    protected BaseViewHolder2 createViewHolder(View v, int viewType) {
                        return new DetailViewHolder(v);
                    }

                    @Override
                    @SuppressLint("SetTextI18n")
                    public void bindViewHolder(RecyclerView.ViewHolder holder, int childPosition, FreeVideoCourse.ChildBean modelObject2) {
                        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
                        detailViewHolder.detailTitle.setText(modelObject2.getTitle());
                        // The listener captures the outer row position and the child position,
                        // which together pick the clip in courseList.
                        detailViewHolder.play.setOnClickListener(v -> playVideo(position, childPosition, v));
                    }

                    // Same rule as the badge: the user must be logged in, VIP users may play any
                    // clip, and other users only clips in the first freeNum rows in past-exam
                    // mode. The set number sent is position + 1, so row 0 requests page 1.
                    private void playVideo(int position, int childPosition, View v) {
                        if (!isLogin()) {
                            AppUtils.showLoginDialog(loginDialog, context);
                            return;
                        }
                        if (isVip) {
                            loadVideoUrl(position + 1, courseList.get(position).getChildBeans().get(childPosition).getType(),
                                    courseList.get(position).getChildBeans().get(childPosition).getTitle(), true);
                        } else {
                            if (position < freeNum && isRealExam) {
                                loadVideoUrl(position + 1, courseList.get(position).getChildBeans().get(childPosition).getType(),
                                        courseList.get(position).getChildBeans().get(childPosition).getTitle(), true);
                            } else {
                                ToastUtils.show("暂无此课程权限，购买即可观看学习");
                            }
                        }
                    }
                };
                // Two-column grid with its own vertical scrolling turned off.
                LinearLayoutManager linearLayoutManager = new GridLayoutManager(context, 2) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;//禁止滑动
                    }
                };
                linearLayoutManager.setReverseLayout(false);
                viewHolder.courseRecycle.setLayoutManager(linearLayoutManager);
                viewHolder.courseRecycle.setAdapter(childAdapter);

                //点击课程标题
                viewHolder.title.setOnClickListener(v -> {
                    if (courseList.get(position).isSelect()) {
                        courseList.get(position).setSelect(false);
                    } else {
                        courseList.get(position).setSelect(true);
                    }
                    courseAdapter.notifyDataSetChanged();
                });
            }
        };
        // Outer list, also with vertical scrolling turned off.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }
        };
        linearLayoutManager.setReverseLayout(false);
        recycleLive.setLayoutManager(linearLayoutManager);
        recycleLive.setAdapter(courseAdapter);
    }

    /**
     * 获取视频播放地址
     */
    private void loadVideoUrl(int page, int type, String title, boolean flag) {
        // page is 1-based. In past-exam mode it is sent as the sort; in high-frequency mode it
        // indexes yatiList, so page 2 with yatiList [3, 7, 12] sends sort 7.
        showLoading("加载中...");
        int sort = page;
        if (!isRealExam) {
            sort = Integer.parseInt(yatiList.get(page - 1));
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("applyType", applyType + "");
        maps.put("sort", String.valueOf(sort));
        maps.put("type", String.valueOf(type));
        maps.put("softwareType", softwareType + "");
        BaseRequest.getInstance(context).getApiService(ApiUrls.examUrl).getOperationBySort(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ComprehensiveDetails>(context) {
                    @Override
                    public void onSuccess(BaseResponse<ComprehensiveDetails> t) {
                        // When data is null, only hideLoading runs; when jeepType is empty, an
                        // 'updating' toast shows instead of playback.
                        if (t.getData() != null) {
                            String url = "";
                            if (!TextUtils.isEmpty(t.getData().getJeepType())) {
                                // For software types 6 and 14, one response can hold several clip
                                // keys joined by '#', and the clip title picks one: 基本操作2 takes
                                // the second. A title with no matching case leaves url empty.
                                if (getSoftwareType().equals("6")) {//python
                                    if (title.equals("综合应用")) {
                                        url = t.getData().getUrl();
                                    } else {
                                        List<String> keys = Arrays.asList(t.getData().getUrl().split("#"));
                                        if (keys.size() > 0) {
                                            switch (title) {
                                                case "简单应用1":
                                                case "基本操作1":
                                                    url = keys.get(0);
                                                    break;
                                                case "简单应用2":
                                                case "基本操作2":
                                                    url = keys.get(1);
                                                    break;
                                                case "基本操作3":
                                                    url = keys.get(2);
                                                    break;
                                            }
                                        }
                                    }
                                } else if (getSoftwareType().equals("14")) {//三网
                                    if (title.equals("应用题")) {
                                        url = t.getData().getUrl();
                                    } else {
                                        List<String> keys = Arrays.asList(t.getData().getUrl().split("#"));
                                        if (keys.size() > 0) {
                                            switch (title) {
                                                case "综合题1":
                                                    url = keys.get(0);
                                                    break;
                                                case "综合题2":
                                                    url = keys.get(1);
                                                    break;
                                                case "综合题3":
                                                    url = keys.get(2);
                                                    break;
                                                case "综合题4":
                                                    url = keys.get(3);
                                                    break;
                                            }
                                        }
                                    }
                                } else {
                                    url = t.getData().getUrl();
                                }
                                // The chosen key becomes the file name of an .mp4 address on the
                                // video host.
                                String appendUrl;
                                if (getSoftwareType().equals("5")) {
                                    appendUrl = "http://cdn.example/" + url + ".mp4";
                                } else {
                                    appendUrl = "http://cdn.example/" + url + ".mp4";
                                }
                                if (!TextUtils.isEmpty(appendUrl)) {
                                    // With flag true, PlayVideoActivity opens with the address.
                                    // Otherwise a VIP dialog opens, its kind chosen by the stored
                                    // vipMode (default 1): 0 or 1 gives the open-VIP dialog.
                                    if (flag) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", "视频解析");
                                        bundle.putString("url", appendUrl);
                                        bundle.putBoolean("isVip", isVip);
                                        bundle.putBoolean("isLoadAd", false);
                                        startActivityWithBundle(PlayVideoActivity.class, bundle);
                                    } else {
                                        int vipMode = MmkvStore.getInt("vipMode", 1);
                                        if (vipMode == 1 || vipMode == 0) {
                                            AppUtils.showOpenVipDialog(getActivity());
                                        } else {
                                            AppUtils.showVipDialog(getActivity());
                                        }
                                    }
                                } else {
                                    showToast("获取失败");
                                }
                            } else {
                                showToast("更新中");
                            }
                        }
                        // Ends the loading state begun by showLoading at the start of the call.
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        hideLoading();
                        showToast("网络异常");
                    }

                    @Override
                    public void onCodeError(String errorMsg) {
                        hideLoading();
                        showToast("网络异常");
                    }
                });
    }

    /**
     * 构建视频集集合
     */
    private void buildCourseList(int num) {
        // One child list is built for the software type, then num course rows that all hold that
        // same list; only the first row starts expanded.
        List<FreeVideoCourse.ChildBean> list = new ArrayList<>();
        String[] s = new String[0];
        String[] typeS = new String[0];
        int index = 0;
        // Each type picks a title array and either a starting number for the child types or, for 6
        // and 14, a matching array of types. Any other type throws IllegalStateException.
        switch (getSoftwareType()) {
            case "1":
            case "2":
                s = getResources().getStringArray(R.array.video_name_s);
                index = 1;
                break;
            case "3": //ps
                s = getResources().getStringArray(R.array.video_name_ps);
                index = 12;
                break;
            case "4": //1net
                s = getResources().getStringArray(R.array.video_name_onenet);
                index = 25;
                break;
            case "5": //c语言
                s = getResources().getStringArray(R.array.video_name_c);
                index = 6;
                break;
            case "6": //python
                s = getResources().getStringArray(R.array.video_name_python);
                typeS = getResources().getStringArray(R.array.video_name_python_type);
                break;
            case "7": //java
                s = getResources().getStringArray(R.array.video_name_java);
                index = 20;
                break;
            case "8":
            case "12":
                s = getResources().getStringArray(R.array.video_name_ms);
                index = 3;
                break;
            case "14": //三网
                s = getResources().getStringArray(R.array.video_name_three_net);
                typeS = getResources().getStringArray(R.array.video_name_threenet_type);
                index = 15;
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + getSoftwareType());
        }
        list.clear();
        // Example: type 5 starts at 6, so child i gets type i + 6 (6, 7, 8...). Types 6 and 14
        // parse typeS[i], so typeS must be at least as long as s and hold integers.
        for (int i = 0; i < s.length; i++) {
            if (!getSoftwareType().equals("6") && !getSoftwareType().equals("14")) {
                list.add(new FreeVideoCourse.ChildBean(s[i], i + index));
            } else {
                list.add(new FreeVideoCourse.ChildBean(s[i], Integer.parseInt(typeS[i])));
            }
        }
        // Cleared in place so that courseAdapter, which holds this same list, sees the new rows.
        courseList.clear();
        for (int i = 0; i < num; i++) {
            // Titles are the mode label plus a 1-based number: num 3 gives rows 1 to 3, and only
            // row 1 starts expanded.
            if (i == 0) {
                if (isRealExam) {
                    courseList.add(new FreeVideoCourse("历年真题" + (i + 1), list, true));
                } else {
                    courseList.add(new FreeVideoCourse("高频考题" + (i + 1), list, true));
                }
            } else {
                if (isRealExam) {
                    courseList.add(new FreeVideoCourse("历年真题" + (i + 1), list, false));
                } else {
                    courseList.add(new FreeVideoCourse("高频考题" + (i + 1), list, false));
                }
            }
        }
        courseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view bindings, then closes both dialogs and nulls them so that they are not
        // closed again.
        unbinder.unbind();
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog.cancel();
            shareDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshDrainage refreshDrainage) {
        // Only an event with its refresh flag set rebinds all rows with the current field values.
        if (refreshDrainage.isRefresh()) {
            courseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Holder for one course row; ButterKnife.bind fills its views through the ViewHolder binding.
     */
    static class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.title)
        CheckedTextView title;
        @BindView(R.id.free_audition)
        ImageView freeAudition;
        @BindView(R.id.course_recycle)
        RecyclerView courseRecycle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for one clip cell in a row's grid: the clip title and the area that starts playback.
     */
    static class DetailViewHolder extends BaseViewHolder2 {
        @BindView(R.id.item_detail_live_title)
        TextView detailTitle;
        @BindView(R.id.play)
        RelativeLayout play;

        DetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
