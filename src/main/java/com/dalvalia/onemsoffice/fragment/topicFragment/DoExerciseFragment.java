/*
 * Shows one exam question inside a practice screen and records the user's answer to it. createView
 * binds the views and registers with EventBus, then runs jud, setupRecyclerView and bindExamData
 * in that order: bindExamData queries the DAO that jud creates, and it notifies the adapter that
 * setupRecyclerView builds. The LocalExam taken from the arguments is the shared state. Option
 * taps write its selectPos array, and checkSelectedAnswer and confirmAnswer grade it and update
 * its practice counters. Each change is posted on EventBus as EventOptions or NextTopic. Incoming
 * SelectMode events switch between practice display and answer display, and incoming NoteInfo
 * events write the edited note back to the database.
 */
package com.dalvalia.onemsoffice.fragment.topicFragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.qiniu.android.utils.StringUtils;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.PlayVideoActivity;
import com.dalvalia.onemsoffice.activity.news.ComputerQuestionActivity;
import com.dalvalia.onemsoffice.activity.main1.EditNoteActivity;
import com.dalvalia.onemsoffice.activity.main1.NextZiliaoActivity;
import com.dalvalia.onemsoffice.adapter.BaseRecyclerAdapter;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder2;
import com.dalvalia.onemsoffice.base.AppApplication;
import com.dalvalia.onemsoffice.base.BaseFragment;
import com.dalvalia.onemsoffice.dialog.CustomDialog;
import com.dalvalia.onemsoffice.dialog.LoginDialog;
import com.dalvalia.onemsoffice.greendao.TopicExamDao;
import com.dalvalia.onemsoffice.model.EmphasisVideo;
import com.dalvalia.onemsoffice.model.eventbus.EventOptions;
import com.dalvalia.onemsoffice.model.eventbus.NextTopic;
import com.dalvalia.onemsoffice.model.eventbus.NoteInfo;
import com.dalvalia.onemsoffice.model.eventbus.SelectMode;
import com.dalvalia.onemsoffice.model.topic.LocalExam;
import com.dalvalia.onemsoffice.model.topic.SelectionInfo;
import com.dalvalia.onemsoffice.model.topic.TopicExam;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.utils.HashUtils;
import com.dalvalia.onemsoffice.utils.HtmlImageConfig;
import com.dalvalia.onemsoffice.utils.MmkvStore;
import com.dalvalia.onemsoffice.utils.RsaUtils3;

import api2.ApiUrls;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.sufficientlysecure.htmltextview.HtmlTextView;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements PermissionCallbacks so EasyPermissions can report the result of the storage
 * permission request made for the image preview.
 */
