/*
 * Ring-shaped progress view: a full background ring, a filled inner disc, a progress arc and an
 * optional percentage label in the middle. The constructor sets defaults, then overrides them from
 * CustomViewAttrs.CIRCLE_PROGRESS and clamps the value into [0, maxValue]. The value is kept as
 * sweepAngle, scaled so a full ring equals 3600. onDraw converts that into degrees with divide2,
 * and onMeasure gives 200 px to any wrap_content side.
 */
package com.selviro.ai.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import colors.ColorResolver;

import com.selviro.ai.R;

import java.math.BigDecimal;

import styleable.CustomViewAttrs;

public class CircleProgress extends View
{
    public final Paint paint;
    /**
     * Negative means "derive from the view size"; onDraw then stores the derived value here, so
     * later draws reuse it.
     */
    public int radius;//半径
    public int fillColor; //填充颜色
    public int strokeWidth; //进度条宽度
    public int progressColor;//进度条背景颜色
    public int trackColor; //进度颜色
    public int startAngle; //起始角度

    public int centerX; //中心点坐标
    public int centerY;

    public float maxValue;
    public float value; //当前值
    /**
     * Stored in tenths of a degree, out of 3600: value 10 with maxValue 100 gives 10 * 3600 / 100
     * = 360, which onDraw turns into 36 degrees.
     */
    public float sweepAngle;
    public int gapAngle; //轨道间隔的角度

    public boolean roundCap; //圆角
    public boolean animationEnabled; //开启动画
    public int animationDuration; //动画时长

    public boolean showText; //是否显示百分比文字
    public boolean showDecimal; //是否显示小数
    public int decimalPlaces; //动画进度小数位数
    public double percent; //完成度百分比
    public int textSize; //文字大小
    public int textColor; //文字颜色
    public float lastValue; //上次的值
    public boolean clockwise;//顺时针or逆时针

    public CircleProgress(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // These defaults stay in effect when the view is built without attributes, because the
        // method returns before any attribute is read.
        startAngle = -90;
        clockwise = true;
        value = 10;
        lastValue = 10;
        maxValue = 100;
        sweepAngle = value * 3600 / maxValue;
        gapAngle = 0;
        roundCap = true;
        animationEnabled = true;
        animationDuration = 1000;
        showDecimal = true;
        decimalPlaces = 1;
        showText = true;
        fillColor = Color.TRANSPARENT;

        radius = -1;
        strokeWidth = 30;

        progressColor = ColorResolver.resolveColor(getContext(), R.color.progress_bg);
        trackColor = ColorResolver.resolveColor(getContext(), R.color.t1);

        // 17 dp converted to pixels and rounded to nearest: density 2.75 gives 46.75 + 0.5 =
        // 47.25, so 47.
        textSize = (int) (17 * getContext().getResources().getDisplayMetrics().density + 0.5f);
        textColor = ColorResolver.resolveColor(getContext(), R.color.t0);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        if (attrs == null) return;
        final TypedArray array = getContext().obtainStyledAttributes(attrs, CustomViewAttrs.CIRCLE_PROGRESS);

        fillColor = array.getColor(8, Color.TRANSPARENT);

        radius = (int) array.getDimension(12, -1);
        strokeWidth = (int) array.getDimension(13, 30);

        progressColor = array.getColor(10,
                ColorResolver.resolveColor(getContext(), R.color.progress_bg));
        trackColor = array.getColor(11,
                ColorResolver.resolveColor(getContext(), R.color.t1));

        startAngle = array.getInteger(14, -90);
        clockwise = array.getBoolean(3, true);

        // Each attribute is read by its index in CustomViewAttrs.CIRCLE_PROGRESS, with the same
        // fallbacks as the defaults above.
        value = array.getFloat(9, 10);

        maxValue = array.getFloat(7, 100); //最大值默认100
        // A non-positive maximum falls back to the default 100. value is then clamped into [0, maxValue].
        if (maxValue <= 0) maxValue = 100;
        if (value > maxValue) value = maxValue;
        else if (value < 0) value = 0;
        lastValue = value; //将值应用
        // Recomputed after clamping, so an attribute value of 150 with maximum 100 yields the full
        // 3600.
        sweepAngle = value * 3600 / maxValue;

        gapAngle = array.getInteger(1, 0);

        roundCap = array.getBoolean(5, true);

        animationEnabled = array.getBoolean(17, true);
        animationDuration = array.getInteger(2, 1000);

        showDecimal = array.getBoolean(4, true);
        decimalPlaces = array.getInteger(0, 1);

        showText = array.getBoolean(6, true);
        textColor = array.getColor(15,
                ColorResolver.resolveColor(getContext(), R.color.t0));
        textSize = (int) array.getDimension(16,
                (int) (17 * getContext().getResources().getDisplayMetrics().density + 0.5f));

        array.recycle();
    }

