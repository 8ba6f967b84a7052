/*
 * Shows a profit summary followed by one row per course purchase, loaded from the server into a
 * six-column grid with pull-to-refresh. onCreate binds views, builds the adapter over the shared
 * entities list, shows a loading dialog and requests data. Each response either rebuilds entities
 * through showData or replaces them with a single placeholder through showNoData, then notifies
 * the adapter. The nested adapter picks a layout and a bind method from each entity's item type,
 * and the grid's span lookup reads the same entities list, so rows should only change through
 * entities followed by notifyDataSetChanged.
 */
package com.dalvalia.onemsoffice.activity.main4.tuiguang;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.model.ListMultipleEntity;
import com.dalvalia.onemsoffice.model.tuiguang.tuiguangprofitdetail.TuiguangProfitDetailBean;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.CommonUtils;
import com.dalvalia.onemsoffice.utils.ImageLoader;

import api2.ApiUrls;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 收益明细界面
 */
public class ProfitDetailActivity extends BaseActivity {
  @BindView(R.id.head_title) TextView title;
  @BindView(R.id.recycleView) RecyclerView recycleView;
  @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;

  private ProfitDetailAdapter adapter;
  /**
   * Backing list shared by the adapter and the span lookup; its order is the display order.
   */
  private ArrayList<ListMultipleEntity> entities = new ArrayList<>();

  /**
   * Fills the header from the whole TuiguangProfitDetailBean that showData stores in the header
   * entity, formatting three amounts with CommonUtils.formatPrice.
   */
  private void bindSummary(BaseViewHolder holder, ListMultipleEntity entity) {
    TextView tvNoCompute = holder.getView(R.id.tvProfitDetailNoCompute);
    TextView tvHadCompute = holder.getView(R.id.tvProfitDetailHadCompute);
    TextView tvTotalCompute = holder.getView(R.id.tvProfitDetailTotalCompute);
    TuiguangProfitDetailBean data = (TuiguangProfitDetailBean) entity.getObject();
    tvNoCompute.setText(CommonUtils.formatPrice(data.getUnbalancedAmount()));
    tvHadCompute.setText(CommonUtils.formatPrice(data.getTotalpayamount()));
    tvTotalCompute.setText(CommonUtils.formatPrice(data.getSumMoney()));
  }

  private void bindNoData(BaseViewHolder holder, ListMultipleEntity entity) {
    ImageView ivNoData = holder.getView(R.id.iv_my_community_no_data);
    TextView tvNoData = holder.getView(R.id.tv_my_community_no_data);
    ivNoData.setImageResource(R.mipmap.bg_tixian_record_no_data);
    // The flag records how the placeholder was made. showData sets it when the server returned no
    // courses, which gives the no-profit tip. showNoData leaves it unset after an error or an
    // empty response, which gives the pull-to-reload tip.
    if (entity.isNoData()) {
      tvNoData.setText(getString(R.string.profit_detail_no_data_tip));
    } else {
      tvNoData.setText(getString(R.string.refresh_repeat_load_tip));
    }
  }

  private void bindCourseItem(BaseViewHolder holder, ListMultipleEntity entity) {
    View lineTop = holder.getView(R.id.lineProfitDetailTop);
    CircleImageView ivAvatar = holder.getView(R.id.ivItemProfitDetailHeader);
    TextView tvTitle = holder.getView(R.id.tvItemProfitDetailTitle);
    TextView tvCourseName = holder.getView(R.id.tvItemProfitDetailCourseName);
    TextView tvMoney = holder.getView(R.id.tvItemProfitDetailMoney);
    TextView tvTime = holder.getView(R.id.tvItemProfitDetailTime);

    // showData marks only the first course row with index -1000, so the divider is hidden on the
    // row directly under the header and shown between later rows.
    if (entity.getIndex() == -1000) {
      lineTop.setVisibility(View.GONE);
    } else {
      lineTop.setVisibility(View.VISIBLE);
    }
    TuiguangProfitDetailBean.CourseListBean data = (TuiguangProfitDetailBean.CourseListBean) entity
        .getObject();

    ImageLoader.loadImage(this, data.getImgUrl(), ivAvatar);
    tvTitle.setText(data.getNickName());
    tvCourseName.setText(data.getCourseName());
    // The formatted money is shown after a plus sign, marking each row as income.
    tvMoney.setText("+" + CommonUtils.formatPrice(data.getMoney()));
    tvTime.setText(data.getBuyTime());
  }

