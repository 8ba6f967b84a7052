/*
 * Shows a live course's introduction: a zoomable detail image, price, buyer count and title, plus
 * a group-purchase area. That area is either an invite panel for one group, with avatars and a
 * countdown, or a six-span grid of up to five open groups. createView binds the views, registers
 * with EventBus and calls setupViews, which fills everything and builds the dialogs that
 * onViewClicked later shows. Grid countdown views are kept in countDownTimes so that onDestroyView
 * can zero them before unbinding. onDestroy unregisters and dismisses every dialog.
 */
package com.dalvalia.onemsoffice.fragment.oldLiveFragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.BuyActivationActivity;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder2;
import com.dalvalia.onemsoffice.base.AppApplication;
import com.dalvalia.onemsoffice.base.BaseFragment;
import com.dalvalia.onemsoffice.dialog.CustomDialog;
import com.dalvalia.onemsoffice.dialog.InvitePintuanDialog;
import com.dalvalia.onemsoffice.dialog.LoginDialog;
import com.dalvalia.onemsoffice.dialog.PintuanErweimaDialog;
import com.dalvalia.onemsoffice.dialog.PintuanRuleDialog;
import com.dalvalia.onemsoffice.dialog.PlayingPintuanDialog;
import com.dalvalia.onemsoffice.model.ListMultipleEntity;
import com.dalvalia.onemsoffice.model.course.CourseEquity;
import com.dalvalia.onemsoffice.model.course.LiveCourse;
import com.dalvalia.onemsoffice.model.eventbus.LiveDiscount;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.utils.CommonUtils;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.utils.JsonUtils;
import com.dalvalia.onemsoffice.utils.MmkvStore;
import com.dalvalia.onemsoffice.utils.ShareHelper;
import com.dalvalia.onemsoffice.view.NoStyleCountDownTime;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;
import com.hjq.toast.ToastUtils;

/**
 * 课程介绍
 */
@SuppressLint("ValidFragment")
public class LiveIntroductionFragment extends BaseFragment {

    @BindView(R.id.live_introduction_title)
    TextView liveIntroductionTitle;
    @BindView(R.id.buy_price)
    TextView buyPrice;
    @BindView(R.id.buy_num)
    TextView tvBuyNum;
    @BindView(R.id.yj_liner)
    LinearLayout yjLiner;
    // 图片
    @BindView(R.id.item_course_img)
    SubsamplingScaleImageView itemCourseImg;
    //常驻规格
    private List<CourseEquity> courseEquities = new ArrayList<>();
    //默认显示一个授课老师
    private List<LiveCourse.TeacherInfoBean> teacherInfos = new ArrayList<>();
    //所有老师数据源
    private List<LiveCourse.TeacherInfoBean> allTeacherInfos = new ArrayList<>();
    //当前直播课程
    private LiveCourse course;
    //是否是vip
    private boolean isVip;

    Unbinder unbinder;

    /**
     * 拼团相关开始
     */
    //拼团名额
    @BindView(R.id.llLiveIntroductionPintuanContainer)
    LinearLayout llLiveIntroductionPintuanContainer;
    @BindView(R.id.listLiveIntroductionPintuan)
    RecyclerView listLiveIntroductionPintuan;
    @BindView(R.id.tvLiveIntroductionPintuanNumber)
    TextView tvLiveIntroductionPintuanNumber;

    //待成团信息
    @BindView(R.id.llLiveIntroductionPintuanInviteContainer)
    LinearLayout llLiveIntroductionPintuanInviteContainer;
    @BindView(R.id.tvLiveIntroductionPintuanInviteRemainNumber)
    TextView tvLiveIntroductionPintuanInviteRemainNumber;
    @BindView(R.id.llLiveIntroductionPintuanInviteDownTime)
    NoStyleCountDownTime llLiveIntroductionPintuanInviteDownTime;
    @BindView(R.id.ivLiveIntroductionPintuanInviteHeaderOne)
    CircleImageView ivLiveIntroductionPintuanInviteHeaderOne;
    @BindView(R.id.ivLiveIntroductionPintuanInviteHeaderTwo)
    CircleImageView ivLiveIntroductionPintuanInviteHeaderTwo;
    @BindView(R.id.ivLiveIntroductionPintuanInviteHeaderTwoTip)
    ImageView ivLiveIntroductionPintuanInviteHeaderTwoTip;