    /**
     * Divides through BigDecimal built from the decimal string form of each double and rounds
     * half-up to scale places, for example divide2(2, 3, 2) = 0.67.
     */
    public static double divide2(double v1, double v2, int scale)
    {
        if (v2 == 0)
        {
            try
            {
                throw new Exception("分母不能为0");
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));

        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        int pWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int pHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Radius comes from the padded size: 300 x 200 with no padding and stroke 30 gives (200 -
        // 30) / 2 = 85, so the outer edge of the stroke touches the shorter side.
        int min = Math.min(pWidth, pHeight);
        if (radius < 0)
        {
            radius = (min - strokeWidth) / 2;
        }

        // 中心点坐标
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;

        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        // progressColor paints the full background ring; trackColor below paints the progress arc
        // on top of it.
        paint.setColor(progressColor);

        // 画圆弧前得设置RectF,这个类可以认为是一个矩形，画圆弧刚好需要外切矩形
        final RectF oval = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        // 设置线的两端是圆角
        if (roundCap)
        {
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        // 画出外部轨道
        float angle = 360 - gapAngle; //确定轨道的封闭度
        if (!clockwise) angle *= -1;
        canvas.drawArc(oval, startAngle, angle, false, paint);

        paint.setAntiAlias(true); //画一个填充圆
        paint.setDither(true); //设置抖动
        paint.setColor(fillColor);
        paint.setStyle(Paint.Style.FILL); //轨道填充颜色

        // The disc reaches the inner edge of the ring, half a stroke inside radius.
        int fillRadius = radius - strokeWidth / 2;
        canvas.drawCircle(centerX, centerY, fillRadius, paint);

        paint.setAntiAlias(true); //设置抗锯齿
        paint.setDither(true); //设置抖动
        paint.setColor(trackColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        // 画圆弧前得设置RectF,这个类可以认为是一个矩形，画圆弧刚好需要外切矩形
        final RectF oval2 = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        paint.setShader(null);// 清除shader

        // 设置线的两端是圆角
        if (roundCap)
        {
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        //进度条完成度，保留两位小数
        float finishAngle = (float) divide2(sweepAngle * (360 - gapAngle), 3600, 2);
        if (!clockwise) finishAngle *= -1;
        canvas.drawArc(oval2, startAngle, finishAngle, false, paint);
        // reset clears style, stroke width and cap, which is why every draw sets them again from
        // scratch.
        paint.reset();

        if (showText)
        {//如果显示百分比文字
            paint.reset();
            paint.setAntiAlias(true); //设置抗锯齿
            paint.setDither(true); //设置抖动
            //文字居中
            percent = divide2(value * 100, maxValue, decimalPlaces);//计算百分比
            String percentString = percent + "%";

            if (!showDecimal)
            {//不显示小数
                percentString = (int) percent + "%";
            }

            Rect bounds = new Rect(); //文字限制范围

            float setTextZise = textSize; //设定字体的大小
            paint.setTextSize(setTextZise);
            paint.setColor(textColor);

            int width = percentString.length();
            paint.getTextBounds(percentString, 0, width, bounds);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float ascent = Math.abs(fontMetrics.ascent);
            percentString = percentString + "";

            // Horizontally centered on the measured text width; moving the baseline down by half
            // the ascent roughly centers the text vertically.
            canvas.drawText(percentString, centerX - bounds.width() / 2, centerY + ascent / 2, paint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // A wrap_content side gets a fixed 200 pixels; layout params must already be set when
        // measuring.
        if (getLayoutParams().width == RelativeLayout.LayoutParams.WRAP_CONTENT && getLayoutParams().height == RelativeLayout.LayoutParams.WRAP_CONTENT)
        {
            setMeasuredDimension(200, 200);
        } else if (getLayoutParams().width == RelativeLayout.LayoutParams.WRAP_CONTENT)
        {
            setMeasuredDimension(200, heightSize);
        } else if (getLayoutParams().height == RelativeLayout.LayoutParams.WRAP_CONTENT)
        {
            setMeasuredDimension(widthSize, 200);
        }
    }
}