  private void initViews() {
    title.setText(getString(R.string.profit_detail_title));
    adapter = new ProfitDetailAdapter(entities);
    // Every entity is created with span size 6, so with six columns each row currently fills the
    // whole width.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
    recycleView.setLayoutManager(gridLayoutManager);
    adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
      @Override
      public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
        // Reads the span straight from entities by adapter position, so it is correct only while
        // the adapter shows entities in the same order.
        return entities.get(position).getSpanSize();
      }
    });
    recycleView.setAdapter(adapter);
    refreshLayout.setRefreshHeader(createRefreshHeader());
    // Only pull-to-refresh is enabled, and each refresh reloads the whole list.
    refreshLayout.setEnableLoadMore(false);
    refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
  }

  private void onRefresh(RefreshLayout refreshLayout) {
    loadData();
  }

  private void loadData() {
    // Sent with an empty parameter map, so the request carries no paging or user fields.
    HashMap<String, String> params = new HashMap<>();
    BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl)
        .getMoneyDetail(params).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<TuiguangProfitDetailBean>(this) {
      @Override
      public void onCodeError(String message) {
        // Every outcome calls hideLoading and refreshLayout.finishRefresh before it replaces the rows.
        hideLoading();
        refreshLayout.finishRefresh();
        showNoData();
      }

      @Override
      public void onFailure(Throwable e, String errorMsg) throws Exception {
        hideLoading();
        refreshLayout.finishRefresh();
        showNoData();

      }

      @Override
      @SuppressLint("SetTextI18n")
      public void onSuccess(BaseResponse<TuiguangProfitDetailBean> baseBean) {
        hideLoading();
        refreshLayout.finishRefresh();
        // A response with no data object is handled like an error and gets the reload placeholder.
        if (baseBean != null && baseBean.getData() != null) {
          showData(baseBean.getData());
        } else {
          showNoData();
        }
      }
    });
  }

  private void showData(TuiguangProfitDetailBean data) {
    // Rebuilds from scratch; clearing first keeps a refresh from stacking a second header and
    // duplicate rows. For example, three courses give four entities: the header, then three course
    // rows, the first of which has index -1000.
    entities.clear();
    ListMultipleEntity headerMultipleEntity = new ListMultipleEntity(
        ProfitDetailAdapter.PROFIT_DETAIL_HEADER_ITEM, 6);
    headerMultipleEntity.setObject(data);
    entities.add(headerMultipleEntity);
    List<TuiguangProfitDetailBean.CourseListBean> courseList = data.getCourseList();
    if (courseList != null && courseList.size() > 0) {
      for (int i = 0; i < courseList.size(); i++) {
        ListMultipleEntity listMultipleEntity = new ListMultipleEntity(
            ProfitDetailAdapter.PROFIT_DETAIL_ITEM, 6);
        if (i == 0) {
            listMultipleEntity.setIndex(-1000);
        }
        listMultipleEntity.setObject(courseList.get(i));
        entities.add(listMultipleEntity);
      }
    } else {
      // With an empty or null course list the header still shows, followed by one placeholder
      // flagged as no data.
      ListMultipleEntity listMultipleEntity = new ListMultipleEntity(
          ProfitDetailAdapter.NO_DATA_ITEM, 6);
      listMultipleEntity.setNoData(true);
      entities.add(listMultipleEntity);
    }
    adapter.notifyDataSetChanged();
  }

  private void showNoData() {
    // Leaves only an unflagged placeholder, so the summary header also disappears after a failed
    // load.
    entities.clear();
    ListMultipleEntity listMultipleEntity = new ListMultipleEntity(
        ProfitDetailAdapter.NO_DATA_ITEM, 6);
    entities.add(listMultipleEntity);
    adapter.notifyDataSetChanged();
  }


  /**
   * Chooses a layout for each entity by its item type and hands binding to the activity's bind
   * methods, which it can reach because it is an inner class.
   */
  private class ProfitDetailAdapter extends BaseMultiItemQuickAdapter<ListMultipleEntity, BaseViewHolder> {
    /**
     * These view types must match the layouts registered in the constructor and the cases in convert.
     */
    private static final int PROFIT_DETAIL_HEADER_ITEM = 1;
    private static final int PROFIT_DETAIL_ITEM = 2;
    private static final int NO_DATA_ITEM = 3;

    public ProfitDetailAdapter(List<ListMultipleEntity> data) {
      super(data);
      addItemType(PROFIT_DETAIL_HEADER_ITEM, R.layout.item_profit_detail_header);
      addItemType(PROFIT_DETAIL_ITEM, R.layout.item_profit_detail);
      addItemType(NO_DATA_ITEM, R.layout.item_no_data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ListMultipleEntity entity) {
      // Dispatches on the holder's view type, which follows the entity's item type registered in
      // the constructor.
      int type = holder.getItemViewType();
      switch (type) {
        case PROFIT_DETAIL_HEADER_ITEM:
          bindSummary(holder, entity);
          break;
        case PROFIT_DETAIL_ITEM:
          bindCourseItem(holder, entity);
          break;
        case NO_DATA_ITEM:
          bindNoData(holder, entity);
          break;
        default:
          break;
      }
    }

    @Override
    public int getItemCount() {
      return super.getItemCount();
    }
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initActivity(this);
    setContentView(R.layout.activity_profit_detail);
    ButterKnife.bind(this);
    initViews();
    // Every response callback in loadData dismisses this dialog; pull-to-refresh reloads without
    // showing it.
    showLoading(getString(R.string.loading));
    loadData();
  }

  @OnClick({R.id.head_back})
  public void onViewClicked(View view) {
    // Only head_back is bound by the click annotation, so any other id does nothing here.
    if (view.getId() == R.id.head_back) {
      goBack();
    }
  }

}
