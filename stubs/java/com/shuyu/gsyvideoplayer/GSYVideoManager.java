// Stand-in for GSYVideoPlayer's GSYVideoManager: keeps the player options and the players that have started, to release them together.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class GSYVideoManager {

    private static GSYVideoManager instance;

    private final Set<GSYVideoPlayer> players = Collections.newSetFromMap(new WeakHashMap<>());

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    /** The players here run on Android's MediaPlayer, which takes none of these options. */
    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
    }

    /** Stops and releases every player that has started. */
    public static void releaseAllVideos() {
        for (GSYVideoPlayer player : new ArrayList<>(instance().players)) {
            player.release();
        }
    }

    /** The players here stream without a cache, so there is no cached video to delete. */
    public static void clearAllDefaultCache(Context context) {
    }

    /** Called by a player when it starts, so {@link #releaseAllVideos()} reaches it. */
    public void onPlayerStarted(GSYVideoPlayer player) {
        players.add(player);
    }

    /** Called by a player when it is released. */
    public void onPlayerReleased(GSYVideoPlayer player) {
        players.remove(player);
    }
}
