// Stand-in for GSYVideoPlayer's VideoOptionModel: one player option (category, name, value); the players here take none.
package com.shuyu.gsyvideoplayer.model;

public class VideoOptionModel {

    public VideoOptionModel(int category, String name, int value) {
    }

    public VideoOptionModel(int category, String name, String value) {
    }
}
