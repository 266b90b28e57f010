// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (the library is not served here);
// a plain FrameLayout that plays one URL with the framework's MediaPlayer on a SurfaceView.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.io.IOException;

/**
 * Plays the URL from setUp on a framework MediaPlayer over a SurfaceView; startPlayLogic prepares
 * it asynchronously and starts it once prepared, or on onVideoResume if paused first.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    public interface VideoAllCallBack {
        void onPrepared(String url);
    }

    private static final String TAG = "StandardGSYVideoPlayer";
    private final SurfaceView surfaceView;
    private final TextView titleView;
    private final TextView backButton;
    private final TextView fullscreenButton;
    private MediaPlayer mediaPlayer;
    private VideoAllCallBack callBack;
    private String url;
    private boolean paused;
    private boolean resumeOnStart;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = addText(context, "", Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        backButton = addText(context, "←", Gravity.TOP | Gravity.START);
        fullscreenButton = addText(context, "全屏", Gravity.BOTTOM | Gravity.END);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (mediaPlayer != null) {
                    mediaPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
    }

    private TextView addText(Context context, String text, int gravity) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(24, 24, 24, 24);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    /**
     * cacheWithPlay is ignored, so nothing is cached, unlike GSYVideoPlayer, which caches the
     * video while playing when it is true.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleView.setText(title);
        return true;
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public View getBackButton() {
        return backButton;
    }

    public View getFullscreenButton() {
        return fullscreenButton;
    }

    /**
     * Empty here, so there are no swipe gestures, unlike GSYVideoPlayer, where this turns seek,
     * volume and brightness swiping on or off.
     */
    public void setIsTouchWiget(boolean touchWiget) {
    }

    public void setNeedOrientationUtils(boolean needOrientationUtils) {
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public void startPlayLogic() {
        mediaPlayer = new MediaPlayer();
        GSYVideoManager.register(mediaPlayer);
        try {
            mediaPlayer.setDataSource(url);
            SurfaceHolder holder = surfaceView.getHolder();
            if (holder.getSurface() != null && holder.getSurface().isValid()) {
                mediaPlayer.setDisplay(holder);
            }
            mediaPlayer.setOnPreparedListener(mp -> {
                if (paused) {
                    resumeOnStart = true;
                } else {
                    mp.start();
                }
                if (callBack != null) {
                    callBack.onPrepared(url);
                }
            });
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalStateException | IllegalArgumentException e) {
            Log.e(TAG, "cannot play " + url, e);
        }
    }

    public void onVideoPause() {
        paused = true;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            resumeOnStart = true;
        }
    }

    public void onVideoResume() {
        paused = false;
        if (mediaPlayer != null && resumeOnStart) {
            mediaPlayer.start();
        }
        resumeOnStart = false;
    }
}
