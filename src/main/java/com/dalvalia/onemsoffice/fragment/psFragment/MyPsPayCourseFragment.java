/*
 * Shows a paid-course page as a pull-to-refresh grid with a banner carousel, a block of discounted
 * or time-limited sales with live countdowns, and a block of course products. Each refresh starts
 * three independent requests. Their callbacks, run on the main thread, fill their own source list
 * and append a status tag. rebuildItems waits until three tags exist, then flattens the lists into
 * typed entries of itemList, which the inner multi-type adapter sends to a bind method by view
 * type. A failed request turns the whole page into one reload message, while all-empty results
 * show a no-course message. Countdown views are remembered in a SparseArray so they can be reset
 * when a row is rebound and when the view is destroyed.
 */
package com.dalvalia.onemsoffice.fragment.psFragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.youth.banner.util.BannerUtils;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.course.CourseTotalActivity;
import com.dalvalia.onemsoffice.base.BaseFragment;
import com.dalvalia.onemsoffice.model.ListMultipleEntity;
import com.dalvalia.onemsoffice.model.main1.BannerBean;
import com.dalvalia.onemsoffice.model.main2.SpecialBean;
import com.dalvalia.onemsoffice.model.pay.PaySuccess;
import com.dalvalia.onemsoffice.model.pintuan.DiscountSaleBean;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.utils.CommonUtils;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.utils.MmkvStore;
import com.dalvalia.onemsoffice.view.OvalAllImageView;
import com.dalvalia.onemsoffice.view.StyleCountDownTime;

import de.hdodenhof.circleimageview.CircleImageView;

import api2.ApiUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Keeps the three source lists apart from itemList so each rebuild can regroup them. itemList is
 * handed to the adapter at creation and afterwards only cleared, refilled and followed by
 * notifyDataSetChanged.
 */
