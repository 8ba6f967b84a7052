/*
 * Shows a list of places to download study material, and builds each row from one Computer record
 * according to its type. onCreate binds the views and builds the adapter over the shared
 * computerList, then starts loadComputers. The adapter must exist first, because every network
 * callback calls notifyDataSetChanged on it. The request runs on an IO thread and its callbacks
 * run on the main thread. Each callback clears computerList, then refills it from the response or,
 * on an error or failure, from JSON cached in MmkvStore. Row buttons copy a row's download address
 * or open its video in PlayVideoActivity.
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

import com.google.gson.Gson;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.PlayVideoActivity;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder2;
import com.dalvalia.onemsoffice.adapter.BaseRecyclerAdapter;
import com.dalvalia.onemsoffice.base.BaseActivity;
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

public class NextZiliaoActivity extends BaseActivity {
    @BindView(R.id.download_recycle)
    RecyclerView downloadRecycle;

    /**
     * Shared by the adapter and the three network callbacks; it is only cleared and refilled in
     * place, never reassigned.
     */
    private List<Computer> computerList = new ArrayList<>();
    private BaseRecyclerAdapter<Computer> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        setContentView(R.layout.activity_next_ziliao);
        ButterKnife.bind(this);
        initRecycler();
        loadComputers();
    }

    private void initRecycler() {
        adapter = new BaseRecyclerAdapter<Computer>(context, computerList, R.layout.item_computer) {
            @Override
            protected BaseViewHolder2 createViewHolder(View itemView, int viewType) {
                return new ViewHolder(itemView);
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position, Computer message) {
                ViewHolder h = (ViewHolder) holder;
                // The type picks the row wording. Type 1 shows a fixed description and puts the
                // download URL in itemCode as a group number. Types 2 and 5 show the URL and hide
                // itemCode. Types 3 and 4 show the URL, plus getCode() as an extraction code. Each
                // listed case sets itemCode's visibility itself because holders are reused across
                // rows.
                int messageType = message.getType();
                switch (messageType) {
                    case 1: //qq群
                        h.itemName.setText("qq学习群下载");
                        h.itemDesc.setText("加入qq学习群文件直接下载，操作简单且下载速度快！");
                        h.itemCode.setText("qq群号：" + message.getDownloadUrl());
                        h.itemCode.setVisibility(View.VISIBLE);
                        h.itemCopy.setText("复制群号");
                        break;
                    case 2: //蓝奏云
                        h.itemName.setText("蓝奏云下载");
                        h.itemDesc.setText("下载地址：" + message.getDownloadUrl());
                        h.itemCode.setVisibility(View.GONE);
                        h.itemCopy.setText("复制链接");
                        break;
                    case 3: //百度网盘
                        h.itemName.setText("百度网盘下载");
                        h.itemCode.setVisibility(View.VISIBLE);
                        h.itemDesc.setText("下载地址：" + message.getDownloadUrl());
                        h.itemCode.setText("提取码：" + message.getCode());
                        h.itemCopy.setText("复制链接");
                        break;
                    case 4: //360网盘
                        h.itemName.setText("360网盘下载");
                        h.itemCode.setVisibility(View.VISIBLE);
                        h.itemDesc.setText("下载地址：" + message.getDownloadUrl());
                        h.itemCode.setText("提取码：" + message.getCode());
                        h.itemCopy.setText("复制链接");
                        break;
                    case 5: //应用商店
                        h.itemName.setText("电脑端应用商店下载");
                        h.itemDesc.setText("下载地址：" + message.getDownloadUrl());
                        h.itemCode.setVisibility(View.GONE);
                        h.itemCopy.setText("复制链接");
                        break;
                    default:
                        break;
                }
                // The copy button copies getDownloadUrl() for every type, so for type 1 the copied
                // text is the value shown as the group number.
                h.itemCopy.setOnClickListener(view -> {
                    //复制粘贴板
                    AppUtils.copyText(computerList.get(position).getDownloadUrl(), context);
                    showToast(getResources().getString(R.string.copy_success));
                });
                h.itemLink.setOnClickListener(v -> {
                    // An empty video URL shows an error toast instead of opening the player;
                    // otherwise the URL goes into the bundle with a title and an isLoadAd flag of
                    // false.
                    if (computerList.get(position).getVideoUrl().equals("")) {
                        showToast("获取播放地址失败");
                    }else {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "下载介绍");
                        bundle.putString("url", computerList.get(position).getVideoUrl());
                        bundle.putBoolean("isLoadAd", false);
                        startActivityWithBundle(PlayVideoActivity.class, bundle);
                    }
                });
            }
        };

        // Vertical scrolling is switched off in the layout manager, so the RecyclerView does not
        // scroll its rows by itself.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        downloadRecycle.setLayoutManager(manager);
        downloadRecycle.setAdapter(adapter);
    }

    private void loadComputers() {
        // The loading indicator is hidden in each of the three callbacks, so every path out of the
        // request must keep its hideLoading call.
        showLoading("");
        Map<String, String> parameters = new HashMap<>();
        // getApplyType2() is sent under the key grade and getLevelCode() under softwareType, while
        // applyType is fixed at 10 for this screen.
        parameters.put("grade", getApplyType2());
        parameters.put("softwareType", getLevelCode());
        parameters.put("applyType", String.valueOf(10));
        BaseRequest.getInstance(context).getApiService(ApiUrls.publicUrl).getComputers(parameters)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<Computer>>(context) {
                    @Override
                    public void onCodeError(String message) {
                        hideLoading();
                        // A server error code falls back to the last cached list; the size check
                        // skips the refresh when the cache held no entries.
                        computerList.clear();
                        //缓存数据加载
                        List<Computer> list = JsonUtils.parseList(MmkvStore.getString("computerData", ""), Computer.class);
                        if (list.size() > 0) {
                            computerList.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        // A transport failure takes the same cache fallback as onCodeError.
                        hideLoading();
                        computerList.clear();
                        //缓存数据加载
                        List<Computer> list = JsonUtils.parseList(MmkvStore.getString("computerData", ""), Computer.class);
                        if (list.size() > 0) {
                            computerList.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<Computer>> response) {
                        hideLoading();
                        computerList.clear();
                        // An empty or null payload leaves computerList cleared, with nothing
                        // cached and no adapter notification.
                        if (response.getData() != null && response.getData().size() > 0) {
                            // The list is serialized to JSON with Gson and handed to
                            // MmkvStore.putString before the rows are shown.
                            String dataJson = new Gson().toJson(response.getData());
                            //缓存数据
                            MmkvStore.putString(dataJson,"computerData");
                            computerList.addAll(response.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * The row holder's five TextViews are attached by ButterKnife.bind in its constructor, so the
     * fields can be used as soon as createViewHolder returns.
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
            ButterKnife.bind(this, itemView);
        }
    }

}