public class DoExerciseFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    /**
     * Set to true when a SelectMode event with a non-zero position arrives, and to false when the
     * position is zero.
     */
    private boolean isAnswerMode;
    /**
     * Wraps selectionInfos. It is created in setupRecyclerView and fully refreshed whenever the
     * exam's pick or grading state changes.
     */
    private BaseRecyclerAdapter<SelectionInfo> adapter;
    /**
     * Option rows behind the adapter. bindExamData clears it and refills it from the exam's own
     * list, and checkSelectedAnswer marks graded entries in it through their imgStatus.
     */
    private List<SelectionInfo> selectionInfos = new ArrayList<>();
    /**
     * Rationale dialog shown before the storage permission request; onDestroyView dismisses it.
     */
    private CustomDialog permissionDialog;
    @BindView(R.id.tv_title_type)
    TextView tvTitleType;
    @BindView(R.id.tvComputer)
    TextView tvComputer;
    @BindView(R.id.tv_title)
    HtmlTextView tvTitle;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.title_img)
    ImageView mTitleImg;
    @BindView(R.id.title_img2)
    ImageView mTitleImg2;
    @BindView(R.id.tvMyAnswerDesc)
    TextView tvMyAnswerDesc;
    @BindView(R.id.tvMyAnswer)
    TextView tvMyAnswer;
    @BindView(R.id.tvAnswer)
    TextView tvAnswer;
    @BindView(R.id.tvNote)
    TextView tvNote;
    @BindView(R.id.tv_jixie)
    TextView tvJixie;
    @BindView(R.id.tv_pratcise)
    TextView tvPratcise;
    @BindView(R.id.tv_correct)
    TextView tvCorrect;
    @BindView(R.id.liner_model)
    LinearLayout linerModel;
    @BindView(R.id.llAnswer)
    RelativeLayout llAnswer;
    @BindView(R.id.tvDownload)
    TextView tvDownload;
    @BindView(R.id.tvVideo)
    TextView tvVideo;
    @BindView(R.id.tvKwnolege)
    TextView tvKwnolege;
    @BindView(R.id.desc_img)
    ImageView descImg;
    @BindView(R.id.llSelect)
    LinearLayout llSelect;
    @BindView(R.id.tv_comfirm_answer)
    TextView tvComfrimAnswer;
    @BindView(R.id.tvAddNote)
    TextView tvAddNote;
    /**
     * Question being shown, read from the "exam" argument. Its selectPos array holds picks as
     * 1-based option numbers, with zero meaning not picked. Single choice uses slot 0 only; for
     * multiple choice, slot i holds i+1 while option i is picked.
     */
    private LocalExam exam;
    /**
     * Page index from the arguments. Option events report it minus one, and NoteInfo events are
     * matched against it.
     */
    private int position;
    private int type;
    private static final int REQUEST_CODE_PREVIEW = 1;
    public DoExerciseFragment() {
    }

    /**
     * Returned by ButterKnife.bind in createView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Assigned in jud, so jud must run before bindExamData and before any NoteInfo event is
     * handled.
     */
    private TopicExamDao topicExamDao;

    /**
     * Holder for one option row. Its only view is the checkable title, which is bound by the
     * generated binding class.
     */
    static class TitleViewHolder extends BaseViewHolder2 {

        @BindView(R.id.tv_title)
        CheckedTextView mTvTitle;

        public TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Created in jud and passed to AppUtils.showLoginDialog when a logged-out user taps download
     * or knowledge; onDestroy releases it.
     */
    private LoginDialog loginDialog;

    //根据类型设置视频、下载和知识点按钮的显示
    private void jud() {
        // Besides setting button visibility, this creates the login dialog and fetches the DAO
        // that bindExamData and the NoteInfo handler depend on.
        loginDialog = new LoginDialog(requireContext());
        topicExamDao = AppApplication.getDaoSession().getTopicExamDao();
        // Subject types not listed here leave the video and download buttons at their layout
        // defaults. Subject "18" hides both buttons, and bindExamData may later override the video
        // button for subjects "8" and "12".
        switch (getSubjectType()) {
            case "5":
            case "7":
                tvVideo.setVisibility(View.GONE);
                break;
            case "1":
            case "2":
            case "3":
            case "4":
            case "6":
            case "8":
            case "12":
            case "14":
                tvVideo.setVisibility(View.VISIBLE);
                break;
            case "18":
                tvVideo.setVisibility(View.GONE);
                tvDownload.setVisibility(View.GONE);
                break;
        }
        // Only subjects "1" and "2" show the knowledge button, which calls loadEmphasisVideo with
        // type 2 to preview images.
        if (getSubjectType().equals("2") || getSubjectType().equals("1")) {
            tvKwnolege.setVisibility(View.VISIBLE);
        } else {
            tvKwnolege.setVisibility(View.GONE);
        }

    }

    /**
     * Image list held while permission is being requested, so openPendingPreview can retry the
     * preview once the permission is granted.
     */
    private ArrayList<String> pendingPreview;

    /**
     * EasyPermissions calls this after REQUEST_CODE_PREVIEW is granted; it replays the preview
     * that was held back.
     */
    @AfterPermissionGranted(REQUEST_CODE_PREVIEW)
    private void openPendingPreview() {
        if (pendingPreview != null) {
            photoPreviewWrapper(pendingPreview);
        }
    }

    /**
     * Opens the image preview at the first image of the given URL list, or stores the list and
     * asks for external storage write permission first.
     */
    private void photoPreviewWrapper(ArrayList<String> list) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            // On API 30 and above the preview gets no save folder. Below that, it saves into
            // Pictures on external storage, and nothing opens at all if that storage is not
            // mounted.
            if (Build.VERSION.SDK_INT >= 30) {
                BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(getActivity())
                        .saveImgDir(null);
                builder.previewPhotos(list)
                        .currentPosition(0);
                startActivity(builder.build());
            } else {
                String pathAll = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures/";
                File downloadsFile = new File(pathAll);
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    return;
                }
                BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(getActivity())
                        .saveImgDir(downloadsFile);
                builder.previewPhotos(list)
                        .currentPosition(0);
                startActivity(builder.build());
            }
        } else {
            // Stored before the dialog appears, so the list is still available when the permission
            // callback fires.
            pendingPreview = list;
            permissionDialog = new CustomDialog(getActivity(), getString(R.string.gallery_permissions3), getString(R.string.known), true, true, getString(R.string.app_get_per));
            permissionDialog.show();
            // Only the left button's callback starts the system permission request; the right
            // button's callback does nothing here.
            permissionDialog.setListener(new CustomDialog.ButtonClickListener() {
                @Override
                public void onLeftClick() {
                    EasyPermissions.requestPermissions(
                            DoExerciseFragment.this,
                            "图片预览需要以下权限:\n\n1.访问设备上的照片",
                            REQUEST_CODE_PREVIEW, perms);
                }

                @Override
                public void onRightClick() {

                }
            });
        }
    }

    /**
     * Fetches video and knowledge data for a question group identified by typeId. Type 1 opens the
     * player with the returned title and URL; any other type previews the knowledge images.
     */
    public void loadEmphasisVideo(String typeId, int type) {
        showLoading("加载中.....");
        // The second request parameter is 1 for subjects 1, 2, 3, 8 and 12, and 0 for every other
        // subject.
        Integer s;
        if (getSubjectType().equals("1") || getSubjectType().equals("2") || getSubjectType().equals("3") || getSubjectType().equals("8") || getSubjectType().equals("12")) {
            s = 1;
        } else {
            s = 0;
        }
        // The request runs on the io scheduler and its callbacks run on the main thread, so
        // onSuccess can start activities and touch views.
        BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.baseUrl).getEmphasisVideoUrl(typeId, s)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<EmphasisVideo>(getActivity()) {
            // Each of the three callbacks dismisses the loading indicator shown at the start of
            // the method.
            @Override
            public void onCodeError(String error) {
                DoExerciseFragment.this.dismissLoading();

            }

            @Override
            public void onFailure(Throwable e, String errorMsg) throws Exception {
                DoExerciseFragment.this.dismissLoading();
            }

            @Override
            public void onSuccess(BaseResponse<EmphasisVideo> t) {
                DoExerciseFragment.this.dismissLoading();
                if (t != null) {
                    EmphasisVideo emphasisVideo = t.getData();
                    if (type == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", emphasisVideo.getContent());
                        bundle.putString("url", emphasisVideo.getUrl());
                        bundle.putBoolean("isVip", true);
                        DoExerciseFragment.this.openActivityWithBundle(PlayVideoActivity.class, bundle);
                    } else {
                        // knowledgeUrl holds image URLs separated by semicolons; for example,
                        // "u1;u2" produces a two-image preview.
                        String string = emphasisVideo.getKnowledgeUrl();
                        // A null or empty value shows a failure toast instead of opening an empty
                        // preview.
                        if (!StringUtils.isNullOrEmpty(string)) {
                            String[] ss = string.split(";");
                            if (ss != null && ss.length > 0) {
                                List<String> listString = Arrays.asList(ss);
                                ArrayList<String> path = new ArrayList<>();
                                path.addAll(listString);
                                photoPreviewWrapper(path);
                            }
                        } else {
                            DoExerciseFragment.this.showToast("获取失败");
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the option list. Each row's colour and checked state come from its SelectionInfo mode
     * together with the exam's answer and picks. Taps update the exam's picks, post EventOptions
     * and refresh every row.
     */
    public void setupRecyclerView() {
        adapter = new BaseRecyclerAdapter<SelectionInfo>(getActivity(), selectionInfos, R.layout.item_do_exercise) {
            @Override
            protected BaseViewHolder2 createViewHolder(View view, int viewType) {
                return new TitleViewHolder(view);
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position, SelectionInfo selectionInfo) {
                TitleViewHolder viewHolder = (TitleViewHolder) holder;
                if (selectionInfo != null) {
                    viewHolder.mTvTitle.setText(Html.fromHtml(selectionInfo.getSelection()));
                }
                // Binding any row first makes the fragment-level "my answer" labels visible; mode
                // 2 hides them again further down.
                tvMyAnswerDesc.setVisibility(View.VISIBLE);
                tvMyAnswer.setVisibility(View.VISIBLE);
                // Mode 1 colours graded results. For single choice, imgStatus 0 stays plain, 1
                // gets the theme colour and any other value turns red. For multiple choice, a row
                // gets the theme colour when its slot holds its own number.
                if (selectionInfo.getMode() == 1) {
                    if (exam.getType() == 0) {
                        switch (selectionInfo.getImgStatus()) {
                            case 0:
                                viewHolder.mTvTitle.setTextColor(getResources().getColor(R.color.color333));
                                break;
                            case 1:
                                viewHolder.mTvTitle.setTextColor(getResources().getColor(R.color.colorTheme));
                                break;
                            default:
                                viewHolder.mTvTitle.setTextColor(getResources().getColor(R.color.colorEF4C4C));
                                break;
                        }

                    } else {
                        // Row i counts as picked when selectPos[i] equals i+1; for example, the
                        // third row is picked when selectPos[2] is 3.
                        if (position + 1 == exam.getSelectPos()[position]) {
                            viewHolder.mTvTitle.setTextColor(getResources().getColor(R.color.colorTheme));
                        } else {
                            viewHolder.mTvTitle.setTextColor(getResources().getColor(R.color.color333));
                        }
                    }
                } else if (selectionInfo.getMode() == 2) {
                    linerModel.setVisibility(View.VISIBLE);
                    llAnswer.setVisibility(View.VISIBLE);
                    tvMyAnswerDesc.setVisibility(View.GONE);
                    tvMyAnswer.setVisibility(View.GONE);
                    if (exam.getType() == 0) {
                        // Letters A to D map to rows 1 to 4. Any other answer leaves k at 0, which
                        // no row matches, so no row is highlighted.
                        int k = 0;
                        switch (exam.getAnswer()) {
                            case "A":
                                k = 1;
                                break;
                            case "B":
                                k = 2;
                                break;
                            case "C":
                                k = 3;
                                break;
                            case "D":
                                k = 4;
                                break;
                        }
                        if (position + 1 == k) {
                            viewHolder.mTvTitle.setTextColor(getResources().getColor(R.color.colorTheme));
                        } else {
                            viewHolder.mTvTitle.setTextColor(getResources().getColor(R.color.color333));
                        }
                    } else {
                        // Multiple-choice answers are strings of letters. Rows 0 to 4 map to A to
                        // E, and a row is highlighted when the answer contains its letter; for
                        // example, answer "ACD" highlights rows 0, 2 and 3.
                        String answer = exam.getAnswer();
                        String s = "";
                        switch (position) {
                            case 0:
                                s = "A";
                                break;
                            case 1:
                                s = "B";
                                break;
                            case 2:
                                s = "C";
                                break;
                            case 3:
                                s = "D";
                                break;
                            case 4:
                                s = "E";
                                break;
                        }
                        if (answer.contains(s)) {
                            viewHolder.mTvTitle.setTextColor(getResources().getColor(R.color.colorTheme));
                        } else {
                            viewHolder.mTvTitle.setTextColor(getResources().getColor(R.color.color333));
                        }
                    }
                } else {
                    // In any other mode the rows show the user's current picks: the checked state
                    // follows selectPos, and the text colour follows the checked state.
                    if (exam.getType() == 0) {
                        // Single choice stores its pick only in slot 0, so row i is checked when
                        // selectPos[0] equals i+1.
                        if (exam.getSelectPos()[0] == position + 1) {
                            viewHolder.mTvTitle.setChecked(true);
                        } else {
                            viewHolder.mTvTitle.setChecked(false);
                        }
                        if (viewHolder.mTvTitle.isChecked()) {
                            viewHolder.mTvTitle.setTextColor(getResources().getColor(R.color.colorTheme));
                        } else {
                            viewHolder.mTvTitle.setTextColor(getResources().getColor(R.color.color333));
                        }
                    } else {
                        if (exam.getSelectPos()[position] == position + 1) {
                            viewHolder.mTvTitle.setChecked(true);
                        } else {
                            viewHolder.mTvTitle.setChecked(false);
                        }
                        if (viewHolder.mTvTitle.isChecked()) {
                            viewHolder.mTvTitle.setTextColor(getResources().getColor(R.color.colorTheme));
                        } else {
                            viewHolder.mTvTitle.setTextColor(getResources().getColor(R.color.color333));
                        }
                    }
                }

                viewHolder.mTvTitle.setOnClickListener(view -> {
                    // The tap looks up the row's current SelectionInfo rather than the one
                    // captured at bind time, so it sees the mode as refreshed by later events.
                    SelectionInfo info = selectionInfos.get(position);
                    // Rows in answer-reveal mode ignore taps.
                    if (info.getMode() == 2) {
                        return;
                    }
                    // Outside mode 3, an option anywhere in the list that has already been graded
                    // blocks further taps, so the answer cannot change.
                    if (info.getMode() != 3) {
                        for (SelectionInfo item : selectionInfos) {
                            if (item.getImgStatus() != 0) {
                                return;
                            }
                        }
                    }
                    if (exam.getType() == 0) {
                        // Single choice accepts one pick: once selectPos[0] is non-zero, every
                        // further tap returns here.
                        if (exam.getSelectPos()[0] != 0) {
                            return;
                        }
                        EventOptions options = new EventOptions();
                        // The event carries the page index minus one together with the updated
                        // selectPos array.
                        options.setPosition(DoExerciseFragment.this.position-1);
                        if (viewHolder.mTvTitle.isChecked()) {
                            viewHolder.mTvTitle.setChecked(false);
                            // The exam's own array is changed in place, and that same array is
                            // placed in the event.
                            Integer[] a = exam.getSelectPos();
                            a[0] = 0;
                            exam.setSelectPos(a);
                            options.setSelectPos(a);

                        } else {
                            viewHolder.mTvTitle.setChecked(true);
                            Integer[] a = exam.getSelectPos();
                            a[0] = position + 1;
                            exam.setSelectPos(a);
                            options.setSelectPos(a);
                        }
                        // Single choice is graded as soon as it is tapped; multiple choice waits
                        // for confirmAnswer.
                        checkSelectedAnswer(position + 1);
                        EventBus.getDefault().post(options);
                        // A full refresh recolours every row from the updated state.
                        adapter.notifyDataSetChanged();
                    } else {
                        // After confirmAnswer grades a multiple-choice question its imgStatus is
                        // non-zero, and from then on taps are ignored.
                        if (exam.getImgStatus() != 0) {
                            return;
                        }
                        EventOptions options = new EventOptions();
                        options.setPosition(DoExerciseFragment.this.position-1);
                        if (viewHolder.mTvTitle.isChecked()) {
                            viewHolder.mTvTitle.setChecked(false);
                            Integer[] a = exam.getSelectPos();
                            // Toggling option i clears slot i or sets it to i+1; for example,
                            // picking B and then D on a five-slot array gives [0,2,0,4,0].
                            a[position] = 0;
                            exam.setSelectPos(a);
                            options.setSelectPos(a);
                        } else {
                            viewHolder.mTvTitle.setChecked(true);
                            Integer[] a = exam.getSelectPos();
                            a[position] = position + 1;
                            exam.setSelectPos(a);
                            options.setSelectPos(a);
                        }
                        EventBus.getDefault().post(options);
                        adapter.notifyDataSetChanged();
                    }

                });

            }


        };
        // Vertical scrolling is turned off for this list's own layout manager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setReverseLayout(false);
        recycle.setLayoutManager(layoutManager);
        recycle.setAdapter(adapter);
    }

    /**
     * Fills the page from the "exam", "position" and "type" arguments. It sets the question type
     * label, title HTML, images, explanation, practice statistics, note, the user's earlier answer
     * and the option list, then shows or hides the answer panel. It expects jud and
     * setupRecyclerView to have run first.
     */
    @SuppressLint("SetTextI18n")
    public void bindExamData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            exam = (LocalExam) bundle.getSerializable("exam");
            position = bundle.getInt("position");
            type = bundle.getInt("type");
            if (exam != null) {
                // Type 0 is single choice and needs no confirm button. Any other type is multiple
                // choice, which shows the confirm button until imgStatus marks it graded.
                if (exam.getType() == 0) {
                    tvTitleType.setText("单选题");
                    tvComfrimAnswer.setVisibility(View.GONE);
                } else {
                    tvTitleType.setText("多选题");
                    tvComfrimAnswer.setVisibility(View.VISIBLE);
                    tvComputer.setVisibility(View.GONE);
                    if (exam.getImgStatus() != 0) {
                        tvComfrimAnswer.setVisibility(View.GONE);
                    }
                }
                // When a database row with the same id exists, its explanation replaces the one
                // that came with the arguments.
                List<TopicExam> list = topicExamDao.queryBuilder().where(TopicExamDao.Properties.Id.eq(exam.getId())).list();
                if (list != null && list.size() > 0) {
                    exam.setDesc(list.get(0).getDesc());
                }
                HtmlImageConfig config = new HtmlImageConfig(tvTitle);
                config.configure(true, 100);
                // Eleven &nbsp; entities keep leading space that plain spaces would lose when the
                // title is rendered as HTML.
                String title = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
                // For subject "18", a section tag is added when title_type falls in 6101 to 6604
                // or in 7101 to 7807 (both bounds exclusive in the code).
                if (getSubjectType().equals("18")) {
                    if (exam.getTitle_type() > 6100 && exam.getTitle_type() < 6605) {
                        title += "【网络技术】";
                    }
                    if (exam.getTitle_type() > 7100 && exam.getTitle_type() < 7808) {
                        title += "【操作系统】";
                    }
                }
                // The question text follows the padding and any tag, and is rendered as HTML
                // together with the image setup configured above.
                title+= exam.getTitle();
                tvTitle.setHtml(title, config);
                // Integer.MIN_VALUE is Glide's value for requesting the image at its original
                // size.
                RequestOptions options = new RequestOptions()
                        .override(Integer.MIN_VALUE);
                if (!TextUtils.isEmpty(exam.getImg())) {
                    // Img holds comma-separated URLs. One URL fills the first image view, two URLs
                    // fill both views, and three or more show no image.
                    String[] imgs = exam.getImg().split(",");
                    if (imgs.length == 1) {
                        // Each image view is made screen-wide, with wrap-content height capped at
                        // twice the screen width.
                        int tempScreenWidth = AppUtils.getScreenWidth(getActivity());
                        ViewGroup.LayoutParams layoutParam = mTitleImg.getLayoutParams();
                        layoutParam.width = tempScreenWidth;
                        layoutParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        mTitleImg.setLayoutParams(layoutParam);
                        mTitleImg.setMaxWidth(tempScreenWidth);
                        mTitleImg.setMaxHeight(tempScreenWidth * 2);
                        Glide.with(getActivity()).load(imgs[0]).apply(options).into(mTitleImg);
                    } else if (imgs.length == 2) {
                        int tempScreenWidth = AppUtils.getScreenWidth(getActivity());
                        ViewGroup.LayoutParams layoutParam = mTitleImg.getLayoutParams();
                        layoutParam.width = tempScreenWidth;
                        layoutParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        mTitleImg.setLayoutParams(layoutParam);
                        mTitleImg.setMaxWidth(tempScreenWidth);
                        mTitleImg.setMaxHeight(tempScreenWidth * 2);
                        Glide.with(getActivity()).load(imgs[0]).apply(options).into(mTitleImg);

                        ViewGroup.LayoutParams layoutParam2 = mTitleImg2.getLayoutParams();
                        layoutParam2.width = tempScreenWidth;
                        layoutParam2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        mTitleImg2.setLayoutParams(layoutParam2);
                        mTitleImg2.setMaxWidth(tempScreenWidth);
                        mTitleImg2.setMaxHeight(tempScreenWidth * 2);
                        Glide.with(getActivity()).load(imgs[1]).apply(options).into(mTitleImg2);
                    }
                }
                if (!TextUtils.isEmpty(exam.getDescImg())) {
                    int tempScreenWidth = AppUtils.getScreenWidth(getActivity());
                    ViewGroup.LayoutParams layoutParam = descImg.getLayoutParams();
                    layoutParam.width = tempScreenWidth;
                    layoutParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    descImg.setLayoutParams(layoutParam);
                    descImg.setMaxWidth(tempScreenWidth);
                    descImg.setMaxHeight(tempScreenWidth * 2);
                    Glide.with(getActivity()).load(exam.getDescImg()).apply(options).into(descImg);
                }
                tvAnswer.setText(exam.getAnswer());
                // The stored explanation is decrypted with RsaUtils3, using the key HashUtils
                // returns for this device, and then shown as HTML after six spaces.
                String desc = HashUtils.getDeviceKey(getActivity());
                String ss = "      "+RsaUtils3.decryptByPrivateKey(exam.getDesc(), desc);
                tvJixie.setText(Html.fromHtml(ss));
                // The correct rate is correctCount divided by practiceTimes, rounded to a whole
                // percent; for example, 2 of 3 gives 67%. Zero practice is shown directly as 0%.
                long num = exam.getPracticeTimes();
                tvPratcise.setText(num + "");
                if (num == 0) {
                    tvCorrect.setText("0%");
                } else {
                    int rate = (int) Math.round((double)exam.getCorrectCount()/num*100);
                    tvCorrect.setText(rate + "%");
                }
                // An empty note shows the placeholder string, which onClick later treats as having
                // no note.
                if (TextUtils.isEmpty(exam.getNote())) {
                    tvNote.setText(getResources().getString(R.string.no_note)
                    );
                } else {
                    tvNote.setText(exam.getNote());
                    tvAddNote.setText("编辑笔记");
                }
                // Restores an earlier single-choice answer from any non-zero slot, shown in red
                // when its letter differs from the answer.
                if (exam.getType() == 0) {
                    for (Integer a : exam.getSelectPos()) {
                        if (a != 0) {
                            linerModel.setVisibility(View.VISIBLE);
                            llAnswer.setVisibility(View.VISIBLE);
                            tvMyAnswer.setText(AppUtils.getOptionLetter(a));
                            if (!exam.getAnswer().equals(AppUtils.getOptionLetter(a))) {
                                tvMyAnswer.setTextColor(Color.parseColor("#FF0000"));
                            }
                        }
                    }
                } else {

                    // Multiple choice shows the user's answer only once it has been graded.
                    if (exam.getImgStatus() != 0) {
                        linerModel.setVisibility(View.VISIBLE);
                        llAnswer.setVisibility(View.VISIBLE);
                        // Slots 0 to 4 map to A to E in order, so the letters come out in A to E
                        // order regardless of tap order; for example, slots [1,0,3,0,0] give "AC".
                        StringBuilder sb = new StringBuilder();
                        Integer[] a = exam.getSelectPos();
                        if (a[0] != 0) {
                            sb.append("A");
                        }
                        if (a[1] != 0) {
                            sb.append("B");
                        }
                        if (a[2] != 0) {
                            sb.append("C");
                        }
                        if (a[3] != 0) {
                            sb.append("D");
                        }
                        if (a[4] != 0) {
                            sb.append("E");
                        }
                        String answer = sb.toString();
                        tvMyAnswer.setText(answer);
                        if (!exam.getAnswer().equals(answer)) {
                            tvMyAnswer.setTextColor(Color.parseColor("#FF0000"));
                        }
                    }
                }
                // The shared list is cleared first and then refilled from the exam. If the exam
                // has no options, the list stays empty and the adapter is not notified.
                List<SelectionInfo> selectionInfos1 = exam.getSelectionInfos();
                selectionInfos.clear();
                if (selectionInfos1 != null && selectionInfos1.size() != 0) {
                    selectionInfos.addAll(selectionInfos1);
                    adapter.notifyDataSetChanged();
                }

                // For subjects "12" and "8", the video button is hidden when title_type is 5001 to
                // 35003 inclusive, which overrides the visibility jud set.
                String s = getSubjectType();
                if (s.equals("12") || s.equals("8")) {
                    int n = exam.getTitle_type();
                    if (n >= 5001 && n <= 35003) {
                        tvVideo.setVisibility(View.GONE);
                    } else {
                        tvVideo.setVisibility(View.VISIBLE);
                    }
                }
            }

        }
        // The answer panel is shown once the question has been answered: for single choice, when
        // slot 0 holds a pick; for multiple choice, once imgStatus marks it graded.
        if (exam.getType() == 0) {
            if (exam.getSelectPos()[0] == 0) {
                linerModel.setVisibility(View.GONE);
                llAnswer.setVisibility(View.GONE);
            } else {
                linerModel.setVisibility(View.VISIBLE);
                llAnswer.setVisibility(View.VISIBLE);
            }
        } else {
            if (exam.getImgStatus() == 0) {
                linerModel.setVisibility(View.GONE);
                llAnswer.setVisibility(View.GONE);
            } else {
                linerModel.setVisibility(View.VISIBLE);
                llAnswer.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Broadcasts a grading outcome. Both graders in this class pass false as the first flag and
     * whether the answer was correct as the second.
     */
    public void postNextTopic(boolean nextTopic, boolean isCorrect) {
        EventBus.getDefault().post(new NextTopic(nextTopic, isCorrect));
    }


    /**
     * Grades a single-choice pick given as a 1-based option number. It marks that option 1
     * (correct) or 2 (wrong), updates the exam's counters and the MMKV select and error tallies,
     * posts NextTopic, and then refreshes the answer line and statistics.
     */
    @SuppressLint("SetTextI18n")
    public void checkSelectedAnswer(int index) {
        int info = 0;
        // Answer letters A to D map to 1 to 4. Any other answer leaves info at 0, which no pick
        // matches, so the pick is graded wrong.
        switch (exam.getAnswer()) {
            case "A":
                info = 1;
                break;
            case "B":
                info = 2;
                break;
            case "C":
                info = 3;
                break;
            case "D":
                info = 4;
                break;
        }
        // These MMKV counters span all questions: each graded answer adds one to select_count, and
        // each wrong one also adds one to errorr_count.
        int selectCount = MmkvStore.getInt("select_count", 0);
        int errorrCount = MmkvStore.getInt("errorr_count", 0);
        MmkvStore.putInt(selectCount + 1, "select_count");
        if (index == info) {
            // Subtracting one turns the 1-based pick into its index in the option list.
            selectionInfos.get(index - 1).setImgStatus(1);
            exam.setCorrectCount(exam.getCorrectCount() + 1);
            exam.setPracticeTimes(exam.getPracticeTimes() + 1);
            MmkvStore.getBoolean("nextTopic", false);
            postNextTopic(false, true);
            tvMyAnswer.setTextColor(Color.parseColor("#6E95FD"));
        } else {
            selectionInfos.get(index - 1).setImgStatus(2);
            exam.setErrorCount(exam.getErrorCount() + 1);
            exam.setPracticeTimes(exam.getPracticeTimes() + 1);
            postNextTopic(false, false);
            tvMyAnswer.setTextColor(Color.parseColor("#FF0000"));
            MmkvStore.putInt(errorrCount + 1, "errorr_count");
        }
        tvMyAnswer.setText(AppUtils.getOptionLetter(index));
        SelectionInfo info1 = selectionInfos.get(index - 1);
        linerModel.setVisibility(View.VISIBLE);
        llAnswer.setVisibility(View.VISIBLE);
        tvPratcise.setText(exam.getPracticeTimes() + "");
        // The rate uses the counters just updated; for example, 3 correct answers out of 4
        // attempts gives 75%.
        int rate = (int) Math.round((double) exam.getCorrectCount() / (double) exam.getPracticeTimes() * 100);
        tvCorrect.setText(rate + "%");
    }

    /**
     * Grades a multiple-choice question when the confirm button is tapped. The picked slots become
     * a letter string, fewer than two letters is rejected with a toast, and an exact match with
     * the answer stores imgStatus 1, otherwise 2.
     */
    @SuppressLint("SetTextI18n")
    public void confirmAnswer() {
        String answer = exam.getAnswer();
        StringBuilder sb = new StringBuilder();
        Integer[] a = exam.getSelectPos();
        if (a[0] != 0) {
            sb.append("A");
        }
        if (a[1] != 0) {
            sb.append("B");
        }
        if (a[2] != 0) {
            sb.append("C");
        }
        if (a[3] != 0) {
            sb.append("D");
        }
        if (a[4] != 0) {
            sb.append("E");
        }
        String myAnswer = sb.toString();
        // Returning here leaves the counters and imgStatus unchanged, so the user can keep picking
        // options.
        if (myAnswer.length() < 2) {
            ToastUtils.show("请至少选择两个答案！");
            return;
        }
        int selectCount = MmkvStore.getInt("select_count", 0);
        int errorrCount = MmkvStore.getInt("errorr_count", 0);
        MmkvStore.putInt(selectCount + 1, "select_count");
        // The comparison is exact; for example, picks "AC" against answer "ACD" count as wrong.
        if (answer.equals(myAnswer)) {
            exam.setImgStatus(1);
            exam.setCorrectCount(exam.getCorrectCount() + 1);
            exam.setPracticeTimes(exam.getPracticeTimes() + 1);
            MmkvStore.getBoolean("nextTopic", false);
            postNextTopic(false, true);
            tvMyAnswer.setTextColor(Color.parseColor("#6E95FD"));
        } else {
            exam.setImgStatus(2);
            exam.setErrorCount(exam.getErrorCount() + 1);
            exam.setPracticeTimes(exam.getPracticeTimes() + 1);
            postNextTopic(false, false);
            tvMyAnswer.setTextColor(Color.parseColor("#FF0000"));
            MmkvStore.putInt(errorrCount + 1, "errorr_count");
        }
        tvMyAnswer.setText(myAnswer);
        // With imgStatus now non-zero, the list ignores further taps, and the confirm button is
        // hidden to match.
        tvComfrimAnswer.setVisibility(View.GONE);
        linerModel.setVisibility(View.VISIBLE);
        llAnswer.setVisibility(View.VISIBLE);
        tvPratcise.setText(exam.getPracticeTimes() + "");
        int rate = (int) Math.round((double) exam.getCorrectCount() / (double) exam.getPracticeTimes() * 100);
        tvCorrect.setText(rate + "%");
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * A denied preview permission only produces a toast; pendingPreview keeps the stored list.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (requestCode == REQUEST_CODE_PREVIEW) {
            Toast.makeText(getActivity(), "您拒绝了「图片预览」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The order matters here: views are bound before jud touches them, jud creates the DAO before
     * bindExamData queries it, and the adapter is built in between so bindExamData can notify it.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_do_exercise, null);
        unbinder = ButterKnife.bind(this, v); //绑定到butterknife
        // Registered together with the view; both onDestroyView and onDestroy unregister it.
        EventBus.getDefault().register(this);
        jud();
        setupRecyclerView();
        bindExamData();
        return v;
    }

    /**
     * Single handler for the confirm, knowledge, note, video, download and computer-question
     * buttons. Download and knowledge need a logged-in user, and video needs a login plus one of
     * VIP types 1, 8, 5 or 9.
     */
    @OnClick({R.id.tv_comfirm_answer, R.id.tvKwnolege, R.id.llAddNote, R.id.tvVideo, R.id.tvAddNote, R.id.tvDownload, R.id.tvComputer})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        BGAPhotoPreviewActivity.IntentBuilder builder1 = new BGAPhotoPreviewActivity.IntentBuilder(getActivity());
        switch (view.getId()) {
            case R.id.tv_comfirm_answer:
                confirmAnswer();
                break;
            case R.id.tvDownload:
                if (isLogin()) {
                    openActivity(NextZiliaoActivity.class);
                } else {
                    AppUtils.showLoginDialog(loginDialog, requireActivity());
                }
                break;
            case R.id.tvKwnolege:
                if (isLogin()) {
                    // Type 2 makes loadEmphasisVideo preview knowledge images instead of playing a
                    // video.
                    loadEmphasisVideo(exam.getTitle_type() + "",2);
                } else {
                    AppUtils.showLoginDialog(loginDialog, requireActivity());
                }
                break;
            case R.id.tvVideo:
                Boolean vip = false;
                if (AppUtils.isVipType(1, getVipType()) || AppUtils.isVipType(8, getVipType()) || AppUtils.isVipType(5, getVipType()) || AppUtils.isVipType(9, getVipType())) {
                    vip = true;
                }
                if (isLogin()) {
                    if (vip) {
                        loadEmphasisVideo(exam.getTitle_type() + "", 1);
                    } else {
                        AppUtils.showVipDialog(requireContext());
                    }
                } else {
                    // A logged-out user tapping video also gets the VIP dialog, not the login
                    // dialog.
                    AppUtils.showVipDialog(requireContext());
                }


                break;
            case R.id.llAddNote:
            case R.id.tvAddNote:
                // The placeholder text is not passed on as a note, so the editor opens empty for a
                // question without one. pos lets the NoteInfo reply find this page.
                String notestr = tvNote.getText().toString();
                bundle.putInt("pos", position);
                if (TextUtils.isEmpty(notestr) || notestr.equals(getResources().getString(R.string.no_note))) {

                } else {
                    bundle.putString("note", notestr);
                }
                openActivityWithBundle(EditNoteActivity.class, bundle);
                break;
            case R.id.tvComputer:
                openActivity(ComputerQuestionActivity.class);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this); //解绑eventbus
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this); //解绑eventbus

        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectMode selectMode) {
        int mode = selectMode.getPosition();
        if (mode == 0) {
            isAnswerMode = false;
            Integer[] a = exam.getSelectPos();
            boolean isCheck = false;
            for (Integer i : a) {
                if (i != 0) {
                    isCheck = true;
                    break;
                }
            }
            if (isCheck) {
                linerModel.setVisibility(View.VISIBLE);
                llAnswer.setVisibility(View.VISIBLE);
                Integer[] mInts = exam.getSelectPos();
                String s = "";
                // The letters of all non-zero slots are joined in slot order.
                for (Integer i : mInts) {
                    if (i != 0) {
                        s += AppUtils.getOptionLetter(i);
                    }
                }
                tvMyAnswer.setText(s);
            } else {
                linerModel.setVisibility(View.GONE);
                llAnswer.setVisibility(View.GONE);
            }
            if (exam.getType() != 0) {
                tvComfrimAnswer.setVisibility(View.VISIBLE);
                tvComputer.setVisibility(View.GONE);
                if (exam.getImgStatus() != 0) {
                    tvComfrimAnswer.setVisibility(View.GONE);
                }
            }

        } else {
            isAnswerMode = true;
            linerModel.setVisibility(View.VISIBLE);
            llAnswer.setVisibility(View.VISIBLE);
            tvComfrimAnswer.setVisibility(View.GONE);
        }
        // Rows read the latest modes from the shared list, so a full refresh applies the new
        // display to every option.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoteInfo noteInfo) {
        // Every page receives this event, and only the page whose position matches acts on it.
        if (noteInfo.getPos() == position) {
            String note = noteInfo.getNote();
            if (TextUtils.isEmpty(note)) {
                tvNote.setText(getResources().getString(R.string.no_note));
                TopicExam topicExam = new TopicExam(exam.getId(), exam.getTitle(), exam.getSelection(), exam.getDesc(),
                        exam.getAnswer(), exam.getLevel(), exam.getTitle_type(), exam.getNum(), exam.getIsError(), exam.getErrorTime(), exam.getIsCollect(),
                        exam.getCollectTime(), exam.getPracticeTimes(), exam.getErrorCount(), null, exam.getCorrectCount(), exam.getImg(), exam.getType(), exam.getDescImg(), exam.getJingXuan());
                topicExamDao.updateInTx(topicExam);
                tvAddNote.setText("点击添加");
            } else {
                tvNote.setText(note);
                TopicExam topicExam = new TopicExam(exam.getId(), exam.getTitle(), exam.getSelection(), exam.getDesc(),
                        exam.getAnswer(), exam.getLevel(), exam.getTitle_type(), exam.getNum(), exam.getIsError(), exam.getErrorTime(), exam.getIsCollect(),
                        exam.getCollectTime(), exam.getPracticeTimes(), exam.getErrorCount(), note, exam.getCorrectCount(), exam.getImg(), exam.getType(), exam.getDescImg(), exam.getJingXuan());
                topicExamDao.updateInTx(topicExam);
                tvAddNote.setText("编辑笔记");
            }
        }
    }
}
