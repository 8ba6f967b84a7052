/*
 * Shows a two-column grid of exam videos for one question category and gates opening them behind
 * login and VIP status. onCreate reads the category type and position from the intent, builds the
 * adapter over the shared videoList, then requests the videos. The response is flattened into that
 * same list and the adapter is refreshed. Tapping an item opens ZjlxdetailActivity with the video
 * id, url and a heading: directly for the first two items, and afterwards only for VIP users.
 * Non-VIP users get a dialog that either opens a video course page or fetches a link and opens it
 * as a web page or video.
 */
package com.dalvalia.onemsoffice.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.news.BaseVideoCourseActivity;
import com.dalvalia.onemsoffice.adapter.BaseRecyclerAdapter;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder2;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.base.BaseWebActivity;
import api2.ApiUrls;
import com.dalvalia.onemsoffice.util.DialogUtils;
import com.dalvalia.onemsoffice.util.UserUtils;
import com.dalvalia.onemsoffice.mode.ExamVideoMode;
import com.dalvalia.onemsoffice.model.main4.LinkMode;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.dialog.CustomDialog;
import com.dalvalia.onemsoffice.dialog.LoginDialog;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ZjlxListActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView titleText;
    @BindView(R.id.recy_zjlx_list)
    RecyclerView recyZjlxList;
    /**
     * Owned by this activity and handed by reference to the adapter, so loadVideoList refills it
     * in place; assigning a new list here would leave the adapter showing the old one.
     */
    private List<ExamVideoMode> videoList = new ArrayList<>();
    private BaseRecyclerAdapter adapter;
    private int pageSize = 10;
    private int pageNum = 1;
    /**
     * Category code from the intent extra "type". It selects which videos are requested and which
     * label each grid cell shows, and it stays 0 when the intent has no extras.
     */
    private int type;
    //弹窗
    private CustomDialog vipDialog;
    //登录
    private LoginDialog loginDialog;
    /**
     * Scratch value shared by every bindViewHolder call. Because it is a field, a type outside 1
     * to 5 leaves it at whatever the previous bind wrote, or null before any bind.
     */
    private String titleText2;
    /**
     * Zero-based position from the intent, used only to pick the page title through
     * getTypeName(pos + 1).
     */
    private int pos;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivity(this);
        this.setContentView(R.layout.activity_zjlxlist);
        ButterKnife.bind(this);
        // The order matters. initExtras needs the bound titleText and must set type before
        // loadVideoList sends it. setupRecycler must create adapter before the response handler
        // calls notifyDataSetChanged.
        initExtras();
        setupRecycler();
        loadVideoList();

    }

    /**
     * Requests the videos for the user's exam type and this category. subscribeOn(io) runs the
     * call off the main thread, and observeOn(main) delivers the callbacks on the main thread,
     * where they touch views.
     */
    private void loadVideoList() {
        showLoading("");
        // The exam type stored for the user, sent as a string alongside type.
        String ZJLX1 = String.valueOf(UserUtils.getExamType(this));
        BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl)
                .getExamVideos(1, ZJLX1, String.valueOf(type))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Map<String, List<ExamVideoMode>>>(this) {

                    @Override
                    public void onFailure(Throwable e, String responseString) throws Exception {
                        hideLoading();
                        // Both failure paths show the text supplied by BaseObserver, unlike
                        // requestLink, which shows a fixed message.
                        showToast(responseString);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Map<String, List<ExamVideoMode>>> baseResponse) {
                        hideLoading();
                        // Null data leaves the current list and grid untouched; only the loading
                        // indicator is hidden.
                        if (baseResponse.getData() != null) {
                            Iterator<Map.Entry<String, List<ExamVideoMode>>> iterator1 = baseResponse.getData().entrySet().iterator();
                            // Cleared before refilling so that a repeated load does not duplicate
                            // items.
                            videoList.clear();
                            // The map groups lists under string keys. All groups are concatenated
                            // in the map's iteration order into one flat list, so grid positions
                            // run across groups. Example: groups of 3 and 4 videos give 7 cells.
                            while (iterator1.hasNext()) {
                                Map.Entry<String, List<ExamVideoMode>> entry = iterator1.next();

                                videoList.addAll(entry.getValue());
                            }
                            adapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onCodeError(String failureMsg) {
                        hideLoading();
                        showToast(failureMsg);
                    }
                });

    }

    private void initExtras() {
        loginDialog = new LoginDialog(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
            pos = bundle.getInt("pos");
        }
        // Example: pos 2 gives getTypeName(3), the 文字处理 label. With no extras pos is 0, so the
        // label for code 1 is used.
        titleText.setText(getTypeName(pos + 1));
    }

    private void setupRecycler() {
        adapter = new BaseRecyclerAdapter<ExamVideoMode>(this, videoList, R.layout.item_zjlx_list) {

            @Override
            protected BaseViewHolder2 createViewHolder(View itemView, int viewType) {
                return new ItemHolder(itemView);
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position, ExamVideoMode item) {
                super.bindViewHolder(holder, position, item);
                ItemHolder holder2 = (ItemHolder) holder;

                // The cell label is built from the one-based position and the activity's type, not
                // the item's own type. Example: position 0 with type 3 gives 历年真题(1), a line
                // break, then 文字处理.
                int p = position + 1;
                if (type == 1) {
                    titleText2 = "历年真题(" + p + ")\n" + "windows基本操作";
                } else if (type == 2) {
                    titleText2 = "历年真题(" + p + ")\n" + "上网题";
                } else if (type == 3) {
                    titleText2 = "历年真题(" + p + ")\n" + "文字处理";
                } else if (type == 4) {
                    titleText2 = "历年真题(" + p + ")\n" + "电子表格";
                } else if (type == 5) {
                    titleText2 = "历年真题(" + p + ")\n" + "演示文稿";
                }

                holder2.titleView.setText(titleText2);
            }
        };
        adapter.setOnItemClickListener(new BaseViewHolder2.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View childView) {
                // Logged-out users see the login dialog whatever the position.
                if (UserUtils.isLogin(ZjlxListActivity.this)) {
                    // the first two items open without a VIP check
                    if (position < 2) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", videoList.get(position).getId());
                        bundle.putString("url", videoList.get(position).getVideoUrl());
                        // The heading uses the item's own type, unlike the cell label, which uses
                        // the activity's type. A type outside 1 to 8 leaves only the numbered
                        // prefix.
                        bundle.putString("toptext", "综合题(" + (position + 1) + ")" + getTypeName(videoList.get(position).getType()));
                        openActivityWithBundle(ZjlxdetailActivity.class, bundle);
                    } else {
                        openDetail(position);
                    }
                } else {
                    DialogUtils.showLoginDialog(loginDialog, ZjlxListActivity.this);
                }

            }
        });
        // Two cells per row.
        recyZjlxList.setLayoutManager(new GridLayoutManager(this, 2));
        recyZjlxList.setAdapter(adapter);
    }

    /**
     * Holds the single title view of item_zjlx_list, looked up once per holder.
     */
    private class ItemHolder extends BaseViewHolder2 {
        private TextView titleView;


        private ItemHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title_zjlx);
        }
    }

    /**
     * Opens the detail page with the same extras as the two free items, but only for VIP users;
     * everyone else gets the VIP dialog.
     */
    private void openDetail(int position) {
        if (UserUtils.isVip(this)) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", videoList.get(position).getId());
            bundle.putString("url", videoList.get(position).getVideoUrl());
            bundle.putString("toptext", "综合题(" + (position + 1) + ")" + getTypeName(videoList.get(position).getType()));
            openActivityWithBundle(ZjlxdetailActivity.class, bundle);
        } else {
            showVipDialog();

        }
    }

    /**
     * Dismisses and drops both dialogs so neither stays attached to the destroyed window.
     * vipDialog is null unless showVipDialog has run.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (vipDialog != null) {
            vipDialog.dismiss();
            vipDialog.cancel();
            vipDialog = null;
        }

        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        closePage();
    }

    /**
     * Fetches the link stored under key "23" and opens it. It is called only from the VIP dialog's
     * right button, so vipDialog is set when the success branch dismisses it.
     */
    private void requestLink() {
        showLoading("");
        BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl)
                .getLinkModes(null, String.valueOf(23))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Map<String, LinkMode>>(this) {

                    @Override
                    public void onFailure(Throwable e, String responseString) throws Exception {
                        hideLoading();
                        // Both failure paths show a fixed resource message rather than the server
                        // text.
                        showToast(getResources().getString(R.string.data_error_desc));
                    }

                    @Override
                    public void onSuccess(BaseResponse<Map<String, LinkMode>> response) {
                        hideLoading();
                        if (response.getData() != null) {
                            Bundle bundle = new Bundle();
                            // Null data or a missing entry ends the request with nothing opened
                            // and the dialog still showing.
                            if (response.getData().get(String.valueOf(23)) != null) {
                                // The stored open counter is incremented once per successful
                                // fetch, before the page is opened.
                                UserUtils.setLinkOpenCount(UserUtils.getLinkOpenCount(ZjlxListActivity.this) + 1, ZjlxListActivity.this);
                                // nativeType 1 opens a web page. Any other value opens
                                // PlayVideoActivity with the same title and url.
                                if (Objects.requireNonNull(response.getData().get(String.valueOf(23))).getNativeType() == 1) {
                                    bundle.putString("title", Objects.requireNonNull(response.getData().get(String.valueOf(23))).getTitle());
                                    bundle.putString("url", Objects.requireNonNull(response.getData().get(String.valueOf(23))).getUrl());
                                    openActivityWithBundle(BaseWebActivity.class, bundle);
                                } else {
                                    bundle.putString("title", Objects.requireNonNull(response.getData().get(String.valueOf(23))).getTitle());
                                    bundle.putString("url", Objects.requireNonNull(response.getData().get(String.valueOf(23))).getUrl());
                                    openActivityWithBundle(PlayVideoActivity.class, bundle);
                                }

                                // The VIP dialog is closed only after a page has been opened.
                                vipDialog.dismiss();
                            }

                        }

                    }

                    @Override
                    public void onCodeError(String failureMsg) {
                        hideLoading();
                        showToast(getResources().getString(R.string.data_error_desc));
                    }
                });

    }

    /**
     * 开通VIP弹框
     */
    public void showVipDialog() {
        // The number formatted into vip_desc is 10, or 36 when the user's exam type is 1.
        int count = 10;
        if (UserUtils.getExamType(this) == 1) {
            count = 36;
        }
        // Each call builds a new dialog and overwrites vipDialog, so onDestroy and requestLink
        // only ever see the latest one.
        vipDialog = new CustomDialog(this, getString(R.string.vip_desc, count), "免费领取", "了解详情", true);
        vipDialog.setListener(new CustomDialog.ButtonClickListener() {
            @Override
            public void onLeftClick() {
                // The left button opens the video course page with type 1, then closes this page.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                openActivityWithBundle(BaseVideoCourseActivity.class, bundle);
                vipDialog.dismiss();
                ZjlxListActivity.this.closePage();
            }

            @Override
            public void onRightClick() {
                requestLink();

            }
        });
        vipDialog.show();
    }

    /**
     * Maps a category code to its label. Codes 6 to 8 have labels here but no cell label in
     * bindViewHolder, and any code outside 1 to 8 yields an empty string.
     */
    private String getTypeName(int ZJLX1) {
        String name = "";
        switch (ZJLX1) {
            case 1:
                name = "windows基本操作";
                break;
            case 2:
                name = "上网题";
                break;
            case 3:
                name = "文字处理";
                break;
            case 4:
                name = "电子表格";
                break;
            case 5:
                name = "演示文稿";
                break;
            case 6:
                name = "程序填空";
                break;
            case 7:
                name = "程序修改题";
                break;
            case 8:
                name = "程序设计题";
                break;

        }

        return name;
    }
}
