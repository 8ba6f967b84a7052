/*
 * Lists exam-point video courses for the current apply and software type, shows an empty-state
 * panel when there are none, and opens one of two course screens on a tap. onCreate binds the
 * views, sets up the adapter and click handler, and then requests the products. The callback
 * either fills the shared specials list and shows the RecyclerView, or hides it and shows the
 * no-data panel. The click handler reads the tapped item's type from specials by position and
 * passes isNoPay on unchanged.
 */
package com.dalvalia.onemsoffice.activity.main2;

import android.annotation.SuppressLint;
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

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.course.BaseVideoCourseActivity;
import com.dalvalia.onemsoffice.activity.course.MultipleChoiceVideoActivity;
import com.dalvalia.onemsoffice.adapter.BaseRecyclerAdapter;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder;
import api2.ApiUrls;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.model.main2.SpecialBean;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.view.OvalImageView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 精讲考点视频
 */
public class PublicVideoActivity extends BaseActivity {

    @BindView(R.id.head_title)
    TextView title;
    @BindView(R.id.video_recycle)
    RecyclerView videoRecycle;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_desc)
    TextView noDataDesc;
    @BindView(R.id.no_data)
    LinearLayout noData;
    /**
     * Read from the extras in setupList. It is false when there are no extras, and it is forwarded
     * to either course screen.
     */
    private boolean isNoPay;
    /**
     * The adapter renders this same instance, so a load changes its contents in place.
     */
    private List<SpecialBean> specials = new ArrayList<>();
    private BaseRecyclerAdapter<SpecialBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow(this);
        setContentView(R.layout.activity_public_video);
        ButterKnife.bind(this);
        // setupList must come before loadSpecials so that the adapter exists when the callback
        // notifies it.
        setupList();
        loadSpecials();
    }

    private void loadSpecials() {
        HashMap<String, String> param = new HashMap<>();
        param.put("applyType", getApplyType());
        // The product list is filtered by the apply type and software type supplied by
        // BaseActivity.
        param.put("softwareType", getSoftwareType());
        BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl)
                .getProducts(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<SpecialBean>>(this) {
                    @Override
                    public void onCodeError(String msg) {
                        // A server error code shows the same "暂无课程~" panel as an empty result.
                        videoRecycle.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        noDataImage.setImageResource(R.mipmap.no_order);
                        noDataDesc.setText("暂无课程~");
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg)
                            throws Exception {
                        // A network or parsing failure also falls back to the no-data panel.
                        videoRecycle.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        noDataImage.setImageResource(R.mipmap.no_order);
                        noDataDesc.setText("暂无课程~");
                    }

                    @Override
                    public void onSuccess(BaseResponse<ArrayList<SpecialBean>> response) {
                        // An empty result leaves specials unchanged and shows the no-data panel
                        // instead of the list.
                        if (response.getData().size() > 0) {
                            specials.clear();
                            specials.addAll(response.getData());
                            videoRecycle.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                        } else {
                            videoRecycle.setVisibility(View.GONE);
                            noData.setVisibility(View.VISIBLE);
                            noDataImage.setImageResource(R.mipmap.no_order);
                            noDataDesc.setText("暂无课程~");
                        }
                    }
                });
    }

    private void setupList() {
        title.setText("精讲考点视频");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isNoPay = bundle.getBoolean("isNoPay");
        }
        adapter = new BaseRecyclerAdapter<SpecialBean>(this, specials, R.layout.item_pay_course) {
            @Override
            protected BaseViewHolder createViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position, SpecialBean item) {

                ViewHolder vHolder = (ViewHolder) viewHolder;
                ImageLoader.loadImage(PublicVideoActivity.this, item.getCover(), vHolder.itemCover);
                vHolder.itemTitle.setText(item.getName());
                // Labels map onto the three tag views in order, and the views with no label are
                // hidden. For example, ["A","B"] sets tag1 to A and tag2 to B, and hides tag3.
                List<String> labels = item.getLabel();
                // recycled holders may have tags hidden by a previous item
                vHolder.itemTag1.setVisibility(View.VISIBLE);
                vHolder.itemTag2.setVisibility(View.VISIBLE);
                vHolder.itemTag3.setVisibility(View.VISIBLE);
                if (labels.size() == 3) {
                    vHolder.itemTag1.setText(labels.get(0));
                    vHolder.itemTag2.setText(labels.get(1));
                    vHolder.itemTag3.setText(labels.get(2));
                }
                if (labels.size() == 2) {
                    vHolder.itemTag1.setText(labels.get(0));
                    vHolder.itemTag2.setText(labels.get(1));
                    vHolder.itemTag3.setVisibility(View.GONE);
                }
                if (labels.size() == 1) {
                    vHolder.itemTag1.setText(labels.get(0));
                    vHolder.itemTag2.setVisibility(View.GONE);
                    vHolder.itemTag3.setVisibility(View.GONE);
                }
                // With no labels, all three tags are hidden.
                if (labels.size() == 0) {
                    vHolder.itemTag1.setVisibility(View.GONE);
                    vHolder.itemTag2.setVisibility(View.GONE);
                    vHolder.itemTag3.setVisibility(View.GONE);
                }
                // For example, a classHour of 8 shows "8课时" and a num of 120 shows "120人购买".
                vHolder.itemClassTime.setText(item.getClassHour() + "课时");
                vHolder.itemGoodNum.setText(item.getEvaluate());
                vHolder.itemBuyNum.setText(item.getNum() + "人购买");
                ImageLoader.loadImage(PublicVideoActivity.this, item.getTeacherPic(), vHolder.itemTeacherHead);
                vHolder.itemTeacherName.setText(item.getTeacherName());
                // Both price views are hidden for every item on this screen.
                vHolder.itemNowPrice.setVisibility(View.GONE);
                vHolder.itemOriginalPrice.setVisibility(View.GONE);
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(this);
        videoRecycle.setLayoutManager(manager);
        videoRecycle.setAdapter(adapter);

        adapter.setOnItemClickListener((position, item) -> {
            // The tapped item is read from specials by position, not from the item argument.
            int type = specials.get(position).getType();
            Bundle bundle1 = new Bundle();
            bundle1.putBoolean("isNoPay", isNoPay);
            // Types 1, 3, 4 and 5 open BaseVideoCourseActivity with the course type and jumpType
            // 1. Type 2 opens MultipleChoiceVideoActivity without them. Any other type opens
            // nothing.
            switch (type) {
                case 1:
                case 3:
                case 4:
                case 5:
                    bundle1.putString("title", specials.get(position).getName());
                    bundle1.putInt("type", specials.get(position).getType());
                    bundle1.putInt("jumpType", 1);
                    // isR true is set on both paths, along with the course name as title.
                    bundle1.putBoolean("isR", true);
                    openActivity(BaseVideoCourseActivity.class, bundle1);
                    break;
                case 2:
                    bundle1.putString("title", specials.get(position).getName());
                    bundle1.putBoolean("isR", true);
                    openActivity(MultipleChoiceVideoActivity.class, bundle1);
                    break;
            }
        });
    }

    @OnClick(R.id.head_back)
    public void onViewClicked() {
        closePage();
    }

    /**
     * Holds one course row's views; ButterKnife fills them from the row view passed in.
     */
    static class ViewHolder extends BaseViewHolder {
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


        ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
