/*
 * Lists the user's withdrawal records from the server and switches between the list and a shared
 * no-data panel. onCreate binds views, shows a loading dialog and calls loadRecords, and
 * pull-to-refresh calls it again. Each response ends the dialog and the refresh. It then either
 * fills records and shows the list, shows the empty panel, or shows the error panel, whose button
 * reloads. The records list is held here and passed to WithdrawRecordAdapter, so changes go
 * through records followed by notifyDataSetChanged.
 */
package com.dalvalia.onemsoffice.activity.main4.tuiguang;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import api2.ApiUrls;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.adapter.WithdrawRecordAdapter;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.model.tuiguang.tuiguangtixianrecord.TuiguangTixianRecordBean;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.MmkvStore;

import java.util.ArrayList;
import java.util.HashMap;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 提现记录界面
 */
public class TixianRecordActivity extends BaseActivity {
  @BindView(R.id.head_title) TextView title;
  @BindView(R.id.recycleView) RecyclerView recycleView;
  @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
  /**
   * This panel is reused for both the empty and the error state; each show method makes one of it
   * and refreshLayout visible and hides the other.
   */
  @BindView(R.id.no_data) LinearLayout noData;
  @BindView(R.id.no_data_image) ImageView noDataImage;
  @BindView(R.id.no_data_desc) TextView noDataDesc;
  @BindView(R.id.no_data_go) TextView noDataGo;

  private WithdrawRecordAdapter adapter;
  private ArrayList<TuiguangTixianRecordBean> records = new ArrayList<>();

  private void initViews() {
    title.setText(getString(R.string.my_commission_tixian_record_title));
    adapter = new WithdrawRecordAdapter(this, records);
    recycleView.setLayoutManager(new LinearLayoutManager(this));
    recycleView.setAdapter(adapter);
    adapter.setOnItemClickListener(new WithdrawRecordAdapter.WithdrawClickListener() {
      @Override
      public void onItemClick(View v, Integer position) {
        // Records have no click action.
      }
    });
    refreshLayout.setRefreshHeader(createRefreshHeader());
    refreshLayout.setEnableLoadMore(false);
    refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
  }

  private void onRefresh(RefreshLayout refreshLayout) {
    loadRecords();
  }

  private void loadRecords() {
    HashMap<String, String> params = new HashMap<>();
    // An empty stored id is left out of the request rather than sent as a blank value.
    String userId = MmkvStore.getString("userId", "");
    if (!TextUtils.isEmpty(userId)) {
      params.put("userId", userId);
    }
    BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl).getWithdrawRecords(params).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ArrayList<TuiguangTixianRecordBean>>(this) {
      @Override
      public void onCodeError(String message) {
        hideLoading();
        refreshLayout.finishRefresh();
        showError();
      }

      @Override
      public void onFailure(Throwable e, String errorMsg) throws Exception {
        hideLoading();
        refreshLayout.finishRefresh();
        showError();

      }

      @Override
      @SuppressLint("SetTextI18n")
      public void onSuccess(BaseResponse<ArrayList<TuiguangTixianRecordBean>> baseBean) {
        hideLoading();
        refreshLayout.finishRefresh();
        // Cleared before the result is checked, so a refresh that returns nothing drops the old
        // rows before the empty panel appears.
        records.clear();
        if (baseBean.getData() != null && baseBean.getData().size() > 0) {
          // For example, two records from the server make the list visible, put both into records
          // and redraw the adapter.
          showList();
          records.addAll(baseBean.getData());
          adapter.notifyDataSetChanged();
        } else {
          showEmpty();
        }
      }
    });
  }

  private void showList() {
    refreshLayout.setVisibility(View.VISIBLE);
    noData.setVisibility(View.GONE);
  }

  private void showError() {
    // Hiding refreshLayout also removes pull-to-refresh, so the retry button below is the way back
    // to the list.
    refreshLayout.setVisibility(View.GONE);
    noData.setVisibility(View.VISIBLE);
    noDataImage.setImageResource(R.mipmap.bg_tixian_record_no_data);
    noDataDesc.setText(getString(R.string.load_error_tip));
    noDataGo.setVisibility(View.VISIBLE);
    noDataGo.setText(getString(R.string.repeat_load));
    // A new listener replaces the previous one each time the error panel is shown. A tap shows the
    // loading dialog again, and every loadRecords callback hides it.
    noDataGo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        showLoading("加载中...");
        loadRecords();
      }
    });
  }

  private void showEmpty() {
    refreshLayout.setVisibility(View.GONE);
    noData.setVisibility(View.VISIBLE);
    noDataImage.setImageResource(R.mipmap.bg_tixian_record_no_data);
    noDataDesc.setText(getString(R.string.tixian_record_no_data_tip));
    // Unlike the error state, the empty state hides the retry button, so this panel offers no
    // reload.
    noDataGo.setVisibility(View.GONE);
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initActivity(this);
    setContentView(R.layout.activity_tixian_record);
    ButterKnife.bind(this);
    initViews();
    showLoading("加载中...");
    loadRecords();
  }

  @OnClick({R.id.head_back})
  public void onViewClicked(View view) {
    if (view.getId() == R.id.head_back) {
      goBack();
    }
  }

}
