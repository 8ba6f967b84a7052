/*
 * Shows a fixed, non-scrolling list of download options, one row per Computer record fetched from
 * the server. createView binds the views, builds the adapter over the computers list, then starts
 * the request. Each request callback clears and refills that same list and calls
 * notifyDataSetChanged, so the adapter and the callbacks share one list instance. A successful
 * non-empty response is cached as JSON through UserUtils, and the error and failure paths fall
 * back to that cache. In each row, one button copies the download URL and the other opens
 * PlayVideoActivity with the video URL.
 */
package com.dalvalia.onemsoffice.fragment.topic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.PlayVideoActivity;
import com.dalvalia.onemsoffice.adapter.BaseRecyclerAdapter;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder2;
import com.dalvalia.onemsoffice.base.BaseFragment2;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.util.UserUtils;
import com.dalvalia.onemsoffice.model.main1.Computer;
import api2.ApiUrls;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.dialog.LoginDialog;

import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import rx.android.schedulers.AndroidSchedulers;

public class ComputerTopicFragment extends BaseFragment2 {

    /**
     * Filled by ComputerTopicFragment_ViewBinding when ButterKnife.bind runs in createView, and
     * nulled by its unbind.
     */
    @BindView(R.id.download_recycle)
    RecyclerView downloadRecycle;

    private Context context;
    private LoginDialog loginDialog;

    private BaseRecyclerAdapter<Computer> adapter;
    /**
     * The one list handed to the adapter; it is cleared and refilled in place rather than
     * replaced, because the adapter keeps this reference.
     */
    private List<Computer> computers = new ArrayList<>();

    /**
     * Row holder whose fields are filled by ComputerTopicFragment$ViewHolder_ViewBinding when
     * ButterKnife.bind runs in the constructor; the ids must exist in item_computer.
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

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_computer_topic, container, false);
        ButterKnife.bind(this, v);
        // requireNonNull throws if the fragment has no activity; context must be set before
        // setupRecycler and loadComputers use it.
        context = Objects.requireNonNull(getActivity());
        loginDialog = new LoginDialog(context);

        // The adapter has to exist before loadComputers, because every callback calls
        // adapter.notifyDataSetChanged.
        setupRecycler();
        loadComputers();

        return v;
    }

    private void setupRecycler() {
        adapter = new BaseRecyclerAdapter<Computer>(context, computers, R.layout.item_computer) {
            @Override
            protected BaseViewHolder2 createViewHolder(View itemView, int viewType) {
                return new ViewHolder(itemView);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position, final Computer item) {
                ViewHolder viewHolder = (ViewHolder) holder;
                // Type 1 shows a group-number line with the code line visible, type 2 shows the
                // URL with the code line hidden, and type 3 shows the URL plus an extraction code.
                // Any other type leaves the row's texts and visibility as they were.
                switch (item.getType()) {
                    case 1:
                        viewHolder.itemName.setText("qq学习群下载");
                        viewHolder.itemDesc.setText("加入qq学习群文件直接下载，操作简单且下载速度快！");
                        viewHolder.itemCode.setText("qq群号：" + item.getDownloadUrl());
                        // Visibility is set again in cases 1 and 3 because a recycled row may come
                        // from a type 2 item, which hid itemCode.
                        viewHolder.itemCode.setVisibility(View.VISIBLE);
                        viewHolder.itemCopy.setText("复制群号");
                        break;
                    case 2:
                        viewHolder.itemName.setText("蓝奏云下载");
                        viewHolder.itemDesc.setText("下载地址：" + item.getDownloadUrl());
                        viewHolder.itemCode.setVisibility(View.GONE);
                        viewHolder.itemCopy.setText("复制链接");
                        break;
                    case 3:
                        viewHolder.itemName.setText("百度网盘下载");
                        viewHolder.itemCode.setVisibility(View.VISIBLE);
                        viewHolder.itemDesc.setText("下载地址：" + item.getDownloadUrl());
                        viewHolder.itemCode.setText("提取码：" + item.getCode());
                        viewHolder.itemCopy.setText("复制链接");
                        break;
                }
                // getDownloadUrl is copied for every type, so for type 1 the copied value is the
                // group number shown in itemCode.
                viewHolder.itemCopy.setOnClickListener(v -> {
                    AppUtils.copyText(computers.get(position).getDownloadUrl(), context);
                    showToast(getResources().getString(R.string.copy_success));
                });
                viewHolder.itemLink.setOnClickListener(v -> {
                    // An empty video URL shows a toast instead of opening the player.
                    if (computers.get(position).getVideoUrl().equals("")) {
                        showToast("获取播放地址失败");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "下载介绍");
                        bundle.putString("url", computers.get(position).getVideoUrl());
                        openActivityWithBundle(PlayVideoActivity.class, bundle);
                    }
                });
            }
        };
        // Returning false from canScrollVertically stops this list from scrolling vertically by
        // itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            // 禁止recycleview滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        downloadRecycle.setLayoutManager(layoutManager);
        downloadRecycle.setAdapter(adapter);
    }

    private void loadComputers() {
        // Sends an empty parameter map to getComputers on ApiUrls.baseUrl; the request runs on the
        // io scheduler and the callbacks run on the main thread.
        BaseRequest.getInstance(context).getApiService(ApiUrls.baseUrl).getComputers(new java.util.HashMap<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<Computer>>(context) {
                    @Override
                    public void onSuccess(BaseResponse<List<Computer>> baseResponse) {
                        hideLoading();
                        // Clearing first means a null or empty response shows an empty list and
                        // leaves the cache untouched; a response with 3 items is cached as JSON
                        // and shows 3 rows.
                        computers.clear();
                        if (baseResponse.getData() != null && baseResponse.getData().size() > 0) {
                            UserUtils.saveComputerList(context, new Gson().toJson(baseResponse.getData()));
                            computers.addAll(baseResponse.getData());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCodeError(String msg) {
                        hideLoading();
                        computers.clear();
                        // On a server error code, the list last cached by onSuccess is shown; if
                        // that cache has no items, the list stays empty.
                        List<Computer> temp = UserUtils.getComputerList(context);
                        if (temp.size() > 0) {
                            computers.addAll(temp);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable t, String msg) throws Exception {
                        // A network or parsing failure uses the same cache fallback as
                        // onCodeError.
                        hideLoading();
                        computers.clear();
                        List<Computer> temp = UserUtils.getComputerList(context);
                        if (temp.size() > 0) {
                            computers.addAll(temp);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // loginDialog is non-null only if createView ran.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog.cancel();
        }
    }

}
