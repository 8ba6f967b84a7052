/*
 * Shows the topic-practice groups for the user's level as an accordion list. Each group holds
 * sub-topics labelled with done/total question counts. onCreate binds the views, builds the outer
 * adapter over typeList, then fills typeList from the local greenDAO tables, so the adapter must
 * exist before loadExamTypes runs. Tapping a group header expands it and collapses the others
 * through the JeepType flag. Tapping a sub-topic opens the exercise screen, and its video and
 * knowledge buttons fetch URLs through loadTopicVideo. Knowledge images are previewed only once
 * storage permission is granted, with the URLs kept in pendingImagesUrl until then.
 */
package com.dalvalia.onemsoffice.activity.main1;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api2.ApiUrls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.qiniu.android.utils.StringUtils;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.news.ComputerQuestionActivity;
import com.dalvalia.onemsoffice.activity.PlayVideoActivity;
import com.dalvalia.onemsoffice.activity.course.CourseTotalActivity;
import com.dalvalia.onemsoffice.adapter.BaseRecyclerAdapter;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder2;
import com.dalvalia.onemsoffice.base.AppApplication;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.dialog.CustomDialog;
import com.dalvalia.onemsoffice.dialog.LoginDialog;
import com.dalvalia.onemsoffice.greendao.TopicExamDao;
import com.dalvalia.onemsoffice.greendao.TopicExamTypeDao;
import com.dalvalia.onemsoffice.model.EmphasisVideo;
import com.dalvalia.onemsoffice.model.topic.ListTopicExamType;
import com.dalvalia.onemsoffice.model.topic.TopicExam;
import com.dalvalia.onemsoffice.model.topic.TopicExamType;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.view.RatingBars;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 专题练习
 */
