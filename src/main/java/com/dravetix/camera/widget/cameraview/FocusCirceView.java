/*
 * Draws a green stroked circle of fixed radius at the point given to setPoint, and can animate a
 * shrink toward that point. Callers set the point first, because the animation pivots on the
 * stored mX and mY. They then start the animation on a view and wait for the callback to receive
 * "end".
 */
package com.dravetix.camera.widget.cameraview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.dravetix.camera.interfaces.StringCallBack;

/**
 * The focus circle drawn at the touched point.
 */
public class FocusCirceView extends View {
    /**
     * Radius in raw pixels, not scaled by screen density.
     */
    private static final float RADIUS = 80;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mX;
    private float mY;

    public FocusCirceView(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4);
        mPaint.setColor(Color.parseColor("#4CAF50"));
    }

    public void setPoint(float x, float y) {
        mX = x;
        mY = y;
        // Redraws so onDraw uses the new point.
        invalidate();
    }

    /** Shrinks the circle around its point, then reports "end" to the callback. */
    public void myViewScaleAnimation(View view, StringCallBack callBack) {
        // Scales from 1.4 down to 1.0 on both axes. The pivot is the absolute point mX, mY in the
        // animated view's coordinates, so the circle collapses onto the place where it is drawn.
        ScaleAnimation animation = new ScaleAnimation(1.4f, 1f, 1.4f, 1f, Animation.ABSOLUTE, mX, Animation.ABSOLUTE, mY);
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                callBack.onNext("end");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(mX, mY, RADIUS, mPaint);
    }
}
