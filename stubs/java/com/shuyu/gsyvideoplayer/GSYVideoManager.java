// Stand-in for GSYVideoPlayer's GSYVideoManager (the library is not served here);
// keeps the framework MediaPlayers the players created so they can all be released.
package com.shuyu.gsyvideoplayer;

import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {
    private static final List<MediaPlayer> players = new ArrayList<>();

    public static synchronized void register(MediaPlayer player) {
        players.add(player);
    }

    public static synchronized void releaseAllVideos() {
        for (MediaPlayer player : players) {
            player.release();
        }
        players.clear();
    }
}
