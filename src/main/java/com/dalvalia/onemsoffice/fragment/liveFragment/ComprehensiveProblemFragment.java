/*
 * Shows problem groups fetched from the server, each a collapsible title over a nested list of
 * videos, and decides per video whether it can be played, previewed as images or practiced.
 * createView binds the views first. setupContent then reads the arguments, maps menuType to
 * categoryId and builds the adapters. Only after that does loadProblems send its request, so the
 * request uses the final categoryId and the response has an adapter to fill. The shared problems
 * list backs courseAdapter and is refilled on each successful response, while image preview goes
 * through a storage-permission check that keeps the pending list so it can resume after a grant.
 */
package com.dalvalia.onemsoffice.fragment.liveFragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api2.ApiUrls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.qiniu.android.utils.StringUtils;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.PlayVideoActivity;
import com.dalvalia.onemsoffice.activity.main1.DoExerciseActivity;
import com.dalvalia.onemsoffice.adapter.BaseRecyclerAdapter;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder2;
import com.dalvalia.onemsoffice.base.BaseFragment;
import com.dalvalia.onemsoffice.dialog.CustomDialog;
import com.dalvalia.onemsoffice.dialog.LoginDialog;
import com.dalvalia.onemsoffice.model.course.ComprehensiveProblem;
import com.dalvalia.onemsoffice.model.eventbus.ViewpagerGo;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Implements EasyPermissions.PermissionCallbacks so that results forwarded from
 * onRequestPermissionsResult arrive in onPermissionsGranted and onPermissionsDenied.
 */
public class ComprehensiveProblemFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {


    /**
     * Holds the binding made in createView; onDestroyView unbinds it, which nulls noNetwork and
     * recycleLive, so it can run only once per created view.
     */
    Unbinder unbinder;
    @BindView(R.id.no_network)
    RelativeLayout noNetwork;
    @BindView(R.id.recycle_live)
    RecyclerView recycleLive;

    private LoginDialog loginDialog;
    private boolean isSelect;
    /**
     * Backing list of courseAdapter; the adapter keeps this same instance, so loadProblems clears
     * and refills it in place instead of assigning a new list.
     */
    private List<ComprehensiveProblem> problems = new ArrayList<>();
    private BaseRecyclerAdapter<ComprehensiveProblem> courseAdapter;
    private BaseRecyclerAdapter<ComprehensiveProblem.VideoListBean> videoAdapter;
    private int type;
    private int softwareType;
    private int applyType;
    private boolean isVip = false;

