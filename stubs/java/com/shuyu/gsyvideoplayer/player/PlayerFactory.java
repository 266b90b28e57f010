// Stand-in for GSYVideoPlayer's PlayerFactory (the library is not served here);
// playback runs on the framework's MediaPlayer, so the engine class is only stored.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<?> playManager;

    public static void setPlayManager(Class<?> manager) {
        playManager = manager;
    }
}
