/*
 * Reads its colours, maxima, starting progress and speed once from XML attributes, then draws and
 * advances itself in onDraw. Turning setAutoLoading on makes each frame move the bars and request
 * another frame. Turning it off stops the loop after the next draw and leaves the bars where they
 * are.
 */
package com.dortetec.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dortetec.common.R;

/**
 * A thin bar over a bg_color track: while auto loading, the font_color bar runs from 0 to
 * max_progress by speed a frame and starts over, and the second_color bar behind it grows by one
 * speed step each lap; otherwise both stand still at their dur_progress.
 */
public class RefreshProgressBar extends View {
    private final Paint paint = new Paint();
    private final int bgColor;
    private final int fontColor;
    private final int secondColor;
    private final int maxProgress;
    private final int secondMaxProgress;
    private final int speed;
    private int durProgress;
    private int secondDurProgress;
    private boolean isAutoLoading;

    public RefreshProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RefreshProgressBar);
        bgColor = a.getColor(R.styleable.RefreshProgressBar_bg_color, 0x00000000);
        fontColor = a.getColor(R.styleable.RefreshProgressBar_font_color, 0xff5181fb);
        // The default second colour is the bar colour with alpha 0x80, so the back bar shows
        // through as a lighter shade; by default both maxima are 100 and the speed is 2 a frame.
        secondColor = a.getColor(R.styleable.RefreshProgressBar_second_color, 0x805181fb);
        maxProgress = a.getInt(R.styleable.RefreshProgressBar_max_progress, 100);
        durProgress = a.getInt(R.styleable.RefreshProgressBar_dur_progress, 0);
        secondMaxProgress = a.getInt(R.styleable.RefreshProgressBar_second_max_progress, 100);
        secondDurProgress = a.getInt(R.styleable.RefreshProgressBar_second_dur_progress, 0);
        speed = a.getInt(R.styleable.RefreshProgressBar_speed, 2);
        a.recycle();
    }

    public boolean isAutoLoading() {
        return isAutoLoading;
    }

    public void setAutoLoading(boolean autoLoading) {
        isAutoLoading = autoLoading;
        // invalidate brings the next onDraw, and that draw starts the frame loop; a stop also
        // takes effect there.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(bgColor);
        paint.setColor(secondColor);
        // Width scales with progress, so a 200 px view with secondDurProgress 30 of 100 gives a 60
        // px back bar. The float divisor keeps the result from truncating, and the back bar is
        // drawn first so the front bar covers it.
        canvas.drawRect(0, 0, getWidth() * secondDurProgress / (float) secondMaxProgress, getHeight(), paint);
        paint.setColor(fontColor);
        canvas.drawRect(0, 0, getWidth() * durProgress / (float) maxProgress, getHeight(), paint);
        if (isAutoLoading) {
            // With max 100 and speed 2, the bar is drawn full on the 51st frame. The step after
            // that reaches 102, which is past max, so the bar restarts at 0 and the back bar gains
            // 2, capped at its own max.
            durProgress += speed;
            if (durProgress > maxProgress) {
                durProgress = 0;
                secondDurProgress = Math.min(secondMaxProgress, secondDurProgress + speed);
            }
            // Schedules the next frame for the next display frame; without it the bar would move
            // only when something else redraws the view.
            postInvalidateOnAnimation();
        }
    }
}
