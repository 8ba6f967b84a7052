/*
 * Shows a list of live courses fetched from the server, with a pull-to-refresh header and an
 * empty-state panel shown when nothing usable comes back. createView binds the views, registers
 * with EventBus, builds the adapter and starts the first load. The same loadLiveList runs again on
 * a pull, on an appointment event and on a successful login. Each row's look depends on its
 * liveStatus; its click action also depends on login state and jeepType. The click_image view
 * opens a link that is fetched by key.
 */
package com.dalvalia.onemsoffice.fragment.tabCourse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.PlayVideoActivity;
import com.dalvalia.onemsoffice.adapter.BaseRecyclerAdapter;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder2;
import com.dalvalia.onemsoffice.base.BaseFragment2;
import com.dalvalia.onemsoffice.base.BaseWebActivity;
import com.dalvalia.onemsoffice.model.main4.LinkMode;
import com.dalvalia.onemsoffice.model.login.LoginSuccessInfo;
import com.dalvalia.onemsoffice.model.eventbus.AppointmentFreeLive;
import com.dalvalia.onemsoffice.model.main1.LiveFree;
import api2.ApiUrls;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.util.DialogUtils;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.util.UserUtils;
import com.dalvalia.onemsoffice.dialog.LoginDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import org.greenrobot.eventbus.EventBus;

public class PublicCourseFragment extends BaseFragment2 {

