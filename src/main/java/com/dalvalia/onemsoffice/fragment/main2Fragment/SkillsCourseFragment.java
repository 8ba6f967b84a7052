/*
 * Shows a pull-to-refresh list of courses fetched from the products API with the filter from
 * courseQuery, and opens CourseTotalActivity for a tapped row. initData sets up the adapter and
 * the refresh listener, then autoRefresh starts the first loadCourses. Later loads come from
 * pulling down, or from EventBus events for a successful login, a successful payment or a course
 * switch. Each load's callbacks run on the main thread and either refill courseList and notify the
 * adapter or show the empty-state panel. Views are bound and EventBus is registered in createView,
 * and unregistered in onDestroyView.
 */
package com.dalvalia.onemsoffice.fragment.main2Fragment;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.course.CourseTotalActivity;
import com.dalvalia.onemsoffice.adapter.BaseRecyclerAdapter;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder2;
import com.dalvalia.onemsoffice.base.BaseFragment;
import com.dalvalia.onemsoffice.dialog.LoginDialog;
import com.dalvalia.onemsoffice.dialog.PayDialog;
import com.dalvalia.onemsoffice.model.eventbus.SwitchCourse;
import com.dalvalia.onemsoffice.model.login.LoginSuccessInfo;
import com.dalvalia.onemsoffice.model.main2.SpecialBean;
import com.dalvalia.onemsoffice.model.pay.PaySuccess;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.ImageLoader;

