/*
 * Shows a pull-to-refresh list of paid course products. Each row shows a title, up to three
 * labels, class hours, sales count, a restriction value, the teacher and two prices, and tapping a
 * row opens CourseTotalActivity. onCreate binds the views, initView wires the adapter and refresh
 * listener, and loadData then fetches the products; pull-to-refresh and a successful payment event
 * call loadData again. specialList is the shared state: loadData replaces its contents, the
 * adapter reads from it, and onItemClick indexes into it by adapter position. An empty result or a
 * failed request switches the screen to the no-data view.
 */
package com.dalvalia.onemsoffice.activity.course;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.adapter.BaseRecyclerAdapter;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder2;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.dialog.PayDialog;
import com.dalvalia.onemsoffice.model.main2.SpecialBean;
import com.dalvalia.onemsoffice.model.pay.PaySuccess;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import api2.ApiUrls;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayCourseActivity extends BaseActivity {
	@BindView(R.id.head_title)
	TextView     headTitle;
	@BindView(R.id.recycle_content)
	RecyclerView recycleContent;
	@BindView(R.id.no_data_image)
	ImageView    noDataImage;
	@BindView(R.id.no_data_desc)
	TextView     noDataDesc;
	@BindView(R.id.no_data)
	LinearLayout noData;
	@BindView(R.id.refresh)
	SmartRefreshLayout refresh;
	private BaseRecyclerAdapter<SpecialBean> adapter; //RecyclerView的适配器
	private List<SpecialBean>                specialList = new ArrayList<>(); //专题集合
	private PayDialog                        dialog; //支付弹窗
	
	private void initView() {
		headTitle.setText("付费课程");
		refresh.setRefreshHeader(createHeader());
		refresh.setOnRefreshListener(this::onRefresh);
		//适配器
		adapter = new BaseRecyclerAdapter<SpecialBean>(this, specialList, R.layout.item_my_ps_pay_course) {
			@Override
			protected BaseViewHolder2 createViewHolder(View itemView, int viewType) {
				return new ViewHolder(itemView);
			}
			
			@SuppressLint("SetTextI18n")
			@Override
			public void bindViewHolder(RecyclerView.ViewHolder holder, int position, SpecialBean data) {
				ViewHolder hold = (ViewHolder) holder;
				hold.itemTitle.setText(data.getName());
				List<String> label = data.getLabel();
				//复用的条目可能被隐藏过，先恢复可见
				hold.itemTag1.setVisibility(View.VISIBLE);
				hold.itemTag2.setVisibility(View.VISIBLE);
				hold.itemTag3.setVisibility(View.VISIBLE);
				//根据标签个数设置可见性和文本
				if (label.size() == 3) {
					hold.itemTag1.setText(label.get(0));
					hold.itemTag2.setText(label.get(1));
					hold.itemTag3.setText(label.get(2));
				}
				if (label.size() == 2) {
					hold.itemTag1.setText(label.get(0));
					hold.itemTag2.setText(label.get(1));
					hold.itemTag3.setVisibility(View.GONE);
				}
				if (label.size() == 1) {
					hold.itemTag1.setText(label.get(0));
					hold.itemTag2.setVisibility(View.GONE);
					hold.itemTag3.setVisibility(View.GONE);
				}
				if (label.size() == 0) {
					hold.itemTag1.setVisibility(View.GONE);
					hold.itemTag2.setVisibility(View.GONE);
					hold.itemTag3.setVisibility(View.GONE);
				}
				// Every "##" in the string resource is replaced by the class hour count. A
				// classHour of 12 puts 12 where the marker was.
				hold.itemClassTime.setText(getResources().getString(R.string.my_ps_paycourse_keshi_tip).replace("##", String.valueOf(data.getClassHour())));
				// Concatenating with an empty string passes text to setText, so the value is never
				// taken as a resource id.
				hold.tvItemPsPayCourseLimit.setText(data.getRestriction() + "");
				hold.itemBuyNum.setText(getResources().getString(R.string.my_ps_paycourse_sale_tip).replace("##", String.valueOf(data.getNum())));
				ImageLoader.loadImage(PayCourseActivity.this, data.getTeacherPic(), hold.itemTeacherHead); //老师的头像
				hold.itemTeacherName.setText(data.getTeacherName());
				hold.itemNowPrice.setText(data.getSum());
				// These paint settings are reapplied on each bind because the holder may be
				// recycled. setFlags replaces the paint's flags with exactly strike-through plus
				// anti-alias.
				hold.itemOriginalPrice.getPaint().setAntiAlias(true);//抗锯齿
				hold.itemOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线
				// Only the original price gets the "¥" prefix here; the current price above is
				// shown exactly as getSum returns it.
				hold.itemOriginalPrice.setText("¥" + data.getPrice());
			}
		};
		LinearLayoutManager manager = new LinearLayoutManager(context);
		recycleContent.setLayoutManager(manager);
		recycleContent.setAdapter(adapter);
		// The click callback receives the adapter position, which onItemClick uses directly as an
		// index into specialList.
		adapter.setOnItemClickListener(this::onItemClick);
	}
	
	private void loadData() {
		//请求数据
		HashMap<String, String> params = new HashMap<>();
		// The map is String-to-String, so the numeric flags below are sent as their decimal text,
		// such as "0", "2" and "1".
		params.put("applyType", getApplyType2());
		params.put("softwareType", getLevelCode());
		params.put("getPublic", String.valueOf(0));
		params.put("isRestriction", String.valueOf(2));
		params.put("isLowPrice", String.valueOf(1));
		// The request runs on the IO scheduler and its callbacks on the main thread, which lets
		// every callback below touch views directly.
		BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl)
			.getProducts(params)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new BaseObserver<ArrayList<SpecialBean>>(this) {
				// An error code and a transport failure lead to the same empty state. specialList
				// is left untouched in both cases, but the list view is hidden.
				@Override
				public void onCodeError(String message) {
					//请求失败展示空数据效果
					recycleContent.setVisibility(View.GONE);
					noData.setVisibility(View.VISIBLE);
					noDataImage.setImageResource(R.mipmap.no_order);
					noDataDesc.setText("暂无课程~");
					// finishRefresh runs on every path, so the refresh header stops spinning
					// whether the load succeeds, fails or returns nothing.
					refresh.finishRefresh(true);
				}
				
				@Override
				public void onFailure(Throwable e, String errorMsg) throws Exception {
					recycleContent.setVisibility(View.GONE);
					noData.setVisibility(View.VISIBLE);
					noDataImage.setImageResource(R.mipmap.no_order);
					noDataDesc.setText("暂无课程~");
					refresh.finishRefresh(true);
				}
				
				@Override
				public void onSuccess(BaseResponse<ArrayList<SpecialBean>> o) {
					// Only a non-empty response replaces specialList. An empty one hides the list
					// and leaves the old items in it.
					if (o.getData().size() > 0) {
						specialList.clear();
						specialList.addAll(o.getData());
						recycleContent.setVisibility(View.VISIBLE);
						noData.setVisibility(View.GONE);
						// The list was changed in place, so the adapter must be told to redraw all
						// rows.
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
	 * 刷新事件
	 *
	 * @param refreshLayout 刷新数据
	 */
	private void onRefresh(RefreshLayout refreshLayout) {
		// The layout argument is not used; every pull reloads the whole list from the first
		// request.
		loadData();
	}
	
	/**
	 * RecyclerView的item点击事件
	 */
	private void onItemClick(int position, View v) {
		// Copies four ints from the tapped product into the Bundle that CourseTotalActivity
		// receives. The position must still be valid in specialList when the tap arrives.
		Bundle bundle = new Bundle();
		bundle.putInt("type", specialList.get(position).getType());
		bundle.putInt("menuType", specialList.get(position).getMenuType());
		bundle.putInt("applyType", specialList.get(position).getApplyType());
		bundle.putInt("softwareType", specialList.get(position).getSoftwareType());
		startActivityWithBundle(CourseTotalActivity.class, bundle);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The order matters: the layout must be set before ButterKnife.bind looks up its views,
		// and bind must come before initView, which uses the bound fields.
		setStatusBarTransparent(this);
		setContentView(R.layout.activity_pay_course);
		ButterKnife.bind(this);
		initView();
		loadData();
	}
	
	/**
	 * Binds its views in the constructor, so each holder is filled before bindViewHolder runs.
	 */
	static class ViewHolder extends BaseViewHolder2 {
		@BindView(R.id.tvItemPsPayCourseTitle)
		TextView     itemTitle;
		@BindView(R.id.tvItemPsPayCourseLabel)
		TextView     itemTag1;
		@BindView(R.id.tvItemPsPayCourseLabel2)
		TextView     itemTag2;
		@BindView(R.id.tvItemPsPayCourseLabel3)
		TextView     itemTag3;
		@BindView(R.id.tvItemPsPayCourseLabelTime)
		TextView     itemClassTime;
		@BindView(R.id.tvItemPsPayCourseSale)
		TextView     itemBuyNum;
		@BindView(R.id.tvItemPsPayCourseHeader)
		ImageView    itemTeacherHead;
		@BindView(R.id.tvItemPsPayCourseName)
		TextView     itemTeacherName;
		@BindView(R.id.tvItemPsPayCourseNewPrice)
		TextView     itemNowPrice;
		@BindView(R.id.tvItemPsPayCourseOldPrice)
		TextView     itemOriginalPrice;
		@BindView(R.id.tvItemPsPayCourseLimit)
		TextView     tvItemPsPayCourseLimit;
		
		ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
	
	@OnClick(R.id.head_back)
	public void onViewClicked() {
		removeFromActivityStack();
	}
	
	/**
	 * 支付结果事件
	 *
	 * @param event 支付
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventPay(PaySuccess event) {
		// hideLoading runs for every payment event. Only an isSuccess of 1 with a logged-in user
		// reloads the list and dismisses any open dialog; any other value changes nothing else.
		hideLoading();
		int success = event.getIsSuccess();
		if (success == 1) {
			if (isLoggedIn()) {
				loadData();
				if (dialog != null) {
					dialog.dismiss();
					dialog = null;
				}
			}
		}
	}
	
}
