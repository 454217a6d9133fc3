/*
 * Replacement for GifView (com.cunoraz.gifview, not served by any registry here): shows a GIF
 * resource and animates it while playing, through android.graphics.Movie; where Movie cannot
 * decode it, the first frame is shown still.
 */
package com.cunoraz.gifview.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class GifView extends View {
    private Movie mMovie;
    private Bitmap mFrame;
    private boolean mPlaying;
    private long mStart;
    private int mTime;

    /**
     * attrs goes only to View; the library also reads its gif resource and paused attributes from
     * it, which this stub ignores.
     */
    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifResource(int resId) {
        mMovie = Movie.decodeStream(getResources().openRawResource(resId));
        mFrame = mMovie == null ? BitmapFactory.decodeResource(getResources(), resId) : null;
        requestLayout();
        invalidate();
    }

    public void play() {
        mPlaying = true;
        mStart = SystemClock.uptimeMillis() - mTime;
        invalidate();
    }

    public void pause() {
        mPlaying = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMovie == null || mMovie.width() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(resolveSize(mMovie.width(), widthMeasureSpec), resolveSize(mMovie.height(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mFrame != null) {
            canvas.drawBitmap(mFrame, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
        if (mMovie == null || mMovie.width() <= 0) {
            return;
        }
        if (mPlaying) {
            int duration = mMovie.duration() > 0 ? mMovie.duration() : 1000;
            mTime = (int) ((SystemClock.uptimeMillis() - mStart) % duration);
        }
        mMovie.setTime(mTime);
        canvas.save();
        canvas.scale((float) getWidth() / mMovie.width(), (float) getHeight() / mMovie.height());
        mMovie.draw(canvas, 0, 0);
        canvas.restore();
        if (mPlaying) {
            postInvalidateOnAnimation();
        }
    }
}
