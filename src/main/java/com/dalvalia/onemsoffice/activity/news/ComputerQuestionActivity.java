/*
 * Shows a list of download channels fetched from the server, each row with a name, a description,
 * an optional code line, a copy button and a link to an intro video. onCreate binds the views,
 * builds the adapter over the shared computers list, then starts loadComputers, whose callbacks
 * clear and refill that same list and notify the adapter. A successful non-empty response is also
 * saved as JSON through UserUtils, and both error paths fall back to that saved list, so the
 * screen can still show the last good data when the request fails. The copy and link buttons read
 * their row's entry from computers by position.
 */
package com.dalvalia.onemsoffice.activity.news;

import android.annotation.SuppressLint;
import android.content.Context;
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
import api2.ApiUrls;
import com.dalvalia.onemsoffice.util.UserUtils;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.model.main1.Computer;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.dialog.LoginDialog;

import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import rx.android.schedulers.AndroidSchedulers;

public class ComputerQuestionActivity extends BaseActivity {
    @BindView(R.id.download_recycle)
    RecyclerView downloadRecycle;
    private Context context;
    private BaseRecyclerAdapter<Computer> computerAdapter;
    /**
     * Passed to the adapter at construction; loadComputers only clears and refills this same
     * instance before notifying the adapter.
     */
    private List<Computer> computers = new ArrayList<>();
    private LoginDialog loginDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_computer_question);
        setStatusBar(this);
        // Binding must come before initRecyclerView, which uses downloadRecycle.
        ButterKnife.bind(this);
        context = this;
        loginDialog = new LoginDialog(context);
        initRecyclerView();
        // The adapter must exist before the request starts, since every callback calls
        // computerAdapter.notifyDataSetChanged.
        loadComputers();//加载下载列表
    }

    /**
     * 初始化
     */
    private void initRecyclerView() {
        // Each row inflates R.layout.item_computer into the ViewHolder below, and bindViewHolder
        // fills it from the Computer at that position.
        computerAdapter = new BaseRecyclerAdapter<Computer>(context, computers, R.layout.item_computer) {
            @Override
            protected BaseViewHolder2 createViewHolder(View itemView, int viewType) {
                return new ViewHolder(itemView);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, final int position, Computer computer) {
                final ViewHolder viewHolder = (ViewHolder) holder;
                // The type picks the row text: 1 shows the download URL value in the code line as
                // a group number, 2 hides the code line and shows the URL, 3 shows the URL plus
                // the extraction code from getCode. Other values match no case, so the text views
                // keep whatever they held before.
                switch (computer.getType()) {
                    case 1:
                        viewHolder.itemName.setText("qq学习群下载");
                        viewHolder.itemDesc.setText("加入qq学习群文件直接下载，操作简单且下载速度快！");
                        viewHolder.itemCode.setText("qq群号：" + computer.getDownloadUrl());
                        viewHolder.itemCode.setVisibility(View.VISIBLE);
                        viewHolder.itemCopy.setText("复制群号");
                        break;
                    case 2:
                        viewHolder.itemName.setText("蓝奏云下载");
                        viewHolder.itemDesc.setText("下载地址：" + computer.getDownloadUrl());
                        // itemCode is hidden only here and made visible again in cases 1 and 3,
                        // because a recycled holder may arrive with it gone.
                        viewHolder.itemCode.setVisibility(View.GONE);
                        viewHolder.itemCopy.setText("复制链接");
                        break;
                    case 3:
                        viewHolder.itemName.setText("百度网盘下载");
                        viewHolder.itemCode.setVisibility(View.VISIBLE);
                        viewHolder.itemDesc.setText("下载地址：" + computer.getDownloadUrl());
                        viewHolder.itemCode.setText("提取码：" + computer.getCode());
                        viewHolder.itemCopy.setText("复制链接");
                        break;
                }
                // The copy button copies getDownloadUrl for every type, so for type 1 it copies
                // the group number shown in itemCode.
                viewHolder.itemCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.copyText(computers.get(position).getDownloadUrl(), context);
                        showToast(getResources().getString(R.string.copy_success));
                    }
                });
                viewHolder.itemLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty video URL only shows a toast; otherwise the URL and a fixed
                        // title go in a Bundle to PlayVideoActivity.
                        if (computers.get(position).getVideoUrl().equals("")) {
                            showToast("获取播放地址失败");
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "下载介绍");
                            bundle.putString("url", computers.get(position).getVideoUrl());
                            openActivity(PlayVideoActivity.class, bundle);
                        }
                    }
                });

            }
        };
        // Vertical scrolling is switched off in the layout manager, so the RecyclerView does not
        // scroll its rows by itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(ComputerQuestionActivity.this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        downloadRecycle.setLayoutManager(layoutManager);
        downloadRecycle.setAdapter(computerAdapter);
    }

    /**
     * 加载下载列表
     */
    private void loadComputers() {
        // The loading indicator is dismissed as the first step of each of the three callbacks.
        showLoading("");
        BaseRequest.getInstance(context).getApiService(ApiUrls.publicUrl)
                .getComputers(new java.util.HashMap<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<Computer>>(context) {
                    @Override
                    public void onSuccess(BaseResponse<List<Computer>> baseResponse) {
                        dismissLoading();
                        // The list is cleared before the payload is checked, so a null or empty
                        // response leaves it empty; nothing is cached in that case, so an earlier
                        // cache stays available to the error paths.
                        computers.clear();
                        if (baseResponse.getData() != null) {
                            if (baseResponse.getData().size() > 0) {
                                //数据缓存
                                UserUtils.saveComputerList(context, new Gson().toJson(baseResponse.getData()));
                                computers.addAll(baseResponse.getData());
                                computerAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        dismissLoading();
                        computers.clear();
                        //获取缓存数据
                        List<Computer> list = UserUtils.getComputerList(context);
                        if (list.size() > 0) {
                            computers.addAll(list);
                            computerAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCodeError(String failureMsg) {
                        dismissLoading();
                        computers.clear();
                        //获取缓存数据
                        List<Computer> list = UserUtils.getComputerList(context);
                        if (list.size() > 0) {
                            computers.addAll(list);
                            computerAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Holder for one item_computer row; its five text views are filled by ButterKnife in the
     * constructor.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog.cancel();
        }
    }


}