    //拼团相关等结束
    private PlayingPintuanAdapter pintuanAdapter;
    /**
     * The same list backs pintuanAdapter and is read by the span lookup, so both always see the
     * same entries. setupViews clears and refills it, then notifies the adapter.
     */
    private ArrayList<ListMultipleEntity> pintuanEntities = new ArrayList<>();

    /**
     * The dialog fields are created lazily and reused. onDestroy dismisses each one and sets it
     * back to null.
     */
    private PintuanRuleDialog pintuanRuleDialog;
    private PlayingPintuanDialog playingPintuanDialog;
    private InvitePintuanDialog invitePintuanDialog;

    /**
     * Keyed by each countdown view's hashCode. A recycled row view therefore overwrites its own
     * entry instead of adding another one.
     */
    private SparseArray<NoStyleCountDownTime> countDownTimes = new SparseArray<>();

    private LoginDialog loginDialog;

    //权限检测
    private static final int PERMISSION_REQUEST_CODE = 1;
    //权限弹窗
    private CustomDialog permissionDialog;

    private PintuanErweimaDialog qrCodeDialog;

    //屏幕宽高
    private int screenHeight;

    /**
     * Both screen values are set in setupViews and passed to CommonUtils.getScaleRatio when the
     * detail image file arrives.
     */
    private int screenWidth;

