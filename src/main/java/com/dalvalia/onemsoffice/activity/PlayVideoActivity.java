/*
 * Plays one video full-screen using the "url" and "title" extras. onCreate runs init only when
 * extras are present; init sets up the player, orientation handling and listeners, then starts
 * playback. Without extras, player and orientationUtils stay null, which is why the lifecycle and
 * back handlers check them. Pressing back in landscape leaves landscape through the fullscreen
 * button instead of closing. Pause and resume are forwarded to the player, and onDestroy releases
 * all videos and the orientation listener.
 */
package com.dalvalia.onemsoffice.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.view.SampleVideo;

/**
 * 播放视频 Activity
 */
public class PlayVideoActivity extends BaseActivity {

    SampleVideo player;

    //是否旋转
    private int isAsc = 0;

    private String url;
    private String title;

    private OrientationUtils orientationUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager
                .LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_play_video);

        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            url = bundle.getString("url");
            // The default is 0, so a missing key means the screen rotates as soon as playback is
            // set up.
            isAsc = bundle.getInt("isAsc",0);
            init();
        }



    }

    private void init() {
        player = findViewById(R.id.video_player);

        // The true argument asks the player to cache while it plays.
        player.setUp(url, true, title);

        //增加封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        player.setThumbImageView(imageView);

        player.getTitleTextView().setVisibility(View.VISIBLE);
        player.getBackButton().setVisibility(View.VISIBLE);

        // Created after setUp and before the fullscreen listener, which calls into it.
        orientationUtils = new OrientationUtils(this, player);
        //isAsc 为 0 时直接旋转
        if (isAsc == 0) {
            //设置旋转
            orientationUtils.resolveByClick();
        }
        // The same rotation toggle that onBackPressed triggers via performClick.
        player.getFullscreenButton().setOnClickListener(v -> {
            orientationUtils.resolveByClick();
        });

        //是否可以滑动调整
        player.setIsTouchWiget(true);
        //设置返回按键功能
        player.getBackButton().setOnClickListener(v -> onBackPressed());

        //设置播放速度
        player.setSpeed(1.0F);
        // With start-after-prepared on, playback begins as soon as preparation started by
        // startPlayLogic finishes.
        player.setStartAfterPrepared(true);
        player.startPlayLogic();
    }

    @Override
    public void onBackPressed() {
        // In landscape the first back press only rotates out through the fullscreen button; a
        // second press, now out of landscape, goes on to close the screen.
        if (orientationUtils != null && orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            if (player != null) player.getFullscreenButton().performClick();
            return;
        }
        //清除回调
        if (player != null) player.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null)
            player.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null)
            player.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every video held by the manager, not only this player.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }
}
