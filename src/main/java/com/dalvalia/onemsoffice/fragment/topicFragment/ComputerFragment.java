/*
 * Shows an optional purchase summary above a non-scrolling list of download options fetched from
 * the server. createView binds the views, fills the summary from the fragment arguments, installs
 * the adapter over the shared computers list, then starts the request; loadData's callbacks notify
 * the adapter that initRecycler creates, so that order matters. A non-empty successful response is
 * cached as JSON under "computerData", and both failure callbacks refill the list from that cache.
 * Row buttons copy an item's download address or open PlayVideoActivity with its video URL.
 */
package com.dalvalia.onemsoffice.fragment.topicFragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.PlayVideoActivity;
import com.dalvalia.onemsoffice.adapter.BaseRecyclerAdapter;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder2;
import com.dalvalia.onemsoffice.base.BaseFragment;
import com.dalvalia.onemsoffice.model.main1.Computer;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.utils.JsonUtils;
import com.dalvalia.onemsoffice.utils.MmkvStore;

import api2.ApiUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ComputerFragment extends BaseFragment  {

    Unbinder unbinder;
    @BindView(R.id.download_recycle)
    RecyclerView downloadRecycle;
    @BindView(R.id.introduction_title)
    TextView introductionTitle;
    @BindView(R.id.buy_price)
    TextView buyPrice;
    @BindView(R.id.buy_num)
    TextView buyNum;
    @BindView(R.id.validity)
    TextView validity;
    @BindView(R.id.liner_desc)
    LinearLayout linerDesc;

    /**
     * Passed to the adapter and indexed by position in copyLink and playVideo; the network
     * callbacks clear and refill this same instance.
     */
    private List<Computer> computers = new ArrayList<>();
    private BaseRecyclerAdapter<Computer> adapter;

    private void initRecycler() {

        // Rows use R.layout.item_computer; createViewHolder wraps each inflated row in ViewHolder,
        // whose constructor binds its text views.
        adapter = new BaseRecyclerAdapter<Computer>(requireContext(), computers, R.layout.item_computer) {
            @Override
            protected BaseViewHolder2 createViewHolder(View view, int i) {
                return new ViewHolder(view);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position, Computer item) {

                ViewHolder mHolder = (ViewHolder) holder;

                // type picks the row texts: 1 puts the download URL in itemCode as a group number,
                // 2 hides itemCode and shows the URL in itemDesc, and 3 shows the URL in itemDesc
                // and getCode in itemCode. Cases 1 and 3 set itemCode visible again because a
                // holder reused from a type 2 row has it gone. Any other type changes none of
                // these views.
                int type = item.getType();
                switch (type) {
                    case 1://qq群
                        mHolder.itemName.setText("qq学习群下载");
                        mHolder.itemDesc.setText("加入qq学习群文件直接下载，操作简单且下载速度快！");
                        mHolder.itemCode.setText("qq群号：" + item.getDownloadUrl());
                        mHolder.itemCode.setVisibility(View.VISIBLE);
                        mHolder.itemCopy.setText("复制群号");

                        break;
                    case 2://蓝奏云
                        mHolder.itemName.setText("蓝奏云下载");
                        mHolder.itemDesc.setText("下载地址：" + item.getDownloadUrl());
                        mHolder.itemCode.setVisibility(View.GONE);
                        mHolder.itemCopy.setText("复制链接");
                        break;
                    case 3:
                        mHolder.itemName.setText("百度网盘下载");
                        mHolder.itemCode.setVisibility(View.VISIBLE);
                        mHolder.itemDesc.setText("下载地址：" + item.getDownloadUrl());
                        mHolder.itemCode.setText("提取码：" + item.getCode());
                        mHolder.itemCopy.setText("复制链接");

                        break;

                }

                // The listeners are replaced on every bind and capture this bind's position, which
                // copyLink and playVideo use to index computers.
                mHolder.itemCopy.setOnClickListener(v -> {
                    copyLink(position, v);
                });
                mHolder.itemLink.setOnClickListener(v -> {
                    playVideo(position, v);
                });

            }

            // Copies the item's download URL through AppUtils, then shows the copy_success string
            // as a toast.
            private void copyLink(int position, View v) {
                AppUtils.copyText(computers.get(position).getDownloadUrl(), context);
                ComputerFragment.this.showToast(ComputerFragment.this.getResources().getString(R.string.copy_success));
            }

            private void playVideo(int position, View v) {
                // An empty video URL shows a failure toast instead of opening the player;
                // otherwise the bundle carries a title, the URL and isLoadAd set to false.
                if (computers.get(position).getVideoUrl().equals("")) {
                    ComputerFragment.this.showToast("获取播放地址失败");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "下载介绍");
                    bundle.putString("url", computers.get(position).getVideoUrl());
                    bundle.putBoolean("isLoadAd", false);
                    ComputerFragment.this.openActivity(PlayVideoActivity.class, bundle);
                }
            }
        };
        // canScrollVertically returning false stops the RecyclerView from handling vertical drags
        // itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext()) {
            @Override
            public boolean canScrollVertically() {
                //禁止滚动
                return false;
            }
        };
        downloadRecycle.setLayoutManager(layoutManager);

        downloadRecycle.setAdapter(adapter);
    }

    private void loadData() {

        // grade comes from BaseFragment's getGrade, while softwareType and applyType are both sent
        // as "0".
        Map<String, String> map = new HashMap<>();
        map.put("grade", getGrade());
        map.put("softwareType", String.valueOf(0));
        map.put("applyType", String.valueOf(0));

        // The request runs on the io scheduler and results arrive on the main thread, so the three
        // callbacks below can change computers and call the adapter directly.
        BaseRequest.getInstance(requireContext()).getApiService(ApiUrls.publicUrl).getComputers(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<List<Computer>>(requireContext()) {
            @Override
            public void onSuccess(BaseResponse<List<Computer>> response) {
                // The list is cleared first, and data is cached and shown only when the response
                // holds at least one item; a null or empty data list leaves computers empty and
                // keeps the previous cache.
                computers.clear();
                if (response.getData() != null && response.getData().size() > 0) {
                    MmkvStore.putString(new Gson().toJson(response.getData()), "computerData");

                    computers.addAll(response.getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCodeError(String msg) {

                computers.clear();

                // Falls back to the last cached response; the list is refilled and the adapter
                // notified only when the cache yields at least one item.
                List<Computer> computerList = JsonUtils.jsonToList(MmkvStore.getString("computerData", ""), Computer.class);
                if (computerList.size() > 0) {
                    computers.addAll(computerList);
                    adapter.notifyDataSetChanged();
                }


            }

            @Override
            public void onFailure(Throwable e, String errorMsg) throws Exception {


                computers.clear();

                // Same cache fallback as onCodeError, taken when the request itself fails.
                List<Computer> computerList = JsonUtils.jsonToList(MmkvStore.getString("computerData", ""), Computer.class);
                if (computerList.size() > 0) {
                    computers.addAll(computerList);
                    adapter.notifyDataSetChanged();
                }


            }
        });
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before initDescription and initRecycler touch them, and the adapter
        // must exist before loadData's callbacks call notifyDataSetChanged.
        View view = inflater.inflate(R.layout.activity_computer, null);
        unbinder = ButterKnife.bind(this, view);
        initDescription();
        initRecycler();
        loadData();
        return view;
    }

    @SuppressLint("SetTextI18n")
    private void initDescription() {
        // Any arguments bundle shows the summary block: title and price come from string keys, the
        // price gets a currency sign in front, num is read as an int (0 when the key is absent)
        // and the validity text is fixed.
        Bundle bundle = getArguments();
        if (bundle != null) {
            linerDesc.setVisibility(View.VISIBLE);

            String title = bundle.getString("title");
            String price = bundle.getString("price");
            int num = bundle.getInt("num");
            introductionTitle.setText(title);
            buyPrice.setText("￥" + price);
            buyNum.setText("已有" + num + "人购买");
            validity.setText("一年");
        } else {
            linerDesc.setVisibility(View.GONE);
        }
    }


    /**
     * Row holder for item_computer; ButterKnife.bind in the constructor fills these fields through
     * ComputerFragment$ViewHolder_ViewBinding, so they are set before bindViewHolder reads them.
     */
    static class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_desc)
        TextView itemDesc;
        @BindView(R.id.item_code)
        TextView itemCode;
        @BindView(R.id.item_copy)
        TextView itemCopy;
        @BindView(R.id.item_link)
        TextView itemLink;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
