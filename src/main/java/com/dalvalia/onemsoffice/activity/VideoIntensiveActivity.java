/*
 * Lists seven basic videos in a RecyclerView. Tapping a row opens PlayVideoActivity when the user
 * is logged in and shows a login dialog otherwise. onCreate builds the model list from parallel
 * arrays in initData() before initRecyclerView() creates the adapter over it, and the ViewHolder
 * binds each row's views. The login dialog is created once in onCreate and is dismissed and
 * released in onDestroy.
 */
package com.dalvalia.onemsoffice.activity;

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
import com.dalvalia.onemsoffice.adapter.BaseRecyclerAdapter;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder2;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.network.VideoLinks;
import com.dalvalia.onemsoffice.util.UserUtils;
import com.dalvalia.onemsoffice.util.DialogUtils;
import com.dalvalia.onemsoffice.mode.VideoInstensiveMode;
import com.dalvalia.onemsoffice.dialog.LoginDialog;

import java.util.ArrayList;
import java.util.List;

public class VideoIntensiveActivity extends BaseActivity {
  @BindView(R.id.recyview)
  RecyclerView recyview;
  private BaseRecyclerAdapter<VideoInstensiveMode> adapter;
  private List<VideoInstensiveMode> modeList = new ArrayList<>();
  @BindView(R.id.title)
  TextView titleText;
  /**
   * Created in onCreate and reused by every row click, then nulled in onDestroy.
   */
  private LoginDialog loginDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_video_intensive);
    ButterKnife.bind(this);
    titleText.setText("基础视频");
    loginDialog = new LoginDialog(this);
    // initData runs first so that modeList already holds its items when the adapter is constructed
    // with it.
    initData();
    initRecyclerView();
  }

  private void initRecyclerView() {
    adapter = new BaseRecyclerAdapter<VideoInstensiveMode>(this, modeList, R.layout.item_video_intensive) {

      @Override
      protected BaseViewHolder2 createViewHolder(View view, int type) {
        return new ViewHolder(view);
      }

      @Override
      public void bindViewHolder(RecyclerView.ViewHolder holder, int pos, VideoInstensiveMode data) {
        // The cast holds because createViewHolder returns only this ViewHolder type.
        ViewHolder holder1 = (ViewHolder) holder;
        holder1.tvTitle.setText(data.getTitle());
        holder1.tvDesc.setText(data.getDesc());
        holder1.ivType.setBackgroundResource(data.getIcon());


        // A new listener is set on every bind, replacing the one from the row's previous data, so
        // a recycled row opens its current item. The login check is made at click time, not at
        // bind time.
        holder1.llItem.setOnClickListener(v -> {
          if (UserUtils.isLoggedIn(VideoIntensiveActivity.this)) {
            // PlayVideoActivity receives the extras "url" and "title".
            Bundle bundle = new Bundle();
            bundle.putString("url", data.getUrl());
            bundle.putString("title", data.getTitle());
            VideoIntensiveActivity.this.startActivityWithBundle(PlayVideoActivity.class, bundle);
          } else {
            DialogUtils.showLoginDialog(loginDialog, VideoIntensiveActivity.this);
          }
        });

      }
    };

    LinearLayoutManager manager = new LinearLayoutManager(this);
    recyview.setLayoutManager(manager);
    recyview.setAdapter(adapter);
  }

  /**
   * Static, so it holds no reference to the activity. Its fields are filled by ButterKnife through
   * VideoIntensiveActivity$ViewHolder_ViewBinding.
   */
  static class ViewHolder extends BaseViewHolder2 {
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.ll_item)
    LinearLayout llItem;

    ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  private void initData() {
    // The four arrays are parallel: index i of each one describes the same row, so an entry added
    // to one array must be added to all at the same position.
    int[] icons = {R.drawable.jcsp_1, R.drawable.jcsp_2, R.drawable.jcsp_3, R.drawable.jcsp_4, R.drawable.jcsp_tp,R.drawable.jcsp_6,R.drawable.jcsp_7};
    String[] titles = {"电脑常用的快捷键", "如何快速提高电脑打字速度？", "电脑题库下载","免费资料领取", "Microsoft Office 2016 安装","WPS Office 2012 办公软件安装","Microsoft Visual C++ 2010 学习版安装"};
    String[] descs = {"快捷键才能让自己在考试时掌握主动权","打字速度慢的同学，建议下载学习","一二级电脑题库下载、安装视频详解","免费电子资料领取，课堂学习快捷方便","备考Office的软件环境是office2016，建议同学下载学习","备考WPS Office的软件环境是WPS 2012，建议同学下载学习","备考C语言程序设计的软件环境是Visual C++ 2010，建议同学下载学习"};
    String[] url = {VideoLinks.URL_SHORTCUT_KEYS, VideoLinks.URL_TYPING_SPEED,VideoLinks.URL_QUESTION_BANK_DOWNLOAD,VideoLinks.URL_FREE_MATERIALS, VideoLinks.URL_OFFICE_2016_INSTALL,VideoLinks.URL_WPS_2012_INSTALL,VideoLinks.URL_VISUAL_CPP_2010_INSTALL};
    VideoInstensiveMode model;
    // The bound of 7 equals each array's length. Changing the number of rows means changing this
    // bound too, or the loop stops short or throws ArrayIndexOutOfBoundsException.
    for (int i = 0; i < 7; i++) {
      model = new VideoInstensiveMode();
      model.setIcon(icons[i]);
      model.setTitle(titles[i]);
      model.setDesc(descs[i]);
      model.setUrl(url[i]);
      modeList.add(model);
    }


  }


  @OnClick(R.id.back)
  public void onViewClicked() {
    goBack();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Dismissing the dialog before dropping the reference keeps a still-showing dialog from
    // outliving the activity's window.
    if (loginDialog != null) {
      loginDialog.dismiss();
      loginDialog.cancel();
      loginDialog = null;
    }
  }
}
