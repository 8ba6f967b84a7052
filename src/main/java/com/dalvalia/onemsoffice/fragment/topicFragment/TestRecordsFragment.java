/*
 * Shows one recorded exam question as a page: the question and its images, the option rows, the
 * stored answer and decrypted explanation, the practice count with its correct rate, the user's
 * own answer and a note. createView binds the views, registers for events, then sets button
 * visibility, builds the option list and fills it from the LocalExam passed in the arguments. That
 * order matters because later steps use the DAO, adapter and views set up by earlier ones. Buttons
 * open a note editor or NextZiliaoActivity, or fetch a video or knowledge images from the server;
 * images are previewed only once storage permission is granted through EasyPermissions. Note edits
 * come back as NoteInfo events, are matched by page position, and are shown and written back to
 * the local database.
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
import com.dalvalia.onemsoffice.dialog.LoginDialog;
import com.dalvalia.onemsoffice.dialog.CustomDialog;
import com.dalvalia.onemsoffice.greendao.TopicExamDao;
import com.dalvalia.onemsoffice.model.EmphasisVideo;
import com.dalvalia.onemsoffice.model.eventbus.NoteInfo;
import com.dalvalia.onemsoffice.model.topic.LocalExam;
import com.dalvalia.onemsoffice.model.topic.SelectionInfo;
import com.dalvalia.onemsoffice.model.topic.TopicExam;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.utils.HashUtils;
import com.dalvalia.onemsoffice.utils.RsaUtils3;
import com.dalvalia.onemsoffice.utils.HtmlImageConfig;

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

public class TestRecordsFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.title_img2)
    ImageView mTitleImg2;
    @BindView(R.id.tv_title)
    HtmlTextView tvTitle;
    @BindView(R.id.title_img)
    ImageView mTitleImg;
    @BindView(R.id.desc_img)
    ImageView descImg;
    @BindView(R.id.tvNote)
    TextView tvNote;
    @BindView(R.id.tvAddNote)
    TextView tvAddNote;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.llAnswer)
    RelativeLayout llAnswer;
    @BindView(R.id.tvAnswer)
    TextView tvAnswer;
    @BindView(R.id.tv_pratcise)
    TextView tvPratcise;
    @BindView(R.id.tv_correct)
    TextView tvCorrect;
    @BindView(R.id.tvKwnolege)
    TextView tvKwnolege;
    @BindView(R.id.tvVideo)
    TextView tvVideo;
    @BindView(R.id.tvComputer)
    TextView tvComputer;
    @BindView(R.id.tvDownload)
    TextView tvDownload;
    @BindView(R.id.tv_jixie)
    TextView tvJixie;
    @BindView(R.id.tvMyAnswer)
    TextView tvMyAnswer;
    @BindView(R.id.liner_model)
    LinearLayout linerModel;
    @BindView(R.id.tvMyAnswerDesc)
    TextView tvMyAnswerDesc;

    Unbinder unbinder;
    /**
     * The question shown on this page, read from the "exam" argument in bindExamData; the adapter,
     * the click handlers and the note events all read it.
     */
    private LocalExam exam;
    /**
     * Backing list handed to the adapter; bindExamData clears and refills it in place so the
     * adapter keeps the same list instance.
     */
    private List<SelectionInfo> selections = new ArrayList<>();
    private BaseRecyclerAdapter<SelectionInfo> adapter;
    private LoginDialog loginDialog;
    private CustomDialog permissionDialog;
    private TopicExamDao examDao;
    /**
     * This page's index from the "position" argument; it is sent to EditNoteActivity as "pos" and
     * compared with each NoteInfo so that only the matching page applies a note change.
     */
    private int position;
    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * Also creates the login dialog and the DAO that bindExamData needs, so it must run first.
     * Levels not listed keep the layout's own visibility; level 18 is the only case that also
     * hides tvComputer.
     */
    private void initVisibility() {
        loginDialog = new LoginDialog(requireContext());
        examDao = AppApplication.getDaoSession().getTopicExamDao();
        switch (getCurrentLevel()) {
            case "1":
            case "2":
                tvVideo.setVisibility(View.VISIBLE);
                tvKwnolege.setVisibility(View.VISIBLE);
                tvDownload.setVisibility(View.VISIBLE);
                break;
            case "3":
            case "5":
            case "6":
            case "7":
            case "8":
                tvVideo.setVisibility(View.GONE);
                tvKwnolege.setVisibility(View.GONE);
                tvDownload.setVisibility(View.VISIBLE);

                break;
            case "12":
            case "14":
            case "4":
                tvVideo.setVisibility(View.VISIBLE);
                tvKwnolege.setVisibility(View.GONE);
                tvDownload.setVisibility(View.VISIBLE);
                break;
            case "18":
                tvVideo.setVisibility(View.GONE);
                tvKwnolege.setVisibility(View.GONE);
                tvDownload.setVisibility(View.GONE);
                tvComputer.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Runs after initVisibility and overrides its tvVideo choice: the button shows only when the
     * current level is 8 and the question's level is not 8, or the same for 6. For example,
     * current level 8 with a question of level 8 hides it.
     */
    private void updateVideoVisibility() {
        if (getCurrentLevel().equals("8") && !exam.getLevel().equals("8")) {
            tvVideo.setVisibility(View.VISIBLE);
        } else if (getCurrentLevel().equals("6") && !exam.getLevel().equals("6")) {
            tvVideo.setVisibility(View.VISIBLE);
        } else {
            tvVideo.setVisibility(View.GONE);
        }

    }

    /**
     * Image list waiting for storage permission, kept so that openPendingPreview can open it once
     * the grant arrives.
     */
    private ArrayList<String> pendingPreview;

    /**
     * EasyPermissions calls this when every permission requested with PERMISSION_REQUEST_CODE has
     * been granted; it reopens the preview that was held back.
     */
    @AfterPermissionGranted(PERMISSION_REQUEST_CODE)
    private void openPendingPreview() {
        if (pendingPreview != null) {
            photoPreviewWrapper(pendingPreview);
        }
    }

    /**
     * Opens the photo preview at the first image. Without write access to external storage it
     * stores the list and shows an explanation dialog whose left button starts the system request.
     * The right button does nothing, so the preview opens only if permission is granted.
     */
    private void photoPreviewWrapper(ArrayList<String> arrayList) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            // From Android 11 on, a null save directory is passed. Older versions save into the
            // Pictures folder of external storage and silently skip the preview when that storage
            // is not mounted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(getActivity())
                        .saveImgDir(null);

                builder.previewPhotos(arrayList)
                        .currentPosition(0);
                startActivity(builder.build());

            } else {
                final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures/";
                String status = Environment.getExternalStorageState();
                if (!status.equals(Environment.MEDIA_MOUNTED)) {
                    return;
                }
                File file = new File(dirPath);

                BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(getActivity())
                        .saveImgDir(file);
                builder.previewPhotos(arrayList)
                        .currentPosition(0);
                startActivity(builder.build());
            }
        } else {
            pendingPreview = arrayList;
            permissionDialog = new CustomDialog(getActivity(), getString(R.string.gallery_permissions3), getString(R.string.known), true, true, getString(R.string.app_get_per));
            permissionDialog.show();
            permissionDialog.setListener(new CustomDialog.ButtonClickListener() {
                @Override
                public void onLeftClick() {
                    // The result comes back through onRequestPermissionsResult, which hands it to
                    // EasyPermissions.
                    EasyPermissions.requestPermissions(
                            TestRecordsFragment.this,
                            "图片预览需要以下权限:\n\n1.访问设备上的照片",
                            PERMISSION_REQUEST_CODE,
                            perms);
                }

                @Override
                public void onRightClick() {

                }
            });
        }
    }

    @Override
    public void onPermissionsDenied(int i, @NonNull List<String> list) {
        // Only denials for this fragment's request code show the toast.
        if (i == PERMISSION_REQUEST_CODE) {
            Toast.makeText(getActivity(), "您拒绝了「图片预览」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before anything else runs because every following step touches bound
        // fields. initVisibility sets up examDao before bindExamData queries it, and
        // initRecyclerView creates the adapter that bindExamData notifies.
        View view = inflater.inflate(R.layout.fragment_do_exercise, null);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initVisibility();
        initRecyclerView();
        bindExamData();
        return view;
    }

    @OnClick({R.id.tvComputer, R.id.tvVideo, R.id.tvDownload, R.id.tvAddNote, R.id.tvKwnolege, R.id.llAddNote})
    public void onClick(View v) {
        // Only the note branch puts extras into this bundle.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tvComputer:
                openActivity(ComputerQuestionActivity.class);
                break;
            case R.id.tvAddNote:
            case R.id.llAddNote:
                // The placeholder text shown when there is no note is not passed on, so the editor
                // opens empty in that case; "pos" lets the returning NoteInfo find this page.
                String note = tvNote.getText().toString();
                bundle.putInt("pos", position);
                if (!TextUtils.isEmpty(note) && !note.equals(getResources().getString(R.string.no_note))) {
                    bundle.putString("note", note);
                }
                openActivityWithExtras(EditNoteActivity.class, bundle);
                break;
            case R.id.tvDownload:
                // The download and knowledge buttons need a login; guests get the shared login
                // dialog instead.
                if (isLoggedIn()) {
                    openActivity(NextZiliaoActivity.class);
                } else {
                    AppUtils.showLoginDialog(loginDialog, requireActivity());
                }

                break;
            case R.id.tvKwnolege:
                if (isLoggedIn()) {
                    // Type 2 asks fetchResource for knowledge images rather than a video.
                    fetchResource(exam.getTitle_type() + "", 2);
                } else {
                    AppUtils.showLoginDialog(loginDialog, requireActivity());
                }


                break;
            case R.id.tvVideo:

                // Video access is granted if the VIP level passes any one of the five checks.
                // Login is tested first below, so a guest sees the login dialog, not the
                // no-permission message.
                boolean cFVideoPermission = AppUtils.checkPermission(1, getVipLevel());
                boolean bAndOffce201Permission = AppUtils.checkPermission(5, getVipLevel());
                boolean oAndOffce2016Permission = AppUtils.checkPermission(7, getVipLevel());
                boolean ppt2016Permission = AppUtils.checkPermission(8, getVipLevel());
                boolean eAndOfficeSciencePermission = AppUtils.checkPermission(9, getVipLevel());
                boolean hasPermission = false;
                if (cFVideoPermission || bAndOffce201Permission || oAndOffce2016Permission || ppt2016Permission || eAndOfficeSciencePermission) {
                    hasPermission = true;
                }

                if (isLoggedIn()) {
                    if (hasPermission) {
                        fetchResource(exam.getTitle_type() + "", 1);
                    } else {
                        AppUtils.showNoVideoPermission(requireContext());
                    }
                } else {
                    AppUtils.showLoginDialog(loginDialog, requireContext());
                }

                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Dismisses and releases the login dialog together with the fragment.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in createView.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives note edits on the main thread and ignores events for another position. An empty
     * note shows the no-note placeholder and stores null; otherwise the text is shown and stored.
     * Either way a TopicExam carrying the exam's id is rebuilt from the current exam and written
     * through examDao.updateInTx.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoteInfo info) {
        if (info.getPos() == position) {
            String note = info.getNote();
            if (TextUtils.isEmpty(note)) {
                tvNote.setText(getResources().getString(R.string.no_note));
                // The fifteenth argument is the note; every other value is copied unchanged from
                // exam.
                TopicExam temp = new TopicExam(exam.getId(),
                        exam.getTitle(),
                        exam.getSelection(),
                        exam.getDesc(),
                        exam.getAnswer(),
                        exam.getLevel(),
                        exam.getTitle_type(),
                        exam.getNum(),
                        exam.getIsError(),
                        exam.getErrorTime(),
                        exam.getIsCollect(),
                        exam.getCollectTime(),
                        exam.getPracticeTimes(),
                        exam.getErrorCount(),
                        null,
                        exam.getCorrectCount(),
                        exam.getImg(),
                        exam.getType(),
                        exam.getDescImg(),
                        exam.getJingXuan()
                );
                examDao.updateInTx(new TopicExam[]{temp});
                // The button label switches between an add prompt here and an edit prompt below,
                // matching the label bindExamData chooses.
                tvAddNote.setText("点击添加");
            } else {
                tvNote.setText(note);
                TopicExam temp = new TopicExam(exam.getId(),
                        exam.getTitle(),
                        exam.getSelection(),
                        exam.getDesc(),
                        exam.getAnswer(),
                        exam.getLevel(),
                        exam.getTitle_type(),
                        exam.getNum(),
                        exam.getIsError(),
                        exam.getErrorTime(),
                        exam.getIsCollect(),
                        exam.getCollectTime(),
                        exam.getPracticeTimes(),
                        exam.getErrorCount(),
                        note,
                        exam.getCorrectCount(),
                        exam.getImg(),
                        exam.getType(),
                        exam.getDescImg(),
                        exam.getJingXuan()
                );
                examDao.updateInTx(new TopicExam[]{temp});
                tvAddNote.setText("编辑笔记");

            }


        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted, onPermissionsDenied
        // and the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int i, @NonNull List<String> list) {

    }

    /**
     * Fetches the resource for a question type and acts on it by type. A type of 1 opens
     * PlayVideoActivity with the returned content as the title and its url; any other value
     * previews knowledge images. The loading indicator is dismissed on every outcome: error code,
     * failure or success.
     */
    public void fetchResource(String title_type, int type) {
        showLoading("加载中.....");
        Integer isVideo = 0;
        // The isVideo flag sent to the server is 1 only for levels 1, 2, 8 and 12, and 0 for every
        // other level.
        if (getCurrentLevel().equals("1") || getCurrentLevel().equals("2") || getCurrentLevel().equals("8") || getCurrentLevel().equals("12")) {
            isVideo = 1;
        }
        BaseRequest.getInstance(getActivity())
                .getApiService(ApiUrls.baseUrl)
                .getEmphasisVideoUrl(title_type, isVideo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<EmphasisVideo>(getActivity()) {
                    @Override
                    public void onCodeError(String errorMessage) {
                        dismissLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMessage) throws Exception {
                        dismissLoading();

                    }

                    @Override
                    public void onSuccess(BaseResponse<EmphasisVideo> response) {
                        dismissLoading();
                        // A null response only dismisses the loading indicator.
                        if (response != null) {
                            EmphasisVideo result = response.getData();
                            if (type == 1) {
                                Bundle bundle = new Bundle();
                                bundle.putString("title", result.getContent());
                                bundle.putString("url", result.getUrl());
                                bundle.putBoolean("isVip", true);
                                openActivityWithExtras(PlayVideoActivity.class, bundle);
                            } else {
                                // knowledgeUrl holds image addresses separated by semicolons; for
                                // example "a.png;b.png" becomes a two-item list previewed from the
                                // first image. A null or empty value shows a failure toast
                                // instead.
                                String knowledgeUrl = result.getKnowledgeUrl();
                                if (!StringUtils.isNullOrEmpty(knowledgeUrl)) {
                                    String[] strings = knowledgeUrl.split(";");
                                    if (strings != null && strings.length > 0) {
                                        List<String> list = Arrays.asList(strings);
                                        ArrayList<String> tempList = new ArrayList<>();
                                        tempList.addAll(list);
                                        photoPreviewWrapper(tempList);
                                    }
                                } else {
                                    showToast("获取失败");
                                }

                            }
                        }

                    }
                });

    }

    /**
     * Each option row shows the option's HTML in a color. For a question of type 0 the color comes
     * from the option's own imgStatus: 1 gives the theme color, 0 the default, anything else
     * colorEF4C4C. For other types it comes from the exam's imgStatus and selectPos.
     */
    public void initRecyclerView() {
        adapter = new BaseRecyclerAdapter<SelectionInfo>(getActivity(), selections, R.layout.item_do_exercise) {
            @Override
            protected BaseViewHolder2 createViewHolder(View view, int type) {
                return new TitleViewHolder(view);
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position, SelectionInfo info) {
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                if (info != null) {
                    titleViewHolder.mTvTitle.setText(Html.fromHtml(info.getSelection()));
                }
                // Binding any row also reveals the user-answer label and text outside the list.
                tvMyAnswerDesc.setVisibility(View.VISIBLE);
                tvMyAnswer.setVisibility(View.VISIBLE);
                if (exam.getType() == 0) {
                    int imgStatus = info.getImgStatus();
                    if (imgStatus == 1) {
                        titleViewHolder.mTvTitle.setTextColor(getResources().getColor(R.color.colorTheme));
                    } else if (imgStatus == 0) {
                        titleViewHolder.mTvTitle.setTextColor(getResources().getColor(R.color.color333));
                    } else {
                        titleViewHolder.mTvTitle.setTextColor(getResources().getColor(R.color.colorEF4C4C));
                    }
                } else {
                    if (exam.getImgStatus() == 0) {
                        titleViewHolder.mTvTitle.setTextColor(getResources().getColor(R.color.color333));
                    } else {
                        // A row is highlighted when selectPos at its index holds its 1-based
                        // number; for example, the third row (position 2) is themed when
                        // selectPos[2] is 3.
                        if (position + 1 == exam.getSelectPos()[position]) {
                            titleViewHolder.mTvTitle.setTextColor(getResources().getColor(R.color.colorTheme));
                        } else {
                            titleViewHolder.mTvTitle.setTextColor(getResources().getColor(R.color.color333));
                        }
                    }
                }

            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            // 禁止列表自身滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setReverseLayout(false);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);
    }

    /**
     * Reads the "exam" and "position" arguments and fills every view; with no arguments, or a null
     * exam, the page keeps its inflated content.
     */
    @SuppressLint("SetTextI18n")
    public void bindExamData() {
        Bundle argument = getArguments();
        if (argument != null) {
            exam = (LocalExam) argument.getSerializable("exam");
            updateVideoVisibility();
            position = argument.getInt("position");
            if (exam != null) {
                // The description is replaced with the one stored in the local database under the
                // same id, when such a row exists, before it is decrypted below.
                List<TopicExam> list = examDao.queryBuilder()
                        .where(TopicExamDao.Properties.Id.eq(exam.getId())).list();
                if (list != null && list.size() > 0) {
                    exam.setDesc(list.get(0).getDesc());
                }
                HtmlImageConfig titleConfig = new HtmlImageConfig(tvTitle);
                titleConfig.setConfig(true, 100);
                // The run of non-breaking spaces indents the first line of the title.
                tvTitle.setHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + exam.getTitle(), titleConfig);
                // Integer.MIN_VALUE is Glide's original-size marker, so images load at full
                // resolution and are bounded only by the max width and height set on each view.
                RequestOptions requestOptions = new RequestOptions().override(Integer.MIN_VALUE);
                String img = exam.getImg();
                if (!TextUtils.isEmpty(img)) {
                    // img holds comma-separated addresses. One address fills mTitleImg, two fill
                    // mTitleImg and mTitleImg2, and three or more show neither. Each image view is
                    // made screen-wide and capped at twice the screen width in height.
                    String[] imgArray = img.split(",");
                    if (imgArray.length == 1) {
                        int width1 = AppUtils.getScreenWidth(getActivity());
                        ViewGroup.LayoutParams lp1 = mTitleImg.getLayoutParams();
                        lp1.width = width1;
                        lp1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        mTitleImg.setLayoutParams(lp1);
                        mTitleImg.setMaxWidth(width1);
                        mTitleImg.setMaxHeight(width1 * 2);
                        Glide.with(getActivity()).load(imgArray[0]).apply(requestOptions).into(mTitleImg);
                    } else if (imgArray.length == 2) {
                        int width1 = AppUtils.getScreenWidth(getActivity());
                        ViewGroup.LayoutParams lp1 = mTitleImg.getLayoutParams();
                        lp1.width = width1;
                        lp1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        mTitleImg.setLayoutParams(lp1);
                        mTitleImg.setMaxWidth(width1);
                        mTitleImg.setMaxHeight(width1 * 2);
                        Glide.with(getActivity()).load(imgArray[0]).apply(requestOptions).into(mTitleImg);

                        ViewGroup.LayoutParams lp2 = mTitleImg2.getLayoutParams();
                        lp2.width = width1;
                        lp2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        mTitleImg2.setLayoutParams(lp2);
                        mTitleImg2.setMaxWidth(width1);
                        mTitleImg2.setMaxHeight(width1 * 2);
                        Glide.with(getActivity()).load(imgArray[1]).apply(requestOptions).into(mTitleImg2);

                    }
                }
                if (!TextUtils.isEmpty(exam.getDescImg())) {
                    int width = AppUtils.getScreenWidth(getActivity());
                    ViewGroup.LayoutParams lp = descImg.getLayoutParams();
                    lp.width = width;
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    descImg.setLayoutParams(lp);
                    descImg.setMaxWidth(width);
                    descImg.setMaxHeight(width * 2);
                    Glide.with(getActivity()).load(exam.getDescImg()).apply(requestOptions).into(descImg);

                }
                tvAnswer.setText(exam.getAnswer());
                String diff = HashUtils.getKey(getActivity());
                // The explanation is stored encrypted. It is decrypted with the key from HashUtils
                // and indented with leading spaces before being rendered as HTML.
                String descReplace = RsaUtils3.decryptByPrivateKey(exam.getDesc(), diff);
                String testDesc = "      " + descReplace;
                tvJixie.setText(Html.fromHtml(testDesc));
                long practiceTimes = exam.getPracticeTimes();
                tvPratcise.setText(practiceTimes + "");
                if (practiceTimes == 0) {
                    tvCorrect.setText("0" + "%");
                } else {
                    // The correct rate is correctCount over practiceTimes as a rounded percentage;
                    // for example, 7 correct out of 9 gives 77.8 and shows 78%. The zero branch
                    // above avoids dividing by zero.
                    int correctRate = (int) Math.round((double) exam.getCorrectCount() / practiceTimes * 100);
                    tvCorrect.setText(correctRate + "%");
                }
                if (TextUtils.isEmpty(exam.getNote())) {
                    tvNote.setText(getResources().getString(R.string.no_note));
                } else {
                    tvNote.setText(exam.getNote());
                    tvAddNote.setText("编辑笔记");
                }


                // For type 0, each nonzero selectPos entry is turned into a letter. The last such
                // entry sets the text, and any entry whose letter differs from the answer turns it
                // red.
                if (exam.getType() == 0) {
                    for (Integer myAnswer : exam.getSelectPos()) {
                        if (myAnswer != 0) {
                            linerModel.setVisibility(View.VISIBLE);
                            llAnswer.setVisibility(View.VISIBLE);
                            tvMyAnswer.setText(AppUtils.getOptionLetter(myAnswer.intValue()));
                            if (!exam.getAnswer().equals(AppUtils.getOptionLetter(myAnswer))) {
                                tvMyAnswer.setTextColor(Color.parseColor("#FF0000"));

                            }
                        }
                    }
                } else {
                    // 按选项顺序拼接已选答案
                    StringBuilder stringBuilder = new StringBuilder();
                    // The first five entries map to A through E, and any nonzero value counts as
                    // chosen. For example, {1,0,3,0,0} gives "AC", which must equal the stored
                    // answer exactly or the text turns red.
                    Integer[] selectPos = exam.getSelectPos();
                    if (selectPos[0] != 0) {
                        stringBuilder.append("A");
                    }
                    if (selectPos[1] != 0) {
                        stringBuilder.append("B");
                    }
                    if (selectPos[2] != 0) {
                        stringBuilder.append("C");
                    }
                    if (selectPos[3] != 0) {
                        stringBuilder.append("D");
                    }

                    if (selectPos[4] != 0) {
                        stringBuilder.append("E");
                    }
                    String myAnswer = stringBuilder.toString();
                    if (!TextUtils.isEmpty(myAnswer)) {
                        linerModel.setVisibility(View.VISIBLE);
                        llAnswer.setVisibility(View.VISIBLE);
                        tvMyAnswer.setText(myAnswer);
                        if (!exam.getAnswer().equals(myAnswer)) {
                            tvMyAnswer.setTextColor(Color.parseColor("#FF0000"));
                        }
                    }
                }
                // The option list is cleared even when the exam has no options, but the adapter is
                // notified only when new ones are added.
                List<SelectionInfo> selectionInfos = exam.getSelectionInfos();
                selections.clear();
                if (selectionInfos != null && selectionInfos.size() != 0) {
                    selections.addAll(selectionInfos);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Row holder for one option; its CheckedTextView is bound through the generated
     * TestRecordsFragment$TitleViewHolder_ViewBinding.
     */
    static class TitleViewHolder extends BaseViewHolder2 {
        @BindView(R.id.tv_title)
        CheckedTextView mTvTitle;

        public TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
