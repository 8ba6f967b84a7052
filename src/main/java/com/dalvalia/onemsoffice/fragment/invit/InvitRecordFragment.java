/*
 * Shows the invite records list, filtered by a pay-course flag read from the fragment arguments.
 * On the first resume it shows a loading indicator and requests the records. The response either
 * fills the records list behind the adapter or switches the layout to an empty or error
 * placeholder. The loaded flag stops onResume from fetching again once any response has arrived,
 * while the error placeholder's retry button and refreshRecords always start a new request.
 */
package com.dalvalia.onemsoffice.fragment.invit;

import android.annotation.SuppressLint;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import api2.ApiUrls;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.main4.tuiguang.InvitRecordActivity;
import com.dalvalia.onemsoffice.adapter.InviteRecordAdapter;
import com.dalvalia.onemsoffice.base.BaseFragment;
import com.dalvalia.onemsoffice.model.pay.PaySuccess;
import com.dalvalia.onemsoffice.model.tuiguang.tuiguanginviterecord.TuiguangInviteRecord;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.MmkvStore;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 邀请记录
 */
public class InvitRecordFragment extends BaseFragment {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_desc)
    TextView noDataDesc;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.no_data_go1)
    TextView noDataGo1;
    @BindView(R.id.no_data_go2)
    TextView noDataGo2;
    @BindView(R.id.llNoDataContainer)
    LinearLayout llNoDataContainer;

    /**
     * Handed to the adapter when it is built, and then changed in place by onSuccess, which calls
     * notifyDataSetChanged afterwards.
     */
    private ArrayList<TuiguangInviteRecord> records = new ArrayList<>();

    private InviteRecordAdapter adapter;

    /**
     * Set to true by all three response callbacks and never reset in this class, so onResume
     * fetches only until the first response arrives.
     */
    private boolean loaded = false;

    /**
     * Stays 0 when there are no arguments; it is sent as the isPayCourse string, so 1 becomes "1".
     */
    private int payCourse;

    /**
     * Needs the ButterKnife binding first, because it uses recycleView. It also sets payCourse
     * before loadRecords first runs from onResume.
     */
    private void initRecycleView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            payCourse = bundle.getInt("key");
        }
        adapter = new InviteRecordAdapter(getActivity(), records, payCourse);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new InviteRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer position) {
            }
        });
    }

    private void loadRecords() {
        HashMap<String, String> map = new HashMap<>();
        // The stored user id defaults to ""; when it is empty the key is left out, so the request
        // carries only isPayCourse.
        String userId = MmkvStore.getString("userId", "");
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        }
        map.put("isPayCourse", String.valueOf(payCourse));
        // The request runs on the IO scheduler and its callbacks run on the main thread, because
        // they change views.
        BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.baseUrl)
                .getInviteRecordList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<TuiguangInviteRecord>>(getActivity()) {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onSuccess(BaseResponse<ArrayList<TuiguangInviteRecord>> baseResponse) {
                        loaded = true;
                        dismissLoading();
                        // The list is cleared on every success, so old rows are never mixed with a
                        // new result.
                        records.clear();
                        // A null list and an empty list both lead to the empty placeholder.
                        if (baseResponse.getData() != null && baseResponse.getData().size() > 0) {
                            displayList();
                            records.addAll(baseResponse.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            displayEmpty();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        // Network failures and server code errors are handled the same way: they
                        // stop loading and show the retry state.
                        loaded = true;
                        dismissLoading();
                        displayError();
                    }

                    @Override
                    public void onCodeError(String errorMsg) {
                        loaded = true;
                        dismissLoading();
                        displayError();
                    }
                });
    }

    /**
     * Public entry point for a reload; unlike onResume, it ignores the loaded flag.
     */
    public void refreshRecords() {
        showLoading("加载中...");
        loadRecords();
    }

    private void displayList() {
        recycleView.setVisibility(View.VISIBLE);
        llNoDataContainer.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
    }

    /**
     * In the error state only the first button is shown, and it is wired to retry the load with a
     * loading indicator.
     */
    private void displayError() {
        recycleView.setVisibility(View.GONE);
        llNoDataContainer.setVisibility(View.VISIBLE);
        noData.setVisibility(View.VISIBLE);
        noDataImage.setImageResource(R.mipmap.icon_tuiguang_no_data);
        noDataDesc.setText(getString(R.string.load_error_tip));
        noDataGo1.setVisibility(View.VISIBLE);
        noDataGo2.setVisibility(View.GONE);
        noDataGo1.setText(getString(R.string.repeat_load));
        noDataGo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading("加载中...");
                loadRecords();
            }
        });
    }

    /**
     * In the empty state only the second button is shown, and it asks the host activity to open
     * its dialog.
     */
    private void displayEmpty() {
        recycleView.setVisibility(View.GONE);
        llNoDataContainer.setVisibility(View.VISIBLE);
        noData.setVisibility(View.VISIBLE);
        noDataImage.setImageResource(R.mipmap.icon_tuiguang_no_data);
        noDataDesc.setText(getString(R.string.tuiguang_bottom_tip1));
        noDataGo1.setVisibility(View.GONE);
        noDataGo2.setVisibility(View.VISIBLE);
        noDataGo2.setText("邀请赚现金");
        noDataGo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the host to be InvitRecordActivity. The guard skips the call
                // when the fragment is detached or the activity is finishing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    ((InvitRecordActivity) getActivity()).showErweimaDialog();
                }
            }
        });
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invit_record, container, false);
        ButterKnife.bind(this, view);
        // Registration happens with each view creation and is paired with the unregister in
        // onDestroyView, so the subscriber lives exactly as long as the view.
        EventBus.getDefault().register(this);
        initRecycleView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    //支付成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPay(PaySuccess model) {
    }

    /**
     * The fetch happens on resume rather than in createView, and the loaded flag keeps later
     * resumes from reloading.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            showLoading("加载中...");
            loadRecords();
        }
    }

}
