/*
 * Shows the course products for the user's software type in a pull-to-refresh list, with an empty
 * state when the request fails or returns nothing. createView binds the views, registers for bus
 * events, builds the adapter and issues the first request. A refresh pull, a successful login, a
 * non-null top-selection event, or a payment result of 1 while logged in each repeat the same
 * request. Rows are filled from the shared dataList, which the adapter and the click listener both
 * index by position. For type-1 rows with a running discount, non-VIP binding starts a one-second
 * Handler countdown whose target views live in single shared fields, so only the most recently
 * bound such row is counted.
 */
package com.dalvalia.onemsoffice.fragment.tabCourse;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.news.BaseVideoCourseActivity;
import com.dalvalia.onemsoffice.activity.course.CourseTotalActivity;
import com.dalvalia.onemsoffice.activity.course.MultipleChoiceVideoActivity;
import com.dalvalia.onemsoffice.activity.news.SystemClassActivity;
import com.dalvalia.onemsoffice.adapter.BaseRecyclerAdapter;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder2;
import com.dalvalia.onemsoffice.base.BaseFragment2;
import com.dalvalia.onemsoffice.util.DateUtils;
import com.dalvalia.onemsoffice.util.UserUtils;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.model.login.LoginSuccessInfo;
import com.dalvalia.onemsoffice.model.pay.PaySuccess;
import com.dalvalia.onemsoffice.mode.SelectTopMode;
import com.dalvalia.onemsoffice.model.main2.SpecialBean;
import api2.ApiUrls;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.dialog.LoginDialog;
import com.dalvalia.onemsoffice.view.OvalImageView;
import com.dalvalia.onemsoffice.dialog.PayDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * 内容课程
 */
public class ContentCourseFragment extends BaseFragment2 {

	@BindView(R.id.recycle_content)
	RecyclerView recycleContent;
	@BindView(R.id.no_data_image)
	ImageView noDataImage;
	@BindView(R.id.no_data_desc)
	TextView noDataDesc;
	@BindView(R.id.no_data_go)
	TextView noDataGo;
	@BindView(R.id.no_data)
	LinearLayout noData;
	private BaseRecyclerAdapter<SpecialBean> adapter;
	private LoginDialog loginDialog;
	private PayDialog payDialog;
	@BindView(R.id.refresh)
	SmartRefreshLayout refresh;
	/**
	 * Refilled in place by onSuccess rather than replaced, so the list given to the adapter is the
	 * same object that bindViewHolder and the click listener read by position.
	 */
	private List<SpecialBean> dataList = new ArrayList<>();
	/**
	 * Holder for one item_mine_content row. The constructor binds all thirteen widget fields by id
	 * before the adapter fills them.
	 */
	static class ViewHolder extends BaseViewHolder2 {
		@BindView(R.id.item_cover)
		OvalImageView itemCover;
		@BindView(R.id.item_title)
		TextView itemTitle;
		@BindView(R.id.item_tag1)
		TextView itemTag1;
		@BindView(R.id.item_tag2)
		TextView itemTag2;
		@BindView(R.id.item_tag3)
		TextView itemTag3;
		@BindView(R.id.item_class_time)
		TextView itemClassTime;
		@BindView(R.id.item_buy_num)
		TextView itemBuyNum;
		@BindView(R.id.item_good_num)
		TextView itemGoodNum;
		@BindView(R.id.item_teacher_head)
		ImageView itemTeacherHead;
		@BindView(R.id.item_teacher_name)
		TextView itemTeacherName;
		@BindView(R.id.item_now_price)
		TextView itemNowPrice;
		@BindView(R.id.item_original_price)
		TextView itemOriginalPrice;
		@BindView(R.id.item_pay)
		TextView itemPay;

		ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false, so the inflated view is only returned, not added to container.
		// Binding must happen before initViews, which uses refresh and recycleContent.
		View view = inflater.inflate(R.layout.fragment_content_course, container, false);
		ButterKnife.bind(this, view);
		// Registered here and unregistered in onDestroyView, so bus events reach the fragment only
		// while its views exist.
		EventBus.getDefault().register(this);
		initViews();
		// The first load runs after initViews, because the response callbacks touch adapter,
		// refresh and the empty-state views.
		requestCourseList();
		return view;
	}

