/*
 * A custom View that draws a gauge: an arc of 265° starting at 135°, a needle from the centre, the
 * value with its unit, and a fixed label beneath. setData clamps the stored value to the range 0
 * to overallProgram, formats the text and asks for a redraw; initView sets the maximum and unit.
 * On the first onDraw a two-second ValueAnimator ramps a scale from 0 to 1, so the needle sweeps
 * out from the start angle while later draws reuse the stored scale. Both constructors build the
 * paints once through initVariable.
 */
package com.dravetix.camera.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

public class ProgressView extends View {

    public ProgressView(Context context) {
        super(context);
        initVariable();
    }

    private Paint mCircleLinePaint;
    private Paint mCirclePaint;

    /**
     * Canvas angles are in degrees, measured clockwise from the three o'clock direction, so 135 is
     * lower left and 135 + 265 = 400 ends at 40, lower right.
     */
    private int mStartAangle = 135;
    private int mViewAangle = 265;

    //画弧画笔
    private Paint mPaintArc;
    private Paint mCircleCapPaint;
    private Paint mProgressPaint;
    private Paint mIndicatorPaint;
    //当前进度
    private float currentProgress = 0;
    //总进度
    private int overallProgram = 120;

    private String progressText = "0";

    private String unit = "μT";

    //动画
    private float currentScale = -1000;

