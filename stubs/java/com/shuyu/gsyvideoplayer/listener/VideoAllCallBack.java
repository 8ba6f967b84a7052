// Stand-in for GSYVideoPlayer's VideoAllCallBack: the player's events; the first argument is the URL, then the title and the player.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {

    /** The video is ready to play. */
    void onPrepared(String url, Object... objects);

    /** The player has left full screen and is back in its place. */
    void onQuitFullscreen(String url, Object... objects);
}