	private void initViews(){
		loginDialog = new LoginDialog(Objects.requireNonNull(getActivity()));
		//头部样式 ClassicsHeader
		ClassicsHeader header = new ClassicsHeader(Objects.requireNonNull(getActivity()));
		refresh.setRefreshHeader(header);
		// Pending countdown ticks are dropped before reloading, so a tick cannot update the old
		// row's text views while the list is rebound.
		refresh.setOnRefreshListener(refreshLayout -> {
			countdownHandler.removeCallbacksAndMessages(null);
            requestCourseList();
        });
		adapter = new BaseRecyclerAdapter<SpecialBean>(getActivity(), dataList,
				R.layout.item_mine_content) {
			@Override
			protected BaseViewHolder2 createViewHolder(View itemView, int viewType) {
				return new ViewHolder(itemView);
			}
			@SuppressLint("SetTextI18n")
			@Override
			public void bindViewHolder(RecyclerView.ViewHolder hold, int position, SpecialBean item) {
				// The cast holds because createViewHolder above only ever returns ViewHolder.
				ViewHolder viewHolder = (ViewHolder) hold;
				LinearLayout offerLayout = hold.itemView.findViewById(R.id.liner_limit_offers);
				ImageLoader.loadImage(getActivity(),
						item.getCover(), viewHolder.itemCover);
				// Discount handling applies only to type 1 rows, and VIP users never get the offer
				// block.
				if (dataList.get(position).getType() == 1) {
					if (UserUtils.isVip(getActivity())){
						//隐藏限时优惠
						offerLayout.setVisibility(View.GONE);
					}else {
						// isDiscounts 2 enters the timed-offer path. The countdown starts only
						// when compareTime(now, startTime) and compareTime(stopTime, now) both
						// return true; every other path clears discountId and hides the block.
						if (dataList.get(position).getIsDiscounts() == 2) {
							String stopTime = dataList.get(position).getStopTime();
							String startTime = dataList.get(position).getStartTime();
							String now = dataList.get(position).getNow();
							//是否在活动时间内
							boolean isActivity = DateUtils.compareTime(now, startTime);
							if (isActivity){
								boolean isPlay = DateUtils.compareTime(stopTime, now);
								//是否已经结束
								if (isPlay){
									// The gap from now to stopTime comes back as text and must
									// parse as a long to become countdownSeconds.
									String isEnd = DateUtils.getSecondsBetween(now,stopTime);
									//活动未结束，开始倒计时
									discountId = String.valueOf(dataList.get(position).getDiscountId());
									countdownSeconds = Long.parseLong(isEnd);
									// These fields aim the single shared countdown at this row's
									// views. A later discounted row replaces them, and
									// removeCallbacksAndMessages cancels the earlier tick chain,
									// so only one loop runs.
									limitOfferLayout = offerLayout;
									hourText = hold.itemView.findViewById(R.id.tv_hour);
									minuteText = hold.itemView.findViewById(R.id.tv_minute);
									secondText = hold.itemView.findViewById(R.id.tv_seconds);
									countdownHandler.removeCallbacksAndMessages(null);
									// The first tick fires after one second, and each tick then
									// reposts itself.
									countdownHandler.sendMessageDelayed(new Message(), 1000);
									offerLayout.setVisibility(View.GONE);
								}else {
									//活动已经结束
									discountId = "";
									offerLayout.setVisibility(View.GONE);
								}
							}else {
								//活动没有开始
								discountId = "";
								offerLayout.setVisibility(View.GONE);
							}
						} else {
							//没有活动
							discountId = "";
							offerLayout.setVisibility(View.GONE);
						}
					}
				}
				viewHolder.itemTitle.setText(item.getName());
				List<String> list = item.getLabel();
				// Handles up to three label chips. Each size from 0 to 3 sets the texts it has and
				// hides the unused chips, because a recycled row may still show tags from an
				// earlier item.
				if (list.size() == 3) {
					viewHolder.itemTag1.setText(list.get(0));
					viewHolder.itemTag2.setText(list.get(1));
					viewHolder.itemTag3.setText(list.get(2));
					viewHolder.itemTag1.setVisibility(View.VISIBLE);
					viewHolder.itemTag2.setVisibility(View.VISIBLE);
					viewHolder.itemTag3.setVisibility(View.VISIBLE);
				}
				if (list.size() == 2) {
					viewHolder.itemTag1.setText(list.get(0));
					viewHolder.itemTag2.setText(list.get(1));
					viewHolder.itemTag1.setVisibility(View.VISIBLE);
					viewHolder.itemTag2.setVisibility(View.VISIBLE);
					viewHolder.itemTag3.setVisibility(View.GONE);
				}
				if (list.size() == 1) {
					viewHolder.itemTag1.setText(list.get(0));
					viewHolder.itemTag1.setVisibility(View.VISIBLE);
					viewHolder.itemTag2.setVisibility(View.GONE);
					viewHolder.itemTag3.setVisibility(View.GONE);
				}
				if (list.size() == 0){
					viewHolder.itemTag1.setVisibility(View.GONE);
					viewHolder.itemTag2.setVisibility(View.GONE);
					viewHolder.itemTag3.setVisibility(View.GONE);
				}
				// Appends the unit to the count, e.g. a classHour of 12 reads "12课时".
				viewHolder.itemClassTime.setText(item.getClassHour() + "课时");
				viewHolder.itemBuyNum.setText(item.getNum() + "人购买");
				viewHolder.itemGoodNum.setText(item.getEvaluate());
				ImageLoader.loadImage(getActivity(),
						item.getTeacherPic(), viewHolder.itemTeacherHead);
				viewHolder.itemTeacherName.setText(item.getTeacherName());
				viewHolder.itemNowPrice.setText("¥" + item.getSum());
				// setFlags replaces all paint flags with strike-through plus anti-alias, so the
				// original price is drawn crossed out; e.g. price 199 shows a struck "¥199".
				TextPaint paint = viewHolder.itemOriginalPrice.getPaint();
				paint.setAntiAlias(true);
				paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
				viewHolder.itemOriginalPrice.setText("¥" + item.getPrice());
			}
		};
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		recycleContent.setLayoutManager(layoutManager);
		recycleContent.setAdapter(adapter);
		adapter.setOnItemClickListener((position, view) -> {
			// Reads the type from dataList by position, the same list the adapter displays.
			int typeCourse = dataList.get(position).getType();
			Bundle params = new Bundle();
			// 1, 3, 4 and 5 open the video page with title and type, and 2 opens the
			// multiple-choice page with the title. 6 opens the system class page, 9 opens the
			// total page with typeCourse 2, and 7 and 8 do nothing. Any other type opens the total
			// page with typeCourse 1 and the type itself as id, e.g. type 12 sends id "12".
			switch (typeCourse){
				case 1:
				case 3:
				case 4:
				case 5:
					params.putString("title",dataList.get(position).getName());
					params.putInt("type",dataList.get(position).getType());
					openActivity(BaseVideoCourseActivity.class,params);
					break;
				case 2:
					params.putString("title",dataList.get(position).getName());
					openActivity(MultipleChoiceVideoActivity.class,params);
					break;
				case 7:
				case 8:
					break;
				case 9:
					params.putInt("typeCourse",2);
					openActivity(CourseTotalActivity.class,params);
					break;
				case 6:
					openActivity(SystemClassActivity.class);
					break;
				default:
					params.putString("id",String.valueOf(dataList.get(position).getType()));
					params.putInt("typeCourse",1);
					openActivity(CourseTotalActivity.class,params);
					break;
			}
		});
	}

