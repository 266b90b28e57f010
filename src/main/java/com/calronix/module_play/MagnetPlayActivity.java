/*
 * Plays a media path full screen: start passes the path as an extra, and onCreate selects the Exo2
 * engine and hands the path to initPlay, which wires the title, back button, fullscreen rotation
 * and touch gestures before starting playback. Pause and resume are forwarded to the player, and
 * onDestroy releases every video held by GSYVideoManager plus the orientation listener.
 */
package com.calronix.module_play;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import java.io.File;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import io.reactivex.disposables.Disposable;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class MagnetPlayActivity extends AppCompatActivity {

    public static void start(Activity activity, String path) {
        Intent intent = new Intent(activity, MagnetPlayActivity.class);
        intent.putExtra("path", path);
        activity.startActivity(intent);
    }

    private long taskId;
    private StandardGSYVideoPlayer standardGSYVideoPlayer;
    private OrientationUtils orientationUtils;
    private Disposable downloadTorrentSubscribe;
    private String torrentFilePath;
    private String savePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flags are set before setContentView so the layout is inflated into a window without
        // the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_movie_paly);

        // The engine must be chosen before setUp and startPlayLogic run in initPlay, so the
        // playback uses the Exo2 manager.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        standardGSYVideoPlayer = findViewById(R.id.video_player);
        String path = getIntent().getStringExtra("path");
        // The title is the last path segment, so /sdcard/a/movie.mp4 shows as movie.mp4; the path
        // extra must be present, since new File throws on null.
        initPlay(path, new File(path).getName());


    }

    @Override
    protected void onPause() {
        super.onPause();
        standardGSYVideoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        standardGSYVideoPlayer.onVideoResume();
    }

    @Override
    public void onBackPressed() {
        // Clearing the callbacks first keeps the player from reporting events to a screen that is
        // closing.
        standardGSYVideoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (downloadTorrentSubscribe != null) {
            downloadTorrentSubscribe.dispose();
        }
        GSYVideoManager.releaseAllVideos();
        // orientationUtils is only created in initPlay, hence the null check.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }

    }

    private void initPlay(String url, String name) {
        // The true flag asks GSYVideoPlayer to cache the stream while playing, and name becomes
        // the title made visible on the next line.
        standardGSYVideoPlayer.setUp(url, true, name);
        standardGSYVideoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        standardGSYVideoPlayer.getBackButton().setVisibility(View.VISIBLE);
        //旋转
        orientationUtils = new OrientationUtils(this, standardGSYVideoPlayer);
        //全屏事件
        standardGSYVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
            }
        });
        //是否可以滑动调整
        standardGSYVideoPlayer.setIsTouchWiget(true);
        //设置返回按键功能
        standardGSYVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MagnetPlayActivity.this.onBackPressed();
            }
        });

        //设置旋转
        standardGSYVideoPlayer.setNeedOrientationUtils(true);

        standardGSYVideoPlayer.startPlayLogic();
    }


}