    //标题
    private Paint mHintTextPaint;
    private Paint mHintTextPaint2;


    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVariable();
    }

    /**
     * Neither re-clamps the stored progress nor redraws; the new maximum and unit take effect on
     * the next setData or draw.
     */
    public void initView(int maxProgram, String unit) {
        this.overallProgram = maxProgram;
        this.unit = unit;
    }


    private void initVariable() {
        mCircleLinePaint = new Paint();
        mCircleLinePaint.setColor(Color.parseColor("#ffffff"));
        mCircleLinePaint.setStyle(Paint.Style.STROKE);
        mCircleLinePaint.setAntiAlias(true);

        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setColor(Color.parseColor("#ffffff"));

        //底弧
        mPaintArc = new Paint();
        mPaintArc.setColor(Color.parseColor("#3481FF"));
        mPaintArc.setStyle(Paint.Style.STROKE);
        mPaintArc.setAntiAlias(true);
        mPaintArc.setStrokeCap(Paint.Cap.ROUND);

        mCircleCapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCircleCapPaint.setColor(Color.parseColor("#3481FF"));


        mProgressPaint = new Paint();
        mProgressPaint.setColor(Color.WHITE);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(Color.parseColor("#3481FF"));
        mProgressPaint.setAntiAlias(true);


        mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndicatorPaint.setColor(Color.parseColor("#3481FF"));
        mIndicatorPaint.setAntiAlias(true);
        mIndicatorPaint.setStyle(Paint.Style.STROKE);
        mIndicatorPaint.setStrokeCap(Paint.Cap.ROUND);


        //文字样式
        mHintTextPaint = new Paint();
        mHintTextPaint.setAntiAlias(true);
        mHintTextPaint.setTextSize(70);

        //Hint样式
        mHintTextPaint2 = new Paint();
        mHintTextPaint2.setAntiAlias(true);
        mHintTextPaint2.setColor(Color.parseColor("#ffffff"));
        mHintTextPaint2.setTextSize(50);
    }

    //设置进度
    public void setData(float process) {
        // Example with the default maximum 120: setData(150) stores 120 and setData(-3) stores 0.
        if (process < 0) {
            currentProgress = 0;
        } else if (process > overallProgram) {
            currentProgress = overallProgram;
        } else {
            currentProgress = process;
        }

        // The text uses the raw argument, not the clamped value, so setData(150) still shows
        // "150.00" plus the unit; Locale.CHINA gives a dot as decimal separator.
        progressText = String.format(Locale.CHINA, "%.2f", process) + unit;

        invalidate();
    }

    public void setProgressTextColor(int color) {
        // color is a color resource id resolved through the context, not a raw ARGB value.
        this.mHintTextPaint.setColor(getContext().getColor(color));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //获取圆心的x坐标
        int centre = getWidth() / 2;
        int centerHeight = getHeight() / 2;
        //里面的半径
        float radius = Math.min(centre, centerHeight);

        // -1000 marks that the animator has not yet started; setting the scale to 0 before
        // starting it stops later draws from launching a second animator, and each update redraws
        // the view.
        if (currentScale == -1000) {
            currentScale = 0;
            ValueAnimator v = ValueAnimator.ofFloat(0, 1);
            //动画时长设置为2s
            v.setDuration(2000);
            v.addUpdateListener(animation -> {
                currentScale = (float) animation.getAnimatedValue();
                //重绘
                invalidate();
            });
            //启动动画
            v.start();
        }

        // With a 400×400 view, radius is 200, this is 326, and the arc box spans 74 to 326, a 252
        // px circle centred at (200, 200); the box is anchored at the top-left, so in a non-square
        // view the arc centre is (radius, radius) rather than the view centre.
        float mPaintArcSize = 2 * radius - 72 - 2;
        float mPaintArcWidth = 19;
        mPaintArc.setStrokeWidth(mPaintArcWidth);

        RectF ovalPaintArc = new RectF(74, 74, mPaintArcSize, mPaintArcSize);

        // Example: progress 60 of 120 at full scale gives 0.5 × 265 = 132.5°.
        float sweep = currentProgress / overallProgram * mViewAangle * currentScale;

        // The base arc is split with 8° left open on each side of the needle. Clamping stops a
        // negative sweep near either end.
        float sweep1 = sweep - 8;
        if (sweep1 < 0) {
            sweep1 = 0;
        }
        float sweep2 = sweep + 8;
        float sweep3 = Math.max(0, mViewAangle - sweep2);
        // For sweep 132.5, the first arc covers 135 to 259.5, a gap runs to 275.5, and the second
        // arc covers the remaining 124.5° up to 400.
        canvas.drawArc(ovalPaintArc, mStartAangle, sweep1, false, mPaintArc);

        canvas.drawArc(ovalPaintArc, mStartAangle + sweep2, sweep3, false, mPaintArc);

        float cr = 28;
        // Hub disc of radius 28 drawn at the view centre, where the needle starts.
        canvas.drawCircle(centre, centerHeight, cr, mCircleCapPaint);


        mIndicatorPaint.setStrokeWidth(21);
        // Same angle as the arc end, so the needle points into the gap; at progress 0 it is 135°,
        // giving cos ≈ -0.707 and sin ≈ 0.707, a tip down and to the left because screen y grows
        // downward.
        float degree = mStartAangle + currentProgress / overallProgram * mViewAangle * currentScale;
        float dh = 30;
        // The needle stops 30 px short of the radius.
        float cr2 = radius - dh;
        double radian = degree * Math.PI / 180;
        double x = centre + cr2 * Math.cos(radian);
        double y = centerHeight + cr2 * Math.sin(radian);
        canvas.drawLine(centre, centerHeight, (float) x, (float) y, mIndicatorPaint);


        //绘制当前进度和Hint
        float textWidth = getTextWidth(mHintTextPaint, progressText);

        // The value is centred horizontally with its baseline 19 + 30 = 49 px above the bottom
        // edge.
        canvas.drawText(progressText, centre - textWidth / 2, getHeight() - mPaintArcWidth - dh, mHintTextPaint);

        float textWidth2 = getTextWidth(mHintTextPaint2, "信号强度");

        // The label's baseline sits 72 px above the value's.
        canvas.drawText("信号强度", centre - textWidth2 / 2, getHeight() - 72 - mPaintArcWidth - dh, mHintTextPaint2);
    }

    /**
     * 计算文字的宽度
     *
     * @param paint     paint
     * @param textValue textValue
     * @return 文字的宽度
     */
    private float getTextWidth(Paint paint, String textValue) {
        // Width in pixels at the paint's current text size; textValue must not be null.
        return paint.measureText(textValue, 0, textValue.length());
    }
}
