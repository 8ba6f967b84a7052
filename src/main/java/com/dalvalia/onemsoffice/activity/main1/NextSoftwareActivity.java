/*
 * Shows a non-scrolling list of download options fetched from the server for one software entry.
 * onCreate binds the views, and initView reads applyType from the launching intent and wires a
 * RecyclerView adapter over the shared computers list. initData then requests the list and refills
 * that same list object in every callback. On a server error code or a network failure, it falls
 * back to the list parsed from the string MmkvStore returns for "computerData". Each row's buttons
 * copy the entry's download address or open a video page.
 */
package com.dalvalia.onemsoffice.activity.main1;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import api2.ApiUrls;

import com.google.gson.Gson;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.PlayVideoActivity;
import com.dalvalia.onemsoffice.adapter.BaseRecyclerAdapter;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder2;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.model.main1.Computer;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.utils.JsonUtils;
import com.dalvalia.onemsoffice.utils.MmkvStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NextSoftwareActivity extends BaseActivity {

    /**
     * The adapter reads computers directly, so the list is changed in place (clear, addAll) and
     * then notifyDataSetChanged is called; it is never replaced.
     */
    private BaseRecyclerAdapter<Computer> adapter;
    private List<Computer> computers = new ArrayList<>();
    /**
     * Read from the intent extras in initView, and only forwarded to the server as the applyType
     * parameter.
     */
    private int applyType;
    @BindView(R.id.download_recycle)
    RecyclerView downloadRecycle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        setContentView(R.layout.activity_next_soft);

        // Must follow setContentView so the binding finds download_recycle, and must come before
        // initView, which uses it.
        ButterKnife.bind(this);

        initView();

        // Runs after initView because its callbacks touch adapter, which initView creates.
        initData();
    }

    private void initData() {
        // The loading indicator is hidden in each of the three callbacks.
        showLoading("");


        // grade and softwareType come from BaseActivity helpers; applyType is sent as its decimal
        // string, for example 2 becomes "2".
        Map<String, String> map = new HashMap<>();
        map.put("grade", getApplyType2());
        map.put("softwareType", getLevelCode());
        map.put("applyType", String.valueOf(applyType));
        // Network work runs on the io scheduler, and the callbacks run on the main thread, where
        // touching the adapter is allowed.
        BaseRequest.getInstance(context).getApiService(ApiUrls.publicUrl)
                .getComputers(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<Computer>>(context){

                    @Override
                    public void onCodeError(String msg) {
                        hideLoading();
                        computers.clear();
                        // Fallback: parses the JSON string stored for "computerData"; the adapter
                        // is refreshed only when that yields at least one item.
                        List<Computer> computerList = JsonUtils.parseList(MmkvStore.getString("computerData", ""), Computer.class);
                        if (computerList.size() > 0) {
                            computers.addAll(computerList);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Throwable tr, String msg) throws Exception {
                        hideLoading();
                        computers.clear();
                        // Same fallback as onCodeError, used for transport failures.
                        List<Computer> computerList = JsonUtils.parseList(MmkvStore.getString("computerData", ""), Computer.class);
                        if (computerList.size() > 0) {
                            computers.addAll(computerList);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<Computer>> resp) {
                        hideLoading();
                        computers.clear();
                        // With null or empty data nothing is added; otherwise the list is
                        // serialized with Gson, passed to MmkvStore.putString, and shown.
                        if (resp.getData() != null && resp.getData().size() > 0) {
                            String json = new Gson().toJson(resp.getData());
                            MmkvStore.putString(json, "computerData");

                            computers.addAll(resp.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void initView() {
        // Bundle.getInt returns 0 when the applyType extra is absent.
        applyType = getIntent().getExtras().getInt("applyType");

        adapter = new BaseRecyclerAdapter<Computer>(context, computers, R.layout.item_computer) {
            @SuppressLint("SetTextI18n")
            @Override
            public void bindViewHolder(final RecyclerView.ViewHolder holder, final int position, Computer item) {
                ViewHolder myHolder = (ViewHolder) holder;
                // item.getType() picks the labels. For 1, itemCode shows the group number taken
                // from getDownloadUrl. For 2 and 5, itemCode is hidden. For 3 and 4, itemCode
                // shows getCode as an extraction code.
                switch (item.getType()) {
                    case 1:
                        myHolder.itemName.setText("qq学习群下载");
                        myHolder.itemDesc.setText("加入qq学习群文件直接下载，操作简单且下载速度快！");
                        myHolder.itemCode.setText("qq群号：" + item.getDownloadUrl());
                        myHolder.itemCode.setVisibility(View.VISIBLE);
                        myHolder.itemCopy.setText("复制群号");
                        break;
                    case 2:
                        myHolder.itemName.setText("蓝奏云下载");
                        myHolder.itemDesc.setText("下载地址：" + item.getDownloadUrl());
                        myHolder.itemCode.setVisibility(View.GONE);
                        myHolder.itemCopy.setText("复制链接");
                        break;
                    case 3:
                        myHolder.itemName.setText("百度网盘下载");
                        myHolder.itemCode.setVisibility(View.VISIBLE);
                        myHolder.itemDesc.setText("下载地址：" + item.getDownloadUrl());
                        myHolder.itemCode.setText("提取码：" + item.getCode());
                        myHolder.itemCopy.setText("复制链接");
                        break;
                    case 4:
                        myHolder.itemName.setText("360网盘下载");
                        myHolder.itemCode.setVisibility(View.VISIBLE);
                        myHolder.itemDesc.setText("下载地址：" + item.getDownloadUrl());
                        myHolder.itemCode.setText("提取码：" + item.getCode());
                        myHolder.itemCopy.setText("复制链接");
                        break;
                    case 5:
                        myHolder.itemName.setText("电脑端应用商店下载");
                        myHolder.itemDesc.setText("下载地址：" + item.getDownloadUrl());
                        myHolder.itemCode.setVisibility(View.GONE);
                        myHolder.itemCopy.setText("复制链接");
                        break;
                }

                // Listeners are reset on every bind and capture this bind's position, so a click
                // acts on computers.get(position) for the row as last bound.
                myHolder.itemCopy.setOnClickListener(v -> copyLink(position, v));

                myHolder.itemLink.setOnClickListener(v -> playVideo(position, v));
            }

            // Copies the raw getDownloadUrl value whatever the type (for type 1 that is the group
            // number), then shows the copy-success string.
            private void copyLink(int position, View v) {
                AppUtils.copyToClipboard(computers.get(position).getDownloadUrl(), mContext);
                showToast(getResources().getString(R.string.copy_success));
            }

            // An empty video URL shows an error toast; otherwise PlayVideoActivity opens with the
            // URL, a fixed title and isLoadAd set to false.
            private void playVideo(int position, View v) {
                if (computers.get(position).getVideoUrl().equals("")) {
                    showToast("获取播放地址失败");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "下载介绍");
                    bundle.putString("url", computers.get(position).getVideoUrl());
                    bundle.putBoolean("isLoadAd", false);
                    startActivityWithBundle(PlayVideoActivity.class, bundle);
                }
            }

            @Override
            protected BaseViewHolder2 createViewHolder(View itemView, int viewType) {
                // Returns the nested ViewHolder, which the cast in bindViewHolder depends on.
                return new ViewHolder(itemView);
            }
        };
        // Vertical scrolling is turned off in the layout manager, so the RecyclerView itself never
        // scrolls.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        downloadRecycle.setLayoutManager(linearLayoutManager);
        downloadRecycle.setAdapter(adapter);
    }

    /**
     * Row holder whose five fields are filled by ButterKnife from the ids in item_computer.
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

        ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means every holder has its views set before the first
            // bindViewHolder call.
            ButterKnife.bind(this, itemView);
        }
    }
}