    /**
     * Zeroes each stored countdown but leaves the entries in the map. It walks by index with keyAt
     * because the keys are view hash codes, not positions 0..size-1.
     */
    public void stopAllCountDowns() {
        if (countDownTimes == null) {
            return;
        }
        int size = countDownTimes.size();

        for (int i = 0; i < size; i++) {
            NoStyleCountDownTime timer = countDownTimes.get(countDownTimes.keyAt(i));

            if (timer != null) {
                timer.setTime(0);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void setupViews() {
        // The screen size is read first, because the image callback below needs screenHeight and
        // screenWidth to compute the scale.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        // Built here so that both the playing dialog's go handler and each grid row's go button
        // can pass it to AppUtils.showLoginDialog.
        loginDialog = new LoginDialog(requireActivity());
        Bundle args = getArguments();
        // Without arguments, isVip and the course field keep whatever values they already had.
        if (args != null) {
            // 清空数据
            courseEquities.clear();
            isVip = args.getBoolean("isVip");
            // The field course comes from the "data" argument. It drives the group-purchase area,
            // the share title and the JSON passed to BuyActivationActivity.
            course = JsonUtils.fromJson(args.getString("data"), LiveCourse.class);
        }

        // This local course shadows the field. The title, price, buyer count and detail image come
        // from the JSON stored under "liveCourseData" in MmkvStore, not from the arguments. When
        // that yields null, this whole header block is skipped.
        LiveCourse course = JsonUtils.fromJson(MmkvStore.getString("liveCourseData", ""), LiveCourse.class);
        if (course != null) {
            // 查看介绍
            String courseDetailImg = course.getCourseDetailImg();
            if (courseDetailImg != null) {
                // Glide downloads the image to a file so that SubsamplingScaleImageView can load
                // it by path. The view is only configured once that file is ready.
                Glide.with(this).downloadOnly().load(courseDetailImg).into(new CustomTarget<File>() {
                    @Override
                    public void onResourceReady(@NonNull File arg0, @Nullable Transition<? super File> arg1) {
                        // The ratio serves as both the minimum and the starting scale, and the
                        // maximum is 2 above it. For example, a ratio of 0.5 gives a minimum of
                        // 0.5, a maximum of 2.5 and a start at 0.5, centred on source point (0,0).
                        float scale = CommonUtils.getScaleRatio(arg0.getAbsolutePath(), screenHeight, screenWidth);
                        itemCourseImg.setMaxScale(2.0f + scale);
                        itemCourseImg.setMinimumScaleType(3);
                        itemCourseImg.setMinScale(scale);
                        itemCourseImg.setImage(ImageSource.uri(arg0.getAbsolutePath()), new ImageViewState(scale, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));

                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
            }

            // 金额
            buyPrice.setVisibility(View.VISIBLE);
            // getSum and getNum are joined into the text exactly as returned, with no number
            // formatting.
            buyPrice.setText("¥" + course.getSum());
            tvBuyNum.setText("已有" + course.getNum() + "人购买");

            // 课程名称
            liveIntroductionTitle.setText(course.getName());
            // Only a non-empty teacher list replaces the two lists. allTeacherInfos gets every
            // teacher, while subList(0, 1) copies just the first one into teacherInfos.
            if (course.getTeacherInfo() != null && course.getTeacherInfo().size() > 0) {
                teacherInfos.clear();

                allTeacherInfos.clear();
                allTeacherInfos.addAll(course.getTeacherInfo());
                //默认显示一位老师
                List<LiveCourse.TeacherInfoBean> teacherInfoBeans = allTeacherInfos.subList(0, 1);
                teacherInfos.addAll(teacherInfoBeans);


            }
        }

        // The grid has 6 spans, and each row's width is whatever getSpanSize returns for the
        // entity at that position. A value of 6 fills a whole row.
        pintuanAdapter = new PlayingPintuanAdapter(pintuanEntities);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 6);
        listLiveIntroductionPintuan.setLayoutManager(manager);
        pintuanAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridManager, int viewType, int position) {
                return pintuanEntities.get(position).getSpanSize();
            }
        });
        listLiveIntroductionPintuan.setAdapter(pintuanAdapter);

        // The list is cleared before any branch refills it, so repeated setupViews calls do not
        // stack duplicate rows.
        pintuanEntities.clear();
        // For VIP users both group-purchase panels are hidden, and no group-purchase dialog is
        // built.
        if (isVip) {
            llLiveIntroductionPintuanContainer.setVisibility(View.GONE);
            llLiveIntroductionPintuanInviteContainer.setVisibility(View.GONE);
        } else {
            final LiveCourse course1 = this.course;
            // A non-negative position from findCommanderIndex selects the invite panel for that
            // group. A negative one falls through to the grid of open groups.
            int pos = CommonUtils.findCommanderIndex(course1.getGroupPurchase());

            //发起拼团信息
            if (pos >= 0) {
                llLiveIntroductionPintuanContainer.setVisibility(View.GONE);
                llLiveIntroductionPintuanInviteContainer.setVisibility(View.VISIBLE);
                LiveCourse.GroupPurchaseBean purchaseBean = course1.getGroupPurchase().get(pos);
                List<LiveCourse.GroupPurchaseBean.MemberVosBean> memberVosBeans = purchaseBean.getMemberVos();

                // The avatar layout depends on the member count. With 0 members only the first
                // avatar shows and the tip sits 45dp from the start. With 1 member the second
                // avatar, loaded from member 0, also shows and the tip moves to 90dp. A null list
                // or more members leaves these views as they were.
                if (memberVosBeans != null && memberVosBeans.size() == 0) {
                    ivLiveIntroductionPintuanInviteHeaderOne.setVisibility(View.VISIBLE);
                    ivLiveIntroductionPintuanInviteHeaderTwo.setVisibility(View.GONE);
                    ivLiveIntroductionPintuanInviteHeaderTwoTip.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivLiveIntroductionPintuanInviteHeaderTwoTip.getLayoutParams();
                    layoutParams.setMarginStart(CommonUtils.dp2px(45));
                    ivLiveIntroductionPintuanInviteHeaderTwoTip.setLayoutParams(layoutParams);

                    ImageLoader.loadImage(getActivity(), purchaseBean.getUserPic(), ivLiveIntroductionPintuanInviteHeaderOne);
                } else if (memberVosBeans != null && memberVosBeans.size() == 1) {
                    ivLiveIntroductionPintuanInviteHeaderOne.setVisibility(View.VISIBLE);
                    ivLiveIntroductionPintuanInviteHeaderTwo.setVisibility(View.VISIBLE);
                    ivLiveIntroductionPintuanInviteHeaderTwoTip.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivLiveIntroductionPintuanInviteHeaderTwoTip.getLayoutParams();
                    layoutParams.setMarginStart(CommonUtils.dp2px(90));
                    ivLiveIntroductionPintuanInviteHeaderTwoTip.setLayoutParams(layoutParams);

                    ImageLoader.loadImage(getActivity(), purchaseBean.getUserPic(), ivLiveIntroductionPintuanInviteHeaderOne);
                    ImageLoader.loadImage(getActivity(), memberVosBeans.get(0).getUserPic(), ivLiveIntroductionPintuanInviteHeaderTwo);
                }


                // The "##" placeholder in the resource text is replaced with getWaitNum. For
                // example, 2 puts "2" where "##" stood.
                tvLiveIntroductionPintuanInviteRemainNumber.setText(getString(R.string.live_introduction_pintuan_invite_remain_tip).replace("##", String.valueOf(purchaseBean.getWaitNum())));

                // The countdown starts from the stop time minus the bean's now value, both parsed
                // by CommonUtils. For example, a stop time of 10:30:00 and a now of 10:00:00 give
                // 1,800,000 ms.
                long difference = CommonUtils.parseDateToMillis(purchaseBean.getStopTime(), "") - CommonUtils.parseDateToMillis(purchaseBean.getNow(), "");

                if (llLiveIntroductionPintuanInviteDownTime != null) {
                    llLiveIntroductionPintuanInviteDownTime.setTime(difference);
                }
                llLiveIntroductionPintuanInviteDownTime.setAllTime(difference);
                llLiveIntroductionPintuanInviteDownTime.attach(llLiveIntroductionPintuanInviteDownTime);
                llLiveIntroductionPintuanInviteDownTime.setOnFinishListener(new NoStyleCountDownTime.OnFinishListener() {
                    @Override
                    public void onFinish() {

                    }
                });

                // Builds the invite dialog now, so that the invite go button can show it later.
                createInviteDialog(purchaseBean);

            } else {
                llLiveIntroductionPintuanInviteContainer.setVisibility(View.GONE);
                //拼团名额数据
                List<LiveCourse.GroupPurchaseBean> groupPurchase = course1.getGroupPurchase();
                if (groupPurchase != null && groupPurchase.size() > 0) {
                    llLiveIntroductionPintuanContainer.setVisibility(View.VISIBLE);
                    // The tip shows the total number of groups, but the grid takes at most five.
                    // With 8 groups, the text shows 8 and the grid gets 5 rows. The playing dialog
                    // gets the full list.
                    tvLiveIntroductionPintuanNumber.setText(getString(R.string.course_detail_pintuan_playing_tip).replace("##", String.valueOf(groupPurchase.size())));

                    int num = groupPurchase.size() >= 5 ? 5 : groupPurchase.size();
                    for (int i = 0; i < num; i++) {
                        LiveCourse.GroupPurchaseBean purchaseBean = groupPurchase.get(i);
                        ListMultipleEntity entity = new ListMultipleEntity(1, 6);
                        entity.setObject(purchaseBean);
                        pintuanEntities.add(entity);
                    }

                    // The adapter shares pintuanEntities, so one notify after the loop shows all
                    // the new rows.
                    pintuanAdapter.notifyDataSetChanged();
                    createPlayingDialog(groupPurchase);
                } else {
                    llLiveIntroductionPintuanContainer.setVisibility(View.GONE);
                }
            }


        }
    }

    /**
     * Builds the dialog only on the first call, so the first purchaseBean passed stays in it. Its
     * QR-code callback opens the QR dialog. Its WeChat callback shares the group's share URL under
     * the field course's name.
     */
    private void createInviteDialog(LiveCourse.GroupPurchaseBean purchaseBean) {
        if (invitePintuanDialog == null) {
            invitePintuanDialog = new InvitePintuanDialog(getActivity(), purchaseBean, new InvitePintuanDialog.OnInviteShareListener() {
                @Override
                public void onShareQrCode(LiveCourse.GroupPurchaseBean groupPurchaseBean) {
                    showQrCodeDialog(groupPurchaseBean);
                }

                @Override
                public void onShareWechat(LiveCourse.GroupPurchaseBean groupPurchaseBean) {

                    ShareHelper.shareWebPage(getActivity(), course.getName(), getString(R.string.invite_friend_pintuan_content_tip), groupPurchaseBean.getShareUrl());
                }
            });
        }

    }


    //生成拼团分享二维码
    private void showQrCodeDialog(LiveCourse.GroupPurchaseBean purchaseBean) {
        // Also created once, with the first bean and the field course, and then reused. show runs
        // only when the dialog is not already visible.
        if (qrCodeDialog == null) {
            qrCodeDialog = new PintuanErweimaDialog(getActivity(), purchaseBean, course, new PintuanErweimaDialog.ShareListener() {
                @Override
                public void onShareQqZone(Bitmap qrCodeBitmap) {
                    ShareHelper.shareImageToQqZone(getActivity(),qrCodeBitmap);
                }

                @Override
                public void onShareWechat(Bitmap qrCodeBitmap) {
                    ShareHelper.shareImageToWechat(getActivity(), qrCodeBitmap);
                }

                @Override
                public void onShareQq(Bitmap qrCodeBitmap) {
                    // QQ image sharing here requires WRITE_EXTERNAL_STORAGE. Without it, a new
                    // CustomDialog explains why and replaces permissionDialog, and its left button
                    // starts the EasyPermissions request with PERMISSION_REQUEST_CODE.
                    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    if (EasyPermissions.hasPermissions(requireActivity(), perms)) {
                        ShareHelper.shareImageToQq(getActivity(), qrCodeBitmap);
                    } else {
                        permissionDialog = new CustomDialog(requireActivity(), getString(R.string.share_permissions), getString(R.string.known), true
                                , true, getString(R.string.app_get_per));
                        permissionDialog.show();
                        permissionDialog.setListener(new CustomDialog.ButtonClickListener() {
                            @Override
                            public void onLeftClick() {
                                //权限申请
                                EasyPermissions.requestPermissions(requireActivity(), getResources().getString(R.string.select_photo_permission), PERMISSION_REQUEST_CODE, perms);
                            }

                            @Override
                            public void onRightClick() {

                            }
                        });
                    }
                }

                @Override
                public void onShareWechatFriend(Bitmap qrCodeBitmap) {
                    ShareHelper.shareImageToWechatFriend(getActivity(), qrCodeBitmap);
                }

                @Override
                public void onShareDownload(Bitmap qrCodeBitmap) {
                    //保存到本地
                    long currentTimeMillis = System.currentTimeMillis();
                    // The current time in milliseconds names the file, so saves made in different
                    // milliseconds get distinct names.
                    String fileName = currentTimeMillis + ".jpg";
                    String imagePath = CommonUtils.savePngToGallery(qrCodeBitmap, fileName, AppApplication.getInstance());
                    // TextUtils.isEmpty treats both a null and an empty path from savePngToGallery
                    // as a failed save.
                    if (!TextUtils.isEmpty(imagePath)) {
                        ToastUtils.show(getString(R.string.save_success));
                    } else {
                        ToastUtils.show(getString(R.string.save_fail));
                    }
                }

                @Override
                public void onClose() {

                }
            });
        }
        if (!qrCodeDialog.isShowing()) {

            qrCodeDialog.show();
        }
    }


    /**
     * Built once with the full group list. Its go handler does the same as a grid row's go button:
     * when logged in, it opens BuyActivationActivity with the course JSON, the group JSON and
     * isFirstPintuan false; otherwise it shows the login dialog.
     */
    private void createPlayingDialog(List<LiveCourse.GroupPurchaseBean> groupPurchase) {
        if (playingPintuanDialog == null) {
            playingPintuanDialog = new PlayingPintuanDialog(getActivity(), groupPurchase, new PlayingPintuanDialog.GoClickListener() {
                @Override
                public void onGoClick(LiveCourse.GroupPurchaseBean purchaseBean) {
                    if (isLogin()) {
                        String data = JsonUtils.toJson(course);
                        String group = JsonUtils.toJson(purchaseBean);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isFirstPintuan", false);
                        bundle.putString("data", data);
                        bundle.putString("group", group);
                        openActivity(BuyActivationActivity.class, bundle);
                    } else {
                        AppUtils.showLoginDialog(loginDialog, getActivity());
                    }
                }
            });
        }

    }

    /**
     * Created on the first click and then reused. show is skipped while the dialog is already
     * visible.
     */
    private void showPintuanRuleDialog() {
        if (pintuanRuleDialog == null) {
            pintuanRuleDialog = new PintuanRuleDialog(getActivity(), new PintuanRuleDialog.RuleCloseListener() {
                @Override
                public void onClose() {

                }
            });
        }
        if (!pintuanRuleDialog.isShowing()) {
            pintuanRuleDialog.show();
        }
    }

    /**
     * Does nothing unless setupViews built the playing dialog, which happens only for non-VIP
     * users with at least one group and no invite-panel position.
     */
    private void showPlayingDialog() {
        if (playingPintuanDialog != null) {
            if (!playingPintuanDialog.isShowing()) {
                playingPintuanDialog.show();
            }
        }
    }

    /**
     * The invite dialog exists only after setupViews took the invite-panel branch, so in every
     * other case this does nothing.
     */
    private void showInviteDialog() {
        if (invitePintuanDialog != null) {
            if (!invitePintuanDialog.isShowing()) {
                invitePintuanDialog.show();
            }
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before setupViews, which writes to the bound views.
        View view = inflater.inflate(R.layout.fragment_live_introduction, null);
        unbinder = ButterKnife.bind(this, view);
        // Registered before setupViews and after binding. A sticky LiveDiscount is delivered
        // during registration, and yjLiner is already bound by then.
        EventBus.getDefault().register(this);
        setupViews();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (pintuanRuleDialog != null) {
            pintuanRuleDialog.dismiss();
            pintuanRuleDialog = null;
        }
        if (playingPintuanDialog != null) {
            playingPintuanDialog.stopAllCountDown();
            playingPintuanDialog.dismiss();
            playingPintuanDialog = null;
        }

        if (invitePintuanDialog != null) {
            invitePintuanDialog.stopCountDown();
            invitePintuanDialog.dismiss();
            invitePintuanDialog = null;
        }

        if (qrCodeDialog != null) {
            qrCodeDialog.dismiss();
            qrCodeDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both the invite countdown and the grid countdowns are zeroed before unbind, while the
        // bound view references are still set.
        if (llLiveIntroductionPintuanInviteDownTime != null) {
            llLiveIntroductionPintuanInviteDownTime.setTime(0);
        }
        stopAllCountDowns();
        unbinder.unbind();
        // loginDialog is created in setupViews, so it is released together with the view rather
        // than in onDestroy.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
    }


    @OnClick({R.id.tvLiveIntroductionPintuanNumber, R.id.llLiveIntroductionPintuanMore, R.id.tvLiveIntroductionPintuanInviteGo, R.id.llLiveIntroductionPintuanInviteRule})
    public void onViewClicked(View view) {
        // The pintuan number text and the invite rule link open the same rule dialog. The more
        // link shows the full playing list, and the invite go button shows the invite dialog.
        switch (view.getId()) {
            case R.id.tvLiveIntroductionPintuanNumber:
            case R.id.llLiveIntroductionPintuanInviteRule:
                showPintuanRuleDialog();
                break;
            case R.id.llLiveIntroductionPintuanMore:
                showPlayingDialog();
                break;
            case R.id.tvLiveIntroductionPintuanInviteGo:
                showInviteDialog();
                break;
        }
    }

    /**
     * 拼团列表适配器
     */
    private class PlayingPintuanAdapter extends BaseMultiItemQuickAdapter<ListMultipleEntity, BaseViewHolder> {

        public PlayingPintuanAdapter(List<ListMultipleEntity> data) {
            super(data);
            // Type 1 is the only registered type, matching the type-1 entities that setupViews
            // creates.
            addItemType(1, R.layout.item_playing_pintuan2);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ListMultipleEntity entity) {
            // Because only type 1 is registered, each row is filled by bindPlayingPintuanItem.
            switch (holder.getItemViewType()) {
                case 1:
                    bindPlayingPintuanItem(holder, entity);
                    break;
            }
        }


        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }


    /**
     * 绑定拼团
     */
    private void bindPlayingPintuanItem(BaseViewHolder holder, ListMultipleEntity entity) {
        // Fills one grid row from the GroupPurchaseBean stored in the entity's object.
        CircleImageView mHeader = holder.getView(R.id.dialogItemPlayPintuanHeader);
        TextView mName = holder.getView(R.id.dialogItemPlayPintuanName);
        TextView mRemainNumber = holder.getView(R.id.dialogItemPlayPintuanRemainNumber);
        NoStyleCountDownTime mDownTime = holder.getView(R.id.dialogItemPlayPintuanDownTime);
        TextView mGo = holder.getView(R.id.dialogItemPlayPintuanGo);

        LiveCourse.GroupPurchaseBean purchaseBean = (LiveCourse.GroupPurchaseBean) entity.getObject();

        ImageLoader.loadImage(getActivity(), purchaseBean.getUserPic(), mHeader);
        mName.setText(purchaseBean.getUserName());

        String remain = String.valueOf(purchaseBean.getWaitNum());
        String remainTip = getString(R.string.playing_pintuan_remain_number_tip).replace("##", remain);
        int length = remain.length();
        // The count is coloured by finding its last occurrence in the finished tip. For example,
        // with waitNum 3 and a tip of "need 3 more", end is 5 and the span covers 5 to 6.
        int end = remainTip.lastIndexOf(remain);
        SpannableStringBuilder remainBuilder = new SpannableStringBuilder(remainTip);
        remainBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ED4F3E")), end, end + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mRemainNumber.setText(remainBuilder);

        long difference = CommonUtils.parseDateToMillis(purchaseBean.getStopTime(), "") - CommonUtils.parseDateToMillis(purchaseBean.getNow(), "");

        // Looked up by the view's hashCode. A recycled row view finds its earlier entry and gets
        // the new remaining time, while a new view has no entry and gets only setAllTime below.
        NoStyleCountDownTime timer = countDownTimes.get(mDownTime.hashCode());
        if (timer != null) {
            timer.setTime(difference);
        }

        mDownTime.setAllTime(difference);
        mDownTime.attach(mDownTime);
        mDownTime.setOnFinishListener(new NoStyleCountDownTime.OnFinishListener() {
            @Override
            public void onFinish() {

            }
        });
        // The view is stored after setup so that stopAllCountDowns and onDestroyView can zero it
        // later.
        countDownTimes.put(mDownTime.hashCode(), mDownTime);

        // The listener captures this row's purchaseBean, so the group JSON passed to
        // BuyActivationActivity is the one shown in the row.
        mGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拼团
                if (isLogin()) {
                    String data = JsonUtils.toJson(course);
                    String group = JsonUtils.toJson(purchaseBean);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isFirstPintuan", false);
                    bundle.putString("data", data);
                    bundle.putString("group", group);
                    openActivity(BuyActivationActivity.class, bundle);
                } else {
                    AppUtils.showLoginDialog(loginDialog, getActivity());
                }
            }
        });
    }

    /**
     * Runs on the main thread because it changes the visibility of a bound view. Sticky: the course
     * screen posts before its pager creates this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(LiveDiscount liveDiscount) {
        // The discount flag only toggles yjLiner, and the price text set in setupViews stays
        // unchanged.
        if (liveDiscount.getDiscount()) {
            yjLiner.setVisibility(View.VISIBLE);
        } else {
            yjLiner.setVisibility(View.GONE);
        }


    }


    /**
     * Holds seven item views whose fields are filled by ButterKnife.bind in the constructor.
     */
    static class ViewHolder extends BaseViewHolder2 {
        // 头像
        @BindView(R.id.item_head)
        CircleImageView item_head;
        // 名称
        @BindView(R.id.item_name)
        TextView item_name;
        // 签名
        @BindView(R.id.item_signature)
        TextView item_signature;
        // 评分
        @BindView(R.id.item_score)
        TextView item_score;
        // 数量
        @BindView(R.id.item_num)
        TextView item_num;
        // 时间
        @BindView(R.id.item_time)
        TextView item_time;
        // 备注
        @BindView(R.id.item_desc)
        TextView item_desc;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