	/**
	 * Fetches the product list with applyType 1 and the user's software type. The request runs on
	 * an IO thread and every callback runs on the main thread, where it may touch views. Each
	 * outcome ends with finishRefresh(true), so the pull-to-refresh spinner stops whether the call
	 * succeeds or not.
	 */
	private void requestCourseList(){
		HashMap<String,String> map = new HashMap<>();
		map.put("applyType","1");
		map.put("softwareType", String.valueOf(UserUtils.getSoftwareType(Objects.requireNonNull(getActivity()))));
		BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.baseUrl)
				.getProducts(map)
				.subscribeOn(Schedulers.io())//在io线程中进行网络请求
				.observeOn(AndroidSchedulers.mainThread())//回主线程
				.subscribe(new BaseObserver<ArrayList<SpecialBean>>(getActivity()) {
					// A server error code and a transport failure both hide the list and show the
					// same empty state.
					@Override
					public void onCodeError(String s) {
						recycleContent.setVisibility(View.GONE);
						noData.setVisibility(View.VISIBLE);
						noDataImage.setImageResource(R.mipmap.no_order);
						noDataDesc.setText("暂无课程~");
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
					public void onSuccess(BaseResponse<ArrayList<SpecialBean>> response) {
                        // Only a non-empty result replaces dataList and notifies the adapter. An
                        // empty one switches to the empty state.
                        if (response.getData().size() > 0) {
							dataList.clear();
                            dataList.addAll(response.getData());
							recycleContent.setVisibility(View.VISIBLE);
							noData.setVisibility(View.GONE);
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

	/***********
	 * 倒计时的切换
	 ********/
	private TextView hourText, minuteText, secondText;
	/**
	 * The offer block of the row being counted down, set in bindViewHolder together with the three
	 * time text views.
	 */
	private LinearLayout limitOfferLayout;
	/**
	 * Seconds left. Each tick decrements it before it is shown.
	 */
	private long countdownSeconds = 0;
	private String discountId = "";
	@SuppressLint("HandlerLeak")
	Handler countdownHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(@NonNull Message msg) {
			// 更新倒计时信息
			countdownSeconds--;
			if (countdownSeconds > 0) {
				updateCountdown(countdownSeconds,hourText,minuteText,secondText);
				// 1秒后继续执行
				countdownHandler.sendMessageDelayed(new Message(), 1000);
			} else {
				// Clears any other queued tick before hiding the block, so nothing reposts after
				// the end.
				countdownHandler.removeCallbacksAndMessages(null);
				limitOfferLayout.setVisibility(View.GONE);
			}
			// Returning false lets the Handler's own handleMessage also run after this callback.
			return false;
		}
	});
	@SuppressLint("DefaultLocale")
	private void updateCountdown(long seconds,TextView hourText,TextView minuteText,TextView secondText) {
		// Splits seconds into hours, minutes and seconds, each shown as two digits. E.g. 3725
		// gives 1 h, 2 min and 5 s, shown as "01", "02" and "05". Hours are not wrapped, so 100
		// hours or more show three digits.
		long second = seconds % 60;
		long minute = (seconds / 60) % 60;
		long hour = seconds / 3600;
		String secondString = "", minuteString = "", hourString = "";
		// Values from 1 to 9 get a leading zero, 0 becomes "00", and anything else is printed as
		// it is.
		if (second < 10 && second > 0) {
			secondString = "0" + second;
		} else if (second == 0) {
			secondString = "00";
		} else {
			secondString = "" + second;
		}
		if (minute < 10 && minute > 0) {
			minuteString = "0" + minute;
		} else if (minute == 0) {
			minuteString = "00";
		} else {
			minuteString = "" + minute;
		}
		if (hour < 10 && hour > 0) {
			hourString = "0" + hour;
		}else if (hour == 0) {
			hourString = "00";
		} else {
			hourString = "" + hour;
		}
		hourText.setText(hourString);
		minuteText.setText(minuteString);
		secondText.setText(secondString);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSelectTopChanged(SelectTopMode mode){
		// Any non-null SelectTopMode posted on the bus reloads the list.
		if (mode != null){
			requestCourseList();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSelectTopReload(SelectTopMode mode){
		if (mode != null){
			requestCourseList();
        }
	}

	@Override
	public void onDestroy() {
		// Removing queued ticks stops the countdown from touching views after the fragment is
		// gone. The login dialog is closed and dropped here too.
		super.onDestroy();
		//解除倒计时的handler
		countdownHandler.removeCallbacksAndMessages(null);
		//登录弹窗
		if (loginDialog != null){
			loginDialog.dismiss();
			loginDialog.cancel();
			loginDialog = null;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with the register call in createView, so a recreated view registers again.
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(LoginSuccessInfo info) {
		// A successful login reloads the list, which rebinds the rows and rereads the VIP check in
		// bindViewHolder.
		if (info.isSuccessful()) {
			requestCourseList();
		}
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventPay(PaySuccess payResult) {
		// Every payment result first hides the loading indicator. Only result 1 with a logged-in
		// user reloads the list and closes the pay dialog if one is held.
		dismissLoading();
		switch (payResult.getIsSuccess()) {
			case 1:
				if (UserUtils.isLogin(Objects.requireNonNull(getActivity()))){
					//刷新
					requestCourseList();
					if(payDialog != null){
						payDialog.dismiss();
						payDialog = null;
					}
				}
				break;
			default:
		}
	}
}
