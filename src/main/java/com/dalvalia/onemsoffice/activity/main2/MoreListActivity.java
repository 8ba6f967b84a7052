/*
 * Shows a two-column grid of video links of one category, picked by the "type" extra, and plays a
 * link only for a logged-in user. onCreate binds the views, reads the extras, builds the adapter
 * and then requests the list. The links list is shared by the adapter, by the network callback
 * that refills it and by the click handler, which reads it by position. A click opens
 * PlayVideoActivity with the link's title and url, and raises the shown learner count in place.
 */
package com.dalvalia.onemsoffice.activity.main2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.PlayVideoActivity;
import com.dalvalia.onemsoffice.adapter.BaseRecyclerAdapter;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder;
import api2.ApiUrls;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.dialog.LoginDialog;
import com.dalvalia.onemsoffice.model.main2.LinkBean;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.util.SpUtils;
import com.dalvalia.onemsoffice.view.OvalImageView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 考试介绍 / 电脑基础视频列表
 */
public class MoreListActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills this and recycleList, so they are null before that call.
     */
    @BindView(R.id.head_title)
    TextView title;
    @BindView(R.id.recycle_list)
    RecyclerView recycleList;
    private LoginDialog loginDialog;
    private BaseRecyclerAdapter<LinkBean.DataBean> adapter;
    /**
     * The adapter holds this same list instance, so loadLinks changes its contents in place and
     * never reassigns it.
     */
    private List<LinkBean.DataBean> links = new ArrayList<>();
    /**
     * 页面类型，1-考试介绍，其他-电脑基础视频
     */
    private int pageType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow(this);
        setContentView(R.layout.activity_public_more);
        // Must run before initView, which writes to title.
        ButterKnife.bind(this);
        // initView sets pageType, and loadLinks reads it to choose the request type, so this order
        // is required.
        initView();
        setupAdapter();
        loadLinks();
    }

    private void setupAdapter() {
        adapter = new BaseRecyclerAdapter<LinkBean.DataBean>(this, links, R.layout.item_public_link) {
            @Override
            protected BaseViewHolder createViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position, LinkBean.DataBean item) {

                ViewHolder vHolder = (ViewHolder) viewHolder;
                ImageLoader.loadImage(MoreListActivity.this, item.getCover(), vHolder.itemCover);
                vHolder.itemTitle.setText(item.getTitle());
                vHolder.itemNum.setText(item.getExposureNum() + "人学习");
            }
        };
        // A span count of 2 lays the items out two per row, filled left to right.
        GridLayoutManager manager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        recycleList.setLayoutManager(manager);
        recycleList.setAdapter(adapter);
        // Login is checked at click time. A logged-out user gets the login dialog, and nothing is
        // recorded or opened.
        adapter.setOnItemClickListener((position, item) -> {
            if (isLoggedIn()) {
                // An empty url shows a failure toast and does not open the player.
                if (!links.get(position).getUrl().isEmpty()) {
                    AppUtils.recordLinkClick(this, links.get(position).getId());
                    Bundle bundle = new Bundle();
                    bundle.putString("title", links.get(position).getTitle());
                    bundle.putString("url", links.get(position).getUrl());
                    // isLoadAd false is passed to PlayVideoActivity together with the title and
                    // url.
                    bundle.putBoolean("isLoadAd", false);
                    openActivity(PlayVideoActivity.class, bundle);
                    // The count is raised locally, not reloaded. For example, exposureNum 12 shown
                    // as "12人学习" becomes 13 and is redrawn as "13人学习" by the notify below.
                    links.get(position).setExposureNum(links.get(position).getExposureNum() + 1);
                    adapter.notifyDataSetChanged();
                } else {
                    showToast( "播放失败");
                }
            } else {
                AppUtils.showLoginDialog(loginDialog, MoreListActivity.this);
            }
        });
    }

    /**
     * 加载链接列表
     */
    private void loadLinks() {
        HashMap<String, String> param = new HashMap<>();
        // pageType 1 sends type 7. Any other value, including the default 0 when there are no
        // extras, sends type 8.
        if (pageType == 1) {
            param.put("type", "7");
        } else {
            param.put("type", "8");
        }
        param.put("applyType", getApplyType());
        param.put("size", "30");
        // userId is added only for a logged-in user, so anonymous requests omit it.
        if (isLoggedIn()) {
            param.put("userId", SpUtils.getString("userId", ""));
        }
        BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl)
                .getLinks(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LinkBean>(this) {
                    @Override
                    public void onSuccess(BaseResponse<LinkBean> linkBean) {
                        // The response replaces the whole list, so a repeated load never appends
                        // duplicates.
                        links.clear();
                        links.addAll(linkBean.getData().getData());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCodeError(String msg) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg)
                            throws Exception {

                    }
                });

    }

    private void initView() {
        loginDialog = new LoginDialog(this);
        // With no extras, pageType stays 0 and the title is left as the layout sets it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pageType = bundle.getInt("type");
            if (pageType == 1) {
                title.setText("考试介绍");
            } else {
                title.setText("电脑基础视频");
            }
        }
    }

    @OnClick(R.id.head_back)
    public void onViewClicked() {
        closePage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed before the activity goes away, and then released.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
    }

    /**
     * Holds one grid cell's views; ButterKnife fills them from the row view passed in.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_cover)
        OvalImageView itemCover;
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_num)
        TextView itemNum;


        ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
