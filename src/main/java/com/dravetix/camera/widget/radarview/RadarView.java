/*
 * Draws three rings around the centre and, while its animator runs, a line from the centre that
 * turns once every two seconds. Each animator update stores the angle and requests a redraw.
 * onDraw draws the line only while the animator is started, so stop cancels the animator and
 * invalidates to clear the line.
 */
package com.dravetix.camera.widget.radarview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Radar rings with a sweep line that turns while the radar is started.
 */
public class RadarView extends View {
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Sweep angle in degrees, from 0 to 360; the constructor makes it repeat without end at a
     * linear rate.
     */
    private final ValueAnimator mAnimator = ValueAnimator.ofFloat(0, 360);
    private float mAngle;

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(3);
        mRingPaint.setColor(Color.parseColor("#803481FF"));
        mSweepPaint.setStrokeWidth(6);
        mSweepPaint.setColor(Color.parseColor("#4CAF50"));
        mAnimator.setDuration(2000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mAngle = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    public void start() {
        // The isStarted guard keeps a second start call from restarting the sweep at 0 degrees.
        if (!mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    public void stop() {
        mAnimator.cancel();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The 4 px inset keeps the outer ring's stroke inside the view; the rings sit at one, two
        // and three thirds of this radius.
        float radius = Math.min(cx, cy) - 4;
        for (int i = 1; i <= 3; i++) {
            canvas.drawCircle(cx, cy, radius * i / 3, mRingPaint);
        }
        if (mAnimator.isStarted()) {
            double rad = Math.toRadians(mAngle);
            // Angle 0 points right, and the line turns clockwise because screen y grows downward.
            canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(rad)), cy + (float) (radius * Math.sin(rad)), mSweepPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the endless animator so it stops updating and invalidating once the view has
        // left the window.
        mAnimator.cancel();
        super.onDetachedFromWindow();
    }
}
