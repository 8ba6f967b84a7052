// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: the player with its default look, showing the seek time while dragging.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    private TextView progressLabel;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
        if (progressLabel == null) {
            progressLabel = new TextView(getContext());
            progressLabel.setTextColor(Color.WHITE);
            progressLabel.setTextSize(18);
            progressLabel.setBackgroundColor(0xAA000000);
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            progressLabel.setPadding(padding, padding / 2, padding, padding / 2);
            addView(progressLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        progressLabel.setText(seekTime + " / " + totalTime);
        progressLabel.setVisibility(VISIBLE);
    }

    @Override
    protected void dismissProgressDialog() {
        if (progressLabel != null) {
            progressLabel.setVisibility(GONE);
        }
    }
}