public class MyPsPayCourseFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recycleviewList)
    RecyclerView recycleviewList;

    /**
     * Starts false and turns true in createView. It gates onPause and onResume, and onVisible or
     * onInvisible act only when it actually changes.
     */
    private boolean visible = false;

    private PsPayCourseAdapter adapter;

    private ArrayList<ListMultipleEntity> itemList = new ArrayList<>();
    private ArrayList<SpecialBean> specialList = new ArrayList<>();
    private ArrayList<DiscountSaleBean> discountSaleList = new ArrayList<>();
    private List<BannerBean> bannerList = new ArrayList<>();

    /**
     * Keyed by the countdown view's hashCode, so a recycled row view maps back to the same entry
     * and its earlier timer can be reset before the view is bound again.
     */
    private SparseArray<StyleCountDownTime> countDownTimers = new SparseArray<>();

    private final int requestCount = 3;

    // one entry per finished request: "0" failed, "1" got data, "10" empty
    private ArrayList<String> statusTags = new ArrayList<>();

    /**
     * True from onRefresh until rebuildItems has seen all three replies; autoRefresh checks it so
     * a second refresh is not started while one is in flight.
     */
    private boolean refreshing = false;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_ps_paycourse, container, false);
        ButterKnife.bind(this, view);
        // Pairs with the unregister in onDestroyView, so onEventPay receives PaySuccess events on
        // the main thread only while the view exists.
        EventBus.getDefault().register(this);
        // Marking the page as shown here lets the first onResume call autoRefresh and load the
        // data.
        visible = true;

        // initList uses refreshLayout and recycleviewList, so it has to run after ButterKnife has
        // bound them.
        initList();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Every remembered countdown is reset to zero before the view is torn down and the event
        // bus is left.
        cancelCountDowns();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Walks the SparseArray by index, resolving each key with keyAt, and resets every non-null
     * countdown to 0 ms; the entries themselves stay in the map.
     */
    public void cancelCountDowns() {

        if (countDownTimers == null) {
            return;
        }

        int size = countDownTimers.size();

        for (int i = 0; i < size; i++) {
            StyleCountDownTime timer = countDownTimers.get(countDownTimers.keyAt(i));
            if (timer != null) {
                timer.reset(0L);
            }
        }
    }

    public void onInvisible() {

        // Acts only on a change from shown to hidden, so repeated calls do not repeat stopUpdates.
        if (visible) {
            visible = false;
            stopUpdates();
        }
    }

    public void onVisible() {

        // Acts only on a change from hidden to shown, so repeated calls do not start repeated
        // refreshes.
        if (!visible) {
            visible = true;
            autoRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (visible) {
            stopUpdates();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (visible) {
            autoRefresh();
        }
    }

    private void autoRefresh() {

        // Data already on screen is kept rather than fetched again on every resume. After a failed
        // load itemList holds the single reload entry, so only a manual pull loads again.
        if (itemList.size() > 0) {
            return;
        }

        if (!refreshing) {
            refreshLayout.autoRefresh();
        }
    }

    private void stopUpdates() {

    }

    private void initList() {

        refreshLayout.setRefreshHeader(getRefreshHeader());
        // Load-more is off; the page is always loaded whole, by a pull or by autoRefresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> MyPsPayCourseFragment.this.onRefresh(refreshLayout));
        adapter = new PsPayCourseAdapter(itemList);
        // Six columns; how many of them an entry covers comes from that entry's getSpanSize
        // through the lookup set below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getActivity(), 6);
        recycleviewList.setLayoutManager(gridLayoutManager);
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int layoutPosition) {
                // layoutPosition is used directly as an index into itemList to read the entry's
                // span.
                return itemList.get(layoutPosition).getSpanSize();
            }
        });
        recycleviewList.setAdapter(adapter);
    }

    private void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Old tags must go first, or rebuildItems would count replies from the previous round
        // toward the three it waits for.
        statusTags.clear();

        refreshing = true;

        // The three requests run side by side and can reply in any order, which is why results are
        // gathered as tags and not by sequence.
        requestDiscountSales();
        requestSpecials();
        requestBanners();
    }

    private void requestSpecials() {
        HashMap<String, String> params = new HashMap<>();
        params.put("applyType", "8");
        params.put("softwareType", "5");
        params.put("isGetPublic", "1");
        params.put("isRestriction", String.valueOf(2));

        // userId is added only when a non-empty one is stored; otherwise the request is sent
        // without it.
        String userIdSt = MmkvStore.getString("userId", "");

        if (!TextUtils.isEmpty(userIdSt)) {
            params.put("userId", userIdSt);
        }

        // The call runs on the io scheduler and its callbacks on the main thread, so statusTags
        // and the source lists are only touched from the main thread.
        BaseRequest.getInstance(getActivity())
                .getApiService(ApiUrls.baseUrl)
                .getProducts(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<SpecialBean>>(getActivity()) {
                    @Override
                    public void onCodeError(String msg) {
                        statusTags.add("0");
                        rebuildItems();
                    }

                    @Override
                    public void onFailure(Throwable e, String s) throws Exception {
                        statusTags.add("0");
                        rebuildItems();
                    }

                    @Override
                    public void onSuccess(BaseResponse<ArrayList<SpecialBean>> response) {

                        // Cleared before refilling so a refresh replaces the old products instead
                        // of appending; on an empty reply the list stays empty and its section is
                        // left out.
                        specialList.clear();

                        if (response.getData().size() > 0) {
                            statusTags.add("1");
                            specialList.addAll(response.getData());
                        } else {
                            statusTags.add("10");
                        }

                        rebuildItems();
                    }
                });
    }

    private void requestBanners() {
        HashMap<String, String> params = new HashMap<>();
        params.put("applyType", "8");
        params.put("type", "4");
        params.put("version", "2");
        params.put("softwareType", "5");
        params.put("isPublic", "0");

        BaseRequest.getInstance(getActivity())
                .getApiService(ApiUrls.baseUrl)
                .getBanners(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<BannerBean>>(getActivity()) {
                    @Override
                    public void onCodeError(String msg) {
                        statusTags.add("0");
                        rebuildItems();
                    }

                    @Override
                    public void onFailure(Throwable e, String s) throws Exception {
                        statusTags.add("0");
                        rebuildItems();
                    }

                    @Override
                    public void onSuccess(BaseResponse<ArrayList<BannerBean>> response) {

                        bannerList.clear();

                        // Unlike the other two requests, a null data field is treated the same as
                        // an empty list and tagged "10".
                        if (response.getData() == null || response.getData().size() <= 0) {
                            statusTags.add("10");
                        } else {

                            bannerList.addAll(response.getData());
                            statusTags.add("1");
                        }

                        rebuildItems();
                    }
                });
    }

    private void requestDiscountSales() {
        HashMap<String, String> params = new HashMap<>();
        params.put("applyType", "8");
        // softwareType comes from getSoftwareType() here, while the product request sends a fixed
        // value.
        params.put("softwareType", getSoftwareType());

        String userIdSt = MmkvStore.getString("userId", "");

        if (!TextUtils.isEmpty(userIdSt)) {
            params.put("userId", userIdSt);
        }

        BaseRequest.getInstance(getActivity())
                .getApiService(ApiUrls.baseUrl)
                .getNewProductSales(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<DiscountSaleBean>>(getActivity()) {
                    @Override
                    public void onCodeError(String msg) {
                        statusTags.add("0");
                        rebuildItems();
                    }

                    @Override
                    public void onFailure(Throwable e, String s) throws Exception {
                        statusTags.add("0");
                        rebuildItems();
                    }

                    @Override
                    public void onSuccess(BaseResponse<ArrayList<DiscountSaleBean>> response) {

                        discountSaleList.clear();

                        if (response.getData().size() > 0) {
                            statusTags.add("1");
                            discountSaleList.addAll(response.getData());
                        } else {
                            statusTags.add("10");
                        }

                        rebuildItems();
                    }
                });
    }

    // Rebuilds the list once all three requests have reported back
    private void rebuildItems() {

        // Runs on every reply but acts only once three tags are present, one per request, and ends
        // the pull animation at that point.
        if (statusTags.size() >= 3) {

            refreshing = false;

            refreshLayout.finishRefresh();

            // Any failed request shows only the reload row, even if the others succeeded. Example:
            // tags 1, 0, 10 give the reload row; tags 1, 10, 1 build the page.
            if (!statusTags.contains("0")) {

                // Sections are added in a fixed order: banner, then sales title and sales, then
                // product title and products. A section whose list is empty is skipped.
                itemList.clear();

                if (bannerList.size() > 0) {
                    // The banner entry carries no object, because bindBannerItem reads bannerList
                    // directly.
                    itemList.add(new ListMultipleEntity<String>(1, 6));
                }

                if (discountSaleList.size() > 0) {

                    itemList.add(new ListMultipleEntity<String>(2, 6));

                    for (int i = 0; i < discountSaleList.size(); i++) {
                        DiscountSaleBean bean = discountSaleList.get(i);

                        // Each sale gets its own type-3 entry carrying its bean, which
                        // bindPingtuanItem casts back.
                        ListMultipleEntity<DiscountSaleBean> lmEntity = new ListMultipleEntity<>(3, 6);
                        lmEntity.setObject(bean);
                        itemList.add(lmEntity);
                    }
                }

                if (specialList.size() > 0) {

                    itemList.add(new ListMultipleEntity<String>(4, 6));

                    for (int i = 0; i < specialList.size(); i++) {
                        SpecialBean sb = specialList.get(i);
                        ListMultipleEntity<SpecialBean> lmEntity = new ListMultipleEntity<>(5, 6);
                        lmEntity.setObject(sb);
                        itemList.add(lmEntity);
                    }
                }

                adapter.notifyDataSetChanged();

                // Reached only when all three lists are empty, for example tags 10, 10, 10; the
                // single entry is flagged with setNoData so the no-course text is shown.
                if (itemList.size() <= 0) {
                    itemList.clear();
                    ListMultipleEntity<String> lmEntity = new ListMultipleEntity<>(6, 6);
                    lmEntity.setNoData(true);
                    itemList.add(lmEntity);
                    adapter.notifyDataSetChanged();
                }
            } else {
                itemList.clear();
                // This entry is not flagged as no-data, so bindNoDataItem shows the reload tip
                // instead.
                itemList.add(new ListMultipleEntity<String>(6, 6));
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Maps each view type code to its layout. The codes must match the ones rebuildItems gives to
     * the entries of itemList.
     */
    private class PsPayCourseAdapter extends BaseMultiItemQuickAdapter<ListMultipleEntity, BaseViewHolder> {

        public PsPayCourseAdapter(List<ListMultipleEntity> data) {
            super(data);

            addItemType(1, R.layout.item_my_ps_pay_course_header);
            addItemType(2, R.layout.item_my_ps_pay_course_pingtuan_title);
            addItemType(3, R.layout.item_my_ps_pingtuan);
            addItemType(4, R.layout.item_my_ps_pay_course_title);
            addItemType(5, R.layout.item_my_ps_pay_course);
            addItemType(6, R.layout.item_no_data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ListMultipleEntity item) {
            // Sends each row to its bind method by view type; all six registered codes have a
            // case.
            switch (helper.getItemViewType()) {
                case 1:
                    bindBannerItem(helper, item);
                    break;
                case 2:
                    bindPingtuanTitleItem(helper, item);
                    break;
                case 3:
                    bindPingtuanItem(helper, item);
                    break;
                case 4:
                    bindTitleItem(helper, item);
                    break;
                case 5:
                    bindCourseItem(helper, item);
                    break;
                case 6:
                    bindNoDataItem(helper, item);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }

    private void bindBannerItem(BaseViewHolder helper, ListMultipleEntity item) {

        Banner banner = helper.getView(R.id.image_banner);

        // A new BannerImageAdapter over bannerList is set each time this row binds, so the
        // carousel shows whatever the latest banner reply held.
        banner.setAdapter(new BannerImageAdapter<BannerBean>(bannerList) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean info, int position, int size) {
                // The bundled banner image serves both as the thumbnail while the remote image
                // loads and as the image on error.
                Glide.with(holder.imageView)
                        .load(info.getImg())
                        .thumbnail(Glide.with(holder.itemView)
                                .load(R.mipmap.bg_ps_pay_course_top_banner))
                        .error(R.mipmap.bg_ps_pay_course_top_banner)
                        .into(holder.imageView);
            }
        }).setOnBannerListener((data, position) -> onBannerClick(data, position));
        banner.setBannerRound(15.0F);
        banner.setIndicator(new RoundLinesIndicator(getActivity()));
        // The indicator's selected width is converted from 15 dp to pixels for the current screen.
        banner.setIndicatorSelectedWidth((int) BannerUtils.dp2px(15));
    }

    private void bindTitleItem(BaseViewHolder helper, ListMultipleEntity item) {

    }

    private void bindPingtuanTitleItem(BaseViewHolder helper, ListMultipleEntity item) {

    }

    private void bindCourseItem(BaseViewHolder helper, ListMultipleEntity item) {

        TextView tvItemPsPayCourseTitle = helper.getView(R.id.tvItemPsPayCourseTitle);
        TextView tvItemPsPayCourseLabel = helper.getView(R.id.tvItemPsPayCourseLabel);
        TextView tvItemPsPayCourseLabel2 = helper.getView(R.id.tvItemPsPayCourseLabel2);
        TextView tvItemPsPayCourseLabel3 = helper.getView(R.id.tvItemPsPayCourseLabel3);
        TextView tvItemPsPayCourseLabelTime = helper.getView(R.id.tvItemPsPayCourseLabelTime);
        CircleImageView tvItemPsPayCourseHeader = helper.getView(R.id.tvItemPsPayCourseHeader);
        TextView tvItemPsPayCourseName = helper.getView(R.id.tvItemPsPayCourseName);
        TextView tvItemPsPayCourseOldPrice = helper.getView(R.id.tvItemPsPayCourseOldPrice);
        TextView tvItemPsPayCourseNewPrice = helper.getView(R.id.tvItemPsPayCourseNewPrice);
        TextView tvItemPsPayCourseLimit = helper.getView(R.id.tvItemPsPayCourseLimit);
        TextView tvItemPsPayCourseSale = helper.getView(R.id.tvItemPsPayCourseSale);
        FrameLayout llItemPsPayCourse = helper.getView(R.id.llItemPsPayCourse);

        // The cast holds because only type-5 entries reach this method, and rebuildItems sets a
        // SpecialBean on each of them.
        SpecialBean sb = (SpecialBean) item.getObject();

        tvItemPsPayCourseTitle.setText(sb.getName());

        List<String> labels = sb.getLabel();

        // Only 0 to 3 labels are handled. Any other size shows all three label views with their
        // texts as they were.
        tvItemPsPayCourseLabel.setVisibility(View.VISIBLE);
        tvItemPsPayCourseLabel2.setVisibility(View.VISIBLE);
        tvItemPsPayCourseLabel3.setVisibility(View.VISIBLE);
        if (labels.size() == 3) {
            tvItemPsPayCourseLabel.setText(labels.get(0));
            tvItemPsPayCourseLabel2.setText(labels.get(1));
            tvItemPsPayCourseLabel3.setText(labels.get(2));
        }

        if (labels.size() == 2) {
            tvItemPsPayCourseLabel.setText(labels.get(0));
            tvItemPsPayCourseLabel2.setText(labels.get(1));
            tvItemPsPayCourseLabel3.setVisibility(View.GONE);
        }

        if (labels.size() == 1) {
            tvItemPsPayCourseLabel.setText(labels.get(0));
            tvItemPsPayCourseLabel2.setVisibility(View.GONE);
            tvItemPsPayCourseLabel3.setVisibility(View.GONE);
        }

        if (labels.size() == 0) {
            tvItemPsPayCourseLabel.setVisibility(View.GONE);
            tvItemPsPayCourseLabel2.setVisibility(View.GONE);
            tvItemPsPayCourseLabel3.setVisibility(View.GONE);
        }

        // The string resource holds a ## placeholder that is replaced with the class hour count;
        // for 12 hours the template shows 12 where ## stood.
        tvItemPsPayCourseLabelTime.setText(getResources().getString(R.string.my_ps_paycourse_keshi_tip).replace("##", String.valueOf(sb.getClassHour())));
        tvItemPsPayCourseLimit.setText(sb.getRestriction() + "");

        // Same ## substitution, here with the product's sales count.
        tvItemPsPayCourseSale.setText(getResources().getString(R.string.my_ps_paycourse_sale_tip).replace("##", String.valueOf(sb.getNum())));

        ImageLoader.loadImage(getActivity(), sb.getTeacherPic(), tvItemPsPayCourseHeader);

        tvItemPsPayCourseName.setText(sb.getTeacherName());

        tvItemPsPayCourseNewPrice.setText(sb.getSum());

        tvItemPsPayCourseOldPrice.getPaint().setAntiAlias(true);
        // setFlags replaces all of the paint's flags, so anti-aliasing is set again together with
        // strike-through for the crossed-out original price.
        tvItemPsPayCourseOldPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        // The original price is shown with the ¥ sign in front, while the new price is set as
        // returned.
        tvItemPsPayCourseOldPrice.setText("\u00a5" + sb.getPrice());

        // A tap opens CourseTotalActivity with the product's type, menuType, softwareType and
        // applyType as int extras.
        llItemPsPayCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle b = new Bundle();
                b.putInt("type", sb.getType());
                b.putInt("menuType", sb.getMenuType());
                b.putInt("softwareType", sb.getSoftwareType());
                b.putInt("applyType", sb.getApplyType());

                openActivity(CourseTotalActivity.class, b);
            }
        });
    }

    private void bindPingtuanItem(BaseViewHolder helper, ListMultipleEntity item) {

        CardView itemPsPintuanContainer = helper.getView(R.id.itemPsPintuanContainer);
        TextView itemMyPsPingtuanTip = helper.getView(R.id.itemMyPsPingtuanTip);
        StyleCountDownTime itemMyPsPingtuanTime = helper.getView(R.id.itemMyPsPingtuanTime);
        OvalAllImageView itemMyPsPingtuanImg = helper.getView(R.id.itemMyPsPingtuanImg);
        TextView itemMyPsPingtuanTitle = helper.getView(R.id.itemMyPsPingtuanTitle);
        TextView itemMyPsPingtuanNewPrice2 = helper.getView(R.id.itemMyPsPingtuanNewPrice2);
        TextView itemMyPsPingtuanNewPrice3 = helper.getView(R.id.itemMyPsPingtuanNewPrice3);
        TextView itemMyPsPingtuanOldPrice = helper.getView(R.id.itemMyPsPingtuanOldPrice);
        TextView itemMyPsPingtuanGo = helper.getView(R.id.itemMyPsPingtuanGo);

        DiscountSaleBean discountSaleBean = (DiscountSaleBean) item.getObject();

        // saleType 1 shows the flash-sale label; any other value shows the remaining-time tip.
        if (discountSaleBean.getSaleType() == 1) {
            itemMyPsPingtuanTip.setText(getString(R.string.main1_flash_sale));
        } else {
            itemMyPsPingtuanTip.setText(getString(R.string.pingtuan_remain_time_tip));
        }

        ImageLoader.loadImage(getActivity(), discountSaleBean.getCover(), itemMyPsPingtuanImg);

        itemMyPsPingtuanTitle.setText(discountSaleBean.getName());

        // The price is split at its first dot into an integer part and a fractional part for two
        // text views. Example: "99.00" gives "99" and ".00".
        String newPrice = CommonUtils.formatPrice(String.valueOf(discountSaleBean.getSum()));
        int index = newPrice.indexOf(".");

        itemMyPsPingtuanNewPrice2.setText(newPrice.substring(0, index));
        itemMyPsPingtuanNewPrice3.setText(newPrice.substring(index));

        itemMyPsPingtuanOldPrice.getPaint().setAntiAlias(true);
        itemMyPsPingtuanOldPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        itemMyPsPingtuanOldPrice.setText(CommonUtils.formatYuanPrice(String.valueOf(discountSaleBean.getPrice())));

        // Remaining time is measured against the bean's own now value, not the device clock.
        // Example: stop 5,000,000 ms and now 4,880,000 ms give 120,000 ms.
        long stopTime = CommonUtils.parseDateToMillis(discountSaleBean.getStopTime(), "");
        long currentTime = CommonUtils.parseDateToMillis(discountSaleBean.getNow(), "");
        long remainTime = stopTime - currentTime;

        // A recycled row view may already carry a countdown from an earlier bind; it is reset to
        // the new remaining time before the view is configured again.
        StyleCountDownTime timer = countDownTimers.get(itemMyPsPingtuanTime.hashCode());

        if (timer != null) {
            timer.reset(remainTime);
        }

        itemMyPsPingtuanTime.setAllTime(remainTime);
        itemMyPsPingtuanTime.start(itemMyPsPingtuanTime);

        itemMyPsPingtuanTime.setOnFinishListener(new StyleCountDownTime.CountDownFinishListener() {
            @Override
            public void onFinish() {

            }
        });
        // Storing the view under its hash lets the next bind of the same view and cancelCountDowns
        // find it.
        countDownTimers.put(itemMyPsPingtuanTime.hashCode(), itemMyPsPingtuanTime);

        // The tap target is the whole card and passes the sale's type, menuType, softwareType and
        // applyType to CourseTotalActivity.
        itemPsPintuanContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle b = new Bundle();
                b.putInt("type", discountSaleBean.getType());
                b.putInt("menuType", discountSaleBean.getMenuType());
                b.putInt("softwareType", discountSaleBean.getSoftwareType());
                b.putInt("applyType", discountSaleBean.getApplyType());

                openActivity(CourseTotalActivity.class, b);
            }
        });
    }

    private void bindNoDataItem(BaseViewHolder helper, ListMultipleEntity item) {
        TextView tvMyCommunityNoData = helper.getView(R.id.tv_my_community_no_data);

        // isNoData is set only in the all-empty path of rebuildItems; the failure path leaves it
        // unset.
        if (item.isNoData()) {
            tvMyCommunityNoData.setText(getString(R.string.no_course_tip));
        } else {
            tvMyCommunityNoData.setText(getString(R.string.refresh_repeat_load_tip));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPay(PaySuccess paySuccess) {

    }

    private void onBannerClick(Object data, int position) {

        // The clicked banner is looked up by position in bannerList, the same list the carousel
        // adapter was built from, and its target fields are passed on with a fixed 0 as the fourth
        // argument.
        AppUtils.openBannerTarget(bannerList.get(position).getIsNative(), getActivity(),
                bannerList.get(position).getUrl(),
                0,
                bannerList.get(position).getSoftwareType(),
                bannerList.get(position).getApplyType(),
                bannerList.get(position).getMenuType(),
                bannerList.get(position).getCourseType()
        );
    }
}