import api2.ApiUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SkillsCourseFragment extends BaseFragment {

    @BindView(R.id.recycle_content)
    RecyclerView recycleContent;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_desc)
    TextView noDataDesc;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;


    /**
     * Holds the rows the adapter shows. loadCourses clears and refills this same object instead of
     * assigning a new list, because this is the list instance passed to the adapter in
     * initRecycler.
     */
    private List<SpecialBean> courseList = new ArrayList<>();
    private BaseRecyclerAdapter<SpecialBean> adapter;
    private LoginDialog loginDialog;
    private PayDialog payDialog;

    /**
     * The filter values are fixed and sent as strings. Every callback ends with refresh.finishRefresh(true),
     * so keep that call on any new path to leave refresh the same way whatever the outcome.
     */
    private void loadCourses() {
        // courseQuery is protected and overridable, so a subclass can change which courses load
        // without touching the request or its callbacks.
        HashMap<String, String> map = courseQuery();
        BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.baseUrl)
                .getProducts(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<SpecialBean>>(getActivity()) {
                    @Override
                    public void onCodeError(String message) {
                        // This callback and onFailure both hide the list and show the empty-state
                        // panel with the same image and text.
                        recycleContent.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        noDataImage.setImageResource(R.mipmap.no_order);
                        noDataDesc.setText("暂无课程~");
                        refresh.finishRefresh(true);
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message) throws Exception {
                        recycleContent.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        noDataImage.setImageResource(R.mipmap.no_order);
                        noDataDesc.setText("暂无课程~");
                        refresh.finishRefresh(true);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ArrayList<SpecialBean>> response) {
                        // A non-empty result replaces all current rows. For example, if 4 items
                        // arrive, courseList becomes those 4 and the adapter redraws. An empty
                        // result leaves courseList as it was but hides the list behind the
                        // empty-state panel.
                        if (response.getData().size() > 0) {
                            courseList.clear();
                            courseList.addAll(response.getData());
                            recycleContent.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);
                            // Needs the adapter created in initRecycler.
                            adapter.notifyDataSetChanged();
                        } else {
                            recycleContent.setVisibility(View.GONE);
                            noData.setVisibility(View.VISIBLE);
                            noDataImage.setImageResource(R.mipmap.no_order);
                            noDataDesc.setText("暂无课程~");
                        }
                        refresh.finishRefresh(true);
                    }
                });
    }

    /**
     * The list's filter. PayCourseFragment asks for the paid courses of the chosen course instead.
     */
    protected HashMap<String, String> courseQuery() {
        // Builds a fresh map on each call, so a caller may add entries without affecting later
        // requests.
        HashMap<String, String> map = new HashMap<>();
        map.put("applyType", "100");
        map.put("softwareType", "100");
        map.put("isRestriction", String.valueOf(2));
        map.put("getPublic", String.valueOf(1));
        return map;
    }

    private void onRefresh(RefreshLayout event) {
        // The refresh event is not read; every pull reloads the full list.
        loadCourses();
    }

    private void onItemClick(int position, View view) {
        Bundle bundle = new Bundle();
        // position indexes courseList directly, so it must match the adapter's rows. The four ints
        // go to CourseTotalActivity under the keys shown.
        bundle.putInt("type", courseList.get(position).getType());
        bundle.putInt("menuType", courseList.get(position).getMenuType());
        bundle.putInt("softwareType", courseList.get(position).getSoftwareType());
        bundle.putInt("applyType", courseList.get(position).getApplyType());
        startActivityWithBundle(CourseTotalActivity.class, bundle);
    }


    private void initRecycler() {
        // The header and listener must be set before initData calls autoRefresh, which fires this
        // listener and so starts the first load.
        refresh.setRefreshHeader(createHeader());
        refresh.setOnRefreshListener(this::onRefresh);
        // Each row inflates item_my_ps_pay_course and gets a ViewHolder, whose fields are filled
        // by SkillsCourseFragment$ViewHolder_ViewBinding.
        adapter = new BaseRecyclerAdapter<SpecialBean>(getActivity(), courseList, R.layout.item_my_ps_pay_course) {
            @Override
            protected BaseViewHolder2 createViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position, SpecialBean item) {
                // The cast holds because createViewHolder above returns only ViewHolder instances.
                ViewHolder holder = (ViewHolder) viewHolder;
                holder.itemTitle.setText(item.getName());
                List<String> label = item.getLabel();
                // recycled holders may have tags hidden by an earlier item
                holder.itemTag1.setVisibility(View.VISIBLE);
                holder.itemTag2.setVisibility(View.VISIBLE);
                holder.itemTag3.setVisibility(View.VISIBLE);
                // Tags are filled in label order and unused ones are hidden. For example, label
                // ["A", "B"] takes the size-2 branch: tag1 gets A, tag2 gets B, and tag3 is
                // hidden.
                if (label.size() == 3) {
                    holder.itemTag1.setText(label.get(0));
                    holder.itemTag2.setText(label.get(1));
                    holder.itemTag3.setText(label.get(2));
                }
                if (label.size() == 2) {
                    holder.itemTag1.setText(label.get(0));
                    holder.itemTag2.setText(label.get(1));
                    holder.itemTag3.setVisibility(View.GONE);
                }
                if (label.size() == 1) {
                    holder.itemTag1.setText(label.get(0));
                    holder.itemTag2.setVisibility(View.GONE);
                    holder.itemTag3.setVisibility(View.GONE);
                }
                if (label.size() == 0) {
                    holder.itemTag1.setVisibility(View.GONE);
                    holder.itemTag2.setVisibility(View.GONE);
                    holder.itemTag3.setVisibility(View.GONE);
                }
                // The string resource's ## placeholder is replaced by the class hour, so an hour
                // of 12 puts "12" where ## was. The sale count below uses the same scheme with
                // getNum.
                holder.itemClassTime.setText(getResources().getString(R.string.my_ps_paycourse_keshi_tip).replace("##", String.valueOf(item.getClassHour())));
                // The concatenation turns the restriction value into text before it reaches
                // setText.
                holder.tvItemPsPayCourseLimit.setText("" + item.getRestriction());
                holder.itemBuyNum.setText(getResources().getString(R.string.my_ps_paycourse_sale_tip).replace("##", String.valueOf(item.getNum())));
                ImageLoader.loadImage(getActivity(), item.getTeacherPic(), holder.itemTeacherHead);
                holder.itemTeacherName.setText(item.getTeacherName());
                holder.itemNowPrice.setText(item.getSum());
                holder.itemOriginalPrice.getPaint().setAntiAlias(true);
                // setFlags replaces the paint's flags with anti-aliasing plus strike-through, so
                // the original price is drawn crossed out. Because it replaces rather than adds
                // flags, rebinding a recycled row gives the same result.
                holder.itemOriginalPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                // getPrice is shown with a ¥ prefix, while getSum, the current price above, is set
                // as it comes.
                holder.itemOriginalPrice.setText("¥" + item.getPrice());
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycleContent.setLayoutManager(manager);
        recycleContent.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * Row holder for one course, whose eleven fields are filled in the constructor.
     */
    static class ViewHolder extends BaseViewHolder2 {

        @BindView(R.id.tvItemPsPayCourseTitle)
        TextView itemTitle;
        @BindView(R.id.tvItemPsPayCourseLabel)
        TextView itemTag1;
        @BindView(R.id.tvItemPsPayCourseLabel2)
        TextView itemTag2;
        @BindView(R.id.tvItemPsPayCourseLabel3)
        TextView itemTag3;
        @BindView(R.id.tvItemPsPayCourseLabelTime)
        TextView itemClassTime;
        @BindView(R.id.tvItemPsPayCourseSale)
        TextView itemBuyNum;
        @BindView(R.id.tvItemPsPayCourseLimit)
        TextView tvItemPsPayCourseLimit;
        @BindView(R.id.tvItemPsPayCourseHeader)
        ImageView itemTeacherHead;
        @BindView(R.id.tvItemPsPayCourseName)
        TextView itemTeacherName;
        @BindView(R.id.tvItemPsPayCourseNewPrice)
        TextView itemNowPrice;
        @BindView(R.id.tvItemPsPayCourseOldPrice)
        TextView itemOriginalPrice;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding runs once per created holder; a recycled holder keeps its view references
            // and only gets new data in bindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the inflated layout into the annotated fields, then registers this fragment for
        // its three @Subscribe methods.
        View view = inflater.inflate(R.layout.fragment_pay_course, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses and cancels the login dialog if initData created one, then drops the reference
        // so the fragment no longer holds it.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
    }

    /**
     * Balances the EventBus call made in createView, once per view creation.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessInfo info) {
        // Only a successful login reloads the list; other login results are ignored.
        if (info.isSuccessful()) {
            loadCourses();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPay(PaySuccess paySuccess) {
        // The loading indicator is dismissed on every payment result, successful or not. The list
        // reloads only when isSuccess is 1 and the user is logged in.
        dismissLoading();
        if (paySuccess.getIsSuccess() == 1) {
            if (isLoggedIn()) {
                loadCourses();
                if (payDialog != null) {
                    payDialog.dismiss();
                    payDialog = null;
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchCourse(SwitchCourse switchCourse) {
        // Any non-null SwitchCourse triggers a reload; the event's contents are not read.
        if (switchCourse != null) {
            loadCourses();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Order matters here: the recycler and refresh listener are set up before autoRefresh,
        // which starts the first loadCourses through that listener.
        loginDialog = new LoginDialog(requireContext());
        initRecycler();
        refresh.autoRefresh();
    }
}