    @BindView(R.id.course_recycle)
    RecyclerView courseRecycle;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_desc)
    TextView noDataDesc;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * The adapter's backing list. It is cleared and refilled in place, never reassigned, so the
     * adapter keeps reading the same instance.
     */
    private List<LiveFree> liveList = new ArrayList<>();
    private Context context;
    private BaseRecyclerAdapter<LiveFree> courseAdapter;
    /**
     * Created in initViews and shown when a logged-out user taps a row. onDestroy dismisses it and
     * drops the reference.
     */
    private LoginDialog loginDialog;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_public_course, container, false);
        // Binding must come before initViews and loadLiveList, which both touch refresh,
        // courseRecycle and the empty-state views.
        ButterKnife.bind(this, view);
        // Pairs with the unregister in onDestroy; the two @Subscribe methods below receive events
        // only between these calls.
        EventBus.getDefault().register(this);
        context = getActivity();
        initViews();
        loadLiveList();
        return view;
    }


    /**
     * Fetches the link config for key "21". A nativeType of 1 opens BaseWebActivity; any other
     * value opens PlayVideoActivity. Both get the same title and url.
     */
    private void openPublicCourseLink() {
        // Each of the three callbacks calls hideLoading, so the indicator clears on success, on a
        // code error and on a failure.
        showLoading("");
        // The response map is read back with the same key string that this request sends.
        BaseRequest.getInstance(getActivity())
                .getApiService(ApiUrls.baseUrl)
                .getLinkModes(null, String.valueOf(21))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Map<String, LinkMode>>(getActivity()) {

                    @Override
                    public void onCodeError(String msg) {
                        hideLoading();
                        showToast(getResources().getString(R.string.data_error_desc));
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        hideLoading();
                        showToast(getResources().getString(R.string.data_error_desc));
                    }

                    @Override
                    public void onSuccess(BaseResponse<Map<String, LinkMode>> t) {
                        hideLoading();
                        Bundle bundle = new Bundle();
                        // If the map or the entry for the key is null, the loader just hides and
                        // nothing opens, with no toast.
                        if (null != t.getData()) {
                            if (null != t.getData().get(String.valueOf(21))) {
                                if (Objects.requireNonNull(t.getData().get(String.valueOf(21))).getNativeType() == 1) {
                                    bundle.putString("title", Objects.requireNonNull(t.getData()
                                            .get(String.valueOf(21))).getTitle());
                                    bundle.putString("url", Objects.requireNonNull(t.getData()
                                            .get(String.valueOf(21))).getUrl());
                                    openActivity(BaseWebActivity.class, bundle);
                                } else {
                                    bundle.putString("title", Objects.requireNonNull(t.getData()
                                            .get(String.valueOf(21))).getTitle());
                                    bundle.putString("url", Objects.requireNonNull(t.getData()
                                            .get(String.valueOf(21))).getUrl());
                                    openActivity(PlayVideoActivity.class, bundle);
                                }
                            }
                        }
                    }
                });
    }

    private void initViews() {
        loginDialog = new LoginDialog(context);
        // requireNonNull throws if the fragment has no activity when initViews runs.
        refresh.setRefreshHeader(new ClassicsHeader(Objects.requireNonNull(getActivity())));
        // A pull reloads the list; every path of loadLiveList ends the refresh animation.
        refresh.setOnRefreshListener(refreshLayout -> loadLiveList());

        // The adapter reads liveList directly, so changes to that list appear after
        // notifyDataSetChanged.
        courseAdapter = new BaseRecyclerAdapter<LiveFree>(context, liveList, R.layout.item_public_course) {
            @Override
            protected BaseViewHolder2 createViewHolder(View v, int viewType) {
                return new ViewHolder(v);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, final int position, LiveFree item) {
                // The cast holds because createViewHolder above returns only this ViewHolder type.
                ViewHolder holder1 = ((ViewHolder) holder);

                holder1.itemTitle.setText(item.getTitle());
                // Date and time are joined by one space and followed by a fixed suffix. For
                // example, "03-01" and "19:00" give "03-01 19:00" plus the suffix.
                holder1.itemTime.setText(item.getLiveDate() + " " + item.getLiveTime() + "开课");
                ImageLoader.loadImage(context, item.getTeacherPic(), holder1.itemTeacherHead);
                holder1.itemTeacherName.setText(item.getTeacherName());
                //免费 直播
                holder1.itemOrderNum.setVisibility(View.VISIBLE);
                holder1.itemState.setVisibility(View.VISIBLE);
                // A recycled row may have had both views hidden, so both are made visible just
                // above, and each case hides what it does not use. Status 1 shows the appointment
                // count and a label chosen by isAttention. Statuses 2 and 4 show only the label, 3
                // hides both views, and 5 adds a left icon. A status outside 1 to 5 matches no
                // case and changes only visibility.
                switch (item.getLiveStatus()) {
                    case 1:
                        holder1.itemOrderNum.setText(item.getAttentionNum() + "人预约");
                        if (item.getIsAttention() == 1) {
                            holder1.itemState.setText("已预约");
                        } else {
                            holder1.itemState.setText("立即预约");
                        }
                        holder1.itemState.setBackgroundResource(R.mipmap.appointment);
                        // Clearing the compound drawables removes the live icon that case 5 may
                        // have left on a recycled row.
                        holder1.itemState.setCompoundDrawables(null, null, null, null);
                        break;
                    case 2:
                        holder1.itemOrderNum.setVisibility(View.GONE);
                        holder1.itemState.setText("观看回放");
                        holder1.itemState.setBackgroundResource(R.mipmap.playback_live);
                        holder1.itemState.setCompoundDrawables(null, null, null, null);
                        break;
                    case 3:
                        holder1.itemOrderNum.setVisibility(View.GONE);
                        holder1.itemState.setVisibility(View.GONE);
                        holder1.itemState.setCompoundDrawables(null, null, null, null);
                        break;
                    case 4:
                        holder1.itemOrderNum.setVisibility(View.GONE);
                        holder1.itemState.setText("回放生成中");
                        holder1.itemState.setCompoundDrawables(null, null, null, null);
                        break;
                    case 5:
                        holder1.itemOrderNum.setVisibility(View.GONE);
                        holder1.itemState.setText("直播中");
                        // getSizedDrawable gives the icon bounds, which setCompoundDrawables needs
                        // before it can draw it.
                        holder1.itemState.setCompoundDrawables(getSizedDrawable(R.mipmap.icon_living, getActivity()), null, null, null);
                        holder1.itemState.setBackgroundResource(R.mipmap.start_live);
                        break;
                }

                //点击事件
                holder1.linerClick.setOnClickListener(v -> {
                    // A logged-out user gets the login dialog whatever the status. The listener
                    // reads liveList at the position captured when the row was bound, not the item
                    // parameter.
                    if (UserUtils.isLoggedIn(context)) {
                        // Statuses 3 and 4 have no case here, so tapping those rows does nothing.
                        switch (liveList.get(position).getLiveStatus()) {
                            case 1:
                                // Only a status 1 item whose isAttention is not 1 can be booked;
                                // tapping a row already booked does nothing. appointLive also
                                // receives the row's itemState label view.
                                if (liveList.get(position).getIsAttention() != 1) {
                                    DialogUtils.appointLive(liveList.get(position).getId(), context, holder1.itemState);
                                }
                                break;
                            case 2:
                                // With jeepType 1 the replay plays in PlayVideoActivity with type 2,
                                // and an empty URL shows a failure toast instead. With jeepType 2
                                // the URL goes to openVideoLink. Any other jeepType does nothing.
                                if (liveList.get(position).getJeepType() == 1) {
                                    if (!liveList.get(position).getVideoUrl().isEmpty()) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", liveList.get(position).getTitle());
                                        bundle.putString("url", liveList.get(position).getVideoUrl());
                                        bundle.putInt("type", 2);
                                        openActivity(PlayVideoActivity.class, bundle);
                                    } else {
                                        showToast("播放失败");
                                    }
                                } else if (liveList.get(position).getJeepType() == 2) {
                                    DialogUtils.openVideoLink(getActivity(), liveList.get(position).getVideoUrl());
                                }
                                break;
                            case 5:
                                // With jeepType 1, the live room is entered using the item id as a
                                // string. With jeepType 2, the video URL opens as a link, the same
                                // as for replays. Any other jeepType does nothing.
                                if (liveList.get(position).getJeepType() == 1) {
                                    DialogUtils.enterLiveRoom(context, String.valueOf(liveList.get(position).getId()));
                                } else if (liveList.get(position).getJeepType() == 2) {
                                    DialogUtils.openVideoLink(getActivity(), liveList.get(position).getVideoUrl());
                                }
                                break;
                        }
                    } else {
                        DialogUtils.showLoginDialog(loginDialog, context);
                    }
                });
            }
        };

        // canScrollVertically returning false stops this RecyclerView from scrolling vertically by
        // itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setReverseLayout(false);
        courseRecycle.setLayoutManager(layoutManager);
        courseRecycle.setAdapter(courseAdapter);
    }

    /**
     * 方法：加载直播列表
     */
    private void loadLiveList() {
        // Every query value is sent as a string: type "1", size "32" and the current user id.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("size", "32");
        // The user id is read on each call, so a reload after login sends the new user's id.
        map.put("userId", UserUtils.getUserId(context));
        BaseRequest.getInstance(context).getApiService(ApiUrls.baseUrl)
                .getLiveList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<LiveFree>>(context) {
                    // Code errors and failures show the same empty state as an empty result, and
                    // also stop the refresh animation.
                    @Override
                    public void onCodeError(String msg) {
                        courseRecycle.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        noDataImage.setImageResource(R.mipmap.no_free_live);
                        noDataDesc.setText("暂无直播内容");
                        refresh.finishRefresh(true);
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        courseRecycle.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        noDataImage.setImageResource(R.mipmap.no_free_live);
                        noDataDesc.setText("暂无直播内容");
                        refresh.finishRefresh(true);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<LiveFree>> t) {
                        // A null or empty result only swaps the RecyclerView for the empty state.
                        // liveList keeps its previous items.
                        if (null != t.getData()) {
                            if (t.getData().size() > 0) {
                                liveList.clear();
                                liveList.addAll(t.getData());
                                // A full data-set change rebinds every visible row with the new
                                // items.
                                courseAdapter.notifyDataSetChanged();
                                courseRecycle.setVisibility(View.VISIBLE);
                                noData.setVisibility(View.GONE);
                            } else {
                                courseRecycle.setVisibility(View.GONE);
                                noData.setVisibility(View.VISIBLE);
                                noDataImage.setImageResource(R.mipmap.no_free_live);
                                noDataDesc.setText("暂无直播内容");
                            }
                        } else {
                            courseRecycle.setVisibility(View.GONE);
                            noData.setVisibility(View.VISIBLE);
                            noDataImage.setImageResource(R.mipmap.no_free_live);
                            noDataDesc.setText("暂无直播内容");
                        }
                        // Called on every success path, as in both error callbacks, so a
                        // pull-to-refresh always ends.
                        refresh.finishRefresh(true);
                    }
                });
    }

    /**
     * Row holder for item_public_course. Binding in the constructor fills its fields, and
     * bindViewHolder and the click listener read them.
     */
    static class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.liner_click)
        LinearLayout linerClick;
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_order_num)
        TextView itemOrderNum;
        @BindView(R.id.item_teacher_head)
        CircleImageView itemTeacherHead;
        @BindView(R.id.item_teacher_name)
        TextView itemTeacherName;
        @BindView(R.id.item_state)
        TextView itemState;

        ViewHolder(View view) {
            super(view);
            // Fills the seven fields from the row view; binding throws if any of them is missing
            // from the layout.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Sets the drawable's bounds to its minimum width and height, which setCompoundDrawables needs
     * to draw it. For example, a minimum size of 24 by 24 gives bounds from 0,0 to 24,24.
     */
    private Drawable getSizedDrawable(int drawable, Context context) {
        Drawable d = ContextCompat.getDrawable(context, drawable);
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        return d;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops both reload handlers from running after the fragment is destroyed.
        EventBus.getDefault().unregister(this);
        // Closes the dialog if it is still open and drops the reference, so it is not reused after
        // destruction.
        if (null != loginDialog) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
    }

    /**
     * Wired by PublicCourseFragment_ViewBinding through a debouncing click listener.
     */
    @OnClick(R.id.click_image)
    public void onViewClicked() {
        openPublicCourseLink();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppointmentFreeLive appointmentFreeLive) {
        // Only a positive appointment event reloads, which refreshes booked counts and labels from
        // the server.
        if (appointmentFreeLive.isAppointment()) {
            loadLiveList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessInfo loginSuccessInfo) {
        // A successful login reloads, so the request carries the new user id.
        if (loginSuccessInfo.isSuccessful()) {
            loadLiveList();
        }
    }
}