    private int menuType;
    /**
     * Starts empty and stays empty only for menuType 6; every other branch of setupContent
     * overwrites it before loadProblems sends it.
     */
    private String categoryId = "";
    /**
     * Kept so onDestroyView can cancel the request if the view goes away before a response
     * arrives.
     */
    private Subscription problemsSubscription;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView=inflater.inflate(R.layout.fragment_currency, null);
        unbinder=ButterKnife.bind(this,rootView);
        // setupContent must run before loadProblems: it fixes the categoryId the request sends and
        // creates courseAdapter, which onSuccess notifies.
        setupContent();
        loadProblems();
        return rootView;
    }

    /**
     * Reads the fragment arguments, maps menuType to categoryId and attaches courseAdapter to the
     * outer list. With no arguments every field keeps its default, so menuType 0 reaches the
     * default branch and categoryId becomes "0".
     */
    private void setupContent() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            isSelect = bundle.getBoolean("isSelect");
            type = bundle.getInt("type");
            softwareType = bundle.getInt("softwareType");
            applyType = bundle.getInt("applyType");
            menuType = bundle.getInt("menuType");
            isVip = bundle.getBoolean("isVip", false);
        }
        // For example, menuType 3 gives "3" and menuType 5 gives "1". menuType 8 with isSelect
        // false and type 6 gives "6", and menuType 10 falls to the default and also uses type.
        switch (menuType){
            case 1:
                categoryId = "8";
                break;
            case 2:
                categoryId = "4";
                break;
            case 3:
                categoryId = "3";
                break;
            case 4:
                categoryId = "5";
                break;
            case 5:
                categoryId = "1";
                break;
            case 6:
                break;
            case 7:
                if(isSelect){
                    categoryId = "8";
                }else{
                    categoryId = "1";
                }
                break;
            case 8:
                if(isSelect){
                    categoryId = "8";
                }else{
                    categoryId = type + "";
                }
                break;
            // With isSelect false, exam types "1", "2", "12" and "8" force "1"; any other exam
            // type uses type, so exam type "3" with type 5 gives "5".
            case 9:
                if(isSelect){
                    categoryId = "8";
                }else{
                    if(getExamType().equals("1") || getExamType().equals("2") || getExamType().equals("12")
                            || getExamType().equals("8")){
                        categoryId = "1";
                    }else{
                        categoryId = type + "";
                    }
                }
                break;
            case 11:
                categoryId = "-1";
                break;
            default:
                categoryId = type + "";
                break;
        }
        // Created once and reused by every login check in the row click handlers; onDestroyView
        // dismisses and drops it.
        loginDialog = new LoginDialog(requireActivity());


        // Renders one row per ComprehensiveProblem: a checkable title above a nested RecyclerView
        // of that group's videos.
        courseAdapter = new BaseRecyclerAdapter<ComprehensiveProblem>(getActivity(), problems, R.layout.item_course_introduction_fragment) {

            @Override
            protected BaseViewHolder2 createViewHolder(View v, int viewType) {
                return new ViewHolder(v);
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, final int position, final ComprehensiveProblem problem) {
                final ViewHolder holder1 = (ViewHolder) holder;
                final List<ComprehensiveProblem.VideoListBean> videoList= problem.getVideoList();
                holder1.title.setText(problem.getTitle());
                // Only the first group starts checked and expanded; other rows start with their
                // video list hidden.
                if (position == 0) {
                    holder1.courseRecycle.setVisibility(View.VISIBLE);
                    holder1.title.setChecked(true);
                } else {
                    holder1.courseRecycle.setVisibility(View.GONE);
                }
                //内容recycleview
                videoAdapter = new BaseRecyclerAdapter<ComprehensiveProblem.VideoListBean>(getActivity(), videoList, R.layout.item_detail_live) {
                    // Binds one video: index is its place within the group, and position, captured
                    // from the outer row, is the group's place; both decide the badges and what a
                    // tap does.
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void bindViewHolder(RecyclerView.ViewHolder holder, final int index, final ComprehensiveProblem.VideoListBean liveDetailBean) {

                        DetailViewHolder holder1 = (DetailViewHolder) holder;
                        // The knowledge and exercise buttons are made visible only when the exam
                        // type is "1" or "2" and categoryId is "8"; otherwise their visibility is
                        // left as the layout sets it.
                        if((getExamType().equals("1") || getExamType().equals("2"))
                                && categoryId.equals("8")){
                            holder1.tvKnowloge.setVisibility(View.VISIBLE);
                            holder1.tvLianxi.setVisibility(View.VISIBLE);

                            holder1.tvKnowloge.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if(isLogin()){
                                        String knowledgeUrl = liveDetailBean.getKnowledgeUrl();
                                        if(!StringUtils.isNullOrEmpty(knowledgeUrl)){
                                            // The field holds several image addresses joined by
                                            // semicolons, so "a.png;b.png" becomes a two-item list
                                            // previewed from the first image.
                                            String[] split = knowledgeUrl.split(";");
                                            if(split != null && split.length > 0){
                                                List<String> asList = Arrays.asList(split);
                                                ArrayList<String> list = new ArrayList<>();
                                                list.addAll(asList);
                                                photoPreviewWrapper(list);
                                            }
                                        }else{
                                            // A null or empty knowledge URL shows a toast instead
                                            // of opening the preview.
                                            showToast("获取失败");
                                        }
                                    }else{
                                        AppUtils.showLoginDialog(loginDialog,requireActivity());
                                    }
                                }
                            });

                            holder1.tvLianxi.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Bundle bundle = new Bundle();
                                    // Opens the exercise screen with a fixed type of 8 and this
                                    // video's selectId as the topic.
                                    bundle.putInt("type", 8);
                                    bundle.putInt("topicType",liveDetailBean.getSelectId());
                                    openActivity(DoExerciseActivity.class,bundle);
                                }
                            });
                        }
                        // VIP users and type 4 never see liveAudition, and type 4 turns
                        // freeAudition on. For everyone else the badge appears only on the first
                        // three videos of the first group: position 0 index 2 shows it, while
                        // index 3, or position 1 index 0, hides it.
                        if(isVip || type == 4){
                            holder1.liveAudition.setVisibility(View.GONE);
                            if(type == 4){
                                holder1.freeAudition.setVisibility(View.VISIBLE);
                            }
                        }else{
                            if (index < 3 && position == 0) {
                                holder1.liveAudition.setVisibility(View.VISIBLE);
                            } else {
                                holder1.liveAudition.setVisibility(View.GONE);
                            }
                            holder1.freeAudition.setVisibility(View.GONE);
                        }
                        holder1.detailTime.setText(liveDetailBean.getMinute() + "分钟");
                        holder1.detailTitle.setText(liveDetailBean.getContent());
                        // After the login check, isVip is tested first, so a VIP user with type 4
                        // still gets the player with isVip passed on. Non-VIP type 4 opens the
                        // video's bzurl through AppUtils.openLink. Other users play only the first
                        // three videos of the first group, with isLoadAd false, and get a toast
                        // for the rest.
                        holder1.play.setOnClickListener(view -> {
                            if(isLogin()){
                                Bundle bundle=new Bundle();
                                if(isVip){
                                    bundle.putString("title",videoList.get(index).getContent());
                                    bundle.putString("url",videoList.get(index).getUrl());
                                    bundle.putBoolean("isVip",isVip);
                                    openActivity(PlayVideoActivity.class,bundle);
                                }else{
                                    if(type == 4){
                                        ComprehensiveProblem.VideoListBean bean = videoList.get(index);
                                        if(bean != null){
                                            AppUtils.openLink(getActivity(),bean.getBzurl());
                                        }
                                    }else{
                                        if(index < 3 && position == 0){
                                            bundle.putString("title",videoList.get(index).getContent());
                                            bundle.putString("url",videoList.get(index).getUrl());
                                            bundle.putBoolean("isLoadAd",false);
                                            openActivity(PlayVideoActivity.class,bundle);
                                        }else{
                                            showToast("请购买后观看学习");
                                        }
                                    }
                                }
                            } else {
                                AppUtils.showLoginDialog(loginDialog, getActivity());
                            }
                        });
                    }

                    @Override
                    protected BaseViewHolder2 createViewHolder(View v, int viewType) {
                        return new DetailViewHolder(v);
                    }
                };
                // Vertical scrolling is turned off so the nested list never scrolls its own items.
                // Each row gets a new manager, because a LayoutManager can be attached to only one
                // RecyclerView at a time.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                layoutManager.setReverseLayout(false);
                //内容的recycleView
                holder1.courseRecycle.setLayoutManager(layoutManager);
                holder1.courseRecycle.setAdapter(videoAdapter);
                // Flips the checked state, then shows the video list when checked and hides it
                // otherwise, so the first tap on the pre-expanded first group collapses it.
                holder1.title.setOnClickListener(view -> {
                        if (holder1.title.isChecked()) {
                            holder1.title.setChecked(false);
                        } else {
                            holder1.title.setChecked(true);
                        }
                        if (holder1.title.isChecked()) {
                            holder1.courseRecycle.setVisibility(View.VISIBLE);
                        } else {
                            holder1.courseRecycle.setVisibility(View.GONE);
                        }
                });

            }

        };
        // The outer list of groups uses the same non-scrolling manager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setReverseLayout(false);
        recycleLive.setLayoutManager(layoutManager);
        recycleLive.setAdapter(courseAdapter);

    }
    /**
     * Holder for one group row; ButterKnife.bind in the constructor fills title and courseRecycle
     * through ComprehensiveProblemFragment$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends BaseViewHolder2 {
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
     * Holder for one video row; the constructor's bind fills the seven fields through
     * ComprehensiveProblemFragment$DetailViewHolder_ViewBinding.
     */
    static class DetailViewHolder extends BaseViewHolder2 {
        @BindView(R.id.item_detail_live_title)
        TextView detailTitle;
        @BindView(R.id.item_detail_live_time)
        TextView detailTime;
        @BindView(R.id.live_audition)
        TextView liveAudition;
        @BindView(R.id.play)
        LinearLayout play;
        @BindView(R.id.free_audition)
        ImageView freeAudition;
        @BindView(R.id.tvLianxi)
        TextView tvLianxi;
        @BindView(R.id.tvKnowloge)
        TextView tvKnowloge;

        DetailViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Fetches the groups for categoryId, softwareType and applyType. isGoldenTopic is 1 only when
     * categoryId is "8" and the exam type is "8", "3", "12", "1" or "2": menuType 1 with exam type
     * "3" sends 1, while menuType 3 sends 0.
     */
    private void loadProblems() {
        Integer isGoldenTopic = 0;
        if(categoryId.equals("8") &&
                (getExamType().equals("8") || getExamType().equals("3")
                        || getExamType().equals("12") || getExamType().equals("1")
                        || getExamType().equals("2"))){
            isGoldenTopic =  1;
        }

        // The request runs on the io scheduler and its callbacks run on the main thread, where
        // they may touch views; the subscription is kept so it can be cancelled.
        problemsSubscription = BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.publicUrl)
                .getComprehensiveProblems(categoryId, softwareType + "", applyType + "", isGoldenTopic)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ComprehensiveProblem>>(getActivity()) {
            @Override
            public void onSuccess(BaseResponse<List<ComprehensiveProblem>> response) {
                // Null data counts as no content and shows noNetwork, the same as a failure.
                if (response.getData() != null) {
                    problems.clear();
                    problems.addAll(response.getData());
                    courseAdapter.notifyDataSetChanged();
                    recycleLive.setVisibility(View.VISIBLE);
                    noNetwork.setVisibility(View.GONE);
                } else {
                    recycleLive.setVisibility(View.GONE);
                    noNetwork.setVisibility(View.VISIBLE);
                }
                // Success, code error and failure all post ViewpagerGo(true) for VIP users, so the
                // event is sent whether or not the request worked.
                if(isVip){
                    EventBus.getDefault().post(new ViewpagerGo(true));
                }
            }

            @Override
            public void onCodeError(String msg) {
                showToast(msg);
                recycleLive.setVisibility(View.GONE);
                noNetwork.setVisibility(View.VISIBLE);
                if(isVip){
                    EventBus.getDefault().post(new ViewpagerGo(true));
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) throws Exception {
                showToast(errorMsg);
                recycleLive.setVisibility(View.GONE);
                noNetwork.setVisibility(View.VISIBLE);
                if(isVip){
                    EventBus.getDefault().post(new ViewpagerGo(true));
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling before unbind stops a late response from reaching onSuccess after recycleLive
        // and noNetwork have been set to null.
        if (problemsSubscription != null && !problemsSubscription.isUnsubscribed()) {
            problemsSubscription.unsubscribe();
        }
        unbinder.unbind();
        // Both dialogs are dismissed and dropped so they do not stay tied to the view that is
        // being destroyed.
        if(loginDialog != null){
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
        if(permissionDialog != null){
            permissionDialog.dismiss();
            permissionDialog.cancel();
            permissionDialog = null;
        }
    }

    /**
     * Left empty because a grant for REQUEST_PHOTO_PERMISSION resumes the preview through
     * openPendingPreview instead.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if(requestCode == REQUEST_PHOTO_PERMISSION){
            Toast.makeText(getActivity(), "您拒绝了「图片预览」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    private static final int REQUEST_PHOTO_PERMISSION = 1;
    private CustomDialog permissionDialog;
    /**
     * Images the user asked to see while the permission was missing, kept so the preview can
     * resume after a grant.
     */
    private ArrayList<String> pendingPreview;

    /**
     * EasyPermissions calls this once the permission for REQUEST_PHOTO_PERMISSION is granted; it
     * retries the preview with the saved list, which now passes the check.
     */
    @AfterPermissionGranted(REQUEST_PHOTO_PERMISSION)
    private void openPendingPreview() {
        if (pendingPreview != null) {
            photoPreviewWrapper(pendingPreview);
        }
    }

    /**
     * Opens the image preview at the first image once WRITE_EXTERNAL_STORAGE is held; otherwise it
     * saves the list, explains the need in a dialog and lets the user ask for the permission.
     */
    private void photoPreviewWrapper(ArrayList<String> list) {
        // 没有申请过则申请
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            // 有了权限，你可以直接干事情了。
            if(Build.VERSION.SDK_INT >= 30){//安卓11以上
                BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(getActivity())
                        .saveImgDir(null);
                builder.previewPhotos(list) // 当前预览的图片路径集合
                        .currentPosition(0); // 当前预览的图片路径的位置
                startActivity(builder.build());
            }else{
                String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures/";
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {//判断存储卡是否可以用，可用进行存储
                    BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(getActivity())
                            .saveImgDir(new File(absolutePath));
                    builder.previewPhotos(list) // 当前预览的图片路径集合
                            .currentPosition(0); // 当前预览的图片路径的位置
                    startActivity(builder.build());
                }
            }
        } else {
            // Saved before asking so openPendingPreview can reopen the same images after the
            // grant.
            pendingPreview = list;
            permissionDialog = new CustomDialog(getActivity(), getString(R.string.gallery_permissions3), getString(R.string.known), true, true, getString(R.string.app_get_per));
            permissionDialog.show();
            permissionDialog.setListener(new CustomDialog.ButtonClickListener() {
                @Override
                public void onLeftClick() {
                    // Only the left button requests the permission; the right button does nothing
                    // here.
                    EasyPermissions.requestPermissions(ComprehensiveProblemFragment.this, "图片预览需要以下权限:\n\n1.访问设备上的照片", REQUEST_PHOTO_PERMISSION, perms);
                }

                @Override
                public void onRightClick() {

                }
            });
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