public class ProjectPracticeActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * These four views are bound by ButterKnife.bind(this) in onCreate and must not be touched
     * before that call.
     */
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.project_top)
    ImageView projectTop;
    @BindView(R.id.project_recycle)
    RecyclerView projectRecycle;
    @BindView(R.id.study_video)
    ImageView studyVideo;
    //专题练习分组数据
    private List<ListTopicExamType> typeList = new ArrayList<>();
    //试题类型
    private TopicExamTypeDao topicExamTypeDao;
    //试题
    private TopicExamDao topicExamDao;
    /**
     * The outer adapter holds the same typeList object. For that reason loadExamTypes and the
     * header click change typeList in place and then call notifyDataSetChanged, rather than
     * replacing the list.
     */
    private BaseRecyclerAdapter<ListTopicExamType> adapter;
    // 没有登陆的Dialog
    private LoginDialog loginDialog;

    /**
     * Builds the two-level list. Every time a group row is bound, it gets a new inner adapter over
     * that group's sub-topics.
     */
    private void initRecycler() {
        adapter = new BaseRecyclerAdapter<ListTopicExamType>(context, typeList, R.layout.item_project_practice) {
            @Override
            protected BaseViewHolder2 createViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, final int position, final ListTopicExamType item) {
                ViewHolder vHolder = (ViewHolder) holder;
                // JeepType 1 means the group is expanded and its inner list is shown. Any other
                // value hides the inner list.
                if (item.getJeepType() == 1) {
                    vHolder.itemRecycle.setVisibility(View.VISIBLE);
                } else {
                    vHolder.itemRecycle.setVisibility(View.GONE);
                }
                vHolder.itemTitle.setText(item.getTitle());
                vHolder.itemView.setOnClickListener(v -> {
                    // Accordion toggle: the tapped group flips between 0 and 1, and every other
                    // group is set to 0, so at most one group stays open. Example with groups 0, 1
                    // and 2, where group 1 is open: tapping group 2 gives flags 0,0,1, and tapping
                    // group 2 again gives 0,0,0.
                    for (int i = 0; i < typeList.size(); i++) {
                        if (i == position) {
                            if (item.getJeepType() == 0) {
                                typeList.get(i).setJeepType(1);
                            } else {
                                typeList.get(i).setJeepType(0);
                            }
                        } else {
                            typeList.get(i).setJeepType(0);
                        }
                    }
                    // Rebinding every row applies the new flags to all groups. The outer list then
                    // scrolls back to the top.
                    adapter.notifyDataSetChanged();
                    projectRecycle.smoothScrollToPosition(0);
                });
                // item.getDataList() is the listX that loadExamTypes built for this group, each
                // entry already carrying its done/total label.
                BaseRecyclerAdapter<TopicExamType> adapterX = new BaseRecyclerAdapter<TopicExamType>(context, item.getDataList(), R.layout.item_project_practice_x) {
                    @Override
                    protected BaseViewHolder2 createViewHolder(View view, int viewType) {
                        return new ViewHolder2(view);
                    }

                    @Override
                    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, TopicExamType topic) {
                        ViewHolder2 vHolder = (ViewHolder2) holder;
                        // Levels "1" and "2" show the video and knowledge buttons and hide
                        // difficulty and stars; every other level does the reverse. The two button
                        // click listeners are set only in the first case.
                        if (getLevel().equals("2") || getLevel().equals("1")) {
                            vHolder.tvVideo.setVisibility(View.VISIBLE);
                            vHolder.tvKnowlege.setVisibility(View.VISIBLE);
                            vHolder.itemDifficulty.setVisibility(View.GONE);
                            vHolder.star.setVisibility(View.GONE);
                            vHolder.tvVideo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Membership is true when AppUtils.checkLevelPermission passes
                                    // for any of 1, 5 or 9. Integer.valueOf throws a
                                    // NumberFormatException if getLevelCode is not numeric.
                                    boolean isVip = AppUtils.checkLevelPermission(1, Integer.valueOf(getLevelCode())) || AppUtils.checkLevelPermission(5, Integer.valueOf(getLevelCode())) || AppUtils.checkLevelPermission(9, Integer.valueOf(getLevelCode()));
                                    if (isLoggedIn()) {
                                        if (isVip) {
                                            // Type 1 asks the server for this sub-topic's video,
                                            // keyed by its selectId.
                                            loadTopicVideo(topic.getSelectId() + "", 1);
                                        } else {
                                            AppUtils.showPurchaseDialog(ProjectPracticeActivity.this);
                                        }
                                    } else {
                                        AppUtils.showPurchaseDialog(ProjectPracticeActivity.this);
                                    }
                                }
                            });

                            vHolder.tvKnowlege.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (isLoggedIn()) {
                                        // Type 2 asks for the knowledge images. Only login is
                                        // checked here, not the membership test used for the
                                        // video.
                                        loadTopicVideo(topic.getSelectId() + "", 2);
                                    } else {
                                        AppUtils.showLoginDialog(loginDialog, ProjectPracticeActivity.this);
                                    }
                                }
                            });
                        } else {
                            vHolder.tvVideo.setVisibility(View.GONE);
                            vHolder.tvKnowlege.setVisibility(View.GONE);
                            vHolder.itemDifficulty.setVisibility(View.VISIBLE);
                            vHolder.star.setVisibility(View.VISIBLE);
                        }

                        if (topic != null) {
                            // The count text is the "done/total" string that loadExamTypes stored
                            // with setNum.
                            vHolder.itemTitle.setText(topic.getContent());
                            vHolder.itemNum.setText(topic.getNum());
                            if (item.getDataList() != null) {
                                // The divider is hidden only under the last sub-topic. For
                                // example, with 4 sub-topics, position 3 has no line and positions
                                // 0 to 2 do.
                                if (position == item.getDataList().size() - 1) {
                                    vHolder.itemLine.setVisibility(View.GONE);
                                } else {
                                    vHolder.itemLine.setVisibility(View.VISIBLE);
                                }
                            }
                            // Opens the exercise screen with type 8 and the sub-topic's selectId
                            // as topicType. This is the same key the exam counts were queried by,
                            // as Title_type.
                            vHolder.itemView.setOnClickListener(v -> {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 8);
                                bundle.putInt("topicType", topic.getSelectId());
                                startActivityWithBundle(DoExerciseActivity.class, bundle);
                            });
                        }
                    }
                };
                // Setting a new layout manager and adapter on each bind replaces whatever a
                // recycled row showed for its previous group.
                vHolder.itemRecycle.setLayoutManager(new LinearLayoutManager(context));
                vHolder.itemRecycle.setAdapter(adapterX);
                vHolder.itemRecycle.smoothScrollToPosition(0);
            }
        };
        projectRecycle.setLayoutManager(new LinearLayoutManager(context));
        projectRecycle.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        setContentView(R.layout.activity_project_practice);
        // Order matters. Binding must come before initView, which uses headTitle and studyVideo.
        // initView creates the DAOs and the adapter that loadExamTypes then needs.
        ButterKnife.bind(this);
        initView();
        loadExamTypes();
    }

    private void initView() {

        // 注册没有登陆的Dialog
        loginDialog = new LoginDialog(this);


        // Levels "5", "7" and "18" hide the study-video entry.
        if (getLevel().equals("5") || getLevel().equals("7") || getLevel().equals("18")) {
            studyVideo.setVisibility(View.GONE);
        }

        // Both DAOs come from the application-wide greenDAO session.
        topicExamTypeDao = AppApplication.getDaoSession().getTopicExamTypeDao();
        topicExamDao = AppApplication.getDaoSession().getTopicExamDao();
        headTitle.setText("专题练习");
        initRecycler();
    }

    private CustomDialog permissionDialog;

    /**
     * 加载专题练习分组数据
     */
    private void loadExamTypes() {
        // Loads every topic type of the current level, groups and sub-topics together. If there
        // are none, the screen shows a toast and closes.
        List<TopicExamType> list = topicExamTypeDao.queryBuilder().where(TopicExamTypeDao.Properties.Level.eq(getLevel())).list();
        if (list == null || list.size() == 0) {
            showToast("暂无专题");
            finish();
            return;
        }
        List<TopicExamType> listD = new ArrayList<>();
        for (TopicExamType item : list) {
            // Entries with parentId 0 are the group headers.
            if (item.getParentId() == 0) {
                listD.add(item);
            }
        }
        for (TopicExamType item : listD) {
            ListTopicExamType type = new ListTopicExamType();
            type.setTitle(item.getContent());
            List<TopicExamType> listX = new ArrayList<>();
            // A sub-topic belongs to a group when its parentId equals the group's id. The full
            // list is scanned once per group.
            for (TopicExamType itemD : list) {
                if (item.getId() == itemD.getParentId()) {
                    QueryBuilder<TopicExam> builder = topicExamDao.queryBuilder();
                    List<TopicExam> examList = builder.where(TopicExamDao.Properties.Title_type.eq(itemD.getSelectId())).list();
                    // Runs two queries per sub-topic: all exams whose Title_type is its selectId,
                    // and those whose practiceTimes is not 0. With 3 practised out of 20, the
                    // label becomes "3/20".
                    List<TopicExam> examListDone = topicExamDao.queryBuilder().
                            where(TopicExamDao.Properties.Title_type.eq(itemD.getSelectId()), TopicExamDao.Properties.PracticeTimes.notEq(0)).list();
                    itemD.setNum(examListDone.size() + "/" + examList.size());
                    listX.add(itemD);
                }
            }
            type.setDataList(listX);
            typeList.add(type);
        }
        if (typeList != null && typeList.size() != 0) {
            // The first group starts expanded.
            typeList.get(0).setJeepType(1);
        }
        // The adapter already holds typeList, so a refresh is enough to show the new groups.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions. It then calls onPermissionsGranted or
        // onPermissionsDenied, and, once all permissions are granted, the @AfterPermissionGranted
        // method for that request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {

    }
    private static final int PERMISSION_REQUEST_CODE = 0x01;

    // 等待权限授予后再预览的图片地址
    private ArrayList<String> pendingImagesUrl;

    /**
     * EasyPermissions runs this when PERMISSION_REQUEST_CODE is granted. It replays the preview
     * with the URLs that photoPreviewWrapper stored.
     */
    @AfterPermissionGranted(PERMISSION_REQUEST_CODE)
    private void photoPreviewAfterPermission() {
        if (pendingImagesUrl != null) {
            photoPreviewWrapper(pendingImagesUrl);
        }
    }

    private void photoPreviewWrapper(ArrayList<String> imagesUrl) {
        // The URLs are stored before the permission check, so a later grant can resume the same
        // preview.
        pendingImagesUrl = imagesUrl;

        String[] perms2 = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms2)) {
            // From API level R onward no save directory is passed. Below that, images are saved
            // under Pictures on external storage, and the preview is skipped without any message
            // if that storage is not mounted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                BGAPhotoPreviewActivity.IntentBuilder intentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this).saveImgDir(null);
                //传入图片地址来预览
                intentBuilder.previewPhotos(imagesUrl).currentPosition(0);
                startActivity(intentBuilder.build());
            } else {
                String parentFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures/";
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    return;
                }
                File fileDir = new File(parentFilePath);
                BGAPhotoPreviewActivity.IntentBuilder intentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this)
                        .saveImgDir(fileDir);
                //传入图片地址来预览
                intentBuilder.previewPhotos(imagesUrl).currentPosition(0);
                startActivity(intentBuilder.build());
            }


        } else {
            // 先弹窗说明，确认后再请求权限
            permissionDialog = new CustomDialog(this, getString(R.string.gallery_permissions3), getString(R.string.known), true, true, getString(R.string.app_get_per));
            permissionDialog.show();
            // The system permission request is made only when the dialog's left button is pressed.
            // The right button does nothing.
            permissionDialog.setListener(new CustomDialog.ButtonClickListener() {
                @Override
                public void onLeftClick() {
                    EasyPermissions.requestPermissions(ProjectPracticeActivity.this, "图片预览需要以下权限:\n\n1.访问设备上的照片", PERMISSION_REQUEST_CODE, perms2);
                }

                @Override
                public void onRightClick() {

                }
            });
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        // Only a refusal for the image-preview request shows this toast.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            Toast.makeText(this, "您拒绝了「图片预览」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Back leaves through removeFromActivityStack. The top image opens the question screen. The
     * study video opens CourseTotalActivity with type 2 and menuType 1; Integer.valueOf throws if
     * the apply type or the level code is not numeric.
     */
    @OnClick({R.id.head_back, R.id.project_top, R.id.study_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                removeFromActivityStack();
                break;
            case R.id.project_top:
                startActivityWithAnim(ComputerQuestionActivity.class);
                break;
            case R.id.study_video:
                Bundle bundle = new Bundle();
                bundle.putInt("applyType", Integer.valueOf(getApplyType2()));
                bundle.putInt("softwareType", Integer.valueOf(getLevelCode()));
                bundle.putInt("type", 2);
                bundle.putInt("menuType", 1);
                startActivityWithBundle(CourseTotalActivity.class, bundle);
                break;
        }
    }


    /**
     * Group row: title, difficulty and the nested sub-topic list, bound in the constructor.
     */
    static class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_difficulty)
        TextView itemDifficulty;
        @BindView(R.id.item_recycle)
        RecyclerView itemRecycle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Sub-topic row. Which of its views are visible depends on the level, as set in the inner
     * adapter.
     */
    static class ViewHolder2 extends BaseViewHolder2 {
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_num)
        TextView itemNum;
        @BindView(R.id.item_difficulty)
        TextView itemDifficulty;
        @BindView(R.id.tvVideo)
        TextView tvVideo;
        @BindView(R.id.tvKnowlege)
        TextView tvKnowlege;
        @BindView(R.id.item_line)
        ImageView itemLine;
        @BindView(R.id.star)
        RatingBars star;

        ViewHolder2(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * 加载专题视频(type 为 1)或知识点图片(type 为 2)
     */
    public void loadTopicVideo(String TopicId, final int type) {
        showLoading("加载中.....");
        // isTraditional is sent as 1 for levels "1", "2", "8" and "12", and as 0 otherwise.
        Integer isTraditional = 0;
        String levelCode = getLevel();
        if (levelCode.equals("1") || levelCode.equals("2") || levelCode.equals("8") || levelCode.equals("12")) {
            isTraditional = 1;
        }
        // The request runs on the IO scheduler and its result arrives on the main thread. The
        // loading indicator is dismissed on success, on failure and on a code error alike.
        BaseRequest.getInstance(this).getApiService(ApiUrls.BASE_URL).getEmphasisVideoUrl(TopicId, isTraditional)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<EmphasisVideo>(this) {
                    @Override
                    public void onSuccess(BaseResponse<EmphasisVideo> result) {
                        dismissLoading();
                        if (result != null) {
                            EmphasisVideo emphasisVideo = result.getData();
                            // Type 1 opens the player with isVip true. The video button checks
                            // login and membership before it calls this method.
                            if (type == 1) {
                                Bundle bundle = new Bundle();
                                bundle.putString("title", emphasisVideo.getContent());
                                bundle.putString("url", emphasisVideo.getUrl());
                                bundle.putBoolean("isVip", true);
                                startActivityWithBundle(PlayVideoActivity.class, bundle);
                            } else {
                                String url = emphasisVideo.getKnowledgeUrl();
                                if (!StringUtils.isNullOrEmpty(url)) {
                                    //加载图片
                                    String[] imgArray = url.split(";");
                                    if (imgArray != null && imgArray.length > 0) {
                                        List<String> imgLists = Arrays.asList(imgArray);
                                        // photoPreviewWrapper takes an ArrayList, so the
                                        // fixed-size list from Arrays.asList is copied into one.
                                        ArrayList<String> imgUrl = new ArrayList<>();
                                        imgUrl.addAll(imgLists);
                                        photoPreviewWrapper(imgUrl);
                                    }

                                } else {
                                    showToast("获取失败");
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        dismissLoading();
                    }

                    @Override
                    public void onCodeError(String errorMsg) {
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both dialogs are dismissed and dropped when the activity is destroyed, so neither
        // outlives its window.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }

        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog.cancel();
            permissionDialog = null;
        }
    }
}
