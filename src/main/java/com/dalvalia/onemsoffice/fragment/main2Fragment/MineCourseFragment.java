/*
 * createView inflates the layout, looks up its views and registers the fragment with EventBus;
 * initData then builds the adapter over courseList and runs the first load. loadCourses is the one
 * path that fills the screen: it either shows the logged-out empty state, or fetches the courses
 * and shows the list or the empty state. Pull-to-refresh and the log-in, payment and course-switch
 * events all rerun it, so the list is always replaced whole and never patched.
 */
package com.dalvalia.onemsoffice.fragment.main2Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.course.CourseTotalActivity;
import com.dalvalia.onemsoffice.adapter.BaseRecyclerAdapter;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder2;
import com.dalvalia.onemsoffice.base.BaseFragment;
import com.dalvalia.onemsoffice.dialog.LoginDialog;
import com.dalvalia.onemsoffice.model.eventbus.GoLook;
import com.dalvalia.onemsoffice.model.eventbus.SwitchCourse;
import com.dalvalia.onemsoffice.model.login.LoginSuccessInfo;
import com.dalvalia.onemsoffice.model.main2.MineCourse;
import com.dalvalia.onemsoffice.model.pay.PaySuccess;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import api2.ApiUrls;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * "My courses", the last page of the course tab: the courses the user owns, each opening its
 * detail page. Logged out, the empty view asks for a login; with no course, its button posts
 * GoLook so the course tab turns to the paid courses.
 */
public class MineCourseFragment extends BaseFragment {

    private SmartRefreshLayout refresh;
    private RecyclerView recycleContent;
    private LinearLayout noData;
    private ImageView noDataImage;
    private TextView noDataDesc;
    private TextView noDataGo;

    /**
     * Passed to the adapter once and afterwards only cleared and refilled in place, so the list
     * object the adapter was given never changes.
     */
    private final List<MineCourse> courseList = new ArrayList<>();
    private BaseRecyclerAdapter<MineCourse> adapter;
    private LoginDialog loginDialog;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_mine_course, container, false);
        refresh = view.findViewById(R.id.refresh);
        recycleContent = view.findViewById(R.id.recycle_content);
        noData = view.findViewById(R.id.no_data);
        noDataImage = view.findViewById(R.id.no_data_image);
        noDataDesc = view.findViewById(R.id.no_data_desc);
        noDataGo = view.findViewById(R.id.no_data_go);
        // Registration happens here, before initData builds the adapter, which is why every event
        // handler checks adapter for null first.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void initData() {
        // One dialog is made per fragment and reused by the empty-state button.
        loginDialog = new LoginDialog(requireContext());
        refresh.setRefreshHeader(createHeader());
        refresh.setOnRefreshListener(layout -> loadCourses());
        adapter = new BaseRecyclerAdapter<MineCourse>(getActivity(), courseList, R.layout.item_mine_course) {
            @Override
            protected BaseViewHolder2 createViewHolder(View itemView, int viewType) {
                return new BaseViewHolder2(itemView);
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position, MineCourse item) {
                // Cover, name and expiry are set on each bind. An empty expiry leaves the validity
                // line blank rather than showing the prefix alone.
                ImageLoader.loadImage(getActivity(), item.getCover(), holder.itemView.findViewById(R.id.item_cover));
                ((TextView) holder.itemView.findViewById(R.id.item_name)).setText(item.getName());
                ((TextView) holder.itemView.findViewById(R.id.item_valid)).setText(
                        TextUtils.isEmpty(item.getOutOfTime()) ? "" : "有效期至 " + item.getOutOfTime());
            }
        };
        recycleContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleContent.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        // The button's action depends on login state at tap time, not on its current label. When
        // logged in it posts GoLook(true); otherwise it opens the login dialog.
        noDataGo.setOnClickListener(v -> {
            if (isLoggedIn()) {
                EventBus.getDefault().post(new GoLook(true));
            } else {
                AppUtils.showLoginDialog(loginDialog, requireActivity());
            }
        });
        loadCourses();
    }

    private void loadCourses() {
        // When logged out, no request is made, but finishRefresh still runs so that a
        // pull-to-refresh spinner stops.
        if (!isLoggedIn()) {
            showEmpty("登录后查看已购课程", "去登录");
            refresh.finishRefresh();
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // Courses are filtered by the values getApplyType() and getLevelCode() return when the
        // request is built.
        map.put("applyType", getApplyType());
        map.put("softwareType", getLevelCode());
        // The request runs on the io scheduler and results come back on the main thread, where the
        // views are touched.
        BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.baseUrl)
                .getMineCourses(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<MineCourse>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<MineCourse>> response) {
                        refresh.finishRefresh();
                        // Clearing before adding means a reload replaces the list; a null data
                        // field leaves it empty and leads to the empty state.
                        courseList.clear();
                        if (response.getData() != null) {
                            courseList.addAll(response.getData());
                        }
                        adapter.notifyDataSetChanged();
                        if (courseList.isEmpty()) {
                            showEmpty("暂无课程~", "去看看");
                        } else {
                            recycleContent.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);
                        }
                    }

                    // A network failure and an error code end the same way as an empty result, so
                    // the user sees the no-course state rather than an error message.
                    @Override
                    public void onFailure(Throwable throwable, String errorMessage) {
                        refresh.finishRefresh();
                        showEmpty("暂无课程~", "去看看");
                    }

                    @Override
                    public void onCodeError(String errorMessage) {
                        refresh.finishRefresh();
                        showEmpty("暂无课程~", "去看看");
                    }
                });
    }

    /**
     * Shared by the logged-out and no-course cases; only the two texts differ, and the image is
     * always no_order.
     */
    private void showEmpty(String desc, String button) {
        recycleContent.setVisibility(View.GONE);
        noData.setVisibility(View.VISIBLE);
        noDataImage.setImageResource(R.mipmap.no_order);
        noDataDesc.setText(desc);
        noDataGo.setText(button);
    }

    private void onItemClick(int position, View view) {
        // position indexes courseList, the list the adapter shows.
        MineCourse course = courseList.get(position);
        Bundle bundle = new Bundle();
        // CourseTotalActivity receives the course's four int values under these keys.
        bundle.putInt("type", course.getType());
        bundle.putInt("menuType", course.getMenuType());
        bundle.putInt("softwareType", course.getSoftwareType());
        bundle.putInt("applyType", course.getApplyType());
        startActivityWithBundle(CourseTotalActivity.class, bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing on destroy keeps the dialog from outliving the fragment.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginSuccessInfo info) {
        if (adapter != null) {
            loadCourses();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPay(PaySuccess paySuccess) {
        // Only a payment whose getIsSuccess() is 1 triggers a reload.
        if (adapter != null && paySuccess.getIsSuccess() == 1) {
            loadCourses();
        }
    }

    /**
     * A course switch reloads with whatever getApplyType() and getLevelCode() return at that time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchCourse(SwitchCourse switchCourse) {
        if (adapter != null) {
            loadCourses();
        }
    }
}
